/*
 * Concrete binding for activity_restore_password that maps RestorePwdViewModel fields onto three
 * forms, three buttons and the waiter. The constructor gathers fourteen views through mapBindings,
 * passes them to the parent in its parameter order, clears binding tags and calls invalidateAll.
 * setRestore and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, reads every model field it uses in one go and applies them
 * all in one block.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ActivityRestorePasswordBindingImpl extends ActivityRestorePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 13 are views found only by id. Slots 0 to 7 are the root and the seven bound
        // views, which are found through their binding tags.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.phone_restore_container, 9);
        sViewsWithIds.put(R.id.phone_restore, 10);
        sViewsWithIds.put(R.id.sms_code, 11);
        sViewsWithIds.put(R.id.new_pwd, 12);
        sViewsWithIds.put(R.id.confirm_pwd, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRestorePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, for slots 0 through 13. The private constructor casts each slot to
        // its field type, so a layout change that alters a view's class fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRestorePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on root and the seven bound views after mapping; setRootTag then stores
        // this binding on root.
        this.mboundView0.setTag(null);
        this.newPwdForm.setTag(null);
        this.nextButton.setTag(null);
        this.restorePwdForm.setTag(null);
        this.sendButton.setTag(null);
        this.setPwdButton.setTag(null);
        this.smsCodeForm.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops the all-ones start value and
                // leaves only bit 0x2.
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
        // Returns false for any other variable id, so the caller knows the value was not taken.
        if (BR.restore == variableId) {
            setRestore((ru.vellavio.starbucks.modules.register.ui.viewmodels.RestorePwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRestore(@Nullable ru.vellavio.starbucks.modules.register.ui.viewmodels.RestorePwdViewModel Restore) {
        this.mRestore = Restore;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.restore);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so later edits to the model's fields reach the views only after
        // another setRestore or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a bit set during this pass waits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.vellavio.starbucks.modules.register.ui.viewmodels.RestorePwdViewModel restore = mRestore;
        int restoreFormId = 0;
        boolean restoreShowProgressBar = false;
        boolean restoreSendBtnEnabled = false;
        boolean restoreContinueBtnEnabled = false;
        boolean restoreChangePwdBtnEnabled = false;
        android.view.View.OnClickListener restoreWcl = null;
        int restoreFormIdInt0ViewVISIBLEViewGONE = 0;
        int restoreFormIdInt1ViewVISIBLEViewGONE = 0;
        int restoreFormIdInt2ViewVISIBLEViewGONE = 0;
        int restoreShowProgressBarViewVISIBLEViewGONE = 0;

        // Either bit triggers a full reread. For example, formId 1 makes smsCodeForm VISIBLE and
        // the other two forms GONE, and any formId outside 0 to 2 hides all three. A null model
        // leaves formId at 0, all flags false and the listener null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (restore != null) {
                    // read restore.formId
                    restoreFormId = restore.formId;
                    // read restore.showProgressBar
                    restoreShowProgressBar = restore.showProgressBar;
                    // read restore.sendBtnEnabled
                    restoreSendBtnEnabled = restore.sendBtnEnabled;
                    // read restore.continueBtnEnabled
                    restoreContinueBtnEnabled = restore.continueBtnEnabled;
                    // read restore.changePwdBtnEnabled
                    restoreChangePwdBtnEnabled = restore.changePwdBtnEnabled;
                    // read restore.wcl
                    restoreWcl = restore.wcl;
                }

                // read restore.formId == 0 ? View.VISIBLE : View.GONE
                restoreFormIdInt0ViewVISIBLEViewGONE = (((restoreFormId) == (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read restore.formId == 1 ? View.VISIBLE : View.GONE
                restoreFormIdInt1ViewVISIBLEViewGONE = (((restoreFormId) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read restore.formId == 2 ? View.VISIBLE : View.GONE
                restoreFormIdInt2ViewVISIBLEViewGONE = (((restoreFormId) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read restore.showProgressBar ? View.VISIBLE : View.GONE
                restoreShowProgressBarViewVISIBLEViewGONE = ((restoreShowProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each of the eight setters runs on every pass, so values set on these views elsewhere
            // are overwritten at the next rebind.
            this.newPwdForm.setVisibility(restoreFormIdInt2ViewVISIBLEViewGONE);
            // nextButton is driven by continueBtnEnabled, and setPwdButton by changePwdBtnEnabled.
            this.nextButton.setEnabled(restoreContinueBtnEnabled);
            this.restorePwdForm.setVisibility(restoreFormIdInt0ViewVISIBLEViewGONE);
            this.sendButton.setEnabled(restoreSendBtnEnabled);
            this.setPwdButton.setEnabled(restoreChangePwdBtnEnabled);
            this.smsCodeForm.setVisibility(restoreFormIdInt1ViewVISIBLEViewGONE);
            this.waiter.setOnClickListener(restoreWcl);
            this.waiter.setVisibility(restoreShowProgressBarViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): restore
        flag 1 (0x2L): null
    flag mapping end*/
}
