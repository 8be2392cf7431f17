/*
 * Abstract binding for the worktime_item layout. It holds the WorktimeViewModel that the layout
 * reads, and its static factories either inflate that layout or attach to a view that is already
 * inflated, through ViewDataBinding. Callers get an instance from inflate or bind and then call
 * setWt; the subclass decides how the value reaches the views. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.WorktimeViewModel;

public abstract class WorktimeItemBinding extends ViewDataBinding {
  /**
   * Written by setWt in the subclass and read back unchanged by getWt; null means no model is
   * bound.
   */
  @Bindable
  protected WorktimeViewModel mWt;

  protected WorktimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setWt(@Nullable WorktimeViewModel wt);

  @Nullable
  public WorktimeViewModel getWt() {
    return mWt;
  }

  @NonNull
  public static WorktimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static WorktimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorktimeItemBinding>inflateInternal(inflater, R.layout.worktime_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorktimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static WorktimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, and the caller must add
    // it to a parent.
    return ViewDataBinding.<WorktimeItemBinding>inflateInternal(inflater, R.layout.worktime_item, null, false, component);
  }

  public static WorktimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorktimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the worktime_item layout id and casts the result to this type.
    return (WorktimeItemBinding)bind(component, view, R.layout.worktime_item);
  }
}
