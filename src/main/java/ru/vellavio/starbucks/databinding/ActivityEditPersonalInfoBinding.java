/*
 * Declares typed fields for the edit-personal-info layout's views and static entry points that
 * inflate or attach that layout, leaving the work of pushing data into the views to a subclass.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_edit_personal_info and casts the result to this type. The protected
 * constructor stores every view once. The model sits in mPersonaldata, which the subclass writes
 * through setPersonaldata and getPersonaldata reads back.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.PersonalInfoViewModel;

public abstract class ActivityEditPersonalInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout activitySettings;
    @NonNull
    public final Switch allowEmail;
    @NonNull
    public final Switch allowSms;
    @NonNull
    public final EditText birthdate;
    @NonNull
    public final TextInputLayout birthdateContainer;
    @NonNull
    public final AutoCompleteTextView firstNameEdit;
    @NonNull
    public final TextInputLayout firstnameContainer;
    @NonNull
    public final AppCompatSpinner gender;
    @NonNull
    public final TextInputLayout genderContainer;
    @NonNull
    public final TextView genderLabel;
    @NonNull
    public final AutoCompleteTextView lastNameEdit;
    @NonNull
    public final TextInputLayout lastnameContainer;
    @NonNull
    public final AutoCompleteTextView middleNameEdit;
    @NonNull
    public final TextInputLayout patronymicnameContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout waiter;
    @Bindable
    protected PersonalInfoViewModel mPersonaldata;

    /**
     * Arguments are matched by position, and several share a type (three AutoCompleteTextView,
     * four TextInputLayout). A subclass that swaps two casts still compiles, and the fields then
     * point at the wrong views.
     */
    protected ActivityEditPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activitySettings
        , Switch allowEmail
        , Switch allowSms
        , EditText birthdate
        , TextInputLayout birthdateContainer
        , AutoCompleteTextView firstNameEdit
        , TextInputLayout firstnameContainer
        , AppCompatSpinner gender
        , TextInputLayout genderContainer
        , TextView genderLabel
        , AutoCompleteTextView lastNameEdit
        , TextInputLayout lastnameContainer
        , AutoCompleteTextView middleNameEdit
        , TextInputLayout patronymicnameContainer
        , Toolbar toolbar
        , LinearLayout waiter
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySettings = activitySettings;
        this.allowEmail = allowEmail;
        this.allowSms = allowSms;
        this.birthdate = birthdate;
        this.birthdateContainer = birthdateContainer;
        this.firstNameEdit = firstNameEdit;
        this.firstnameContainer = firstnameContainer;
        this.gender = gender;
        this.genderContainer = genderContainer;
        this.genderLabel = genderLabel;
        this.lastNameEdit = lastNameEdit;
        this.lastnameContainer = lastnameContainer;
        this.middleNameEdit = middleNameEdit;
        this.patronymicnameContainer = patronymicnameContainer;
        this.toolbar = toolbar;
        this.waiter = waiter;
    }
    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below with no parent and without attaching.
        return ActivityEditPersonalInfoBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a parent, and the caller must add the root view to a hierarchy itself.
        return ViewDataBinding.<ActivityEditPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_edit_personal_info, null, false, component);
    }

    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityEditPersonalInfoBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated layout to root; when false,
        // root only supplies layout params.
        return ViewDataBinding.<ActivityEditPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_edit_personal_info, root, attachToRoot, component);
    }
    public static ActivityEditPersonalInfoBinding bind(@NonNull View view) {
        return ActivityEditPersonalInfoBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_edit_personal_info.
        return (ActivityEditPersonalInfoBinding)bind(component, view, R.layout.activity_edit_personal_info);
    }
    /**
     * The implementation stores the model, sets a dirty bit and requests a rebind, so the views
     * change on the next pass and not during this call.
     */
    public abstract void setPersonaldata(@Nullable PersonalInfoViewModel Personaldata);
    @Nullable
    public PersonalInfoViewModel getPersonaldata() {
        return mPersonaldata;
    }
}
