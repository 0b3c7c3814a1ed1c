/*
 * Screen for creating or editing one stock transaction. The row model arrives as a parcelable
 * intent extra and is bound to the layout. It is then changed through the In/Out buttons, a date
 * picker, a product picker or a scanned code. On save it is inserted or updated in the app
 * database, and on delete it is removed. setModelDetail, called from setBinding, fills isEdit, cal
 * and rowModel, which setToolbar, the click handler and setEditTextValue then read. Saving passes
 * isValid and then waits for MainActivity's back-pressed ad callback before writing. Save and
 * delete both end in openItemList, which returns RESULT_OK with the model to the caller.
 */
package com.ralvilia.stock.management.allfiles.view.transaction;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.utils.adBackScreenListener;
import com.ralvilia.stock.management.allfiles.view.main.MainActivity;
import com.ralvilia.stock.management.allfiles.view.product.AddEditProductActivity;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.databinding.ActivityTransactionAddEditBinding;

import java.util.Calendar;

public class AddEditTransactionActivity extends BaseActivityBinding {
    /**
     * Intent extra keys shared with the launching screen, for both the incoming request and the
     * returned result.
     */
    public static String EXTRA_ID = "id";
    public static String EXTRA_POSITION = "position";
    public static String EXTRA_IS_EDIT = "isEdit";
    public static String EXTRA_IS_DELETED = "isDeleted";
    public static String EXTRA_MODEL = "model";
    private ActivityTransactionAddEditBinding binding;
    private AppDataBase db;
    private TransactionRowModel rowModel;
    /**
     * Chooses update over insert on save, the toolbar title, and whether delete is offered.
     */
    private boolean isEdit = false;
    /**
     * Holds the chosen date. Its time fields are zeroed for new records, and the date picker
     * changes only year, month and day.
     */
    private Calendar cal;
    private int transactionType;
    private String transactionProductId;
    public ToolbarModel toolbarModel;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_add_edit);
        db = AppDataBase.getAppDatabase(this);
        setModelDetail();
        binding.setRowModel(rowModel);
    }

    private void setModelDetail() {
        // With no intent or no flag this defaults to add mode.
        isEdit = getIntent() != null && getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        try {
            rowModel = getIntent().getParcelableExtra(EXTRA_MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cal = Calendar.getInstance();
        //Don't save time portion so set everything to zero
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // A stored date of zero or less marks a new record, which gets today at midnight.
        // Otherwise the stored timestamp replaces the whole calendar, time included.
        if (rowModel.getDateInMillis() > 0) {
            cal.setTimeInMillis(rowModel.getDateInMillis());
        } else {
            rowModel.setDateInMillis(cal.getTimeInMillis());
        }
        // Keeps the type and product the transaction was opened with, because the In/Out buttons
        // and the product choice can change rowModel before saving and isLowStock needs the
        // originals.
        transactionType=rowModel.getType();
        transactionProductId = rowModel.getProductId();
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        // The same screen serves both modes; only the title and the delete icon differ.
        toolbarModel.setTitle(isEdit ? "Edit Transaction" : "Add Transaction");
        toolbarModel.setDelete(isEdit);
        toolbarModel.setOtherMenu(true);
        // The toolbar's spare icon becomes the save button, which onClick routes to addUpdate.
        binding.includedToolbar.imgOther.setImageResource(R.drawable.save);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_edit, menu);

        // Delete appears in the menu only when an existing transaction is being edited.
        menu.findItem(R.id.delete).setVisible(isEdit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.delete) {
            deleteItem();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void deleteItem() {
        String message = getString(R.string.delete_msg) + "<br /> <b>This</b>";
        // The record is removed only after the user confirms; cancelling does nothing.
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), message, true, true,
                getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        try {
                            db.transactionDao().delete(rowModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the delete threw, so the caller is always told the
                        // row was deleted.
                        openItemList(true);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void setOnClicks() {
        // Every listener is this activity, and onClick dispatches on the view id.
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgDelete.setOnClickListener(this);
        binding.includedToolbar.imgOther.setOnClickListener(this);
        binding.cardDate.setOnClickListener(this);
        binding.cardProduct.setOnClickListener(this);
        binding.txtIn.setOnClickListener(this);
        binding.txtOut.setOnClickListener(this);
        binding.imgScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgDelete:
                deleteItem();
                break;
            case R.id.imgOther:
                addUpdate();
                break;
            case R.id.txtIn:
                // In and Out only retag rowModel. The opening type stays in transactionType for
                // the stock check.
                rowModel.setType(Constants.TRANSACTION_TYPE_IN);
                break;
            case R.id.txtOut:
                rowModel.setType(Constants.TRANSACTION_TYPE_OUT);
                break;
            case R.id.cardDate:
                showDatePickerDialog();
                break;
            case R.id.cardProduct:
                openProductSelection();
                break;
            case R.id.imgScan:
                Intent scannerIntent = new Intent(context, QRScannerActivity.class);
                // Request code 1007 is matched in onActivityResult, which passes the result to
                // setScannedProduct.
                startActivityForResult(scannerIntent, 1007);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initMethods() {
        setEditTextValue();
    }

    private void setEditTextValue() {
        // Only edit mode prefills the quantity; a new transaction starts with the field blank. If
        // formatting the stored quantity throws, the field shows "0".
        if (isEdit) {
            try {
                binding.etQuantity.setText(AppConstants.getFormattedPriceEdit(rowModel.getQuantity()));
            } catch (NumberFormatException e) {
                binding.etQuantity.setText("0");
                e.printStackTrace();
            }
        }
    }

    private void setEditTextChange() {
        // Would keep rowModel's quantity in step with each keystroke, turning text that does not
        // parse into 0.0.
        binding.etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    rowModel.setQuantity(Double.valueOf(s.toString().trim()));
                } catch (NumberFormatException e) {
                    rowModel.setQuantity(0.0);
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void addUpdate() {
        if (isValid()) {
            // The database write happens inside the ad callback, so nothing is saved until
            // BackScreen is invoked.
            MainActivity.BackPressedAd(new adBackScreenListener() {
                @Override
                public void BackScreen() {
                    // The typed quantity is copied into rowModel only here, just before writing.
                    // Until then getQuantity still gives the stored amount that isLowStock backs
                    // out.
                    rowModel.setQuantity(Double.valueOf(binding.etQuantity.getText().toString()));
                    try {
                        // Exceptions from insert or update are swallowed, and the screen still
                        // closes with RESULT_OK.
                        if (isEdit) {
                            db.transactionDao().update(rowModel);
                        } else {
                            db.transactionDao().insert(rowModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    openItemList(false);
                }
            });

        }
    }

    /**
     * The checks run left to right and stop at the first false result. A missing product therefore
     * shows only its dialog, and the stock check runs last.
     */
    private boolean isValid() {
        trimAllValue();
        //Check selected product, quantity and stock
        return isProductSelected() && AppConstants.isNotValid(context, isQuantityEmpty(), binding.etQuantity,
                getString(R.string.please_enter) + " " + getString(R.string.quantity)) && isLowStock();
    }

    private void trimAllValue() {
        rowModel.setDesc(rowModel.getDesc().trim());
    }

    private boolean isProductSelected() {
        // A product counts as chosen only when its model is present with a non-blank name; the id
        // alone is not checked.
        if (rowModel.getProductRowModel() == null || rowModel.getProductRowModel().getName() == null || rowModel.getProductRowModel().getName().trim().isEmpty()) {
            productNotSelectedDialog();
            return false;
        } else {
            return true;
        }
    }

    private boolean isQuantityEmpty() {
        // Blank text, text that is no number, such as ".", and any value equal to zero, such as
        // "0.0", all count as empty.
        try {
            if (binding.etQuantity.getText().toString().trim().isEmpty() || Double.parseDouble(binding.etQuantity.getText().toString()) == 0)
                return true;
            else {
                return false;
            }
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private boolean isLowStock() {
        // The stock check applies only when the stock-out restriction preference is on and the
        // transaction is currently Out. Every In transaction passes.
        if (!AppPref.IsStockOutRestriction(context) || rowModel.getType() != Constants.TRANSACTION_TYPE_OUT)
            return true;
        double availableQuantity = 0;
        Log.e("StockModel==>", rowModel.getProductRowModel().getInHandQuantity()+"===>"+rowModel.getQuantity());
        // Backs out this transaction's stored quantity from the product's in-hand figure: with 10
        // in hand, an Out of 4 gives 14 available and an In of 4 gives 6. A product chosen in place
        // of the stored one holds none of it, so its in-hand figure stays.
        if (!rowModel.getProductId().equals(transactionProductId))
            availableQuantity = rowModel.getProductRowModel().getInHandQuantity();
        else if (transactionType==Constants.TRANSACTION_TYPE_IN)
            availableQuantity = rowModel.getProductRowModel().getInHandQuantity()-rowModel.getQuantity();
        else
            availableQuantity = rowModel.getProductRowModel().getInHandQuantity()+rowModel.getQuantity();

        double qty = Double.parseDouble(binding.etQuantity.getText().toString());
        // With 14 available, typing 15 puts an error on the field and fails, while typing 14
        // passes, because only a strictly greater amount is refused.
        if (availableQuantity < qty) {
            AppConstants.requestFocusAndError(context, binding.etQuantity, getString(R.string.quantity) + " " + getString(R.string.is_greater_then_current_stock));
            return false;
        } else {
            return true;
        }
    }

    private void productNotSelectedDialog() {
        String message = getString(R.string.no_product_selected);

        // Choosing Select reopens the product picker straight away.
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), message, true, true,
                getString(R.string.select), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        openProductSelection();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void openProductSelection() {
        openItemDetail(-1, rowModel.getProductRowModel(), true);
    }

    private void openItemDetail(int pos, ProductRowModel rowModel, boolean isSelection) {
        Intent intent = new Intent(context, ProductSelectionActivity.class);
        // The picker receives the currently attached product's id.
        intent.putExtra(ProductSelectionActivity.EXTRA_ID, rowModel.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1002 is matched in onActivityResult, which passes the result to updateList.
        startActivityForResult(intent, 1002);
    }

    private void openItemList(boolean isDeleted) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_DELETED, isDeleted);
        // The edit flag and list position from the launching intent are echoed back, with position
        // 0 when absent, so the caller can locate the row. EXTRA_IS_DELETED tells save and delete
        // apart.
        intent.putExtra(EXTRA_IS_EDIT, getIntent().getBooleanExtra(EXTRA_IS_EDIT, false));
        intent.putExtra(EXTRA_POSITION, getIntent().getIntExtra(EXTRA_POSITION, 0));
        intent.putExtra(EXTRA_MODEL, rowModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showDatePickerDialog() {
        // The dialog opens on the calendar's current date, and choosing a day writes it straight
        // into rowModel.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.AppThemeDialogActionBar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, monthOfYear);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                rowModel.setDateInMillis(cal.getTimeInMillis());
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // Dates after the present moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        try {
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the transaction unchanged.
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

    private void updateList(Intent intent) {
        try {
            // The picker returns its product under AddEditProductActivity's model key. Both the
            // attached product model and the product id are replaced, which the stock check then
            // treats as a changed product.
            if (intent != null && intent.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                ProductRowModel rowModel = intent.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                this.rowModel.setProductRowModel(rowModel);
                this.rowModel.setProductId(rowModel.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScannedProduct(Intent intent) {
        if (intent != null && intent.hasExtra(QRScannerActivity.EXTRA_ID)) {
            String id = intent.getStringExtra(QRScannerActivity.EXTRA_ID);
            // The scanned text is used as a product id, and a count of at least one means the
            // product exists.
            int pCount=db.productDao().getCount(id);
            if (pCount >= 1) {

                rowModel.setProductRowModel(db.productDao().getDetailByPId(id));
                // The product is loaded fresh from the database, so its In and Out totals are
                // filled here from the transaction table.
                rowModel.getProductRowModel().setInQuantity(
                        db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN,rowModel.getProductRowModel().getId()));
                rowModel.getProductRowModel().setOutQuantity(
                        db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT,rowModel.getProductRowModel().getId()));

                rowModel.setProductId(rowModel.getProductRowModel().getId());
            } else {
                // The scanned id matched no product.
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            // The scanner returned no id at all.
            AppConstants.toastShort(context, "Product Not found");
        }
    }
}
