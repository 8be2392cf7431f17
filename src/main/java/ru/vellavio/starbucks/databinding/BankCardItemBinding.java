/*
 * Exposes the views of a bank card row as typed fields: cardCheckbox and cardImage images,
 * maskNumber and delete texts, and the rowFG and rowBG layouts. It also holds the card view model
 * that the layout reads. Subclasses implement setCard to store the model and schedule a rebind.
 * The inflate overloads create R.layout.bank_card_item and the bind overloads wrap an existing row
 * view. Both use DataBindingUtil's default component when none is passed.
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
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;

public abstract class BankCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardCheckbox;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView maskNumber;

  @NonNull
  public final LinearLayout rowBG;

  @NonNull
  public final LinearLayout rowFG;

  /**
   * Read by getCard; set it through setCard so the row's views are refreshed.
   */
  @Bindable
  protected PCardViewModel mCard;

  /**
   * The subclass passes its views in this parameter order.
   */
  protected BankCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardCheckbox, ImageView cardImage, TextView delete, TextView maskNumber, LinearLayout rowBG, LinearLayout rowFG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCheckbox = cardCheckbox;
    this.cardImage = cardImage;
    this.delete = delete;
    this.maskNumber = maskNumber;
    this.rowBG = rowBG;
    this.rowFG = rowFG;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setCard(@Nullable PCardViewModel card);

  @Nullable
  public PCardViewModel getCard() {
    return mCard;
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row takes its layout parameters from root without being added
    // to it yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankCardItemBinding>inflateInternal(inflater, R.layout.bank_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller adds the root view itself.
    return ViewDataBinding.<BankCardItemBinding>inflateInternal(inflater, R.layout.bank_card_item, null, false, component);
  }

  public static BankCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of a bank_card_item layout.
    return (BankCardItemBinding)bind(component, view, R.layout.bank_card_item);
  }
}
