/*
 * Lets the user edit a transaction filter and hands the edited filter back to the screen that
 * opened it. The filter model arrives as an intent extra in setBinding and is bound to the layout.
 * Each click handler changes that one model in place, and the date presets recompute its from and
 * to millis. A product can be picked from a selection screen or by QR scan, and both paths return
 * through onActivityResult. Saving or resetting puts the model in the result intent, sets
 * RESULT_OK and finishes.
 */
package com.ralvilia.stock.management.allfiles.view.transaction;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.MyApp;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.models.TransFilterModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.product.AddEditProductActivity;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.databinding.ActivityTransactionFilterAddEditBinding;

import java.util.Calendar;

import static com.ralvilia.stock.management.allfiles.utils.Constants.*;

public class AddEditTransactionFilterActivity extends BaseActivityBinding {

    /**
     * Created in setBinding; setToolbar and setOnClicks dereference it, so they rely on setBinding
     * having run first.
     */
    private ActivityTransactionFilterAddEditBinding binding;
    /**
     * Key for reading the incoming filter; the result is written under
     * AddEditTransactionActivity.EXTRA_MODEL instead.
     */
    public static String EXTRA_MODEL = "model";
    /**
     * The single filter being edited; every click handler mutates it directly rather than a copy.
     */
    private TransFilterModel model;
    public ToolbarModel toolbarModel;
    /**
     * Scratch calendar shared with the date picker; showDatePickerDialog reseeds it from the model
     * before each use, so it holds no state between dialogs.
     */
    private Calendar calendar;
    private AppDataBase db;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_filter_add_edit);

        db = AppDataBase.getAppDatabase(this);
        calendar = Calendar.getInstance();
        // Clearing the time fields puts the calendar at midnight today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        setModelDetail();
        binding.setRowModel(model);
    }

    /**
     * If reading the extra throws, the stack trace is printed and model keeps its previous value.
     */
    private void setModelDetail() {
        try {
            model = getIntent().getParcelableExtra(EXTRA_MODEL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The delete and add slots are reused as reset and save icons; onClick routes them to
     * resetFilter and applyFilter.
     */
    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(getString(R.string.filterTransactions));
        toolbarModel.setDelete(true);
        binding.includedToolbar.imgDelete.setImageResource(R.drawable.reset);
        toolbarModel.setAdd(true);
        binding.includedToolbar.imgAdd.setImageResource(R.drawable.save);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgDelete.setOnClickListener(this);
        binding.includedToolbar.imgAdd.setOnClickListener(this);
        binding.radioSortAll.setOnClickListener(this);
        binding.radioSortToday.setOnClickListener(this);
        binding.radioSortYesterday.setOnClickListener(this);
        binding.radioSortLastWeek.setOnClickListener(this);
        binding.radioSortThisMonth.setOnClickListener(this);
        binding.radioSortLastMonth.setOnClickListener(this);
        binding.radioDateFilter.setOnClickListener(this);
        binding.radioTypeAll.setOnClickListener(this);
        binding.radioTypeIncome.setOnClickListener(this);
        binding.radioTypeExpense.setOnClickListener(this);
        binding.linFromDate.setOnClickListener(this);
        binding.linToDate.setOnClickListener(this);
        binding.cardProduct.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);
    }

    @Override
    protected void initMethods() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAdd:
                applyFilter();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgDelete:
                resetFilter();
                break;
            case R.id.radioTypeAll:
                model.setFilterType(TRANSACTION_TYPE_All);
                break;
            case R.id.radioTypeIncome:
                model.setFilterType(TRANSACTION_TYPE_IN);
                break;
            case R.id.radioTypeExpense:
                model.setFilterType(TRANSACTION_TYPE_OUT);
                break;
            // Toggles custom-range mode: turning it on seeds a two-day window ending today via
            // SORT_TYPE_BETWEEN_DATES, and turning it off falls back to SORT_TYPE_ALL with the
            // flag cleared.
            case R.id.radioDateFilter:
                model.setDateFilter(!model.isDateFilter());
                if (model.isDateFilter()) {
                    setFilterDates(SORT_TYPE_BETWEEN_DATES, true);
                } else {
                    setFilterDates(SORT_TYPE_ALL, false);
                }
                break;
            // The from and to rows open the same picker; the boolean chooses which model date is
            // read and written.
            case R.id.linFromDate:
                showDatePickerDialog(true);
                break;
            case R.id.linToDate:
                showDatePickerDialog(false);
                break;
            case R.id.radioSortAll:
                setFilterDates(SORT_TYPE_ALL, false);
                break;
            case R.id.radioSortToday:
                setFilterDates(SORT_TYPE_TODAY, false);
                break;
            case R.id.radioSortYesterday:
                setFilterDates(SORT_TYPE_YESTERDAY, false);
                break;
            case R.id.radioSortLastWeek:
                setFilterDates(SORT_TYPE_LAST_WEEK, false);
                break;
            case R.id.radioSortThisMonth:
                setFilterDates(SORT_TYPE_THIS_MONTH, false);
                break;
            case R.id.radioSortLastMonth:
                setFilterDates(SORT_TYPE_LAST_MONTH, false);
                break;
            case R.id.cardProduct:
                openProductSelection();
                break;
            // The scanner's result arrives in onActivityResult under request code 1007.
            case R.id.imgScan:
                startActivityForResult(new Intent(context, QRScannerActivity.class), 1007);
                break;
        }
    }

    private void openProductSelection() {
        openItemDetail(-1, model.getProductRowModel(), true);
    }

    //======================================================================//
    //============= Product Selection
    //======================================================================//

    private void openItemDetail(int pos, ProductRowModel model, boolean isEdit) {
        // Passes the currently selected product's id so the selection screen can show it; the
        // choice returns under request code 1002.
        Intent intent = new Intent(context, ProductSelectionActivity.class);
        intent.putExtra(ProductSelectionActivity.EXTRA_ID, model.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1002);
    }
    //======================================================================//
    //============= Reset Filters
    //======================================================================//

    public void resetFilter() {
        String message = getString(R.string.reset_msg) + "<br /> <b>Your filter?</b>";
        // Confirms before resetting; on OK, resetFilterDetails also applies and closes the screen,
        // while cancel leaves everything unchanged.
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), message, true, true, getString(R.string.reset), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                resetFilterDetails();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Restores all dates, type All and an empty product, then returns at once, so a reset both
     * clears and saves.
     */
    private void resetFilterDetails() {
        setFilterDates(SORT_TYPE_ALL, false);
        model.setFilterType(TRANSACTION_TYPE_All);
        // When isNoProductFilter is true the product is left as it is.
        if (!model.isNoProductFilter()) {
            model.setProductRowModel(new ProductRowModel());
        }
        applyFilter();
    }

    //======================================================================//
    //============= Set Filter Dates
    //======================================================================//

    private void setFilterDates(int sortType, boolean wasDateFilter) {
        model.setSortType(sortType);
        // Only the custom-range toggle passes true; every preset passes false, which switches
        // custom-range mode off.
        if (!wasDateFilter)
            model.setDateFilter(false);
        Calendar eCalendar = Calendar.getInstance();
        eCalendar.set(Calendar.HOUR_OF_DAY, 0);
        eCalendar.set(Calendar.MINUTE, 0);
        eCalendar.set(Calendar.SECOND, 0);
        eCalendar.set(Calendar.MILLISECOND, 0);
        Calendar sCalendar = Calendar.getInstance();
        // Start begins as a copy of the midnight end, and each branch moves one or both.
        sCalendar.setTimeInMillis(eCalendar.getTimeInMillis());
        // Example: today is the 14th, so yesterday gives the 13th for both from and to.
        if (sortType == SORT_TYPE_YESTERDAY) {
            sCalendar.add(Calendar.DATE, -1);
            eCalendar.add(Calendar.DATE, -1);
        } else if (sortType == SORT_TYPE_LAST_WEEK) {
            // Takes the Sunday-based week start from getWeekFirstDate, steps back seven days to
            // the previous week, and ends at getWeekLastDate of that earlier start.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(AppConstants.getWeekFirstDate(sCalendar.getTimeInMillis(), Calendar.SUNDAY).getTimeInMillis());
            calendar.add(Calendar.DATE, -7);
            sCalendar.setTimeInMillis(calendar.getTimeInMillis());
            eCalendar.setTimeInMillis(AppConstants.getWeekLastDate(calendar.getTimeInMillis()).getTimeInMillis());
        } else if (sortType == SORT_TYPE_THIS_MONTH) {
            // Example: on March 14 start becomes March 1, and the end is March 1 plus one month
            // minus one day, which is March 31.
            sCalendar.set(Calendar.DAY_OF_MONTH, 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(sCalendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            eCalendar.setTimeInMillis(calendar.getTimeInMillis());
        } else if (sortType == SORT_TYPE_LAST_MONTH) {
            // Example: on March 14 start moves to February 14, then to February 1; the end is
            // March 1 minus one day, which is February 28, or 29 in a leap year.
            sCalendar.add(Calendar.MONTH, -1);
            sCalendar.set(Calendar.DAY_OF_MONTH, 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(sCalendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            eCalendar.setTimeInMillis(calendar.getTimeInMillis());
        } else if (sortType == SORT_TYPE_BETWEEN_DATES || sortType == SORT_TYPE_ALL) {
            // Both ALL and custom range get a default window from two days ago to today, which the
            // date pickers then start from.
            sCalendar.add(Calendar.DATE, -2);
        }
        model.setFromDateInMillis(sCalendar.getTimeInMillis());
        model.setToDateInMillis(eCalendar.getTimeInMillis());
        // Logs the computed range in the user's saved date format.
        Log.i("setFilterDates", "model.getFromDateInMillis() : " + AppConstants.getFormattedDate(model.getFromDateInMillis(), AppPref.getDateFormat(MyApp.getInstance())));
        Log.i("setFilterDates", "model.getToDateInMillis() : " + AppConstants.getFormattedDate(model.getToDateInMillis(), AppPref.getDateFormat(MyApp.getInstance())));
    }

    //======================================================================//
    //============= Apply Filter
    //======================================================================//

    private void applyFilter() {
        openItemList();
    }

    /**
     * The whole model, including sort type, dates, type and product, goes back as the result.
     */
    private void openItemList() {
        Intent intent = new Intent();
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, model);
        setResult(RESULT_OK, intent);
        finish();
    }

    //======================================================================//
    //============= Method to get the date from user
    //======================================================================//

    private void showDatePickerDialog(final boolean isFrom) {
        // Opens the dialog on the date being edited; only the year, month and day are replaced
        // later, so the time of day already in that model value is kept.
        if (isFrom)
            calendar.setTimeInMillis(model.getFromDateInMillis());
        else
            calendar.setTimeInMillis(model.getToDateInMillis());
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.AppThemeDialogActionBar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isFrom) {
                    model.setFromDateInMillis(calendar.getTimeInMillis());
                    // A from date later than to pushes to two days past from. Example: from the
                    // 10th and to the 8th gives a to of the 12th.
                    if (model.getFromDateInMillis() > model.getToDateInMillis()) {
                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.setTimeInMillis(calendar.getTimeInMillis());
                        calendar1.add(Calendar.DATE, 2);
                        model.setToDateInMillis(calendar1.getTimeInMillis());
                    }
                } else {
                    model.setToDateInMillis(calendar.getTimeInMillis());
                }
            }
        },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The to picker cannot go earlier than from, so only the from side needs the correction
        // above.
        if (!isFrom) {
            dialog.getDatePicker().setMinDate(model.getFromDateInMillis());
        }
        try {
            // A failure to show the dialog is printed, and the model stays unchanged.
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the current product stays selected.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;
                case 1007:
                    setScannedProduct(data);
                    break;
            }
        }
    }

    /**
     * Reads the chosen product under AddEditProductActivity's key; a missing extra or a null
     * intent leaves the product unchanged.
     */
    private void updateList(Intent data) {
        try {
            if (data != null) {
                if (data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                    ProductRowModel rowModel = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                    model.setProductRowModel(rowModel);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Treats the scanned text as a product code and loads the product only when getCount reports
     * at least one match; otherwise a toast is shown and the selection is kept.
     */
    private void setScannedProduct(Intent data) {
        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {
            String pcode = data.getStringExtra(QRScannerActivity.EXTRA_ID);
            int count = db.productDao().getCount(pcode);
            if (count >= 1) {
                model.setProductRowModel(db.productDao().getDetailByPId(pcode));
                // Fills the loaded product's in and out quantities from getProductInOut with the
                // IN and OUT types for its id.
                model.getProductRowModel().setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, model.getProductRowModel().getId()));
                model.getProductRowModel().setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, model.getProductRowModel().getId()));
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }

}
