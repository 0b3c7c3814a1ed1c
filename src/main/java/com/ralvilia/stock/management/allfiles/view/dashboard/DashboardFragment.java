/*
 * Shows a stock dashboard: a pie chart and three text totals for all incoming, outgoing and
 * in-hand amounts, above a list of recent transactions read from the app database, each with its
 * product and that product's in/out quantities attached. The list is one ArrayList held by the
 * TranListModel. The adapter, the reload path and the filter path all work on that same instance
 * and then call notifyAdapter to refresh the views. The floating menu buttons and the toolbar
 * button open the add and filter screens for a result: request 1002 reloads the list and chart,
 * and request 1004 installs the returned filter and rebuilds the list from it. Tapping a row opens
 * a detail dialog whose edit and delete buttons act on the row at detailPos.
 */
package com.ralvilia.stock.management.allfiles.view.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ralvilia.stock.management.allfiles.view.main.MainActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionFilterActivity;
import com.ralvilia.stock.management.databinding.AlertDialogTransationDetailBinding;
import com.ralvilia.stock.management.databinding.FragmentDashboardBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements the hooks of BaseFragmentRecyclerBinding; the context field used throughout comes
 * from that base, and this fragment registers itself as the click listener for its own buttons and
 * the activity's toolbar button.
 */
public class DashboardFragment extends BaseFragmentRecyclerBinding {

    private FragmentDashboardBinding binding;
    /**
     * Holds the shared transaction list, the empty-state icon and texts, and the active filter;
     * isListData on it decides which of the data and no-data views is shown.
     */
    private TranListModel model;
    /**
     * Initial filter built by setFilterDetail; later filters replace the one inside model, not
     * this field.
     */
    private TransFilterModel filterModel;
    private Calendar calendar;

    /**
     * Scratch holder for the product looked up in checkAndAddHeader before it is attached to a
     * row.
     */
    private ProductRowModel rowModelProduct;
    private AppDataBase db;

