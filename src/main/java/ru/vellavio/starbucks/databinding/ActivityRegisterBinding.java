/*
 * Abstract binding for the activity_register layout, holding the toolbar, tab strip, pager and
 * waiter views plus one GeneralViewModel variable, with static factories that inflate the layout
 * or wrap an already inflated view. ActivityRegisterBindingImpl fills the view fields through the
 * constructor and implements setGeneral, which stores mGeneral and schedules a rebind. Factory
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.GeneralViewModel;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager tabsviewpager;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Only the subclass's setGeneral writes this, and it stays null until then; executeBindings
   * treats null as a hidden waiter with no click listener.
   */
  @Bindable
  protected GeneralViewModel mGeneral;

  /**
   * Views arrive already resolved from the subclass's slot array; _localFieldCount is the number
   * of observed fields, which the subclass passes as 0.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, ViewPager tabsviewpager, Toolbar toolbarActionbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.tabsviewpager = tabsviewpager;
    this.toolbarActionbar = toolbarActionbar;
    this.waiter = waiter;
  }

  public abstract void setGeneral(@Nullable GeneralViewModel general);

  @Nullable
  public GeneralViewModel getGeneral() {
    return mGeneral;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false, and with true the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_register layout.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
