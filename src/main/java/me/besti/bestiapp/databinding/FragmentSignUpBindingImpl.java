/*
 * Binds the fragment_sign_up views to a SignUpViewModel by watching two of its LiveData values,
 * signUpError and buttonEnabled. A new view model or a change in either LiveData sets a dirty flag
 * and requests a rebind. executeBindings then reads and clears the flags under the object lock and
 * updates only the views tied to the flags that were set. The sign-up button's click goes through
 * one OnClickListener that calls back into _internalCallbackOnClick, which asks the view model to
 * create the user.
 */
package me.besti.bestiapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.besti.bestiapp.BR;
import me.besti.bestiapp.R;
import me.besti.bestiapp.generated.callback.OnClickListener;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array mapBindings fills; ids take slots 4 to 13, while slots 0
     * to 3 hold the views the constructor untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must match the indexes the private constructor reads, e.g. R.id.etPassword goes to
        // slot 13, which becomes etPassword.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.ciAvatar, 6);
        sViewsWithIds.put(R.id.selectPhoto, 7);
        sViewsWithIds.put(R.id.fabCamera, 8);
        sViewsWithIds.put(R.id.fabGallery, 9);
        sViewsWithIds.put(R.id.etFullName, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.etEmail, 12);
        sViewsWithIds.put(R.id.etPassword, 13);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    // variables
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * mapBindings returns 14 slots, one more than the highest index 13 used below.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed fields: signUpError as local field 0 and buttonEnabled as
        // local field 1.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnSignUp.setTag(null);
        this.errorTV.setTag(null);
        this.frameLayout2.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Flag 0x8 makes the first executeBindings attach the click listener and fill both
        // LiveData-driven views.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x8; both masks 0xd and 0xe include it, so each view group is
     * refreshed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit remains set, i.e. until executeBindings consumes it.
     */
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
        // Only the signUpViewModel id is accepted; any other id returns false.
        if (BR.signUpViewModel == variableId) {
            setSignUpViewModel((me.besti.bestiapp.ui.fragments.signUp.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 is in both masks 0xd and 0xe, so a new view model re-reads and re-registers both
     * LiveData values.
     */
    public void setSignUpViewModel(@Nullable me.besti.bestiapp.ui.fragments.signUp.SignUpViewModel SignUpViewModel) {
        this.mSignUpViewModel = SignUpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.signUpViewModel);
        super.requestRebind();
    }

    /**
     * Local ids match the slots used in executeBindings: 0 for signUpError, 1 for buttonEnabled;
     * other ids cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignUpViewModelSignUpError((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSignUpViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, a whole-value change, sets flag 0x1 and returns true, which asks the base
     * class for a rebind.
     */
    private boolean onChangeSignUpViewModelSignUpError(androidx.lifecycle.LiveData<java.lang.String> SignUpViewModelSignUpError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as above for buttonEnabled, with flag 0x2.
     */
    private boolean onChangeSignUpViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> SignUpViewModelButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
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
        // Reading and clearing the flags together lets a change during this pass set new bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> signUpViewModelSignUpError = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValue = false;
        java.lang.String signUpViewModelSignUpErrorValue = null;
        me.besti.bestiapp.ui.fragments.signUp.SignUpViewModel signUpViewModel = mSignUpViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> signUpViewModelButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValueJavaLangObjectNotNot = false;
        java.lang.Boolean signUpViewModelButtonEnabledValue = null;

        // Mask 0xf covers every flag; the inner masks split the work so a change in one LiveData
        // does not re-read the other.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (signUpViewModel != null) {
                        // read signUpViewModel.signUpError
                        signUpViewModelSignUpError = signUpViewModel.getSignUpError();
                    }
                // Called even when the LiveData is null, so the observer follows the current view
                // model and a null source drops the old one.
                updateLiveDataRegistration(0, signUpViewModelSignUpError);


                if (signUpViewModelSignUpError != null) {
                    // read signUpViewModel.signUpError.value
                    signUpViewModelSignUpErrorValue = signUpViewModelSignUpError.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (signUpViewModel != null) {
                        // read signUpViewModel.buttonEnabled
                        signUpViewModelButtonEnabled = signUpViewModel.getButtonEnabled();
                    }
                // Registers buttonEnabled under local field 1, matching the case in onFieldChange.
                updateLiveDataRegistration(1, signUpViewModelButtonEnabled);


                if (signUpViewModelButtonEnabled != null) {
                    // read signUpViewModel.buttonEnabled.value
                    signUpViewModelButtonEnabledValue = signUpViewModelButtonEnabled.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a missing value disables the
                // button; the second value is its negation.
                androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(signUpViewModelButtonEnabledValue);
                // read safeUnbox(!safeUnbox(signUpViewModel.buttonEnabled.value))
                androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValueJavaLangObjectNotNot = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // hideIfEmpty receives the error text, which is null when no view model, LiveData or
            // value is present.
            me.besti.bestiapp.adapter.BindingAdapterKt.hideIfEmpty(this.errorTV, signUpViewModelSignUpErrorValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: with buttonEnabled true the button is enabled and hideIfFalse receives
            // false; with null or false the button is disabled and hideIfFalse receives true.
            this.btnSignUp.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValue);
            me.besti.bestiapp.adapter.BindingAdapterKt.hideIfFalse(this.frameLayout2, androidxDatabindingViewDataBindingSafeUnboxSignUpViewModelButtonEnabledValueJavaLangObjectNotNot);
        }
        // The listener is attached only on the initial bind; it reads mSignUpViewModel at click
        // time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSignUp.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // signUpViewModel
        me.besti.bestiapp.ui.fragments.signUp.SignUpViewModel signUpViewModel = mSignUpViewModel;
        // signUpViewModel != null
        boolean signUpViewModelJavaLangObjectNull = false;



        // sourceId is not checked since only one listener exists; a null view model makes the
        // click do nothing.
        signUpViewModelJavaLangObjectNull = (signUpViewModel) != (null);
        if (signUpViewModelJavaLangObjectNull) {


            signUpViewModel.createUser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signUpViewModel.signUpError
        flag 1 (0x2L): signUpViewModel.buttonEnabled
        flag 2 (0x4L): signUpViewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
