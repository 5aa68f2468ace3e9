/*
 * Concrete binding for add_place_categories. It fills the inherited view fields and tracks pending
 * rebinds in one dirty-flag word. The constructor collects views through mapBindings, tags the
 * root with this binding, and forces a full invalidate. No view here depends on the model:
 * setNewMerchantViewModel only stores it, and executeBindings only clears the flags. A rebind
 * therefore changes no view.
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

public class AddPlaceCategoriesBindingImpl extends AddPlaceCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // the root, so the five ids take slots 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewLblCatName, 1);
        sViewsWithIds.put(R.id.newHashtagTextField, 2);
        sViewsWithIds.put(R.id.lin_layout_cats, 3);
        sViewsWithIds.put(R.id.catsChipGroup, 4);
        sViewsWithIds.put(R.id.categoriesToNextButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddPlaceCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before the views can reach the superclass constructor, which is
        // why construction goes through a second, private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddPlaceCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow sViewsWithIds. For example, slot 5 holds
        // categoriesToNextButton, which is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.chip.ChipGroup) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, then setRootTag marks the root with this binding so that a
        // later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the full-invalidate flag, and replaces any pending bits.
                // requestRebind then schedules executeBindings.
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
        // Returns false for any other id, so generic callers can tell the variable is not part of
        // this layout. A value of the wrong type throws ClassCastException.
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
        // Sets no dirty flag and requests no rebind, which matches executeBindings reading
        // nothing.
        this.mNewMerchantViewModel = NewMerchantViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings report false until the
            // next invalidate.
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
