/*
 * Connects the app's bound layouts to their binding classes, and bindable ids to their names, for
 * the data binding library to call. getDataBinder turns a layout resource id into a small private
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact
 * string expected for that layout and constructs the matching binding class. getLayoutId runs the
 * other way, from such a tag string back to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString maps BR ids to names through InnerBrLookup. All three tables are private,
 * filled once in static initializers and only read after that.
 */
package me.besti.bestiapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import me.besti.bestiapp.databinding.AddPlaceCategoriesBindingImpl;
import me.besti.bestiapp.databinding.AddPlaceCuisinesBindingImpl;
import me.besti.bestiapp.databinding.AddPlaceDescriptionBindingImpl;
import me.besti.bestiapp.databinding.AddPlaceImagesBindingImpl;
import me.besti.bestiapp.databinding.AddPlaceLocationBindingImpl;
import me.besti.bestiapp.databinding.AddPlaceNameBindingImpl;
import me.besti.bestiapp.databinding.AuthNeededDialogBindingImpl;
import me.besti.bestiapp.databinding.FragmentAuthBindingImpl;
import me.besti.bestiapp.databinding.FragmentEmailVerifyBindingImpl;
import me.besti.bestiapp.databinding.FragmentFeedBindingImpl;
import me.besti.bestiapp.databinding.FragmentMapBindingImpl;
import me.besti.bestiapp.databinding.FragmentMerchantDetailsBindingImpl;
import me.besti.bestiapp.databinding.FragmentOnBoardingBindingImpl;
import me.besti.bestiapp.databinding.FragmentPostDetailsBindingImpl;
import me.besti.bestiapp.databinding.FragmentProfileBindingImpl;
import me.besti.bestiapp.databinding.FragmentSignUpBindingImpl;
import me.besti.bestiapp.databinding.ImagePickerItemBindingImpl;
import me.besti.bestiapp.databinding.ItemRecyclermenuBindingImpl;
import me.besti.bestiapp.databinding.PostRecycleritemBindingImpl;
import me.besti.bestiapp.databinding.SlideBindingImpl;

