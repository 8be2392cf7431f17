/*
 * Exposes the welcome layout's guest login button and waiter panel as typed fields. It holds three
 * bindable variables: the welcome view model and two click listeners. Subclasses implement the
 * setters, which store a value and schedule a rebind, while the getters return the stored field.
 * The inflate and bind overloads create or wrap an R.layout.activity_welcome hierarchy, and the
 * shorter forms fill in DataBindingUtil's default component.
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
import ru.vellavio.starbucks.modules.welcome.ui.viewmodels.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Button guestLoginBtn;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Source of the waiter's visibility and click listener; write it through setWelcome so the views
   * update.
   */
  @Bindable
  protected WelcomeViewModel mWelcome;

  /**
   * Listener the subclass attaches to a button that has no public field; null removes it.
   */
  @Bindable
  protected View.OnClickListener mSignInClicker;

  @Bindable
  protected View.OnClickListener mJoinClicker;

  /**
   * Only two views are public; the buttons that take the clickers stay private to the subclass.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button guestLoginBtn, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestLoginBtn = guestLoginBtn;
    this.waiter = waiter;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setWelcome(@Nullable WelcomeViewModel welcome);

  @Nullable
  public WelcomeViewModel getWelcome() {
    return mWelcome;
  }

  public abstract void setSignInClicker(@Nullable View.OnClickListener signInClicker);

  @Nullable
  public View.OnClickListener getSignInClicker() {
    return mSignInClicker;
  }

  public abstract void setJoinClicker(@Nullable View.OnClickListener joinClicker);

  @Nullable
  public View.OnClickListener getJoinClicker() {
    return mJoinClicker;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of an activity_welcome layout.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
