/*
 * Concrete binding for fragment_feed. It maps the layout's views into a 3-slot array: the
 * RecyclerView goes to the parent constructor directly, and the empty-state include is wrapped in
 * EmptyStateBinding first. The root RelativeLayout is kept in mboundView0. The one variable,
 * appModel, is stored but read by no binding, so executeBindings only clears the dirty flags,
 * which are guarded by the instance lock.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;

public class FragmentFeedBindingImpl extends FragmentFeedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // empty_state is a plain view binding layout, so its include is found by id like any view
        // and bound with EmptyStateBinding.bind below.
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is placed at index 1 of the bindings array; the root takes index 0.
        sViewsWithIds.put(R.id.posts_recycler_view, 1);
        // The include's root view is placed at index 2, ready to be wrapped by
        // EmptyStateBinding.bind.
        sViewsWithIds.put(R.id.empty_feed, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the RecyclerView and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If no view with R.id.empty_feed was found, bindings[2] is null and emptyFeed is set to
        // null instead of calling EmptyStateBinding.bind.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? me.besti.bestiapp.databinding.EmptyStateBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
                // 0x2 is the initial-bind flag; 0x1 would be appModel.
                mDirtyFlags = 0x2L;
        }
        // requestRebind queues executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After invalidateAll this stays true until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.appModel (1) is accepted; any other id returns false.
        if (BR.appModel == variableId) {
            // If an object other than an AppViewModel is passed under this id, the cast throws
            // ClassCastException.
            setAppModel((me.besti.bestiapp.ui.host.AppViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppModel(@Nullable me.besti.bestiapp.ui.host.AppViewModel AppModel) {
        // Only stores the model: no expression in this layout reads it.
        this.mAppModel = AppModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all executeBindings does, since no view in this layout depends
            // on appModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
