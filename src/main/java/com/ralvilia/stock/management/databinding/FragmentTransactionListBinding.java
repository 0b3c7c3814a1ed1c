/*
 * Declares the view fields and the model slot for the fragment_transaction_list layout, plus
 * static factories that inflate or attach that layout and return its binding.
 * FragmentTransactionListBindingImpl fills the fields through the protected constructor and
 * implements setModel to store and observe a TranListModel. Callers get an instance through
 * inflate or bind, then set the model, and from then on the subclass keeps the views in step with
 * it.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TranListModel;

public abstract class FragmentTransactionListBinding extends ViewDataBinding {
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart chart;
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
    public final LinearLayout linData;
    @NonNull
    public final LinearLayout linMain;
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
     * Holds the model handed to setModel and is null until one is set; getModel returns it as it
     * is.
     */
    @Bindable
    protected TranListModel mModel;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass tracks; each
     * view parameter is stored as given.
     */
    protected FragmentTransactionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.github.mikephil.charting.charts.PieChart chart, FloatingActionButton fabAdd,
            FloatingActionButton fabExport, FloatingActionMenu fam, FrameLayout frameFam, FrameLayout frameMain,
            LinearLayout linData, LinearLayout linMain, LinearLayout linNoData, RecyclerView recycler,
            TextView txtIn, TextView txtInHand, TextView txtOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.fabAdd = fabAdd;
        this.fabExport = fabExport;
        this.fam = fam;
        this.frameFam = frameFam;
        this.frameMain = frameMain;
        this.linData = linData;
        this.linMain = linMain;
        this.linNoData = linNoData;
        this.recycler = recycler;
        this.txtIn = txtIn;
        this.txtInHand = txtInHand;
        this.txtOut = txtOut;
    }

    /**
     * Implementations store the model in mModel, observe it and schedule a rebind.
     */
    public abstract void setModel(@Nullable TranListModel Model);

    @Nullable
    public TranListModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_transaction_list into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transaction_list, null, false, component);
    }

    public static FragmentTransactionListBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the cast assumes the view comes from
        // fragment_transaction_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionListBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentTransactionListBinding)bind(component, view, R.layout.fragment_transaction_list);
    }
}
