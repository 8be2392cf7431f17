/*
 * Binds a StoreViewModel to the store detail views: the name, address and distance texts, the add
 * and remove favourite buttons, and the waiter panel with its click listener. The constructor
 * locates the views once through mapBindings, and invalidateAll then marks a full rebind. setStore
 * or invalidateAll set bits in mDirtyFlags under the object lock and call requestRebind.
 * executeBindings later takes and clears those bits and, if bit 0x1 or 0x2 was set, copies the
 * view model's fields onto the views. Changes made inside the view model after setStore are not
 * observed, so callers must set it again or invalidate to refresh the screen.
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
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreViewModel;

public class FragmentStoreBindingImpl extends FragmentStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 7–16 of the bindings array for views that carry no binding
        // expression; slots 0–6 are filled from layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.place_btn, 10);
        sViewsWithIds.put(R.id.workinghours_container, 11);
        sViewsWithIds.put(R.id.worktime_list, 12);
        sViewsWithIds.put(R.id.write_review_btn, 13);
        sViewsWithIds.put(R.id.rate_this_store_btn, 14);
        sViewsWithIds.put(R.id.phone_btn, 15);
        sViewsWithIds.put(R.id.email_btn, 16);
    }
    /**
     * Root LinearLayout from slot 0; it is kept so its binding tag can be cleared, and it receives
     * no values.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 is the root, 1–6 are the views with expressions, and 7–16 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the binding tags left on the slot 0–6 views after mapBindings has read them; the
        // id-only views keep theirs.
        this.addToFavoritesBtn.setTag(null);
        this.address.setTag(null);
        this.distance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.removeFromFavoritesBtn.setTag(null);
        this.waiter.setTag(null);
        // Tags the root with this binding so it can be recovered from the view.
        setRootTag(root);
        // Forces the first executeBindings to fill every bound view even before setStore is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is folded into the full-rebind bit;
                // both bits lead to the same work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.store is the store variable id. Any other id changes nothing and returns false. A non-null
        // value that is not a StoreViewModel throws ClassCastException.
        if (BR.store == variableId) {
            setStore((StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable StoreViewModel Store) {
        // The field is written before the flag, so the executeBindings pass this schedules sees
        // the new value.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding's own store property; the views themselves change only
        // when executeBindings runs.
        notifyPropertyChanged(BR.store);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing can report a field change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        View.OnClickListener storeWcl = null;
        String storeDistance = null;
        boolean storeShowWaiter = false;
        int storeShowWaiterViewVISIBLEViewGONE = 0;
        int storeIsFavoriteViewVISIBLEViewGONE = 0;
        String storeName = null;
        int storeIsFavoriteViewGONEViewVISIBLE = 0;
        String storeAddress = null;
        boolean storeIsFavorite = false;

        synchronized(this) {
            // Snapshot and clear under the lock: a setStore that arrives while the views are being
            // updated sets the flag afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreViewModel Store = mStore;

        // Bit 0x1 or 0x2 set means the view model, or everything, must be reapplied; with neither,
        // the views are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the defaults: null texts, no listener, and isFavorite
                // and showWaiter both false.
                if (Store != null) {
                    // read store.distance
                    storeDistance = Store.distance;
                    // read store.name
                    storeName = Store.name;
                    // read store.isFavorite
                    storeIsFavorite = Store.isFavorite;
                    // read store.wcl
                    storeWcl = Store.wcl;
                    // read store.showWaiter
                    storeShowWaiter = Store.showWaiter;
                    // read store.address
                    storeAddress = Store.address;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeIsFavorite) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(storeShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Worked case: isFavorite true gives remove VISIBLE and add GONE; false, including
                // a null model, gives remove GONE and add VISIBLE, so exactly one of the two
                // buttons shows.
                storeIsFavoriteViewVISIBLEViewGONE = storeIsFavorite ? android.view.View.VISIBLE : android.view.View.GONE;
                storeIsFavoriteViewGONEViewVISIBLE = storeIsFavorite ? android.view.View.GONE : android.view.View.VISIBLE;
            // showWaiter false hides the waiter panel with GONE, so it takes no layout space.
            storeShowWaiterViewVISIBLEViewGONE = (storeShowWaiter) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.addToFavoritesBtn.setVisibility(storeIsFavoriteViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, storeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, storeDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, storeName);
            this.removeFromFavoritesBtn.setVisibility(storeIsFavoriteViewVISIBLEViewGONE);
            // A null wcl removes any earlier listener from the waiter panel.
            this.waiter.setOnClickListener(storeWcl);
            this.waiter.setVisibility(storeShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 store changed, 0x2 full rebind; higher bits record the branches taken
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
