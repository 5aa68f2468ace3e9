/*
 * Binds the place-location form to a NewMerchantViewModel. Two LiveData values are observed:
 * displaySpinner sets the progress bar's visibility, and useStreetButtonEnabled sets whether
 * submitWithAddressBtn is enabled. Clicks on submitWithAddressBtn call getCoordinatesFromAddress,
 * and clicks on the id-less button in slot 2 call getAddressFromGpsCoordinates. Both clicks are
 * routed through _internalCallbackOnClick by source id. Changes set bits in mDirtyFlags and
 * request a rebind; executeBindings consumes the bits and touches only the views whose mask
 * matches.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddPlaceLocationBindingImpl extends AddPlaceLocationBinding implements me.besti.bestiapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 4 to 10 for views without bindings; slots 0 to 3 are the root ScrollView,
     * submitWithAddressBtn, the id-less button and the progress bar.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.besti.bestiapp.R.id.textViewLblPlaceLocation, 4);
        sViewsWithIds.put(me.besti.bestiapp.R.id.textView245, 5);
        sViewsWithIds.put(me.besti.bestiapp.R.id.etStreetName, 6);
        sViewsWithIds.put(me.besti.bestiapp.R.id.etCityName, 7);
        sViewsWithIds.put(me.besti.bestiapp.R.id.etZIP, 8);
        sViewsWithIds.put(me.besti.bestiapp.R.id.autocomplete_fragment, 9);
        sViewsWithIds.put(me.besti.bestiapp.R.id.textView246, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * A button that has bindings but no public field; its clicks go to source id 2.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Carries source id 2 for mboundView2; mCallback10 carries source id 1 for
     * submitWithAddressBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public AddPlaceLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, one for each view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddPlaceLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: local field 0 is displaySpinner and local field 1 is
        // useStreetButtonEnabled.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        // Only the views that carry bindings have their tags cleared.
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.submitWithAddressBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new me.besti.bestiapp.generated.callback.OnClickListener(this, 1);
        mCallback11 = new me.besti.bestiapp.generated.callback.OnClickListener(this, 2);
        // Invalidate through binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which lies in both the 0xd and 0xe masks, so a full pass rereads
                // both LiveData values and also attaches the click listeners.
                mDirtyFlags = 0x8L;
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
            // 0x4 lies in both 0xd and 0xe, so a new model moves both LiveData registrations to
            // the new model's instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(me.besti.bestiapp.BR.newMerchantViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id to the matching change handler; an unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNewMerchantViewModelDisplaySpinner((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeNewMerchantViewModelUseStreetButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewMerchantViewModelDisplaySpinner(androidx.lifecycle.MutableLiveData<java.lang.Integer> NewMerchantViewModelDisplaySpinner, int fieldId) {
        if (fieldId == me.besti.bestiapp.BR._all) {
            synchronized(this) {
                    // Flag 0x1 belongs to mask 0xd, the progress bar step.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewMerchantViewModelUseStreetButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> NewMerchantViewModelUseStreetButtonEnabled, int fieldId) {
        // Only whole-value changes (fieldId BR._all) mark the button-enabled flag dirty.
        if (fieldId == me.besti.bestiapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set while this pass runs wait for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer newMerchantViewModelDisplaySpinnerGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelDisplaySpinnerGetValue = 0;
        me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> newMerchantViewModelDisplaySpinner = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> newMerchantViewModelUseStreetButtonEnabled = null;
        java.lang.Boolean newMerchantViewModelUseStreetButtonEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelUseStreetButtonEnabledGetValue = false;

        // Mask 0xd covers displaySpinner, the model and a full invalidate, and mask 0xe covers
        // useStreetButtonEnabled, the model and a full invalidate. Example: a button-enabled
        // change alone gives 0x2. Then 0x2 & 0xd is 0, so the spinner is left alone, while 0x2 &
        // 0xe is 2, so the button is updated.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (newMerchantViewModel != null) {
                        // read newMerchantViewModel.displaySpinner
                        newMerchantViewModelDisplaySpinner = newMerchantViewModel.getDisplaySpinner();
                    }
                    // LiveData is observed through the binding only when it has a lifecycle owner;
                    // a null model registers null, so nothing is watched in this slot.
                    updateLiveDataRegistration(0, newMerchantViewModelDisplaySpinner);


                    if (newMerchantViewModelDisplaySpinner != null) {
                        // read newMerchantViewModel.displaySpinner.getValue()
                        newMerchantViewModelDisplaySpinnerGetValue = newMerchantViewModelDisplaySpinner.getValue();
                    }


                    // read safeUnbox(newMerchantViewModel.displaySpinner.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelDisplaySpinnerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMerchantViewModelDisplaySpinnerGetValue);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (newMerchantViewModel != null) {
                        // read newMerchantViewModel.useStreetButtonEnabled
                        newMerchantViewModelUseStreetButtonEnabled = newMerchantViewModel.getUseStreetButtonEnabled();
                    }
                    // Registered as local field 1, which matches case 1 in onFieldChange.
                    updateLiveDataRegistration(1, newMerchantViewModelUseStreetButtonEnabled);


                    if (newMerchantViewModelUseStreetButtonEnabled != null) {
                        // read newMerchantViewModel.useStreetButtonEnabled.getValue()
                        newMerchantViewModelUseStreetButtonEnabledGetValue = newMerchantViewModelUseStreetButtonEnabled.getValue();
                    }


                    // read safeUnbox(newMerchantViewModel.useStreetButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelUseStreetButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(newMerchantViewModelUseStreetButtonEnabledGetValue);
            }
        }
        // Listeners are attached only on a full invalidate. They need no rewiring when the model
        // changes, because the callbacks read the model when a click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback11);
            this.submitWithAddressBtn.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or a null value gives 0, View.VISIBLE, so the spinner shows until the
            // model supplies a value.
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelDisplaySpinnerGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or a null Boolean unboxes to false, which leaves the button disabled.
            this.submitWithAddressBtn.setEnabled(((androidxDatabindingViewDataBindingSafeUnboxNewMerchantViewModelUseStreetButtonEnabledGetValue) ? (true) : (false)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener the click came through: 1 for
        // submitWithAddressBtn and 2 for mboundView2. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // newMerchantViewModel != null
                boolean newMerchantViewModelJavaLangObjectNull = false;
                // newMerchantViewModel
                me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;



                // The model is read once into a local, so the check and the call see the same
                // instance; with no model set the click is ignored.
                newMerchantViewModelJavaLangObjectNull = (newMerchantViewModel) != (null);
                if (newMerchantViewModelJavaLangObjectNull) {





                    newMerchantViewModel.getCoordinatesFromAddress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // newMerchantViewModel
                me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;
                // newMerchantViewModel != null
                boolean newMerchantViewModelJavaLangObjectNull = false;



                // Same pattern as case 1, for the GPS lookup.
                newMerchantViewModelJavaLangObjectNull = (newMerchantViewModel) != (null);
                if (newMerchantViewModelJavaLangObjectNull) {





                    newMerchantViewModel.getAddressFromGpsCoordinates();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMerchantViewModel.displaySpinner
        flag 1 (0x2L): newMerchantViewModel.useStreetButtonEnabled
        flag 2 (0x4L): newMerchantViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
