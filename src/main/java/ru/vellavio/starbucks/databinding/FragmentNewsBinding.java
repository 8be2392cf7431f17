/*
 * Gives typed access to the fragment_news layout. Public final fields expose its text views, the
 * news and message containers, the toolbar, image, web view and waiter panel, and the static
 * inflate and bind methods build or attach an instance for R.layout.fragment_news. Three models
 * are held in protected fields: a news item, a message item and a general NewsViewModel. The
 * subclass writes these fields through the abstract setters and the getters return them. Overloads
 * without a component use DataBindingUtil.getDefaultComponent and forward to the deprecated forms
 * that take one.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView message;

  /**
   * FragmentNewsBindingImpl shows this ScrollView when the general model's isNews is false and
   * hides it when isNews is true.
   */
  @NonNull
  public final ScrollView messageContainer;

  @NonNull
  public final TextView msgDate;

  /**
   * This container gets the opposite visibility to messageContainer from the same isNews value, so
   * once bound, one of the two is visible and the other is GONE.
   */
  @NonNull
  public final LinearLayout newsContainer;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * No bound expression writes to this web view; it is located only by its id.
   */
  @NonNull
  public final WebView webDescription;

  /**
   * Supplies the date, title and description texts; it stays null until setNewsItem is called.
   */
  @Bindable
  protected NewsItemViewModel mNewsItem;

  /**
   * Supplies the message and msgDate texts when it is set.
   */
  @Bindable
  protected MessageItemViewModel mMessageItem;

  /**
   * Decides which container is shown, whether the waiter is visible and which click listener the
   * waiter gets.
   */
  @Bindable
  protected NewsViewModel mGeneral;

  /**
   * The views are stored in parameter order. The subclass passes its bindings array slots in the
   * same sequence and 0 for the local field count.
   */
  protected FragmentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView description, TextView message, ScrollView messageContainer,
      TextView msgDate, LinearLayout newsContainer, ImageView newsImage, TextView title,
      Toolbar toolbar, LinearLayout waiter, WebView webDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.description = description;
    this.message = message;
    this.messageContainer = messageContainer;
    this.msgDate = msgDate;
    this.newsContainer = newsContainer;
    this.newsImage = newsImage;
    this.title = title;
    this.toolbar = toolbar;
    this.waiter = waiter;
    this.webDescription = webDescription;
  }

  public abstract void setNewsItem(@Nullable NewsItemViewModel newsItem);

  public abstract void setMessageItem(@Nullable MessageItemViewModel messageItem);

  public abstract void setGeneral(@Nullable NewsViewModel general);

  @Nullable
  public NewsItemViewModel getNewsItem() {
    return mNewsItem;
  }

  @Nullable
  public MessageItemViewModel getMessageItem() {
    return mMessageItem;
  }

  @Nullable
  public NewsViewModel getGeneral() {
    return mGeneral;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new root view is not
    // added to it.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached.
    return ViewDataBinding.<FragmentNewsBinding>inflateInternal(inflater, R.layout.fragment_news, null, false, component);
  }

  public static FragmentNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_news, since that layout id
    // picks the binding class.
    return (FragmentNewsBinding)bind(component, view, R.layout.fragment_news);
  }
}
