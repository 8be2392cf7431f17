/*
 * Abstract binding for the cheque_position_item layout. It keeps three TextViews (currency, name,
 * sum) and a bindable ChequePositionItemViewModel in mCheque, which the subclass's setCheque
 * writes. The static inflate and bind overloads return a typed binding. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding with R.layout.cheque_position_item.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.history.ui.viewmodels.ChequePositionItemViewModel;

public abstract class ChequePositionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sum;

  @Bindable
  protected ChequePositionItemViewModel mCheque;

  /**
   * The three views arrive already found in the inflated tree and are fixed for the binding's
   * life.
   */
  protected ChequePositionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currency, TextView name, TextView sum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currency = currency;
    this.name = name;
    this.sum = sum;
  }

  public abstract void setCheque(@Nullable ChequePositionItemViewModel cheque);

  @Nullable
  public ChequePositionItemViewModel getCheque() {
    // Returns null until setCheque has been called.
    return mCheque;
  }

  @NonNull
  public static ChequePositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only informs layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChequePositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChequePositionItemBinding>inflateInternal(inflater, R.layout.cheque_position_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChequePositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChequePositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the tree stays detached for the caller to place.
    return ViewDataBinding.<ChequePositionItemBinding>inflateInternal(inflater, R.layout.cheque_position_item, null, false, component);
  }

  public static ChequePositionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChequePositionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a cheque_position_item tree, matching the layout id used for
    // the lookup.
    return (ChequePositionItemBinding)bind(component, view, R.layout.cheque_position_item);
  }
}
