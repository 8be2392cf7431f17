/*
 * Typed access to the fragment_auto_reload_card layout, with eighteen view fields and one bindable
 * AutoReloadCardViewModel. Callers get an instance through the static inflate or bind methods,
 * which all reach ViewDataBinding with R.layout.fragment_auto_reload_card, and then supply the
 * model through setAutoreload. The views cover the card image, number and balance, the auto-reload
 * sum and low-balance inputs, a RecyclerView for bank cards, enable and disable buttons, a
 * toolbar, a scroll view and a waiter layout. Which of these the layout binds to model values is
 * decided by the concrete subclass.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.AutoReloadCardViewModel;

public abstract class FragmentAutoReloadCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoreloadStatus;

  @NonNull
  public final EditText autoreloadSum;

  @NonNull
  public final EditText balanceLowBound;

  /**
   * A RecyclerView: its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView bankCardsList;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final ImageView cardCheckbox;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView currencyBottomLabel;

  @NonNull
  public final TextView currencyTopLabel;

  @NonNull
  public final Button disableAutoreload;

  @NonNull
  public final Button enableAutoreload;

  @NonNull
  public final TextView maskNumber;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout updateCardDataBtn;

  @NonNull
  public final LinearLayout waiter;

  /**
   * The model given to setAutoreload; it is null until one is set.
   */
  @Bindable
  protected AutoReloadCardViewModel mAutoreload;

  /**
   * The subclass must pass the views in exactly this order; a swap between two parameters of the
   * same type, such as the two buttons or the two edit texts, still compiles but wires each field
   * to the wrong view.
   */
  protected FragmentAutoReloadCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView autoreloadStatus, EditText autoreloadSum, EditText balanceLowBound, RecyclerView bankCardsList, TextView cardBalance, ImageView cardCheckbox, ImageView cardImage, TextView cardNumber, TextView currency, TextView currencyBottomLabel, TextView currencyTopLabel, Button disableAutoreload, Button enableAutoreload, TextView maskNumber, ScrollView scrollview, Toolbar toolbar, LinearLayout updateCardDataBtn, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoreloadStatus = autoreloadStatus;
    this.autoreloadSum = autoreloadSum;
    this.balanceLowBound = balanceLowBound;
    this.bankCardsList = bankCardsList;
    this.cardBalance = cardBalance;
    this.cardCheckbox = cardCheckbox;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.currency = currency;
    this.currencyBottomLabel = currencyBottomLabel;
    this.currencyTopLabel = currencyTopLabel;
    this.disableAutoreload = disableAutoreload;
    this.enableAutoreload = enableAutoreload;
    this.maskNumber = maskNumber;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.updateCardDataBtn = updateCardDataBtn;
    this.waiter = waiter;
  }

  /**
   * Implemented by the concrete binding, which decides which flags to raise and whether to rebind.
   */
  public abstract void setAutoreload(@Nullable AutoReloadCardViewModel autoreload);

  @Nullable
  public AutoReloadCardViewModel getAutoreload() {
    // Returns the last model set, or null.
    return mAutoreload;
  }

  @NonNull
  public static FragmentAutoReloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoReloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoReloadCardBinding>inflateInternal(inflater, R.layout.fragment_auto_reload_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoReloadCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoReloadCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<FragmentAutoReloadCardBinding>inflateInternal(inflater, R.layout.fragment_auto_reload_card, null, false, component);
  }

  public static FragmentAutoReloadCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoReloadCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from fragment_auto_reload_card.
    return (FragmentAutoReloadCardBinding)bind(component, view, R.layout.fragment_auto_reload_card);
  }
}
