/*
 * Declares the home screen's binding contract for the fragment_home layout. It has one final,
 * non-null field per referenced view, a bindable HomeViewModel slot, and static factories that
 * inflate or bind that layout. The constructor stores each view exactly as passed, so callers must
 * follow its long parameter order. Factories without a component fall through to DataBindingUtil's
 * default component, and setHome is left abstract for the subclass that pushes the model into the
 * views.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.home.ui.viewmodels.HomeViewModel;
import ru.vellavio.starbucks.ui.view.ImageProgressView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is public, final and assigned once in the constructor, so views cannot be
   * swapped after the binding is built.
   */
  @NonNull
  public final CardView btnLevel;

  @NonNull
  public final CardView btnStarToAwards;

  @NonNull
  public final LinearLayout couponsBtn;

  @NonNull
  public final LinearLayout couponsNewBtn;

  @NonNull
  public final TextView couponsText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView fabText;

  @NonNull
  public final TextView firstCount;

  @NonNull
  public final ImageProgressView firstProgress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final FrameLayout payFab;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  @NonNull
  public final ConstraintLayout rewardsView;

  @NonNull
  public final TextView secondCount;

  @NonNull
  public final ImageProgressView secondProgress;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView totalFirstCount;

  @NonNull
  public final TextView totalSecondCount;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Set only through the subclass's setHome and null until then. getHome returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mHome;

  /**
   * The parameters are in alphabetical order of field name, and the subclass must pass its views
   * in exactly this sequence. Two views of the same type, such as the TextViews or the two
   * ImageProgressView instances, would be silently swapped if passed out of order.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnLevel, CardView btnStarToAwards, LinearLayout couponsBtn,
      LinearLayout couponsNewBtn, TextView couponsText, FloatingActionButton fab, TextView fabText,
      TextView firstCount, ImageProgressView firstProgress, Guideline guideline, ImageView imageView2,
      RecyclerView newsList, FrameLayout payFab, SwipeRefreshLayout refreshContainer,
      ConstraintLayout rewardsView, TextView secondCount, ImageProgressView secondProgress,
      TextView textLevel, TextView totalFirstCount, TextView totalSecondCount,
      LinearLayout waiter) {
    // ViewDataBinding is set up before the fields are assigned. _localFieldCount tells it how many
    // observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLevel = btnLevel;
    this.btnStarToAwards = btnStarToAwards;
    this.couponsBtn = couponsBtn;
    this.couponsNewBtn = couponsNewBtn;
    this.couponsText = couponsText;
    this.fab = fab;
    this.fabText = fabText;
    this.firstCount = firstCount;
    this.firstProgress = firstProgress;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.newsList = newsList;
    this.payFab = payFab;
    this.refreshContainer = refreshContainer;
    this.rewardsView = rewardsView;
    this.secondCount = secondCount;
    this.secondProgress = secondProgress;
    this.textLevel = textLevel;
    this.totalFirstCount = totalFirstCount;
    this.totalSecondCount = totalSecondCount;
    this.waiter = waiter;
  }

  public abstract void setHome(@Nullable HomeViewModel home);

  @Nullable
  public HomeViewModel getHome() {
    return mHome;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is the usual entry point when no custom
    // component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment returns a root view with no parent, for callers that place it
    // themselves.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view inflated elsewhere, this delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that is built, so the view passed must come from
    // fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
