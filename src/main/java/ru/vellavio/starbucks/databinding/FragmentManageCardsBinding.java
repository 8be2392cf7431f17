/*
 * Gives typed access to the fragment_manage_cards layout. Each public final field holds one view
 * of that layout, and the static inflate and bind methods create or attach an instance through
 * ViewDataBinding using R.layout.fragment_manage_cards. The view model sits in mManage and
 * getManage reads it back, while setManage is abstract and the subclass decides how its values
 * reach the views. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent and forward to the deprecated forms that take one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.ManageCardViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentManageCardsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCardBtn;

  @NonNull
  public final LinearLayout autoReloadBtn;

  @NonNull
  public final TextView autoreloadStatus;

  @NonNull
  public final LinearLayout blockCardBtn;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView currency;

  @NonNull
  public final LinearLayout reloadBtn;

  @NonNull
  public final LinearLayout setDefaultCardBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout updateCardDataBtn;

  /**
   * In FragmentManageCardsBindingImpl this panel's visibility and click listener come from the
   * view model's showWaiter and wcl, not from code here.
   */
  @NonNull
  public final LinearLayout waiter;

  /**
   * Holds the last model passed to setManage and stays null until one is set; getManage returns it
   * unchanged, and the subclass writes it because the field is protected.
   */
  @Bindable
  protected ManageCardViewModel mManage;

  /**
   * The views arrive already located and are stored in the same order as the parameters.
   * _localFieldCount is the number of observable fields the base class tracks;
   * FragmentManageCardsBindingImpl passes 0.
   */
  protected FragmentManageCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCardBtn, LinearLayout autoReloadBtn, TextView autoreloadStatus,
      LinearLayout blockCardBtn, TextView cardBalance, ImageView cardImage, TextView cardNumber,
      TextView currency, LinearLayout reloadBtn, LinearLayout setDefaultCardBtn, Toolbar toolbar,
      LinearLayout updateCardDataBtn, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardBtn = addCardBtn;
    this.autoReloadBtn = autoReloadBtn;
    this.autoreloadStatus = autoreloadStatus;
    this.blockCardBtn = blockCardBtn;
    this.cardBalance = cardBalance;
    this.cardImage = cardImage;
    this.cardNumber = cardNumber;
    this.currency = currency;
    this.reloadBtn = reloadBtn;
    this.setDefaultCardBtn = setDefaultCardBtn;
    this.toolbar = toolbar;
    this.updateCardDataBtn = updateCardDataBtn;
    this.waiter = waiter;
  }

  public abstract void setManage(@Nullable ManageCardViewModel manage);

  @Nullable
  public ManageCardViewModel getManage() {
    return mManage;
  }

  @NonNull
  public static FragmentManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the returned root view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManageCardsBinding>inflateInternal(inflater, R.layout.fragment_manage_cards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the root view has no container layout parameters
    // until something adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManageCardsBinding>inflateInternal(inflater, R.layout.fragment_manage_cards, null, false, component);
  }

  /**
   * Binds to a view that is already inflated rather than inflating a new one.
   */
  public static FragmentManageCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_manage_cards, since the layout id passed here
    // picks which binding class is built.
    return (FragmentManageCardsBinding)bind(component, view, R.layout.fragment_manage_cards);
  }
}
