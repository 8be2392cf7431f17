/*
 * Mirrors a user's personal details in public fields and writes edits straight through to
 * UserData. On every change, each text watcher copies the new text into its field, calls
 * UserData.getInstance with the context cast to Activity, and passes the value to the matching
 * static UserData setter. The two checkbox listeners do the same for the allow-email and allow-sms
 * flags. Every listener relies on the constructor's context, so it must be an Activity or the cast
 * throws ClassCastException. Fields with no listener, such as birthdate, gender, country and both
 * addresses, are only set by outside code.
 */
package ru.vellavio.starbucks.modules.settings.ui.viewmodels;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import ru.vellavio.starbucks.singletons.UserData;

public class PersonalInfoViewModel {
    public String login;
    public String lastname;
    public String firstname;
    public String middlename;
    public String phone;
    public String birthdate;
    public Integer gender;
    public String country;
    public String address;
    public String address2;
    /**
     * These Boolean wrappers are null until a listener or caller sets them, so unboxing them
     * before that throws NullPointerException.
     */
    public Boolean allowEmail;
    public Boolean allowSms;
    /**
     * Set once in the constructor and shared by all listeners, both as the Activity handed to
     * getInstance and as the Context handed to each setter.
     */
    private Context context;

    public Boolean showWaiter = false;

    public PersonalInfoViewModel(Context context) {
        this.context = context;
    }

    public TextWatcher loginWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged runs on every keystroke, so typing "ann" stores "a", then "an", then
            // "ann" rather than one value when editing ends.
            login = s.toString();
            // The instance returned here is discarded; the setter that follows is called
            // statically with the context.
            UserData.getInstance((Activity)context);
            UserData.setLogin(context, login);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher fistnameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The field assignment comes first, so the field and the stored value always match
            // after each change.
            firstname = s.toString();
            UserData.getInstance((Activity)context);
            UserData.setFirstName(context, firstname);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher lastnameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastname = s.toString();
            UserData.getInstance((Activity)context);
            UserData.setLastName(context, lastname);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher middlenameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            middlename = s.toString();
            UserData.getInstance((Activity)context);
            UserData.setMiddleName(context, middlename);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The phone is kept exactly as typed; no formatting or validation happens before it is
            // stored.
            phone = s.toString();
            UserData.getInstance((Activity)context);
            UserData.setPhone(context, phone);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };


    public CompoundButton.OnCheckedChangeListener watcherAllowEmail = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Fires on each toggle with the new checked state, which is boxed into the field and
            // then passed to the setter.
            allowEmail = isChecked;
            UserData.getInstance((Activity)context);
            UserData.setEmailAllow(context, allowEmail);
        }
    };

    public CompoundButton.OnCheckedChangeListener watcherAllowSms = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Same flow as the email listener, but it writes the SMS flag through setSmsAllow.
            allowSms= isChecked;
            UserData.getInstance((Activity)context);
            UserData.setSmsAllow(context, allowSms);
        }
    };
}
