/*
 * Concrete binding for fragment_add_card: it keeps the waiter's visibility and click listener in
 * line with an AddCardViewModel. setAddcard stores the model, sets bit 0x1 and requests a rebind,
 * and invalidateAll sets bit 0x2. executeBindings then reads showWaiter and wcl once for either
 * bit and applies both to the waiter. The toolbar and the two edit texts are located by id but
 * take no bound values.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentAddCardBindingImpl extends FragmentAddCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry: it is the waiter, a view with a binding expression that
        // mapBindings locates from the layout rather than from this map.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.card_number, 3);
        sViewsWithIds.put(R.id.digit_code_number, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, waiter, and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The waiter carries a binding expression, so its tag is cleared along with the root's
        // once mapping is done.
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything"; bit 0x1 is kept for a changed view model.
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
        // Only BR.addcard is accepted; any other id returns false so the caller knows the variable
        // is not part of this layout.
        if (BR.addcard == variableId) {
            setAddcard((ru.vellavio.starbucks.modules.pay.ui.viewmodels.AddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddcard(@Nullable ru.vellavio.starbucks.modules.pay.ui.viewmodels.AddCardViewModel Addcard) {
        // Assigned before the flag is set, so a rebind triggered by the flag always sees the new
        // model.
        this.mAddcard = Addcard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the addcard property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.addcard);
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
        ru.vellavio.starbucks.modules.pay.ui.viewmodels.AddCardViewModel addcard = mAddcard;
        java.lang.Boolean addcardShowWaiter = null;
        android.view.View.OnClickListener addcardWcl = null;
        // Defaults leave the waiter with no listener and hidden when no view model is set.
        boolean androidxDatabindingViewDataBindingSafeUnboxAddcardShowWaiter = false;
        int addcardShowWaiterViewVISIBLEViewGONE = 0;


        // 0x3 covers both bits: for example, after setAddcard only the flags are 0x1, and 0x1 &
        // 0x3 is non-zero, so the values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (addcard != null) {
                    // read addcard.showWaiter
                    addcardShowWaiter = addcard.showWaiter;
                    // read addcard.wcl
                    addcardWcl = addcard.wcl;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(addcard.showWaiter)
                androidxDatabindingViewDataBindingSafeUnboxAddcardShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(addcardShowWaiter);
                // read addcard.showWaiter ? View.VISIBLE : View.GONE
                addcardShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAddcardShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any earlier click handler from the waiter.
            this.waiter.setOnClickListener(addcardWcl);
            this.waiter.setVisibility(addcardShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addcard
        flag 1 (0x2L): null
    flag mapping end*/
}
