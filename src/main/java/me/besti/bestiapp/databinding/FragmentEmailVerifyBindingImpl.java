/*
 * Concrete binding for fragment_email_verify. It maps the layout's views into an array, passes
 * button2 to the parent constructor and keeps the root LinearLayout. executeBindings only clears
 * the dirty flags, so a rebind updates no view. The dirty flags are read and written under the
 * instance lock.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class FragmentEmailVerifyBindingImpl extends FragmentEmailVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // button2 lands at index 1 of the bindings array, after the root at index 0.
        sViewsWithIds.put(R.id.button2, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentEmailVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 2 slots, one for the root and one for
        // button2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEmailVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has used it; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first bind gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind flag; 0x1 would be emailVerifyViewModel.
                mDirtyFlags = 0x2L;
        }
        // requestRebind queues executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After invalidateAll this stays true until executeBindings has run and zeroed the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.emailVerifyViewModel (4) is accepted. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (BR.emailVerifyViewModel == variableId) {
            // If an object of another type is passed under this id, the cast throws
            // ClassCastException.
            setEmailVerifyViewModel((me.besti.bestiapp.ui.fragments.emailVerify.EmailVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmailVerifyViewModel(@Nullable me.besti.bestiapp.ui.fragments.emailVerify.EmailVerifyViewModel EmailVerifyViewModel) {
        // Only stores the model: no expression in this layout reads it.
        this.mEmailVerifyViewModel = EmailVerifyViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all executeBindings does, since no view depends on the
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
