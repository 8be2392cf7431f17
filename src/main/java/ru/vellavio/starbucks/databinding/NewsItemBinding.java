/*
 * Declares the views of the news_item layout and three bound values. These are a news model, a
 * message model and an isNews switch that decides which of two containers is shown. The inflate
 * overloads build R.layout.news_item and the bind overloads wrap an existing view, both through
 * ViewDataBinding, using DataBindingUtil's default component when none is passed. The implementing
 * class supplies the setters and records each change as its own dirty bit, so a rebind touches
 * only the affected views.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.MessageItemViewModel;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.NewsItemViewModel;

public abstract class NewsItemBinding extends ViewDataBinding {
    /**
     * Text views of the news and message sections; newsContainer and messageContainer are the two
     * groups whose visibility follows isNews.
     */
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView detailsMsgBtn;
    @NonNull
    public final TextView detailsNewsBtn;
    @NonNull
    public final TextView message;
    @NonNull
    public final LinearLayout messageContainer;
    @NonNull
    public final TextView msgDate;
    @NonNull
    public final LinearLayout newsContainer;
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final TextView title;
    /**
     * Supplies title, description and date to the news section; when it is null those views are
     * emptied on the next full pass.
     */
    @Bindable
    protected NewsItemViewModel mNewsItem;
    /**
     * Supplies the message text and its date to the message section.
     */
    @Bindable
    protected MessageItemViewModel mMessageItem;
    /**
     * Defaults to false, so until it is set the message container is shown and the news container
     * is hidden.
     */
    @Bindable
    protected boolean mIsNews;

    protected NewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView date, TextView description, TextView detailsMsgBtn, TextView detailsNewsBtn, TextView message, LinearLayout messageContainer, TextView msgDate, LinearLayout newsContainer, ImageView newsImage, TextView title) {
        // The implementation passes 0 as the local field count, since no observable fields are
        // watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.description = description;
        this.detailsMsgBtn = detailsMsgBtn;
        this.detailsNewsBtn = detailsNewsBtn;
        this.message = message;
        this.messageContainer = messageContainer;
        this.msgDate = msgDate;
        this.newsContainer = newsContainer;
        this.newsImage = newsImage;
        this.title = title;
    }

    @Nullable
    public NewsItemViewModel getNewsItem() {
        return mNewsItem;
    }

    public abstract void setNewsItem(@Nullable NewsItemViewModel NewsItem);

    @Nullable
    public MessageItemViewModel getMessageItem() {
        return mMessageItem;
    }

    public abstract void setMessageItem(@Nullable MessageItemViewModel MessageItem);

    public boolean getIsNews() {
        return mIsNews;
    }

    /**
     * The implementation sets only the isNews dirty bit, so the rebind swaps container visibility
     * without rewriting text.
     */
    public abstract void setIsNews(boolean IsNews);

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the row gets no container layout parameters and stays unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.news_item, null, false, bindingComponent);
    }

    public static NewsItemBinding bind(@NonNull View view) {
        // Wraps an already inflated news_item view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NewsItemBinding)bind(bindingComponent, view, R.layout.news_item);
    }
}
