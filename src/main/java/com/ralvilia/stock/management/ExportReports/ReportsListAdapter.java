/*
 * Binds FileModel entries into row_reports_list rows. It keeps the list reference the activity
 * passes in rather than a copy, so it shows exactly what the activity filled and sorted. Each
 * RowHolder looks up its four text views once and sets itself as the row's click listener. A tap
 * is forwarded with the holder's adapter position, and the activity maps that position back to the
 * file.
 */
package com.ralvilia.stock.management.ExportReports;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;

import java.util.ArrayList;

/**
 * Exported report files, one plain row each: type mark, name, modified date and size. Row taps are
 * forwarded by position.
 */
public class ReportsListAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<FileModel> arrayList;
    private OnRecyclerItemClick onRecyclerItemClick;

    public ReportsListAdapter(Context context, ArrayList<FileModel> arrayList, OnRecyclerItemClick onRecyclerItemClick) {
        this.context = context;
        this.arrayList = arrayList;
        this.onRecyclerItemClick = onRecyclerItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reports_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only RowHolder instances are ever created, so this check just guards the cast.
        if (holder instanceof RowHolder) {
            FileModel model = arrayList.get(position);
            RowHolder rowHolder = (RowHolder) holder;
            rowHolder.txtType.setText(model.isPDF() ? "PDF" : "XLS");
            // The type badge uses the productOut colour for PDFs and productIn for XLS files.
            rowHolder.txtType.setBackgroundColor(ContextCompat.getColor(context, model.isPDF() ? R.color.productOut : R.color.productIn));
            rowHolder.txtName.setText(model.getFileName());
            // The user's saved date pattern is extended with a 12-hour time and AM/PM marker, so a
            // row shows both day and time of the last change.
            rowHolder.txtDate.setText(AppConstants.getFormattedDate(model.getLastModifiedDate(), AppPref.getDateFormat(context) + " hh:mm a"));
            // Turns the byte count into a short readable size such as "1.2 MB", localized through
            // the context.
            rowHolder.txtSize.setText(Formatter.formatShortFileSize(context, model.getSize()));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    private class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView txtType, txtName, txtDate, txtSize;

        public RowHolder(View itemView) {
            super(itemView);
            txtType = itemView.findViewById(R.id.txtType);
            txtName = itemView.findViewById(R.id.txtName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtSize = itemView.findViewById(R.id.txtSize);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The second argument is always 1; the activity uses only the position.
            onRecyclerItemClick.onClick(getAdapterPosition(), 1);
        }
    }
}
