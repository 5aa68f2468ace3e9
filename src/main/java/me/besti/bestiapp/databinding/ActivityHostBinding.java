/*
 * Holds typed references to the host screen's bottom bar and fragment container, both taken from
 * the activity_host layout. Callers either inflate the layout through an inflate overload, which
 * ends in bind, or pass an inflated root straight to bind. bind looks up each required child by id
 * and throws if one is absent. As a result, a returned binding never has a null field.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.besti.bestiapp.R;
import me.ibrahimsn.lib.SmoothBottomBar;

public final class ActivityHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothBottomBar bottomBar;

  @NonNull
  public final FragmentContainerView mainFragment;

  private ActivityHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothBottomBar bottomBar, @NonNull FragmentContainerView mainFragment) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mainFragment = mainFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The view is added by hand only when
    // attachToParent is set, and parent still supplies the root's layout params whenever it is
    // given.
    View root = inflater.inflate(R.layout.activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check. After a break, id therefore names the first
    // missing view, and the message below reports that view's resource name.
    missingId: {
      id = R.id.bottomBar;
      SmoothBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.main_fragment;
      FragmentContainerView mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityHostBinding((ConstraintLayout) rootView, bottomBar, mainFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
