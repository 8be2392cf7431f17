/*
 * Copies an LCardViewModel into the card_page_item tree. setCard stores the model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings later writes the card's sum and description into two
 * TextViews, and shows the description only when the card is default or blocked. The static table
 * locates four views by id, while mapBindings fills the sum, description and root slots without
 * table entries. mDirtyFlags is shared by the setters, invalidateAll and executeBindings, always
 * under synchronized(this).
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class CardPageItemBindingImpl extends CardPageItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from ids. Slots 0 (root), 1 (sum) and 2 (description) are filled by
        // mapBindings without entries here.
        sViewsWithIds.put(R.id.card_image, 3);
        sViewsWithIds.put(R.id.currency, 4);
        sViewsWithIds.put(R.id.change_design_btn, 5);
        sViewsWithIds.put(R.id.update_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardPageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, sum, description and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // description, the root and sum are the three views executeBindings writes or owns; their
        // tags are cleared once they have been found.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 (flag 1) forces a full pass; setCard sets only 0x1. The 0x3 mask in
                // executeBindings accepts either.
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
        if (BR.card == variableId) {
            setCard((ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel Card) {
        // mCard is assigned before the flag is raised, so an executeBindings that sees the flag
        // also sees the new model.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.card are notified first; requestRebind then schedules executeBindings
        // rather than running it here.
        notifyPropertyChanged(BR.card);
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
        // mCard is read once, outside the lock. A setCard after this point raises 0x1 again and
        // causes another pass.
        ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel card = mCard;
        java.lang.String cardSum = null;
        java.lang.String cardDescription = null;
        java.lang.Boolean cardIsDefault = null;
        java.lang.Boolean cardIsBlocked = null;
        boolean cardIsDefaultCardIsBlocked = false;
        int cardIsDefaultCardIsBlockedViewVISIBLEViewGONE = 0;

        // Both the card bit (0x1) and the invalidate bit (0x2) lead to the same full
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null card leaves all four values null. safeUnbox turns a null Boolean into
                // false, so both texts get null and the description gets View.GONE. For example,
                // isDefault=false and isBlocked=true gives true, so View.VISIBLE.
                if (card != null) {
                    // read card.sum
                    cardSum = card.sum;
                    // read card.description
                    cardDescription = card.description;
                    // read card.isDefault
                    cardIsDefault = card.isDefault;
                    // read card.isBlocked
                    cardIsBlocked = card.isBlocked;
                }

                // read card.isDefault || card.isBlocked
                cardIsDefaultCardIsBlocked = (androidx.databinding.ViewDataBinding.safeUnbox(cardIsDefault)) || (androidx.databinding.ViewDataBinding.safeUnbox(cardIsBlocked));
                // read card.isDefault || card.isBlocked ? View.VISIBLE : View.GONE
                cardIsDefaultCardIsBlockedViewVISIBLEViewGONE = ((cardIsDefaultCardIsBlocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the computation above, so views are written exactly when fresh values
        // exist; the description's text and visibility change together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
            this.description.setVisibility(cardIsDefaultCardIsBlockedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sum, cardSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): null
    flag mapping end*/
}
