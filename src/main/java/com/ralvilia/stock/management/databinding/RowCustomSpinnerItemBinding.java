/*
 * Declares the view fields and the row-model slot for the row_custom_spinner_item layout, plus
 * static factories that inflate or attach that layout and return its binding. A subclass fills
 * imgArrow, imgDown and linMain through the protected constructor and implements setRowModel.
 * getRowModel returns whatever mRowModel holds.
 */
package com.ralvilia.stock.management.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.SpinnerRowModel;

public abstract class RowCustomSpinnerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView imgDown;
    @NonNull
    public final LinearLayout linMain;
    /**
     * Null until a subclass stores a row model here; getRowModel returns it as it is.
     */
    @Bindable
    protected SpinnerRowModel mRowModel;

    /**
     * _localFieldCount is passed to the base class as the number of observed objects; the views
     * are stored as given.
     */
    protected RowCustomSpinnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgArrow, ImageView imgDown, LinearLayout linMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.imgDown = imgDown;
        this.linMain = linMain;
    }

    /**
     * Implementations decide how the row model is stored and observed.
     */
    public abstract void setRowModel(@Nullable SpinnerRowModel RowModel);

    @Nullable
    public SpinnerRowModel getRowModel() {
        return mRowModel;
    }

    @NonNull
    public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates row_custom_spinner_item into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_custom_spinner_item, root, attachToRoot, component);
    }

    @NonNull
    public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RowCustomSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and left unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_custom_spinner_item, null, false, component);
    }

    public static RowCustomSpinnerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RowCustomSpinnerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from row_custom_spinner_item.
        return (RowCustomSpinnerItemBinding)bind(component, view, R.layout.row_custom_spinner_item);
    }
}
