/*
 * Pushes a PersonalInfoViewModel into the edit-personal-info views: two switches, four text
 * fields, and a waiter overlay's visibility and click listener. setPersonaldata and invalidateAll
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the object's lock and, if either bit was set, reads every model field once and rewrites
 * all bound views. A null model is allowed and yields unchecked switches, null texts, no watchers,
 * no listener and a hidden waiter.
 */
package ru.vellavio.starbucks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class ActivityEditPersonalInfoBindingImpl extends ActivityEditPersonalInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 15 are views found by id; slots 0 to 7 are the views whose tags are cleared
        // in the constructor, the ones the pass writes to.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.firstname_container, 9);
        sViewsWithIds.put(R.id.lastname_container, 10);
        sViewsWithIds.put(R.id.patronymicname_container, 11);
        sViewsWithIds.put(R.id.gender_container, 12);
        sViewsWithIds.put(R.id.gender_label, 13);
        sViewsWithIds.put(R.id.gender, 14);
        sViewsWithIds.put(R.id.birthdate_container, 15);
    }

    public ActivityEditPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: one past the highest index, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by order: allowEmail comes from slot 5 and birthdateContainer from
        // slot 15. The order of the arguments must follow the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Only the views at slots 0 to 7 have their tags cleared; the views found by id keep the
        // tags the layout gave them.
        this.activitySettings.setTag(null);
        this.allowEmail.setTag(null);
        this.allowSms.setTag(null);
        this.birthdate.setTag(null);
        this.firstNameEdit.setTag(null);
        this.lastNameEdit.setTag(null);
        this.middleNameEdit.setTag(null);
        this.waiter.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass applies the model even if setPersonaldata
        // is never called, giving the null-model defaults in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it drops a pending 0x1, which does no
                // harm because executeBindings treats either bit the same.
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
        // BR.personaldata must match the id sent by notifyPropertyChanged in setPersonaldata. Any other id
        // returns false.
        if (BR.personaldata == variableId) {
            // A variable of the wrong type throws ClassCastException here; null passes the cast
            // and clears the model.
            setPersonaldata((ru.vellavio.starbucks.modules.settings.ui.viewmodels.PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonaldata(@Nullable ru.vellavio.starbucks.modules.settings.ui.viewmodels.PersonalInfoViewModel Personaldata) {
        // The field is written before the bit is set, so a pass started by requestRebind reads the
        // new model.
        this.mPersonaldata = Personaldata;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding for BR.personaldata; the views change only
        // later, in executeBindings.
        notifyPropertyChanged(BR.personaldata);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change starts a rebind here; only setPersonaldata and
        // invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock the setters use, so a bit set while this pass runs
            // is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalInfoViewModelFirstname = null;
        android.text.TextWatcher personalInfoViewModelFistnameWatcher = null;
        int androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiterViewVISIBLEViewGONE = 0;
        java.lang.Boolean personalInfoViewModelShowWaiter = null;
        android.view.View.OnClickListener personalInfoViewModelWcl = null;
        java.lang.Boolean personalInfoViewModelAllowSms = null;
        java.lang.Boolean personalInfoViewModelAllowEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelAllowSms = false;
        // The model field is read once, so every value in this pass comes from the same object,
        // even if setPersonaldata runs during the pass.
        ru.vellavio.starbucks.modules.settings.ui.viewmodels.PersonalInfoViewModel personaldata = mPersonaldata;
        java.lang.String personalInfoViewModelLastname = null;
        java.lang.String personalInfoViewModelMiddlename = null;
        java.lang.String personalInfoViewModelBirthdate = null;
        android.text.TextWatcher personalInfoViewModelLastnameWatcher = null;
        android.text.TextWatcher personalInfoViewModelMiddlenameWatcher = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelAllowEmail = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiter = false;

        // 0x3 covers the model bit 0x1 and the full-refresh bit 0x2; with neither set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, every local keeps its null start value, and safeUnbox below
                // turns the null Booleans into false.
                if (personaldata != null) {
                    // read personaldata.allowEmail
                    personalInfoViewModelAllowEmail = personaldata.allowEmail;
                    // read personaldata.firstname
                    personalInfoViewModelFirstname = personaldata.firstname;
                    // read personaldata.showWaiter
                    personalInfoViewModelShowWaiter = personaldata.showWaiter;
                    // read personaldata.fistnameWatcher
                    personalInfoViewModelFistnameWatcher = personaldata.fistnameWatcher;
                    // read personaldata.wcl
                    personalInfoViewModelWcl = personaldata.wcl;
                    // read personaldata.allowSms
                    personalInfoViewModelAllowSms = personaldata.allowSms;
                    // read personaldata.lastnameWatcher
                    personalInfoViewModelLastnameWatcher = personaldata.lastnameWatcher;
                    // read personaldata.lastname
                    personalInfoViewModelLastname = personaldata.lastname;
                    // read personaldata.middlename
                    personalInfoViewModelMiddlename = personaldata.middlename;
                    // read personaldata.birthdate
                    personalInfoViewModelBirthdate = personaldata.birthdate;
                    // read personaldata.middlenameWatcher
                    personalInfoViewModelMiddlenameWatcher = personaldata.middlenameWatcher;
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(personaldata.allowEmail)
                androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelAllowEmail = androidx.databinding.ViewDataBinding.safeUnbox(personalInfoViewModelAllowEmail);
                // read androidx.databinding.ViewDataBinding.safeUnbox(personaldata.showWaiter)
                androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiter = androidx.databinding.ViewDataBinding.safeUnbox(personalInfoViewModelShowWaiter);
                // read androidx.databinding.ViewDataBinding.safeUnbox(personaldata.allowSms)
                androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelAllowSms = androidx.databinding.ViewDataBinding.safeUnbox(personalInfoViewModelAllowSms);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiter) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Worked case: showWaiter null or Boolean.FALSE gives false and so GONE;
                // Boolean.TRUE gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiterViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiter
                    ? android.view.View.VISIBLE
                    : android.view.View.GONE;
        }
        // Same mask as above. Every view below is rewritten on each pass that gets here, even if
        // only one model field changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes a switch only when its state
            // differs, so an unchanged value fires no checked-change listener.
            CompoundButtonBindingAdapter.setChecked(this.allowEmail, androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelAllowEmail);
            CompoundButtonBindingAdapter.setChecked(this.allowSms, androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelAllowSms);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so unchanged fields are not reset on each pass.
            TextViewBindingAdapter.setText(this.birthdate, personalInfoViewModelBirthdate);
            TextViewBindingAdapter.setText(this.firstNameEdit, personalInfoViewModelFirstname);
            // The watcher is set after setText, so the watcher set in this pass does not see
            // the text set just above.
            setTextWatcher(this.firstNameEdit, personalInfoViewModelFistnameWatcher);
            TextViewBindingAdapter.setText(this.lastNameEdit, personalInfoViewModelLastname);
            setTextWatcher(this.lastNameEdit, personalInfoViewModelLastnameWatcher);
            TextViewBindingAdapter.setText(this.middleNameEdit, personalInfoViewModelMiddlename);
            setTextWatcher(this.middleNameEdit, personalInfoViewModelMiddlenameWatcher);
            // With a null model, the waiter is hidden and its click listener cleared in the same
            // pass.
            this.waiter.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPersonalInfoViewModelShowWaiterViewVISIBLEViewGONE);
            this.waiter.setOnClickListener(personalInfoViewModelWcl);
        }
    }
    // Each pass replaces the watcher the pass before added to the view; a null one adds none.
    private static void setTextWatcher(android.widget.TextView view, android.text.TextWatcher watcher) {
        // trackListener stores the new watcher under R.id.textWatcher on the view and returns the
        // one stored there before, null on the first pass.
        android.text.TextWatcher old = androidx.databinding.adapters.ListenerUtil.trackListener(view, watcher, R.id.textWatcher);
        // Removing the previous watcher keeps at most one model watcher on the view; without this,
        // each pass would add another, and each edit would reach the model several times.
        if (old != null) view.removeTextChangedListener(old);
        if (watcher != null) view.addTextChangedListener(watcher);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Personaldata
        flag 1 (0x2L): null
    flag mapping end*/
}
