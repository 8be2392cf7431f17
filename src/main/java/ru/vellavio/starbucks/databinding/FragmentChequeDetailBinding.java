/*
 * Declares the binding for R.layout.fragment_cheque_detail. It exposes the receipt's text views,
 * position list, toolbar and waiter, and holds the ChequeViewModel variable that a subclass
 * applies to them. Callers create it through the inflate or bind factories and then call
 * setCheque; getCheque only returns the stored model. The short factory overloads pass
 * DataBindingUtil's default component to the longer ones.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequeViewModel;

public abstract class FragmentChequeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView positionsList;

  @NonNull
  public final TextView sum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  @Bindable
  protected ChequeViewModel mCheque;

  protected FragmentChequeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView currency, TextView date, RecyclerView positionsList, TextView sum,
      Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.currency = currency;
    this.date = date;
    this.positionsList = positionsList;
    this.sum = sum;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind so the views
   * change.
   */
  public abstract void setCheque(@Nullable ChequeViewModel cheque);

  @Nullable
  public ChequeViewModel getCheque() {
    return mCheque;
  }

  @NonNull
  public static FragmentChequeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChequeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used for layout parameters only; when it is true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentChequeDetailBinding>inflateInternal(inflater, R.layout.fragment_cheque_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChequeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChequeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChequeDetailBinding>inflateInternal(inflater, R.layout.fragment_cheque_detail, null, false, component);
  }

  public static FragmentChequeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChequeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from fragment_cheque_detail.
    return (FragmentChequeDetailBinding)bind(component, view, R.layout.fragment_cheque_detail);
  }
}
