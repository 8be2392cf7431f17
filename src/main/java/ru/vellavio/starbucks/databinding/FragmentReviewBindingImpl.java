/*
 * Connects a ReviewViewModel to the review layout, where the only bound view is the waiter. Its
 * visibility follows the model's showWaiter flag, and its click listener is the model's wcl.
 * setReview stores the model, sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then applies both waiter updates when
 * either bit is set.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.ReviewViewModel;

public class FragmentReviewBindingImpl extends FragmentReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 6 hold the id-mapped toolbar and the title and message views with their
        // containers. Slot 1 is the waiter and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.message_container, 5);
        sViewsWithIds.put(R.id.message, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots in all: the root, the waiter and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the waiter carry binding tags to clear; the title and message fields
        // have none.
        this.waiter.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned. It overwrites the all-ones initial flags with 0x2,
        // so the first pass binds with a null model and hides the waiter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.review is the id of the review variable and must equal the id passed to
        // notifyPropertyChanged in setReview.
        if (BR.review == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setReview((ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReview(@Nullable ReviewViewModel Review) {
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers executeBindings, so the new model shows up on the next binding pass
        // rather than during this call.
        notifyPropertyChanged(BR.review);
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
            // The lock-guarded swap keeps a concurrent setReview from being lost, because its bit
            // lands in mDirtyFlags after the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener reviewWcl = null;
        ReviewViewModel review = mReview;
        int reviewShowWaiterVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A primitive boolean here, so a null model is the only case that needs the false
                // default.
                boolean reviewShowWaiter;
                if (review != null) {
                    reviewWcl = review.wcl;
                    reviewShowWaiter = review.showWaiter;
                }
                else {
                    reviewShowWaiter = false;
                }

            if ((dirtyFlags & 0x3L) != 0) {
                if(reviewShowWaiter) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Visibility stays 0 (View.VISIBLE) unless the flag is false. Example: showWaiter
                // true shows the waiter with wcl as its listener. False hides it but keeps wcl,
                // and a null model hides it and clears the listener.
                if (!reviewShowWaiter) {
                    reviewShowWaiterVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.waiter.setOnClickListener(reviewWcl);
            this.waiter.setVisibility(reviewShowWaiterVisibility);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
