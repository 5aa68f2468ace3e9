/*
 * Declares the binding for the add_place_cuisines layout: a chip group, a next button, a scroll
 * container, a label and a NewMerchantViewModel variable. A subclass supplies the setter for that
 * variable. Each static factory passes the add_place_cuisines layout id to ViewDataBinding's
 * inflateInternal or bind. Where the caller names no component, the factory substitutes
 * DataBindingUtil's default. Callers get back the concrete binding that the data binding library
 * registers for that layout.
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

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel;

public abstract class AddPlaceCuisinesBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup cuisinesChipGroup;

  @NonNull
  public final Button cuisinesToNextButton;

  @NonNull
  public final ScrollView linLayoutCuisines;

  @NonNull
  public final TextView textViewLblCatName;

  /**
   * Null until a subclass setter stores a model; getNewMerchantViewModel returns this field.
   */
  @Bindable
  protected NewMerchantViewModel mNewMerchantViewModel;

  protected AddPlaceCuisinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup cuisinesChipGroup, Button cuisinesToNextButton, ScrollView linLayoutCuisines,
      TextView textViewLblCatName) {
    // The base class keeps the component and root view and uses _localFieldCount to size its
    // observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.cuisinesChipGroup = cuisinesChipGroup;
    this.cuisinesToNextButton = cuisinesToNextButton;
    this.linLayoutCuisines = linLayoutCuisines;
    this.textViewLblCatName = textViewLblCatName;
  }

  public abstract void setNewMerchantViewModel(@Nullable NewMerchantViewModel newMerchantViewModel);

  @Nullable
  public NewMerchantViewModel getNewMerchantViewModel() {
    return mNewMerchantViewModel;
  }

  @NonNull
  public static AddPlaceCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, meaning the one last passed to
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. Either way, root supplies its
    // layout params.
    return ViewDataBinding.<AddPlaceCuisinesBinding>inflateInternal(inflater, R.layout.add_place_cuisines, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false attach mean the returned root has no parent and no layout params from
    // one.
    return ViewDataBinding.<AddPlaceCuisinesBinding>inflateInternal(inflater, R.layout.add_place_cuisines, null, false, component);
  }

  public static AddPlaceCuisinesBinding bind(@NonNull View view) {
    // Wraps an existing, already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceCuisinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds the binding class by layout id and returns a ViewDataBinding, hence the
    // cast.
    return (AddPlaceCuisinesBinding)bind(component, view, R.layout.add_place_cuisines);
  }
}
