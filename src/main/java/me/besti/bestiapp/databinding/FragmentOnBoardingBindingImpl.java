/*
 * Drives the onboarding screen's continue button from its OnBoardingViewModel. Setting the model,
 * or a change in its buttonVisiability LiveData, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits, re-reads the LiveData, re-registers it as
 * observed field 0, and passes the unboxed value to hideIfFalse. Clicks go through mCallback9 to
 * _internalCallbackOnClick, which calls navigateToAuth on whatever model is set at that moment.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class FragmentOnBoardingBindingImpl extends FragmentOnBoardingBinding implements me.besti.bestiapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only indicator and viewPager2 have id entries. btnContinue fills slot 1 without one
        // because it is a view the layout binds expressions to, so mapBindings finds it by its
        // binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.viewPager2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback9;

    public FragmentOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used for the buttonVisiability LiveData as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new me.besti.bestiapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit, so the next pass both refreshes visibility and
                // attaches the click listener.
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
        if (BR.onBoardingViewModel == variableId) {
            setOnBoardingViewModel((me.besti.bestiapp.ui.fragments.onBoarding.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBoardingViewModel(@Nullable me.besti.bestiapp.ui.fragments.onBoarding.OnBoardingViewModel OnBoardingViewModel) {
        this.mOnBoardingViewModel = OnBoardingViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the model's LiveData even if the LiveData itself
            // never fires.
            mDirtyFlags |= 0x2L;
        }
        // The same variable id handled in setVariable.
        notifyPropertyChanged(BR.onBoardingViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnBoardingViewModelButtonVisiability((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnBoardingViewModelButtonVisiability(androidx.lifecycle.LiveData<java.lang.Boolean> OnBoardingViewModelButtonVisiability, int fieldId) {
        // Field id BR._all means the LiveData value changed; other ids are ignored and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // pass sets fresh bits and a further rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> onBoardingViewModelButtonVisiability = null;
        boolean onBoardingViewModelButtonVisiabilityAndroidxDatabindingViewDataBindingSafeUnboxOnBoardingViewModelButtonVisiabilityGetValue = false;
        me.besti.bestiapp.ui.fragments.onBoarding.OnBoardingViewModel onBoardingViewModel = mOnBoardingViewModel;
        Boolean onBoardingViewModelButtonVisiabilityGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (onBoardingViewModel != null) {
                    // read onBoardingViewModel.buttonVisiability
                    onBoardingViewModelButtonVisiability = onBoardingViewModel.getButtonVisiability();
                }
                // Runs even when the LiveData is null, which drops any earlier observation. A
                // non-null one only delivers later changes if the binding has a lifecycle owner.
                updateLiveDataRegistration(0, onBoardingViewModelButtonVisiability);


                if (onBoardingViewModelButtonVisiability != null) {
                    // read onBoardingViewModel.buttonVisiability.getValue()
                    onBoardingViewModelButtonVisiabilityGetValue = onBoardingViewModelButtonVisiability.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(onBoardingViewModel.buttonVisiability.getValue())
                onBoardingViewModelButtonVisiabilityAndroidxDatabindingViewDataBindingSafeUnboxOnBoardingViewModelButtonVisiabilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(onBoardingViewModelButtonVisiabilityGetValue);
        }
        // The value was unboxed above with safeUnbox, which maps null to false. So no model, no
        // LiveData or an unset value all pass false to hideIfFalse, while Boolean.TRUE passes
        // true.
        if ((dirtyFlags & 0x7L) != 0) {

            me.besti.bestiapp.adapter.BindingAdapterKt.hideIfFalse(this.btnContinue, onBoardingViewModelButtonVisiabilityAndroidxDatabindingViewDataBindingSafeUnboxOnBoardingViewModelButtonVisiabilityGetValue);
        }
        // Only the initial pass attaches the listener. Because mCallback9 reads the model at click
        // time, replacing the model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked since mCallback9 is the only callback; with no model set the
        // click does nothing.
        me.besti.bestiapp.ui.fragments.onBoarding.OnBoardingViewModel onBoardingViewModel = mOnBoardingViewModel;
        if (onBoardingViewModel != null) {
            onBoardingViewModel.navigateToAuth();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBoardingViewModel.buttonVisiability
        flag 1 (0x2L): onBoardingViewModel
        flag 2 (0x4L): initial bind
    flag mapping end*/
}
