/*
 * Exposes the views of the settings layout as typed fields and holds the settings view model that
 * the layout reads. The static inflate overloads create R.layout.activity_settings through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a hierarchy that is already inflated.
 * The forms without a component pass DataBindingUtil's default component. Subclasses implement
 * setSettings, which stores the model and schedules a rebind that copies its values into the
 * views.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView editPersonalInfoBtn;

  @NonNull
  public final TextView emailBtn;

  @NonNull
  public final TextView historyBtn;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneNumberBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Switch touchIdSw;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Read by getSettings and by the subclass when it applies bindings. setSettings writes it and
   * also marks it dirty, so assigning the field directly would leave the views unchanged.
   */
  @Bindable
  protected SettingsViewModel mSettings;

  /**
   * Receives each view already located in the inflated hierarchy, in this fixed parameter order,
   * which the subclass must match when it passes its bindings array entries.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView editPersonalInfoBtn, TextView emailBtn, TextView historyBtn, TextView logoutBtn, TextView phone, TextView phoneNumberBtn, Toolbar toolbar, Switch touchIdSw, TextView username, TextView version, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPersonalInfoBtn = editPersonalInfoBtn;
    this.emailBtn = emailBtn;
    this.historyBtn = historyBtn;
    this.logoutBtn = logoutBtn;
    this.phone = phone;
    this.phoneNumberBtn = phoneNumberBtn;
    this.toolbar = toolbar;
    this.touchIdSw = touchIdSw;
    this.username = username;
    this.version = version;
    this.waiter = waiter;
  }

  public abstract void setSettings(@Nullable SettingsViewModel settings);

  @Nullable
  public SettingsViewModel getSettings() {
    return mSettings;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of an activity_settings layout.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
