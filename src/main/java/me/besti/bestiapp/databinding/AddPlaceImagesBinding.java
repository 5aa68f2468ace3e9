/*
 * Declares the binding for the add_place_images layout: an image list, a submit button, a progress
 * bar, two text views and a NewMerchantViewModel variable. A subclass implements the variable's
 * setter. Each static inflate overload hands the add_place_images layout id to ViewDataBinding's
 * inflateInternal, and each bind overload hands it to ViewDataBinding's bind. When no component is
 * given, DataBindingUtil's default component is used.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel;

public abstract class AddPlaceImagesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addedImgRecycler;

  @NonNull
  public final Button placeSubmitImgBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectPhotoMr;

  @NonNull
  public final TextView textViewLblCatName;

  /**
   * Starts as null; the subclass setter assigns it and getNewMerchantViewModel reads it.
   */
  @Bindable
  protected NewMerchantViewModel mNewMerchantViewModel;

  protected AddPlaceImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addedImgRecycler, Button placeSubmitImgBtn, ProgressBar progressBar,
      TextView selectPhotoMr, TextView textViewLblCatName) {
    // The superclass keeps the component and root and sizes its observed-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addedImgRecycler = addedImgRecycler;
    this.placeSubmitImgBtn = placeSubmitImgBtn;
    this.progressBar = progressBar;
    this.selectPhotoMr = selectPhotoMr;
    this.textViewLblCatName = textViewLblCatName;
  }

  public abstract void setNewMerchantViewModel(@Nullable NewMerchantViewModel newMerchantViewModel);

  @Nullable
  public NewMerchantViewModel getNewMerchantViewModel() {
    return mNewMerchantViewModel;
  }

  @NonNull
  public static AddPlaceImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last registered through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. A non-null root always supplies the
    // layout params.
    return ViewDataBinding.<AddPlaceImagesBinding>inflateInternal(inflater, R.layout.add_place_images, root, attachToRoot, component);
  }

  @NonNull
  public static AddPlaceImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached layout with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPlaceImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null parent and false attach: the returned root view has no parent.
    return ViewDataBinding.<AddPlaceImagesBinding>inflateInternal(inflater, R.layout.add_place_images, null, false, component);
  }

  public static AddPlaceImagesBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPlaceImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class by layout id and returns a ViewDataBinding, so a
    // cast is required.
    return (AddPlaceImagesBinding)bind(component, view, R.layout.add_place_images);
  }
}
