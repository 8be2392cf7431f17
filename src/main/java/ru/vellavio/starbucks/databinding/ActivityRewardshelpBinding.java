/*
 * Abstract binding for activity_rewardshelp, with show-more and skip buttons, a waiter view and a
 * GeneralViewModel from the helprewards package. ActivityRewardshelpBindingImpl supplies the views
 * and implements setGeneral, whose value drives only the waiter's visibility. The factories either
 * inflate the layout or bind an inflated view, defaulting the component through
 * DataBindingUtil.getDefaultComponent().
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.GeneralViewModel;

public abstract class ActivityRewardshelpBinding extends ViewDataBinding {
  @NonNull
  public final Button showMoreBtn;

  @NonNull
  public final Button skipBtn;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Null until setGeneral is called; the Impl treats a null model like showWaiter false.
   */
  @Bindable
  protected GeneralViewModel mGeneral;

  /**
   * Views come from the subclass's slot array in the order showMoreBtn, skipBtn, waiter, and the
   * Impl's super call must keep that order.
   */
  protected ActivityRewardshelpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button showMoreBtn, Button skipBtn, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showMoreBtn = showMoreBtn;
    this.skipBtn = skipBtn;
    this.waiter = waiter;
  }

  public abstract void setGeneral(@Nullable GeneralViewModel general);

  @Nullable
  public GeneralViewModel getGeneral() {
    return mGeneral;
  }

  @NonNull
  public static ActivityRewardshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardshelpBinding>inflateInternal(inflater, R.layout.activity_rewardshelp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardshelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardshelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root stays detached.
    return ViewDataBinding.<ActivityRewardshelpBinding>inflateInternal(inflater, R.layout.activity_rewardshelp, null, false, component);
  }

  public static ActivityRewardshelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardshelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is an activity_rewardshelp root.
    return (ActivityRewardshelpBinding)bind(component, view, R.layout.activity_rewardshelp);
  }
}
