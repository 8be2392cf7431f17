/*
 * Binds a PayBarcodeViewModel to the pay-barcode layout, driving the card number and sum texts and
 * the waiter view's click listener and visibility. setPay or invalidateAll sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits under the
 * object lock, then pushes the model's fields into the views. The model is read as plain fields
 * with no observer, so a later change to those fields shows only after setPay or invalidateAll is
 * called again.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentPayBarcodeBindingImpl extends FragmentPayBarcodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sends three view ids to fixed slots 4, 5 and 6 of the seven-slot bindings array. The
        // constructor casts slot 5 to ImageView and slots 4 and 6 to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currency, 4);
        sViewsWithIds.put(R.id.barcode, 5);
        sViewsWithIds.put(R.id.done_btn, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView cardNumberText;

    public FragmentPayBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must exceed the highest slot read below, which is 6; a smaller count
        // would make the constructor index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPayBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root RelativeLayout and slot 2 the card-number TextView; neither is in
        // sViewsWithIds, yet both are read from the array mapBindings returns.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardNumberText = (android.widget.TextView) bindings[2];
        this.cardNumberText.setTag(null);
        this.sum.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Runs a full rebind at once, so the views are set before any model arrives: with mPay
        // null the texts get null, the listener is null and the waiter is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with the single
                // full-rebind bit; 0x2 alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value a fresh instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pay == variableId) {
            setPay((ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayBarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPay(@Nullable ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayBarcodeViewModel Pay) {
        this.mPay = Pay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR.pay is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(BR.pay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the base was given a local field count of 0, so no observable is
        // registered that could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setPay arriving mid-bind sets a
            // fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payCardNumber = null;
        boolean payShowWaiter = false;
        android.view.View.OnClickListener payWcl = null;
        java.lang.String paySum = null;
        ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayBarcodeViewModel pay = mPay;
        int payShowWaiterViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null strings, null listener and
                // showWaiter false.
                if (pay != null) {
                    // read pay.cardNumber
                    payCardNumber = pay.cardNumber;
                    // read pay.showWaiter
                    payShowWaiter = pay.showWaiter;
                    // read pay.wcl
                    payWcl = pay.wcl;
                    // read pay.sum
                    paySum = pay.sum;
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

            // Both texts, the listener and the visibility are rewritten on every pass, even when
            // only one value changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, payCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sum, paySum);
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
