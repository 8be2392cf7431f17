/*
 * Abstract binding for the cheque_item layout, with no view fields and no variables. It only
 * offers typed inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call ViewDataBinding's
 * inflateInternal or bind with R.layout.cheque_item.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;

public abstract class ChequeItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; no views or variables are stored at this level.
   */
  protected ChequeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChequeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; otherwise root at most supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChequeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChequeItemBinding>inflateInternal(inflater, R.layout.cheque_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChequeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChequeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the tree detached; the caller adds getRoot() where needed.
    return ViewDataBinding.<ChequeItemBinding>inflateInternal(inflater, R.layout.cheque_item, null, false, component);
  }

  public static ChequeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChequeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a cheque_item tree, since the lookup uses that layout id.
    return (ChequeItemBinding)bind(component, view, R.layout.cheque_item);
  }
}
