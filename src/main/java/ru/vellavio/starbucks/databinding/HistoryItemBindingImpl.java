/*
 * Copies a HistoryItemViewModel into one history row. setCheque records the model, marks bit 0x1
 * and schedules a rebind, and invalidateAll marks bit 0x2 to force the same refresh.
 * executeBindings takes and clears mDirtyFlags under the object lock. It then reads sum, address,
 * date and card number and writes them to four text views. The flag word, guarded by
 * synchronized(this), is how the setters pass pending work to executeBindings.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class HistoryItemBindingImpl extends HistoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for currency, imageView and view fill slots 5–7; slots 0–4, the root and the text
        // views, are found by tag.
        sViewsWithIds.put(R.id.currency, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length, one slot per view the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Clears the lookup tags mapBindings used to locate the bound views.
        this.address.setTag(null);
        this.cardNumber.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sum.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 so the first pass writes all four text
        // views even with no cheque set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which is harmless because executeBindings tests
                // both bits with one 0x3 mask.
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
        // BR.cheque matches the id setCheque passes to notifyPropertyChanged. Any other id is reported as
        // not set.
        if (BR.cheque == variableId) {
            setCheque((ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheque(@Nullable ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel Cheque) {
        // Stored before the locked flag update, so a pass that sees 0x1 reads this model.
        this.mCheque = Cheque;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cheque);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together under the lock, so a setter that runs mid-pass re-marks its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chequeSum = null;
        java.lang.String chequeAddress = null;
        java.lang.String chequeDate = null;
        java.lang.String chequeCardNumber = null;
        ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel cheque = mCheque;

        // Either bit triggers the full copy: setCheque(null) sets 0x1, 0x1 & 0x3 is non-zero, all
        // four strings stay null and the text views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cheque != null) {
                // read cheque.sum
                chequeSum = cheque.getSum();
                // read cheque.address
                chequeAddress = cheque.getAddress();
                // read cheque.date
                chequeDate = cheque.getDate();
                // read cheque.cardNumber
                chequeCardNumber = cheque.getCardNumber();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each value goes to the view of the same name; currency, imageView and view are left
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, chequeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, chequeCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, chequeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sum, chequeSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cheque
        flag 1 (0x2L): null
    flag mapping end*/
}
