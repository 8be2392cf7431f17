/*
 * Concrete binding for store_item that copies four String fields of a StoreItemViewModel into four
 * TextViews. A two-bit dirty mask guarded by synchronized(this) records what changed: setStore
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the mask under that lock,
 * then writes all four texts when either bit is set. setVariable is the generic entry that routes
 * the BR.store id to setStore. Updates are deferred: requestRebind schedules executeBindings
 * instead of running it inline.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;

public class StoreItemBindingImpl extends StoreItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public StoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree into five slots: slot 0 is the root LinearLayout and
        // slots 1 to 4 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can never mark anything dirty.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared only after each view has been captured from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the texts are written even before any store is set; they stay
        // null until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 test in executeBindings.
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
        // Any other id leaves all state untouched and returns false, telling the caller this
        // layout has no such variable.
        if (BR.store == variableId) {
            // Throws ClassCastException when the value given for BR.store is not a
            // StoreItemViewModel.
            setStore((ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreItemViewModel Store) {
        this.mStore = Store;
        synchronized(this) {
            // OR keeps a pending invalidate bit: with 0x2 already set, the mask becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable store property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.store);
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
            // Reading and clearing under one lock means a setStore that arrives after this point
            // sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreItemViewModel store = mStore;
        java.lang.String storeName = null;
        java.lang.String storeAddress = null;
        java.lang.String storeDistance = null;
        java.lang.String storeWorkTime = null;

        // Mask 0x3 covers both bits; after only setStore, dirtyFlags is 0x1, 0x1 & 0x3 is
        // non-zero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null store leaves all four strings null, so the TextViews are emptied rather
                // than skipped.
                if (store != null) {
                    // read store.name
                    storeName = store.name;
                    // read store.address
                    storeAddress = store.address;
                    // read store.distance
                    storeDistance = store.distance;
                    // read store.workTime
                    storeWorkTime = store.workTime;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views 1 to 4 get name, address, distance and workTime in that order; setText skips a
            // view whose text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storeDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storeWorkTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
