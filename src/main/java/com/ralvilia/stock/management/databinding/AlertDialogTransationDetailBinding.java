/*
 * Declares the views of the stock entry detail dialog and its single bindable value, a
 * TransactionRowModel, whose setter is left to the concrete binding. The inflate overloads inflate
 * alert_dialog_transation_detail with the default or a given binding component. bind wraps a view
 * already inflated from that layout, and each of these methods returns this abstract type.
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
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

/**
 * Views of the stock entry detail dialog and the TransactionRowModel it shows.
 */
public abstract class AlertDialogTransationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgClose;

  /**
   * Set only through the subclass's setRowModel; getRowModel returns null until a model is given.
   */
  @Bindable
  protected TransactionRowModel mRowModel;

  /**
   * The subclass passes in the views from its mapped array and the number of observable slots it
   * uses.
   */
  protected AlertDialogTransationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnEdit, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgClose = imgClose;
  }

  public abstract void setRowModel(@Nullable TransactionRowModel rowModel);

  @Nullable
  public TransactionRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; otherwise root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogTransationDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_transation_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertDialogTransationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself, for example
    // to a dialog.
    return ViewDataBinding.<AlertDialogTransationDetailBinding>inflateInternal(inflater, R.layout.alert_dialog_transation_detail, null, false, component);
  }

  public static AlertDialogTransationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogTransationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from alert_dialog_transation_detail.
    return (AlertDialogTransationDetailBinding)bind(component, view, R.layout.alert_dialog_transation_detail);
  }
}
