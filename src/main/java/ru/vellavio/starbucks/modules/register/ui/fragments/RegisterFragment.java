/*
 * Runs a three-step registration screen on one data-bound layout: phone entry, SMS code, then
 * personal data. A RegisterViewModel in rvm holds both the entered values and formId, the current
 * step. Button clicks go to nextStep, which checks the current step's fields and passes rvm to
 * signInUpInterface. showNextForm, showPrevForm and showFirstForm change formId, rebind the layout
 * and write rvm as JSON to the cache. onCreate must run before any of these because it creates
 * cfm, and signInUpInterface must be assigned from outside before a button is pressed.
 */
package ru.vellavio.starbucks.modules.register.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.codetroopers.betterpickers.OnDialogDismissListener;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;
import java.util.Calendar;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.FragmentRegisterBinding;
import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.ValidationHelper;
import ru.vellavio.starbucks.modules.register.interfaces.SignInUpInterface;
import ru.vellavio.starbucks.modules.register.singletons.TemporaryRegisterData;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;
import ru.vellavio.starbucks.modules.register.utils.LinkHelper;
import ru.vellavio.starbucks.modules.settings.rest.requests.post.GetContactRequest;
import ru.vellavio.starbucks.network.CacheFileManager;

public class RegisterFragment extends Fragment {
    public static final String FRAG_ID = "register";
    /**
     * Cache key under which saveFormState stores the JSON form of rvm.
     */
    public static final String REGISTER_KEY = "register_key";
    /**
     * Rebuilt empty on every onCreateView by getFormState, so values typed before the view was
     * recreated are not carried over into it.
     */
    public RegisterViewModel rvm;
    private FragmentRegisterBinding binding;

    private CacheFileManager cfm;
    /**
     * Tracks only the image checkbox, not the acceptTerms switch; together with a non-empty phone
     * field it decides whether continueButton is enabled.
     */
    private boolean isPolicyAccepted;
    public SignInUpInterface signInUpInterface;


