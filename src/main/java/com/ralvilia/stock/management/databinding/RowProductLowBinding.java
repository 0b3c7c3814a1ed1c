/*
 * Declares the binding type for the row_product_low layout. It holds only the row model; the
 * concrete binding resolves the text views itself. Factories inflate the layout with or without a
 * parent, or wrap an existing view. The forms without a component argument pass DataBindingUtil's
 * default component to deprecated twins.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;

/**
 * One low-stock product row; it declares no view fields and only holds the ProductRowModel.
 */
public abstract class RowProductLowBinding extends ViewDataBinding {
  /**
   * RowProductLowBindingImpl.setRowModel stores the model here; it is null before a model arrives.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * Unlike RowProductBinding, this constructor takes no view arguments.
   */
  protected RowProductLowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller or the list
   * attaches the row.
   */
  @NonNull
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductLowBinding>inflateInternal(inflater, R.layout.row_product_low, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach binding.getRoot().
   */
  @NonNull
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductLowBinding>inflateInternal(inflater, R.layout.row_product_low, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_product_low. The cast in the two-argument form assumes
   * that layout.
   */
  public static RowProductLowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductLowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProductLowBinding)bind(component, view, R.layout.row_product_low);
  }
}
