/*
 * Gives typed access to the views of the image_picker_item layout and to one bindable
 * NewMerchantViewModel item. Callers get an instance through inflate, which builds the view tree
 * from the layout, or through bind, which wraps a view already inflated from it. Both paths end in
 * the library, which returns the concrete subclass. The two image views are fixed at construction,
 * while the item can be replaced later through setItem.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel;

public abstract class ImagePickerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addedImage;

  @NonNull
  public final ImageView removeImage;

  /**
   * Held here so getItem can return it; subclasses assign it in setItem.
   */
  @Bindable
  protected NewMerchantViewModel mItem;

  protected ImagePickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addedImage, ImageView removeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedImage = addedImage;
    this.removeImage = removeImage;
  }

  public abstract void setItem(@Nullable NewMerchantViewModel item);

  @Nullable
  public NewMerchantViewModel getItem() {
    return mItem;
  }

  @NonNull
  public static ImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the attachToRoot flag decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImagePickerItemBinding>inflateInternal(inflater, R.layout.image_picker_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImagePickerItemBinding>inflateInternal(inflater, R.layout.image_picker_item, null, false, component);
  }

  public static ImagePickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImagePickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImagePickerItemBinding)bind(component, view, R.layout.image_picker_item);
  }
}
