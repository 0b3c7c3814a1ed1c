/*
 * Exposes the dashboard's chart, totals text views, list and no-data panels, recycler, floating
 * action menu and buttons, and holds the TranListModel that drives the bound parts. Callers
 * inflate or bind through the static entry points, all tied to fragment_dashboard, then pass a
 * model to setModel, which the subclass implements by turning model values into view state.
 * getModel returns whatever was last set, or null before that.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.charts.PieChart;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TranListModel;

/**
 * Views of fragment_dashboard and its TranListModel; the subclass binds the list and no-data panels.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chart;

  @NonNull
  public final FloatingActionButton fabIn;

  @NonNull
  public final FloatingActionButton fabOut;

  @NonNull
  public final FloatingActionMenu fam;

  @NonNull
  public final LinearLayout linData;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtInHand;

  @NonNull
  public final TextView txtOut;

  /**
   * Written only by the subclass's setModel; being bindable lets replacement of the model itself
   * be announced under BR.model.
   */
  @Bindable
  protected TranListModel mModel;

  /**
   * Takes each view already located by the subclass; linData and linNoData come from expression
   * slots, the rest from id-mapped slots.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PieChart chart, FloatingActionButton fabIn, FloatingActionButton fabOut,
      FloatingActionMenu fam, LinearLayout linData, LinearLayout linNoData, RecyclerView recycler,
      TextView txtIn, TextView txtInHand, TextView txtOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.fabIn = fabIn;
    this.fabOut = fabOut;
    this.fam = fam;
    this.linData = linData;
    this.linNoData = linNoData;
    this.recycler = recycler;
    this.txtIn = txtIn;
    this.txtInHand = txtInHand;
    this.txtOut = txtOut;
  }

  /**
   * The subclass stores the model, registers for its change notifications and schedules a rebind;
   * null is accepted.
   */
  public abstract void setModel(@Nullable TranListModel model);

  @Nullable
  public TranListModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view joins root; root still supplies layout
    // parameters when it does not.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the returned root.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  public static FragmentDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_dashboard inflation.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
