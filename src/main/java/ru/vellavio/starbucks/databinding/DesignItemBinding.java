/*
 * Abstract binding for the design_item layout. It exposes the root CardView as designItem and an
 * ImageView as imageDesign, and has no variables. The static inflate and bind overloads return a
 * typed binding. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated forms, which call ViewDataBinding with R.layout.design_item.
 */
package ru.vellavio.starbucks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.vellavio.starbucks.R;

public abstract class DesignItemBinding extends ViewDataBinding {
  /**
   * designItem is the root of the layout itself, not a child view.
   */
  @NonNull
  public final CardView designItem;

  @NonNull
  public final ImageView imageDesign;

  /**
   * Both views arrive already found in the inflated tree and are fixed for the binding's life.
   */
  protected DesignItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView designItem, ImageView imageDesign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designItem = designItem;
    this.imageDesign = imageDesign;
  }

  @NonNull
  public static DesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; otherwise root only informs layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DesignItemBinding>inflateInternal(inflater, R.layout.design_item, root, attachToRoot, component);
  }

  @NonNull
  public static DesignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the CardView detached for the caller to place.
    return ViewDataBinding.<DesignItemBinding>inflateInternal(inflater, R.layout.design_item, null, false, component);
  }

  public static DesignItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root CardView of a design_item tree, matching the layout id used for
    // the lookup.
    return (DesignItemBinding)bind(component, view, R.layout.design_item);
  }
}
