/*
 * Abstract feed entry exposing a date string and a news-or-not flag.
 */
package ru.vellavio.starbucks.modules.home.ui.viewmodels;

public abstract class FeedItem {

    public abstract String getDate();
    public abstract boolean isNews();
}
