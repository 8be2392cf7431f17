/*
 * Declares the binding for R.layout.fragment_coupons. It exposes the coupon list, the no-rewards
 * container, the swipe-to-refresh container and the waiter, and holds a CouponsViewModel variable.
 * The inflate and bind factories create an instance either from the layout or from an existing
 * view, and a subclass implements setCoupon. The short overloads pass DataBindingUtil's default
 * component to the longer ones.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponsViewModel;

public abstract class FragmentCouponsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponsList;

  @NonNull
  public final LinearLayout noRewardsContainer;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final LinearLayout waiter;

  @Bindable
  protected CouponsViewModel mCoupon;

  /**
   * Receives views that a subclass has already located; refreshContainer is the layout's
   * SwipeRefreshLayout that wraps the list area.
   */
  protected FragmentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponsList, LinearLayout noRewardsContainer,
      SwipeRefreshLayout refreshContainer, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsList = couponsList;
    this.noRewardsContainer = noRewardsContainer;
    this.refreshContainer = refreshContainer;
    this.waiter = waiter;
  }

  public abstract void setCoupon(@Nullable CouponsViewModel coupon);

  @Nullable
  public CouponsViewModel getCoupon() {
    return mCoupon;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the inflated views are
    // not added to it.
    return ViewDataBinding.<FragmentCouponsBinding>inflateInternal(inflater, R.layout.fragment_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponsBinding>inflateInternal(inflater, R.layout.fragment_coupons, null, false, component);
  }

  public static FragmentCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from fragment_coupons.
    return (FragmentCouponsBinding)bind(component, view, R.layout.fragment_coupons);
  }
}
