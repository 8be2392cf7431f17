/*
 * Copies three MainViewModel fields into the main screen: the balance text, the star count text
 * and whether the secondary stack is shown. setMain and invalidateAll record a bit in mDirtyFlags
 * and ask for a rebind. executeBindings takes and clears the bits under the lock and, when either
 * bit is set, reads the model once and writes all three views. A null model leaves both texts null
 * and the secondary stack GONE. The drawer, toolbar and navigation items are only looked up and
 * exposed; nothing here writes to them.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 18 are views found by id. Slots 1 to 3 are starsCount, balance and
        // secondaryStack, whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.drawer_layout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.content_main, 6);
        sViewsWithIds.put(R.id.content_frame, 7);
        sViewsWithIds.put(R.id.nav_view, 8);
        sViewsWithIds.put(R.id.star_img, 9);
        sViewsWithIds.put(R.id.home_nav_item, 10);
        sViewsWithIds.put(R.id.pay_nav_item, 11);
        sViewsWithIds.put(R.id.currency, 12);
        sViewsWithIds.put(R.id.stores_nav_item, 13);
        sViewsWithIds.put(R.id.coupons_nav_item, 14);
        sViewsWithIds.put(R.id.rewards_marker, 15);
        sViewsWithIds.put(R.id.about_nav_item, 16);
        sViewsWithIds.put(R.id.settings_nav_item, 17);
        sViewsWithIds.put(R.id.guest_logout_nav_item, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: one past the highest index, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by order: aboutNavItem comes from slot 16 and secondaryStack from
        // slot 3, and the arguments must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[9]
            , (ru.vellavio.starbucks.ui.view.LightTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Only the root and the three views the pass writes to have their tags cleared.
        this.balance.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryStack.setTag(null);
        this.starsCount.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass run even with no model, showing null texts and
        // a GONE secondary stack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, which does no harm because executeBindings
                // treats either bit the same.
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
        // BR.main must match the id sent by notifyPropertyChanged in setMain. Any other id returns
        // false.
        if (BR.main == variableId) {
            // A variable of the wrong type throws ClassCastException here; null passes the cast
            // and clears the model.
            setMain((ru.vellavio.starbucks.modules.main.ui.viewmodels.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMain(@Nullable ru.vellavio.starbucks.modules.main.ui.viewmodels.MainViewModel Main) {
        // The field is written before the bit is set, so a pass started by the rebind request
        // reads the new model.
        this.mMain = Main;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding for BR.main; the views change only later, in
        // executeBindings.
        notifyPropertyChanged(BR.main);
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
            // Snapshot and clear under the lock setMain uses, so a bit set during the pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean mainShowSecondaryStack = null;
        java.lang.String mainStartCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStackViewVISIBLEViewGONE = 0;
        // The model field is read once, so all three values in this pass come from the same
        // object.
        ru.vellavio.starbucks.modules.main.ui.viewmodels.MainViewModel main = mMain;
        java.lang.String mainBalance = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStack = false;

        // 0x3 covers the model bit 0x1 and the full-refresh bit 0x2; with neither set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three locals stay null, and safeUnbox below turns the
                // null Boolean into false.
                if (main != null) {
                    // read main.showSecondaryStack
                    mainShowSecondaryStack = main.showSecondaryStack;
                    // read main.balance
                    mainBalance = main.balance;
                    // read main.startCount
                    mainStartCount = main.startCount;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(main.showSecondaryStack)
                androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStack = androidx.databinding.ViewDataBinding.safeUnbox(mainShowSecondaryStack);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStack) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(main.showSecondaryStack) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStackViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStack) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every bound view is rewritten on each pass that reaches here, even if only one model
        // field changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, mainBalance);
            // Worked case: showSecondaryStack Boolean.TRUE gives VISIBLE; null or Boolean.FALSE
            // gives GONE.
            this.secondaryStack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMainShowSecondaryStackViewVISIBLEViewGONE);
            // The field read is startCount, and it feeds the starsCount view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.starsCount, mainStartCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Main
        flag 1 (0x2L): null
    flag mapping end*/
}
