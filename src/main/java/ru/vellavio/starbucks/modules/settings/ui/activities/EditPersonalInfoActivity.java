/*
 * Shows the signed-in user's stored personal data in a data-bound form and sends edits to the
 * server. onCreate fills the PersonalInfoViewModel pvm from UserData. The birth date can be picked
 * only when none is stored, and the gender spinner is preset from the stored code. The toolbar's
 * send item shows the waiter and posts the form values with birdthdate. On success
 * contactUpdateListener reloads all personal info and getPersonalDataListener closes the screen;
 * on failure the waiter is hidden and an error message is shown. The SMS and email switches write
 * to UserData as soon as they are toggled, before any send.
 */
package ru.vellavio.starbucks.modules.settings.ui.activities;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.codetroopers.betterpickers.OnDialogDismissListener;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityEditPersonalInfoBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.GetContactRequest;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.PersonalInfoViewModel;
import ru.vellavio.starbucks.singletons.UserData;

public class EditPersonalInfoActivity extends AppCompatActivity {

    /**
     * One view model shared with the binding; every later change to it reaches the views only by
     * calling binding.setPersonaldata again.
     */
    PersonalInfoViewModel pvm = new PersonalInfoViewModel(this);
    ActivityEditPersonalInfoBinding binding;
    CalendarDatePickerDialogFragment datepickerDialog;
    /**
     * Holds the birth date in the "yyyy-MM-dd" form that is sent to the server, while
     * pvm.birthdate holds the "dd MMMM" display form.
     */
    String birdthdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_edit_personal_info);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // All later view access goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_personal_info);
        // The picker must exist before the birthdate click listener below can show it, and
        // setVMData must fill pvm.birthdate before the check that follows reads it.
        setDialogDatePicker();
        setVMData();
        // The birth date stays editable only while it is unset (null, empty, the text "null" or
        // the "--/--/---" placeholder); once stored, the field is disabled, so it can be chosen
        // only once from this screen.
        if(pvm.birthdate == null || pvm.birthdate.isEmpty() || pvm.birthdate.equals("null") || pvm.birthdate.equals("--/--/---"))
        {
            binding.birthdate.setEnabled(true);
            binding.birthdate.setOnClickListener(view -> datepickerDialog.show(getSupportFragmentManager(), "DATE_PICKER_TAG"));
        }
        else
            binding.birthdate.setEnabled(false);

        binding.setPersonaldata(pvm);
        setupToolbar();
        Integer gender = UserData.getInstance(this).getGender(this);
        Log.e("gender", gender.toString());
        // Spinner position 1 stands for the male code and 2 for the female code, the same mapping
        // used when sending; any other code leaves the spinner and label as laid out.
        if (gender.equals(GetContactRequest.MALE_GENDER_CODE)) {
            binding.genderLabel.setVisibility(View.VISIBLE);
            binding.gender.setSelection(1);
        }
        if (gender.equals(GetContactRequest.FEMALE_GENDER_CODE)) {
            binding.genderLabel.setVisibility(View.VISIBLE);
            binding.gender.setSelection(2);
        }

        binding.birthdateContainer.setHintAnimationEnabled(false);
        binding.firstnameContainer.setHintAnimationEnabled(false);
        binding.genderContainer.setHintAnimationEnabled(false);
        binding.lastnameContainer.setHintAnimationEnabled(false);
        binding.patronymicnameContainer.setHintAnimationEnabled(false);


        // The choice is saved to UserData immediately, so it persists even if the form is never
        // sent.
        binding.allowSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pvm.allowSms = isChecked;
                UserData.getInstance(EditPersonalInfoActivity.this).setSmsAllow(EditPersonalInfoActivity.this, pvm.allowSms);
            }
        });

        binding.allowEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pvm.allowEmail = isChecked;
                UserData.getInstance(EditPersonalInfoActivity.this).setEmailAllow(EditPersonalInfoActivity.this, pvm.allowEmail);
            }
        });

        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.SettingsPersonal);
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(getResources().getString(R.string.profile_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.toolbar.inflateMenu(R.menu.restore_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.send:
                            showWaiter();
                            // Gender goes back as the male code for position 1, the female code
                            // for position 2, else null. The birth date sent is birdthdate rather
                            // than the field text. The email comes from UserData and is not edited
                            // here.
                            RequestHelper.UpdateContactRequest(EditPersonalInfoActivity.this, contactUpdateListener, binding.firstNameEdit.getText().toString(), binding.lastNameEdit.getText().toString(), binding.middleNameEdit.getText().toString(), binding.gender.getSelectedItemPosition() == 1 ? GetContactRequest.MALE_GENDER_CODE : binding.gender.getSelectedItemPosition() == 2 ? GetContactRequest.FEMALE_GENDER_CODE : null, birdthdate, UserData.getInstance(EditPersonalInfoActivity.this).getEmail(EditPersonalInfoActivity.this), binding.allowSms.isChecked(), binding.allowEmail.isChecked());
                        break;
                }
                return false;
            }
        });
    }

    /**
     * True only when the first, last and middle names and the birth date text are all non-empty.
     */
    private boolean validateForm() {
        if (binding.firstNameEdit.getText().length() == 0) {
            return false;
        }
        if (binding.lastNameEdit.getText().length() == 0) {
            return false;
        }
        if (binding.middleNameEdit.getText().length() == 0) {
            return false;
        }
        if (binding.birthdate.getText().length() == 0) {
            return false;
        }
        return true;
    }

    private void setDialogDatePicker() {
        datepickerDialog = new CalendarDatePickerDialogFragment();

        datepickerDialog.setOnDateSetListener(dateSetListener);
        datepickerDialog.setOnDismissListener(dismissListener);

        datepickerDialog.setCancelText(getResources().getString(R.string.cancel));
        datepickerDialog.setDoneText(getResources().getString(R.string.done_text));
        // The listeners set above receive the picked date and the dismissal.
        datepickerDialog.setThemeCustom(R.style.BetterPickersDialogs);
    }

    /**
     * Monthly index is zero-based, so it is shifted by one and padded to two digits, and the year
     * is replaced with 1901 so only month and day are kept. Example: picking 7 March 1990 gives
     * monthOfYear 2 and dayOfMonth 7, so birdthdate becomes "1901-03-07" and pvm.birthdate is that
     * date reformatted with the "dd MMMM" pattern.
     */
    CalendarDatePickerDialogFragment.OnDateSetListener dateSetListener = new CalendarDatePickerDialogFragment.OnDateSetListener() {
        @Override
        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
            final Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String monthstr = String.valueOf(monthOfYear + 1);
            if (monthstr.length() < 2)
                monthstr = "0" + monthstr;

            String daystr = String.valueOf(dayOfMonth);
            if (daystr.length() < 2)
                daystr = "0" + daystr;

            pvm.birthdate = "1901-" + monthstr + "-" + daystr;
            // Copied before pvm.birthdate is overwritten with the display form.
            birdthdate = pvm.birthdate;
            pvm.birthdate = DateTimeHelper.formatDate(pvm.birthdate, "dd MMMM", "yyyy-MM-dd");
            binding.setPersonaldata(pvm);
        }
    };

    OnDialogDismissListener dismissListener = new OnDialogDismissListener() {
        @Override
        public void onDialogDismiss(DialogInterface dialog) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
    }

    private void showWaiter() {
        pvm.showWaiter = true;
        binding.setPersonaldata(pvm);
    }

    private void hideWaiter() {
        pvm.showWaiter = false;
        binding.setPersonaldata(pvm);
    }

    /**
     * Closes the screen after the post-update refresh, whether that refresh succeeds or fails.
     */
    RequestListener getPersonalDataListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject object) {
            hideWaiter();
            finish();
        }


        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            finish();
        }
    };

    /**
     * Copies the UserData values into pvm. Names that are null or the literal text "null" are
     * skipped, leaving pvm's existing value. The birth date is converted to display form only when
     * one is stored; otherwise pvm.birthdate keeps its prior value, which the editability check in
     * onCreate then inspects.
     */
    private void setVMData() {
        pvm.address = UserData.getInstance(this).getAddress(this);
        pvm.address2 = UserData.getInstance(this).getAddress2(this);
        birdthdate = UserData.getInstance(this).getBirthDate(this);
        if (birdthdate != null)
            pvm.birthdate = DateTimeHelper.formatDate(birdthdate, "dd MMMM", "yyyy-MM-dd");
        pvm.country = UserData.getInstance(this).getCountry(this);
        pvm.gender = UserData.getInstance(this).getGender(this);
        pvm.phone = UserData.getInstance(this).getPhone(this);

        String firstname = UserData.getInstance(this).getFirstName(this);
        if (firstname != null && !firstname.equals("null"))
            pvm.firstname = firstname;

        String lastname = UserData.getInstance(this).getLastName(this);
        if (lastname != null && !lastname.equals("null"))
            pvm.lastname = lastname;

        String middlename = UserData.getInstance(this).getMiddleName(this);
        if (middlename != null && !middlename.equals("null"))
            pvm.middlename = middlename;

        pvm.login = UserData.getInstance(this).getLogin(this);

        pvm.allowEmail = UserData.getInstance(this).getEmailAllow(this);
        pvm.allowSms = UserData.getInstance(this).getSmsAllow(this);
    }

    /**
     * The waiter is not hidden on success, because the refresh request that follows ends in
     * getPersonalDataListener, which hides it and finishes.
     */
    RequestListener contactUpdateListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject object) {
            AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.PersonalDataChange);
            RequestHelper.getAllPersonalInfo(EditPersonalInfoActivity.this, getPersonalDataListener);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            VolleyErrorsHelper.showErrorMessage(EditPersonalInfoActivity.this,error);
        }
    };

    RequestListener emailUpdateListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject object) {
            hideWaiter();
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
        }
    };

    /**
     * Joins the messages into one error text, each prefixed with the character of the HTML entity
     * &#10005 and two spaces, separated by newlines with none after the last. For example, ["a",
     * "b"] gives that character + "  a\n" + that character + "  b". An empty list sets an empty
     * error.
     */
    public void setErrorMessages(ArrayList<String> messages, TextInputLayout textInputLayout)
    {
        String s = "";
        for (int i = 0; i < messages.size(); i++) {
            s += Html.fromHtml("&#10005") + "  " + messages.get(i);
            if (i != (messages.size() - 1)) s += "\n";
        }
        textInputLayout.setError(s);
    }
    /**
     * Single-message form with the same prefix.
     */
    public void setErrorMessages(String errorMessage, TextInputLayout textInputLayout)
    {
        textInputLayout.setError(Html.fromHtml("&#10005") + "  " + errorMessage);
    }
}
