/*
 * Typed access to the rating_dialog layout: five star ImageViews and a bindable RatingViewModel
 * whose score drives them. Callers create the binding through the static inflate or bind methods,
 * which all reach ViewDataBinding with R.layout.rating_dialog, and then call setRating. The star
 * fields are public so callers can attach click handlers that change the score.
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
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.RatingViewModel;

public abstract class RatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView five;

  @NonNull
  public final ImageView four;

  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView three;

  @NonNull
  public final ImageView two;

  /**
   * The model passed to setRating; it may be null, in which case the subclass shows every star as
   * off.
   */
  @Bindable
  protected RatingViewModel mRating;

  /**
   * Parameters come in alphabetical order (five, four, one, three, two), not in star order; the
   * subclass maps slots to them.
   */
  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView five, ImageView four, ImageView one, ImageView three, ImageView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.five = five;
    this.four = four;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  /**
   * Implemented by the concrete binding, which flags the change and schedules a rebind.
   */
  public abstract void setRating(@Nullable RatingViewModel rating);

  @Nullable
  public RatingViewModel getRating() {
    // Returns the last model set, possibly null.
    return mRating;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog view comes back detached.
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, null, false, component);
  }

  public static RatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from rating_dialog.
    return (RatingDialogBinding)bind(component, view, R.layout.rating_dialog);
  }
}
