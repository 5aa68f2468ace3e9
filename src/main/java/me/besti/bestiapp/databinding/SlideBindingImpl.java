/*
 * Writes the image, heading and description of a SlideContent into the three slide views. The
 * constructor collects the views, clears their tags and calls invalidateAll. setContent and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits under the same lock before writing the views. When content is null, all three
 * views are cleared.
 */
package me.besti.bestiapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SlideBindingImpl extends SlideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks for 4 bound views under root. Going by the casts below, slot 0 is the
        // root, slot 1 the image, slot 2 the heading and slot 3 the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImageIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescription.setTag(null);
        this.tvHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, so any earlier bits are replaced by the
                // invalidate-all bit 0x2.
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
        // Only the content variable is recognised; any other id changes nothing and returns false.
        if (me.besti.bestiapp.BR.content == variableId) {
            setContent((me.besti.bestiapp.model.SlideContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable me.besti.bestiapp.model.SlideContent Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(me.besti.bestiapp.BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and
        // field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setContent that arrives during
            // binding sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDescription = null;
        java.lang.String contentHeading = null;
        me.besti.bestiapp.model.SlideContent content = mContent;
        android.graphics.drawable.Drawable contentImage = null;

        // The 0x3 mask covers both bits, so either a new content or an invalidate-all rewrites
        // every view. For example, after construction the flags are 0x2, and the views are bound
        // to mContent, which stays null until setContent is called.
        if ((dirtyFlags & 0x3L) != 0) {

                if (content != null) {
                    // read content.description
                    contentDescription = content.getDescription();
                    // read content.header
                    contentHeading = content.getHeader();
                    // read content.image
                    contentImage = content.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivImageIcon, contentImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, contentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, contentHeading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
