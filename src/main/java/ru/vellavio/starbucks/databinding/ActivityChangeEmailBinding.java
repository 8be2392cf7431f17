/*
 * Defines the typed view holder for the activity_change_email layout. It exposes the layout's
 * views as final fields and holds one bindable ChangeEmailViewModel variable. Callers get an
 * instance through the static inflate overloads, which inflate the layout, or the bind overloads,
 * which wrap an already inflated view. Each short overload fills in DataBindingUtil's default
 * component and forwards to a deprecated overload that does the work. The concrete subclass
 * supplies setEmail and the binding logic, while getEmail only reads the stored field.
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
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.ChangeEmailViewModel;

public abstract class ActivityChangeEmailBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView emailChange;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final LinearLayout restorePwdForm;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Stays null until the subclass's setEmail runs, and getEmail returns null in that case.
   */
  @Bindable
  protected ChangeEmailViewModel mEmail;

  /**
   * Receives views already located in the inflated hierarchy. The subclass passes 0 as
   * _localFieldCount because it observes no fields.
   */
  protected ActivityChangeEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView emailChange, TextInputLayout emailContainer,
      LinearLayout restorePwdForm, Button sendButton, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailChange = emailChange;
    this.emailContainer = emailContainer;
    this.restorePwdForm = restorePwdForm;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setEmail(@Nullable ChangeEmailViewModel email);

  @Nullable
  public ChangeEmailViewModel getEmail() {
    return mEmail;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.activity_change_email, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.activity_change_email, null, false, bindingComponent);
  }

  public static ActivityChangeEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeEmailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the view was inflated from activity_change_email.
    return (ActivityChangeEmailBinding)bind(bindingComponent, view, R.layout.activity_change_email);
  }
}
