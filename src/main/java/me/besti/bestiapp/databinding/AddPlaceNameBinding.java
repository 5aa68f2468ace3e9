/*
 * Abstract binding for the add_place_name layout that holds the name step's next button, its text
 * input layout and its label. It also holds the NewMerchantViewModel set through the abstract
 * setter. Its static inflate and bind methods pass R.layout.add_place_name to ViewDataBinding.
 * AddPlaceNameBindingImpl extends this class and does the binding work.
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

public abstract class AddPlaceNameBinding extends ViewDataBinding {
  @NonNull
  public final Button nameToDescriptionNextButton;

  /**
   * A Material TextInputLayout, so the entered text lives in the EditText it wraps rather than in
   * this field.
   */
  @NonNull
  public final TextInputLayout newPlaceNameTextField;

  @NonNull
  public final TextView textViewLblPlaceName;

  /**
   * Bindable so setting the view model notifies observers of property BR.newMerchantViewModel.
   */
  @Bindable
  protected NewMerchantViewModel mNewMerchantViewModel;

  /**
   * AddPlaceNameBindingImpl passes 0 for _localFieldCount, since this layout watches no LiveData.
   */
  protected AddPlaceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nameToDescriptionNextButton, TextInputLayout newPlaceNameTextField,
      TextView textViewLblPlaceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameToDescriptionNextButton = nameToDescriptionNextButton;
    this.newPlaceNameTextField = newPlaceNameTextField;
    this.textViewLblPlaceName = textViewLblPlaceName;
  }

  /**
   * AddPlaceNameBindingImpl stores the model, marks flag 0x1 and requests a rebind.
   */
  public abstract void setNewMerchantViewModel(@Nullable NewMerchantViewModel newMerchantViewModel);

  @Nullable
  public NewMerchantViewModel getNewMerchantViewModel() {
    return mNewMerchantViewModel;
  }

  @NonNull
  public static AddPlaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPlaceNameBinding>inflateInternal(inflater, R.layout.add_place_name, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the inflated root is returned on its own.
    return ViewDataBinding.<AddPlaceNameBinding>inflateInternal(inflater, R.layout.add_place_name, null, false, component);
  }

  public static AddPlaceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an add_place_name layout; the result is cast to this type.
    return (AddPlaceNameBinding)bind(component, view, R.layout.add_place_name);
  }
}
