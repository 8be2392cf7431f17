/*
 * Binds a RegisterViewModel to the registration layout. The views are found once into a flat array
 * and handed to the superclass. Each rebind then copies the model's text watchers, birth date
 * string and form number onto those views. setRegister and setVariable set bit 0x1 in mDirtyFlags
 * and request a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears those
 * flags under the object's lock and applies every binding when either bit is set. Only one of the
 * three form containers is shown at a time, chosen by formId.
 */
package ru.vellavio.starbucks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding {

    /**
     * No included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array. Slots 11
     * to 33 come from here. Slots 0 to 10 hold the root and the ten views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phone_container, 11);
        sViewsWithIds.put(R.id.phone, 12);
        sViewsWithIds.put(R.id.checkbox, 13);
        sViewsWithIds.put(R.id.disclaimer, 14);
        sViewsWithIds.put(R.id.continue_button, 15);
        sViewsWithIds.put(R.id.code_container, 16);
        sViewsWithIds.put(R.id.code, 17);
        sViewsWithIds.put(R.id.send_button, 18);
        sViewsWithIds.put(R.id.firstname_container, 19);
        sViewsWithIds.put(R.id.lastname_container, 20);
        sViewsWithIds.put(R.id.patronymicname_container, 21);
        sViewsWithIds.put(R.id.gender_container, 22);
        sViewsWithIds.put(R.id.gender_label, 23);
        sViewsWithIds.put(R.id.gender, 24);
        sViewsWithIds.put(R.id.email_container, 25);
        sViewsWithIds.put(R.id.create_pwd_container, 26);
        sViewsWithIds.put(R.id.confirm_pwd_container, 27);
        sViewsWithIds.put(R.id.birthdate_container, 28);
        sViewsWithIds.put(R.id.email_notification_switch, 29);
        sViewsWithIds.put(R.id.sms_notification_switch, 30);
        sViewsWithIds.put(R.id.accept_terms, 31);
        sViewsWithIds.put(R.id.terms_container, 32);
        sViewsWithIds.put(R.id.get_started_btn, 33);
    }

    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 34 is the size of the bindings array: the root in slot 0, ten bound views in slots 1 to 10
     * and the 23 id-mapped views in slots 11 to 33.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields of the model are watched. Each cast
        // assumes the layout puts a view of that type in that slot, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
                , (android.widget.Switch) bindings[31]
                , (android.widget.EditText) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[28]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.EditText) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (android.widget.EditText) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (android.widget.Button) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[26]
                , (android.widget.TextView) bindings[14]
                , (android.widget.EditText) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (android.widget.Switch) bindings[29]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.AutoCompleteTextView) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[33]
                , (android.widget.AutoCompleteTextView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[20]
                , (android.widget.EditText) bindings[8]
                , (android.widget.AutoCompleteTextView) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (android.widget.EditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (android.widget.Button) bindings[18]
                , (android.widget.Switch) bindings[30]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (android.widget.ScrollView) bindings[3]
        );
        // Tags are cleared only on views that carry binding expressions and on the root.
        // setRootTag then records this binding on the root view.
        this.birthdate.setTag(null);
        this.confirmPassword.setTag(null);
        this.email.setTag(null);
        this.enterCodeForm.setTag(null);
        this.enterPhoneForm.setTag(null);
        this.firstname.setTag(null);
        this.lastname.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.patronymicname.setTag(null);
        this.userDataForm.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 is replaced. Either value makes
        // executeBindings apply every binding.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has work to do. The lock matches the one held by the
        // writers of mDirtyFlags.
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
        // BR.register is the id of the register variable and must equal the id passed to
        // notifyPropertyChanged in setRegister. Any other id returns false and changes nothing.
        if (BR.register == variableId) {
            setRegister((ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegister(@Nullable ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel Register) {
        this.mRegister = Register;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners of this binding that the register property
        // changed. requestRebind schedules executeBindings instead of running it now, so several
        // setter calls before the next pass collapse into one.
        notifyPropertyChanged(BR.register);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets its bit again and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same model, even if
        // setRegister runs meanwhile.
        ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel register = mRegister;
        java.lang.String registerBirthDateNY = null;
        android.text.TextWatcher registerWatcherConfirmPassword = null;
        android.text.TextWatcher registerWatcherEmail = null;
        android.text.TextWatcher registerWatcherMiddleName = null;
        android.text.TextWatcher registerWatcherLastName = null;
        android.text.TextWatcher registerWatcherFirstName = null;
        android.text.TextWatcher registerWatcherPassword = null;
        int registerFormId = 0;
        int enterPhoneFormVisibility = 0;
        int enterCodeFormVisibility = 0;
        int userDataFormVisibility = 0;

        // 0x3 covers both the model-changed bit 0x1 and the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model, every watcher and the birth date stay null and formId stays
                // 0, so the phone form is the one shown.
                if (register != null) {
                    registerWatcherEmail = register.watcherEmail;
                    registerWatcherConfirmPassword = register.watcherConfirmPassword;
                    registerFormId = register.formId;
                    registerWatcherFirstName = register.watcherFirstName;
                    registerBirthDateNY = register.birthDateNY;
                    registerWatcherMiddleName = register.watcherMiddleName;
                    registerWatcherPassword = register.watcherPassword;
                    registerWatcherLastName = register.watcherLastName;
                }

                // only the form matching formId is visible
                boolean registerFormIdEqualsInt0 = registerFormId == 0;
                boolean registerFormIdEqualsInt1 = registerFormId == 1;
                boolean registerFormIdEqualsInt2 = registerFormId == 2;
                if((dirtyFlags & 0x3L) != 0) {
                    if(registerFormIdEqualsInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(registerFormIdEqualsInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(registerFormIdEqualsInt2) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: formId 1 gives enterPhoneForm GONE, enterCodeForm VISIBLE and
                // userDataForm GONE, while formId 3 hides all three.
                enterPhoneFormVisibility = registerFormIdEqualsInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                enterCodeFormVisibility = registerFormIdEqualsInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                userDataFormVisibility = registerFormIdEqualsInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The views are touched only on passes where the values above were computed, so they are
        // never set from the untouched defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text matches what is
            // shown, so the cursor in the field is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdate, registerBirthDateNY);
            this.confirmPassword.addTextChangedListener(registerWatcherConfirmPassword);
            this.email.addTextChangedListener(registerWatcherEmail);
            this.enterCodeForm.setVisibility(enterCodeFormVisibility);
            this.enterPhoneForm.setVisibility(enterPhoneFormVisibility);
            this.firstname.addTextChangedListener(registerWatcherFirstName);
            this.lastname.addTextChangedListener(registerWatcherLastName);
            this.password.addTextChangedListener(registerWatcherPassword);
            this.patronymicname.addTextChangedListener(registerWatcherMiddleName);
            this.userDataForm.setVisibility(userDataFormVisibility);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
