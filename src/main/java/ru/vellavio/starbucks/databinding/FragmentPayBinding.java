/*
 * Holds the fragment_pay views that code reaches by field, plus the PayViewModel bound to them,
 * and offers static factories that inflate or bind that layout. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to the matching overload that takes one. That
 * overload calls inflateInternal or bind with R.layout.fragment_pay. A concrete subclass supplies
 * the views through the constructor and implements setPay.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PayViewModel;

public abstract class FragmentPayBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager cardsPager;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final TextView manageBtn;

    @NonNull
    public final TextView payBtn;

    @NonNull
    public final TextView reloadBtn;

    @NonNull
    public final LinearLayout waiter;

    /**
     * Written by the subclass's setPay and returned by getPay; null until a model is set.
     */
    @Bindable
    protected PayViewModel mPay;

    /**
     * Views are positional. A subclass must pass them in exactly this order; swapping two TextView
     * arguments would still compile but wire the wrong views.
     */
    protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager cardsPager, CircleIndicator indicator, TextView manageBtn, TextView payBtn,
        TextView reloadBtn, LinearLayout waiter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardsPager = cardsPager;
        this.indicator = indicator;
        this.manageBtn = manageBtn;
        this.payBtn = payBtn;
        this.reloadBtn = reloadBtn;
        this.waiter = waiter;
    }

    public abstract void setPay(@Nullable PayViewModel pay);

    @Nullable
    public PayViewModel getPay() {
        return mPay;
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false leaves it unattached, with
        // root used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, bindingComponent);
    }
    public static FragmentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view's layout is R.layout.fragment_pay.
        return (FragmentPayBinding)bind(bindingComponent, view, R.layout.fragment_pay);
    }
}
