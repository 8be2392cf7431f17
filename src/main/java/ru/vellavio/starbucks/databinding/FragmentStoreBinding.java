/*
 * Holds typed references to the sixteen views of the fragment_store layout, together with the
 * bindable StoreViewModel. It also offers static inflate and bind factories that build the
 * binding. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_store, and the data binding library then picks the concrete subclass that
 * fills these fields through the protected constructor. The view model goes in through the
 * abstract setStore and comes back from getStore.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreViewModel;

public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addToFavoritesBtn;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView emailBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneBtn;

  @NonNull
  public final ImageView placeBtn;

  @NonNull
  public final LinearLayout rateThisStoreBtn;

  @NonNull
  public final LinearLayout removeFromFavoritesBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  @NonNull
  public final LinearLayout workinghoursContainer;

  @NonNull
  public final RecyclerView worktimeList;

  @NonNull
  public final LinearLayout writeReviewBtn;

  @Bindable
  protected StoreViewModel mStore;

  /**
   * Receives the views in a fixed order; a subclass casts each one out of the array it built from
   * the layout, so this parameter order must match that casting order.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addToFavoritesBtn, TextView address, TextView distance, TextView emailBtn,
      TextView name, TextView phoneBtn, ImageView placeBtn, LinearLayout rateThisStoreBtn,
      LinearLayout removeFromFavoritesBtn, ScrollView scrollView, TextView title, Toolbar toolbar,
      LinearLayout waiter, LinearLayout workinghoursContainer, RecyclerView worktimeList,
      LinearLayout writeReviewBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToFavoritesBtn = addToFavoritesBtn;
    this.address = address;
    this.distance = distance;
    this.emailBtn = emailBtn;
    this.name = name;
    this.phoneBtn = phoneBtn;
    this.placeBtn = placeBtn;
    this.rateThisStoreBtn = rateThisStoreBtn;
    this.removeFromFavoritesBtn = removeFromFavoritesBtn;
    this.scrollView = scrollView;
    this.title = title;
    this.toolbar = toolbar;
    this.waiter = waiter;
    this.workinghoursContainer = workinghoursContainer;
    this.worktimeList = worktimeList;
    this.writeReviewBtn = writeReviewBtn;
  }

  /**
   * Implementations record the new view model and schedule a rebind; null is accepted and clears
   * the bound values.
   */
  public abstract void setStore(@Nullable StoreViewModel store);

  @Nullable
  public StoreViewModel getStore() {
    return mStore;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so adapters registered through DataBindingUtil
    // apply to this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    // view must be the root of a fragment_store layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects the fragment_store binding.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
