/*
 * Implements the auth screen binding. It maps the root, three buttons and two text views, attaches
 * one click listener per button, and forwards each click to the current AuthViewModel. The
 * constructor builds three callback objects keyed by small source ids and calls invalidateAll,
 * whose flag makes the first executeBindings attach the listeners. Setting the view model only
 * stores it and sets a flag. The listeners read mAuthViewModel when clicked, so replacing the
 * model or setting it to null needs no reattachment.
 */
package me.besti.bestiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;
import me.besti.bestiapp.generated.callback.OnClickListener;
import me.besti.bestiapp.ui.fragments.auth.AuthViewModel;

public class FragmentAuthBindingImpl extends FragmentAuthBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two text views are found by id. The root and the buttons fill slots 0 to 3
        // through layout tags, which the constructor later clears with setTag(null).
        sViewsWithIds.put(R.id.tvWelcome, 4);
        sViewsWithIds.put(R.id.tvStay, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Field names and source ids differ: mCallback5 carries id 3, mCallback3 id 1 and mCallback4
     * id 2, and _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the buttons at 1 to 3, tvWelcome at 4 and tvStay at 5. For
        // example, btnExplore is read from bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.btnExplore.setTag(null);
        this.btnLogin.setTag(null);
        this.btnSignup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // click callbacks: 1 = login, 2 = sign up, 3 = explore
        mCallback5 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings tests before attaching the click
                // listeners.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.authViewModel, so callers can tell the variable
        // does not belong to this layout.
        if (BR.authViewModel == variableId) {
            setAuthViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthViewModel(@Nullable AuthViewModel authViewModel) {
        // The model is stored before the bit is set and the change is announced, so observers of
        // authViewModel read the new value.
        this.mAuthViewModel = authViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.authViewModel);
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
            // Copying and zeroing the flags under the lock means bits set during this pass survive
            // for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel authViewModel = mAuthViewModel;

        // Listeners are attached only when bit 0x2 is set. Setting the view model alone sets 0x1
        // and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnExplore.setOnClickListener(mCallback5);
            this.btnLogin.setOnClickListener(mCallback3);
            this.btnSignup.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 3 comes from mCallback5. When no view model is set, the click does
            // nothing.
            case 3: {
                // localize variables for thread safety
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;
                // authViewModel
                AuthViewModel authViewModel = mAuthViewModel;

                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    authViewModel.navigateToFeed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // authViewModel
                AuthViewModel authViewModel = mAuthViewModel;
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;

                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    authViewModel.startNavigationToLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // authViewModel != null
                boolean authViewModelJavaLangObjectNull = false;
                // authViewModel
                AuthViewModel authViewModel = mAuthViewModel;

                authViewModelJavaLangObjectNull = (authViewModel) != (null);
                if (authViewModelJavaLangObjectNull) {
                    authViewModel.navigateToSignUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
