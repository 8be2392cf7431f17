/*
 * Abstract binding for the coupon_item layout. It exposes one ImageView, couponImage, and a
 * bindable CouponItemViewModel in mCouponItem, which the subclass's setCouponItem writes. The
 * static inflate and bind overloads return a typed binding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call ViewDataBinding with
 * R.layout.coupon_item.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponItemViewModel;

public abstract class CouponItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponImage;

  @Bindable
  protected CouponItemViewModel mCouponItem;

  /**
   * Only the image is public; the text views written by the subclass stay private there.
   */
  protected CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView couponImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponImage = couponImage;
  }

  public abstract void setCouponItem(@Nullable CouponItemViewModel couponItem);

  @Nullable
  public CouponItemViewModel getCouponItem() {
    // Null until setCouponItem has been called.
    return mCouponItem;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; otherwise root only informs layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, root, attachToRoot, component);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the tree detached for the caller to add.
    return ViewDataBinding.<CouponItemBinding>inflateInternal(inflater, R.layout.coupon_item, null, false, component);
  }

  public static CouponItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a coupon_item tree, since the lookup uses that layout id.
    return (CouponItemBinding)bind(component, view, R.layout.coupon_item);
  }
}
