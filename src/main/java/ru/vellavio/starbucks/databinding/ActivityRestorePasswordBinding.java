/*
 * Abstract binding for activity_restore_password, with thirteen view fields and a
 * RestorePwdViewModel variable. Among the views are three forms that
 * ActivityRestorePasswordBindingImpl shows one at a time by the model's formId. The Impl passes in
 * the views and implements setRestore. Its executeBindings also enables the send, next and
 * set-password buttons from model flags and drives the waiter. Factory overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RestorePwdViewModel;

public abstract class ActivityRestorePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView confirmPwd;

  @NonNull
  public final AutoCompleteTextView newPwd;

  /**
   * Shown only when the model's formId is 2.
   */
  @NonNull
  public final LinearLayout newPwdForm;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final AutoCompleteTextView phoneRestore;

  @NonNull
  public final TextInputLayout phoneRestoreContainer;

  /**
   * Shown only when formId is 0, which is also the value that a null model yields.
   */
  @NonNull
  public final LinearLayout restorePwdForm;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button setPwdButton;

  @NonNull
  public final AutoCompleteTextView smsCode;

  /**
   * Shown only when formId is 1.
   */
  @NonNull
  public final LinearLayout smsCodeForm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Null until setRestore is called; a null model shows restorePwdForm, disables all three buttons
   * and hides the waiter.
   */
  @Bindable
  protected RestorePwdViewModel mRestore;

  /**
   * Parameters come in name order, and the subclass's super call casts each slot into this order,
   * so a reorder here needs the same change there.
   */
  protected ActivityRestorePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView confirmPwd, AutoCompleteTextView newPwd, LinearLayout newPwdForm, Button nextButton, AutoCompleteTextView phoneRestore, TextInputLayout phoneRestoreContainer, LinearLayout restorePwdForm, Button sendButton, Button setPwdButton, AutoCompleteTextView smsCode, LinearLayout smsCodeForm, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwd = confirmPwd;
    this.newPwd = newPwd;
    this.newPwdForm = newPwdForm;
    this.nextButton = nextButton;
    this.phoneRestore = phoneRestore;
    this.phoneRestoreContainer = phoneRestoreContainer;
    this.restorePwdForm = restorePwdForm;
    this.sendButton = sendButton;
    this.setPwdButton = setPwdButton;
    this.smsCode = smsCode;
    this.smsCodeForm = smsCodeForm;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  public abstract void setRestore(@Nullable RestorePwdViewModel restore);

  @Nullable
  public RestorePwdViewModel getRestore() {
    return mRestore;
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestorePasswordBinding>inflateInternal(inflater, R.layout.activity_restore_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRestorePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no container layout params.
    return ViewDataBinding.<ActivityRestorePasswordBinding>inflateInternal(inflater, R.layout.activity_restore_password, null, false, component);
  }

  public static ActivityRestorePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestorePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is an activity_restore_password root.
    return (ActivityRestorePasswordBinding)bind(component, view, R.layout.activity_restore_password);
  }
}
