/*
 * Declares the public side of the email verify screen's binding: the button2 field, the
 * emailVerifyViewModel variable, and static factory methods. The inflate overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * Those call ViewDataBinding with R.layout.fragment_email_verify, where the app mapper checks the
 * root tag and constructs FragmentEmailVerifyBindingImpl.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.emailVerify.EmailVerifyViewModel;

/**
 * Binding for fragment_email_verify: the resend button; the Impl only stores emailVerifyViewModel.
 */
public abstract class FragmentEmailVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  /**
   * Backing field for getEmailVerifyViewModel; the subclass's setter writes it.
   */
  @Bindable
  protected EmailVerifyViewModel mEmailVerifyViewModel;

  /**
   * The subclass passes 0 for _localFieldCount, since it watches no observable fields.
   */
  protected FragmentEmailVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
  }

  public abstract void setEmailVerifyViewModel(@Nullable EmailVerifyViewModel emailVerifyViewModel);

  @Nullable
  public EmailVerifyViewModel getEmailVerifyViewModel() {
    return mEmailVerifyViewModel;
  }

  /**
   * Fills in the default component and delegates to the deprecated overload that takes one.
   */
  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, then asks the mapper for its binding. That requires the
    // root's tag to be "layout/fragment_email_verify_0".
    return ViewDataBinding.<FragmentEmailVerifyBinding>inflateInternal(inflater, R.layout.fragment_email_verify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attach.
    return ViewDataBinding.<FragmentEmailVerifyBinding>inflateInternal(inflater, R.layout.fragment_email_verify, null, false, component);
  }

  /**
   * For a view already inflated from fragment_email_verify. A view from another layout carries a
   * different tag, and the mapper throws IllegalArgumentException for it.
   */
  public static FragmentEmailVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper constructs FragmentEmailVerifyBindingImpl for this layout id, and the cast
    // narrows it back to the abstract type.
    return (FragmentEmailVerifyBinding)bind(component, view, R.layout.fragment_email_verify);
  }
}
