/*
 * Adapts a list of SpinnerRowModel objects to a spinner using data binding. getView always draws
 * the closed spinner with one row layout. getDropDownView draws each open-list row with one of two
 * layouts, chosen by isValueOnly. Both methods inflate a new binding, set the model at the given
 * position, and flush it before returning the root view.
 */
package com.ralvilia.stock.management.allfiles.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingUtil;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.SpinnerRowModel;
import com.ralvilia.stock.management.databinding.RowCustomSpinnerItemBinding;
import com.ralvilia.stock.management.databinding.RowCustomSpinnerItemOpenBinding;
import com.ralvilia.stock.management.databinding.RowCustomSpinnerItemOpenValueBinding;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context context;
    private ArrayList<SpinnerRowModel> list;
    /**
     * Chooses only the drop-down layout: true uses the open-value row, false uses the open row;
     * getView ignores it.
     */
    private boolean isValueOnly;

    public CustomSpinnerAdapter(Context context, ArrayList<SpinnerRowModel> list, boolean isValueOnly) {
        this.context = context;
        // The list is kept by reference, so getCount and getItem read the caller's current
        // contents on every call.
        this.list = list;
        this.isValueOnly = isValueOnly;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        //data binding
        if (!isValueOnly) {
            // Passing false leaves the row unattached, because the spinner adds the returned root
            // to its own parent.
            RowCustomSpinnerItemOpenBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item_open, parent, false);
            binding.setRowModel(list.get(position));
            // Applying bindings now means the returned view already shows the model's values when
            // the spinner measures it.
            binding.executePendingBindings();
            return binding.getRoot();
        } else {
            RowCustomSpinnerItemOpenValueBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item_open_value, parent, false);
            binding.setRowModel(list.get(position));
            binding.executePendingBindings();
            return binding.getRoot();
        }

    }

    /**
     * convertView is not reused, so a fresh binding is inflated on each call whatever the flag
     * says.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //data binding
        RowCustomSpinnerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_custom_spinner_item, parent, false);
        binding.setRowModel(list.get(position));
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
