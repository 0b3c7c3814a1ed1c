/*
 * Lists stored stock transactions, draws a pie chart of in, out and in-hand totals, and exports
 * the shown list as a PDF or Excel file. setBinding builds the model and a default filter, and
 * fillData then loads every transaction through fillFromDB into two lists: mainList keeps all
 * loaded rows and the model's list holds the rows on screen. Results from the add/edit and filter
 * activities come back through onActivityResult, which updates both lists, sorts them newest first
 * and recomputes the chart totals from the database. Export checks storage permissions through
 * EasyPermissions, then runs three BackgroundAsync callbacks that share the dir, fileName,
 * document, writer and workbook fields, so initialising, filling and closing must happen in that
 * order.
 */
package com.ralvilia.stock.management.allfiles.view.transaction;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.github.clans.fab.FloatingActionMenu;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.ralvilia.stock.management.ExportReports.ReportRowModel;
import com.ralvilia.stock.management.ExportReports.ReportsListActivity;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.adapters.TransactionsAdapter;
import com.ralvilia.stock.management.allfiles.baseClass.BaseFragmentRecyclerBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnAsyncBackground;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.TranListModel;
import com.ralvilia.stock.management.allfiles.models.TransFilterModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.BackgroundAsync;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;
import com.ralvilia.stock.management.databinding.AlertDialogExportDataBinding;
import com.ralvilia.stock.management.databinding.AlertDialogTransationDetailBinding;
import com.ralvilia.stock.management.databinding.FragmentTransactionListBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import jxl.Cell;
import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The EasyPermissions callbacks are implemented here so that the result of the storage-permission
 * request made before an export returns to this fragment, through onRequestPermissionsResult.
 */
