/*
 * Wraps the img_slide layout: a ConstraintLayout root holding an ImageView and an ExoPlayer
 * PlayerView. inflate creates the tree without attaching it, adds it to parent only when asked,
 * and passes it to bind. bind finds both children by id and throws if either is absent.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import me.besti.bestiapp.R;

public final class ImgSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageSliderItem;

  @NonNull
  public final PlayerView playerView;

  private ImgSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageSliderItem,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.imageSliderItem = imageSliderItem;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgSlideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.img_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgSlideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // image_slider_item is checked before player_view, so when both are absent the error names
      // image_slider_item.
      id = R.id.image_slider_item;
      ImageView imageSliderItem = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderItem == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // ConstraintLayout but has both children fails here with ClassCastException.
      return new ImgSlideBinding((ConstraintLayout) rootView, imageSliderItem, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
