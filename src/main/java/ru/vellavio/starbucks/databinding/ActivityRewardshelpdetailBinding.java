/*
 * Abstract binding for activity_rewardshelpdetail, with a pager and CircleIndicator, a done
 * button, a waiter view and a helprewards GeneralViewModel variable.
 * ActivityRewardshelpdetailBindingImpl resolves the views, passes them in and implements
 * setGeneral, using the model only for the waiter's visibility. Static factories inflate the
 * layout or bind an existing view, taking DataBindingUtil.getDefaultComponent() when no component
 * is given.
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
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.CircleIndicator;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.GeneralViewModel;

public abstract class ActivityRewardshelpdetailBinding extends ViewDataBinding {
  @NonNull
  public final Button doneBtn;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Null until setGeneral is called; a null model hides the waiter.
   */
  @Bindable
  protected GeneralViewModel mGeneral;

  /**
   * Parameters run doneBtn, indicator, pager, waiter, and the Impl's super call casts slots 4, 3,
   * 2 and 1 into that order, so both must change together.
   */
  protected ActivityRewardshelpdetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button doneBtn, CircleIndicator indicator, ViewPager pager, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.indicator = indicator;
    this.pager = pager;
    this.waiter = waiter;
  }

  public abstract void setGeneral(@Nullable GeneralViewModel general);

  @Nullable
  public GeneralViewModel getGeneral() {
    return mGeneral;
  }

  @NonNull
  public static ActivityRewardshelpdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and with attachToRoot true the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardshelpdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardshelpdetailBinding>inflateInternal(inflater, R.layout.activity_rewardshelpdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardshelpdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRewardshelpdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root stays detached and gets no container layout params.
    return ViewDataBinding.<ActivityRewardshelpdetailBinding>inflateInternal(inflater, R.layout.activity_rewardshelpdetail, null, false, component);
  }

  public static ActivityRewardshelpdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardshelpdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is an activity_rewardshelpdetail root.
    return (ActivityRewardshelpdetailBinding)bind(component, view, R.layout.activity_rewardshelpdetail);
  }
}
