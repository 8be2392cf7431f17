/*
 * Abstract binding type for the store_item layout, whose one bindable variable is a
 * StoreItemViewModel held in mStore. Each default-component overload passes
 * DataBindingUtil.getDefaultComponent() to the matching explicit-component overload. Those
 * overloads end in ViewDataBinding.inflateInternal or bind with R.layout.store_item. The concrete
 * subclass implements setStore, which writes mStore and schedules the view update, and getStore
 * reads the same field back.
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
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreItemViewModel;

public abstract class StoreItemBinding extends ViewDataBinding {
  @Bindable
  protected StoreItemViewModel mStore;

  protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStore(@Nullable StoreItemViewModel store);

  @Nullable
  public StoreItemViewModel getStore() {
    return mStore;
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated tree is returned unattached, and root only supplies
    // layout parameters for its top element.
    return ViewDataBinding.<StoreItemBinding>inflateInternal(inflater, R.layout.store_item, root, attachToRoot, component);
  }

  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreItemBinding>inflateInternal(inflater, R.layout.store_item, null, false, component);
  }

  public static StoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is store_item.
    return (StoreItemBinding)bind(component, view, R.layout.store_item);
  }
}
