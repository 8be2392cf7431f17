/*
 * Keeps the welcome layout in step with three inputs: the welcome view model, a sign-in listener
 * and a join listener. Each input has its own dirty bit (0x1, 0x2 and 0x4), and invalidateAll
 * writes 0x8. The setters OR in their bit under the object lock and request a rebind.
 * executeBindings takes and clears the mask, then updates only the views whose inputs changed, so
 * setting one listener does not reapply the others. The waiter panel's visibility and click
 * listener follow the model's showWaiter and wcl fields.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the guest button is found by id. Slots 0 to 3 are the root, the two clicker buttons
        // and the waiter.
        sViewsWithIds.put(R.id.guest_login_btn, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guestLoginBtn comes from slot 4 and waiter from slot 3, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is never tested alone; it is part of every mask below (0x9, 0xa, 0xc), so it
                // forces each view group to update.
                mDirtyFlags = 0x8L;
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
        // Each known id goes to its setter, which casts the value, so a value of the wrong type
        // throws ClassCastException. Unknown ids return false.
        if (BR.welcome == variableId) {
            setWelcome((ru.vellavio.starbucks.modules.welcome.ui.viewmodels.WelcomeViewModel) variable);
        }
        else if (BR.signInClicker == variableId) {
            setSignInClicker((android.view.View.OnClickListener) variable);
        }
        else if (BR.joinClicker == variableId) {
            setJoinClicker((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelcome(@Nullable ru.vellavio.starbucks.modules.welcome.ui.viewmodels.WelcomeViewModel Welcome) {
        this.mWelcome = Welcome;
        synchronized(this) {
            // Bit 0x1 selects the waiter updates through the 0x9 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.welcome);
        super.requestRebind();
    }

    @Override
    public void setSignInClicker(@Nullable android.view.View.OnClickListener SignInClicker) {
        this.mSignInClicker = SignInClicker;
        synchronized(this) {
            // Bit 0x2 selects only the sign-in button update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signInClicker);
        super.requestRebind();
    }

    @Override
    public void setJoinClicker(@Nullable android.view.View.OnClickListener JoinClicker) {
        this.mJoinClicker = JoinClicker;
        synchronized(this) {
            // Bit 0x4 selects only the join button update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.joinClicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so later changes to the model's fields appear only
        // after setWelcome or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads all three variables once, so the pass works from one consistent set.
        ru.vellavio.starbucks.modules.welcome.ui.viewmodels.WelcomeViewModel welcome = mWelcome;
        android.view.View.OnClickListener signInClicker = mSignInClicker;
        android.view.View.OnClickListener joinClicker = mJoinClicker;
        boolean welcomeShowWaiter = false;
        android.view.View.OnClickListener welcomeWcl = null;
        int welcomeShowWaiterViewVISIBLEViewGONE = 0;

        // 0x9 is the welcome bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // A null model leaves showWaiter false and wcl null, so the waiter is hidden and
                // loses its click listener.
                if (welcome != null) {
                    // read welcome.showWaiter
                    welcomeShowWaiter = welcome.showWaiter;
                    // read welcome.wcl
                    welcomeWcl = welcome.wcl;
                }

                // read welcome.showWaiter ? View.VISIBLE : View.GONE
                welcomeShowWaiterViewVISIBLEViewGONE = ((welcomeShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is the sign-in bit 0x2 or the invalidate bit 0x8. Example: after setJoinClicker
        // alone the mask is 0x4, so this test fails and only the join button is updated.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(signInClicker);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(joinClicker);
        }
        // Uses the values computed in the first 0x9 block; when that block was skipped, the waiter
        // is not touched either.
        if ((dirtyFlags & 0x9L) != 0) {

            this.waiter.setOnClickListener(welcomeWcl);
            this.waiter.setVisibility(welcomeShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): welcome
        flag 1 (0x2L): signInClicker
        flag 2 (0x4L): joinClicker
        flag 3 (0x8L): null
    flag mapping end*/
}
