/*
 * Holds typed references to the add/edit product layout's views. It is built either by inflating
 * R.layout.activity_product_add_edit or by binding an existing root view. The default
 * DataBindingUtil component is used unless one is passed. The constructor receives each view from
 * the runtime-created implementation and ties the toolbar binding to this one. getRowModel returns
 * mRowModel, which stays null until something assigns it.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;

/**
 * Base binding for activity_product_add_edit: the product form fields, the included toolbar and
 * the bindable ProductRowModel; the subclass supplies setRowModel.
 */
public abstract class ActivityProductAddEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBuyRate;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etProductId;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final NestedScrollView scrollRoot;

  @Bindable
  protected ProductRowModel mRowModel;

  /**
   * Four of the parameters are EditText in a row, so the caller's argument order alone decides
   * which field each one lands in; a swap would compile silently.
   */
  protected ActivityProductAddEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBuyRate, EditText etDesc, EditText etName, EditText etProductId, ImageView imgScan,
      ToolbarBindingBinding includedToolbar, LinearLayout linMain, LinearLayout linRoot,
      NestedScrollView scrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBuyRate = etBuyRate;
    this.etDesc = etDesc;
    this.etName = etName;
    this.etProductId = etProductId;
    this.imgScan = imgScan;
    this.includedToolbar = includedToolbar;
    // Registering the included binding as contained ties its rebinds to this binding.
    setContainedBinding(this.includedToolbar);
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.scrollRoot = scrollRoot;
  }

  /**
   * Abstract, so each generated implementation supplies it.
   */
  public abstract void setRowModel(@Nullable ProductRowModel rowModel);

  @Nullable
  public ProductRowModel getRowModel() {
    // Java's default leaves this null before any assignment.
    return mRowModel;
  }

  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false only borrows root for layout params.
    return ViewDataBinding.<ActivityProductAddEditBinding>inflateInternal(inflater, R.layout.activity_product_add_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is returned detached and without container layout params.
    return ViewDataBinding.<ActivityProductAddEditBinding>inflateInternal(inflater, R.layout.activity_product_add_edit, null, false, component);
  }

  public static ActivityProductAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductAddEditBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_product_add_edit layout for the cast to hold.
    return (ActivityProductAddEditBinding)bind(component, view, R.layout.activity_product_add_edit);
  }
}
