/*
 * Declares the view handles and the bindable HistoryViewModel slot for the fragment_history
 * layout, plus static inflate and bind factories that return the concrete binding. Overloads
 * without a component pass DataBindingUtil's default component to the overload that calls
 * ViewDataBinding with R.layout.fragment_history. The abstract setHistory leaves it to the
 * subclass to store the model and update the views.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Written only through the subclass's setHistory, and null until a model is assigned; getHistory
   * returns it unchanged.
   */
  @Bindable
  protected HistoryViewModel mHistory;

  /**
   * The subclass finds the four views and passes them in this order, and each is stored once.
   * _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyList, SwipeRefreshLayout refreshContainer, Toolbar toolbar,
      LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.refreshContainer = refreshContainer;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  public abstract void setHistory(@Nullable HistoryViewModel history);

  @Nullable
  public HistoryViewModel getHistory() {
    return mHistory;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with no attachment, so the returned root view has no parent.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The layout id selects the binding built, so the view must
    // come from fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
