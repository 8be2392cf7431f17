/*
 * Keeps the manage-card views in step with a ManageCardViewModel. setManage stores the model, ORs
 * bit 0x1 into mDirtyFlags and requests a rebind. executeBindings later copies balance and number
 * into two text views and applies showWaiter and wcl to the waiter panel. Dirty bits are written
 * under the instance lock and are read and cleared in one synchronized step, so a change made
 * during a pass schedules another pass. The constructor maps the views, clears their tags and
 * calls invalidateAll, which sets bit 0x2 so the first pass runs even before any model is set.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentManageCardsBindingImpl extends FragmentManageCardsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id rather than by binding tag get fixed slots 4 to 13 of the
        // bindings array. Slots 0 to 3 hold the root and the three views with bound expressions:
        // cardNumber, cardBalance and waiter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.update_card_data_btn, 5);
        sViewsWithIds.put(R.id.card_image, 6);
        sViewsWithIds.put(R.id.currency, 7);
        sViewsWithIds.put(R.id.reload_btn, 8);
        sViewsWithIds.put(R.id.auto_reload_btn, 9);
        sViewsWithIds.put(R.id.autoreload_status, 10);
        sViewsWithIds.put(R.id.set_default_card_btn, 11);
        sViewsWithIds.put(R.id.block_card_btn, 12);
        sViewsWithIds.put(R.id.add_card_btn, 13);
    }
    /**
     * The root LinearLayout from slot 0; it has no public field and is kept only so its tag can be
     * reset.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentManageCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 14-slot array, which covers index
        // 13, the largest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentManageCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameter order, for example slot 13
        // becomes addCardBtn and slot 3 becomes waiter. Passing 0 means no observable fields are
        // registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.cardBalance.setTag(null);
        this.cardNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waiter.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x2 alone is enough, because every test in
                // executeBindings uses mask 0x3, which covers both this bit and the model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.manage is the same id setManage passes to notifyPropertyChanged; any other id is left to the
        // caller and reported as false.
        if (BR.manage == variableId) {
            setManage((ru.vellavio.starbucks.modules.pay.ui.viewmodels.ManageCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManage(@Nullable ru.vellavio.starbucks.modules.pay.ui.viewmodels.ManageCardViewModel Manage) {
        this.mManage = Manage;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll if no pass has run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.manage);
        // requestRebind defers executeBindings, so several calls before the next frame merge into
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, a change inside the model never marks anything dirty; the
        // views update only when setManage or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together so that a setter running at the same moment sets
            // its bit in the fresh value and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.vellavio.starbucks.modules.pay.ui.viewmodels.ManageCardViewModel manage = mManage;
        java.lang.String manageBalance = null;
        java.lang.String manageNumber = null;
        android.view.View.OnClickListener manageWcl = null;
        int manageShowWaiterViewVISIBLEViewGONE = 0;
        boolean manageShowWaiter = false;
        java.lang.Boolean manageShowWaiter1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: the texts and listener stay
                // null, and the null showWaiter unboxes to false, so the waiter becomes GONE.
                if (manage != null) {
                    // read manage.balance
                    manageBalance = manage.balance;
                    // read manage.number
                    manageNumber = manage.number;
                    // read manage.wcl
                    manageWcl = manage.wcl;
                    // read manage.showWaiter
                    manageShowWaiter1 = manage.showWaiter;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(manage.showWaiter)
                manageShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(manageShowWaiter1);
            // Bits 0x8 and 0x4 record which branch of showWaiter was taken, as the flag mapping at
            // the end of the class lists.
            if((dirtyFlags & 0x3L) != 0) {
                if(manageShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read manage.showWaiter ? View.VISIBLE : View.GONE
                manageShowWaiterViewVISIBLEViewGONE = ((manageShowWaiter) ? (View.VISIBLE) : (View.GONE));
        }
        // All four view updates share the 0x3 test, so changing any one model value refreshes
        // balance, number, listener and visibility together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardBalance, manageBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, manageNumber);
            this.waiter.setOnClickListener(manageWcl);
            // For example, showWaiter set to Boolean.TRUE gives VISIBLE, while false or null gives
            // GONE.
            this.waiter.setVisibility(manageShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manage
        flag 1 (0x2L): null
        flag 2 (0x4L): manage.showWaiter ? View.VISIBLE : View.GONE
        flag 3 (0x8L): manage.showWaiter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
