/*
 * Base data binding for the map layout. It holds three final fields: the map container, the nested
 * binding of the included place card and the refresh button. It also declares the bindable
 * variable mvm, whose setter is left to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_map, using DataBindingUtil's default component unless a
 * deprecated overload is given one.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.map.MapViewModel;

/**
 * Binding for fragment_map: the map container, the place card shown for a tapped marker and the
 * refresh button; the Impl only stores mvm.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final ItemRecyclermenuBinding mapItemDetails;

  @NonNull
  public final MaterialButton mapRefreshBtn;

  /**
   * Null until setMvm stores a model; getMvm just returns it.
   */
  @Bindable
  protected MapViewModel mMvm;

  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mapFragment, ItemRecyclermenuBinding mapItemDetails,
      MaterialButton mapRefreshBtn) {
    // The local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapFragment = mapFragment;
    this.mapItemDetails = mapItemDetails;
    this.mapRefreshBtn = mapRefreshBtn;
  }

  public abstract void setMvm(@Nullable MapViewModel mvm);

  @Nullable
  public MapViewModel getMvm() {
    return mMvm;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; the binding is built for
    // fragment_map either way.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build for the view, and the result is cast to this type.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
