/*
 * Typed access to the fragment_add_card layout, plus one bindable AddCardViewModel slot that the
 * layout's expressions read. Callers inflate or bind through the static methods, which all reach
 * ViewDataBinding with R.layout.fragment_add_card, and then pass a view model to setAddcard. The
 * view fields for the two edit texts, the toolbar and the waiter are public final so callers can
 * reach them directly.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.AddCardViewModel;

public abstract class FragmentAddCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardNumber;

  @NonNull
  public final EditText digitCodeNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Holds the last view model given to setAddcard; it stays null until a caller sets it.
   */
  @Bindable
  protected AddCardViewModel mAddcard;

  /**
   * The waiter comes last here even though it sits in slot 1 of the bindings array.
   */
  protected FragmentAddCardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText cardNumber, EditText digitCodeNumber, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.digitCodeNumber = digitCodeNumber;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  /**
   * Implemented by the concrete binding, which stores the value, flags it dirty and requests a
   * rebind.
   */
  public abstract void setAddcard(@Nullable AddCardViewModel addcard);

  @Nullable
  public AddCardViewModel getAddcard() {
    // Returns whatever was last set, which may be null.
    return mAddcard;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent container and the default handling of root layout params.
    return ViewDataBinding.<FragmentAddCardBinding>inflateInternal(inflater, R.layout.fragment_add_card, null, false, component);
  }

  public static FragmentAddCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from fragment_add_card.
    return (FragmentAddCardBinding)bind(component, view, R.layout.fragment_add_card);
  }
}
