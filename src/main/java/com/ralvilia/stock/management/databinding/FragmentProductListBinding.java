/*
 * Exposes the product list screen's search field and its close icon, the list and no-data panels,
 * the recycler, and the floating action menu with its add, scan and export buttons, and holds the
 * ProductListModel that feeds the bound parts. Callers inflate or bind through the static entry
 * points, all tied to fragment_product_list, and then hand a model to setModel, which the subclass
 * implements. getModel returns the model last set, or null before any.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.ProductListModel;

/**
 * Views of fragment_product_list and its ProductListModel; the subclass binds the totals, the search
 * text (two-way) and the list and no-data panels.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabExport;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final FloatingActionMenu fam;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Set only through the subclass's setModel; being bindable lets the replacement of the model be
   * announced as BR.model.
   */
  @Bindable
  protected ProductListModel mModel;

  /**
   * Receives views already found by the subclass; etSearch, linData and linNoData come from
   * expression slots, the rest from id-mapped ones.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FloatingActionButton fabAdd, FloatingActionButton fabExport,
      FloatingActionButton fabScan, FloatingActionMenu fam, ImageView imgClose, LinearLayout linData,
      LinearLayout linNoData, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.fabExport = fabExport;
    this.fabScan = fabScan;
    this.fam = fam;
    this.imgClose = imgClose;
    this.linData = linData;
    this.linNoData = linNoData;
    this.recycler = recycler;
  }

  /**
   * The subclass stores the model, registers for its notifications and schedules a rebind; null is
   * accepted and leaves the bound views at their defaults.
   */
  public abstract void setModel(@Nullable ProductListModel model);

  @Nullable
  public ProductListModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root still supplies layout
    // parameters otherwise.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller places the returned root.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a fragment_product_list inflation.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
