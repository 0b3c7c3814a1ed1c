/*
 * Declares the view fields and the inflate and bind entry points for the transaction filter
 * add/edit layout's data binding, with a TransFilterModel as its bindable model. Every inflate
 * overload ends in inflateInternal with R.layout.activity_transaction_filter_add_edit, and both
 * bind overloads bind an existing view to that same layout. A concrete subclass supplies
 * setRowModel.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TransFilterModel;

public abstract class ActivityTransactionFilterAddEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardProduct;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ToolbarBindingBinding includedToolbar;

  @NonNull
  public final LinearLayout linDates;

  @NonNull
  public final LinearLayout linFromDate;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout linToDate;

  @NonNull
  public final LinearLayout radioDateFilter;

  @NonNull
  public final RadioGroup radioGroupExpense;

  @NonNull
  public final LinearLayout radioSortAll;

  @NonNull
  public final LinearLayout radioSortLastMonth;

  @NonNull
  public final LinearLayout radioSortLastWeek;

  @NonNull
  public final LinearLayout radioSortThisMonth;

  @NonNull
  public final LinearLayout radioSortToday;

  @NonNull
  public final LinearLayout radioSortYesterday;

  @NonNull
  public final LinearLayout radioTypeAll;

  @NonNull
  public final LinearLayout radioTypeExpense;

  @NonNull
  public final LinearLayout radioTypeIncome;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Read back by getRowModel; it stays null until a subclass stores a model here.
   */
  @Bindable
  protected TransFilterModel mRowModel;

  /**
   * Receives the views already pulled from the layout in this fixed order and stores them.
   * _localFieldCount tells the base class how many observed objects the subclass tracks.
   */
  protected ActivityTransactionFilterAddEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardProduct, TextView etName, ImageView imgIcon,
      ImageView imgScan, ToolbarBindingBinding includedToolbar, LinearLayout linDates,
      LinearLayout linFromDate, LinearLayout linMain, LinearLayout linRoot, LinearLayout linToDate,
      LinearLayout radioDateFilter, RadioGroup radioGroupExpense, LinearLayout radioSortAll,
      LinearLayout radioSortLastMonth, LinearLayout radioSortLastWeek,
      LinearLayout radioSortThisMonth, LinearLayout radioSortToday,
      LinearLayout radioSortYesterday, LinearLayout radioTypeAll, LinearLayout radioTypeExpense,
      LinearLayout radioTypeIncome, NestedScrollView scrollRoot, TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProduct = cardProduct;
    this.etName = etName;
    this.imgIcon = imgIcon;
    this.imgScan = imgScan;
    this.includedToolbar = includedToolbar;
    // Registers the toolbar as a child binding right after assignment, so its rebinds are driven
    // through this binding.
    setContainedBinding(this.includedToolbar);
    this.linDates = linDates;
    this.linFromDate = linFromDate;
    this.linMain = linMain;
    this.linRoot = linRoot;
    this.linToDate = linToDate;
    this.radioDateFilter = radioDateFilter;
    this.radioGroupExpense = radioGroupExpense;
    this.radioSortAll = radioSortAll;
    this.radioSortLastMonth = radioSortLastMonth;
    this.radioSortLastWeek = radioSortLastWeek;
    this.radioSortThisMonth = radioSortThisMonth;
    this.radioSortToday = radioSortToday;
    this.radioSortYesterday = radioSortYesterday;
    this.radioTypeAll = radioTypeAll;
    this.radioTypeExpense = radioTypeExpense;
    this.radioTypeIncome = radioTypeIncome;
    this.scrollRoot = scrollRoot;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  /**
   * Left to the concrete subclass; getRowModel returns whatever it keeps in mRowModel.
   */
  public abstract void setRowModel(@Nullable TransFilterModel rowModel);

  @Nullable
  public TransFilterModel getRowModel() {
    return mRowModel;
  }

  /**
   * Inflates a fresh layout with no parent, using the default DataBindingComponent.
   */
  @NonNull
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates against root with the default component; when attachToRoot is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component. It inflates with a null root and
   * attachToRoot false, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionFilterAddEditBinding>inflateInternal(inflater, R.layout.activity_transaction_filter_add_edit, null, false, component);
  }

  /**
   * Deprecated form with both root and component; the other inflate overloads all funnel into
   * inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityTransactionFilterAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionFilterAddEditBinding>inflateInternal(inflater, R.layout.activity_transaction_filter_add_edit, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view, using the default component.
   */
  public static ActivityTransactionFilterAddEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind is given this layout id and its result is cast to this type, so view is expected
   * to come from activity_transaction_filter_add_edit.
   */
  @Deprecated
  public static ActivityTransactionFilterAddEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTransactionFilterAddEditBinding)bind(component, view, R.layout.activity_transaction_filter_add_edit);
  }
}
