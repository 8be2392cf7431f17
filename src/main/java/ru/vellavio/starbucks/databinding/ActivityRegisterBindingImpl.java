/*
 * Concrete binding for activity_register that pushes GeneralViewModel state onto the waiter view.
 * The constructor collects five views with mapBindings, hands them to the abstract parent and
 * calls invalidateAll. setGeneral and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears those bits under the lock. When any bit is
 * set, it reads showWaiter and wcl from the model and applies them to the waiter's visibility and
 * click listener.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot index; slot 0 (root) and slot 1 (waiter) carry
        // binding tags instead, which mapBindings reads, and 5 below is the slot count for slots 0
        // through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.tabsviewpager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 and an onFieldChange that returns false mean no model field is
        // observed, so later edits to the model show only after setGeneral or invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that located root and waiter once mapping is done; setRootTag
        // then stores this binding on root.
        this.mboundView0.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so the all-ones start value becomes just 0x2
                // before the first pass.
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
        if (BR.general == variableId) {
            setGeneral((ru.vellavio.starbucks.modules.register.ui.viewmodels.GeneralViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGeneral(@Nullable ru.vellavio.starbucks.modules.register.ui.viewmodels.GeneralViewModel General) {
        this.mGeneral = General;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.general);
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
            // Snapshot and clear under the lock, so a setter running during this pass sets a fresh
            // bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.vellavio.starbucks.modules.register.ui.viewmodels.GeneralViewModel general = mGeneral;
        java.lang.Boolean generalShowWaiter = null;
        android.view.View.OnClickListener generalWcl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxGeneralShowWaiter = false;
        int generalShowWaiterViewVISIBLEViewGONE = 0;


        // The mask 0x3 covers both bits, so a new model and a full invalidate both cause a reread.
        // For example, a null model or a null showWaiter makes safeUnbox give false, which gives
        // GONE with no listener, while showWaiter TRUE gives VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (general != null) {
                    // read general.showWaiter
                    generalShowWaiter = general.showWaiter;
                    // read general.wcl
                    generalWcl = general.wcl;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(general.showWaiter)
                androidxDatabindingViewDataBindingSafeUnboxGeneralShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(generalShowWaiter);
                // read general.showWaiter ? View.VISIBLE : View.GONE
                generalShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxGeneralShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.waiter.setOnClickListener(generalWcl);
            this.waiter.setVisibility(generalShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): general
        flag 1 (0x2L): null
    flag mapping end*/
}
