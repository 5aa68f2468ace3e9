/*
 * Connects the merchant-details layout to its binding. A static table gives each of 26 view ids a
 * slot from 1 to 26, and mapBindings fills a 27-slot array from the inflated root. The private
 * constructor then hands those slots, cast to their widget types, to the superclass, and keeps
 * slot 0 as the root RelativeLayout. The appModel and merchantDetailViewModel variables can be set
 * by id or directly but are only stored. No field is observed and executeBindings writes nothing
 * to any view, so a rebind pass just clears the dirty flags.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class FragmentMerchantDetailsBindingImpl extends FragmentMerchantDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_nav_bar_details, 1);
        sViewsWithIds.put(R.id.go_back, 2);
        sViewsWithIds.put(R.id.name_of_place_detail_screen, 3);
        sViewsWithIds.put(R.id.more_post_options, 4);
        sViewsWithIds.put(R.id.scrollview_details, 5);
        sViewsWithIds.put(R.id.restaurant_img_main, 6);
        sViewsWithIds.put(R.id.imageSlider, 7);
        sViewsWithIds.put(R.id.catTextView85694, 8);
        sViewsWithIds.put(R.id.detailsCatsChipGroup, 9);
        sViewsWithIds.put(R.id.detailsFoodChipGroup, 10);
        sViewsWithIds.put(R.id.detaisDescLbl, 11);
        sViewsWithIds.put(R.id.description_detail_txt, 12);
        sViewsWithIds.put(R.id.merchantGeneralShareButton, 13);
        sViewsWithIds.put(R.id.facebook_share_button, 14);
        sViewsWithIds.put(R.id.merchant_details_new_post, 15);
        sViewsWithIds.put(R.id.addPostTextView, 16);
        sViewsWithIds.put(R.id.postAddImgBtn, 17);
        sViewsWithIds.put(R.id.fabCameraNewPost, 18);
        sViewsWithIds.put(R.id.fabGalleryNewPost, 19);
        sViewsWithIds.put(R.id.addedImgRecyclerPost, 20);
        sViewsWithIds.put(R.id.filledTextFieldNewPost, 21);
        sViewsWithIds.put(R.id.instaPostShareCheckbox, 22);
        sViewsWithIds.put(R.id.newPostSbmtBtn, 23);
        sViewsWithIds.put(R.id.progressBarNewPost, 24);
        sViewsWithIds.put(R.id.allPostsForMerLbl, 25);
        sViewsWithIds.put(R.id.merchant_post_recycler, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMerchantDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot in sViewsWithIds, which is 26; a smaller count
        // would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is bindings[16], the slot the table gives R.id.addPostTextView. The 0 says this binding
        // observes no fields. Changing a slot in the table without changing the matching cast here
        // hands the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.chip.ChipGroup) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (FloatingActionButton) bindings[18]
            , (FloatingActionButton) bindings[19]
            , (com.facebook.share.widget.ShareButton) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.ImageButton) bindings[2]
            , (com.smarteist.autoimageslider.SliderView) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (FloatingActionButton) bindings[17]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 has no table entry; mapBindings places the root view there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x4 replaces whatever was pending, including the
                // all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Any id other than appModel's and merchantDetailViewModel's returns false so the caller
        // knows it was not accepted.
        if (BR.appModel == variableId) {
            setAppModel((me.besti.bestiapp.ui.host.AppViewModel) variable);
        }
        else if (BR.merchantDetailViewModel == variableId) {
            setMerchantDetailViewModel((me.besti.bestiapp.ui.fragments.merchantDetail.MerchantDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppModel(@Nullable me.besti.bestiapp.ui.host.AppViewModel AppModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mAppModel = AppModel;
    }
    @Override
    public void setMerchantDetailViewModel(@Nullable me.besti.bestiapp.ui.fragments.merchantDetail.MerchantDetailViewModel MerchantDetailViewModel) {
        this.mMerchantDetailViewModel = MerchantDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because this binding registers no observable fields, so no
        // change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
