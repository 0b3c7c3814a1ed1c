/*
 * Declares the view handles of the product transaction list layout and its TranListModel variable.
 * The handles cover a pie chart, a floating action menu with add and export buttons, in, out and
 * in-hand totals, the list and empty-state containers and a toolbar. A subclass fills the final
 * fields through the constructor and implements setModel. The static inflate and bind methods
 * create or attach the binding for R.layout.activity_product_transaction_list. Unlike the
 * selection binding, the toolbar here is a plain Toolbar field, so no contained binding is linked.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TranListModel;

public abstract class ActivityProductTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabExport;

  @NonNull
  public final FloatingActionMenu fam;

  @NonNull
  public final FrameLayout frameFam;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linIn;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final LinearLayout linOut;

  @NonNull
  public final LinearLayout lnInHand;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtInHand;

  @NonNull
  public final TextView txtOut;

  /**
   * Written by the subclass's setModel. getModel returns it and may return null before a model is
   * set.
   */
  @Bindable
  protected TranListModel mModel;

  /**
   * The parameters must follow the order in which the subclass passes its view slots, because each
   * one is assigned to a same-named final field.
   */
  protected ActivityProductTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PieChart chart, FloatingActionButton fabAdd,
      FloatingActionButton fabExport, FloatingActionMenu fam, FrameLayout frameFam,
      FrameLayout frameMain, ImageView imgAdd, ImageView imgBack, LinearLayout linData,
      LinearLayout linIn, LinearLayout linMain, LinearLayout linNoData, LinearLayout linOut,
      LinearLayout lnInHand, RecyclerView recycler, TextView textTitle, Toolbar toolbar,
      TextView txtIn, TextView txtInHand, TextView txtOut) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.fabAdd = fabAdd;
    this.fabExport = fabExport;
    this.fam = fam;
    this.frameFam = frameFam;
    this.frameMain = frameMain;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.linData = linData;
    this.linIn = linIn;
    this.linMain = linMain;
    this.linNoData = linNoData;
    this.linOut = linOut;
    this.lnInHand = lnInHand;
    this.recycler = recycler;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.txtIn = txtIn;
    this.txtInHand = txtInHand;
    this.txtOut = txtOut;
  }

  /**
   * The implementation is expected to store mModel and request a rebind so the views reflect the
   * new model.
   */
  public abstract void setModel(@Nullable TranListModel model);

  @Nullable
  public TranListModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_transaction_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is not attached. The caller
    // adds it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_product_transaction_list, null, false, bindingComponent);
  }

  public static ActivityProductTransactionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductTransactionListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_product_transaction_list.
    return (ActivityProductTransactionListBinding)bind(bindingComponent, view, R.layout.activity_product_transaction_list);
  }
}
