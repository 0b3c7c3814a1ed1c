/*
 * Declares the public face of the transaction row binding, which has no view fields and only a
 * bindable TransactionRowModel. Instances come from the inflate overloads for row_item_transaction
 * or from bind on an existing view. A subclass must implement setRowModel; getRowModel returns the
 * stored model.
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
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

public abstract class RowItemTransactionBinding extends ViewDataBinding {
  /**
   * Set through the subclass's setRowModel and returned by getRowModel, null included.
   */
  @Bindable
  protected TransactionRowModel mRowModel;

  /**
   * _localFieldCount is handed to the base class so it can track that many observed fields.
   */
  protected RowItemTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRowModel(@Nullable TransactionRowModel rowModel);

  @Nullable
  public TransactionRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static RowItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_item_transaction under root; attachToRoot decides whether the view joins root
    // or only takes its layout params.
    return ViewDataBinding.<RowItemTransactionBinding>inflateInternal(inflater, R.layout.row_item_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<RowItemTransactionBinding>inflateInternal(inflater, R.layout.row_item_transaction, null, false, component);
  }

  /**
   * Wraps an existing row_item_transaction view instead of inflating a new one.
   */
  public static RowItemTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against this layout id and casts it to
    // RowItemTransactionBinding.
    return (RowItemTransactionBinding)bind(component, view, R.layout.row_item_transaction);
  }
}
