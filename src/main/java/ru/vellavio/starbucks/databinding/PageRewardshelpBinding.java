/*
 * Declares the two views of the page_rewardshelp layout, a description text and a title image, and
 * holds the HelpPageViewModel bound to them as mPage. The inflate overloads build the layout from
 * R.layout.page_rewardshelp, and the bind overloads wrap an existing view. Both go through
 * ViewDataBinding and use DataBindingUtil's default component when none is given. setPage is
 * abstract and left to subclasses.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.HelpPageViewModel;

public abstract class PageRewardshelpBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView titleImage;
    @Bindable
    protected HelpPageViewModel mPage;

    /**
     * _localFieldCount is the number of observable fields the binding watches.
     */
    protected PageRewardshelpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView titleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.titleImage = titleImage;
    }

    @Nullable
    public HelpPageViewModel getPage() {
        return mPage;
    }

    public abstract void setPage(@Nullable HelpPageViewModel Page);

    @NonNull
    public static PageRewardshelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the page is added to root; with false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageRewardshelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.page_rewardshelp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PageRewardshelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PageRewardshelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the page gets no container layout parameters and stays unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.page_rewardshelp, null, false, bindingComponent);
    }

    public static PageRewardshelpBinding bind(@NonNull View view) {
        // Wraps an already inflated page_rewardshelp view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PageRewardshelpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PageRewardshelpBinding)bind(bindingComponent, view, R.layout.page_rewardshelp);
    }
}
