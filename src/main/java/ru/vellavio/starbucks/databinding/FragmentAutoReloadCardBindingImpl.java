/*
 * Binds an AutoReloadCardViewModel to the auto-reload card screen. The constructor maps the
 * layout's views into a 22-slot array, hands them to the parent binding and schedules a first
 * pass. setAutoreload and invalidateAll mark bits in mDirtyFlags and call requestRebind.
 * executeBindings later takes and clears those bits under the lock, reads the view model's public
 * fields, and pushes texts, visibilities and the waiter's click listener to the views. The model's
 * fields are read directly and not observed, so a change inside the model reaches the screen only
 * after setAutoreload or invalidateAll is called again.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.AutoReloadCardViewModel;

public class FragmentAutoReloadCardBindingImpl extends FragmentAutoReloadCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id map below is needed to find the views that
        // the binding never writes to.
        sIncludes = null;
        // Each entry maps a view id to its slot in the array filled by mapBindings; for example,
        // R.id.toolbar maps to slot 12, which the private constructor casts and passes as the
        // Toolbar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.scrollview, 13);
        sViewsWithIds.put(R.id.update_card_data_btn, 14);
        sViewsWithIds.put(R.id.card_image, 15);
        sViewsWithIds.put(R.id.currency, 16);
        sViewsWithIds.put(R.id.card_checkbox, 17);
        sViewsWithIds.put(R.id.currency_top_label, 18);
        sViewsWithIds.put(R.id.balance_low_bound, 19);
        sViewsWithIds.put(R.id.currency_bottom_label, 20);
        sViewsWithIds.put(R.id.autoreload_sum, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout disableAutoreloadContainer;
    @NonNull
    private final android.widget.LinearLayout enableAutoreloadContainer;
    @NonNull
    private final android.widget.TextView enableAutoreloadLabel;

    public FragmentAutoReloadCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 22 entries, slots 0
        // to 21, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAutoReloadCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order, so an
        // index put in the wrong place either throws ClassCastException or binds the wrong view.
        // The 0 is the count of observed local fields, which matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Each view that executeBindings writes to has the tag used to locate it cleared once it
        // has been captured.
        this.autoreloadStatus.setTag(null);
        this.bankCardsList.setTag(null);
        this.cardBalance.setTag(null);
        this.cardNumber.setTag(null);
        this.disableAutoreload.setTag(null);
        this.enableAutoreload.setTag(null);
        this.maskNumber.setTag(null);
        // Slots 0, 4, 6 and 7 are not parent fields, so this class keeps them itself; slot 0 is
        // the root LinearLayout.
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.disableAutoreloadContainer =  (android.widget.LinearLayout) bindings[4];
        this.disableAutoreloadContainer.setTag(null);
        this.enableAutoreloadContainer =  (android.widget.LinearLayout) bindings[6];
        this.enableAutoreloadContainer.setTag(null);
        this.enableAutoreloadLabel =  (android.widget.TextView) bindings[7];
        this.enableAutoreloadLabel.setTag(null);
        this.waiter.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view.
        // invalidateAll then queues the first pass, so the screen shows the null-model defaults or
        // the model's state before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags rather than OR-ing them is enough, because bit 0x2 alone passes the
        // 0x3 test in executeBindings, which then rebinds every view.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed; the lock keeps this read consistent with
            // setters that change the flags from other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the autoreload variable is known here; any other id leaves the binding untouched
        // and the method returns false.
        if (BR.autoreload == variableId) {
            setAutoreload((AutoReloadCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoreload(@Nullable AutoReloadCardViewModel Autoreload) {
        this.mAutoreload = Autoreload;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.autoreload);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean autoreloadAutoreloadEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled = false;
        java.lang.String autoreloadNumberAutoreloadBankCard = null;
        int autoreloadAutoreloadEnabledViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAutoreloadShowWaiter = false;
        java.lang.Boolean autoreloadShowWaiter = null;
        int autoreloadAutoreloadEnabledViewGONEViewVISIBLE = 0;
        java.lang.String autoreloadAutoreloadEnabledAndroidEnabledFromCardTextAutoreloadAutoreloadEnabledAndroidDisa = null;
        ru.vellavio.starbucks.modules.pay.ui.viewmodels.AutoReloadCardViewModel autoreload = mAutoreload;
        int autoreloadShowWaiterViewVISIBLEViewGONE = 0;
        java.lang.String autoreloadNumber = null;
        android.view.View.OnClickListener autoreloadWcl = null;
        java.lang.String autoreloadBalance = null;

        // Bit 0x1 from setAutoreload and bit 0x2 from invalidateAll both trigger a full read. With
        // a null model, every value keeps its default of null, false or 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (autoreload != null) {
                    // read autoreload.autoreloadEnabled
                    autoreloadAutoreloadEnabled = autoreload.autoreloadEnabled;
                    // read autoreload.showWaiter
                    autoreloadShowWaiter = autoreload.showWaiter;
                    // read autoreload.numberAutoreloadBankCard
                    autoreloadNumberAutoreloadBankCard = autoreload.numberAutoreloadBankCard;
                    // read autoreload.number
                    autoreloadNumber = autoreload.number;
                    // read autoreload.wcl
                    autoreloadWcl = autoreload.wcl;
                    // read autoreload.balance
                    autoreloadBalance = autoreload.balance;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(autoreload.autoreloadEnabled)
                androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled = androidx.databinding.ViewDataBinding.safeUnbox(autoreloadAutoreloadEnabled);
            // safeUnbox turns a null Boolean into false, so an unset autoreloadEnabled is treated
            // as disabled. The branch taken is recorded only in the local copy: 0x8, 0x80 and
            // 0x200 when enabled, or 0x4, 0x40 and 0x100 when not.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(autoreload.showWaiter)
                androidxDatabindingViewDataBindingSafeUnboxAutoreloadShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(autoreloadShowWaiter);
            // showWaiter is unboxed the same way, so null hides the waiter; its branch is marked
            // 0x20 for true and 0x10 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAutoreloadShowWaiter) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read autoreload.autoreloadEnabled ? @string/enabled_from_card_text : @string/disabled_text
                autoreloadAutoreloadEnabledAndroidEnabledFromCardTextAutoreloadAutoreloadEnabledAndroidDisa = ((androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled) ? (autoreloadStatus.getResources().getString(R.string.enabled_from_card_text)) : (autoreloadStatus.getResources().getString(R.string.disabled_text)));
                // read autoreload.showWaiter ? View.VISIBLE : View.GONE
                autoreloadShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAutoreloadShowWaiter) ? (View.VISIBLE) : (View.GONE));
                // read autoreload.autoreloadEnabled ? View.VISIBLE : View.GONE
                autoreloadAutoreloadEnabledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled) ? (View.VISIBLE) : (View.GONE));
                // read autoreload.autoreloadEnabled ? View.GONE : View.VISIBLE
                autoreloadAutoreloadEnabledViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAutoreloadAutoreloadEnabled) ? (View.GONE) : (View.VISIBLE));
        }

        // Worked example: with autoreloadEnabled true and showWaiter false, autoreloadStatus shows
        // enabled_from_card_text, taken from that view's resources. disableAutoreload and its
        // container become VISIBLE, while enableAutoreload, its container, its label,
        // bankCardsList and waiter become GONE. With autoreloadEnabled false, the two groups swap
        // and the text is disabled_text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoreloadStatus, autoreloadAutoreloadEnabledAndroidEnabledFromCardTextAutoreloadAutoreloadEnabledAndroidDisa);
            this.bankCardsList.setVisibility(autoreloadAutoreloadEnabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardBalance, autoreloadBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, autoreloadNumber);
            this.disableAutoreload.setVisibility(autoreloadAutoreloadEnabledViewVISIBLEViewGONE);
            this.enableAutoreload.setVisibility(autoreloadAutoreloadEnabledViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maskNumber, autoreloadNumberAutoreloadBankCard);
            this.disableAutoreloadContainer.setVisibility(autoreloadAutoreloadEnabledViewVISIBLEViewGONE);
            this.enableAutoreloadContainer.setVisibility(autoreloadAutoreloadEnabledViewGONEViewVISIBLE);
            this.enableAutoreloadLabel.setVisibility(autoreloadAutoreloadEnabledViewGONEViewVISIBLE);
            this.waiter.setVisibility(autoreloadShowWaiterViewVISIBLEViewGONE);
            // The listener is set whether the waiter is shown or hidden, and it is null when the
            // model is null.
            this.waiter.setOnClickListener(autoreloadWcl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
