/*
 * Declares the binding for the add_place_description layout: a next button, a description text
 * field, a label and a NewMerchantViewModel variable. A subclass implements the variable's setter.
 * The inflate overloads send the add_place_description layout id to ViewDataBinding's
 * inflateInternal, and the bind overloads send it to ViewDataBinding's bind. Overloads without a
 * component argument use DataBindingUtil's default component.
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

import com.google.android.material.textfield.TextInputLayout;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel;

public abstract class AddPlaceDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button descriptionToCategoryNextButton;

  @NonNull
  public final TextInputLayout newPlaceDescriptionTextField;

  @NonNull
  public final TextView textViewLblDesc;

  /**
   * Read back through getNewMerchantViewModel; stays null until the subclass setter assigns it.
   */
  @Bindable
  protected NewMerchantViewModel mNewMerchantViewModel;

  protected AddPlaceDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button descriptionToCategoryNextButton, TextInputLayout newPlaceDescriptionTextField,
      TextView textViewLblDesc) {
    // The superclass keeps the component and root and sizes its observed-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionToCategoryNextButton = descriptionToCategoryNextButton;
    this.newPlaceDescriptionTextField = newPlaceDescriptionTextField;
    this.textViewLblDesc = textViewLblDesc;
  }

  public abstract void setNewMerchantViewModel(@Nullable NewMerchantViewModel newMerchantViewModel);

  @Nullable
  public NewMerchantViewModel getNewMerchantViewModel() {
    return mNewMerchantViewModel;
  }

  @NonNull
  public static AddPlaceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument gives inflateInternal's generic result the right static type.
    return ViewDataBinding.<AddPlaceDescriptionBinding>inflateInternal(inflater, R.layout.add_place_description, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent is used for layout params and nothing is attached.
    return ViewDataBinding.<AddPlaceDescriptionBinding>inflateInternal(inflater, R.layout.add_place_description, null, false, component);
  }

  public static AddPlaceDescriptionBinding bind(@NonNull View view) {
    // Binds to a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from the layout id and returns a ViewDataBinding, so
    // it is cast here.
    return (AddPlaceDescriptionBinding)bind(component, view, R.layout.add_place_description);
  }
}
