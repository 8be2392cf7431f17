/*
 * Binds a PayViewModel to the pay layout, where the model drives only the waiter view: its click
 * listener comes from wcl and its visibility from showWaiter. The pager, indicator and three
 * button views are handed to the base class and are not touched here. setPay and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then copies and clears those bits
 * under the lock and updates the waiter. The model is read as plain fields, so later field changes
 * show only after setPay or invalidateAll.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentPayBindingImpl extends FragmentPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five ids to slots 2 to 6. Slot 0 (the root) and slot 1 (the waiter) are not in this
        // map, yet both are still read from the array mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cards_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.reload_btn, 4);
        sViewsWithIds.put(R.id.manage_btn, 5);
        sViewsWithIds.put(R.id.pay_btn, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 5 goes to manageBtn,
        // slot 6 to payBtn and slot 4 to reloadBtn.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // This first full rebind hides the waiter and clears its listener until a model with
        // showWaiter true is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, the single full-rebind bit that
                // executeBindings and hasPendingBindings act on.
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
        // BR.pay is the pay variable; any other id is ignored and reported as false.
        if (BR.pay == variableId) {
            setPay((ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPay(@Nullable ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayViewModel Pay) {
        this.mPay = Pay;
        synchronized(this) {
            // Bit 0x1 marks a new model; together with 0x2 it makes up the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, because the base was given a local field count of 0, so there
        // is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps a concurrent setPay from being lost:
            // its bit lands after the reset and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean payShowWaiter = false;
        android.view.View.OnClickListener payWcl = null;
        ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayViewModel pay = mPay;
        int payShowWaiterViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves showWaiter false and the listener null, so the waiter ends
                // up GONE with no click handler.
                if (pay != null) {
                    // read pay.showWaiter
                    payShowWaiter = pay.showWaiter;
                    // read pay.wcl
                    payWcl = pay.wcl;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(payShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read pay.showWaiter ? View.VISIBLE : View.GONE
                payShowWaiterViewVISIBLEViewGONE = ((payShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The listener is set on every pass, so a model whose wcl is null removes any earlier
            // listener from the waiter.
            this.waiter.setOnClickListener(payWcl);
            this.waiter.setVisibility(payShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pay
        flag 1 (0x2L): null
        flag 2 (0x4L): pay.showWaiter ? View.VISIBLE : View.GONE
        flag 3 (0x8L): pay.showWaiter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
