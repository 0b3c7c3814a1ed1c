/*
 * Shows a list of TransactionRowModel objects in a RecyclerView, with each row drawn by the
 * data-bound row_item_transaction layout. onCreateViewHolder inflates a row and RowHolder binds it
 * and registers itself as the row's click listener. onBindViewHolder puts the model for the
 * position into the binding. A click reports the row's position, with the constant 1, to the
 * OnRecyclerItemClick listener.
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
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.databinding.RowItemTransactionBinding;

import java.util.ArrayList;

public class TransactionsAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter holds this list by reference, so getItemCount and binding reflect the caller's
     * current contents.
     */
    private ArrayList<TransactionRowModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    public TransactionsAdapter(Context context, ArrayList<TransactionRowModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, as RecyclerView requires; RowHolder then binds
        // it.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a RowHolder, so this check always passes.
        if (holder instanceof RowHolder) {
            ((RowHolder) holder).binding.setRowModel(arrayList.get(position));
            ((RowHolder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RowItemTransactionBinding binding;

        public RowHolder(View itemView) {
            super(itemView);
            // The click listener is set on the binding root, so a tap anywhere on the row counts.
            binding = DataBindingUtil.bind(itemView);

            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Transactions carry no selection state here; the click is only passed on with the
            // row's position.
            onRecyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
