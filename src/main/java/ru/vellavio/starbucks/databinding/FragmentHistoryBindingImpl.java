/*
 * Binds a HistoryViewModel to the waiter view of the history screen. setHistory or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits
 * under the lock, then reads the model through getShowWaiter and getWcl and applies visibility and
 * the click listener to the waiter. The toolbar, refresh container and list are located once by id
 * and handed to FragmentHistoryBinding.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids. Slot 0 is the root and slot 1 is the tagged waiter, so each
        // cast in the private constructor must use the same index.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.refresh_container, 3);
        sViewsWithIds.put(R.id.history_list, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 must exceed the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor: list (slot 4),
        // refresh container (3), toolbar (2), waiter (1).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Clears the lookup tags, links this binding to the root, and forces an initial pass even
        // when setHistory is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned, which drops a pending 0x1. Both bits trigger the same
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.history must match the id passed to notifyPropertyChanged in setHistory; other ids report
        // false.
        if (BR.history == variableId) {
            setHistory((ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryViewModel History) {
        // The model is stored outside the lock. executeBindings reads mHistory after taking the
        // flags.
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then leaves the view update to executeBindings.
        notifyPropertyChanged(BR.history);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        int historyShowWaiterViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener historyWcl = null;
        ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryViewModel history = mHistory;
        boolean historyGetShowWaiter = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // Unlike the field reads in the other screens, this goes through getters. A null
                // history leaves false and null, so the waiter is hidden with no listener.
                if (history != null) {
                    // read history.showWaiter
                    historyGetShowWaiter = history.getShowWaiter();
                    // read history.wcl
                    historyWcl = history.getWcl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(historyGetShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read history.showWaiter ? View.VISIBLE : View.GONE
                historyShowWaiterViewVISIBLEViewGONE = (historyGetShowWaiter) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Even a null listener is applied, which replaces any earlier one.
            this.waiter.setOnClickListener(historyWcl);
            this.waiter.setVisibility(historyShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
        flag 2 (0x4L): history.showWaiter ? View.VISIBLE : View.GONE
        flag 3 (0x8L): history.showWaiter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
