/*
 * Concrete binding for post_recycleritem. mapBindings collects the layout's views into a
 * fourteen-slot array, the constructor passes them to the base class, and a single dirty-flag word
 * tracks whether a rebind is pending. With no variables or observed fields, executeBindings only
 * clears that word.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.R;

public class PostRecycleritemBindingImpl extends PostRecycleritemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root takes slot 0, so these thirteen ids fill slots 1 to 13; for example, bestiLikeIcon
    // is put at 11 and reaches the base class as bindings[11].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.postProfileLayout, 1);
    sViewsWithIds.put(R.id.user_post_img, 2);
    sViewsWithIds.put(R.id.user_post_info, 3);
    sViewsWithIds.put(R.id.post_usr_name, 4);
    sViewsWithIds.put(R.id.post_merchname, 5);
    sViewsWithIds.put(R.id.post_options_btn, 6);
    sViewsWithIds.put(R.id.back_post_img, 7);
    sViewsWithIds.put(R.id.imageSliderPost, 8);
    sViewsWithIds.put(R.id.post_content_preview, 9);
    sViewsWithIds.put(R.id.like_layout, 10);
    sViewsWithIds.put(R.id.bestiLikeIcon, 11);
    sViewsWithIds.put(R.id.post_reactions_number, 12);
    sViewsWithIds.put(R.id.post_date_txt, 13);
  }

  /**
   * Starts at -1, so the binding is already pending before invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public PostRecycleritemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private PostRecycleritemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base class's field order, which differs from slot order; the root
    // CardView in slot 0 is passed as postCardView rather than kept in a separate field here.
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (com.smarteist.autoimageslider.SliderView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        );
    // The tag is cleared through postCardView because that field holds the root.
    this.postCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Every id is reported as set, although nothing is stored.
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
