/*
 * Shows the stock transactions of one product, taken from the launching intent, as a list with a
 * pie chart of in, out and in-hand totals. It also exports the shown rows to a PDF or XLS report.
 * Rows are read from the Room database in doInBackground and held twice: mainList keeps every
 * loaded row, while the model's list, which the adapter displays, holds only what passes the
 * current filter. Results from the editor screen (request 1002) and the filter screen (request
 * 1004) come back through onActivityResult and update both lists and the totals. Export checks
 * storage permissions first, writes under a "StockMgtReport" folder and then opens the reports
 * list.
 */
package com.ralvilia.stock.management.allfiles.view.product;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.itextpdf.text.Font;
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
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityRecyclerBinding;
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
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionFilterActivity;
import com.ralvilia.stock.management.databinding.ActivityProductTransactionListBinding;
import com.ralvilia.stock.management.databinding.AlertDialogExportDataBinding;
import com.ralvilia.stock.management.databinding.AlertDialogTransationDetailBinding;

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
 * Implements the EasyPermissions callbacks so that the result of the storage permission request
 * made before an export comes back to this activity.
 */
public class ProductTransactionListActivity extends BaseActivityRecyclerBinding
        implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private ActivityProductTransactionListBinding binding;
    private AlertDialogExportDataBinding dialogExportBinding;
    /**
     * Backs the data binding and the adapter. Its array list is the filtered, displayed list, and
     * its filter model decides which rows of mainList appear and which queries feed the chart.
     */
    private TranListModel model;
    private TransFilterModel filterModel;
    /**
     * Every transaction loaded or added on this screen, whatever the filter. filterList rebuilds
     * the displayed list from it, and rows are matched to it by id, not by position.
     */
    private ArrayList<TransactionRowModel> mainList;
    /**
     * The product this screen is about, read from EXTRA_MODEL. Its in and out quantities are
     * rewritten first by setQuantity and then by fillChartData, and the PDF and Excel totals print
     * whatever it last holds.
     */
    private ProductRowModel productRowModel;
    private Calendar calendar;
    private AppDataBase db;
    /**
     * Index in the displayed list of the row opened in the detail dialog. The adapter click sets
     * it and the dialog's edit and delete buttons read it; showDetailDialog skips the value -1.
     */
    private int detailPos = 1;
    private Dialog dialogExport;
    private Dialog dialogTransactionDetail;
    private AlertDialogTransationDetailBinding bindingTransactionDetailDialog;

    /**
     * Intent key under which the launching screen passes the product as a Parcelable.
     */
    public static String EXTRA_MODEL = "EXTRA_MODEL";

    @Override
    protected void setBinding() {
        // DataBindingUtil.setContentView inflates the layout and returns the generated binding
        // that every later view access goes through.
        binding = DataBindingUtil.setContentView(ProductTransactionListActivity.this, R.layout.activity_product_transaction_list);
        db = AppDataBase.getAppDatabase(context);
        // The model must be complete before binding.setModel, since the layout reads its fields.
        setModelDetail();
        binding.setModel(model);
    }

    /**
     * Builds a fresh TranListModel with an empty display list and the empty-state icon and texts.
     * It reads the product from the intent before building the filter, so the filter model can
     * carry that product.
     */
    private void setModelDetail() {
        model = new TranListModel();
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();
        model.setNoDataIcon(R.drawable.all_transactions);
        model.setNoDataText(getString(R.string.noDataTitleTransaction));
        model.setNoDataDetail(getString(R.string.noDataDescTransaction));
        setProductDetail();
        setFilterDetail();
        model.setFilterModel(filterModel);
    }

    private void setProductDetail() {
        // If the extra is absent or unparcelling throws, productRowModel stays null. The later
        // database reads call productRowModel.getId(), so this screen needs the extra.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_MODEL)) {
            try {
                productRowModel = getIntent().getParcelableExtra(EXTRA_MODEL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setFilterDetail() {
        // The default filter runs from two days before today's midnight up to today's midnight.
        // With the clock at 15:30 on day D, toDate is D at 00:00:00.000 and fromDate is D minus 2
        // at 00:00:00.000.
        filterModel = new TransFilterModel();
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        filterModel.setToDateInMillis(calendar.getTimeInMillis());
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(calendar.getTimeInMillis());
        // Calendar.add rolls the month and year over, so two days back from the first of a month
        // lands near the end of the previous month.
        fromCalendar.add(Calendar.DATE, -2);
        filterModel.setFromDateInMillis(fromCalendar.getTimeInMillis());
        filterModel.setProductRowModel(new ProductRowModel());
        filterModel.setProductRowModel(productRowModel);
        // The product is attached to the filter, and noProductFilter is set to true.
        filterModel.setNoProductFilter(true);
    }

    @Override
    protected void setToolbar() {
        setupFilterIcon();
    }

    private void setupFilterIcon() {
        // Shows the filled icon when the filter model reports an active filter and the empty icon
        // otherwise. It is called again after each filter is applied, so the icon follows the
        // current filter.
        binding.imgAdd.setImageResource(model.getFilterModel().isFilter() ? R.drawable.filter_filled : R.drawable.filter_empty);
    }

    @Override
    protected void setOnClicks() {
        binding.imgBack.setOnClickListener(this);
        binding.imgAdd.setOnClickListener(this);
        binding.fam.setOnClickListener(this);
        // Touching outside the open menu closes it.
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabExport.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    protected void callApi() {
    }

    @Override
    public void onClick(View view) {
        // The floating menu is closed on every click, so choosing an action or a toolbar icon
        // never leaves it open.
        closeFam();
        switch (view.getId()) {
            // imgAdd is the toolbar filter icon here; adding a transaction goes through fabAdd.
            case R.id.imgAdd:
                openFilter();
                break;
            case R.id.imgBack:
                onBackPressed();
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
    protected void fillData() {
        // fillFromDB runs in doInBackground and the adapter is refreshed in onPostExecute. An
        // exception during the load is printed, and any rows added before it are still shown.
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
                // notifyAdapter also switches between the list and the empty state once the load
                // ends.
                notifyAdapter();
            }
        }).execute();
    }

    // fill list from DB
    private void fillFromDB() {
        // Loads every transaction of this product and puts each one, with its product looked up,
        // into both the displayed list and mainList. No filter and no sort are applied here, so
        // the first screen shows rows in the order the DAO returns them.
        List<TransactionRowModel> list = db.transactionDao().getAllProduct(productRowModel.getId());
        for (int pos = 0; pos < list.size(); pos++) {
            checkAndAddHeader(list.get(pos), false, true, true);
        }
    }

    // check and add Header
    private void checkAndAddHeader(TransactionRowModel dataModel, boolean sort, boolean isMainList, boolean getProduct) {
        // With getProduct true, the row gets a freshly read product with current in and out
        // quantities and is appended to the displayed list here. isMainList then sends it either
        // to mainList or to the displayed list. The callers pass (true, true) from the database
        // load and (false, false) from filterList, so a row lands once in each list it belongs to.
        if (getProduct) {

            dataModel.setProductRowModel(new ProductRowModel());
            try {
                rowModelProduct = db.productDao().getDetail(dataModel.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            setQuantity(rowModelProduct);
            dataModel.setProductRowModel(rowModelProduct);
            model.getArrayList().add(dataModel);
        }
        try {
            if (isMainList) {
                mainList.add(dataModel);
            } else {
                model.getArrayList().add(dataModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the sort flag triggers a resort. Both current callers pass false, so sorting
        // happens in addToList and updateToList.
        if (sort) {
            sortByDateAndTime();
        }
    }

    /**
     * Holds the product read for the row that checkAndAddHeader is currently processing.
     */
    ProductRowModel rowModelProduct;
    /**
     * Sorts both lists newest first, because the comparator compares rhs to lhs. For dates 100 and
     * 200, Long.compare(200, 100) is 1, so lhs goes after rhs and 200 comes first. Rows with equal
     * dates keep their order, since Collections.sort is stable.
     */
    private void sortByDateAndTime() {
        try {
            Collections.sort(mainList, new Comparator<TransactionRowModel>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public int compare(TransactionRowModel lhs, TransactionRowModel rhs) {
                    return Long.compare(rhs.getDateInMillis(), lhs.getDateInMillis());
                }
            });
            Collections.sort(model.getArrayList(), new Comparator<TransactionRowModel>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public int compare(TransactionRowModel lhs, TransactionRowModel rhs) {
                    return Long.compare(rhs.getDateInMillis(), lhs.getDateInMillis());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // in out quantity
    private void setQuantity(ProductRowModel model) {
        // Writes this product's IN and OUT totals from the transaction table into the given
        // object, using one query per type. The editor and the detail dialog then see current
        // figures.
        model.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, model.getId()));
        model.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, model.getId()));
    }


    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the model's list itself, so every add, set, remove or clear on that
        // list shows after notifyDataSetChanged.
        binding.recycler.setAdapter(new TransactionsAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int value) {
                // The position is stored for the dialog's edit and delete buttons, which run
                // later.
                detailPos = position;
                showDetailDialog();
            }
        }));
        // set scroll listener
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy greater than zero) hides the menu and scrolling up shows it.
                // The visibility checks stop the call from repeating on every scroll event.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);
                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }
        });
    }

    // add item
    private void addItem() {
        TransactionRowModel rowModel = new TransactionRowModel();
        // A new transaction gets the current time in milliseconds as its string id, which
        // getMainListPos later uses to find it in mainList. It is tied to this product before the
        // editor opens.
        rowModel.setId(String.valueOf(System.currentTimeMillis()));
        rowModel.setProductRowModel(new ProductRowModel());
        rowModel.setProductId(productRowModel.getId());
        rowModel.setProductRowModel(productRowModel);
        // Position -1 and isEdit false tell the editor that this is a new row. When the editor
        // returns, updateList calls addToList.
        openItemDetail(-1, rowModel, false);
    }

    // update item
    private void updateItem(int position, TransactionRowModel model, boolean isEdit) {
        // The product's IN and OUT totals are refreshed before the editor opens, so the editor
        // works from current stock figures.
        setQuantity(model.getProductRowModel());
        openItemDetail(position, model, isEdit);
    }

    // open item details
    private void openItemDetail(int position, TransactionRowModel model, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, model);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing editor
        // instance before the intent is delivered.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1002 routes the editor's result to updateList in onActivityResult.
        startActivityForResult(intent, 1002);
    }

    // notify adapter
    private void notifyAdapter() {
        // Visibility is set first, so the empty state appears as soon as the last row is removed.
        // The adapter is notified only if setRecycler has attached one.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null) {
            binding.recycler.getAdapter().notifyDataSetChanged();
        }

    }

    // set views visibility
    private void setViewVisibility() {
        // isListData decides between the list and the empty-state layout; both views are set
        // together, so exactly one of them is visible.
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initMethods() {
        // These run in order: the menu icon animation, the two dialogs built once for reuse, and
        // then the chart setup and its first fill. setChartData queries the database on the
        // calling thread.
        createCustomAnimation(binding.fam);
        setExportDialog();
        setDetailDialog();
        initChart();
        setChartData();
    }

    // set custom animation
    private void createCustomAnimation(FloatingActionMenu fam) {
        // The icon shrinks to 20 percent of its size in 50 ms and then grows back in 150 ms. The
        // overshoot interpolator, with a tension of 2, makes it pass full size briefly before
        // settling.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fam.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fam.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fam.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fam.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon is swapped at the start of the grow phase, when it is smallest. It
                // becomes the menu icon if the menu reports open at that moment and the close icon
                // otherwise.
                fam.getMenuIconView().setImageResource(fam.isOpened()
                        ? R.drawable.fab_menu : R.drawable.fab_close);
            }
        });
        set.play(scaleOutX).with(scaleOutY);
        // after(scaleOutX) makes the grow pair start only after the shrink has finished.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fam.setIconToggleAnimatorSet(set);
    }

    // close FAM
    public void closeFam() {
        try {
            if (binding.fam != null && binding.fam.isOpened()) {
                // close(false) skips the closing animation. Exceptions are printed, so a click
                // handler never fails here.
                binding.fam.close(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initChart() {
        // Percent values make each slice show its share of the in, out and in-hand total rather
        // than a raw quantity.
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
        // Entry labels and the legend are both turned off; the in, out and in-hand figures appear
        // in txtIn, txtOut and txtInHand instead.
        binding.chart.setDrawEntryLabels(false);
        binding.chart.setDrawSlicesUnderHole(false);

        binding.chart.animateY(1200, Easing.EaseInOutQuad);
        binding.chart.setEntryLabelColor(Color.WHITE);
        binding.chart.setEntryLabelTextSize(10f);
        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.getLegend().setEnabled(false);
        // add a selection listener
        binding.chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A selection only writes a log line and changes no state.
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
     * Pie entries rebuilt by fillChartData, always three in this order: in, out and in hand. They
     * are coloured in order from AppConstants.CUSTOM_COLORS.
     */
    private ArrayList<PieEntry> chartList;

    private void setChartData() {
        // fillChartData later refills this same list object, and resetChartData then calls
        // notifyDataSetChanged and invalidate on the chart.
        chartList = new ArrayList<>();
        // fill data
        fillChartData();
        PieDataSet dataSet = new PieDataSet(chartList, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // add colors to dataset
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : AppConstants.CUSTOM_COLORS)
            colors.add(c);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(binding.chart));
        // Slice values are formatted as percentages but drawn at a text size of 0, so only the
        // colours show the shares.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);
        // undo all highlights
        binding.chart.highlightValues(null);
        binding.chart.invalidate();
    }

    // fill chart data
    private void fillChartData() {
        // The IN and OUT totals come from SQL built by the filter model, so they follow the
        // current filter and overwrite the unfiltered totals that setQuantity wrote. With IN 30,
        // OUT 10 and an in-hand value of 20, the total is 60 and the slices show 50, about 16.7
        // and about 33.3 percent.
        chartList.clear();
        productRowModel.setInQuantity(db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(
                model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_IN))));
        productRowModel.setOutQuantity(db.transactionDao().getTotalInOut(new SimpleSQLiteQuery(
                model.getFilterModel().getQueryFilterTransaction(Constants.TRANSACTION_TYPE_OUT))));
        chartList.add(new PieEntry((float) productRowModel.getInQuantity(), getString(R.string.in)));
        chartList.add(new PieEntry((float) productRowModel.getOutQuantity(), getString(R.string.out)));
        chartList.add(new PieEntry((float) productRowModel.getInHandQuantity(), getString(R.string.in_hand)));

        // The text views read the same product fields as the slices, so the numbers and the chart
        // always agree.
        setChartDetails();
    }

    // set chart values
    private void setChartDetails() {
        binding.txtIn.setText(AppConstants.getFormattedPrice(productRowModel.getInQuantity()));
        binding.txtOut.setText(AppConstants.getFormattedPrice(productRowModel.getOutQuantity()));
        binding.txtInHand.setText(AppConstants.getFormattedPrice(productRowModel.getInHandQuantity()));
    }

    // set detail dialog
    private void setDetailDialog() {
        // The dialog is built once with a null parent and then reused; showDetailDialog only
        // rebinds the row.
        bindingTransactionDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_transation_detail, null, false);
        dialogTransactionDetail = new Dialog(context);
        dialogTransactionDetail.setContentView(bindingTransactionDetailDialog.getRoot());
        dialogTransactionDetail.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogTransactionDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bindingTransactionDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
            }
        });
        bindingTransactionDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. deleteItem then asks for confirmation and acts on
                // detailPos, which still holds the clicked position.
                dismissDetailDialog();
                deleteItem(detailPos);
            }
        });
        bindingTransactionDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // Edit reopens the editor for the row at detailPos. Its result comes back through
                // updateList with isEdit true and the same position.
                updateItem(detailPos, model.getArrayList().get(detailPos), true);
            }
        });
    }

    // show detail dialog
    private void showDetailDialog() {
        // detailPos starts at 1, and -1 means no row. The row is bound even when the dialog is
        // already open, but show is called only when it is not showing.
        if (detailPos != -1) {
            bindingTransactionDetailDialog.setRowModel(model.getArrayList().get(detailPos));
            try {
                if (dialogTransactionDetail != null && !dialogTransactionDetail.isShowing()) {
                    dialogTransactionDetail.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    // dismiss detail dialog
    private void dismissDetailDialog() {
        try {
            dialogTransactionDetail.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // delete single item
    public void deleteItem(int pos) {
        // The confirmation text carries <br /> and <b> markup around the word "This".
        String msg = getString(R.string.delete_msg) + "<br /> <b>" + "This" + "</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name),
                msg, true, true, getString(R.string.delete),
                getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        try {
                            // onOk deletes the row at pos from the database, then drops it from
                            // both lists, refreshes the list and recomputes the chart totals so
                            // they no longer count it. pos is captured when the dialog opens, so
                            // it must still point at the same row when OK is pressed.
                            db.transactionDao().delete(model.getArrayList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        removeFromList(pos, model.getArrayList().get(pos));
                        notifyAdapter();
                        resetChartData();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // remove list
    private void removeFromList(int position, TransactionRowModel rowModel) {
        // The row leaves mainList by id match, if present, and leaves the displayed list by
        // position. position must therefore be the row's index in the displayed list.
        int mainListPos = getMainListPos(rowModel);
        if (mainListPos != -1) {
            mainList.remove(mainListPos);
        }
        model.getArrayList().remove(position);
    }


    // update list
    private void updateToList(int position, TransactionRowModel rowModel) {
        // The mainList slot is found from the id of the row currently at position and is
        // overwritten with the edited row. The edited row stays visible only if it still passes
        // the filter; otherwise it leaves the displayed list but stays in mainList. Both lists are
        // then resorted, since the date may have changed.
        int mainListPos = getMainListPos(model.getArrayList().get(position));
        if (mainListPos != -1) {
            mainList.set(mainListPos, rowModel);
        }
        if (isContains(rowModel)) {
            model.getArrayList().set(position, rowModel);
        } else {
            model.getArrayList().remove(position);
        }
        sortByDateAndTime();
    }

    // add to list
    private void addToList(TransactionRowModel rowModel) {
        // New rows always join mainList, so a later filter change can still show them. They enter
        // the displayed list only if they match the current filter.
        mainList.add(rowModel);
        if (isContains(rowModel)) {
            model.getArrayList().add(rowModel);
        }
        sortByDateAndTime();
    }

    // get main list pos
    private int getMainListPos(TransactionRowModel rowModel) {
        // A linear scan that compares ids ignoring case. The first match wins, and -1 means the
        // row is not in mainList.
        for (int pos = 0; pos < mainList.size(); pos++) {
            if (mainList.get(pos).getId().equalsIgnoreCase(rowModel.getId())) {
                return pos;
            }
        }
        return -1;
    }

    // check item matches current filter
    private boolean isContains(TransactionRowModel rowModel) {
        // filterList calls the same filter-model check, so new, edited and refiltered rows all
        // pass one rule.
        return model.getFilterModel().isContains(rowModel);
    }

    // open filter
    private void openFilter() {
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        // The current filter is sent so the filter screen starts from it. Request code 1004 routes
        // its result to updateListFilter.
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model.getFilterModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1004);
    }

    // update filter
    private void updateListFilter(Intent data) {
        try {
            // The returned filter replaces the model's filter object entirely, and applyFilter
            // rebuilds the list from mainList. A missing extra leaves the old filter in place.
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransFilterModel filterModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                model.setFilterModel(filterModel);
                applyFilter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void applyFilter() {
        // The shown list is cleared and refilled on the UI thread, and the adapter, filter icon
        // and chart are refreshed right afterwards.
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void doInBackground() {
            }

            @Override
            public void onPostExecute() {
                // filterList only appends, so the displayed list is emptied first; otherwise rows
                // from the old filter would stay next to the new ones.
                model.getArrayList().clear();
                filterList();
                notifyAdapter();
                setupFilterIcon();
                // resetChartData reruns the filtered IN and OUT queries, so the totals match the
                // new filter.
                resetChartData();
                binding.chart.notifyDataSetChanged();
                binding.chart.invalidate();
            }
        }).execute();
    }

    // filter data
    private void filterList() {
        // Walks mainList in its current order and appends every match to the displayed list only,
        // with no product lookup and no sort. Rows keep the product objects they already carry.
        for (int pos = 0; pos < mainList.size(); pos++) {
            if (model.getFilterModel().isContains(mainList.get(pos))) {
                checkAndAddHeader(mainList.get(pos), false, false, false);
            }
        }
    }

    // check export list is not empty
    private void checkPermExport() {
        // An empty displayed list is not exported; the empty-state text is shown as a toast
        // instead. An export covers only the filtered rows.
        if (model.getArrayList().size() > 0) {
            if (isHasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showExport();
            } else {
                // Request code 1053 must match the check in onPermissionsGranted, which opens the
                // export dialog once both permissions are granted.
                requestPermissions(context, getString(R.string.rationale_save), 1053,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            AppConstants.toastShort(context, model.getNoDataText());
        }
    }


    // set export dialog
    public void setExportDialog() {
        // Built once from initMethods. The window is stretched to the full screen width and sized
        // to its content height.
        dialogExportBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_export_data,
                null, false);
        dialogExport = new Dialog(context);
        dialogExport.setContentView(dialogExportBinding.getRoot());
        dialogExport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogExport.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogExportBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PDF path is chosen when radioPdf is checked and Excel otherwise. The export
                // is started before the dialog is dismissed and runs through BackgroundAsync.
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
            public void onClick(View v) {
                try {
                    dialogExport.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // show export dialog
    private void showExport() {
        try {
            if (dialogExport != null && !dialogExport.isShowing()) {
                dialogExport.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // selected export data
    private void exportData(boolean isPdf) {
        if (isPdf)
            savePdf();
        else
            saveExcel();
    }

    //  ======================================================= PDF SECTION ====================================================

    private String repoType = "Transaction";
    /**
     * Together with repoType, this gives the report title "TRANSACTION LIST" and file names made
     * of Transaction_List_, then AppConstants.getFileNameCurrentDateTime(), then .pdf or .xls.
     */
    private String repoTitle = "List";

    /**
     * Shared by initPdf and initExcel: the StockMgtReport folder under the external storage root,
     * and the most recently built file name.
     */
    private File dir;
    private String fileName = null;
    /**
     * Kept as fields because savePdf's three steps run in separate callbacks that all need the
     * same document and writer.
     */
    private Document document;
    private PdfWriter writer = null;

    private void initPdf() {
        // An A4 page with 16-point margins on every side.
        document = new Document(PageSize.A4, 16, 16, 16, 16);
        dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "StockMgtReport");
        if (!dir.exists()) {
            // If the folder cannot be created, opening the file below throws FileNotFoundException
            // and writer stays null.
            dir.mkdirs();
        }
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
        // The document is opened whether or not a writer was made; addingPdfFooter checks writer
        // afterwards.
        document.open();
    }

    private Paragraph paragraph;

    /**
     * Draws a centred "Created by" line with the app name straight onto the page content. It is an
     * inner class, so it can call getString.
     */
    public class PdfFooterPageEvent extends PdfPageEventHelper {
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                Phrase footer = new Phrase("Created by : " + getString(R.string.app_name),
                        new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD));
                // x is the middle of the text area. On A4, which is 595 points wide, with 16-point
                // margins, right() is 579 and left() is 16, so x = 563 / 2 + 16 = 297.5, the page
                // centre. y = bottom() + 10 = 26, which is 10 points above the bottom margin.
                float x = (document.right() - document.left()) / 2 + document.leftMargin();
                float y = document.bottom() + 10;
                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer, x, y, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void fillPdfData() {
        // Writes the title and a blank line, then the table of displayed rows, then a paragraph of
        // totals. The totals come from productRowModel, which fillChartData last set to the
        // filtered IN and OUT figures.
        paragraph = new Paragraph((repoType + " " + repoTitle).toUpperCase(),
                new Font(Font.FontFamily.TIMES_ROMAN, 18, Font.BOLD));
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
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
        // A fresh paragraph that starts with a blank line collects the totals and is added once,
        // at the end.
        paragraph = new Paragraph("");
        paragraph.add(new Paragraph(" "));
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // totals text
        Paragraph paragraphInTitle = new Paragraph();
        paragraphInTitle.add(new Chunk("IN : ", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, new BaseColor(0, 128, 0))));
        paragraphInTitle.add(new Chunk(AppConstants.getFormattedPrice(productRowModel.getInQuantity())
                , new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD)));
        paragraph.add(paragraphInTitle);
        Paragraph paragraphOutTitle = new Paragraph();
        paragraphOutTitle.add(new Chunk("OUT : ", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, new BaseColor(255, 0, 0))));
        paragraphOutTitle.add(new Chunk(AppConstants.getFormattedPrice(productRowModel.getOutQuantity())
                , new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD)));
        paragraph.add(paragraphOutTitle);
        // IN HAND is printed only when the filter model reports no active filter; IN and OUT are
        // always printed.
        if (!model.getFilterModel().isFilter()) {
            Paragraph paragraphInHandTitle = new Paragraph();
            paragraphInHandTitle.add(new Chunk("IN HAND : ", new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, BaseColor.BLUE)));
            paragraphInHandTitle.add(new Chunk(AppConstants.getFormattedPrice(productRowModel.getInHandQuantity())
                    , new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD)));
            paragraph.add(paragraphInHandTitle);
        }
        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    // get pdf table
    private PdfPTable getPdfTable(TranListModel model) {
        // The first row is always the header, so get(0) exists even when no transaction is shown.
        // Its six values set the column count, which matches the six widths below.
        ArrayList<ReportRowModel> pdfList = fillPdfList(model);
        PdfPTable table = new PdfPTable(pdfList.get(0).getValueList().size());
        // Relative widths that sum to 100: Sr No. and Type get 10 percent each, and the other four
        // columns get 20 percent each.
        float[] columnWidths = {10, 20, 10, 20, 20, 20}; // relative column widths

        table.setTotalWidth(100);
        try {
            table.setWidths(columnWidths);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
        // A width of 100 percent makes the table span the full text area between the margins.
        table.setWidthPercentage(100);
        table.setSpacingBefore(0f);
        table.setSpacingAfter(0f);
        for (int pos = 0; pos < pdfList.size(); pos++) {
            for (int i = 0; i < pdfList.get(pos).getValueList().size(); i++) {
                // The "#IN" and "#OUT" markers from fillPdfList are stripped, and the text is
                // drawn green or red. The match ignores case, so any cell whose whole text is
                // "#in" or "#out" is coloured too.
                if (pdfList.get(pos).getValueList().get(i).equalsIgnoreCase("#OUT")) {
                    table.addCell(new Paragraph(pdfList.get(pos).getValueList().get(i).replace("#", ""),
                            new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, new BaseColor(255, 0, 0))));
                } else if (pdfList.get(pos).getValueList().get(i).equalsIgnoreCase("#IN")) {
                    table.addCell(new Paragraph(pdfList.get(pos).getValueList().get(i).replace("#", ""),
                            new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, new BaseColor(0, 128, 0))));
                } else {
                    table.addCell(pdfList.get(pos).getValueList().get(i));
                }
            }
            // After the first row is added, it is declared as a header row, so iText repeats it on
            // each new page, and its cells get a grey background.
            if (pos == 0) {
                table.setHeaderRows(1);
                PdfPCell[] cells = table.getRow(0).getCells();
                for (int j = 0; j < cells.length; j++) {
                    cells[j].setBackgroundColor(BaseColor.GRAY);
                }
            }
        }
        return table;
    }

    // fill pdf list
    private ArrayList<ReportRowModel> fillPdfList(TranListModel model) {
        // Builds the PDF rows as string lists: a header row, then one row per displayed
        // transaction, numbered from 1 in display order. The Type value carries the "#IN" or
        // "#OUT" marker that getPdfTable reads.
        ArrayList<ReportRowModel> rowModels = new ArrayList<>();
        rowModels.clear();
        ReportRowModel reportRowModel = new ReportRowModel();
        reportRowModel.setValueList(new ArrayList<>());
        reportRowModel.getValueList().add("Sr No.");
        reportRowModel.getValueList().add("Date");
        reportRowModel.getValueList().add("Type");
        reportRowModel.getValueList().add("Product");
        reportRowModel.getValueList().add("Quantity");
        reportRowModel.getValueList().add("Description");
        rowModels.add(reportRowModel);
        int srNo = 0;
        for (int pos = 0; pos < model.getArrayList().size(); pos++) {
            reportRowModel = new ReportRowModel();
            reportRowModel.setValueList(new ArrayList<>());
            srNo++;
            reportRowModel.getValueList().add(srNo + "");
            reportRowModel.getValueList().add(model.getArrayList().get(pos).getDateInMillisFormatted());
            // Any type other than TRANSACTION_TYPE_IN is written as OUT.
            reportRowModel.getValueList().add(model.getArrayList().get(pos).getType() == Constants.TRANSACTION_TYPE_IN
                    ? "#IN" : "#OUT");
            reportRowModel.getValueList().add(model.getArrayList().get(pos).getProductRowModel().getName());
            reportRowModel.getValueList().add(model.getArrayList().get(pos).getQuantityFormatted());
            reportRowModel.getValueList().add(model.getArrayList().get(pos).getDesc());
            rowModels.add(reportRowModel);
        }
        return rowModels;
    }

    // add footer, close the pdf and open reports list
    private void addingPdfFooter() {
        // The footer event is created and called by hand rather than registered on the writer. It
        // therefore draws once, on the page that is current, just before the document is closed.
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

    // open reports list
    private void openReportList() {
        startActivity(new Intent(context, ReportsListActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    // async for generating pdf
    private void savePdf() {
        // initPdf runs in onPreExecute, the table and totals are written in doInBackground, and
        // the footer, close and result handling happen in onPostExecute. The file is therefore
        // closed before the reports list opens.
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

    // ============================================== Excel saving Section ======================================================

    private WritableWorkbook workbook;
    /**
     * excelSheet and the cell formats below are set by initExcel and used by fillExcelData. They
     * stay unset when the workbook cannot be created.
     */
    private WritableSheet excelSheet;

    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;

    /**
     * Creates the .xls file in StockMgtReport with US locale settings and adds one sheet named
     * "Transaction List" at index 0. It then builds seven wrapping Times 10-point formats: plain,
     * red and green for rows, and bold black, red, green and blue for headers.
     */
    private void initExcel() {
        dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "StockMgtReport");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".xls";
        File filePath = new File(dir, fileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);
        try {
            workbook = Workbook.createWorkbook(filePath, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
            // No file could be made: saveExcel then writes nothing and reports the failure.
            workbook = null;
            return;
        }
        // add sheet
        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);
        // set cell formats
        WritableFont writableFontRow = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(writableFontRow);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont writableFontRowRed = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(writableFontRowRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        WritableFont writableFontRowGreen = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(writableFontRowGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeader = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(writableFontHeader);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderRed = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(writableFontHeaderRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderGreen = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(writableFontHeaderGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont writableFontHeaderBlue = new WritableFont(WritableFont.TIMES, 10,
                WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(writableFontHeaderBlue);
        try {
            writableCellFormatHeaderBlue.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        CellView cellView = new CellView();
        cellView.setFormat(writableCellFormatHeader);
        cellView.setFormat(writableCellFormatHeaderRed);
        cellView.setFormat(writableCellFormatHeaderGreen);
        cellView.setFormat(writableCellFormatHeaderBlue);
        cellView.setFormat(writableCellFormatRow);
        cellView.setFormat(writableCellFormatRowRed);
        cellView.setFormat(writableCellFormatRowGreen);
        cellView.setAutosize(true);
    }

    // add data in excel file
    private void fillExcelData() {
        // Row 0 holds the six bold headers. Transaction rows follow from row 1, with srNo serving
        // as both the serial number and the row index.
        addLabel(excelSheet, 0, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, 1, 0, "Date", writableCellFormatHeader);
        addLabel(excelSheet, 2, 0, "Type", writableCellFormatHeader);
        addLabel(excelSheet, 3, 0, "Product", writableCellFormatHeader);
        addLabel(excelSheet, 4, 0, "Quantity", writableCellFormatHeader);
        addLabel(excelSheet, 5, 0, "Description", writableCellFormatHeader);
        int srNo = 0;
        for (int pos = 0; pos < model.getArrayList().size(); pos++) {
            srNo++;
            // The serial number and the quantity are written as number cells and the rest as text.
            // Type is a green "IN" for TRANSACTION_TYPE_IN and a red "OUT" for anything else.
            addNumber(excelSheet, 0, srNo, srNo, writableCellFormatRow);
            addLabel(excelSheet, 1, srNo, model.getArrayList().get(pos).getDateInMillisFormatted(), writableCellFormatRow);
            addLabel(excelSheet, 2, srNo, model.getArrayList().get(pos).getType() == Constants.TRANSACTION_TYPE_IN
                    ? "IN" : "OUT", model.getArrayList().get(pos).getType() == Constants.TRANSACTION_TYPE_IN
                    ? writableCellFormatRowGreen : writableCellFormatRowRed);
            // The product name comes from the row's own product object, which both the database
            // load and addItem set.
            addLabel(excelSheet, 3, srNo, model.getArrayList().get(pos).getProductRowModel().getName(), writableCellFormatRow);
            addNumber(excelSheet, 4, srNo, model.getArrayList().get(pos).getQuantity(), writableCellFormatRow);
            addLabel(excelSheet, 5, srNo, model.getArrayList().get(pos).getDesc(), writableCellFormatRow);
        }
        // The totals start five rows below the last data row. With three transactions, the last
        // data row is 3, the labels go to row 8 and the values to row 9, leaving rows 4 to 7
        // empty.
        srNo += 5;
        // The IN and OUT columns appear when the filter type is all or that type. IN HAND appears
        // only when no filter is active. Labels get a thick top border and the values under them a
        // thick bottom border, so each total is boxed.
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All
                || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            addLabel(excelSheet, 0, srNo, "IN", writableCellFormatHeaderGreen, Border.TOP, BorderLineStyle.THICK);
        }
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All
                || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {
            addLabel(excelSheet, 1, srNo, "OUT", writableCellFormatHeaderRed, Border.TOP, BorderLineStyle.THICK);
        }
        if (!model.getFilterModel().isFilter()) {
            addLabel(excelSheet, 2, srNo, "IN HAND", writableCellFormatHeaderBlue, Border.TOP, BorderLineStyle.THICK);
        }
        srNo++;
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All
                || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_IN) {
            addLabel(excelSheet, 0, srNo, AppConstants.getFormattedPrice(productRowModel.getInQuantity()),
                    writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        }
        if (model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_All
                || model.getFilterModel().getFilterType() == Constants.TRANSACTION_TYPE_OUT) {
            addLabel(excelSheet, 1, srNo, AppConstants.getFormattedPrice(productRowModel.getOutQuantity()),
                    writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        }
        if (!model.getFilterModel().isFilter()) {
            addLabel(excelSheet, 2, srNo, AppConstants.getFormattedPrice(productRowModel.getInHandQuantity()),
                    writableCellFormatHeader, Border.BOTTOM, BorderLineStyle.THICK);
        }
        // Widths are set last, after every cell is written, so the totals' text is measured too.
        sheetAutoFitColumns(excelSheet);
    }

    // close excel
    private void closeExcel() {
        try {
            // The workbook is written before it is closed. Each failure is printed, and the
            // reports list opens either way.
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

    // add number and label cells
    private void addNumber(WritableSheet sheet, int column, int row, double number, WritableCellFormat format) {
        // jxl cell constructors take the column before the row, matching the argument order of
        // addLabel.
        jxl.write.Number labelNumber = new jxl.write.Number(column, row, number, format);
        try {
            sheet.addCell(labelNumber);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat format) {
        Label label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The border is set on a copy of the format passed in: a format that a written cell already
     * uses can no longer change.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String s, WritableCellFormat format, Border border, BorderLineStyle lineStyle) {
        format = new WritableCellFormat(format);
        try {
            format.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, s, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    // sheetAutoFitColumns
    private void sheetAutoFitColumns(WritableSheet sheet) {
        // For each column, finds the longest trimmed non-empty text and sets the width to maxlen *
        // 256 + 100. For "Description", which has 11 characters, that is 11 * 256 + 100 = 2916.
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0) {
                continue;
            }
            int maxlen = -1;
            for (int j = 0; j < cells.length; j++) {
                if (cells[j].getContents().length() > maxlen) {
                    String content = cells[j].getContents();
                    // Empty cells are skipped, so a column that holds only empty text leaves
                    // maxlen at -1 and is not resized.
                    if (content == null || content.isEmpty()) {
                        continue;
                    }

                    content = content.trim();
                    maxlen = content.length();
                }
            }
            if (maxlen == -1) {
                continue;
            }
            // Lengths above 255 are cut to 255, so the widest possible column is 255 * 256 + 100 =
            // 65380.
            maxlen = maxlen > 255 ? 255 : maxlen;
            CellView columnInfo = sheet.getColumnView(i);
            columnInfo.setSize(maxlen * 256 + 100);
            sheet.setColumnView(i, columnInfo);
        }
    }

    // save excel
    private void saveExcel() {
        // Uses the same three-step split as savePdf. A null workbook from initExcel skips the
        // filling and turns the final step into a failure toast.
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {
                initExcel();
            }

            @Override
            public void doInBackground() {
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

    // ========================================= Permission Section =======================================

    private boolean isHasPermissions(Context context, String... perms) {
        // True only when every listed permission is already granted.
        return EasyPermissions.hasPermissions(context, perms);
    }

    // request permissions
    private void requestPermissions(Context context, String permText, int permReqCode, String... perms) {
        // EasyPermissions may show the rationale text and then requests the permissions. The
        // outcome comes back through onRequestPermissionsResult.
        EasyPermissions.requestPermissions(ProductTransactionListActivity.this,
                permText, permReqCode, perms);
    }


    // request permission result
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results are handed to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ProductTransactionListActivity.this);
    }

    // permission get granted
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the export request code reopens the export dialog; the user still has to press OK
        // there to export.
        if (requestCode == 1053) {
            showExport();
        }
    }

    // permission denied
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When a permission was permanently denied, the app settings dialog is offered. An
        // ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(ProductTransactionListActivity.this, perms)) {
            new AppSettingsDialog.Builder(ProductTransactionListActivity.this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
    }

    @Override
    public void onRationaleDenied(int requestCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. Code 1002 comes from the transaction editor
        // and 1004 from the filter screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;
                case 1004:
                    updateListFilter(data);
                    break;
            }
        }
    }

    // update list
    private void updateList(Intent data) {
        // Totals are reloaded first, so the chart reflects any stock change made in the editor.
        // This call also marks this screen's result as OK.
        ProductTransactionListActivity.this.resetChartData();
        if (data != null) {
            try {
                if (data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                    TransactionRowModel dataModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                    // Position defaults to 0 when absent. Delete and edit use it as the index in
                    // the displayed list, while new rows ignore it.
                    int position = data.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0);
                    // A deleted flag takes priority over the edit flag. Otherwise, edit replaces
                    // the row at position, and no flag means a new row.
                    if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false)) {
                        removeFromList(position, dataModel);
                    } else {
                        if (data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false)) {
                            updateToList(position, dataModel);
                        } else {
                            addToList(dataModel);
                        }
                    }
                    notifyAdapter();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // reset chart data
    private void resetChartData() {
        // Sets RESULT_OK, so the screen that started this one receives that result when it closes.
        setResult(RESULT_OK);
        // setQuantity writes the product's unfiltered totals, and the filter model is pointed at
        // the same product object. fillChartData then replaces IN and OUT with the filtered totals
        // and refills the chart entries and text views.
        setQuantity(productRowModel);
        model.getFilterModel().setProductRowModel(productRowModel);
        fillChartData();
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

}
