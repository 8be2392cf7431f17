/*
 * Binds the settings view model to the settings layout: the constructor locates the views once,
 * and each rebind copies the model's supportFp, showWaiter and wcl values into the views. A dirty
 * bitmask shared by the setter, invalidateAll and executeBindings records what changed:
 * setSettings ORs in 0x1 and invalidateAll writes 0x2. executeBindings takes and clears the mask
 * under the object lock before touching any view, so a change made during a pass sets the mask
 * again and schedules another pass instead of being lost.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, for slots 3 to 12. Slots 0 to 2 hold the
        // root, mboundView1 and waiter, which this table does not list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.edit_personal_info_btn, 6);
        sViewsWithIds.put(R.id.email_btn, 7);
        sViewsWithIds.put(R.id.phone_number_btn, 8);
        sViewsWithIds.put(R.id.history_btn, 9);
        sViewsWithIds.put(R.id.touch_id_sw, 10);
        sViewsWithIds.put(R.id.logout_btn, 11);
        sViewsWithIds.put(R.id.version, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one slot for each index from 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on this view once it has been resolved into a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.waiter.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first pass shows the model's values, or the null-model
        // defaults if setSettings has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it. 0x2 alone is enough because
                // executeBindings tests 0x3, so either bit forces the full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.settings is the only variable handled here. Any other id returns false, so the caller
        // knows the value was not applied.
        if (BR.settings == variableId) {
            setSettings((ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding that the settings property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.settings);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so changes inside the model reach the views only when
        // setSettings or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so every value in this pass comes from the same model object.
        ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel settings = mSettings;
        java.lang.Boolean settingsSupportFp = null;
        java.lang.Boolean settingsShowWaiter = null;
        android.view.View.OnClickListener settingsWcl = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSettingsShowWaiter = false;
        int settingsShowWaiterViewVISIBLEViewGONE = 0;
        int settingsSupportFpViewVISIBLEViewGONE = 0;

        // Either bit 0x1 (new model) or 0x2 (invalidate all) means the model values must be
        // reread.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the locals keep their null defaults, and safeUnbox turns null
                // into false. Both mboundView1 and waiter then become GONE, and waiter's click
                // listener is removed.
                if (settings != null) {
                    // read settings.supportFp
                    settingsSupportFp = settings.supportFp;
                    // read settings.showWaiter
                    settingsShowWaiter = settings.showWaiter;
                    // read settings.wcl
                    settingsWcl = settings.wcl;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(settings.showWaiter)
                androidxDatabindingViewDataBindingSafeUnboxSettingsShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(settingsShowWaiter);
                // read androidx.databinding.ViewDataBinding.safeUnbox(settings.supportFp) ? View.VISIBLE : View.GONE
                settingsSupportFpViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(settingsSupportFp)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read settings.showWaiter ? View.VISIBLE : View.GONE
                settingsShowWaiterViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSettingsShowWaiter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: supportFp true and showWaiter null give mboundView1 VISIBLE and waiter GONE,
        // and wcl becomes waiter's listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(settingsSupportFpViewVISIBLEViewGONE);
            this.waiter.setOnClickListener(settingsWcl);
            this.waiter.setVisibility(settingsShowWaiterViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): null
    flag mapping end*/
}
