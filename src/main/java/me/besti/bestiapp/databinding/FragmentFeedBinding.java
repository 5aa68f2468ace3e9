/*
 * Declares the public side of the feed screen's binding: the posts RecyclerView, the binding of
 * the included empty state, and the appModel variable, plus static factory methods. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.fragment_feed. There the app mapper
 * checks the root tag and constructs FragmentFeedBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.host.AppViewModel;

/**
 * Binding for fragment_feed: the posts list and its empty state; the Impl only stores appModel.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
  /**
   * A view binding of the included empty_state layout. The subclass builds it from the view it
   * finds at R.id.empty_feed.
   */
  @NonNull
  public final EmptyStateBinding emptyFeed;

  @NonNull
  public final RecyclerView postsRecyclerView;

  /**
   * Backing field for getAppModel; the subclass's setAppModel writes it.
   */
  @Bindable
  protected AppViewModel mAppModel;

  /**
   * The subclass passes 0 for _localFieldCount, so changes inside appModel trigger no rebind.
   */
  protected FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyStateBinding emptyFeed, RecyclerView postsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFeed = emptyFeed;
    this.postsRecyclerView = postsRecyclerView;
  }

  public abstract void setAppModel(@Nullable AppViewModel appModel);

  @Nullable
  public AppViewModel getAppModel() {
    return mAppModel;
  }

  /**
   * Fills in the default component and delegates to the deprecated overload that takes one.
   */
  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, then asks the mapper for its binding. That requires the
    // root's tag to be "layout/fragment_feed_0".
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with no parent and no attach.
    return ViewDataBinding.<FragmentFeedBinding>inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
  }

  /**
   * For a view already inflated from fragment_feed. A view from another layout has a different
   * tag, and the mapper throws IllegalArgumentException for it.
   */
  public static FragmentFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper constructs FragmentFeedBindingImpl for this layout id, and the cast narrows it to
    // the abstract type.
    return (FragmentFeedBinding)bind(component, view, R.layout.fragment_feed);
  }
}
