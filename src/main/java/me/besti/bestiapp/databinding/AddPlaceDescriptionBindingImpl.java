/*
 * Concrete binding for add_place_description that wires the next button's click to the view model.
 * The constructor maps the views, creates one click listener that calls back into this binding,
 * and invalidates everything. The first executeBindings afterwards attaches that listener. Each
 * click reads whatever model is current and calls its navigateToCategories, so replacing the model
 * never requires reattaching the listener. setNewMerchantViewModel raises flag 0 and requests a
 * rebind, but executeBindings acts only on flag 1.
 */
package me.besti.bestiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class AddPlaceDescriptionBindingImpl extends AddPlaceDescriptionBinding implements me.besti.bestiapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The button has no entry here: mapBindings finds it by its binding tag and puts it in
        // slot 1. With the root in slot 0, the array size below is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewLblDesc, 2);
        sViewsWithIds.put(R.id.newPlaceDescriptionTextField, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public AddPlaceDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddPlaceDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the binding tag that mapBindings used to locate the button.
        this.descriptionToCategoryNextButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new me.besti.bestiapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidate bit that makes executeBindings attach the click
                // listener.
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
        if (BR.newMerchantViewModel == variableId) {
            setNewMerchantViewModel((me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewMerchantViewModel(@Nullable me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel NewMerchantViewModel) {
        this.mNewMerchantViewModel = NewMerchantViewModel;
        synchronized(this) {
            // Or-ing keeps a pending full invalidate. For example, flags of 0x2L become 0x3L, and
            // the next executeBindings still attaches the listener.
            mDirtyFlags |= 0x1L;
        }
        // The same variable id that setVariable checks for.
        notifyPropertyChanged(BR.newMerchantViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during the rest of
            // this method sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;
        // Only a full invalidate sets the listener. After the constructor the flags are 0x2L, so
        // the listener is attached. A later model change leaves only 0x1L, which this test skips.
        if ((dirtyFlags & 0x2L) != 0) {
            this.descriptionToCategoryNextButton.setOnClickListener(mCallback13);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean newMerchantViewModelJavaLangObjectNull = false;
        me.besti.bestiapp.ui.fragments.addUserContent.NewMerchantViewModel newMerchantViewModel = mNewMerchantViewModel;

        // With no model set, a click does nothing instead of throwing.
        newMerchantViewModelJavaLangObjectNull = (newMerchantViewModel) != (null);
        if (newMerchantViewModelJavaLangObjectNull) {
            newMerchantViewModel.navigateToCategories();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMerchantViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
