/*
 * Lists products in a RecyclerView using the data-bound row_product layout. A constructor flag
 * switches every row to a low-stock look, which hides the arrow and shows the add icon. A row
 * click only reports the row's position, with the constant 1, to the OnRecyclerItemClick listener.
 * The adapter keeps no selection state of its own.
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
import com.ralvilia.stock.management.databinding.RowProductBinding;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter {

    /**
     * Set only in the constructor, so all rows of one adapter share the same arrow and add-icon
     * visibility.
     */
    private boolean isLowStockView;
    private Context context;
    private ArrayList<ProductRowModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    public ProductAdapter(boolean isLowStockView, Context context, ArrayList<ProductRowModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.isLowStockView = isLowStockView;
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only RowHolder is ever created, so binding always goes through this branch.
        if (holder instanceof RowHolder) {

            // No else branch resets the icons, because the flag is fixed and a recycled holder
            // already has the same look.
            if (isLowStockView) {
                ((RowHolder) holder).binding.imgArrow.setVisibility(View.GONE);
                ((RowHolder) holder).binding.imgAdd.setVisibility(View.VISIBLE);
            }

            ((RowHolder) holder).binding.setRowModel(arrayList.get(position));
            ((RowHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowProductBinding binding;

        public RowHolder(View itemView) {
            super(itemView);
            // Binds the row view that onCreateViewHolder inflated, so the click listener sits on
            // the binding's root.
            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only forwards the position and 1; nothing in the models changes, unlike the
            // selection adapters.
            onRecyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
