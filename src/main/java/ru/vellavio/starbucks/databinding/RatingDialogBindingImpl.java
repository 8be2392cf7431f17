/*
 * Concrete binding for rating_dialog that fills five star images from a RatingViewModel's scores.
 * setRating stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. On either bit executeBindings reads the score once, picks an on or off star drawable for
 * each position, and applies all five images. Stars light up to the score, so position n shows on
 * exactly when scores is at least n.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class RatingDialogBindingImpl extends RatingDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: all six views are reached through the layout's own binding tags, so the stars
        // land in slots 1 to 5 by star number.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RatingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five stars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n holds star n, so slots 5, 4, 1, 3, 2 are passed to match the parent's
        // alphabetical parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        // Each star's binding tag is cleared once its reference is held, since the views are no
        // longer looked up by tag.
        this.five.setTag(null);
        this.four.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.one.setTag(null);
        this.three.setTag(null);
        this.two.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; 0x1 is reserved for a new rating model.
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
        // Only BR.rating is accepted; any other id returns false.
        if (BR.rating == variableId) {
            setRating((ru.vellavio.starbucks.modules.stores.ui.viewmodels.RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRating(@Nullable ru.vellavio.starbucks.modules.stores.ui.viewmodels.RatingViewModel Rating) {
        // Stored before the flag is raised, so the rebind reads the new model.
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that rating changed, then schedules executeBindings for
        // the next frame.
        notifyPropertyChanged(BR.rating);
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
        ru.vellavio.starbucks.modules.stores.ui.viewmodels.RatingViewModel rating = mRating;
        // Stays 0 when no model is set, which turns all five stars off.
        int ratingScores = 0;
        android.graphics.drawable.Drawable ratingScoresInt1OneDrawable = null;
        android.graphics.drawable.Drawable ratingScoresInt2TwoDrawable = null;
        android.graphics.drawable.Drawable ratingScoresInt3ThreeDrawable = null;
        android.graphics.drawable.Drawable ratingScoresInt4FourDrawable = null;
        android.graphics.drawable.Drawable ratingScoresInt5FiveDrawable = null;

        // 0x3 matches either the model bit or the invalidate bit; for example, flags 0x2 after
        // construction also redraw every star.
        if ((dirtyFlags & 0x3L) != 0) {

                // scores is read once, so all five stars reflect the same value even if the model
                // changes during the pass.
                if (rating != null) {
                    // read rating.scores
                    ratingScores = rating.scores;
                }

                // read rating.scores >= 1 ? @android:drawable/btn_star_big_on : @android:drawable/btn_star_big_off
                ratingScoresInt1OneDrawable = (((ratingScores) >= (1)) ? (getDrawableFromResource(one, android.R.drawable.btn_star_big_on)) : (getDrawableFromResource(one, android.R.drawable.btn_star_big_off)));
                // read rating.scores >= 2 ? @android:drawable/btn_star_big_on : @android:drawable/btn_star_big_off
                ratingScoresInt2TwoDrawable = (((ratingScores) >= (2)) ? (getDrawableFromResource(two, android.R.drawable.btn_star_big_on)) : (getDrawableFromResource(two, android.R.drawable.btn_star_big_off)));
                // read rating.scores >= 3 ? @android:drawable/btn_star_big_on : @android:drawable/btn_star_big_off
                ratingScoresInt3ThreeDrawable = (((ratingScores) >= (3)) ? (getDrawableFromResource(three, android.R.drawable.btn_star_big_on)) : (getDrawableFromResource(three, android.R.drawable.btn_star_big_off)));
                // read rating.scores >= 4 ? @android:drawable/btn_star_big_on : @android:drawable/btn_star_big_off
                ratingScoresInt4FourDrawable = (((ratingScores) >= (4)) ? (getDrawableFromResource(four, android.R.drawable.btn_star_big_on)) : (getDrawableFromResource(four, android.R.drawable.btn_star_big_off)));
                // read rating.scores >= 5 ? @android:drawable/btn_star_big_on : @android:drawable/btn_star_big_off
                ratingScoresInt5FiveDrawable = (((ratingScores) >= (5)) ? (getDrawableFromResource(five, android.R.drawable.btn_star_big_on)) : (getDrawableFromResource(five, android.R.drawable.btn_star_big_off)));
        }
        // The drawables are applied only after all five are computed, so a partly computed set is
        // never shown.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.one, ratingScoresInt1OneDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.two, ratingScoresInt2TwoDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.three, ratingScoresInt3ThreeDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.four, ratingScoresInt4FourDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.five, ratingScoresInt5FiveDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): null
    flag mapping end*/
}
