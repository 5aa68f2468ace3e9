/*
 * Wraps an inflated report dialog layout and exposes its seven child views as final fields, with a
 * CoordinatorLayout as root. The inflate overloads inflate the layout and then pass the root to
 * bind, and bind can also be called directly on an existing view. bind looks up each child by id
 * and either builds the binding or throws with the name of the first view it could not find.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import me.besti.bestiapp.R;

/**
 * A ViewBinding implementation for the {@code report_dialog} layout.
 */
public final class ReportDialogBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is typed as CoordinatorLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnInappropriate;

  @NonNull
  public final Button btnIncorrect;

  @NonNull
  public final Button btnSpam;

  @NonNull
  public final TextInputEditText reportReasonText;

  @NonNull
  public final MaterialButtonToggleGroup reportReasonToggle;

  @NonNull
  public final Button reportSubmitBtn;

  @NonNull
  public final LinearLayout standardBottomSheet;

  private ReportDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnInappropriate, @NonNull Button btnIncorrect, @NonNull Button btnSpam,
      @NonNull TextInputEditText reportReasonText,
      @NonNull MaterialButtonToggleGroup reportReasonToggle, @NonNull Button reportSubmitBtn,
      @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.btnInappropriate = btnInappropriate;
    this.btnIncorrect = btnIncorrect;
    this.btnSpam = btnSpam;
    this.reportReasonText = reportReasonText;
    this.reportReasonToggle = reportReasonToggle;
    this.reportSubmitBtn = reportSubmitBtn;
    this.standardBottomSheet = standardBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, so bind always receives the layout root. Attaching is then done by hand, which means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was not found. Lookups run in field order, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.btnInappropriate;
      Button btnInappropriate = ViewBindings.findChildViewById(rootView, id);
      if (btnInappropriate == null) {
        break missingId;
      }

      id = R.id.btnIncorrect;
      Button btnIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnIncorrect == null) {
        break missingId;
      }

      id = R.id.btnSpam;
      Button btnSpam = ViewBindings.findChildViewById(rootView, id);
      if (btnSpam == null) {
        break missingId;
      }

      id = R.id.reportReasonText;
      TextInputEditText reportReasonText = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonText == null) {
        break missingId;
      }

      id = R.id.reportReasonToggle;
      MaterialButtonToggleGroup reportReasonToggle = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonToggle == null) {
        break missingId;
      }

      id = R.id.reportSubmitBtn;
      Button reportSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportSubmitBtn == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // Finding every child is not enough: the cast throws ClassCastException if rootView is not a
      // CoordinatorLayout.
      return new ReportDialogBinding((CoordinatorLayout) rootView, btnInappropriate, btnIncorrect,
          btnSpam, reportReasonText, reportReasonToggle, reportSubmitBtn, standardBottomSheet);
    }
    // getResourceName returns the full package:type/entry name, for example
    // me.besti.bestiapp:id/btnSpam.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
