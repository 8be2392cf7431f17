/*
 * Defines the typed view holder for activity_change_phone. It exposes nine views as final fields
 * and holds one bindable ChangePhoneViewModel variable in mPhone. The layout has two form
 * containers, restorePwdForm and smsCodeForm, and the subclass sets their visibility from the
 * model. Instances come from the inflate overloads, which inflate the layout, or the bind
 * overloads, which wrap an existing view. The non-deprecated overloads pass DataBindingUtil's
 * default component to their deprecated counterparts.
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
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.ChangePhoneViewModel;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final AutoCompleteTextView phoneRestore;

  @NonNull
  public final LinearLayout restorePwdForm;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final AutoCompleteTextView smsCode;

  @NonNull
  public final LinearLayout smsCodeForm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Stays null until setPhone runs, and getPhone then returns null.
   */
  @Bindable
  protected ChangePhoneViewModel mPhone;

  /**
   * The argument order must match the casts in the subclass constructor. confirmButton and
   * sendButton share a type, and so do the two AutoCompleteTextViews, so a swap would still
   * compile but would wire the wrong view.
   */
  protected ActivityChangePhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, TextInputLayout phoneContainer,
      AutoCompleteTextView phoneRestore, LinearLayout restorePwdForm, Button sendButton,
      AutoCompleteTextView smsCode, LinearLayout smsCodeForm, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.phoneContainer = phoneContainer;
    this.phoneRestore = phoneRestore;
    this.restorePwdForm = restorePwdForm;
    this.sendButton = sendButton;
    this.smsCode = smsCode;
    this.smsCodeForm = smsCodeForm;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  /**
   * Implementations record the model and schedule a rebind, so the views change on the next
   * executeBindings.
   */
  public abstract void setPhone(@Nullable ChangePhoneViewModel phone);

  @Nullable
  public ChangePhoneViewModel getPhone() {
    return mPhone;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_change_phone under root and attaches the result
    // only when attachToRoot is true.
    return inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is passed, so layout params from a container are not applied to the returned root.
    return inflateInternal(inflater, R.layout.activity_change_phone, null, false, bindingComponent);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the view was inflated from activity_change_phone.
    return (ActivityChangePhoneBinding)bind(bindingComponent, view, R.layout.activity_change_phone);
  }
}
