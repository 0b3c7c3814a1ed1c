/*
 * Builds the exported-reports screen around one list. setBinding inflates the layout and creates
 * the empty list. initMethods then scans the report folder into that list and sorts it. It hands
 * the same list to ReportsListAdapter and switches between the data and no-data views. A row tap
 * returns its position through OnRecyclerItemClick, and that position indexes the same list, so
 * openFile gets the row that was shown. The list is filled once, in initMethods; nothing here
 * rescans the folder later.
 */
package com.ralvilia.stock.management.ExportReports;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.databinding.ActivityReportsListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Lists the PDF and Excel reports the export screens wrote to the StockMgtReport folder, newest
 * first. Tapping one opens it in another app through the FileProvider declared in the manifest.
 */
public class ReportsListActivity extends BaseActivityBinding {

    private ActivityReportsListBinding binding;
    public ToolbarModel toolbarModel;
    private ArrayList<FileModel> arrayList;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports_list);
        // The adapter, fillData and the tap handler all share this one instance, so it must exist
        // before initMethods runs.
        arrayList = new ArrayList<>();
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle("Exported Reports");
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initMethods() {
        fillData();
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(new ReportsListAdapter(context, arrayList, new OnRecyclerItemClick() {
            @Override
            public void onClick(int pos, int value) {
                // pos is the adapter position, which matches the sorted order of arrayList; the
                // second argument is not used here.
                openFile(arrayList.get(pos));
            }
        }));
        // Runs after fillData so the visibility reflects the finished scan; an empty or missing
        // folder shows the no-data view.
        setViewVisibility();
    }

    /**
     * Same folder the export screens write to. A missing or unreadable folder gives an empty list.
     */
    private void fillData() {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "StockMgtReport");
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Lowercased before the suffix checks, so "Stock.PDF" and "stock.pdf" are both
                // accepted.
                String name = file.getName().toLowerCase();
                // Subfolders and files with other extensions are skipped.
                if (file.isFile() && (name.endsWith(".pdf") || name.endsWith(".xls"))) {
                    // The authority is the package name plus ".provider", which has to match the
                    // provider's declared authority for the content URI to be built.
                    arrayList.add(new FileModel(FileProvider.getUriForFile(context, getPackageName() + ".provider", file),
                            file.getAbsolutePath(), file.getName(), file.length(), file.lastModified(), name.endsWith(".pdf")));
                }
            }
        }
        // Descending by modification time: o2 is compared to o1, so a file modified at 200 comes
        // before one modified at 100.
        Collections.sort(arrayList, new Comparator<FileModel>() {
            @Override
            public int compare(FileModel o1, FileModel o2) {
                return o2.getLastModifiedDate().compareTo(o1.getLastModifiedDate());
            }
        });
    }

    private void setViewVisibility() {
        // Exactly one of the two containers is visible, depending only on whether the list has
        // entries.
        binding.linData.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void openFile(FileModel model) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The isPDF flag chooses the MIME type; anything that is not a PDF is sent as an Excel
        // file.
        intent.setDataAndType(model.getUri(), model.isPDF() ? "application/pdf" : "application/vnd.ms-excel");
        // Without this grant the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppConstants.toastShort(context, "No app found to open this file");
        }
    }
}
