/*
 * Base data binding for the merchant details layout. It holds typed references to 26 views with
 * ids, plus two bindable variables: the AppViewModel and the screen's MerchantDetailViewModel. The
 * view fields are final and assigned once from the constructor, so a binding stays tied to the
 * tree it was built for. The setters are abstract, so a subclass decides what a new variable value
 * does; the getters just return the last value stored. Every inflate and bind overload funnels
 * into ViewDataBinding with R.layout.fragment_merchant_details. They use DataBindingUtil's default
 * component unless a component is passed to a deprecated overload.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.widget.ShareButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.smarteist.autoimageslider.SliderView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.merchantDetail.MerchantDetailViewModel;
import me.besti.bestiapp.ui.host.AppViewModel;

/**
 * Binding for fragment_merchant_details: the place's header, photos, tags, description, share
 * buttons, new-post form and posts list; the Impl only stores appModel and
 * merchantDetailViewModel.
 */
public abstract class FragmentMerchantDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView addPostTextView;

  @NonNull
  public final RecyclerView addedImgRecyclerPost;

  @NonNull
  public final MaterialTextView allPostsForMerLbl;

  @NonNull
  public final MaterialTextView catTextView85694;

  @NonNull
  public final TextView descriptionDetailTxt;

  @NonNull
  public final ChipGroup detailsCatsChipGroup;

  @NonNull
  public final ChipGroup detailsFoodChipGroup;

  @NonNull
  public final MaterialTextView detaisDescLbl;

  @NonNull
  public final FloatingActionButton fabCameraNewPost;

  @NonNull
  public final FloatingActionButton fabGalleryNewPost;

  /**
   * Typed as the Facebook SDK ShareButton, so its share methods are reachable without a cast.
   */
  @NonNull
  public final ShareButton facebookShareButton;

  @NonNull
  public final TextInputLayout filledTextFieldNewPost;

  @NonNull
  public final ImageButton goBack;

  /**
   * Typed as the slider library's SliderView, so slider setup needs no cast.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final MaterialCheckBox instaPostShareCheckbox;

  @NonNull
  public final ConstraintLayout merchantDetailsNewPost;

  @NonNull
  public final MaterialButton merchantGeneralShareButton;

  @NonNull
  public final RecyclerView merchantPostRecycler;

  @NonNull
  public final ImageButton morePostOptions;

  @NonNull
  public final TextView nameOfPlaceDetailScreen;

  @NonNull
  public final MaterialButton newPostSbmtBtn;

  @NonNull
  public final FloatingActionButton postAddImgBtn;

  @NonNull
  public final ProgressBar progressBarNewPost;

  @NonNull
  public final ImageView restaurantImgMain;

  @NonNull
  public final ScrollView scrollviewDetails;

  @NonNull
  public final LinearLayout topNavBarDetails;

  /**
   * Null until setAppModel stores a model; in this class only getAppModel reads it.
   */
  @Bindable
  protected AppViewModel mAppModel;

  /**
   * Likewise null until setMerchantDetailViewModel runs.
   */
  @Bindable
  protected MerchantDetailViewModel mMerchantDetailViewModel;

  protected FragmentMerchantDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView addPostTextView, RecyclerView addedImgRecyclerPost,
      MaterialTextView allPostsForMerLbl, MaterialTextView catTextView85694,
      TextView descriptionDetailTxt, ChipGroup detailsCatsChipGroup, ChipGroup detailsFoodChipGroup,
      MaterialTextView detaisDescLbl, FloatingActionButton fabCameraNewPost,
      FloatingActionButton fabGalleryNewPost, ShareButton facebookShareButton,
      TextInputLayout filledTextFieldNewPost, ImageButton goBack, SliderView imageSlider,
      MaterialCheckBox instaPostShareCheckbox, ConstraintLayout merchantDetailsNewPost,
      MaterialButton merchantGeneralShareButton, RecyclerView merchantPostRecycler,
      ImageButton morePostOptions, TextView nameOfPlaceDetailScreen, MaterialButton newPostSbmtBtn,
      FloatingActionButton postAddImgBtn, ProgressBar progressBarNewPost,
      ImageView restaurantImgMain, ScrollView scrollviewDetails, LinearLayout topNavBarDetails) {
    // _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addPostTextView = addPostTextView;
    this.addedImgRecyclerPost = addedImgRecyclerPost;
    this.allPostsForMerLbl = allPostsForMerLbl;
    this.catTextView85694 = catTextView85694;
    this.descriptionDetailTxt = descriptionDetailTxt;
    this.detailsCatsChipGroup = detailsCatsChipGroup;
    this.detailsFoodChipGroup = detailsFoodChipGroup;
    this.detaisDescLbl = detaisDescLbl;
    this.fabCameraNewPost = fabCameraNewPost;
    this.fabGalleryNewPost = fabGalleryNewPost;
    this.facebookShareButton = facebookShareButton;
    this.filledTextFieldNewPost = filledTextFieldNewPost;
    this.goBack = goBack;
    this.imageSlider = imageSlider;
    this.instaPostShareCheckbox = instaPostShareCheckbox;
    this.merchantDetailsNewPost = merchantDetailsNewPost;
    this.merchantGeneralShareButton = merchantGeneralShareButton;
    this.merchantPostRecycler = merchantPostRecycler;
    this.morePostOptions = morePostOptions;
    this.nameOfPlaceDetailScreen = nameOfPlaceDetailScreen;
    this.newPostSbmtBtn = newPostSbmtBtn;
    this.postAddImgBtn = postAddImgBtn;
    this.progressBarNewPost = progressBarNewPost;
    this.restaurantImgMain = restaurantImgMain;
    this.scrollviewDetails = scrollviewDetails;
    this.topNavBarDetails = topNavBarDetails;
  }

  /**
   * Accepts null, after which getAppModel returns null.
   */
  public abstract void setAppModel(@Nullable AppViewModel appModel);

  @Nullable
  public AppViewModel getAppModel() {
    return mAppModel;
  }

  /**
   * Accepts null as well; the matching getter then returns null.
   */
  public abstract void setMerchantDetailViewModel(@Nullable MerchantDetailViewModel merchantDetailViewModel);

  @Nullable
  public MerchantDetailViewModel getMerchantDetailViewModel() {
    return mMerchantDetailViewModel;
  }

  @NonNull
  public static FragmentMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, the same one the deprecated overload would
    // take explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and adds it there only when attachToRoot is
    // true. It returns the binding built for that layout as this type.
    return ViewDataBinding.<FragmentMerchantDetailsBinding>inflateInternal(inflater, R.layout.fragment_merchant_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMerchantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached, so the caller attaches getRoot itself.
    return ViewDataBinding.<FragmentMerchantDetailsBinding>inflateInternal(inflater, R.layout.fragment_merchant_details, null, false, component);
  }

  public static FragmentMerchantDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMerchantDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_merchant_details, since that layout id selects the binding
    // to build before the cast.
    return (FragmentMerchantDetailsBinding)bind(component, view, R.layout.fragment_merchant_details);
  }
}
