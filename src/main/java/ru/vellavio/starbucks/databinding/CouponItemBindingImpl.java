/*
 * Copies a CouponItemViewModel's name, description and date into three private TextViews of the
 * coupon_item tree. setCouponItem stores the model, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2. executeBindings recomputes and writes all three texts when either bit is
 * set. The coupon image is located by id and passed up, but no value is bound to it here.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class CouponItemBindingImpl extends CouponItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, at slot 4; root (0) and the three text views (1 to 3) are
        // filled by mapBindings without entries.
        sViewsWithIds.put(R.id.coupon_image, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextViews in slots 1, 2 and 3 show name, description and date, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public CouponItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, three text views and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each bound view's tag is cleared once it has been found, as for the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits and forces all three texts to be rewritten.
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
        // Other ids return false; a value of the wrong type under BR.couponItem fails the cast.
        if (BR.couponItem == variableId) {
            setCouponItem((ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCouponItem(@Nullable ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponItemViewModel CouponItem) {
        // The model is assigned before the flag so the pass that sees 0x1 reads the new value.
        this.mCouponItem = CouponItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of BR.couponItem first; requestRebind then schedules executeBindings
        // rather than running it inline.
        notifyPropertyChanged(BR.couponItem);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once outside the lock; a setCouponItem after this sets 0x1 again for a further
        // pass.
        ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponItemViewModel couponItem = mCouponItem;
        java.lang.String couponItemName = null;
        java.lang.String couponItemDescription = null;
        java.lang.String couponItemDate = null;

        // A null coupon leaves all three strings null, so every TextView gets null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (couponItem != null) {
                    // read couponItem.name
                    couponItemName = couponItem.name;
                    // read couponItem.description
                    couponItemDescription = couponItem.description;
                    // read couponItem.date
                    couponItemDate = couponItem.date;
                }
        }
        // Writes happen under the same 0x3 mask as the reads, so a pass with no flags touches no
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, couponItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, couponItemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponItem
        flag 1 (0x2L): null
    flag mapping end*/
}
