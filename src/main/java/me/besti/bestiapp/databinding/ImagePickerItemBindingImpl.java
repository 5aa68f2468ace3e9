/*
 * Concrete binding for image_picker_item. The constructor maps the layout's views into a slot
 * array once, hands the two image views to the base class and keeps the root card for itself.
 * Pending work is tracked in one dirty-flag word. No view property is written, so a rebind only
 * clears the flags, and storing a new item schedules nothing.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class ImagePickerItemBindingImpl extends ImagePickerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot; slot 0 is the root, so addedImage lands in bindings[1] and
    // removeImage in bindings[2].
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.addedImage, 1);
    sViewsWithIds.put(R.id.removeImage, 2);
  }

  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  /**
   * Starts at -1, so the binding already counts as pending before the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ImagePickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 sizes the slot array: the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ImagePickerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating last marks the binding dirty only after every field is assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1 or the 0x2 set by invalidateAll, means a
      // rebind is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is accepted; any other id is rejected by returning false.
    if (BR.item == variableId) {
      setItem((me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel Item) {
    this.mItem = Item;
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
      // Clearing to zero is the whole rebind; afterwards hasPendingBindings reports false until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
