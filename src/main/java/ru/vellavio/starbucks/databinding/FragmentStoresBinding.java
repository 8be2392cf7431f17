/*
 * Holds typed references to the nine views of the fragment_stores layout, among them the search
 * field, map surface, stores list and waiter panel, plus the bindable StoresViewModel. Its static
 * inflate and bind factories all resolve to R.layout.fragment_stores, with the non-deprecated ones
 * passing the default binding component. The view model is set through the abstract setStore and
 * read back through getStore.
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
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoresViewModel;

public abstract class FragmentStoresBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favoritesBtn;

  @NonNull
  public final ImageView locationBtn;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View mapSurface;

  @NonNull
  public final SearchView search;

  @NonNull
  public final RecyclerView storesList;

  @NonNull
  public final TextView storesNotFound;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout waiter;

  /**
   * Null until setStore is called.
   */
  @Bindable
  protected StoresViewModel mStore;

  /**
   * Parameter order must match the order in which a subclass casts views out of its bindings
   * array.
   */
  protected FragmentStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favoritesBtn, ImageView locationBtn, View mapSurface, SearchView search,
      RecyclerView storesList, TextView storesNotFound, TextView title, Toolbar toolbar,
      LinearLayout waiter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesBtn = favoritesBtn;
    this.locationBtn = locationBtn;
    this.mapSurface = mapSurface;
    this.search = search;
    this.storesList = storesList;
    this.storesNotFound = storesNotFound;
    this.title = title;
    this.toolbar = toolbar;
    this.waiter = waiter;
  }

  /**
   * Implementations accept null.
   */
  public abstract void setStore(@Nullable StoresViewModel store);

  @Nullable
  public StoresViewModel getStore() {
    return mStore;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root immediately; false uses root only for
    // layout parameters.
    return ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached root view.
    return ViewDataBinding.<FragmentStoresBinding>inflateInternal(inflater, R.layout.fragment_stores, null, false, component);
  }

  public static FragmentStoresBinding bind(@NonNull View view) {
    // view must be the root of a fragment_stores layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoresBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoresBinding)bind(component, view, R.layout.fragment_stores);
  }
}
