/*
 * Lists backups in a RecyclerView, one row per RestoreRowModel, and passes row taps to an
 * OnRecyclerItemClick. onCreateViewHolder inflates row_restore_list into a RowHolder.
 * onBindViewHolder fills that holder's name and date from the model at the given position.
 * RowHolder reports the tapped position back through the callback. The adapter keeps the caller's
 * list object itself, so that list's current contents decide getItemCount and what each row shows.
 */
package com.ralvilia.stock.management.backupRestore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;

import java.util.ArrayList;

/**
 * Backups of a restore list, one plain row each: name and date taken. Row taps are forwarded by
 * position.
 */
public class RestoreListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<RestoreRowModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    public RestoreListAdapter(Context context, ArrayList<RestoreRowModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // lets the row take its layout params from the list.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restore_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns RowHolder, so this check passes for every holder
        // built here.
        if (holder instanceof RowHolder) {
            // The date pattern is the user's date format from AppPref with " hh:mm a" appended, so
            // the time follows the date in the same label.
            RestoreRowModel model = arrayList.get(position);
            ((RowHolder) holder).txtName.setText(model.getName());
            ((RowHolder) holder).txtDate.setText(AppConstants.getFormattedDate(model.getDateInMillis(), AppPref.getDateFormat(context) + " hh:mm a"));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtName, txtDate;

        public RowHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtDate = itemView.findViewById(R.id.txtDate);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The holder's current adapter position identifies the tapped backup; the constant 1
            // is sent as the second argument on every tap.
            onRecyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
