/*
 * Declares the view handles and the bindable FiltersViewModel slot for the fragment_filters
 * layout, plus static factories that inflate or bind that layout. Each overload without a
 * component delegates to the one that takes DataBindingUtil's default component. That overload
 * then calls ViewDataBinding with R.layout.fragment_filters. setFilters is left to the subclass
 * that applies the model to the views.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.FiltersViewModel;

public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Written by the subclass's setFilters and returned as is by getFilters, so it stays null until
   * a model is assigned.
   */
  @Bindable
  protected FiltersViewModel mFilters;

  /**
   * The subclass locates the views and passes them in; they are stored once in these final fields.
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView filtersList, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersList = filtersList;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  public abstract void setFilters(@Nullable FiltersViewModel filters);

  @Nullable
  public FiltersViewModel getFilters() {
    return mFilters;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attachment, so the returned root view has no parent.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  public static FragmentFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view that is already inflated. The layout id decides which binding is built for it, so
    // the view must come from fragment_filters.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
