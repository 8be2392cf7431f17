/*
 * Declares the binding for the login layout. Final fields hold one reference per view, and
 * @Bindable fields hold the LoginViewModel and five click listeners that a subclass may apply to
 * those views. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.fragment_login to produce the concrete binding object. Callers then set variables
 * through the abstract setters, and the getters return whatever value was last stored.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView confirmPwd;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final AutoCompleteTextView emailRestore;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final TextInputEditText loginPhone;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final AutoCompleteTextView newPwd;

  @NonNull
  public final LinearLayout newPwdForm;

  @NonNull
  public final Button nextStep;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final Button restoreCancelButton;

  @NonNull
  public final LinearLayout restorePwdForm;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button setPwdBtn;

  @NonNull
  public final AutoCompleteTextView smsCode;

  @NonNull
  public final LinearLayout smsCodeForm;

  @NonNull
  public final TextInputLayout smsContainer;

  /**
   * Holds the view model whose form id, progress flag and text watchers decide which form and
   * progress bar are visible; it is null until setLogin is called.
   */
  @Bindable
  protected LoginViewModel mLogin;

  /**
   * Each listener field starts null and changes only through its abstract setter; the implementing
   * subclass decides whether that change schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mSignInClicker;

  @Bindable
  protected View.OnClickListener mCancelClicker;

  @Bindable
  protected View.OnClickListener mForgetPwdClicker;

  @Bindable
  protected View.OnClickListener mRestoreCancelClicker;

  @Bindable
  protected View.OnClickListener mSendClicker;

  /**
   * Each view parameter is stored in the field of the same name. A subclass must pass the views in
   * exactly this order, because several parameters share a type and a shifted argument would
   * compile but bind the wrong view.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView confirmPwd, LinearLayout emailLoginForm,
      AutoCompleteTextView emailRestore, ScrollView loginForm, TextInputEditText loginPhone,
      ProgressBar loginProgress, AutoCompleteTextView newPwd, LinearLayout newPwdForm,
      Button nextStep, TextInputEditText password, TextInputLayout phoneContainer,
      Button restoreCancelButton, LinearLayout restorePwdForm, Button sendButton,
      Button setPwdBtn, AutoCompleteTextView smsCode, LinearLayout smsCodeForm,
      TextInputLayout smsContainer) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwd = confirmPwd;
    this.emailLoginForm = emailLoginForm;
    this.emailRestore = emailRestore;
    this.loginForm = loginForm;
    this.loginPhone = loginPhone;
    this.loginProgress = loginProgress;
    this.newPwd = newPwd;
    this.newPwdForm = newPwdForm;
    this.nextStep = nextStep;
    this.password = password;
    this.phoneContainer = phoneContainer;
    this.restoreCancelButton = restoreCancelButton;
    this.restorePwdForm = restorePwdForm;
    this.sendButton = sendButton;
    this.setPwdBtn = setPwdBtn;
    this.smsCode = smsCode;
    this.smsCodeForm = smsCodeForm;
    this.smsContainer = smsContainer;
  }

  public abstract void setLogin(@Nullable LoginViewModel Login);

  @Nullable
  public LoginViewModel getLogin() {
    return mLogin;
  }

  public abstract void setSignInClicker(@Nullable View.OnClickListener SignInClicker);

  @Nullable
  public View.OnClickListener getSignInClicker() {
    return mSignInClicker;
  }

  public abstract void setCancelClicker(@Nullable View.OnClickListener CancelClicker);

  @Nullable
  public View.OnClickListener getCancelClicker() {
    return mCancelClicker;
  }

  public abstract void setForgetPwdClicker(@Nullable View.OnClickListener ForgetPwdClicker);

  @Nullable
  public View.OnClickListener getForgetPwdClicker() {
    return mForgetPwdClicker;
  }

  public abstract void setRestoreCancelClicker(
      @Nullable View.OnClickListener RestoreCancelClicker);

  @Nullable
  public View.OnClickListener getRestoreCancelClicker() {
    return mRestoreCancelClicker;
  }

  public abstract void setSendClicker(@Nullable View.OnClickListener SendClicker);

  @Nullable
  public View.OnClickListener getSendClicker() {
    return mSendClicker;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app installed one through
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Inflates fragment_login against root. When attachToRoot is false, root only supplies layout
    // parameters and the returned root view is not added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false inflate the layout standalone, so the root view gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Looks up the binding for view under R.layout.fragment_login and casts the result to this
    // type.
    return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
  }
}
