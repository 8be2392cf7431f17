/*
 * Copies a ChequePositionItemViewModel's name and sum into two TextViews of the
 * cheque_position_item tree. setCheque stores the model, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings takes both bits through one 0x3 mask. The currency view
 * is found by id but never written here.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ChequePositionItemBindingImpl extends ChequePositionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only currency needs an id lookup; root (0), name (1) and sum (2) are filled by
        // mapBindings without entries.
        sViewsWithIds.put(R.id.currency, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChequePositionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, name, sum, currency.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChequePositionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: slot 3 is currency, passed first, and
        // slots 1 and 2 become name and sum.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // name and sum are the views executeBindings writes; their tags are cleared after lookup.
        this.name.setTag(null);
        this.sum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so 0x2 replaces any pending cheque bit; the 0x3 mask treats
                // both the same.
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
        // Other ids return false so the caller knows the variable is not part of this layout; a
        // wrong type under BR.cheque fails the cast.
        if (BR.cheque == variableId) {
            setCheque((ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequePositionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheque(@Nullable ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequePositionItemViewModel Cheque) {
        // The model is assigned before the flag is raised, so the pass that sees 0x1 also reads
        // the new mCheque.
        this.mCheque = Cheque;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cheque);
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
            mDirtyFlags = 0;
        }
        // Read once outside the lock; a later setCheque raises 0x1 again and triggers another
        // pass.
        ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequePositionItemViewModel cheque = mCheque;
        java.lang.String chequeName = null;
        java.lang.String chequeSum = null;

        // A null cheque leaves name and sum null, so both TextViews get null text.
        if ((dirtyFlags & 0x3L) != 0) {

                // Unlike the card page, values come from getName() and getSum() rather than direct
                // field reads.
                if (cheque != null) {
                    // read cheque.name
                    chequeName = cheque.getName();
                    // read cheque.sum
                    chequeSum = cheque.getSum();
                }
        }
        // Views are written under the same mask used to compute the values, so stale nulls are
        // never written on a clean pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, chequeName);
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