    /**
     * Entries for the pie chart, refilled in place by fillChartData.
     */
    private ArrayList<PieEntry> chartList;
    /**
     * The three totals are set by fillChartData and read by setChartDetails; in-hand is always in
     * minus out.
     */
    private double totalIn = 0.0;
    private double totalOut = 0.0;
    private double totalInHand = 0.0;

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        // The model must be built before binding.setModel so the layout binds to a populated
        // object rather than null.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
        db = AppDataBase.getAppDatabase(context);
        setModelDetail();
        binding.setModel(model);
    }

    private void setModelDetail() {
        model = new TranListModel();
        // This list instance is created once here; the adapter and every reload path clear and add
        // to it, so it must not be swapped for a new list.
        model.setArrayList(new ArrayList<TransactionRowModel>());
        model.setNoDataIcon(R.drawable.all_transactions);
        model.setNoDataText(getString(R.string.noDataTitleTransaction));
        model.setNoDataDetail(getString(R.string.noDataDescTransaction));
        setFilterDetail();
        model.setFilterModel(filterModel);

    }

    private void setFilterDetail() {
        filterModel = new TransFilterModel();
        // Truncates the current time to midnight today, which becomes the filter's end date.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        filterModel.setToDateInMillis(calendar.getTimeInMillis());

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(calendar.getTimeInMillis());
        // The start date is midnight two days earlier, so the default window covers today and the
        // two days before it.
        startDate.add(Calendar.DATE, -2);
        filterModel.setFromDateInMillis(startDate.getTimeInMillis());

        // Gives the filter an empty product model so its product is never null from the start.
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

    private void setupFilterIcon() {
        // The toolbar button lives on MainActivity, so under any other host activity the icon is
        // left unchanged.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).imgAdd.setImageResource(model.getFilterModel().isFilter() ? R.drawable.filter_filled : R.drawable.filter_empty);
        }
    }

    @Override
    protected void setOnClicks() {

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).imgAdd.setOnClickListener(this);
        }
        binding.fam.setOnClickListener(this);
        // Lets a touch outside the open menu collapse it.
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabOut.setOnClickListener(this);
        binding.fabIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Collapses the menu first so that any handled tap also closes it.
        closeFam();

        switch (v.getId()) {
            case R.id.imgAdd:
                openFilter();
                break;
            case R.id.fabIn:
                // The In button passes false so the new row keeps its default type; the Out button
                // sets the out type.
                addItem(false);
                break;
            case R.id.fabOut:
                addItem(true);
                break;

        }
    }

    @Override
    protected void callApi() {

    }

    @Override
    protected void fillData() {
        // The list is cleared and refilled from the DB in onPostExecute, on the UI thread, so the
        // adapter never sees it change in between and two reloads do not both append. The
        // adapter and the empty/data views are refreshed right after.
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void doInBackground() {
            }

            @Override
            public void onPostExecute() {
                model.getArrayList().clear();
                try {
                    // A database failure is caught so that notifyAdapter still runs and the views
                    // match whatever the list holds, which may be empty.
                    fillFromDB();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyAdapter();
            }
        }).execute();
    }

    private void fillFromDB() {
        // Adds every row that getLast(10) returns in the DAO's order, with no filter and no
        // re-sort, since isSortNeeded is false.
        List<TransactionRowModel> list = db.transactionDao().getLast(10);
        for (int i = 0; i < list.size(); i++) {
            checkAndAddHeader(list.get(i), false, true, true);
        }
    }

    private void filterList() {

        // Runs the same query as fillFromDB but keeps only the rows that the current filter
        // accepts, so a filter can only narrow those rows.
        List<TransactionRowModel> list = db.transactionDao().getLast(10);
        for (int i = 0; i < list.size(); i++) {
            if (model.getFilterModel().isContains(list.get(i))) {
                checkAndAddHeader(list.get(i), false, true, true);
            }
        }

    }

    /**
     * Appends one row to the shared list, loading its product when isProductGet is true and
     * re-sorting newest first when isSortNeeded is true.
     */
    private void checkAndAddHeader(TransactionRowModel rowModel, boolean isSortNeeded, boolean isFilterNeeded, boolean isProductGet) {


        if (isProductGet) {
            // Sets an empty product first so the row has a product before the lookup.
            rowModel.setProductRowModel(new ProductRowModel());
            try {
                rowModelProduct = db.productDao().getDetail(rowModel.getProductId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fills the looked-up product's in and out quantities and then attaches it to the row.
            setQuantity(rowModelProduct);
            rowModel.setProductRowModel(rowModelProduct);
        }


        try {
            model.getArrayList().add(rowModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isSortNeeded) {
            sortByDateAndTime();
        }

    }

    private void sortByDateAndTime() {
        try {
            Collections.sort(model.getArrayList(), new Comparator<TransactionRowModel>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public int compare(TransactionRowModel o1, TransactionRowModel o2) {
                    // Arguments are reversed for a newest-first order: with o1 at 1000 and o2 at
                    // 2000 the result is positive, so o1 sorts after o2.
                    return Long.compare(o2.getDateInMillis(), o1.getDateInMillis());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setQuantity(ProductRowModel productRowModel) {
        // Two DAO queries per product, one for the in type and one for the out type, both keyed by
        // the product id.
        productRowModel.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, productRowModel.getId()));
        productRowModel.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, productRowModel.getId()));
    }

    @Override
    protected void setRecycler() {

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the model's list itself, so later clear and add calls show up once
        // notifyDataSetChanged is called.
        TransactionsAdapter adapter = new TransactionsAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int value) {
                // The position is stored before the dialog opens because showDetailDialog and the
                // dialog's edit and delete buttons all read detailPos.
                detailPos = position;
                showDetailDialog();
            }
        });

        binding.recycler.setAdapter(adapter);

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down (dy > 0) hides a visible menu and scrolling up (dy < 0) shows a
                // hidden one; dy of 0 changes nothing.
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);

                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }
        });

    }

    private void addItem(boolean isOut) {
        TransactionRowModel transactionRowModel = new TransactionRowModel();
        // The id is the current time in milliseconds when the add button is tapped.
        transactionRowModel.setId(String.valueOf(System.currentTimeMillis()));

        if (isOut) {
            transactionRowModel.setType(Constants.TRANSACTION_TYPE_OUT);
        }

        transactionRowModel.setProductRowModel(new ProductRowModel());
        // Position -1 and isEdit false mark a new row for the editor screen.
        openItemDetail(-1, transactionRowModel, false);

    }

    private void updateItem(int position, TransactionRowModel model, boolean isEdit) {
        // Refreshes the product's in and out quantities from the database before the editor opens.
        setQuantity(model.getProductRowModel());
        openItemDetail(position, model, isEdit);
    }

    private void openItemDetail(int pos, TransactionRowModel transactionRowModel, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, pos);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, transactionRowModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1002 is matched in onActivityResult, which reloads everything on success.
        startActivityForResult(intent, 1002);
    }

    private void notifyAdapter() {

        // Visibility is switched first, so an empty list shows the no-data view even if no adapter
        // is attached yet.
        setViewVisibility();

        if (binding.recycler.getAdapter() != null) {
            binding.recycler.getAdapter().notifyDataSetChanged();

        }

    }

    private void setViewVisibility() {
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initMethods() {
        // The detail dialog has to exist before any row tap, and the chart is configured before
        // its data is set.
        createCustomAnimation(binding.fam);
        setDetailDialog();
        initChart();
        setChartData();
    }

    private void createCustomAnimation(final FloatingActionMenu fab) {
        AnimatorSet set = new AnimatorSet();

        // Shrinks the menu icon to 20% over 50 ms, and then the scale-in animators grow it back
        // over 150 ms.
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
                // The icon is swapped while the icon is small, choosing the menu icon when
                // isOpened is true and the close icon otherwise.
                fab.getMenuIconView().setImageResource(fab.isOpened()
                        ? R.drawable.fab_menu : R.drawable.fab_close);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // The scale-in pair starts after scale-out ends, so each toggle takes about 200 ms, with
        // an overshoot of tension 2 over the whole set.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fab.setIconToggleAnimatorSet(set);
    }


    public void closeFam() {
        try {
            // Closes without animation, and catches any exception raised while closing.
            if (binding.fam != null && binding.fam.isOpened()) {
                binding.fam.close(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initChart() {
        // Slices show percentages of the sum of all three entries: with in 500, out 200 and
        // in-hand 300 the total is 1000, which gives 50%, 20% and 30%.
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
        // Turns off touch rotation, so the chart stays at the fixed rotation angle of 0.
        binding.chart.setRotationEnabled(false);
        binding.chart.setHighlightPerTapEnabled(true);
        binding.chart.setDrawEntryLabels(false);
        binding.chart.setDrawSlicesUnderHole(false);

        // Starts a 1.2 s ease-in-out animation when the chart is configured in initMethods.
        binding.chart.animateY(1200, Easing.EaseInOutQuad);

        // entry label styling
        binding.chart.setEntryLabelColor(Color.WHITE);
        binding.chart.setEntryLabelTextSize(10f);


        binding.chart.getLegend().setWordWrapEnabled(true);
        binding.chart.getLegend().setEnabled(false);

        // Selections are only logged; tapping a slice changes no other state.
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

    private void setChartData() {

        // This is the list handed to the data set below; fillChartData later clears and refills
        // the same list in place.
        chartList = new ArrayList<PieEntry>();

        // Reads the totals from the database and fills chartList with three entries.
        fillChartData();

        PieDataSet dataSet = new PieDataSet(chartList, "");

        dataSet.setDrawIcons(false);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // slice colors
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Copies the AppConstants color ints into a list, as setColors on the data set expects.
        for (int c : AppConstants.CUSTOM_COLORS) {
            colors.add(c);
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Formats slice values as percentages of the chart's total.
        data.setValueFormatter(new PercentFormatter(binding.chart));
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);
        binding.chart.setData(data);

        // undo all highlights
        binding.chart.highlightValues(null);

        // Redraws the chart with the new data.
        binding.chart.invalidate();
    }

    private void fillChartData() {
        chartList.clear();
        // Totals come from the database for all transactions of each type, not just the rows shown
        // in the list.
        totalIn = db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN);
        totalOut = db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_OUT);

        // When out exceeds in, in-hand is negative: with in 100 and out 150 it is -50.
        totalInHand = totalIn - totalOut;

        // Each total is cast to float for the chart entries, while the text fields use the double
        // values.
        chartList.add(new PieEntry((float) totalIn, getString(R.string.in)));
        chartList.add(new PieEntry((float) totalOut, getString(R.string.out)));
        chartList.add(new PieEntry((float) totalInHand, getString(R.string.in_hand)));

        // Updates the three text totals right after the entries are rebuilt.
        setChartDetails();

    }

    private void setChartDetails() {
        // Each label is the formatted amount followed by a fixed English suffix.
        binding.txtIn.setText(AppConstants.getFormattedPrice(totalIn) + " In");
        binding.txtOut.setText(AppConstants.getFormattedPrice(totalOut) + " Out");
        binding.txtInHand.setText(AppConstants.getFormattedPrice(totalInHand) + " In Hand");
    }

    /**
     * The dialog and its binding are built once in setDetailDialog and reused for every tapped
     * row.
     */
    private AlertDialogTransationDetailBinding bindingTransactionDetailDialog;
    private Dialog dialogTransactionDetail;

    private void setDetailDialog() {

        // Inflated with no parent because the dialog sets the root view as its content.
        bindingTransactionDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_transation_detail, null, false);
        dialogTransactionDetail = new Dialog(context);

        dialogTransactionDetail.setContentView(bindingTransactionDetailDialog.getRoot());
        dialogTransactionDetail.setCancelable(true);

        // The window background is transparent so that only the inflated layout is drawn.
        dialogTransactionDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // imgClose click
        bindingTransactionDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
            }
        });

        // btnDelete click
        bindingTransactionDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before asking for delete confirmation with the row at
                // detailPos.
                dismissDetailDialog();
                deleteItem(detailPos);
            }
        });

        // btnEdit click
        bindingTransactionDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // Opens the editor for the row at detailPos, with its product quantities refreshed
                // first.
                updateItem(detailPos, model.getArrayList().get(detailPos), true);
            }
        });

    }

    /**
     * Index into the shared list of the row shown in the dialog, set by each row tap.
     */
    int detailPos = 1;

    private void showDetailDialog() {

        // A position of -1 skips the dialog completely.
        if (detailPos != -1) {
            // Binds the tapped row so the dialog shows its details.
            bindingTransactionDetailDialog.setRowModel(model.getArrayList().get(detailPos));

            try {
                // Calling show while the dialog is already showing is skipped.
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

    public void deleteItem(final int pos) {

        // Appends markup to the delete message that is passed to the two-button dialog.
        String detailMessage = getString(R.string.delete_msg) + "<br /> <b>Entry?</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), detailMessage, true, true,
                getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {

                        try {
                            // Deletes the row at pos from the database and then reloads the list
                            // and chart from the database, rather than removing the row locally.
                            db.transactionDao().delete(model.getArrayList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        resetData();


                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void removeFromList(int position, TransactionRowModel rowModel) {
        // Removes by index only; the row model argument is not read.
        model.getArrayList().remove(position);
    }

    private int getMainListPos(TransactionRowModel rowModel) {


        return -1;

    }

    private void updateToList(int pos, TransactionRowModel rowModel) {

        // An edited row that still passes the filter replaces the entry at pos, and one that no
        // longer passes is dropped from the list.
        if (isContains(rowModel, false)) {
            model.getArrayList().set(pos, rowModel);
        } else {
            model.getArrayList().remove(pos);
        }

        // Re-sorts because an edit can change a row's date.
        sortByDateAndTime();
    }

    private void addToList(TransactionRowModel rowModel) {

        // A new row is added only when the current filter accepts it, and the sort then moves it
        // into date order.
        if (isContains(rowModel, true)) {
            model.getArrayList().add(rowModel);
        }

        sortByDateAndTime();

    }

    private boolean isContains(TransactionRowModel rowModel, boolean isAdd) {
        // Delegates to the filter model, so both add and update use the same test.
        return model.getFilterModel().isContains(rowModel);
    }

    private void openFilter() {
        Intent intent = new Intent(context, AddEditTransactionFilterActivity.class);
        // Passes the current filter so the filter screen opens with it.
        intent.putExtra(AddEditTransactionFilterActivity.EXTRA_MODEL, model.getFilterModel());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1004 routes the result to updateListFilter.
        startActivityForResult(intent, 1004);
    }

    private void updateListFilter(Intent data) {
        try {
            // The returned filter is read under the editor activity's EXTRA_MODEL key, and a
            // missing extra leaves the list as it is.
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransFilterModel newFilterModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);
                model.setFilterModel(newFilterModel);

                // Rebuilds the list from the database using the new filter.
                applyFilter();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                // The list is cleared and refilled here, on the UI thread, right before the
                // adapter is notified.
                model.getArrayList().clear();
                // Only rows accepted by the new filter are added back.
                filterList();
                notifyAdapter();
                // Refreshes the toolbar icon so it shows whether a filter is now active.
                setupFilterIcon();
            }
        }).execute();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled screens return no result, so the list and filter stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    // After the editor saves, everything is reloaded from the database instead of
                    // patching the list.
                    resetData();
                    break;
                case 1004:
                    // The filter screen's result replaces the filter and rebuilds the list.
                    updateListFilter(data);
                    break;
            }
        }
    }

    public void resetData() {
        // fillData clears and refills the list when its task finishes, while the chart totals are
        // recomputed right away on this thread.
        // A restore reopens the database as a new instance, so it is fetched again.
        db = AppDataBase.getAppDatabase(context);
        fillData();
        fillChartData();
        // The chart reads the refilled chartList, so it must be notified and redrawn.
        binding.chart.notifyDataSetChanged();
        binding.chart.invalidate();
    }

    /**
     * Reads the row, position and flags from an editor result and then removes, replaces or adds
     * the row in the shared list.
     */
    private void updateList(Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditTransactionActivity.EXTRA_MODEL)) {
                TransactionRowModel rowModel = data.getParcelableExtra(AddEditTransactionActivity.EXTRA_MODEL);

                // Position defaults to 0 when the extra is missing.
                int pos = data.getIntExtra(AddEditTransactionActivity.EXTRA_POSITION, 0);
                boolean isDeleted = data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_DELETED, false);
                boolean isEdit = data.getBooleanExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, false);

                // A delete flag takes precedence; otherwise isEdit chooses between replacing and
                // adding.
                if (isDeleted) {
                    removeFromList(pos, rowModel);
                } else {
                    if (isEdit) {
                        updateToList(pos, rowModel);
                    } else {
                        addToList(rowModel);
                    }

                }

                // Refreshes the visibility and the adapter after any of the three changes.
                notifyAdapter();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Collapses the floating menu when the fragment stops being visible to the user, so it
        // does not reappear open.
        if (!isVisibleToUser) {

            closeFam();
        }
    }


}
