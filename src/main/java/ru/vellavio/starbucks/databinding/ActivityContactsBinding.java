/*
 * Defines the typed view holder for activity_contacts. It exposes emailBtn, phoneBtn and toolbar
 * as final fields and has no bindable variables. Instances come from inflate, which inflates the
 * layout, or bind, which wraps an existing view. The short overloads pass DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal or ViewDataBinding.bind.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;

public abstract class ActivityContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailBtn;

  @NonNull
  public final TextView phoneBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already located, and no click handlers or values are set here, so a caller
   * wires emailBtn and phoneBtn itself.
   */
  protected ActivityContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailBtn, TextView phoneBtn, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailBtn = emailBtn;
    this.phoneBtn = phoneBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.activity_contacts, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root in a
    // hierarchy itself.
    return inflateInternal(inflater, R.layout.activity_contacts, null, false, bindingComponent);
  }

  public static ActivityContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes that the view came from activity_contacts.
    return (ActivityContactsBinding)bind(bindingComponent, view, R.layout.activity_contacts);
  }
}
