/*
 * Exposes the views of the user level layout as typed fields: title, description and exp_date
 * texts, imageView3 and a done button. The layout has no bound variables. The inflate overloads
 * create R.layout.activity_user_level through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The shorter forms pass DataBindingUtil's default
 * component.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;

public abstract class ActivityUserLevelBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView title;

  /**
   * The parameter order here must match the order in which the subclass passes its bindings array
   * entries.
   */
  protected ActivityUserLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, Button doneBtn, TextView expDate, ImageView imageView3, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.doneBtn = doneBtn;
    this.expDate = expDate;
    this.imageView3 = imageView3;
    this.title = title;
  }

  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLevelBinding>inflateInternal(inflater, R.layout.activity_user_level, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLevelBinding>inflateInternal(inflater, R.layout.activity_user_level, null, false, component);
  }

  public static ActivityUserLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; view is expected to be the root of an activity_user_level
    // layout.
    return (ActivityUserLevelBinding)bind(component, view, R.layout.activity_user_level);
  }
}
