/*
 * Gives typed, non-null access to every view of the place-editing screen. These are two image
 * lists, the category and cuisine chip groups, the name, phone, website, description, address,
 * city and zip inputs, the save and image-picking buttons, labels, a progress bar and a top bar.
 * inflate builds the view tree from the edit_place_fragment layout and hands its root to bind.
 * bind looks up each view by id and throws with the resource name of the first id it cannot find.
 * Callers keep the binding, reach views through its final fields, and show the ConstraintLayout
 * from getRoot.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import me.besti.bestiapp.R;

/**
 * Only bind calls the private constructor, which sets every field once, so a binding exists only
 * when all 24 child views were found.
 */
public final class EditPlaceFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the concrete
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addedImgRecycler;

  @NonNull
  public final ChipGroup catsChipGroup;

  @NonNull
  public final ChipGroup cuisinesChipGroup;

  @NonNull
  public final TextView editScreenLbl;

  /**
   * Address, city and zip are plain EditText fields read directly with getText. Name, phone,
   * website and the description are TextInputLayout wrappers whose text is reached through
   * getEditText.
   */
  @NonNull
  public final EditText editablePlaceAddress;

  @NonNull
  public final EditText editablePlaceCity;

  @NonNull
  public final TextInputLayout editablePlaceName;

  @NonNull
  public final TextInputLayout editablePlacePhone;

  @NonNull
  public final TextInputLayout editablePlaceWebsite;

  @NonNull
  public final EditText editablePlaceZip;

  @NonNull
  public final RecyclerView existingImgRecycler;

  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final TextInputLayout newPlaceDescriptionTextField;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The save and image-selection controls are typed as TextView, so callers attach click listeners
   * as on any View.
   */
  @NonNull
  public final TextView saveDataBtn;

  @NonNull
  public final TextView selectImgsBtn;

  @NonNull
  public final TextView textViewLblAddImages;

  @NonNull
  public final TextView textViewLblEditCategories;

  @NonNull
  public final TextView textViewLblEditCuisines;

  @NonNull
  public final TextView textViewLblEditDescription;

  @NonNull
  public final TextView textViewLblEditImages;

  @NonNull
  public final TextView textViewLblEditLocation;

  @NonNull
  public final TextView textViewLblEditName;

  @NonNull
  public final LinearLayout topNavBarEditPlace;

  /**
   * Parameters follow the same order as the lookups in bind. Adding a view means changing this
   * list, the field list and the lookup chain in bind together.
   */
  private EditPlaceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addedImgRecycler, @NonNull ChipGroup catsChipGroup,
      @NonNull ChipGroup cuisinesChipGroup, @NonNull TextView editScreenLbl,
      @NonNull EditText editablePlaceAddress, @NonNull EditText editablePlaceCity,
      @NonNull TextInputLayout editablePlaceName, @NonNull TextInputLayout editablePlacePhone,
      @NonNull TextInputLayout editablePlaceWebsite, @NonNull EditText editablePlaceZip,
      @NonNull RecyclerView existingImgRecycler, @NonNull ImageButton goBack,
      @NonNull TextInputLayout newPlaceDescriptionTextField, @NonNull ProgressBar progressBar,
      @NonNull TextView saveDataBtn, @NonNull TextView selectImgsBtn,
      @NonNull TextView textViewLblAddImages, @NonNull TextView textViewLblEditCategories,
      @NonNull TextView textViewLblEditCuisines, @NonNull TextView textViewLblEditDescription,
      @NonNull TextView textViewLblEditImages, @NonNull TextView textViewLblEditLocation,
      @NonNull TextView textViewLblEditName, @NonNull LinearLayout topNavBarEditPlace) {
    this.rootView = rootView;
    this.addedImgRecycler = addedImgRecycler;
    this.catsChipGroup = catsChipGroup;
    this.cuisinesChipGroup = cuisinesChipGroup;
    this.editScreenLbl = editScreenLbl;
    this.editablePlaceAddress = editablePlaceAddress;
    this.editablePlaceCity = editablePlaceCity;
    this.editablePlaceName = editablePlaceName;
    this.editablePlacePhone = editablePlacePhone;
    this.editablePlaceWebsite = editablePlaceWebsite;
    this.editablePlaceZip = editablePlaceZip;
    this.existingImgRecycler = existingImgRecycler;
    this.goBack = goBack;
    this.newPlaceDescriptionTextField = newPlaceDescriptionTextField;
    this.progressBar = progressBar;
    this.saveDataBtn = saveDataBtn;
    this.selectImgsBtn = selectImgsBtn;
    this.textViewLblAddImages = textViewLblAddImages;
    this.textViewLblEditCategories = textViewLblEditCategories;
    this.textViewLblEditCuisines = textViewLblEditCuisines;
    this.textViewLblEditDescription = textViewLblEditDescription;
    this.textViewLblEditImages = textViewLblEditImages;
    this.textViewLblEditLocation = textViewLblEditLocation;
    this.textViewLblEditName = textViewLblEditName;
    this.topNavBarEditPlace = topNavBarEditPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPlaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, and bind still receives the ConstraintLayout.
    View root = inflater.inflate(R.layout.edit_place_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlaceFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null. Only reaching the end
    // returns a binding, so once one view is missing the later ones are not searched.
    missingId: {
      id = R.id.addedImgRecycler;
      // findChildViewById returns null rather than throwing when the id is absent. The result is
      // cast to the declared type on assignment, so a view of another type fails with
      // ClassCastException instead.
      RecyclerView addedImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addedImgRecycler == null) {
        break missingId;
      }

      id = R.id.catsChipGroup;
      ChipGroup catsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (catsChipGroup == null) {
        break missingId;
      }

      id = R.id.cuisinesChipGroup;
      ChipGroup cuisinesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (cuisinesChipGroup == null) {
        break missingId;
      }

      // Layout ids containing underscores, such as edit_screenLbl, are looked up by their R.id
      // name but stored in camel-case fields like editScreenLbl.
      id = R.id.edit_screenLbl;
      TextView editScreenLbl = ViewBindings.findChildViewById(rootView, id);
      if (editScreenLbl == null) {
        break missingId;
      }

      id = R.id.editablePlaceAddress;
      EditText editablePlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (editablePlaceAddress == null) {
        break missingId;
      }

      id = R.id.editablePlaceCity;
      EditText editablePlaceCity = ViewBindings.findChildViewById(rootView, id);
      if (editablePlaceCity == null) {
        break missingId;
      }

      id = R.id.editablePlaceName;
      TextInputLayout editablePlaceName = ViewBindings.findChildViewById(rootView, id);
      if (editablePlaceName == null) {
        break missingId;
      }

      id = R.id.editablePlacePhone;
      TextInputLayout editablePlacePhone = ViewBindings.findChildViewById(rootView, id);
      if (editablePlacePhone == null) {
        break missingId;
      }

      id = R.id.editablePlaceWebsite;
      TextInputLayout editablePlaceWebsite = ViewBindings.findChildViewById(rootView, id);
      if (editablePlaceWebsite == null) {
        break missingId;
      }

      id = R.id.editablePlaceZip;
      EditText editablePlaceZip = ViewBindings.findChildViewById(rootView, id);
      if (editablePlaceZip == null) {
        break missingId;
      }

      id = R.id.existingImgRecycler;
      RecyclerView existingImgRecycler = ViewBindings.findChildViewById(rootView, id);
      if (existingImgRecycler == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageButton goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.newPlaceDescriptionTextField;
      TextInputLayout newPlaceDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (newPlaceDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveDataBtn;
      TextView saveDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveDataBtn == null) {
        break missingId;
      }

      id = R.id.selectImgsBtn;
      TextView selectImgsBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectImgsBtn == null) {
        break missingId;
      }

      id = R.id.textViewLblAddImages;
      TextView textViewLblAddImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblAddImages == null) {
        break missingId;
      }

      id = R.id.textViewLblEditCategories;
      TextView textViewLblEditCategories = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEditCategories == null) {
        break missingId;
      }

      id = R.id.textViewLblEditCuisines;
      TextView textViewLblEditCuisines = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEditCuisines == null) {
        break missingId;
      }

      id = R.id.textViewLblEditDescription;
      TextView textViewLblEditDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEditDescription == null) {
        break missingId;
      }

      id = R.id.textViewLblEditImages;
      TextView textViewLblEditImages = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEditImages == null) {
        break missingId;
      }

      id = R.id.textViewLblEditLocation;
      TextView textViewLblEditLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEditLocation == null) {
        break missingId;
      }

      id = R.id.textViewLblEditName;
      TextView textViewLblEditName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLblEditName == null) {
        break missingId;
      }

      id = R.id.top_nav_bar_edit_place;
      LinearLayout topNavBarEditPlace = ViewBindings.findChildViewById(rootView, id);
      if (topNavBarEditPlace == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException, after all children were found.
      return new EditPlaceFragmentBinding((ConstraintLayout) rootView, addedImgRecycler,
          catsChipGroup, cuisinesChipGroup, editScreenLbl, editablePlaceAddress, editablePlaceCity,
          editablePlaceName, editablePlacePhone, editablePlaceWebsite, editablePlaceZip,
          existingImgRecycler, goBack, newPlaceDescriptionTextField, progressBar, saveDataBtn,
          selectImgsBtn, textViewLblAddImages, textViewLblEditCategories, textViewLblEditCuisines,
          textViewLblEditDescription, textViewLblEditImages, textViewLblEditLocation,
          textViewLblEditName, topNavBarEditPlace);
    }
    // getResourceName turns the int id into its package:type/entry form, so an absent progressBar
    // is reported as .../id/progressBar rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers either get a binding whose fields are all
    // non-null or get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
