/*
 * Declares the view fields and factory methods of the history_item layout, and holds the
 * HistoryItemViewModel bound to it as mCheque. The inflate overloads build the view tree from
 * R.layout.history_item, and the bind overloads wrap an existing view. Each overload goes through
 * ViewDataBinding, and DataBindingUtil's default component is used when none is passed. setCheque
 * is left to the implementing class, which stores the model and schedules the rebind that fills
 * the text views.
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
import ru.vellavio.starbucks.modules.history.ui.viewmodels.HistoryItemViewModel;

public abstract class HistoryItemBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from its bindings array; currency, imageView and view
     * are held but get no model data there.
     */
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView currency;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView sum;
    @NonNull
    public final View view;
    @Bindable
    protected HistoryItemViewModel mCheque;

    protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address, TextView cardNumber, TextView currency, TextView date, ImageView imageView, TextView sum, View view) {
        // _localFieldCount is the number of observable fields watched; the implementation passes
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.cardNumber = cardNumber;
        this.currency = currency;
        this.date = date;
        this.imageView = imageView;
        this.sum = sum;
        this.view = view;
    }

    @Nullable
    public HistoryItemViewModel getCheque() {
        return mCheque;
    }

    public abstract void setCheque(@Nullable HistoryItemViewModel Cheque);

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.history_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent the layout gets no container layout parameters and stays unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.history_item, null, false, bindingComponent);
    }

    public static HistoryItemBinding bind(@NonNull View view) {
        // Wraps an already inflated history_item view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HistoryItemBinding)bind(bindingComponent, view, R.layout.history_item);
    }
}
