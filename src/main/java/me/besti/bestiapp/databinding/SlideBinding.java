/*
 * Declares the binding for the slide layout: an image view, two text views and a bindable
 * SlideContent variable. setContent is abstract, so the concrete subclass decides how a new value
 * is recorded and when the views are rebound. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and pass it to the deprecated overloads.
 * Those overloads call ViewDataBinding to inflate or bind R.layout.slide.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.R;
import me.besti.bestiapp.model.SlideContent;

public abstract class SlideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  @Bindable
  protected SlideContent mContent;

  protected SlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageIcon, TextView tvDescription, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageIcon = ivImageIcon;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  public abstract void setContent(@Nullable SlideContent content);

  @Nullable
  public SlideContent getContent() {
    return mContent;
  }

  @NonNull
  public static SlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlideBinding>inflateInternal(inflater, R.layout.slide, root, attachToRoot, component);
  }

  @NonNull
  public static SlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SlideBinding>inflateInternal(inflater, R.layout.slide, null, false, component);
  }

  public static SlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for view, and the result
    // is cast to SlideBinding.
    return (SlideBinding)bind(component, view, R.layout.slide);
  }
}
