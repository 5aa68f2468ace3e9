/*
 * Gives typed access to the fourteen views of the post_recycleritem layout. Among them are a
 * CardView root, a profile area with a CircleImageView and text views, a SliderView, a like row
 * with a reaction count, and a date text view. Instances come from inflate, which builds the tree,
 * or from bind, which wraps a view already inflated from the layout. Either way the library
 * constructs the concrete subclass, which supplies every view to this constructor. The view fields
 * are final and fixed for the life of the binding.
 */
package me.besti.bestiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import me.besti.bestiapp.R;

public abstract class PostRecycleritemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backPostImg;

  @NonNull
  public final ImageView bestiLikeIcon;

  @NonNull
  public final SliderView imageSliderPost;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  /**
   * Unlike the other fields, this one comes from slot 0 of the mapped views, the layout root, so
   * it is the same view that getRoot returns.
   */
  @NonNull
  public final CardView postCardView;

  @NonNull
  public final TextView postContentPreview;

  @NonNull
  public final TextView postDateTxt;

  @NonNull
  public final TextView postMerchname;

  @NonNull
  public final ImageView postOptionsBtn;

  @NonNull
  public final ConstraintLayout postProfileLayout;

  @NonNull
  public final TextView postReactionsNumber;

  @NonNull
  public final TextView postUsrName;

  @NonNull
  public final CircleImageView userPostImg;

  @NonNull
  public final LinearLayoutCompat userPostInfo;

  protected PostRecycleritemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView backPostImg, ImageView bestiLikeIcon, SliderView imageSliderPost,
      LinearLayoutCompat likeLayout, CardView postCardView, TextView postContentPreview,
      TextView postDateTxt, TextView postMerchname, ImageView postOptionsBtn,
      ConstraintLayout postProfileLayout, TextView postReactionsNumber, TextView postUsrName,
      CircleImageView userPostImg, LinearLayoutCompat userPostInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPostImg = backPostImg;
    this.bestiLikeIcon = bestiLikeIcon;
    this.imageSliderPost = imageSliderPost;
    this.likeLayout = likeLayout;
    this.postCardView = postCardView;
    this.postContentPreview = postContentPreview;
    this.postDateTxt = postDateTxt;
    this.postMerchname = postMerchname;
    this.postOptionsBtn = postOptionsBtn;
    this.postProfileLayout = postProfileLayout;
    this.postReactionsNumber = postReactionsNumber;
    this.postUsrName = postUsrName;
    this.userPostImg = userPostImg;
    this.userPostInfo = userPostInfo;
  }

  @NonNull
  public static PostRecycleritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot true the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostRecycleritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostRecycleritemBinding>inflateInternal(inflater, R.layout.post_recycleritem, root, attachToRoot, component);
  }

  @NonNull
  public static PostRecycleritemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostRecycleritemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<PostRecycleritemBinding>inflateInternal(inflater, R.layout.post_recycleritem, null, false, component);
  }

  public static PostRecycleritemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostRecycleritemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the post_recycleritem layout id, and the result is cast to this
    // type.
    return (PostRecycleritemBinding)bind(component, view, R.layout.post_recycleritem);
  }
}
