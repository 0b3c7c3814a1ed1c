/*
 * Declares the product detail dialog's views and its one bindable value, the ProductRowModel, and
 * leaves setRowModel to the concrete binding. The static inflate methods inflate
 * alert_dialog_product_detail with either the default binding component or a given one. bind
 * attaches a binding to a view already inflated from that layout, and every one of these methods
 * returns this abstract type.
 */
package com.ralvilia.stock.management.databinding;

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

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;

/**
 * Views of the product detail dialog and the ProductRowModel it shows.
 */
public abstract class AlertDialogProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnTransactions;

  @NonNull
  public final ImageView imgClose;

  /**
   * Written only by the concrete setRowModel; getRowModel returns it as is and gives null before
   * any model is set.
   */
  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * The views come in from the subclass, which pulls them out of its mapped bindings array; the
   * local field count tells the parent how many observable slots to reserve.
   */
  protected AlertDialogProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnEdit, TextView btnTransactions, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnTransactions = btnTransactions;
    this.imgClose = imgClose;
  }

  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogProductDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself, for example as a dialog's content.
    return ViewDataBinding.<AlertDialogProductDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_product_detail, null, false, component);
  }

  public static AlertDialogProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from alert_dialog_product_detail.
    return (AlertDialogProductDetailBinding)bind(component, view, R.layout.alert_dialog_product_detail);
  }
}
