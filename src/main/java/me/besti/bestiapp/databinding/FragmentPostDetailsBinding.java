/*
 * Declares the post-details screen's binding. Sixteen views from fragment_post_details are exposed
 * as final fields set once by the constructor, from the back and options buttons and the image
 * slider to the post's text, like and date views. A PostDetailViewModel variable sits next to
 * them. The static inflate and bind overloads all resolve to library calls for that layout, and
 * those without a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the
 * setter and passes each view in.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.besti.bestiapp.R;
import me.besti.bestiapp.ui.fragments.postDetail.PostDetailViewModel;

public abstract class FragmentPostDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton goBack;

  @NonNull
  public final SliderView imageSliderPost;

  @NonNull
  public final LinearLayoutCompat likeLayoutPostscreen;

  @NonNull
  public final ImageButton morePostOptions;

  @NonNull
  public final TextView nameOfPlaceDetailScreen;

  @NonNull
  public final ConstraintLayout postCardImgAndTxtLayoutPostscreen;

  @NonNull
  public final CardView postCardViewPostscreen;

  @NonNull
  public final TextView postContentPreview;

  @NonNull
  public final TextView postDateTxtPostscreen;

  @NonNull
  public final TextView postMerchnamePostscreen;

  @NonNull
  public final TextView postReactionsNumberPostscreen;

  @NonNull
  public final TextView postUsrNamePostscreen;

  @NonNull
  public final ScrollView scrollviewPostDetails;

  @NonNull
  public final LinearLayout topNavBarPostDetails;

  @NonNull
  public final CircleImageView userPostImgPostscreen;

  @NonNull
  public final LinearLayoutCompat userPostInfoPostscreen;

  @Bindable
  protected PostDetailViewModel mPostDetailViewModel;

  /**
   * Parameters run in field-name order, and a subclass must pass each view in exactly this order.
   * Several views share a type, such as the six TextView parameters, so a swap would still
   * compile. _localFieldCount tells the base class how many observed fields to reserve.
   */
  protected FragmentPostDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton goBack, SliderView imageSliderPost,
      LinearLayoutCompat likeLayoutPostscreen, ImageButton morePostOptions,
      TextView nameOfPlaceDetailScreen, ConstraintLayout postCardImgAndTxtLayoutPostscreen,
      CardView postCardViewPostscreen, TextView postContentPreview, TextView postDateTxtPostscreen,
      TextView postMerchnamePostscreen, TextView postReactionsNumberPostscreen,
      TextView postUsrNamePostscreen, ScrollView scrollviewPostDetails,
      LinearLayout topNavBarPostDetails, CircleImageView userPostImgPostscreen,
      LinearLayoutCompat userPostInfoPostscreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBack = goBack;
    this.imageSliderPost = imageSliderPost;
    this.likeLayoutPostscreen = likeLayoutPostscreen;
    this.morePostOptions = morePostOptions;
    this.nameOfPlaceDetailScreen = nameOfPlaceDetailScreen;
    this.postCardImgAndTxtLayoutPostscreen = postCardImgAndTxtLayoutPostscreen;
    this.postCardViewPostscreen = postCardViewPostscreen;
    this.postContentPreview = postContentPreview;
    this.postDateTxtPostscreen = postDateTxtPostscreen;
    this.postMerchnamePostscreen = postMerchnamePostscreen;
    this.postReactionsNumberPostscreen = postReactionsNumberPostscreen;
    this.postUsrNamePostscreen = postUsrNamePostscreen;
    this.scrollviewPostDetails = scrollviewPostDetails;
    this.topNavBarPostDetails = topNavBarPostDetails;
    this.userPostImgPostscreen = userPostImgPostscreen;
    this.userPostInfoPostscreen = userPostInfoPostscreen;
  }

  /**
   * Abstract so the subclass decides whether storing the model also marks the binding dirty.
   */
  public abstract void setPostDetailViewModel(@Nullable PostDetailViewModel postDetailViewModel);

  @Nullable
  public PostDetailViewModel getPostDetailViewModel() {
    return mPostDetailViewModel;
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_post_details under root, attaching it only when attachToRoot is true, and
    // returns the binding made for it.
    return ViewDataBinding.<FragmentPostDetailsBinding>inflateInternal(inflater, R.layout.fragment_post_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a binding for a detached view tree.
    return ViewDataBinding.<FragmentPostDetailsBinding>inflateInternal(inflater, R.layout.fragment_post_details, null, false, component);
  }

  @NonNull
  public static FragmentPostDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_post_details rather than inflating one; the
    // cast narrows the library's ViewDataBinding result.
    return (FragmentPostDetailsBinding)bind(component, view, R.layout.fragment_post_details);
  }
}
