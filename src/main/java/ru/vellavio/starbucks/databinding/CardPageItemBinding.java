/*
 * Declares the abstract binding for the card_page_item layout. It holds six view references
 * supplied by the subclass constructor, plus the bindable LCardViewModel in mCard, which only the
 * subclass's setCard writes. The static inflate and bind overloads give callers a typed binding.
 * The overloads without a component pass DataBindingUtil's default component on to the deprecated
 * forms, which call ViewDataBinding with R.layout.card_page_item.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;

public abstract class CardPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView changeDesignBtn;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView updateBtn;

  @Bindable
  protected LCardViewModel mCard;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The view arguments arrive
   * already found in the inflated tree and are kept for the binding's life.
   */
  protected CardPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardImage, TextView changeDesignBtn, TextView currency, TextView description, TextView sum, TextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.changeDesignBtn = changeDesignBtn;
    this.currency = currency;
    this.description = description;
    this.sum = sum;
    this.updateBtn = updateBtn;
  }

  public abstract void setCard(@Nullable LCardViewModel card);

  @Nullable
  public LCardViewModel getCard() {
    // Returns the model last passed to setCard, or null if none has been set.
    return mCard;
  }

  @NonNull
  public static CardPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root is at most used
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardPageItemBinding>inflateInternal(inflater, R.layout.card_page_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is attached nowhere and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<CardPageItemBinding>inflateInternal(inflater, R.layout.card_page_item, null, false, component);
  }

  public static CardPageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a card_page_item tree, because the lookup is keyed on that
    // layout id.
    return (CardPageItemBinding)bind(component, view, R.layout.card_page_item);
  }
}
