/*
 * Declares the binding type for the row_product_selection layout. It holds only the row model,
 * with getRowModel reading it back, and it offers factories that inflate the layout or wrap an
 * existing view. Each factory without a component argument passes DataBindingUtil's default
 * component to a deprecated twin. That twin hands R.layout.row_product_selection to the
 * ViewDataBinding helpers, which build the concrete binding.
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
 * Base for the row_product_selection layout; it declares no view fields and only holds the
 * ProductRowModel, with setRowModel left to a subclass.
 */
public abstract class RowProductSelectionBinding extends ViewDataBinding {
  /**
   * getRowModel returns whatever is stored here; it is null until a model is stored.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * Takes no view arguments, so the base keeps no typed view references for this layout.
   */
  protected RowProductSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The annotation allows null, so a caller may clear the model.
   */
  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductSelectionBinding>inflateInternal(inflater, R.layout.row_product_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds binding.getRoot() to a
   * container.
   */
  @NonNull
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductSelectionBinding>inflateInternal(inflater, R.layout.row_product_selection, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_product_selection. The cast in the two-argument form
   * assumes that layout.
   */
  public static RowProductSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProductSelectionBinding)bind(component, view, R.layout.row_product_selection);
  }
}
