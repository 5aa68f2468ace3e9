/*
 * Holds direct references to the views of the fragment_sign_up layout and its single bindable
 * variable, a SignUpViewModel. Every static inflate and bind method gives the layout id
 * R.layout.fragment_sign_up to the ViewDataBinding base class, which returns the concrete binding
 * for that layout. The overloads without a component substitute DataBindingUtil's default
 * component and delegate to those that take one. The setter is abstract, so a subclass defines how
 * a new view model triggers a rebind; the getter only returns the stored field.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.signUp.SignUpViewModel;

/**
 * Every view field is final, annotated NonNull and assigned once in the constructor, letting
 * callers reach views directly from the binding.
 */
public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final CircleImageView ciAvatar;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabGallery;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton selectPhoto;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected SignUpViewModel mSignUpViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields the subclass
   * will watch; the views are stored in parameter order.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, CircleImageView ciAvatar, TextView errorTV, EditText etEmail,
      EditText etFullName, EditText etPassword, EditText etPhone, FloatingActionButton fabCamera,
      FloatingActionButton fabGallery, FrameLayout frameLayout2, ProgressBar progressBar,
      FloatingActionButton selectPhoto, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.ciAvatar = ciAvatar;
    this.errorTV = errorTV;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.fabCamera = fabCamera;
    this.fabGallery = fabGallery;
    this.frameLayout2 = frameLayout2;
    this.progressBar = progressBar;
    this.selectPhoto = selectPhoto;
    this.textView2 = textView2;
  }

  /**
   * Abstract so the subclass decides how a new view model marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setSignUpViewModel(@Nullable SignUpViewModel signUpViewModel);

  @Nullable
  public SignUpViewModel getSignUpViewModel() {
    return mSignUpViewModel;
  }

  /**
   * root provides layout parameters for the inflated view and becomes its parent when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and casts the result to this
    // binding type.
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() in a view
   * hierarchy.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil choose the binding class for fragment_sign_up; the cast
    // holds only for a view from that layout.
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
