/*
 * Fills FragmentReloadCardBinding from the inflated view tree and pushes a ReloadCardViewModel
 * onto it. The card number, balance and auto-reload sum go into three text views, and the model's
 * showWaiter flag and click listener drive the waiter view. setReload stores the model, sets bit
 * 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock and applies all five view updates when either bit is set.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.ReloadCardViewModel;

public class FragmentReloadCardBindingImpl extends FragmentReloadCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 12 belong to views with ids but no binding expression. Slots 1 to 4 hold card
        // number, balance, auto-reload sum and waiter, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.update_card_data_btn, 6);
        sViewsWithIds.put(R.id.card_image, 7);
        sViewsWithIds.put(R.id.currency_label_top, 8);
        sViewsWithIds.put(R.id.remittance_container, 9);
        sViewsWithIds.put(R.id.currency_label_bottom, 10);
        sViewsWithIds.put(R.id.cards_list, 11);
        sViewsWithIds.put(R.id.reload_btn, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReloadCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, four bound views and eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentReloadCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable model fields are watched, which is why
        // onFieldChange has nothing to report.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
        );
        // Only the four bound views and the root have their tags cleared.
        this.autoreloadSum.setTag(null);
        this.cardBalance.setTag(null);
        this.cardNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // The field initializer sets every flag bit. This call overwrites them with 0x2 and
        // schedules the first pass, which runs with a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any nonzero value is enough for executeBindings to do a
                // full pass.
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
        // BR.reload is the id of the reload variable and must equal the id passed to
        // notifyPropertyChanged in setReload.
        if (BR.reload == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setReload((ReloadCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReload(@Nullable ReloadCardViewModel Reload) {
        this.mReload = Reload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so the new model
        // reaches the views on the next pass.
        notifyPropertyChanged(BR.reload);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setReload during the pass leaves a fresh bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReloadCardViewModel reload = mReload;
        int reloadShowWaiterVisibility = 0;
        java.lang.String reloadNumber = null;
        java.lang.String reloadBalance = null;
        android.view.View.OnClickListener reloadWcl = null;
        java.lang.String reloadReloadSum = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Boxed, so a null showWaiter is possible; safeUnbox turns null into false.
                java.lang.Boolean reloadShowWaiter = null;
                if (reload != null) {
                    reloadNumber = reload.number;
                    reloadShowWaiter = reload.showWaiter;
                    reloadBalance = reload.balance;
                    reloadWcl = reload.wcl;
                    reloadReloadSum = reload.reloadSum;
                }
                boolean reloadShowWaiterUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(reloadShowWaiter);

            if ((dirtyFlags & 0x3L) != 0) {
                if(reloadShowWaiterUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The visibility starts at 0, which is View.VISIBLE, and only a false flag changes
                // it. Example: showWaiter true keeps the waiter visible, while false, null or a
                // null model make it GONE.
                if (!reloadShowWaiterUnboxed) {
                    reloadShowWaiterVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, all three texts are set to null and the waiter's click listener
            // is removed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoreloadSum, reloadReloadSum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardBalance, reloadBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, reloadNumber);
            this.waiter.setOnClickListener(reloadWcl);
            this.waiter.setVisibility(reloadShowWaiterVisibility);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
