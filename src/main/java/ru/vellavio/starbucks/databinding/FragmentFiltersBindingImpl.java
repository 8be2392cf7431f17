/*
 * Binds a FiltersViewModel to the waiter view of the filters screen. setFilters or invalidateAll
 * marks mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits
 * under the lock and sets the waiter's click listener and visibility from showWaiter and wcl. The
 * toolbar and list are located once by id in the constructor and handed to FragmentFiltersBinding.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are taken by id. Slot 0 is the root and slot 1 is the tagged waiter,
        // matching the indexes cast below.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.filters_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 must exceed the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags and links this binding to the root. invalidateAll makes the first
        // pass run even if no model is ever set.
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. Both bits lead to the same update, so this is
                // harmless.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.filters must equal the id passed to notifyPropertyChanged in setFilters; unknown ids return
        // false.
        if (BR.filters == variableId) {
            setFilters((ru.vellavio.starbucks.modules.stores.ui.viewmodels.FiltersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilters(@Nullable ru.vellavio.starbucks.modules.stores.ui.viewmodels.FiltersViewModel Filters) {
        // The field is stored outside the lock. executeBindings reads mFilters only after it has
        // taken the flags.
        this.mFilters = Filters;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners, then defers the view update to executeBindings.
        notifyPropertyChanged(BR.filters);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local count 0), so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs during binding leave
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        boolean filtersShowWaiter = false;
        android.view.View.OnClickListener filtersWcl = null;
        int filtersShowWaiterViewVISIBLEViewGONE = 0;
        ru.vellavio.starbucks.modules.stores.ui.viewmodels.FiltersViewModel filters = mFilters;

        if ((dirtyFlags & 0x3L) != 0) {




                // If filters is null, showWaiter keeps its default false and wcl stays null, so
                // the waiter is hidden and has no listener. showWaiter is a plain boolean here, so
                // no unboxing is needed.
                if (filters != null) {
                    // read filters.showWaiter
                    filtersShowWaiter = filters.showWaiter;
                    // read filters.wcl
                    filtersWcl = filters.wcl;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(filtersShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read filters.showWaiter ? View.VISIBLE : View.GONE
                filtersShowWaiterViewVISIBLEViewGONE = (filtersShowWaiter) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener is set too, which replaces any earlier one.
            this.waiter.setOnClickListener(filtersWcl);
            this.waiter.setVisibility(filtersShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filters
        flag 1 (0x2L): null
        flag 2 (0x4L): filters.showWaiter ? View.VISIBLE : View.GONE
        flag 3 (0x8L): filters.showWaiter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
