/*
 * Typed access to the fragment_about layout: four text views and a LinearLayout named waiter are
 * held in public final fields for callers to wire up directly. The static inflate and bind methods
 * all resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_about. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take a component.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackAppBtn;

  @NonNull
  public final TextView lpDescrBtn;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final TextView rightUseAppBtn;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Fields are filled in parameter order, which is alphabetical by name and not the order of the
   * slots in the mapped bindings array.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView feedbackAppBtn, TextView lpDescrBtn, TextView policyBtn, TextView rightUseAppBtn, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackAppBtn = feedbackAppBtn;
    this.lpDescrBtn = lpDescrBtn;
    this.policyBtn = policyBtn;
    this.rightUseAppBtn = rightUseAppBtn;
    this.waiter = waiter;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller gets a detached root and must add it to a
    // container.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from fragment_about, since that layout id selects
    // the binding class.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
