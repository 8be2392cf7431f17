/*
 * Gives typed access to the fragment_pay_barcode layout. Fields expose the barcode image, the
 * currency, done and sum text views and the waiter panel, and the static methods inflate or attach
 * an instance for R.layout.fragment_pay_barcode. A PayBarcodeViewModel is kept in mPay for getPay
 * to return. setPay is abstract, so the subclass decides how the model is stored and applied to
 * the views. Overloads without a component use DataBindingUtil.getDefaultComponent and forward to
 * the deprecated forms.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayBarcodeViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentPayBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final TextView sum;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Null until a model is set; getPay returns it unchanged.
   */
  @Bindable
  protected PayBarcodeViewModel mPay;

  /**
   * The views are stored in parameter order; the caller must pass them already located from the
   * layout.
   */
  protected FragmentPayBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcode, TextView currency, TextView doneBtn, TextView sum, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.currency = currency;
    this.doneBtn = doneBtn;
    this.sum = sum;
    this.waiter = waiter;
  }

  public abstract void setPay(@Nullable PayBarcodeViewModel pay);

  @Nullable
  public PayBarcodeViewModel getPay() {
    return mPay;
  }

  @NonNull
  public static FragmentPayBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayBarcodeBinding>inflateInternal(inflater, R.layout.fragment_pay_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the root view has no container layout parameters
    // yet.
    return ViewDataBinding.<FragmentPayBarcodeBinding>inflateInternal(inflater, R.layout.fragment_pay_barcode, null, false, component);
  }

  public static FragmentPayBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pay_barcode, because that layout id
    // picks which binding class is built.
    return (FragmentPayBarcodeBinding)bind(component, view, R.layout.fragment_pay_barcode);
  }
}
