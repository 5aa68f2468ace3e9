/*
 * Abstract binding for the auth_needed_dialog layout that exposes its card and four text views,
 * btnNo, btnOk, txt998 and txt999, as final fields. It declares no bindable variable and no
 * setter, so it carries no model. The static inflate and bind methods all resolve to
 * R.layout.auth_needed_dialog.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import me.besti.bestiapp.R;

public abstract class AuthNeededDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final MaterialCardView loginAlertDialog;

  @NonNull
  public final TextView txt998;

  @NonNull
  public final TextView txt999;

  /**
   * _localFieldCount comes from the subclass; the five views are stored as given.
   */
  protected AuthNeededDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNo, TextView btnOk, MaterialCardView loginAlertDialog, TextView txt998,
      TextView txt999) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnOk = btnOk;
    this.loginAlertDialog = loginAlertDialog;
    this.txt998 = txt998;
    this.txt999 = txt999;
  }

  @NonNull
  public static AuthNeededDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthNeededDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AuthNeededDialogBinding>inflateInternal(inflater, R.layout.auth_needed_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AuthNeededDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthNeededDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AuthNeededDialogBinding>inflateInternal(inflater, R.layout.auth_needed_dialog, null, false, component);
  }

  public static AuthNeededDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthNeededDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an auth_needed_dialog layout; the result is cast to this type.
    return (AuthNeededDialogBinding)bind(component, view, R.layout.auth_needed_dialog);
  }
}
