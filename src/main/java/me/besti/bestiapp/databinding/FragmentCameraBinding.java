/*
 * Binds the fragment_camera layout: a preview surface, a capture button and a camera-switch button
 * inside a ConstraintLayout root. That root is also exposed as cameraContainer. inflate builds the
 * layout and hands its root to bind, which collects the children and throws with the missing id's
 * resource name when one is absent.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.besti.bestiapp.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraCaptureButton;

  /**
   * Holds the same object as rootView, so changes made through cameraContainer act on the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageButton cameraSwitchButton;

  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton, @NonNull ConstraintLayout cameraContainer,
      @NonNull ImageButton cameraSwitchButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraContainer = cameraContainer;
    this.cameraSwitchButton = cameraSwitchButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root for bind. Attaching to a parent
    // is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in a fixed order: capture button, then switch button, then view
      // finder. The first one absent is the one reported.
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      // the root view itself is the camera container
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.camera_switch_button;
      ImageButton cameraSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitchButton == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // rootView is cast once for each of two fields, so both refer to one object. The container
      // is never searched for, so it can never be the reported missing id.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraContainer, cameraSwitchButton, viewFinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
