/*
 * Holds the views of the fragment_register layout that code reaches by field, plus the
 * RegisterViewModel bound to them, and supplies static factories that inflate or bind that layout.
 * The views include text inputs alongside TextInputLayout containers, switches, buttons, a
 * spinner, two LinearLayout groups and a ScrollView. Each overload without a binding component
 * passes DataBindingUtil.getDefaultComponent() on to the overload that takes one. That overload
 * calls inflateInternal or bind with R.layout.fragment_register. A concrete subclass supplies
 * every view through the constructor and implements setRegister.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once in the constructor, so a binding keeps the same
     * view objects for its whole life.
     */
    @NonNull
    public final Switch acceptTerms;

    @NonNull
    public final EditText birthdate;

    @NonNull
    public final TextInputLayout birthdateContainer;

    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final EditText code;

    @NonNull
    public final TextInputLayout codeContainer;

    @NonNull
    public final EditText confirmPassword;

    @NonNull
    public final TextInputLayout confirmPwdContainer;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextInputLayout createPwdContainer;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final EditText email;

    @NonNull
    public final TextInputLayout emailContainer;

    @NonNull
    public final Switch emailNotificationSwitch;

    @NonNull
    public final LinearLayout enterCodeForm;

    @NonNull
    public final LinearLayout enterPhoneForm;

    /**
     * The name inputs are AutoCompleteTextView, while birthdate, code, email, password and phone
     * are plain EditText; code touching them must use the matching type.
     */
    @NonNull
    public final AutoCompleteTextView firstname;

    @NonNull
    public final TextInputLayout firstnameContainer;

    /**
     * gender is an AppCompatSpinner, so its value is read as a selected item rather than as typed
     * text.
     */
    @NonNull
    public final AppCompatSpinner gender;

    @NonNull
    public final TextInputLayout genderContainer;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView getStartedBtn;

    @NonNull
    public final AutoCompleteTextView lastname;

    @NonNull
    public final TextInputLayout lastnameContainer;

    @NonNull
    public final EditText password;

    @NonNull
    public final AutoCompleteTextView patronymicname;

    @NonNull
    public final TextInputLayout patronymicnameContainer;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextInputLayout phoneContainer;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final Switch smsNotificationSwitch;

    @NonNull
    public final TextInputLayout termsContainer;

    @NonNull
    public final ScrollView userDataForm;

    /**
     * Written by the subclass's setRegister and returned by getRegister; null until a model is
     * set.
     */
    @Bindable
    protected RegisterViewModel mRegister;

    /**
     * Views arrive positionally, and many share a type, such as the TextInputLayout and EditText
     * groups. A subclass that passes two of them out of order compiles but wires the wrong views.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Switch acceptTerms, EditText birthdate, TextInputLayout birthdateContainer,
        ImageView checkbox, EditText code, TextInputLayout codeContainer,
        EditText confirmPassword, TextInputLayout confirmPwdContainer, Button continueButton,
        TextInputLayout createPwdContainer, TextView disclaimer, EditText email,
        TextInputLayout emailContainer, Switch emailNotificationSwitch, LinearLayout enterCodeForm,
        LinearLayout enterPhoneForm, AutoCompleteTextView firstname,
        TextInputLayout firstnameContainer, AppCompatSpinner gender,
        TextInputLayout genderContainer, TextView genderLabel, TextView getStartedBtn,
        AutoCompleteTextView lastname, TextInputLayout lastnameContainer, EditText password,
        AutoCompleteTextView patronymicname, TextInputLayout patronymicnameContainer, EditText phone,
        TextInputLayout phoneContainer, Button sendButton, Switch smsNotificationSwitch,
        TextInputLayout termsContainer, ScrollView userDataForm) {
        // The base constructor runs first, so the view fields are still unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptTerms = acceptTerms;
        this.birthdate = birthdate;
        this.birthdateContainer = birthdateContainer;
        this.checkbox = checkbox;
        this.code = code;
        this.codeContainer = codeContainer;
        this.confirmPassword = confirmPassword;
        this.confirmPwdContainer = confirmPwdContainer;
        this.continueButton = continueButton;
        this.createPwdContainer = createPwdContainer;
        this.disclaimer = disclaimer;
        this.email = email;
        this.emailContainer = emailContainer;
        this.emailNotificationSwitch = emailNotificationSwitch;
        this.enterCodeForm = enterCodeForm;
        this.enterPhoneForm = enterPhoneForm;
        this.firstname = firstname;
        this.firstnameContainer = firstnameContainer;
        this.gender = gender;
        this.genderContainer = genderContainer;
        this.genderLabel = genderLabel;
        this.getStartedBtn = getStartedBtn;
        this.lastname = lastname;
        this.lastnameContainer = lastnameContainer;
        this.password = password;
        this.patronymicname = patronymicname;
        this.patronymicnameContainer = patronymicnameContainer;
        this.phone = phone;
        this.phoneContainer = phoneContainer;
        this.sendButton = sendButton;
        this.smsNotificationSwitch = smsNotificationSwitch;
        this.termsContainer = termsContainer;
        this.userDataForm = userDataForm;
    }

    public abstract void setRegister(@Nullable RegisterViewModel register);

    @Nullable
    public RegisterViewModel getRegister() {
        return mRegister;
    }

    /**
     * attachToRoot true adds the inflated layout to root; false leaves it unattached, with root
     * used only for layout parameters.
     */
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree already inflated from fragment_register instead of inflating a new one.
     */
    public static FragmentRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's layout is R.layout.fragment_register.
        return (FragmentRegisterBinding)bind(bindingComponent, view, R.layout.fragment_register);
    }
}
