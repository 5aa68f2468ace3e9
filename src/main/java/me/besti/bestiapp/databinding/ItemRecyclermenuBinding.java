/*
 * Gives typed access to the five views of the item_recyclermenu layout: a LinearLayout container,
 * a RoundedImageView and three text views (restaurantName, addr, restaurantType). Instances come
 * from inflate, which builds the view tree, or from bind, which wraps an existing view from that
 * layout. In both cases the library produces the concrete subclass and passes the views to this
 * constructor.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import me.besti.bestiapp.R;

public abstract class ItemRecyclermenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView addr;

  @NonNull
  public final LinearLayout layoutMenulist;

  @NonNull
  public final RoundedImageView mainImg;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final TextView restaurantType;

  protected ItemRecyclermenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addr, LinearLayout layoutMenulist, RoundedImageView mainImg, TextView restaurantName,
      TextView restaurantType) {
    // _localFieldCount is the number of observable fields the subclass watches; it goes to the
    // library unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addr = addr;
    this.layoutMenulist = layoutMenulist;
    this.mainImg = mainImg;
    this.restaurantName = restaurantName;
    this.restaurantType = restaurantType;
  }

  @NonNull
  public static ItemRecyclermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a caller needing a specific component must use the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclermenuBinding>inflateInternal(inflater, R.layout.item_recyclermenu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecyclermenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecyclermenuBinding>inflateInternal(inflater, R.layout.item_recyclermenu, null, false, component);
  }

  public static ItemRecyclermenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclermenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the item_recyclermenu layout id, and the result is cast to this
    // type.
    return (ItemRecyclermenuBinding)bind(component, view, R.layout.item_recyclermenu);
  }
}
