/*
 * Base binding for the transaction add/edit screen. It holds thirteen views that code reaches by
 * id, the included toolbar's binding and a bindable TransactionRowModel. The concrete subclass
 * supplies the views through the constructor and implements setRowModel, and getRowModel reads
 * back the field that implementation fills. The static inflate and bind overloads build or attach
 * an instance, with the overloads lacking a component argument supplying
 * DataBindingUtil.getDefaultComponent() before forwarding to the deprecated ones.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

/**
 * Base binding for activity_transaction_add_edit: date and product rows, the in/out switch, the
 * quantity and description fields, the included toolbar and the bindable TransactionRowModel.
 */
public abstract class ActivityTransactionAddEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardDate;

  @NonNull
  public final LinearLayout cardProduct;

  @NonNull
  public final EditText etDesc;

  /**
   * Typed as a TextView, unlike etDesc and etQuantity, so it exposes no editable-text methods.
   */
  @NonNull
  public final TextView etName;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  /**
   * A NestedScrollView, so the screen content below the toolbar can scroll inside it.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtOut;

  @Bindable
  protected TransactionRowModel mRowModel;

  protected ActivityTransactionAddEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardDate, LinearLayout cardProduct, EditText etDesc,
      TextView etName, EditText etQuantity, ImageView imgIcon, ImageView imgScan,
      ToolbarBindingBinding includedToolbar, LinearLayout linMain, LinearLayout linRoot,
      NestedScrollView scrollRoot, TextView txtIn, TextView txtOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDate = cardDate;
    this.cardProduct = cardProduct;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etQuantity = etQuantity;
    this.imgIcon = imgIcon;
    this.imgScan = imgScan;
    this.includedToolbar = includedToolbar;
    // Registering the included binding as contained ties its rebinds to this binding.
    setContainedBinding(this.includedToolbar);
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.scrollRoot = scrollRoot;
    this.txtIn = txtIn;
    this.txtOut = txtOut;
  }

  /**
   * Implemented by the concrete subclass. getRowModel returns whatever that implementation stored,
   * or null before any call.
   */
  public abstract void setRowModel(@Nullable TransactionRowModel rowModel);

  @Nullable
  public TransactionRowModel getRowModel() {
    return mRowModel;
  }

  @NonNull
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only takes root's layout params.
    return ViewDataBinding.<ActivityTransactionAddEditBinding>inflateInternal(inflater, R.layout.activity_transaction_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built with no parent and not attached anywhere.
    return ViewDataBinding.<ActivityTransactionAddEditBinding>inflateInternal(inflater, R.layout.activity_transaction_add_edit, null, false, component);
  }

  public static ActivityTransactionAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup uses R.layout.activity_transaction_add_edit.
    return (ActivityTransactionAddEditBinding)bind(component, view, R.layout.activity_transaction_add_edit);
  }
}
