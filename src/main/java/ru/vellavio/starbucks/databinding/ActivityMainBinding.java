/*
 * Declares typed fields for the main screen layout's drawer, toolbar, navigation items, counters
 * and content frames, plus static entry points that inflate or attach that layout and return a
 * binding of this type. The protected constructor, called from a subclass, stores each view once
 * in a public final field. The MainViewModel lives in mMain, written through the abstract setMain
 * and read back by getMain.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.main.ui.viewmodels.MainViewModel;
import ru.vellavio.starbucks.ui.view.LightTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aboutNavItem;
    @NonNull
    public final TextView balance;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final RelativeLayout contentMain;
    @NonNull
    public final LinearLayout couponsNavItem;
    @NonNull
    public final TextView currency;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout guestLogoutNavItem;
    @NonNull
    public final LinearLayout homeNavItem;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final LinearLayout payNavItem;
    @NonNull
    public final View rewardsMarker;
    @NonNull
    public final FrameLayout secondaryStack;
    @NonNull
    public final LinearLayout settingsNavItem;
    @NonNull
    public final ImageView starImg;
    @NonNull
    public final LightTextView starsCount;
    @NonNull
    public final LinearLayout storesNavItem;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected MainViewModel mMain;

    /**
     * Views are matched by position. Eleven parameters share a layout type: seven LinearLayout,
     * two FrameLayout and two TextView. A misordered cast in a subclass still compiles and binds
     * the wrong view.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout aboutNavItem
        , TextView balance
        , FrameLayout contentFrame
        , RelativeLayout contentMain
        , LinearLayout couponsNavItem
        , TextView currency
        , DrawerLayout drawerLayout
        , LinearLayout guestLogoutNavItem
        , LinearLayout homeNavItem
        , NavigationView navView
        , LinearLayout payNavItem
        , View rewardsMarker
        , FrameLayout secondaryStack
        , LinearLayout settingsNavItem
        , ImageView starImg
        , LightTextView starsCount
        , LinearLayout storesNavItem
        , Toolbar toolbar
    ) {
        // The subclass passes 0 here, as it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutNavItem = aboutNavItem;
        this.balance = balance;
        this.contentFrame = contentFrame;
        this.contentMain = contentMain;
        this.couponsNavItem = couponsNavItem;
        this.currency = currency;
        this.drawerLayout = drawerLayout;
        this.guestLogoutNavItem = guestLogoutNavItem;
        this.homeNavItem = homeNavItem;
        this.navView = navView;
        this.payNavItem = payNavItem;
        this.rewardsMarker = rewardsMarker;
        this.secondaryStack = secondaryStack;
        this.settingsNavItem = settingsNavItem;
        this.starImg = starImg;
        this.starsCount = starsCount;
        this.storesNavItem = storesNavItem;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, with no parent and without attaching.
        return ActivityMainBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to add the inflated root to a
        // hierarchy.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityMainBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, LayoutInflater adds the inflated layout to root; when false,
        // root only supplies layout params.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    public static ActivityMainBinding bind(@NonNull View view) {
        return ActivityMainBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_main.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
    /**
     * The implementation stores the model, sets a dirty bit and requests a rebind, so the views
     * change on the next pass.
     */
    public abstract void setMain(@Nullable MainViewModel Main);
    @Nullable
    public MainViewModel getMain() {
        return mMain;
    }
}
