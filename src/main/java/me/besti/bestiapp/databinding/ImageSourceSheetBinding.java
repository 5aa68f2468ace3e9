/*
 * Wraps the image_source_sheet layout, whose FrameLayout root holds a drag handle and three rows
 * named for gallery, photo and video. inflate builds the tree and hands it to bind. bind looks up
 * every required child by id. It either returns a binding holding all of them or throws, naming
 * the first id it could not find.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import me.besti.bestiapp.R;

public final class ImageSourceSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetMediaPicker;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final LinearLayoutCompat pickFromGalleryBtn;

  @NonNull
  public final LinearLayoutCompat takePhotoBtn;

  @NonNull
  public final LinearLayoutCompat takeVideoBtn;

  private ImageSourceSheetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetMediaPicker, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull LinearLayoutCompat pickFromGalleryBtn, @NonNull LinearLayoutCompat takePhotoBtn,
      @NonNull LinearLayoutCompat takeVideoBtn) {
    this.rootView = rootView;
    this.bottomSheetMediaPicker = bottomSheetMediaPicker;
    this.dragHandle = dragHandle;
    this.pickFromGalleryBtn = pickFromGalleryBtn;
    this.takePhotoBtn = takePhotoBtn;
    this.takeVideoBtn = takeVideoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSourceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSourceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters matching it, but attachToRoot stays
    // false; the view is added separately below when attachToParent is set.
    View root = inflater.inflate(R.layout.image_source_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSourceSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The sheet container is the root view itself, so bottomSheetMediaPicker and rootView end up
      // as the same object; a root that is not a FrameLayout fails with ClassCastException.
      FrameLayout bottomSheetMediaPicker = (FrameLayout) rootView;

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.pick_from_gallery_btn;
      LinearLayoutCompat pickFromGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickFromGalleryBtn == null) {
        break missingId;
      }

      id = R.id.take_photo_btn;
      LinearLayoutCompat takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      id = R.id.take_video_btn;
      LinearLayoutCompat takeVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeVideoBtn == null) {
        break missingId;
      }

      return new ImageSourceSheetBinding((FrameLayout) rootView, bottomSheetMediaPicker, dragHandle,
          pickFromGalleryBtn, takePhotoBtn, takeVideoBtn);
    }
    // Reached only through a break. For example, with the drag handle and gallery row present but
    // take_photo_btn absent, id still holds take_photo_btn, and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
