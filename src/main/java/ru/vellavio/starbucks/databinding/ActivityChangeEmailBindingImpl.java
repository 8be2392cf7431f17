/*
 * Implements the change-email binding by copying three values from ChangeEmailViewModel onto
 * views: sendBtnEnabled sets the send button's enabled state, showWaiter sets the waiter's
 * visibility, and wcl becomes the waiter's click listener. setEmail sets bit 0x1 and invalidateAll
 * sets bit 0x2 in mDirtyFlags, and each requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock, and it writes the values only when either bit is set. No
 * model field is observed, so a change inside a model that is already set reaches the views only
 * after another setEmail or invalidateAll.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.ChangeEmailViewModel;

public class ActivityChangeEmailBindingImpl extends ActivityChangeEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go into slots 3 to 6 of the bindings
        // array. Slots 0 to 2 hold the root, sendButton and waiter, which mapBindings locates by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.restore_pwd_form, 4);
        sViewsWithIds.put(R.id.email_container, 5);
        sViewsWithIds.put(R.id.email_change, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array and must cover every slot from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings relied on, now that each view is held in a field.
        this.mboundView0.setTag(null);
        this.sendButton.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x2, so the first executeBindings writes
        // every value even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.email == variableId) {
            setEmail((ChangeEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmail(@Nullable ChangeEmailViewModel Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered for observation; _localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means that a setEmail arriving during a pass
            // sets a fresh bit and causes another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        ChangeEmailViewModel Email = mEmail;
        java.lang.Boolean sendBtnEnabled = null;
        android.view.View.OnClickListener wcl = null;
        int emailShowWaiterViewVISIBLEViewGONE = 0;
        java.lang.Boolean emailShowWaiter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals stay null. safeUnbox turns the null Boolean
                // into false, so the button is disabled, the waiter is GONE, and its click
                // listener is removed.
                if (Email != null) {
                    // read Email.sendBtnEnabled
                    sendBtnEnabled = Email.sendBtnEnabled;
                    // read Email.wcl
                    wcl = Email.wcl;
                    // read Email.showWaiter
                    emailShowWaiter = Email.showWaiter;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Email.showWaiter)
                boolean androidxDatabindingViewDataBindingSafeUnboxEmailShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(emailShowWaiter);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmailShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Email.showWaiter) ? View.VISIBLE : View.GONE
                emailShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxEmailShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: sendBtnEnabled = TRUE and showWaiter = null give an enabled button and a
            // hidden waiter.
            this.sendButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(sendBtnEnabled));
            this.waiter.setOnClickListener(wcl);
            this.waiter.setVisibility(emailShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
