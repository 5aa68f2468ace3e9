/*
 * Connects the post-details layout to its binding. Sixteen view ids map to slots 1 to 16, and
 * mapBindings fills a 17-slot array from the root. The constructor passes the cast slots to the
 * superclass and keeps slot 0 as the root RelativeLayout. The postDetailViewModel variable can be
 * set by id or by its setter but is only stored. With no observed fields and an executeBindings
 * that just clears flags, a rebind pass changes no view.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class FragmentPostDetailsBindingImpl extends FragmentPostDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slot indexes; the largest, 16, is why 17 slots are requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_nav_bar_post_details, 1);
        sViewsWithIds.put(R.id.go_back, 2);
        sViewsWithIds.put(R.id.name_of_place_detail_screen, 3);
        sViewsWithIds.put(R.id.more_post_options, 4);
        sViewsWithIds.put(R.id.scrollview_post_details, 5);
        sViewsWithIds.put(R.id.user_post_img_postscreen, 6);
        sViewsWithIds.put(R.id.user_post_info_postscreen, 7);
        sViewsWithIds.put(R.id.post_usr_name_postscreen, 8);
        sViewsWithIds.put(R.id.post_merchname_postscreen, 9);
        sViewsWithIds.put(R.id.post_card_view_postscreen, 10);
        sViewsWithIds.put(R.id.postCardImgAndTxtLayout_postscreen, 11);
        sViewsWithIds.put(R.id.imageSliderPost, 12);
        sViewsWithIds.put(R.id.post_content_preview, 13);
        sViewsWithIds.put(R.id.like_layout_postscreen, 14);
        sViewsWithIds.put(R.id.post_reactions_number_postscreen, 15);
        sViewsWithIds.put(R.id.post_date_txt_postscreen, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPostDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the superclass parameter order, so each
        // cast must match the slot the table gives that id; for example, the second argument is
        // bindings[12], the slot for R.id.imageSliderPost.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.smarteist.autoimageslider.SliderView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending bits, including the all-ones start value, so
                // hasPendingBindings stays true until the next pass.
                mDirtyFlags = 0x2L;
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
        // Ids other than postDetailViewModel's are rejected with false.
        if (BR.postDetailViewModel == variableId) {
            setPostDetailViewModel((me.besti.bestiapp.ui.fragments.postDetail.PostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostDetailViewModel(@Nullable me.besti.bestiapp.ui.fragments.postDetail.PostDetailViewModel PostDetailViewModel) {
        // Only stores the reference; no dirty bit or rebind follows.
        this.mPostDetailViewModel = PostDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notice can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flags, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
