/*
 * Binds the add-place images layout to a NewMerchantViewModel: the model's displaySpinner LiveData
 * sets the progress bar's visibility, and a click on placeSubmitImgBtn calls navigateToLanding.
 * State changes only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and updates just the views whose mask matches. The click listener routes back
 * through _internalCallbackOnClick, which reads the current model at click time, so it keeps
 * working after setNewMerchantViewModel swaps the model.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddPlaceImagesBindingImpl extends AddPlaceImagesBinding implements me.besti.bestiapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 5 of the bindings array for views that are looked up by id;
     * slots 0 to 2 hold the root, the submit button and the progress bar, which carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.besti.bestiapp.R.id.textViewLblCatName, 3);
        sViewsWithIds.put(me.besti.bestiapp.R.id.addedImgRecycler, 4);
        sViewsWithIds.put(me.besti.bestiapp.R.id.selectPhotoMr, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AddPlaceImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one per view the binding keeps; the private constructor then
        // picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddPlaceImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, with displaySpinner as local field 0; the array
        // entries are passed in the base class's parameter order, not in index order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root, the button and the progress bar have their tags cleared after mapping; the
        // other views are left as they are.
        this.mboundView0.setTag(null);
        this.placeSubmitImgBtn.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new me.besti.bestiapp.generated.callback.OnClickListener(this, 1);
        // Invalidate through binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 0x4 on its own lies inside every mask
                // executeBindings checks, so one full pass rereads the spinner value and
                // reattaches the click listener.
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
        // Any id other than newMerchantViewModel's is reported as not set so callers can try
        // another binding.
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
            // Flag 0x2 falls in the 0x7 mask, so the next pass rereads displaySpinner from the new
            // model and moves the LiveData observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(me.besti.bestiapp.BR.newMerchantViewModel);
        super.requestRebind();
    }

    /**
     * Called for observed fields; local field 0 is displaySpinner, and a true result asks for a
     * rebind. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewMerchantViewModelDisplaySpinner((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewMerchantViewModelDisplaySpinner(androidx.lifecycle.MutableLiveData<java.lang.Integer> NewMerchantViewModelDisplaySpinner, int fieldId) {
        // A fieldId of BR._all means the whole LiveData value changed; any other field change is
        // ignored.
        if (fieldId == me.besti.bestiapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that arrives mid-pass sets bits for the next
        // pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer newMerchantViewModelDisplaySpinnerGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelDisplaySpinnerGetValue = 0;
        me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> newMerchantViewModelDisplaySpinner = null;

        // Example: a displaySpinner change alone gives 0x1, which passes this mask and the
        // visibility update but not the 0x4 listener step.
        if ((dirtyFlags & 0x7L) != 0) {



                if (newMerchantViewModel != null) {
                    // read newMerchantViewModel.displaySpinner
                    newMerchantViewModelDisplaySpinner = newMerchantViewModel.getDisplaySpinner();
                }
                // Observes the current displaySpinner as local field 0 in place of any earlier
                // LiveData; with a null model it passes null, so nothing is observed.
                updateLiveDataRegistration(0, newMerchantViewModelDisplaySpinner);


                if (newMerchantViewModelDisplaySpinner != null) {
                    // read newMerchantViewModel.displaySpinner.getValue()
                    newMerchantViewModelDisplaySpinnerGetValue = newMerchantViewModelDisplaySpinner.getValue();
                }


                // read safeUnbox(newMerchantViewModel.displaySpinner.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelDisplaySpinnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMerchantViewModelDisplaySpinnerGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.placeSubmitImgBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The Integer is used directly as a View visibility constant; a null model or a null
            // value unboxes to 0, which is View.VISIBLE.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelDisplaySpinnerGetValue);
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



        // The field is read once into a local, so the null check and the call use the same model.
        // With no model set the click does nothing, and sourceId is not consulted.
        newMerchantViewModelJavaLangObjectNull = (newMerchantViewModel) != (null);
        if (newMerchantViewModelJavaLangObjectNull) {





            newMerchantViewModel.navigateToLanding();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMerchantViewModel.displaySpinner
        flag 1 (0x2L): newMerchantViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
