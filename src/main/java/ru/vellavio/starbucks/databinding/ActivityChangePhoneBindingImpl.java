/*
 * Implements the change-phone binding by copying five values from ChangePhoneViewModel onto views.
 * formId picks which of restorePwdForm (0) and smsCodeForm (1) is VISIBLE. sendBtnEnabled and
 * continueBtnEnabled set the enabled state of sendButton and confirmButton. showWaiter and wcl
 * drive the waiter's visibility and click listener. setPhone sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2, and each requests a rebind. executeBindings later takes the bits under the lock
 * and, if either is present, recomputes and writes every value. Model fields are read directly
 * rather than observed, so later edits inside the same model need another setPhone or
 * invalidateAll before they appear.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.ChangePhoneViewModel;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 hold views that have ids but no expressions. Slots 0 to 5 hold the root and
        // the five views that receive values, which are located by their binding tags.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.phone_container, 7);
        sViewsWithIds.put(R.id.phone_restore, 8);
        sViewsWithIds.put(R.id.sms_code, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, covering slots 0 through 9, so a new slot in
        // the layout must raise it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the field order, for example confirmButton is slot 4
        // and restorePwdForm is slot 1, so each cast must match the slot that mapBindings
        // assigned.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restorePwdForm.setTag(null);
        this.sendButton.setTag(null);
        this.smsCodeForm.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass writes every value, including for a null model.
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
        // Only BR.phone (37) is accepted; any other id returns false.
        if (BR.phone == variableId) {
            setPhone((ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhone(@Nullable ChangePhoneViewModel Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phone);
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
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing it under the lock lets a concurrent setPhone leave
            // a new bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        ChangePhoneViewModel Phone = mPhone;
        int phoneFormIdInt1ViewVISIBLEViewGONE = 0;
        java.lang.Boolean sendBtnEnabled = null;
        int phoneFormId = 0;
        android.view.View.OnClickListener wcl = null;
        java.lang.Boolean phoneShowWaiter = null;
        int phoneShowWaiterViewVISIBLEViewGONE = 0;
        int phoneFormIdInt0ViewVISIBLEViewGONE = 0;
        java.lang.Boolean continueBtnEnabled = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model formId stays 0 and the Booleans stay null. The restore form
                // then shows, the SMS form hides, both buttons are disabled, and the waiter is
                // GONE with no listener.
                if (Phone != null) {
                    // read Phone.formId
                    phoneFormId = Phone.formId;
                    // read Phone.sendBtnEnabled
                    sendBtnEnabled = Phone.sendBtnEnabled;
                    // read Phone.wcl
                    wcl = Phone.wcl;
                    // read Phone.showWaiter
                    phoneShowWaiter = Phone.showWaiter;
                    // read Phone.continueBtnEnabled
                    continueBtnEnabled = Phone.continueBtnEnabled;
                }


                // read Phone.formId == 0
                boolean phoneFormIdInt0 = (phoneFormId) == 0;
                // read Phone.formId == 1
                boolean phoneFormIdInt1 = (phoneFormId) == 1;
                // read androidx.databinding.ViewDataBinding.safeUnbox(Phone.showWaiter)
                boolean androidxDatabindingViewDataBindingSafeUnboxPhoneShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(phoneShowWaiter);
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneFormIdInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneFormIdInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPhoneShowWaiter) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Phone.formId == 0 ? View.VISIBLE : View.GONE
                phoneFormIdInt0ViewVISIBLEViewGONE = ((phoneFormIdInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Phone.formId == 1 ? View.VISIBLE : View.GONE
                phoneFormIdInt1ViewVISIBLEViewGONE = ((phoneFormIdInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(Phone.showWaiter) ? View.VISIBLE : View.GONE
                phoneShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPhoneShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox maps a null continueBtnEnabled to false, so the button stays disabled
            // until the model supplies TRUE.
            this.confirmButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(continueBtnEnabled));
            // Example: formId 1 makes phoneFormIdInt0 false and phoneFormIdInt1 true, so
            // restorePwdForm is GONE and smsCodeForm is VISIBLE. Any other value, such as 2, hides
            // both forms.
            this.restorePwdForm.setVisibility(phoneFormIdInt0ViewVISIBLEViewGONE);
            this.sendButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(sendBtnEnabled));
            this.smsCodeForm.setVisibility(phoneFormIdInt1ViewVISIBLEViewGONE);
            this.waiter.setVisibility(phoneShowWaiterViewVISIBLEViewGONE);
            // Setting a null wcl removes any earlier listener.
            this.waiter.setOnClickListener(wcl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
