/*
 * Declares the binding type for the row_product layout. It holds typed references to the add and
 * arrow icons, the row model kept for the concrete binding, and factories that inflate the layout
 * or wrap an existing view. Each factory without a component argument forwards DataBindingUtil's
 * default component to a deprecated twin. That twin passes R.layout.row_product to the
 * ViewDataBinding helpers.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;

/**
 * One product row: the arrow and add icons, and the ProductRowModel shown in the row.
 */
public abstract class RowProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgArrow;

  /**
   * RowProductBindingImpl.setRowModel writes this field, and getRowModel returns it; it is null
   * before any model is set.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * The icons are fixed for the life of the binding, so a click handler set on one of them once
   * still applies after the model is replaced.
   */
  protected RowProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, ImageView imgArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgArrow = imgArrow;
  }

  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, which is the usual choice for
   * list rows that the list attaches itself.
   */
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters come only from the row layout and the caller
   * attaches the root.
   */
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_product. The cast in the two-argument form assumes that
   * layout.
   */
  public static RowProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProductBinding)bind(component, view, R.layout.row_product);
  }
}
