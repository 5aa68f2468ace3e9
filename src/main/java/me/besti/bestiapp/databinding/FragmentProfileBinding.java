/*
 * Holds direct references to the views of the fragment_profile layout and the two bindable
 * variables it reads, an AppViewModel and a ProfileViewModel. Every static inflate and bind method
 * hands the layout id R.layout.fragment_profile to the ViewDataBinding base class, which builds
 * the concrete binding for that layout. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the ones that take it. Setting either
 * variable is left abstract, so a subclass decides how a new value marks bindings dirty and
 * schedules a rebind; the getters only return the stored fields.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.profile.ProfileViewModel;
import me.besti.bestiapp.ui.host.AppViewModel;

/**
 * Each public view field is final and assigned once in the constructor, so callers read views
 * directly from the binding instead of looking them up by id; all are annotated NonNull.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button etDeleteAccountBtn;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Button etSignOut;

  @NonNull
  public final Button etUpdPrfBtn;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabGallery;

  @NonNull
  public final TextView fullnameField;

  @NonNull
  public final TextView paymentDesc;

  @NonNull
  public final TextView paymentDesc1;

  @NonNull
  public final TextView postLabel;

  @NonNull
  public final ConstraintLayout profImgContainer;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reactionLabel;

  @NonNull
  public final FloatingActionButton selectPhoto;

  @NonNull
  public final TextView usernameField;

  @Bindable
  protected AppViewModel mAppModel;

  /**
   * Written by setPvm in the subclass and returned by getPvm; the subclass reads this field when
   * it binds views and handles clicks.
   */
  @Bindable
  protected ProfileViewModel mPvm;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * subclass will watch; the views arrive already located by the subclass and are stored in
   * parameter order.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button etDeleteAccountBtn, EditText etFullName, EditText etPhoneNumber, Button etSignOut,
      Button etUpdPrfBtn, FloatingActionButton fabCamera, FloatingActionButton fabGallery,
      TextView fullnameField, TextView paymentDesc, TextView paymentDesc1, TextView postLabel,
      ConstraintLayout profImgContainer, CircleImageView profileImage, ProgressBar progressBar,
      TextView reactionLabel, FloatingActionButton selectPhoto, TextView usernameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeleteAccountBtn = etDeleteAccountBtn;
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSignOut = etSignOut;
    this.etUpdPrfBtn = etUpdPrfBtn;
    this.fabCamera = fabCamera;
    this.fabGallery = fabGallery;
    this.fullnameField = fullnameField;
    this.paymentDesc = paymentDesc;
    this.paymentDesc1 = paymentDesc1;
    this.postLabel = postLabel;
    this.profImgContainer = profImgContainer;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.reactionLabel = reactionLabel;
    this.selectPhoto = selectPhoto;
    this.usernameField = usernameField;
  }

  /**
   * Abstract so the subclass decides whether a new value marks the binding dirty or requests a
   * rebind.
   */
  public abstract void setAppModel(@Nullable AppViewModel appModel);

  @Nullable
  public AppViewModel getAppModel() {
    return mAppModel;
  }

  public abstract void setPvm(@Nullable ProfileViewModel pvm);

  @Nullable
  public ProfileViewModel getPvm() {
    return mPvm;
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id through DataBindingUtil and returns the binding cast
    // to this type.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets DataBindingUtil pick the binding class for fragment_profile; the cast
    // holds only when view comes from that layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
