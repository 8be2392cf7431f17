/*
 * Binds the home screen layout to a HomeViewModel. The constructor collects the layout's views
 * into a 22-slot array, hands them to the FragmentHomeBinding base class, then schedules a full
 * rebind. setHome stores the model and sets a dirty bit. executeBindings later reads the model's
 * wcl listener and showWaiter flag and applies them to the waiter view. A single mDirtyFlags
 * field, guarded by synchronizing on this, is shared: the setters set bits in it and
 * executeBindings takes and clears them.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.HomeViewModel;
import ru.vellavio.starbucks.ui.view.ImageProgressView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 (the root layout and
        // waiter) are absent here; they are found by their view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rewards_view, 2);
        sViewsWithIds.put(R.id.btnStarToAwards, 3);
        sViewsWithIds.put(R.id.firstProgress, 4);
        sViewsWithIds.put(R.id.firstCount, 5);
        sViewsWithIds.put(R.id.totalFirstCount, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.btnLevel, 9);
        sViewsWithIds.put(R.id.secondProgress, 10);
        sViewsWithIds.put(R.id.secondCount, 11);
        sViewsWithIds.put(R.id.totalSecondCount, 12);
        sViewsWithIds.put(R.id.textLevel, 13);
        sViewsWithIds.put(R.id.coupons_btn, 14);
        sViewsWithIds.put(R.id.coupons_text, 15);
        sViewsWithIds.put(R.id.coupons_new_btn, 16);
        sViewsWithIds.put(R.id.refresh_container, 17);
        sViewsWithIds.put(R.id.news_list, 18);
        sViewsWithIds.put(R.id.pay_fab, 19);
        sViewsWithIds.put(R.id.fab, 20);
        sViewsWithIds.put(R.id.fab_text, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, covering indexes 0 through 21 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (CardView) bindings[9]
            , (CardView) bindings[3]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[15]
            , (FloatingActionButton) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[5]
            , (ImageProgressView) bindings[4]
            , (Guideline) bindings[8]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[18]
            , (FrameLayout) bindings[19]
            , (SwipeRefreshLayout) bindings[17]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[11]
            , (ImageProgressView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags on the root layout and the waiter removes the markers used to locate
        // them during mapping.
        this.mboundView0.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2, so the first executeBindings pass applies the waiter listener and
        // visibility even if setHome is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value and any pending
                // bits are replaced by 0x2, which the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, whether it came from setHome (0x1) or invalidateAll
            // (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.home is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (BR.home == variableId) {
            setHome((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable HomeViewModel Home) {
        this.mHome = Home;
        synchronized(this) {
            // Bit 0x1 marks the home variable as changed; executeBindings reacts to it through the
            // 0x3 mask, e.g. 0x1 & 0x3 = 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.home);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside the lock means a setHome that races with this pass
        // sets its bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showWaiter = null;
        HomeViewModel home = mHome;
        int homeShowWaiterViewVISIBLEViewGONE = 0;
        View.OnClickListener homeWcl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeShowWaiter = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, homeWcl and showWaiter stay null. safeUnbox turns the null
                // Boolean into false, so the waiter is set to GONE and its click listener is
                // cleared.
                if (home != null) {
                    // read home.wcl
                    homeWcl = home.wcl;
                    // read home.showWaiter
                    showWaiter = home.showWaiter;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(home.showWaiter)
                androidxDatabindingViewDataBindingSafeUnboxHomeShowWaiter = ViewDataBinding.safeUnbox(showWaiter);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHomeShowWaiter) {
                        // Bits 0x8 (shown) and 0x4 (hidden) record the chosen branch only in the
                        // local copy; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(home.showWaiter) ? View.VISIBLE : View.GONE
                homeShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHomeShowWaiter) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both values are applied together whenever home changed or everything was
            // invalidated. For example, a new model with showWaiter true makes the waiter VISIBLE
            // and clickable through wcl.
            this.waiter.setOnClickListener(homeWcl);
            this.waiter.setVisibility(homeShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
