/*
 * Declares the views of the reload-card layout as final fields, along with a slot for a
 * ReloadCardViewModel. Static factories inflate or attach to R.layout.fragment_reload_card. The
 * concrete binding fills the fields through the protected constructor and implements setReload,
 * which writes mReload; getReload only reads it back. Every inflate and bind overload ends in
 * inflateInternal or the base bind with this layout id. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.ReloadCardViewModel;

public abstract class FragmentReloadCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoreloadSum;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final TextView currencyLabelBottom;

  @NonNull
  public final TextView currencyLabelTop;

  @NonNull
  public final Button reloadBtn;

  @NonNull
  public final LinearLayout remittanceContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout updateCardDataBtn;

  @NonNull
  public final LinearLayout waiter;

  @Bindable
  protected ReloadCardViewModel mReload;

  /**
   * Stores the views in the order received, so callers must pass them in exactly this order.
   * Neighbouring parameters share types such as TextView and LinearLayout, so a swap would still
   * compile and bind the wrong view.
   */
  protected FragmentReloadCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoreloadSum, TextView cardBalance, ImageView cardImage, TextView cardNumber,
      RecyclerView cardsList, TextView currencyLabelBottom, TextView currencyLabelTop,
      Button reloadBtn, LinearLayout remittanceContainer, Toolbar toolbar,
      LinearLayout updateCardDataBtn, LinearLayout waiter) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoreloadSum = autoreloadSum;
    this.cardBalance = cardBalance;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.cardsList = cardsList;
    this.currencyLabelBottom = currencyLabelBottom;
    this.currencyLabelTop = currencyLabelTop;
    this.reloadBtn = reloadBtn;
    this.remittanceContainer = remittanceContainer;
    this.toolbar = toolbar;
    this.updateCardDataBtn = updateCardDataBtn;
    this.waiter = waiter;
  }

  /**
   * Left abstract so the implementation can mark its dirty flag and request a rebind along with
   * storing the model.
   */
  public abstract void setReload(@Nullable ReloadCardViewModel reload);

  @Nullable
  public ReloadCardViewModel getReload() {
    return mReload;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. In both cases the binding for
   * the new views is returned.
   */
  @NonNull
  public static FragmentReloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReloadCardBinding>inflateInternal(inflater, R.layout.fragment_reload_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReloadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentReloadCardBinding>inflateInternal(inflater, R.layout.fragment_reload_card, null, false, component);
  }

  public static FragmentReloadCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReloadCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_reload_card layout, since the base
    // bind looks up the binding for that layout id.
    return (FragmentReloadCardBinding)bind(component, view, R.layout.fragment_reload_card);
  }
}
