/*
 * Shows low-stock products in a RecyclerView, one data-bound row per ProductRowModel. Clicking a
 * row selects only that product by writing the selected flag on the shared model objects. It then
 * passes the row's position to the OnRecyclerItemClick listener. The adapter reads the caller's
 * list directly, so the listener and the adapter see the same selection state.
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
import com.ralvilia.stock.management.databinding.RowProductLowBinding;

import java.util.ArrayList;

public class LowStockAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ProductRowModel> arrayList;
    private OnRecyclerItemClick recyclerItemClick;

    public LowStockAdapter(Context context, ArrayList<ProductRowModel> arrayList, OnRecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerItemClick = recyclerItemClick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with a plain LayoutInflater; RowHolder attaches the generated binding
        // to the inflated view afterwards.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_low, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only RowHolder, so this guard passes for every row bound
        // here.
        if (holder instanceof RowHolder) {
            RowHolder rowHolder = (RowHolder) holder;
            rowHolder.binding.setRowModel(arrayList.get(position));
            rowHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    /**
     * Writes the same flag to every model in the list; onClick calls it with false to clear
     * earlier selections.
     */
    private void selectionAll(boolean isSelected) {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setSelected(isSelected);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowProductLowBinding binding;

        public RowHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clearing first makes the toggle below always end at true, so exactly one row stays
            // selected; for example, with A selected, clicking B sets A and B false, then sets B
            // true.
            selectionAll(false);
            arrayList.get(getAdapterPosition()).setSelected(!arrayList.get(getAdapterPosition()).isSelected());
            // The models have already changed when the listener runs, so it sees the new single
            // selection.
            recyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
