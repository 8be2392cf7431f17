/*
 * Binds a StoresViewModel to the stores screen, where only the waiter panel depends on it: the
 * panel's visibility follows showWaiter and its click listener is wcl. mapBindings locates ten
 * views at construction, and invalidateAll schedules the first full pass. setStore and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and reapplies the two waiter values when bit 0x1 or 0x2 is present. Field changes
 * inside the view model are not observed.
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
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoresViewModel;

public class FragmentStoresBindingImpl extends FragmentStoresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression get slots 2–9 and are found by id; slot 1, the waiter,
        // is found through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.map_surface, 5);
        sViewsWithIds.put(R.id.favorites_btn, 6);
        sViewsWithIds.put(R.id.location_btn, 7);
        sViewsWithIds.put(R.id.stores_list, 8);
        sViewsWithIds.put(R.id.stores_not_found, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentStoresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 is the waiter, and 2–9 are the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStoresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the waiter carried binding tags, so only they are cleared.
        this.waiter.setTag(null);
        setRootTag(root);
        // Makes the first pass hide the waiter, since showWaiter defaults to false, until a model
        // says otherwise.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-rebind bit.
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
        // BR.store is the store id here too. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.store == variableId) {
            setStore((StoresViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable StoresViewModel Store) {
        // Written before the flag so the scheduled pass reads this value.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        View.OnClickListener storeWcl = null;
        boolean storeShowWaiter = false;
        int storeShowWaiterViewVISIBLEViewGONE = 0;

        synchronized(this) {
            // Taking and clearing under the lock lets a concurrent setStore schedule another pass
            // rather than be lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoresViewModel Store = mStore;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, wcl stays null and showWaiter stays false, so the waiter is
                // hidden and loses its listener.
                if (Store != null) {
                    // read store.wcl
                    storeWcl = Store.wcl;
                    // read store.showWaiter
                    storeShowWaiter = Store.showWaiter;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Example: showWaiter true gives VISIBLE; false gives GONE, which removes the panel
            // from the layout.
            storeShowWaiterViewVISIBLEViewGONE = (storeShowWaiter) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.waiter.setOnClickListener(storeWcl);
            this.waiter.setVisibility(storeShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 store changed, 0x2 full rebind; higher bits record the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