    /**
     * Created once per view in setDialogDatePicker, and opened by the birthdate field's click
     * listener.
     */
    CalendarDatePickerDialogFragment datepickerDialog;
    /**
     * The picked year is dropped: birthDate is always built with year 1901, so only month and day
     * carry meaning.
     */
    CalendarDatePickerDialogFragment.OnDateSetListener dateSetListener = new CalendarDatePickerDialogFragment.OnDateSetListener() {
        @Override
        public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {


            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 9);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // monthOfYear is zero-based, as the Calendar.MONTH call above shows, so one is added;
            // with left padding, monthOfYear 2 and day 5 give "1901-03-05".
            String monthReal = String.valueOf((monthOfYear + 1));

            if (monthReal.length() < 2)
                monthReal = "0" + monthReal;

            String day = String.valueOf(dayOfMonth);

            if (day.length() < 2)
                day = "0" + day;

            rvm.birthDate = "1901-" + monthReal + "-" + day;

            // birthDateNY holds the same date passed through DateTimeHelper.formatDate with the
            // day-and-month-name pattern, for display.
            rvm.birthDateNY = DateTimeHelper.formatDate(rvm.birthDate, "dd MMMM", "yyyy-MM-dd");
            // Rebinding is what makes the layout show the new date; setting the fields alone does
            // not refresh the view.
            binding.setRegister(rvm);

        }
    };
    /**
     * Dismissing the picker has no effect; the model changes only through dateSetListener.
     */
    OnDialogDismissListener dismissListener = new OnDialogDismissListener() {
        @Override
        public void onDialogDismiss(DialogInterface dialoginterface) {
        }
    };

    /**
     * Both parameters are ignored and the arguments bundle stays empty.
     */
    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // saveFormState writes through cfm, so cfm must exist before any form change.
        cfm = new CacheFileManager(getActivity());



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);

        View view = binding.getRoot();

        // Must come before the listener wiring below, because the switch watchers and every
        // callback read fields of rvm.
        getFormState();

        setDialogDatePicker();

        // Each new view starts with the checkbox unchecked, matching the off image it is given on
        // click.
        isPolicyAccepted = false;

        // The switch watchers belong to rvm, so the view model receives toggle changes directly
        // without code here.
        binding.smsNotificationSwitch.setOnCheckedChangeListener(rvm.watcherAllowSms);

        binding.emailNotificationSwitch.setOnCheckedChangeListener(rvm.watcherAllowEmail);

        binding.acceptTerms.setOnCheckedChangeListener(rvm.watcherAgreeTerms);



        binding.birthdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datepickerDialog.show(getChildFragmentManager(), "DATE_PICKER_TAG");
            }
        });
        binding.gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position!=0){
                    binding.genderLabel.setVisibility(View.VISIBLE);
                }else{
                    binding.genderLabel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // All three buttons run the same step logic; nextStep chooses what to do from rvm.formId,
        // not from which button was pressed.
        binding.getStartedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        binding.gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "nothing chosen" entry and maps to -1. Positions other than 0
                // to 2 leave genderCode unchanged. This listener replaces the one above, so it
                // shows the label as well.
                binding.genderLabel.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
                if (position == 0) {
                    rvm.genderCode = -1;
                }
                if (position == 1) {
                    // The stored codes come from GetContactRequest, so the sign-up data uses that
                    // request's gender values.
                    rvm.genderCode = GetContactRequest.MALE_GENDER_CODE;
                }
                if (position == 2) {
                    rvm.genderCode = GetContactRequest.FEMALE_GENDER_CODE;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });



        // Phone number
        final MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                true,
                binding.phone,
                null,
                (maskFilled, extractedValue) -> {
                    // extractedValue is only the digits typed into the bracketed slots, so typing
                    // 9001234567 gives "+79001234567". This runs on every change even before the
                    // mask is filled, so partial numbers reach rvm and are rejected later by
                    // ValidationHelper in nextStep.
                    rvm.phoneNumber = "+7" + extractedValue;
                    checkRegisterButton();
                }
        );
        // The same mask listener is added both as the text watcher and as the focus listener.
        binding.phone.addTextChangedListener(listener);
        binding.phone.setOnFocusChangeListener(listener);
        // The hint shows the mask's placeholder text, so the user sees the expected format before
        // typing.
        binding.phone.setHint(listener.placeholder());

        // Disable animation of label on phone input
        binding.phoneContainer.setHintAnimationEnabled(false);
        binding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // smsCode follows every keystroke, so rvm always holds the current contents of the
                // code field.
                rvm.smsCode = s.toString();

                // Enabling depends only on rvm.phoneNumber being non-empty, not on the code; an
                // empty code is caught in step 1 of nextStep.
                if (rvm.phoneNumber.length() == 0) {
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                } else {
                    binding.sendButton.setEnabled(true);
                    binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        binding.smsNotificationSwitch.setOnCheckedChangeListener(rvm.watcherAllowSms);

        binding.emailNotificationSwitch.setOnCheckedChangeListener(rvm.watcherAllowEmail);

        binding.acceptTerms.setOnCheckedChangeListener(rvm.watcherAgreeTerms);

        // Both calls target the same disclaimer view, each making its own phrase open its own
        // screen.
        LinkHelper.applyLink(binding.disclaimer, getString(R.string.disclaimer_policy), () -> ScreensHelper.showPrivacyPolicyScreen(getActivity()));
        LinkHelper.applyLink(binding.disclaimer, getString(R.string.disclaimer_rules), () -> ScreensHelper.showTermOfUsesScreen(getActivity()));



        // Flips both the image and the flag, then rechecks the continue button so it reflects the
        // new state at once.
        binding.checkbox.setOnClickListener(v -> {
            if (isPolicyAccepted) {
                binding.checkbox.setImageResource(R.drawable.ic_check_off);
                isPolicyAccepted = false;
            } else {
                binding.checkbox.setImageResource(R.drawable.ic_check_on);
                isPolicyAccepted = true;
            }

            checkRegisterButton();
        });
        return view;
    }

    /**
     * Reads the raw phone field text, mask characters included, rather than rvm.phoneNumber, so
     * any text in the field counts as a phone for enabling.
     */
    private void checkRegisterButton() {
        if (binding.phone.getText().length() > 0 && isPolicyAccepted) {
            binding.continueButton.setEnabled(true);
            binding.continueButton.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            binding.continueButton.setEnabled(false);
            binding.continueButton.setTextColor(getResources().getColor(R.color.gray_button_text));
        }
    }

    public void nextStep() {
        // 0: phone form, 1: sms code form, 2: user data form
        switch (rvm.formId) {
            case 0: {

                // On success the model is only handed to signInUpInterface; nextStep itself never
                // changes formId.
                if(ValidationHelper.phoneValidation(rvm.phoneNumber)){
                    signInUpInterface.onPhoneUpdate(rvm);

                }else{
                    setErrorMessages(getResources().getString(R.string.phone_number_is_invalid_text),binding.phoneContainer);
                }


                break;
            }
            case 1: {

                // A birth date already on record is shown and locked; the literal string "null" is
                // treated the same as a missing date.
                if(TemporaryRegisterData.getInstance().getBirdthdate()!=null
                        && !TemporaryRegisterData.getInstance().getBirdthdate().isEmpty() && !TemporaryRegisterData.getInstance().getBirdthdate().equals("null")){
                    String birthdate = DateTimeHelper.formatDate(TemporaryRegisterData.getInstance().getBirdthdate(), "dd MMMM", "yyyy-MM-dd");
                    binding.birthdate.setText(birthdate);
                    rvm.birthDateNY=birthdate;
                    binding.birthdate.setEnabled(false);
                }

                // The step-2 fields are prefilled from TemporaryRegisterData before the code
                // check, so they are filled even when the code turns out to be empty.
                binding.email.setText(TemporaryRegisterData.getInstance().getEmail());
                binding.patronymicname.setText(TemporaryRegisterData.getInstance().getMiddlename());
                binding.lastname.setText(TemporaryRegisterData.getInstance().getLastname());
                binding.firstname.setText(TemporaryRegisterData.getInstance().getFirstname());

                // Checks the code field's own text, not rvm.smsCode, though the text watcher keeps
                // the two the same.
                if(binding.code.getText().length() == 0){
                    setErrorMessages(getResources().getString(R.string.code_must_not_be_empty_text),binding.codeContainer);
                }else{
                    signInUpInterface.onPhoneConfirm(rvm);
                }

                break;
            }
            case 2: {

                if(validationRegisterForm()){
                    signInUpInterface.onSignUp(rvm);
                }

            }
            default:
                break;
        }


    }
    /**
     * Checks every field without stopping, so all errors show at once, and a passing field clears
     * its old error. Each failing field requests focus in turn, so the last one in order keeps it:
     * with an empty first name and a bad email, focus ends on emailContainer.
     */
    public boolean validationRegisterForm(){
        boolean isValid = true;

        if (binding.firstname.length() == 0) {
            isValid = false;
            setErrorMessages(getResources().getString(R.string.obligatory_field_text),binding.firstnameContainer);
            binding.firstnameContainer.requestFocus();
        } else {
            binding.firstnameContainer.setError(null);
        }

        if (binding.lastname.length() == 0) {
            isValid = false;
            setErrorMessages(getResources().getString(R.string.obligatory_field_text),binding.lastnameContainer);
            binding.lastnameContainer.requestFocus();
        } else {
            binding.lastnameContainer.setError(null);
        }

        if (!ValidationHelper.emailValidation(binding.email.getText().toString())) {
            isValid = false;
            setErrorMessages(getResources().getString(R.string.email_is_not_valid_text),binding.emailContainer);
            //error in email format
            binding.emailContainer.requestFocus();
        } else {
            binding.emailContainer.setError(null);
        }

        if (!binding.acceptTerms.isChecked()) {
            isValid = false;
            setErrorMessages(getResources().getString(R.string.accept_terms_alert_text),binding.termsContainer);
            binding.termsContainer.requestFocus();
        } else {
            binding.termsContainer.setError(null);
        }
        if (binding.password.length() == 0) {
            isValid = false;
            setErrorMessages(getResources().getString(R.string.password_must_not_be_empty_text),binding.createPwdContainer);
            binding.createPwdContainer.requestFocus();
        } else {
            binding.createPwdContainer.setError(null);
        }

        // Passwords are compared only when one was entered, so an empty password shows one error
        // instead of two.
        if (binding.password.length() != 0 && !binding.confirmPassword.getText().toString().equals(binding.password.getText().toString())) {
            isValid = false;
            binding.confirmPwdContainer.setError(getResources().getString(R.string.passwords_do_not_match_text));
            binding.confirmPwdContainer.requestFocus();
        } else {
            binding.confirmPwdContainer.setError(null);
        }
        return (isValid);
    }

    /**
     * Stays put at step 2. On reaching step 2 with a first name on record, a dialog is shown, and
     * a known birth date replaces the birthdate click with an empty handler so the picker can no
     * longer open.
     */
    public void showNextForm() {
        if (rvm.formId != 2) {
            rvm.formId += 1;
            binding.setRegister(rvm);
            saveFormState();
            if (rvm.formId == 2){
               if(TemporaryRegisterData.getInstance().getFirstname() != null){
                   UiHelper.showDialog(getResources().getString(R.string.user_data_exist_text),getActivity());
                   if(TemporaryRegisterData.getInstance().getBirdthdate()!=null
                           && !TemporaryRegisterData.getInstance().getBirdthdate().isEmpty() && !TemporaryRegisterData.getInstance().getBirdthdate().equals("null")){
                       binding.birthdate.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View v) {

                           }
                       });
                   }
               }

            }
        }

    }

    /**
     * Returns false at step 0, so the caller knows no earlier step exists and can handle back
     * navigation itself.
     */
    public boolean showPrevForm() {
        if (rvm.formId != 0) {
            rvm.formId -= 1;
            binding.setRegister(rvm);
            saveFormState();
            return true;
        }

        return false;

    }

    /**
     * Goes straight to the phone step from any step and saves that state.
     */
    public void showFirstForm() {
        rvm.formId = 0;
        binding.setRegister(rvm);
        saveFormState();
    }

    public void saveFormState() {
        // Guards calls made before getFormState has created the model.
        if (rvm == null) return;
        Gson gson = new Gson();
        try {
            String rvmState = gson.toJson(rvm);
            cfm.put(REGISTER_KEY, rvmState);
        } catch (Exception e) {
            return;
        }
    }

    public void getFormState() {
        // No cached state is read back; every call starts from a fresh, empty model.
        rvm = new RegisterViewModel();
        binding.setRegister(rvm);
    }

    /**
     * Must run before the birthdate field is clicked, since its click handler uses
     * datepickerDialog directly.
     */
    private void setDialogDatePicker() {
        datepickerDialog = new CalendarDatePickerDialogFragment();
        datepickerDialog.setOnDateSetListener(dateSetListener);
        datepickerDialog.setOnDismissListener(dismissListener);
        datepickerDialog.setCancelText(getActivity().getResources().getString(R.string.cancel));
        datepickerDialog.setDoneText(getActivity().getResources().getString(R.string.done_text));
        datepickerDialog.setThemeCustom(R.style.BetterPickersDialogs);
    }


    /**
     * Each message gets an HTML character-entity mark and two spaces in front, with newlines only
     * between messages. For ["a", "b"] the error reads mark, "  a", a newline, then mark, "  b".
     */
    public void setErrorMessages(ArrayList<String> messages,TextInputLayout textInputLayout){
        String errorMSG = "";
        for(int i=0;i<messages.size();i++){
            errorMSG+=(Html.fromHtml("&#10005"))+"  "+ messages.get(i);
            if(i!=messages.size()-1){
                errorMSG+="\n";
            }
        }
        textInputLayout.setError(errorMSG);
    }
    /**
     * Single-message form of the method above, with the same prefix and no newline.
     */
    public void setErrorMessages(String message,TextInputLayout textInputLayout){
        String errorMSG = "";
        errorMSG+=(Html.fromHtml("&#10005"))+"  "+ message;
        textInputLayout.setError(errorMSG);
    }
    /**
     * Gives callers the live model, not a copy, so their changes reach the bound form.
     */
    public RegisterViewModel getRvm(){
        return  rvm;
    }
}
