/*
 * Binds the landing layout's views into typed fields, including a nested EmptyStateBinding for the
 * included empty-state view. inflate turns the layout into a view tree and hands its root to bind.
 * bind finds each required child by id and calls the private constructor only after every lookup
 * succeeds, so no field is left null. The fields are final, so one binding serves one view tree,
 * and fresh views need a fresh inflate.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.besti.bestiapp.R;

/**
 * View binding for fragment_landing: the search field, the places list, its progress bar and
 * empty state, and the new-place button.
 */
public final class FragmentLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyFeed;

  @NonNull
  public final RecyclerView merchantsRecyclerView;

  @NonNull
  public final FloatingActionButton newPlaceOpenBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText search;

  private FragmentLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateBinding emptyFeed, @NonNull RecyclerView merchantsRecyclerView,
      @NonNull FloatingActionButton newPlaceOpenBtn, @NonNull ProgressBar progressBar,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.emptyFeed = emptyFeed;
    this.merchantsRecyclerView = merchantsRecyclerView;
    this.newPlaceOpenBtn = newPlaceOpenBtn;
    this.progressBar = progressBar;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached; the caller attaches getRoot, for example by returning it from
    // onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, but attaching is done by hand below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the id being searched. The
    // error then names the first missing view, checked in this order: empty_feed,
    // merchants_recycler_view, newPlaceOpenBtn, progressBar, search.
    missingId: {
      id = R.id.empty_feed;
      View emptyFeed = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeed == null) {
        break missingId;
      }
      // The included empty_state root carries the include's id, so it binds as that layout.
      EmptyStateBinding binding_emptyFeed = EmptyStateBinding.bind(emptyFeed);

      id = R.id.merchants_recycler_view;
      RecyclerView merchantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.newPlaceOpenBtn;
      FloatingActionButton newPlaceOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPlaceOpenBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given view is a RelativeLayout, the type this
      // layout's root must have.
      return new FragmentLandingBinding((RelativeLayout) rootView, binding_emptyFeed,
          merchantsRecyclerView, newPlaceOpenBtn, progressBar, search);
    }
    // The full resource name, such as me.besti.bestiapp:id/search, makes the message show which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
