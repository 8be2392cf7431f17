/*
 * Keeps the waiter view of the coupons screen in step with a CouponsViewModel. setCoupon or
 * invalidateAll sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, reads showWaiter and wcl from the model, and applies
 * them to the waiter. View references come from one mapBindings pass in the public constructor;
 * its array slots are cast and handed to the FragmentCouponsBinding constructor.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentCouponsBindingImpl extends FragmentCouponsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id get fixed slots 2 to 4. Slot 0 is the root and slot 1 is the waiter,
        // which is found by its binding tag instead of an id. These numbers must match the array
        // indexes cast in the private constructor.
        sViewsWithIds.put(R.id.refresh_container, 2);
        sViewsWithIds.put(R.id.coupons_list, 3);
        sViewsWithIds.put(R.id.no_rewards_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array and must exceed the highest slot used, which is
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers used to locate these views, and setRootTag links
        // this binding to the root. invalidateAll makes the first pass bind even if setCoupon is
        // never called.
        this.mboundView0.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is assigned rather than OR-ed, so a pending 0x1 is dropped. Either bit
                // triggers the same full update in executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.coupon must stay equal to the id passed to notifyPropertyChanged in setCoupon; any other id
        // returns false.
        if (BR.coupon == variableId) {
            setCoupon((ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponsViewModel Coupon) {
        // Only the flag update is synchronized. executeBindings reads mCoupon after it has taken
        // the flags, so it sees the model stored here.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's coupon property, then schedules executeBindings
        // instead of touching views now.
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields exist and this never
        // reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock. A setter that runs while views are
            // being bound sets fresh bits and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean couponShowWaiter = null;
        int couponShowWaiterViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener couponWcl = null;
        ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponsViewModel coupon = mCoupon;

        // Mask 0x3 covers both the coupon bit (0x1) and the invalidateAll bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon both reads are skipped, which leaves showWaiter null and the
                // listener null.
                if (coupon != null) {
                    // read coupon.showWaiter
                    couponShowWaiter = coupon.showWaiter;
                    // read coupon.wcl
                    couponWcl = coupon.wcl;
                }


                boolean couponShowWaiterJavaLangBooleanFalse = false;
                // read ViewDataBinding.safeUnbox(coupon.showWaiter)
                couponShowWaiterJavaLangBooleanFalse = ViewDataBinding.safeUnbox(couponShowWaiter);
            if((dirtyFlags & 0x3L) != 0) {
                if(couponShowWaiterJavaLangBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ViewDataBinding.safeUnbox(coupon.showWaiter) ? View.VISIBLE : View.GONE
                couponShowWaiterViewVISIBLEViewGONE = (couponShowWaiterJavaLangBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listener is set even when it is null, which replaces any listener set earlier.
            this.waiter.setOnClickListener(couponWcl);
            this.waiter.setVisibility(couponShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): ViewDataBinding.safeUnbox(coupon.showWaiter) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): ViewDataBinding.safeUnbox(coupon.showWaiter) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
