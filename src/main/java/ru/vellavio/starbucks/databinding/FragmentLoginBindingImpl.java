/*
 * Binds the login layout's views to a LoginViewModel and to three of the click listeners. Each
 * binding setter ORs a bit into mDirtyFlags (0x4 forget-password listener, 0x10 view model, 0x20
 * restore-cancel listener; 0x40 means everything) and requests a rebind. executeBindings then
 * takes those bits and updates only the view groups whose mask overlaps them. The model's formId
 * makes one of four forms VISIBLE and the rest GONE, showProgressBar toggles the progress bar, and
 * its watchers are attached to the text fields.
 */
package ru.vellavio.starbucks.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.vellavio.starbucks.BR;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 11 to 19 are found by view id. Slots 0 through 10 are found by their view
        // tags, which the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 11);
        sViewsWithIds.put(R.id.phone_container, 12);
        sViewsWithIds.put(R.id.login_phone, 13);
        sViewsWithIds.put(R.id.send_button, 14);
        sViewsWithIds.put(R.id.sms_container, 15);
        sViewsWithIds.put(R.id.next_step, 16);
        sViewsWithIds.put(R.id.new_pwd, 17);
        sViewsWithIds.put(R.id.confirm_pwd, 18);
        sViewsWithIds.put(R.id.set_pwd_btn, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the number of slots, indexes 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, matching onFieldChange returning
        // false. Each cast must match the view type in fragment_login, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[18]
            , (LinearLayout) bindings[1]
            , (AutoCompleteTextView) bindings[5]
            , (ScrollView) bindings[11]
            , (TextInputEditText) bindings[13]
            , (ProgressBar) bindings[10]
            , (AutoCompleteTextView) bindings[17]
            , (LinearLayout) bindings[9]
            , (Button) bindings[16]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[12]
            , (Button) bindings[6]
            , (LinearLayout) bindings[4]
            , (Button) bindings[14]
            , (Button) bindings[19]
            , (AutoCompleteTextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextInputLayout) bindings[15]
            );
        this.emailLoginForm.setTag(null);
        this.emailRestore.setTag(null);
        this.loginProgress.setTag(null);
        // mboundView0 and mboundView3 get no public field, yet mboundView3 still receives the
        // forget-password listener in executeBindings.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.newPwdForm.setTag(null);
        this.password.setTag(null);
        this.restoreCancelButton.setTag(null);
        this.restorePwdForm.setTag(null);
        this.smsCode.setTag(null);
        this.smsCodeForm.setTag(null);
        setRootTag(root);
        // Sets 0x40, which falls inside all three masks (0x50, 0x44, 0x60), so the first pass
        // applies every view binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits rather than adding to them; 0x40 alone is enough
                // because every mask includes it.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false and change nothing; a value of the wrong type throws
        // ClassCastException.
        if (BR.CancelClicker == variableId) {
            setCancelClicker((View.OnClickListener) variable);
        }
        else if (BR.SendClicker == variableId) {
            setSendClicker((View.OnClickListener) variable);
        }
        else if (BR.ForgetPwdClicker == variableId) {
            setForgetPwdClicker((View.OnClickListener) variable);
        }
        else if (BR.SignInClicker == variableId) {
            setSignInClicker((View.OnClickListener) variable);
        }
        else if (BR.login == variableId) {
            setLogin((LoginViewModel) variable);
        }
        else if (BR.RestoreCancelClicker == variableId) {
            setRestoreCancelClicker((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelClicker(@Nullable View.OnClickListener CancelClicker) {
        this.mCancelClicker = CancelClicker;
    }
    public void setSendClicker(@Nullable View.OnClickListener SendClicker) {
        this.mSendClicker = SendClicker;
    }
    public void setForgetPwdClicker(@Nullable View.OnClickListener ForgetPwdClicker) {
        this.mForgetPwdClicker = ForgetPwdClicker;
        synchronized(this) {
            // Bit 0x4 reaches executeBindings only through mask 0x44, e.g. 0x4 & 0x44 = 0x4, so
            // only the forget-password listener on mboundView3 is reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ForgetPwdClicker);
        super.requestRebind();
    }
    public void setSignInClicker(@Nullable View.OnClickListener SignInClicker) {
        this.mSignInClicker = SignInClicker;
    }
    public void setLogin(@Nullable LoginViewModel Login) {
        this.mLogin = Login;
        synchronized(this) {
            // Bit 0x10 matches only mask 0x50: 0x10 & 0x50 = 0x10, while 0x10 & 0x44 and 0x10 &
            // 0x60 are both 0. A new model therefore refreshes visibilities and watchers but
            // leaves the click listeners alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }
    public void setRestoreCancelClicker(@Nullable View.OnClickListener RestoreCancelClicker) {
        this.mRestoreCancelClicker = RestoreCancelClicker;
        synchronized(this) {
            // Bit 0x20 matches only mask 0x60, so it reapplies just the restore-cancel button's
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.RestoreCancelClicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock lets a setter that runs during this pass set
        // its bit again and trigger a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        View.OnClickListener forgetPwdClicker = mForgetPwdClicker;
        LoginViewModel login = mLogin;
        View.OnClickListener restoreCancelClicker = mRestoreCancelClicker;
        TextWatcher loginWatcherRestorePhone = null;
        TextWatcher loginWatcherPassword = null;
        int loginFormId = 0;
        boolean loginShowProgressBar = false;
        int restorePwdFormVisibility = 0;
        int newPwdFormVisibility = 0;
        int smsCodeFormVisibility = 0;
        int loginProgressVisibility = 0;
        int emailLoginFormVisibility = 0;

        if ((dirtyFlags & 0x50L) != 0) {



                // With a null model every read is skipped: formId stays 0 and showProgressBar
                // stays false. The email login form therefore shows, the progress bar is GONE, and
                // the watchers stay null.
                if (login != null) {
                    // read login.watcherRestorePhone
                    loginWatcherRestorePhone = login.watcherRestorePhone;
                    // read login.formId
                    loginFormId = login.formId;
                    // read login.watcherPassword
                    loginWatcherPassword = login.watcherPassword;
                    // read login.showProgressBar
                    loginShowProgressBar = login.showProgressBar;
                }
            if((dirtyFlags & 0x50L) != 0) {
                if(loginShowProgressBar) {
                        // Bits 0x80 through 0x10000 only record which side of each choice was
                        // taken, in the local copy; they are never stored back into mDirtyFlags.
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // which of the forms is shown
                boolean loginFormIdIsRestore = loginFormId == 1;
                // formId 0 means the email login form, 1 restore, 2 SMS code and 3 new password.
                // Any other value, such as 4, makes all four tests false and hides every form.
                boolean loginFormIdIsNewPwd = loginFormId == 3;
                boolean loginFormIdIsSmsCode = loginFormId == 2;
                boolean loginFormIdIsEmailLogin = loginFormId == 0;

                // read login.showProgressBar ? View.VISIBLE : View.GONE
                loginProgressVisibility = loginShowProgressBar ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x50L) != 0) {
                if(loginFormIdIsRestore) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(loginFormIdIsNewPwd) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(loginFormIdIsSmsCode) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(loginFormIdIsEmailLogin) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Example: formId 2 makes smsCodeForm VISIBLE and emailLoginForm, restorePwdForm
                // and newPwdForm GONE.
                restorePwdFormVisibility = loginFormIdIsRestore ? View.VISIBLE : View.GONE;
                newPwdFormVisibility = loginFormIdIsNewPwd ? View.VISIBLE : View.GONE;
                smsCodeFormVisibility = loginFormIdIsSmsCode ? View.VISIBLE : View.GONE;
                emailLoginFormVisibility = loginFormIdIsEmailLogin ? View.VISIBLE : View.GONE;
        }
        // Visibility and watcher updates run only when bit 0x10 or 0x40 is set, that is, when the
        // model changed or everything was invalidated.
        if ((dirtyFlags & 0x50L) != 0) {

            this.emailLoginForm.setVisibility(emailLoginFormVisibility);
            this.emailRestore.addTextChangedListener(loginWatcherRestorePhone);
            this.loginProgress.setVisibility(loginProgressVisibility);
            this.newPwdForm.setVisibility(newPwdFormVisibility);
            this.password.addTextChangedListener(loginWatcherPassword);
            this.restorePwdForm.setVisibility(restorePwdFormVisibility);
            this.smsCode.addTextChangedListener(loginWatcherRestorePhone);
            this.smsCodeForm.setVisibility(smsCodeFormVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Runs for bit 0x4 or 0x40; a null listener removes any previous one from mboundView3.
            this.mboundView3.setOnClickListener(forgetPwdClicker);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Runs for bit 0x20 or 0x40, so the restore-cancel button's listener follows the
            // latest setRestoreCancelClicker value.
            this.restoreCancelButton.setOnClickListener(restoreCancelClicker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
