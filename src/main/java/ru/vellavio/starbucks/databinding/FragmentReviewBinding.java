/*
 * Declares the review layout's views and a ReviewViewModel slot, mReview. The views are the title
 * and message fields with their TextInputLayout wrappers, the toolbar and the waiter. Static
 * factories inflate or attach to R.layout.fragment_review. The implementation supplies the views
 * through the protected constructor and implements setReview, and getReview reads back what it
 * stored.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.ReviewViewModel;

public abstract class FragmentReviewBinding extends ViewDataBinding {
  @NonNull
  public final EditText message;

  @NonNull
  public final TextInputLayout messageContainer;

  @NonNull
  public final EditText title;

  @NonNull
  public final TextInputLayout titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  @Bindable
  protected ReviewViewModel mReview;

  /**
   * The order must match the implementation's call. The two EditText and the two TextInputLayout
   * parameters share a type, so a swap would compile and bind the wrong view.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText message, TextInputLayout messageContainer, EditText title,
      TextInputLayout titleContainer, Toolbar toolbar, LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageContainer = messageContainer;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  public abstract void setReview(@Nullable ReviewViewModel review);

  @Nullable
  public ReviewViewModel getReview() {
    return mReview;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload, which calls inflateInternal
    // with the fragment_review layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_review layout.
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
