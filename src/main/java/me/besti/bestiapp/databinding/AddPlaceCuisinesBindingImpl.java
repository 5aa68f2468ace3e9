/*
 * Concrete binding for add_place_cuisines. It hands the layout's views to the parent class and
 * keeps a dirty-flag word for pending rebinds. Construction maps the views, tags the root, and
 * requests a full invalidate. Because executeBindings only clears flags and the model setter only
 * stores the model, binding cycles leave every view untouched.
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

public class AddPlaceCuisinesBindingImpl extends AddPlaceCuisinesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the mapBindings result. Slot 0 is the root, so the four
        // ids fill slots 1 to 4 and the array size below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewLblCatName, 1);
        sViewsWithIds.put(R.id.lin_layout_cuisines, 2);
        sViewsWithIds.put(R.id.cuisinesChipGroup, 3);
        sViewsWithIds.put(R.id.cuisinesToNextButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPlaceCuisinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be collected before the superclass constructor runs, so this constructor
        // delegates to a private one that takes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddPlaceCuisinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, slot 4,
        // cuisinesToNextButton, is passed second.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the tag is cleared, setRootTag stores this binding on the root view so the same
        // view maps back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than or-ing, so only the full-invalidate bit stays pending
                // before requestRebind schedules a pass.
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
        // Any id other than newMerchantViewModel yields false. A value that is not a
        // NewMerchantViewModel fails the cast with ClassCastException.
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
        // Stores the model without marking flags or requesting a rebind, since nothing in
        // executeBindings depends on it.
        this.mNewMerchantViewModel = NewMerchantViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is what turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newMerchantViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
