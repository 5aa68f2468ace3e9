/*
 * Binds the add-place-name step to a NewMerchantViewModel; the only wiring is a click on
 * nameToDescriptionNextButton, which calls navigateToDescription on the current model. No LiveData
 * is observed. The only flag that changes a view is 0x2 from invalidateAll, and it attaches the
 * click listener once.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddPlaceNameBindingImpl extends AddPlaceNameBinding implements me.besti.bestiapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 2 and 3; slots 0 and 1 are the root and the next button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.besti.bestiapp.R.id.textViewLblPlaceName, 2);
        sViewsWithIds.put(me.besti.bestiapp.R.id.newPlaceNameTextField, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public AddPlaceNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddPlaceNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because nothing in this layout tracks a LiveData.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameToDescriptionNextButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new me.besti.bestiapp.generated.callback.OnClickListener(this, 1);
        // Invalidate through binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the only bit executeBindings checks.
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
        if (me.besti.bestiapp.BR.newMerchantViewModel == variableId) {
            setNewMerchantViewModel((me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewMerchantViewModel(@Nullable me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel NewMerchantViewModel) {
        this.mNewMerchantViewModel = NewMerchantViewModel;
        synchronized(this) {
            // Sets 0x1 and rebinds, but no view depends on this flag: the click callback reads
            // mNewMerchantViewModel only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.besti.bestiapp.BR.newMerchantViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case, so every call returns false and no rebind
        // follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;
        // Example: after setNewMerchantViewModel alone the flags are 0x1, so this test fails and
        // the pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nameToDescriptionNextButton.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // newMerchantViewModel != null
        boolean newMerchantViewModelJavaLangObjectNull = false;
        // newMerchantViewModel
        me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;



        // A single read into a local keeps the check and the call on the same model. sourceId is
        // ignored because this binding has only one callback. With no model set the click does
        // nothing.
        newMerchantViewModelJavaLangObjectNull = (newMerchantViewModel) != (null);
        if (newMerchantViewModelJavaLangObjectNull) {





            newMerchantViewModel.navigateToDescription();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMerchantViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
