/*
 * Declares the binding contract for the auth screen: five view fields, a bindable AuthViewModel
 * slot, and static inflate and bind entry points for the fragment_auth layout. The entry points
 * delegate to ViewDataBinding, which builds the concrete subclass for that layout. The subclass
 * implements setAuthViewModel, and getAuthViewModel returns whatever was last stored in
 * mAuthViewModel, or null before any set.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.auth.AuthViewModel;

public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExplore;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Protected so the implementing subclass writes it in setAuthViewModel and reads it when a click
   * arrives.
   */
  @Bindable
  protected AuthViewModel mAuthViewModel;

  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExplore, Button btnLogin, Button btnSignup, TextView tvStay, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExplore = btnExplore;
    this.btnLogin = btnLogin;
    this.btnSignup = btnSignup;
    this.tvStay = tvStay;
    this.tvWelcome = tvWelcome;
  }

  public abstract void setAuthViewModel(@Nullable AuthViewModel authViewModel);

  @Nullable
  public AuthViewModel getAuthViewModel() {
    return mAuthViewModel;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and forward to the
    // deprecated ones, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for fragment_auth, and the
    // generic inflateInternal returns it typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAuthBinding>inflateInternal(inflater, R.layout.fragment_auth, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must already be inflated from fragment_auth. The cast relies on the library
    // building a subclass of this type for that layout.
    return (FragmentAuthBinding)bind(bindingComponent, view, R.layout.fragment_auth);
  }
}
