/*
 * Concrete map binding. At construction, mapBindings walks the view tree once into four slots: the
 * root, the included place card's binding, the map container and the refresh button. The
 * constructor hands those slots to the base fields. Rebinding is driven by mDirtyFlags under the
 * instance lock: invalidateAll sets it and requests a rebind, executeBindings clears it and
 * rebinds the included card, and hasPendingBindings reports pending work at either level. The
 * included binding is kept in step for invalidation, pending checks and lifecycle owner.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) holds the item_recyclermenu include, which binds into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"item_recyclermenu"},
            new int[] {1},
            new int[] {R.layout.item_recyclermenu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_fragment, 2);
        sViewsWithIds.put(R.id.mapRefreshBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must exceed the highest slot used by sIncludes and sViewsWithIds, which
        // is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, matching onFieldChange, which
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (me.besti.bestiapp.databinding.ItemRecyclermenuBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        setContainedBinding(this.mapItemDetails);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind flag; 0x1 would be mvm.
                mDirtyFlags = 0x2L;
        }
        mapItemDetails.invalidateAll();
        // Invalidating the included card too means one call schedules both for the next rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mapItemDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mvm == variableId) {
            setMvm((me.besti.bestiapp.ui.fragments.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that mvm is the only variable accepted here. A value for mvm
            // of any other type fails the cast with ClassCastException.
            return variableSet;
    }

    @Override
    public void setMvm(@Nullable me.besti.bestiapp.ui.fragments.map.MapViewModel Mvm) {
        // Only stores the model: no expression in this layout reads it.
        this.mMvm = Mvm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included card's LiveData bindings follow the same lifecycle as this
        // one.
        mapItemDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child rebinds. An invalidation arriving during that
            // rebind sets them again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mapItemDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