public class TransactionListFragment extends BaseFragmentRecyclerBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * onActivityResult sends results with this code to updateList, which adds, edits or removes a
     * row.
     */
    private static final int REQUEST_EDIT_TRANS = 1002;
    /**
     * onActivityResult sends results with this code to updateListFilter, which replaces the filter
     * and rebuilds the shown list.
     */
    private static final int REQUEST_EDIT_FILTER = 1004;
    /**
     * Only a grant carrying this code opens the export dialog in onPermissionsGranted.
     */
    private static final int RC_SAVE_PERMS = 1053;

    private FragmentTransactionListBinding binding;
    private TranListModel model;
    /**
     * Holds every row loaded or added, whatever the filter; filterList rebuilds the shown list
     * from it, so a row missing here cannot reappear after a filter change.
     */
    private ArrayList<TransactionRowModel> mainList;
    private AppDataBase db;
    private Dialog dialogTransactionDetail, dialogExport;
    private AlertDialogTransationDetailBinding bindingTransactionDetailDialog;
    private AlertDialogExportDataBinding dialogExportBinding;
    private TransFilterModel filterModel;
    /**
     * Index into the model's shown list, not into mainList; each tap on a row overwrites it, and
     * the detail dialog's edit and delete buttons read it when pressed.
     */
    private int detailPos = 1;
    private Calendar calendar;
    private ArrayList<PieEntry> chartList;
    /**
     * Totals from the last fillChartData run, reused by the PDF and Excel exports, so an export
     * reports the totals of the filter in force when the chart was last drawn.
     */
    private double totalIn = 0, totalOut = 0, totalInHand = 0;

    /**
     * The model has to exist before it is bound to the layout, so setModelDetail runs before
     * binding.setModel.
     */
    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_list, container, false);
        // The database handle is kept for every later DAO call, both on load and after each edit.
        db = AppDataBase.getAppDatabase(context);
        setModelDetail();
        binding.setModel(model);
    }

    /**
     * Starts both lists empty and sets the texts and icon that the empty-state view shows when no
     * rows are visible.
     */
    private void setModelDetail() {
        model = new TranListModel();
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();
        model.setNoDataIcon(R.drawable.all_transactions);
        model.setNoDataText(getString(R.string.noDataTitleTransaction));
        model.setNoDataDetail(getString(R.string.noDataDescTransaction));
        // The filter is built before it is stored on the model, because setupFilterIcon and every
        // chart query read it from there.
        setFilterDetail();
        model.setFilterModel(filterModel);

    }

    /**
     * For a day D the default range runs from D-2 at 00:00 to D at 00:00, both in milliseconds;
     * the time fields are cleared so the bounds fall on midnight.
     */
    private void setFilterDetail() {
        //Set default filter to date: today at midnight
        filterModel = new TransFilterModel();
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        filterModel.setToDateInMillis(calendar.getTimeInMillis());

        //Set default filter from date: two days before the to date
        Calendar fromCalendar = Calendar.getInstance();
        // The from-date is copied from the to-date, not from the current time, so it also lands on
        // midnight.
        fromCalendar.setTimeInMillis(calendar.getTimeInMillis());
        fromCalendar.add(Calendar.DATE, -2);
        filterModel.setFromDateInMillis(fromCalendar.getTimeInMillis());

        //Set default product filter
        filterModel.setProductRowModel(new ProductRowModel());
    }

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setToolbar() {
        setupFilterIcon();
    }

    /**
     * The host activity's imgAdd button doubles as the filter button; its icon is filled while the
     * filter model reports isFilter, and nothing changes when the fragment sits in another
     * activity.
     */
    private void setupFilterIcon() {
        if (getActivity() instanceof FragmentActivity)
            ((FragmentActivity) getActivity()).imgAdd.setImageResource(model.getFilterModel().isFilter() ? R.drawable.filter_filled : R.drawable.filter_empty);
    }

    @Override
    protected void setOnClicks() {
        // The filter button only gets a listener when the host is a FragmentActivity, matching
        // setupFilterIcon.
        if (getActivity() instanceof FragmentActivity)
            ((FragmentActivity) getActivity()).imgAdd.setOnClickListener(this);
        binding.fam.setOnClickListener(this);
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabExport.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The floating menu is collapsed before any action, so it is not left open behind the
        // filter screen, the export dialog or the editor.
        closeFam();
        switch (v.getId()) {
            case R.id.imgAdd:
                openFilter();
                break;
            case R.id.fabExport:
                checkPermExport();
                break;
            case R.id.fabAdd:
                addItem();
                break;
        }
    }

    @Override
    protected void callApi() {

    }

    /**
     * fillFromDB runs in the doInBackground callback; any exception is printed and swallowed, so a
     * failed load leaves only the rows added before the failure, and onPostExecute then refreshes
     * the view from whatever is in the list.
     */
    @Override
    protected void fillData() {
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void doInBackground() {
                try {
                    fillFromDB();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                notifyAdapter();
            }
        }).execute();
    }

    /**
     * Each row goes into both lists with isSorted false, so the initial order is the one getAll
     * returns and the shown list is not run through the filter model at this point.
     */
    private void fillFromDB() {
        List<TransactionRowModel> arr = db.transactionDao().getAll();
        for (int i = 0; i < arr.size(); i++) {
            checkAndAddHeader(arr.get(i), false, true, true);
        }
    }


    /**
     * With isAddList true the row gets its product from the DAO, with in and out quantities
     * filled, and goes into the shown list; then the row goes into mainList when isAddMain is set,
     * otherwise into the shown list. fillFromDB passes true for both, adding the row once to each
     * list; filterList passes false for both, so only the else branch runs and the row, which
     * already carries its product, is appended to the shown list.
     */
    private void checkAndAddHeader(TransactionRowModel row, boolean isSorted, boolean isAddMain, boolean isAddList) {

        if (isAddList) {
            row.setProductRowModel(new ProductRowModel());
            //Fill product
            try {
                // The looked-up product is kept in the rowModelProduct field, not in a local,
                // before it is given its quantities and attached to the row.
                rowModelProduct = db.productDao().getDetail(row.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            setQuantity(rowModelProduct);
            row.setProductRowModel(rowModelProduct);
            model.getArrayList().add(row);
        }
        try {
            if (isAddMain)
                mainList.add(row);
            else
                model.getArrayList().add(row);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sorting after every single insert would repeat a full sort per row, which is why the
        // bulk loaders pass false here.
        if (isSorted)
            sortByDateAndTime();
    }

    /**
     * Both lists are sorted the same way, newest first by dateInMillis. For rows dated 1000 and
     * 2000, compare(row1000, row2000) returns Long.compare(2000, 1000) = 1, so the 2000 row comes
     * first. Collections.sort is stable, so rows with equal times keep their relative order.
     */
    private void sortByDateAndTime() {
        try {
            Collections.sort(mainList, new Comparator<TransactionRowModel>() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                    // o2 before o1 orders newest first.
                    // Long.compare avoids the overflow that subtracting two millisecond values
                    // could cause.
                    return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
                }
            });
            // The shown list is sorted separately because it holds only the rows the filter
            // accepted, not a copy of mainList.
            Collections.sort(model.getArrayList(), new Comparator<TransactionRowModel>() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                    return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two DAO queries, one per transaction type, keyed by the product id; each edit re-runs them
     * so the editor sees current stock.
     */
    private void setQuantity(ProductRowModel productDetail) {
        productDetail.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, productDetail.getId()));
        productDetail.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, productDetail.getId()));
    }

    /**
     * Scratch field written by checkAndAddHeader for each row it loads.
     */
    ProductRowModel rowModelProduct;

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // A row tap records its position in the shown list and opens the detail dialog for that
        // row; the second click value is not used here.
        binding.recycler.setAdapter(new TransactionsAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int pos, int value) {
                detailPos = pos;
                showDetailDialog();
            }
        }));

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down (dy > 0) hides the floating menu and scrolling up brings it back,
                // both without animation; the visibility checks keep the calls from repeating on
                // each scroll event.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);
                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }
        });
    }

    /**
     * A new row gets its id from the current time in milliseconds as text; position -1 and isEdit
     * false mark it as an addition, so its result reaches addToList.
     */
    private void addItem() {
        TransactionRowModel row = new TransactionRowModel();
        row.setId(String.valueOf(System.currentTimeMillis()));
        row.setProductRowModel(new ProductRowModel());
        openItemDetail(-1, row, false);
    }

    private void updateItem(int pos, TransactionRowModel row, boolean isEdit) {
        // Product quantities are read again before editing, so the editor works from current in
        // and out totals.
        setQuantity(row.getProductRowModel());
        openItemDetail(pos, row, isEdit);
    }

    private void openItemDetail(int pos, TransactionRowModel row, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, pos);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, row);
        // The editor's result returns to onActivityResult under REQUEST_EDIT_TRANS, carrying the
        // position passed here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_EDIT_TRANS);
    }

    private void notifyAdapter() {
        // Visibility is set before the adapter is refreshed, so the view that shows matches the
        // list the adapter is about to draw.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {
        // The two views are always set to opposite states, so exactly one of the data view and the
        // empty-state view is visible.
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }


    @Override
    protected void initMethods() {
        // chartList must exist before setChartData, because fillChartData clears and refills it.
        chartList = new ArrayList<>();
        createCustomAnimation(binding.fam);
        // Both dialogs are built once here and reused; click handlers later only show or dismiss
        // them.
        setExportDialog();
        setDetailDialog();
        initChart();
        setChartData();
    }

    /**
     * The menu icon shrinks to 20% in 50 ms, then grows back to full size in 150 ms; at the start
     * of the growth the image is swapped to the menu or close icon according to isOpened, so the
     * swap happens while the icon is small.
     */
    private void createCustomAnimation(FloatingActionMenu fab) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleY", 1.0f, 0.2f);
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fab.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);
        scaleInX.setDuration(150);
        scaleInY.setDuration(150);
        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                fab.getMenuIconView().setImageResource(fab.isOpened() ? R.drawable.fab_menu : R.drawable.fab_close);
            }
        });
        set.play(scaleOutX).with(scaleOutY);
        // after(scaleOutX) starts the growth only once the shrink has finished, and the overshoot
        // interpolator with tension 2 makes it bounce slightly past full size.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));
        fab.setIconToggleAnimatorSet(set);
    }

    /**
     * Closes the menu without animation; it is called both before each click action and when the
     * fragment is hidden, and errors are printed rather than thrown.
     */
    public void closeFam() {
        try {
            if (binding.fam != null && binding.fam.isOpened())
                binding.fam.close(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The chart shows percentages with no centre hole, no slice labels and no legend; the totals
     * appear in the text views instead. The hole and transparent-circle settings take no effect
     * while the hole is disabled.
     */
    private void initChart() {
        binding.chart.setUsePercentValues(true);
        binding.chart.getDescription().setText("");
        binding.chart.getDescription().setEnabled(true);
        binding.chart.setDrawHoleEnabled(false);
        binding.chart.setHoleColor(Color.WHITE);

        binding.chart.setTransparentCircleColor(Color.WHITE);
        binding.chart.setTransparentCircleAlpha(120);

        binding.chart.setHoleRadius(28f);
        binding.chart.setTransparentCircleRadius(36f);

        binding.chart.setRotationAngle(0);
        binding.chart.setRotationEnabled(false);
        binding.chart.setHighlightPerTapEnabled(true);

        binding.chart.setDrawEntryLabels(false);
        binding.chart.setDrawSlicesUnderHole(false);
        binding.chart.animateY(1200, Easing.EaseInOutQuad);

        binding.chart.setEntryLabelColor(Color.WHITE);
        binding.chart.setEntryLabelTextSize(10f);

        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.getLegend().setEnabled(false);


        // Selecting a slice only logs its value and indexes; it does not change the list.
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (e == null)
                    return;
                Log.i("VAL SELECTED",
                        "Value: " + e.getY() + ", index: " + h.getX()
                                + ", DataSet index: " + h.getDataSetIndex());
            }

            @Override
            public void onNothingSelected() {
                Log.i("PieChart", "nothing selected");
            }
        });
    }

    /**
     * A new PieData is built on every call from chartList, which fillChartData has just refilled,
     * so the chart always reflects the current filter and database state.
     */
    private void setChartData() {
        fillChartData();
        PieDataSet dataSet = new PieDataSet(chartList, "");
        dataSet.setDrawIcons(false);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colours from AppConstants.CUSTOM_COLORS are applied to the slices in order, so the In,
        // Out and In hand entries take the first three colours.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : AppConstants.CUSTOM_COLORS)
            colors.add(c);

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(binding.chart));
        // A value text size of 0 hides the percentage labels on the slices.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // Passing null clears any slice selected before the data was replaced.
        binding.chart.highlightValues(null);

        binding.chart.invalidate();
    }

    /**
     * In and out totals come from raw SQL built by the filter model for each transaction type, so
     * they respect the same filter as the list.
     */
    private void fillChartData() {
        chartList.clear();

        totalIn = db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_IN)));
        totalOut = db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_OUT)));

        // This compares against the in-hand value left by the previous call; the three branches
        // below overwrite the result for the All, IN and OUT filter types.
        if (totalIn > totalInHand)
            totalInHand = totalIn - totalOut;
        else
            totalInHand = 0;

        // For example, with in 50 and out 20, the All type gives 30 in hand, the IN type gives 50
        // and the OUT type gives 0.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All) {
            totalInHand = totalIn - totalOut;
        } else if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            totalInHand = totalIn;
        } else if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {
            totalInHand = 0;
        }

        // PieEntry takes floats, so each double total is narrowed here; the text views and exports
        // still use the double fields.
        chartList.add(new PieEntry((float) totalIn, getString(R.string.in)));
        chartList.add(new PieEntry((float) totalOut, getString(R.string.out)));
        chartList.add(new PieEntry((float) totalInHand, getString(R.string.in_hand)));

        setChartDetails();

    }

    private void setChartDetails() {
        // Each total is formatted by AppConstants.getFormattedPrice and given a fixed English
        // suffix.
        binding.txtIn.setText(AppConstants.getFormattedPrice(totalIn) + " In");
        binding.txtOut.setText(AppConstants.getFormattedPrice(totalOut) + " Out");
        binding.txtInHand.setText(AppConstants.getFormattedPrice(totalInHand) + " In Hand");
    }

    /**
     * The detail dialog is built once and rebound to a row each time it is shown; its buttons act
     * on detailPos as it stands when they are pressed.
     */
    private void setDetailDialog() {
        bindingTransactionDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_transation_detail, null, false);
        dialogTransactionDetail = new Dialog(context);
        dialogTransactionDetail.setContentView(bindingTransactionDetailDialog.getRoot());
        dialogTransactionDetail.setCancelable(true);
        dialogTransactionDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bindingTransactionDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDetailDialog();
            }
        });

        bindingTransactionDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the confirmation dialog appears, so the two are
                // not stacked.
                dismissDetailDialog();
                deleteItem(detailPos);
            }
        });
        bindingTransactionDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDetailDialog();
                // The row object from the shown list is passed to the editor with its current
                // position, and updateToList later relies on that position.
                updateItem(detailPos, model.getArrayList().get(detailPos), true);
            }
        });
    }

    private void showDetailDialog() {
        // A position of -1 is skipped; any other value must index into the shown list, because get
        // would throw otherwise.
        if (detailPos != -1) {
            bindingTransactionDetailDialog.setRowModel(model.getArrayList().get(detailPos));
            try {
                // The dialog is only shown if it is not already up, so a second tap does not show
                // it again.
                if (dialogTransactionDetail != null && !dialogTransactionDetail.isShowing())
                    dialogTransactionDetail.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissDetailDialog() {
        try {
            dialogTransactionDetail.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delete runs only after the user confirms in the two-button dialog; cancelling does
     * nothing.
     */
    public void deleteItem(int pos) {
        String msg = getString(R.string.delete_msg) + "<br /> <b>This</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), msg, true, true,
                getString(R.string.delete), getString(R.string.cancel),
                new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        try {
                            // If the database delete throws, the error is printed and the row is
                            // still removed from both lists below.
                            db.transactionDao().delete(model.getArrayList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        removeFromList(pos, model.getArrayList().get(pos));
                        notifyAdapter();
                        // The chart is recomputed from the database after the row is gone, so its
                        // totals drop with the deletion.
                        resetChartData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * The mainList entry is located by id, because the two lists are ordered and filtered
     * independently; pos refers only to the shown list.
     */
    private void removeFromList(int pos, TransactionRowModel row) {
        int posMain = getMainListPos(row);
        if (posMain != -1)
            mainList.remove(posMain);
        model.getArrayList().remove(pos);
    }

    private void updateToList(int pos, TransactionRowModel row) {
        // The old row at pos is looked up by its id in mainList and replaced there by the edited
        // row.
        int posMain = getMainListPos(model.getArrayList().get(pos));
        if (posMain != -1)
            mainList.set(posMain, row);

        // The edited row stays on screen only if the current filter still accepts it; for example,
        // an edit that moves its date outside the range removes it from the shown list while
        // mainList keeps it.
        if (isContains(row))
            model.getArrayList().set(pos, row);
        else
            model.getArrayList().remove(pos);
        // The list is sorted again because an edit can change the date that fixes the row's place.
        sortByDateAndTime();
    }

    /**
     * A new row always goes into mainList, but into the shown list only if the current filter
     * accepts it, so a filter change can reveal it later.
     */
    private void addToList(TransactionRowModel row) {
        mainList.add(row);
        if (isContains(row))
            model.getArrayList().add(row);
        sortByDateAndTime();
    }

    /**
     * Linear scan comparing ids without regard to case; it returns the first match, or -1 when no
     * row has the id.
     */
    private int getMainListPos(TransactionRowModel row) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getId().equalsIgnoreCase(row.getId()))
                return i;
        }
        return -1;
    }

    private boolean isContains(TransactionRowModel row) {
        return model.getFilterModel().isContains(row);
    }

    private void openFilter() {
        // The current filter is passed to the filter screen, and the edited one comes back under
        // REQUEST_EDIT_FILTER.
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model.getFilterModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, REQUEST_EDIT_FILTER);
    }

    private void updateListFilter(Intent data) {
        try {
            // The filter is read under AddEditTransactionActivity.EXTRA_MODEL; with no data or no
            // such extra, the current filter stays unchanged.
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransFilterModel filterModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                model.setFilterModel(filterModel);
                applyFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The visible list is emptied and rebuilt from mainList on the UI thread, right before the
     * adapter is notified; mainList itself is never filtered.
     */
    private void applyFilter() {
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void doInBackground() {
            }

            @Override
            public void onPostExecute() {
                // The shown list is cleared before filterList refills it, so rows from the
                // previous filter do not remain.
                model.getArrayList().clear();
                filterList();
                notifyAdapter();
                // The filter icon, chart totals and chart drawing are refreshed after the list, so
                // all three follow the new filter.
                setupFilterIcon();
                resetChartData();
                binding.chart.notifyDataSetChanged();
                binding.chart.invalidate();
            }
        }).execute();
    }

    /**
     * Rows are appended in mainList order, so the shown list is newest first whenever mainList was
     * last sorted; the filter model decides which rows pass.
     */
    private void filterList() {
        for (int i = 0; i < mainList.size(); i++) {
            if (model.getFilterModel().isContains(mainList.get(i))) {
                checkAndAddHeader(mainList.get(i), false, false, false);
            }
        }

    }

    /**
     * Export Data
     */
    private void checkPermExport() {
        // With an empty shown list no export is started and the no-data text appears as a toast
        // instead; export needs both read and write storage permission.
        if (model.getArrayList().size() > 0) {
            if (isHasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                showExport();
            else
                requestPermissions(context, getString(R.string.rationale_save), RC_SAVE_PERMS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            AppConstants.toastShort(context, model.getNoDataText());
        }
    }

    /**
     * The OK button exports as PDF when radioPdf is checked and as Excel otherwise, then dismisses
     * the dialog; the choice is read at the moment of the click.
     */
    public void setExportDialog() {
        dialogExportBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_export_data, null, false);

        dialogExport = new Dialog(context);
        dialogExport.setContentView(dialogExportBinding.getRoot());
        dialogExport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is widened to the screen width while its height follows its content.
        dialogExport.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogExportBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportData(dialogExportBinding.radioPdf.isChecked());
                try {
                    dialogExport.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialogExportBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialogExport.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showExport() {
        try {
            if (dialogExport != null && !dialogExport.isShowing())
                dialogExport.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exportData(boolean isPdf) {
        if (isPdf)
            savePdf();
        else
            saveExcel();
    }

    /**
     * PDF Report
     */
    private String repoType = "Transaction", repoTitle = "List";
    private Paragraph paragraph;
    private PdfWriter writer = null;
    private Document document;

    /**
     * Writes go to an A4 document with 16-point margins in a StockMgtReport folder at the root of
     * external storage, created when missing; the file name joins repoType, repoTitle and a
     * timestamp from AppConstants, such as Transaction_List_ followed by the timestamp and .pdf.
     */
    private void initPdf() {
        document = new Document(PageSize.A4, 16, 16, 16, 16);
        dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "StockMgtReport");
        if (!dir.exists())
            dir.mkdirs();

        // writer stays null when the file cannot be opened.

        writer = null;

        try {
            try {
                fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".pdf";
                writer = PdfWriter.getInstance(document, new FileOutputStream(new File(dir, fileName)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        // The document is opened whether or not a writer was created, so the later fill and close
        // steps run in both cases.
        document.open();
    }

    /**
     * Adds a centred upper-case title, then the table, then a block of totals; each add error is
     * printed and the following steps still run. The IN HAND line appears only when no filter is
     * active.
     */
    private void fillPdfData() {
        paragraph = new Paragraph((repoType + " " + repoTitle).toUpperCase(), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 18, com.itextpdf.text.Font.BOLD));
        paragraph.setAlignment(Element.ALIGN_CENTER);
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        try {
            document.add(getPdfTable(model));
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        paragraph = new Paragraph("");
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        Paragraph totalInPara = new Paragraph();
        // Each label is coloured and bold, green for IN, red for OUT and blue for IN HAND, with
        // its amount in plain bold beside it.
        totalInPara.add(new Chunk("IN : ", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD, new BaseColor(0, 128, 0))));
        totalInPara.add(new Chunk(AppConstants.getFormattedPrice(totalIn), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD)));
        paragraph.add(totalInPara);

        Paragraph totalOutPara = new Paragraph();
        totalOutPara.add(new Chunk("OUT : ", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD, new BaseColor(255, 0, 0))));
        totalOutPara.add(new Chunk(AppConstants.getFormattedPrice(totalOut), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD)));
        paragraph.add(totalOutPara);

        if (!model.getFilterModel().isFilter()) {
            Paragraph totalInHandPara = new Paragraph();
            totalInHandPara.add(new Chunk("IN HAND : ", new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD, BaseColor.BLUE)));
            totalInHandPara.add(new Chunk(AppConstants.getFormattedPrice(totalInHand), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.BOLD)));
            paragraph.add(totalInHandPara);
        }
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The column count comes from the header row, which fillPdfList always adds first, so
     * arr.get(0) exists even for an empty list. The six relative widths 10, 20, 10, 20, 20, 20
     * give the serial and type columns a tenth of the width each and the other four columns a
     * fifth each, across the full page width.
     */
    private PdfPTable getPdfTable(TranListModel model) {
        ArrayList<ReportRowModel> arr = fillPdfList(model);
        PdfPTable table = new PdfPTable(arr.get(0).getValueList().size());

        float[] columnWidths = new float[]{10, 20, 10, 20, 20, 20};
        table.setTotalWidth(100f); //note 'whole' number, not percentage!
        try {
            table.setWidths(columnWidths);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        table.setWidthPercentage(100);
        table.setSpacingBefore(0f);
        table.setSpacingAfter(0f);

        for (int row = 0; row < arr.size(); row++) {
            /* Inner loop to create column values */
            for (int col = 0; col < arr.get(row).getValueList().size(); col++) {
                // Any cell equal to #OUT or #IN, ignoring case, is printed without the # in red or
                // green respectively; every other value is added as plain text.
                if (arr.get(row).getValueList().get(col).equalsIgnoreCase("#OUT")) {
                    table.addCell(new Paragraph(arr.get(row).getValueList().get(col).replace("#", ""), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.NORMAL, new BaseColor(255, 0, 0))));
                } else if (arr.get(row).getValueList().get(col).equalsIgnoreCase("#IN")) {
                    table.addCell(new Paragraph(arr.get(row).getValueList().get(col).replace("#", ""), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 12, com.itextpdf.text.Font.NORMAL, new BaseColor(0, 128, 0))));
                } else {
                    table.addCell(arr.get(row).getValueList().get(col));
                }
            }
            // first row is the header
            if (row == 0) {
                // setHeaderRows(1) marks the first row as the header, which iText repeats at the
                // top of each new page, and its cells get a grey background.
                table.setHeaderRows(1);
                PdfPCell[] pdfCellNew = table.getRow(0).getCells();

                // grey background for the header cells
                for (int j = 0; j < pdfCellNew.length; j++) {
                    pdfCellNew[j].setBackgroundColor(BaseColor.GRAY);
                }
            }
        }
        return table;
    }

    /**
     * Row 0 is the header; each shown transaction then becomes one row numbered from 1, with its
     * type marked #IN or #OUT so that getPdfTable can colour it.
     */
    private ArrayList<ReportRowModel> fillPdfList(TranListModel model) {
        ArrayList<ReportRowModel> arr = new ArrayList<>();
        arr.clear();

        ReportRowModel header = new ReportRowModel();
        header.setValueList(new ArrayList<String>());

        int rowCount = 0;

        header.getValueList().add("Sr No.");
        header.getValueList().add("Date");
        header.getValueList().add("Type");
        header.getValueList().add("Product");
        header.getValueList().add("Quantity");
        header.getValueList().add("Description");
        arr.add(header);

        for (int i = 0; i < model.getArrayList().size(); i++) {
            ReportRowModel row = new ReportRowModel();
            row.setValueList(new ArrayList<String>());

            rowCount++;
            row.getValueList().add("" + rowCount);
            row.getValueList().add(model.getArrayList().get(i).getDateInMillisFormatted());
            // Every type other than TRANSACTION_TYPE_IN is written as #OUT.
            row.getValueList().add(model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? "#IN" : "#OUT");

            row.getValueList().add(model.getArrayList().get(i).getProductRowModel().getName());
            row.getValueList().add(model.getArrayList().get(i).getQuantityFormatted());

            row.getValueList().add(model.getArrayList().get(i).getDesc());
            arr.add(row);
        }
        return arr;
    }

    /**
     * The footer is drawn once by calling the page event directly, so it lands on the page that is
     * current when the document closes; the event is not registered with the writer. With a null
     * writer the footer's own catch absorbs the failure, and the toast reports it.
     */
    private void addingPdfFooter() {
        PdfFooterPageEvent event = new PdfFooterPageEvent();
        event.onEndPage(writer, document);
        try {
            document.close();
            // Without a writer no file was written, so the failure is shown instead of the list.
            if (writer != null) {
                openReportList();
            } else {
                AppConstants.toastShort(context, getString(R.string.failed_to_export));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The footer sits centred at the left margin plus half the content width, 10 points above the
     * bottom margin. On A4, 595 points wide with 16-point margins, right() is 579 and left() is
     * 16, so x is 281.5 and the text centres at 297.5, the middle of the page.
     */
    public class PdfFooterPageEvent extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                Phrase footer = new Phrase("Created by : " + getString(R.string.app_name), new com.itextpdf.text.Font(com.itextpdf.text.Font.FontFamily.TIMES_ROMAN, 16, com.itextpdf.text.Font.BOLD));
                float x = (document.right() - document.left()) / 2;
                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer, document.leftMargin() + x, document.bottom() + 10, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void openReportList() {
        // CLEAR_TOP brings back an existing report list activity instead of stacking a new one
        // after each export.
        startActivity(new Intent(context, ReportsListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * initPdf runs in onPreExecute, fillPdfData in doInBackground and addingPdfFooter in
     * onPostExecute; the three steps share the document and writer fields, so the order cannot
     * change.
     */
    private void savePdf() {
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {
                initPdf();
            }

            @Override
            public void doInBackground() {
                fillPdfData();
            }

            @Override
            public void onPostExecute() {
                addingPdfFooter();
            }
        }).execute();
    }


    /**
     * Excel Report
     */
    private WritableWorkbook workbook;
    private WritableSheet excelSheet;
    /**
     * Shared by both exports: the folder and file name are set by initPdf or initExcel, whichever
     * runs.
     */
    private File dir;
    private String fileName = null;
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;

    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;

    /**
     * Creates an .xls workbook in the same folder, using US locale settings, with one sheet named
     * from repoType and repoTitle. When the file cannot be created the method returns with
     * workbook null, so none of the cell formats are rebuilt.
     */
    private void initExcel() {
        dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "StockMgtReport");
        if (!dir.exists())
            dir.mkdirs();

        fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".xls";
        File file = new File(dir, fileName);

        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);
        try {
            workbook = Workbook.createWorkbook(file, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
            // No file could be made: saveExcel then writes nothing and reports the failure.
            workbook = null;
            return;
        }

        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);


        // Seven formats, all Times at size 10 with wrapping: regular black, red and green for
        // rows, and bold black, red, green and blue for headers and totals.
        WritableFont font = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(font);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(fontRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(fontGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontHeader = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(fontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontHeaderRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(fontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontHeaderGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(fontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont fontHeaderBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(fontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        CellView cv = new CellView();
        cv.setFormat(writableCellFormatHeader);
        cv.setFormat(writableCellFormatHeaderRed);
        cv.setFormat(writableCellFormatHeaderGreen);
        cv.setFormat(writableCellFormatHeaderBlue);
        cv.setFormat(writableCellFormatRow);
        cv.setFormat(writableCellFormatRowRed);
        cv.setFormat(writableCellFormatRowGreen);
        cv.setAutosize(true);
    }


    /**
     * Row 0 holds the headers and row i+1 holds shown item i, with the serial number and quantity
     * written as numbers and the type coloured green for IN and red otherwise.
     */
    private void fillExcelData() {
        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Date", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Type", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Product", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Description", writableCellFormatHeader);

        int rowCount = 0;
        for (int i = 0; i < model.getArrayList().size(); i++) {
            rowCount++;
            addNumber(excelSheet, 0, rowCount, rowCount, writableCellFormatRow);
            addLabel(excelSheet, 1, rowCount, model.getArrayList().get(i).getDateInMillisFormatted(), writableCellFormatRow);
            addLabel(excelSheet, 2, rowCount, model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? "IN" : "OUT", model.getArrayList().get(i).getType() == Constants.TRANSACTION_TYPE_IN ? writableCellFormatRowGreen : writableCellFormatRowRed);
            addLabel(excelSheet, 3, rowCount, model.getArrayList().get(i).getProductRowModel().getName(), writableCellFormatRow);
            addNumber(excelSheet, 4, rowCount, model.getArrayList().get(i).getQuantity(), writableCellFormatRow);
            addLabel(excelSheet, 5, rowCount, model.getArrayList().get(i).getDesc(), writableCellFormatRow);
        }
        // Totals go five rows below the last written data row. With three items, data fills rows 1
        // to 3, labels go in row 8 and amounts in row 9, leaving rows 4 to 7 empty.
        rowCount += 5;
        // IN appears for the All and IN filter types, OUT for the All and OUT filter types, and IN
        // HAND only when no filter is active; labels get a thick top border and amounts a thick
        // bottom border.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN)
            addLabel(excelSheet, 0, rowCount, "IN", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);

        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT)
            addLabel(excelSheet, 1, rowCount, "OUT", writableCellFormatHeaderRed, Border.TOP, BorderLineStyle.THICK);

        if (!model.getFilterModel().isFilter())
            addLabel(excelSheet, 2, rowCount, "IN HAND", writableCellFormatHeaderBlue, Border.TOP, BorderLineStyle.THICK);
        rowCount++;
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN)
            addLabel(excelSheet, 0, rowCount, AppConstants.getFormattedPrice(totalIn), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT)
            addLabel(excelSheet, 1, rowCount, AppConstants.getFormattedPrice(totalOut), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);

        if (!model.getFilterModel().isFilter())
            addLabel(excelSheet, 2, rowCount, AppConstants.getFormattedPrice(totalInHand), writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);

        // Column widths are set last, once every cell, totals included, is in the sheet.
        sheetAutoFitColumns(excelSheet);
    }


    /**
     * Writes and closes the workbook, printing any error, and then opens the report list even if
     * writing failed.
     */
    private void closeExcel() {
        try {
            workbook.write();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            workbook.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (WriteException e) {
            e.printStackTrace();
        }
        openReportList();
    }

    private void addNumber(WritableSheet sheet, int col, int row, double number, WritableCellFormat format) {
        // Numeric cells are stored as numbers, not text, so a spreadsheet can sum or sort them.
        jxl.write.Number labelNumber = new jxl.write.Number(col, row, number, format);
        try {
            sheet.addCell(labelNumber);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int col, int row, String s, WritableCellFormat format) {
        Label label = new Label(col, row, s, format);

        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int col, int row, String s, WritableCellFormat format, Border border, BorderLineStyle lineStyle) {
        // The border is set on a copy of the format passed in: a format that a written cell
        // already uses can no longer change.
        format = new WritableCellFormat(format);
        try {
            format.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(col, row, s, format);

        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each column is sized to its longest trimmed text, capped at 255 characters, in units of
     * 1/256 of a character plus 100; a longest value of 10 characters gives 10 × 256 + 100 = 2660.
     * Columns with no cells or only empty text keep their width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;

            int longestStrLen = -1;

            for (int j = 0; j < cells.length; j++) {
                // The test uses the untrimmed length but the trimmed length is stored, so "  ab  "
                // passes the test as 6 characters and is recorded as 2.
                if (cells[j].getContents().length() > longestStrLen) {
                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().length();
                }
            }
            if (longestStrLen == -1)
                continue;

            longestStrLen = longestStrLen > 255 ? 255 : longestStrLen;

            CellView cv = sheet.getColumnView(i);
            cv.setSize(longestStrLen * 256 + 100);
            sheet.setColumnView(i, cv);
        }
    }


    private void saveExcel() {
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {
                initExcel();
            }

            @Override
            public void doInBackground() {
                // Filling and closing are skipped when initExcel could not create the workbook,
                // and the failure toast is shown instead.
                if (workbook != null) {
                    fillExcelData();
                }
            }

            @Override
            public void onPostExecute() {
                if (workbook != null) {
                    closeExcel();
                } else {
                    AppConstants.toastShort(context, getString(R.string.failed_to_export));
                }
            }
        }).execute();
    }

    private boolean isHasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String rationale, int requestCode, String... perms) {
        // The fragment itself is passed, so the permission result comes back to this fragment's
        // onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // After a grant, only the export dialog is shown; the user still has to pick a format and
        // press OK.
        if (requestCode == RC_SAVE_PERMS)
            showExport();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission has been permanently denied the system prompt no longer appears, so
        // the app settings screen is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EDIT_TRANS:
                    updateList(data);
                    break;
                case REQUEST_EDIT_FILTER:
                    updateListFilter(data);
                    break;
            }
        }
    }

    private void updateList(Intent data) {
        // The chart is recomputed from the database first, then the lists are updated from the
        // returned row.
        resetChartData();
        if (data != null) {
            try {
                if (data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                    TransactionRowModel row = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                    // A missing position defaults to 0; deleted rows go to removeFromList, edited
                    // rows to updateToList, and anything else is treated as a new row.
                    int pos = data.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0);
                    if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false)) {
                        removeFromList(pos, row);
                    } else if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false)) {
                        updateToList(pos, row);
                    } else {
                        addToList(row);
                    }
                    notifyAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void resetChartData() {
        // Marks the host activity's result as OK, so whatever started it is told that data
        // changed, and then redraws the chart from fresh totals.
        getActivity().setResult(Activity.RESULT_OK);
        setChartData();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The floating menu is collapsed when the fragment stops being visible, so it is closed
        // the next time the fragment shows.
        if (!isVisibleToUser)
            closeFam();
    }
}
