/*
 * Binds a ChequeViewModel to the receipt detail screen. The constructor maps eight views, passes
 * them to the parent and queues a first pass. setCheque stores a model, sets bit 0x1 and requests
 * a rebind. executeBindings takes and clears the flags under the lock, reads the model through its
 * getters, and writes the address, date, sum, the waiter's visibility and its click listener.
 * Values are read once per pass and not observed, so later changes inside the model appear only
 * after setCheque or invalidateAll.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequeViewModel;

public class FragmentChequeDetailBindingImpl extends FragmentChequeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar, currency and positions list get slots 5 to 7 by id and are never written by
        // executeBindings; slots 1 to 4 hold the bound views and slot 0 holds the root.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.currency, 6);
        sViewsWithIds.put(R.id.positions_list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentChequeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChequeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Only the root and the views that executeBindings updates have their tags cleared;
        // currency, toolbar and the list are left as they were found.
        this.address.setTag(null);
        this.date.setTag(null);
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sum.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the first pass, with a null model, sets the texts to null and
        // hides the waiter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag mapping's null entry, and on its own it passes the 0x3 test
                // in executeBindings.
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
        // BR.cheque is the id of the cheque variable, also used in notifyPropertyChanged. Other ids
        // return false.
        if (BR.cheque == variableId) {
            setCheque((ChequeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheque(@Nullable ChequeViewModel Cheque) {
        this.mCheque = Cheque;
        // Bit 0x1 marks a new cheque; a second call before the pass runs only ORs in the same bit,
        // and only the latest model is read.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cheque);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chequeAddress = null;
        java.lang.String chequeSum = null;
        int chequeShowWaiterViewVISIBLEViewGONE = 0;
        boolean chequeShowWaiter = false;
        android.view.View.OnClickListener chequeWcl = null;
        java.lang.String chequeDate = null;
        ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequeViewModel cheque = mCheque;

        // Either flag triggers a full read; with a null cheque, the strings and the listener stay
        // null and showWaiter stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cheque != null) {
                    // read cheque.address
                    chequeAddress = cheque.getAddress();
                    // read cheque.sum
                    chequeSum = cheque.getSum();
                    // read cheque.showWaiter
                    chequeShowWaiter = cheque.getShowWaiter();
                    // read cheque.wcl
                    chequeWcl = cheque.getWcl();
                    // read cheque.date
                    chequeDate = cheque.getDate();
                }
            // As in the flag mapping, 0x8 marks the VISIBLE branch and 0x4 the GONE branch, set in
            // the local copy only; for example, getShowWaiter returning true gives 0x8 and a
            // visible waiter.
            if((dirtyFlags & 0x3L) != 0) {
                if(chequeShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read cheque.showWaiter ? View.VISIBLE : View.GONE
                chequeShowWaiterViewVISIBLEViewGONE = ((chequeShowWaiter) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, chequeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, chequeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sum, chequeSum);
            // The listener is set even while the waiter is hidden, and it becomes null when the
            // cheque is null.
            this.waiter.setOnClickListener(chequeWcl);
            this.waiter.setVisibility(chequeShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cheque
        flag 1 (0x2L): null
        flag 2 (0x4L): cheque.showWaiter ? View.VISIBLE : View.GONE
        flag 3 (0x8L): cheque.showWaiter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