/**
 * Each layout gets a private index from 1 to 20 that serves only as a switch key in getDataBinder.
 * Zero is left unused because SparseIntArray.get returns 0 for an absent key, so a zero result can
 * only mean the layout is not one this mapper binds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indexes follow the alphabetical order of the layout names; they only need to be distinct,
   * positive and match the switch cases below.
   */
  private static final int LAYOUT_ADDPLACECATEGORIES = 1;

  private static final int LAYOUT_ADDPLACECUISINES = 2;

  private static final int LAYOUT_ADDPLACEDESCRIPTION = 3;

  private static final int LAYOUT_ADDPLACEIMAGES = 4;

  private static final int LAYOUT_ADDPLACELOCATION = 5;

  private static final int LAYOUT_ADDPLACENAME = 6;

  private static final int LAYOUT_AUTHNEEDEDDIALOG = 7;

  private static final int LAYOUT_FRAGMENTAUTH = 8;

  private static final int LAYOUT_FRAGMENTEMAILVERIFY = 9;

  private static final int LAYOUT_FRAGMENTFEED = 10;

  private static final int LAYOUT_FRAGMENTMAP = 11;

  private static final int LAYOUT_FRAGMENTMERCHANTDETAILS = 12;

  private static final int LAYOUT_FRAGMENTONBOARDING = 13;

  private static final int LAYOUT_FRAGMENTPOSTDETAILS = 14;

  private static final int LAYOUT_FRAGMENTPROFILE = 15;

  private static final int LAYOUT_FRAGMENTSIGNUP = 16;

  private static final int LAYOUT_IMAGEPICKERITEM = 17;

  private static final int LAYOUT_ITEMRECYCLERMENU = 18;

  private static final int LAYOUT_POSTRECYCLERITEM = 19;

  /**
   * The highest index, 20, which is also the number of entries in each layout table.
   */
  private static final int LAYOUT_SLIDE = 20;

  /**
   * Keyed by R.layout resource id, valued by the private index. An initial capacity of 20 fits the
   * twenty puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a bound layout takes three matching edits: a put here, a case in getDataBinder, and
    // an entry in InnerLayoutIdLookup. If one is left out, the two lookup directions disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.add_place_categories, LAYOUT_ADDPLACECATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.add_place_cuisines, LAYOUT_ADDPLACECUISINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.add_place_description, LAYOUT_ADDPLACEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.add_place_images, LAYOUT_ADDPLACEIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.add_place_location, LAYOUT_ADDPLACELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.add_place_name, LAYOUT_ADDPLACENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.auth_needed_dialog, LAYOUT_AUTHNEEDEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_email_verify, LAYOUT_FRAGMENTEMAILVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_merchant_details, LAYOUT_FRAGMENTMERCHANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_on_boarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_post_details, LAYOUT_FRAGMENTPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.image_picker_item, LAYOUT_IMAGEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.item_recyclermenu, LAYOUT_ITEMRECYCLERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.post_recycleritem, LAYOUT_POSTRECYCLERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(me.besti.bestiapp.R.layout.slide, LAYOUT_SLIDE);
  }

  /**
   * Builds the binding for a layout with a single root view. Example: R.layout.fragment_feed looks
   * up to 10, so the switch reaches LAYOUT_FRAGMENTFEED. If the root's tag equals
   * "layout/fragment_feed_0", a new FragmentFeedBindingImpl is returned. A layout id that is not
   * in the table gets 0 and the method returns null, meaning this mapper does not know that
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive result is one of the twenty constants, and each has a case, so the switch below
    // either returns a binding or throws.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares it against its own
      // expected string.
      final Object tag = view.getTag();
      // A view with no tag is rejected here with one shared message. A tag with the wrong value is
      // reported later, inside the case for its layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All cases share one shape: an exact equals against a string literal, then construct or
      // throw. Calling equals on the literal also turns a non-String tag into a plain mismatch.
      switch(localizedLayoutId) {
        case  LAYOUT_ADDPLACECATEGORIES: {
          // Only this exact tag is accepted; a tag from any other layout falls through to the
          // throw.
          if ("layout/add_place_categories_0".equals(tag)) {
            return new AddPlaceCategoriesBindingImpl(component, view);
          }
          // The message includes the tag actually received, so a mismatch can be traced to the
          // layout that produced the view.
          throw new IllegalArgumentException("The tag for add_place_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPLACECUISINES: {
          if ("layout/add_place_cuisines_0".equals(tag)) {
            return new AddPlaceCuisinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_place_cuisines is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPLACEDESCRIPTION: {
          if ("layout/add_place_description_0".equals(tag)) {
            return new AddPlaceDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_place_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPLACEIMAGES: {
          if ("layout/add_place_images_0".equals(tag)) {
            return new AddPlaceImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_place_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPLACELOCATION: {
          if ("layout/add_place_location_0".equals(tag)) {
            return new AddPlaceLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_place_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPLACENAME: {
          if ("layout/add_place_name_0".equals(tag)) {
            return new AddPlaceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_place_name is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHNEEDEDDIALOG: {
          if ("layout/auth_needed_dialog_0".equals(tag)) {
            return new AuthNeededDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_needed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        // The binding built here stores its view model but binds no expressions, so creating it
        // changes nothing on screen.
        case  LAYOUT_FRAGMENTEMAILVERIFY: {
          if ("layout/fragment_email_verify_0".equals(tag)) {
            return new FragmentEmailVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_verify is invalid. Received: " + tag);
        }
        // FragmentFeedBindingImpl's constructor also wraps the included empty_state view in an
        // EmptyStateBinding.
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMERCHANTDETAILS: {
          if ("layout/fragment_merchant_details_0".equals(tag)) {
            return new FragmentMerchantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_merchant_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new FragmentOnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTDETAILS: {
          if ("layout/fragment_post_details_0".equals(tag)) {
            return new FragmentPostDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPICKERITEM: {
          if ("layout/image_picker_item_0".equals(tag)) {
            return new ImagePickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_picker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERMENU: {
          if ("layout/item_recyclermenu_0".equals(tag)) {
            return new ItemRecyclermenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclermenu is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTRECYCLERITEM: {
          if ("layout/post_recycleritem_0".equals(tag)) {
            return new PostRecycleritemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_recycleritem is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDE: {
          if ("layout/slide_0".equals(tag)) {
            return new SlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // index returns or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so no binding spans several root views.
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout resource id; for example, "layout/slide_0" gives
   * R.layout.slide. Null and unknown tags both give 0, which is never a valid Android resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A miss yields a null Integer, which the next line maps to 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR id; for example, 2 gives "authViewModel". An id with no entry gives
   * null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the data binding
   * library's base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is filled on the first convertBrIdToString call
   * rather than when this mapper loads. Its keys are written as literals, so any change to BR must
   * be repeated here by hand.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 equals the number of names put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appModel");
      sKeys.put(2, "authViewModel");
      sKeys.put(3, "content");
      sKeys.put(4, "emailVerifyViewModel");
      sKeys.put(5, "item");
      // The step from 5 to 8 matches BR; ids 6 and 7 have no name here, so convertBrIdToString
      // returns null for them.
      sKeys.put(8, "merchantDetailViewModel");
      sKeys.put(9, "mvm");
      sKeys.put(10, "newMerchantViewModel");
      sKeys.put(11, "onBoardingViewModel");
      sKeys.put(12, "postDetailViewModel");
      sKeys.put(13, "pvm");
      sKeys.put(14, "signUpViewModel");
    }
  }

  /**
   * Tag string to layout resource id, the inverse of the tag checks in getDataBinder. Like
   * InnerBrLookup, it is filled on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 20 rounds up to a 32-slot table. Its 0.75 load limit is 24, so all
     * twenty tags fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key must equal the literal getDataBinder compares for the same layout; otherwise
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/add_place_categories_0", me.besti.bestiapp.R.layout.add_place_categories);
      sKeys.put("layout/add_place_cuisines_0", me.besti.bestiapp.R.layout.add_place_cuisines);
      sKeys.put("layout/add_place_description_0", me.besti.bestiapp.R.layout.add_place_description);
      sKeys.put("layout/add_place_images_0", me.besti.bestiapp.R.layout.add_place_images);
      sKeys.put("layout/add_place_location_0", me.besti.bestiapp.R.layout.add_place_location);
      sKeys.put("layout/add_place_name_0", me.besti.bestiapp.R.layout.add_place_name);
      sKeys.put("layout/auth_needed_dialog_0", me.besti.bestiapp.R.layout.auth_needed_dialog);
      sKeys.put("layout/fragment_auth_0", me.besti.bestiapp.R.layout.fragment_auth);
      sKeys.put("layout/fragment_email_verify_0", me.besti.bestiapp.R.layout.fragment_email_verify);
      sKeys.put("layout/fragment_feed_0", me.besti.bestiapp.R.layout.fragment_feed);
      sKeys.put("layout/fragment_map_0", me.besti.bestiapp.R.layout.fragment_map);
      sKeys.put("layout/fragment_merchant_details_0", me.besti.bestiapp.R.layout.fragment_merchant_details);
      sKeys.put("layout/fragment_on_boarding_0", me.besti.bestiapp.R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_post_details_0", me.besti.bestiapp.R.layout.fragment_post_details);
      sKeys.put("layout/fragment_profile_0", me.besti.bestiapp.R.layout.fragment_profile);
      sKeys.put("layout/fragment_sign_up_0", me.besti.bestiapp.R.layout.fragment_sign_up);
      sKeys.put("layout/image_picker_item_0", me.besti.bestiapp.R.layout.image_picker_item);
      sKeys.put("layout/item_recyclermenu_0", me.besti.bestiapp.R.layout.item_recyclermenu);
      sKeys.put("layout/post_recycleritem_0", me.besti.bestiapp.R.layout.post_recycleritem);
      sKeys.put("layout/slide_0", me.besti.bestiapp.R.layout.slide);
    }
  }
}
