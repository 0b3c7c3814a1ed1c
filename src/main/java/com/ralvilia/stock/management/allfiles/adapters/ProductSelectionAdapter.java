/*
 * Lets the user pick a single product from a RecyclerView of data-bound ProductRowModel rows. A
 * click first clears the selected flag on every model and then sets it on the clicked one. After
 * that it reports the clicked row's position, with the constant 1, to the OnRecyclerItemClick
 * listener. The selection lives in the caller's model list, which the adapter holds directly.
 */
package com.ralvilia.stock.management.allfiles.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.databinding.RowProductSelectionBinding;

import java.util.ArrayList;

public class ProductSelectionAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller by reference, so selection flags written here can be read from the
     * caller's list.
     */
    private ArrayList<ProductRowModel> arrayList;
    private OnRecyclerItemClick recyclerItemClick;

    public ProductSelectionAdapter(Context context, ArrayList<ProductRowModel> arrayList, OnRecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerItemClick = recyclerItemClick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is attached in RowHolder, not here; this only inflates the row view.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_selection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowHolder) {
            ((RowHolder) holder).binding.setRowModel(arrayList.get(position));
            ((RowHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Sets every model's flag to the given value; onClick uses it with false before marking the
     * new choice.
     */
    private void selectionAll(boolean isSelected) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelected(isSelected);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowProductSelectionBinding binding;

        public RowHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // After this clear the toggle below always yields true, so with rows X (selected) and
            // Y, clicking Y leaves only Y selected.
            selectionAll(false);
            arrayList.get(getAdapterPosition()).setSelected(!arrayList.get(getAdapterPosition()).isSelected());
            // The listener is called after the models change, so reading the list there shows the
            // new choice.
            recyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
