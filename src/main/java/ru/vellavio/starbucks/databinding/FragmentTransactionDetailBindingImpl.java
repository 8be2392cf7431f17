/*
 * Binds a TransactionViewModel to the transaction detail layout. The constructor collects the
 * layout's views, and a change to the bound model or a full invalidation sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the object lock.
 * It then reads four strings from the model and writes them into the address, card number, date
 * and sum text views. The flag word, guarded by synchronized(this), is the state that the setters
 * and executeBindings share.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentTransactionDetailBindingImpl extends FragmentTransactionDetailBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5–8 of the bindings array; mapBindings finds slots 0–4 through
        // their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.currency, 6);
        sViewsWithIds.put(R.id.card_image, 7);
        sViewsWithIds.put(R.id.waiter, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the bindings array length, one slot for each view the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count: no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the lookup tags that mapBindings used on the bound views.
        this.address.setTag(null);
        this.cardNumber.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sum.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit, so the first pass writes
        // every text view even if no transaction is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which does no harm because
                // executeBindings tests both bits with the same 0x3 mask.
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
        // BR.transaction is the same id setTransaction passes to notifyPropertyChanged. Any other id returns
        // false, meaning the variable does not belong to this layout.
        if (BR.transaction == variableId) {
            setTransaction((ru.vellavio.starbucks.modules.history.ui.viewmodels.TransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransaction(@Nullable ru.vellavio.starbucks.modules.history.ui.viewmodels.TransactionViewModel Transaction) {
        // The model is stored before the locked flag update, so a pass that sees bit 0x1 also
        // reads this model.
        this.mTransaction = Transaction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.transaction);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step; a setter running during this pass sets its bit
        // again after the clear and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionDate = null;
        java.lang.String transactionCardNumber = null;
        java.lang.String transactionName = null;
        java.lang.String transactionSum = null;
        ru.vellavio.starbucks.modules.history.ui.viewmodels.TransactionViewModel transaction = mTransaction;

        // 0x3 is the transaction bit 0x1 plus the refresh bit 0x2. With a null transaction all
        // four strings stay null and the text views are emptied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (transaction != null) {
                // read transaction.date
                transactionDate = transaction.getDate();
                // read transaction.cardNumber
                transactionCardNumber = transaction.getCardNumber();
                // read transaction.name
                transactionName = transaction.getName();
                // read transaction.sum
                transactionSum = transaction.getSum();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The model's name, not an address, goes into the address view; currency, card image,
            // toolbar and waiter receive no values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, transactionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, transactionCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, transactionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sum, transactionSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
    flag mapping end*/
}
