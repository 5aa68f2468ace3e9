/*
 * Declares the binding for the add_place_categories layout: five view references plus a
 * NewMerchantViewModel variable. Setting the variable is left to a subclass through the abstract
 * setter. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with the add_place_categories layout id. Where the caller gives no component, the overloads
 * supply DataBindingUtil's default. The object returned is the concrete binding that the data
 * binding library maps to that layout.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel;

public abstract class AddPlaceCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final Button categoriesToNextButton;

  @NonNull
  public final ChipGroup catsChipGroup;

  @NonNull
  public final ScrollView linLayoutCats;

  @NonNull
  public final TextInputLayout newHashtagTextField;

  @NonNull
  public final TextView textViewLblCatName;

  /**
   * Starts as null. The subclass stores the model here in setNewMerchantViewModel, and
   * getNewMerchantViewModel reads it back.
   */
  @Bindable
  protected NewMerchantViewModel mNewMerchantViewModel;

  protected AddPlaceCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button categoriesToNextButton, ChipGroup catsChipGroup, ScrollView linLayoutCats,
      TextInputLayout newHashtagTextField, TextView textViewLblCatName) {
    // The base class keeps the component and root, and sizes its observed-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesToNextButton = categoriesToNextButton;
    this.catsChipGroup = catsChipGroup;
    this.linLayoutCats = linLayoutCats;
    this.newHashtagTextField = newHashtagTextField;
    this.textViewLblCatName = textViewLblCatName;
  }

  public abstract void setNewMerchantViewModel(@Nullable NewMerchantViewModel newMerchantViewModel);

  @Nullable
  public NewMerchantViewModel getNewMerchantViewModel() {
    return mNewMerchantViewModel;
  }

  @NonNull
  public static AddPlaceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is whatever was last registered
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result come back typed, without a cast.
    return ViewDataBinding.<AddPlaceCategoriesBinding>inflateInternal(inflater, R.layout.add_place_categories, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPlaceCategoriesBinding>inflateInternal(inflater, R.layout.add_place_categories, null, false, component);
  }

  public static AddPlaceCategoriesBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding looked up by layout id, so a cast is needed.
    return (AddPlaceCategoriesBinding)bind(component, view, R.layout.add_place_categories);
  }
}
