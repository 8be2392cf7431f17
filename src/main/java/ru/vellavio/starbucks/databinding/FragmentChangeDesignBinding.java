/*
 * Declares the binding for R.layout.fragment_change_design, exposing its design list, toolbar and
 * waiter views as final fields. Its static factories either inflate the layout or attach to an
 * already inflated view. Each short factory passes DataBindingUtil's default component to its
 * longer overload, which does the work through ViewDataBinding.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellavio.starbucks.R;

public abstract class FragmentChangeDesignBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView designsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * The views are supplied by a subclass after it maps the layout; _localFieldCount is the number
   * of observed fields that the subclass tracks.
   */
  protected FragmentChangeDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView designsList, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designsList = designsList;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  @NonNull
  public static FragmentChangeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new views are not
    // added to it.
    return ViewDataBinding.<FragmentChangeDesignBinding>inflateInternal(inflater, R.layout.fragment_change_design, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangeDesignBinding>inflateInternal(inflater, R.layout.fragment_change_design, null, false, component);
  }

  public static FragmentChangeDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeDesignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_change_design, since the result is cast to
    // this binding type.
    return (FragmentChangeDesignBinding)bind(component, view, R.layout.fragment_change_design);
  }
}
