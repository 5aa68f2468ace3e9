/*
 * Abstract binding for the add_place_location layout that holds final references to the
 * place-location form's views, plus the NewMerchantViewModel set through the abstract setter. The
 * views include the street, city and ZIP text fields, an autocomplete fragment container, a
 * progress bar and the submit button. The static inflate and bind methods all pass
 * R.layout.add_place_location to ViewDataBinding. AddPlaceLocationBindingImpl is the subclass that
 * fills these fields and does the binding work.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel;

public abstract class AddPlaceLocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final EditText etCityName;

  @NonNull
  public final EditText etStreetName;

  @NonNull
  public final EditText etZIP;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitWithAddressBtn;

  @NonNull
  public final TextView textView245;

  @NonNull
  public final TextView textView246;

  @NonNull
  public final TextView textViewLblPlaceLocation;

  /**
   * Bindable so setting the view model notifies observers of property BR.newMerchantViewModel.
   */
  @Bindable
  protected NewMerchantViewModel mNewMerchantViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the view arguments arrive
   * already cast from the mapped view array.
   */
  protected AddPlaceLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView autocompleteFragment, EditText etCityName, EditText etStreetName,
      EditText etZIP, ProgressBar progressBar, Button submitWithAddressBtn, TextView textView245,
      TextView textView246, TextView textViewLblPlaceLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteFragment = autocompleteFragment;
    this.etCityName = etCityName;
    this.etStreetName = etStreetName;
    this.etZIP = etZIP;
    this.progressBar = progressBar;
    this.submitWithAddressBtn = submitWithAddressBtn;
    this.textView245 = textView245;
    this.textView246 = textView246;
    this.textViewLblPlaceLocation = textViewLblPlaceLocation;
  }

  /**
   * AddPlaceLocationBindingImpl stores the model, marks flag 0x4 dirty and requests a rebind.
   */
  public abstract void setNewMerchantViewModel(@Nullable NewMerchantViewModel newMerchantViewModel);

  @Nullable
  public NewMerchantViewModel getNewMerchantViewModel() {
    return mNewMerchantViewModel;
  }

  @NonNull
  public static AddPlaceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPlaceLocationBinding>inflateInternal(inflater, R.layout.add_place_location, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return ViewDataBinding.<AddPlaceLocationBinding>inflateInternal(inflater, R.layout.add_place_location, null, false, component);
  }

  public static AddPlaceLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated add_place_location layout; the result is cast to this
    // type.
    return (AddPlaceLocationBinding)bind(component, view, R.layout.add_place_location);
  }
}
