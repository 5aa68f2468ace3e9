/*
 * Binds the fragment_profile views to a ProfileViewModel: it locates the views once, keeps a bit
 * set of dirty flags, and copies the user's name, email, post count, reaction count and picture
 * URL into the views. Setting pvm, or a change in the observed pvm.user LiveData, sets a flag and
 * asks for a rebind. executeBindings then takes and clears the flags under the object lock and
 * writes only the views those flags cover. Clicks on the sign-out and update-profile buttons go
 * through two OnClickListener instances, tagged 2 and 1, which call back into
 * _internalCallbackOnClick. The meaning of each flag bit is listed at the end of the class.
 */
package me.besti.bestiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;
import me.besti.bestiapp.generated.callback.OnClickListener;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 8 to 17 are views that
     * only have ids, while slots 0 to 7 hold the views the constructor later untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes the private constructor reads, e.g.
        // R.id.etDeleteAccountBtn goes to slot 17, which the constructor casts to Button for
        // etDeleteAccountBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profImgContainer, 8);
        sViewsWithIds.put(R.id.selectPhoto, 9);
        sViewsWithIds.put(R.id.fabCamera, 10);
        sViewsWithIds.put(R.id.fabGallery, 11);
        sViewsWithIds.put(R.id.payment_desc1, 12);
        sViewsWithIds.put(R.id.payment_desc, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.etFullName, 15);
        sViewsWithIds.put(R.id.etPhoneNumber, 16);
        sViewsWithIds.put(R.id.etDeleteAccountBtn, 17);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Carries source id 1 and is set on etUpdPrfBtn; mCallback2 carries id 2 and is set on
     * etSignOut.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's view tree into an array of 18 slots, one more than the highest
     * index 17 used by the constructor.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only pvm.user, which executeBindings registers
        // as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the layout markers mapBindings used to find these views,
        // leaving the tag slot free.
        this.etSignOut.setTag(null);
        this.etUpdPrfBtn.setTag(null);
        this.fullnameField.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.postLabel.setTag(null);
        this.profileImage.setTag(null);
        this.reactionLabel.setTag(null);
        this.usernameField.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can find the binding
        // from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x8, so the first executeBindings both attaches the click listeners and fills
        // every user-derived view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 rather than OR-ing it in; 0x8 lies inside mask 0xb, so the
     * cleared pvm and pvm.user bits are still covered by the full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, i.e. until executeBindings has consumed the pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The variable ids of pvm and appModel select their setters. Any other id returns false, so
     * the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pvm == variableId) {
            setPvm((me.besti.bestiapp.ui.fragments.profile.ProfileViewModel) variable);
        }
        else if (BR.appModel == variableId) {
            setAppModel((me.besti.bestiapp.ui.host.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x2 is part of mask 0xb, so the next executeBindings re-reads pvm.user from the new
     * model and moves the LiveData registration to it.
     */
    public void setPvm(@Nullable me.besti.bestiapp.ui.fragments.profile.ProfileViewModel Pvm) {
        this.mPvm = Pvm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the bindable pvm property.
        notifyPropertyChanged(BR.pvm);
        super.requestRebind();
    }
    /**
     * Only stores the value for getAppModel; no dirty flag is set and no rebind is requested.
     */
    public void setAppModel(@Nullable me.besti.bestiapp.ui.host.AppViewModel AppModel) {
        this.mAppModel = AppModel;
    }

    /**
     * localFieldId 0 is the slot that executeBindings gives pvm.user through
     * updateLiveDataRegistration; any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePvmUser((androidx.lifecycle.MutableLiveData<me.besti.bestiapp.model.UserModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePvmUser(androidx.lifecycle.MutableLiveData<me.besti.bestiapp.model.UserModel> PvmUser, int fieldId) {
        // Only fieldId BR._all, a whole-value change, marks the user dirty. Returning true asks
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind and writes only the views whose flags are set. Example: with a user
     * named Ana whose numberPosts is null, the local flags gain 0x80 and 0x400, so fullnameField
     * shows Ana and postLabel is cleared to an empty string.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one synchronized block means a change arriving during
        // this pass sets fresh bits and is picked up by a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pvmUserNumberReactionsString = null;
        java.lang.String pvmUserNameString = null;
        me.besti.bestiapp.ui.fragments.profile.ProfileViewModel pvm = mPvm;
        java.lang.String pvmUserNumberPostsString = null;
        java.lang.String profilePictureUserProfileUrl = null;
        me.besti.bestiapp.model.UserModel pvmUserValue = null;
        int pvmUserNameResolutionVal = 0;
        java.lang.String pvmUserEmailString = null;
        java.lang.Integer pvmUserNumberPosts = null;
        java.lang.Integer pvmUserNumberReactions = null;
        java.lang.String pvmUserName = null;
        java.util.Map<java.lang.String,java.lang.String> pvmUserProfilePictureURL = null;
        int pvmUserNumberPostsResolutionVal = 0;
        int pvmUserNumberReactionsResolutionVal = 0;
        java.lang.String pvmUserEmail = null;
        androidx.lifecycle.MutableLiveData<me.besti.bestiapp.model.UserModel> pvmUser = null;
        int pvmUserEmailResolutionVal = 0;
        java.lang.String pvmUserNumberReactionsStringProfProfileFragmentJavaLangStringEmpty = null;
        java.lang.String pvmUserNumberPostsStringProfProfileFragmentJavaLangStringEmpty = null;
        java.lang.String pvmUserEmailStringProfProfileFragmentJavaLangStringEmpty = null;
        java.lang.String pvmUserNameStringProfProfileFragmentJavaLangStringEmpty = null;

        // Mask 0xb covers a pvm.user change, a new pvm and the initial bind; any of them re-reads
        // the whole user chain.
        if ((dirtyFlags & 0xbL) != 0) {


                if (pvm != null) {
                    // read pvm.user
                    pvmUser = pvm.getUser();
                }
            // Called even when pvmUser is null, so the observer for local field 0 always follows
            // the current pvm: a new LiveData replaces the old registration and null removes it.
            updateLiveDataRegistration(0, pvmUser);


                // The LiveData may hold no value yet; every user field then stays null and each
                // text below becomes empty.
                if (pvmUser != null) {
                    // read pvm.user.getValue()
                    pvmUserValue = pvmUser.getValue();
                }


                if (pvmUserValue != null) {
                    // read pvm.user.getValue().numberReactions
                    pvmUserNumberReactions = pvmUserValue.getNumberReactions();
                    // read pvm.user.getValue().name
                    pvmUserName = pvmUserValue.getName();
                    // read pvm.user.getValue().profilePictureURL
                    pvmUserProfilePictureURL = pvmUserValue.getProfilePictureURL();
                    // read pvm.user.getValue().numberPosts
                    pvmUserNumberPosts = pvmUserValue.getNumberPosts();
                    // read pvm.user.getValue().email
                    pvmUserEmail = pvmUserValue.getEmail();
                }


                // Each ResolutionVal records whether its field is non-null and picks which of a
                // pair of branch flags is added below.
                if (pvmUserNumberReactions != null) {
                    // read pvm.user.getValue().numberReactions != null
                    pvmUserNumberReactionsResolutionVal = 1;
                }
                else {
                    // read pvm.user.getValue().numberReactions != null
                    pvmUserNumberReactionsResolutionVal = 0;
                }
                if (pvmUserName != null) {
                    // read pvm.user.getValue().name != null
                    pvmUserNameResolutionVal = 1;
                }
                else {
                    // read pvm.user.getValue().name != null
                    pvmUserNameResolutionVal = 0;
                }
                if (pvmUserNumberPosts != null) {
                    // read pvm.user.getValue().numberPosts != null
                    pvmUserNumberPostsResolutionVal = 1;
                }
                else {
                    // read pvm.user.getValue().numberPosts != null
                    pvmUserNumberPostsResolutionVal = 0;
                }
                if (pvmUserEmail != null) {
                    // read pvm.user.getValue().email != null
                    pvmUserEmailResolutionVal = 1;
                }
                else {
                    // read pvm.user.getValue().email != null
                    pvmUserEmailResolutionVal = 0;
                }
            // These bits go only into the local copy: a non-null numberReactions adds 0x200 so its
            // String conversion runs, while null adds 0x100 and the text falls back to an empty
            // string.
            if((dirtyFlags & 0xbL) != 0) {
                if(pvmUserNumberReactionsResolutionVal != 0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(pvmUserNameResolutionVal != 0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(pvmUserNumberPostsResolutionVal != 0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(pvmUserEmailResolutionVal != 0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // The image URL is the "url" entry of the profilePictureURL map; a missing map or
                // key leaves it null, and it is still passed to setImage.
                if (pvmUserProfilePictureURL != null) {
                    // read pvm.user.getValue().profilePictureURL.get("url")
                    profilePictureUserProfileUrl = pvmUserProfilePictureURL.get("url");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // valueOf runs only on the non-null branch, so the literal text null never reaches the
            // view.
            pvmUserNameString = java.lang.String.valueOf(pvmUserName);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // safeUnbox turns the Integer into an int before conversion, e.g. 12 posts become the
            // text 12.
            pvmUserNumberPostsString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(pvmUserNumberPosts));
        }
        if ((dirtyFlags & 0x200L) != 0) {

            pvmUserNumberReactionsString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(pvmUserNumberReactions));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            pvmUserEmailString = java.lang.String.valueOf(pvmUserEmail);
        }
        // Each text takes its converted string or an empty string by the same null test, so a null
        // field clears the view rather than leaving the previous text.
        if ((dirtyFlags & 0xbL) != 0) {

            pvmUserNumberReactionsStringProfProfileFragmentJavaLangStringEmpty = ((pvmUserNumberReactionsResolutionVal != 0) ? pvmUserNumberReactionsString : "");
            pvmUserNumberPostsStringProfProfileFragmentJavaLangStringEmpty = ((pvmUserNumberPostsResolutionVal != 0) ? pvmUserNumberPostsString : "");
            pvmUserEmailStringProfProfileFragmentJavaLangStringEmpty = ((pvmUserEmailResolutionVal != 0) ? pvmUserEmailString : "");
            pvmUserNameStringProfProfileFragmentJavaLangStringEmpty = ((pvmUserNameResolutionVal != 0) ? pvmUserNameString : "");
        }
        // Listeners are attached only on the initial bind; they read mPvm when clicked, so a later
        // setPvm does not need to reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.etSignOut.setOnClickListener(mCallback2);
            this.etUpdPrfBtn.setOnClickListener(mCallback1);
        }
        // The five user views are rewritten together on any 0xb change.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullnameField, pvmUserNameStringProfProfileFragmentJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postLabel, pvmUserNumberPostsStringProfProfileFragmentJavaLangStringEmpty);
            me.besti.bestiapp.adapter.BindingAdapterKt.setImage(this.profileImage, profilePictureUserProfileUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reactionLabel, pvmUserNumberReactionsStringProfProfileFragmentJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameField, pvmUserEmailStringProfProfileFragmentJavaLangStringEmpty);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // pvm.user
        androidx.lifecycle.MutableLiveData<me.besti.bestiapp.model.UserModel> pvmUser = null;
        // pvm != null
        boolean pvmJavaLangObjectNull = false;
        // pvm.user != null
        boolean pvmUserJavaLangObjectNull = false;
        // pvm
        me.besti.bestiapp.ui.fragments.profile.ProfileViewModel pvm = mPvm;
        // pvm.user.value
        me.besti.bestiapp.model.UserModel pvmUserValue = null;



        // sourceId is the id given when the listener was built: 2 comes from etSignOut and 1 from
        // etUpdPrfBtn.
        switch(sourceId) {
            case 2: {
                // pvm
                pvm = mPvm;
                // pvm != null
                pvmJavaLangObjectNull = (pvm) != (null);
                // A null pvm makes the sign-out click do nothing.
                if (pvmJavaLangObjectNull) {




                    pvm.signOut();
                }
                break;
            }
            case 1: {
                // pvm
                pvm = mPvm;
                // pvm != null
                pvmJavaLangObjectNull = (pvm) != (null);
                if (pvmJavaLangObjectNull) {


                    // pvm.user
                    pvmUser = pvm.getUser();
                    // pvm.user != null
                    pvmUserJavaLangObjectNull = (pvmUser) != (null);
                    // A null pvm or null user LiveData makes the update click do nothing; a null
                    // user value is still passed to updateUser.
                    if (pvmUserJavaLangObjectNull) {


                        // pvm.user.value
                        pvmUserValue = pvmUser.getValue();

                        pvm.updateUser(pvmUserValue);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pvm.user
        flag 1 (0x2L): pvm
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): pvm.user.value.email == null
        flag 5 (0x20L): pvm.user.value.email != null
        flag 6 (0x40L): pvm.user.value.name == null
        flag 7 (0x80L): pvm.user.value.name != null
        flag 8 (0x100L): pvm.user.value.numberReactions == null
        flag 9 (0x200L): pvm.user.value.numberReactions != null
        flag 10 (0x400L): pvm.user.value.numberPosts == null
        flag 11 (0x800L): pvm.user.value.numberPosts != null
    flag mapping end*/
}
