/*
 * Adds or edits one product row through a bound form, using the model and edit flag from the
 * launching intent. Typed buy-rate text is parsed into the model on each change. Save trims the
 * fields, validates them in order, and then inserts or updates through the product DAO. Delete
 * confirms in a dialog, removes the product's transactions, then removes the product. Both paths
 * finish with RESULT_OK and a result intent that echoes the edit flag and list position. A QR scan
 * launched with request code 1007 writes the scanned id into the model.
 */
package com.ralvilia.stock.management.allfiles.view.product;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.databinding.ActivityProductAddEditBinding;

public class AddEditProductActivity extends BaseActivityBinding {
    /**
     * Keys shared between the launching intent and the result intent that openItemList returns.
     */
    public static String EXTRA_IS_EDIT = "isEdit";
    public static String EXTRA_POSITION = "position";
    public static String EXTRA_ID = "id";
    public static String EXTRA_MODEL = "model";
    public static String EXTRA_IS_DELETED = "isDeleted";

    public ToolbarModel toolbarModel;
    private boolean isEdit = false;
    private ActivityProductAddEditBinding binding;
    private ProductRowModel model;
    /**
     * Product id as loaded. It lets an edit keep its own id without failing the duplicate-id
     * check.
     */
    private String oldProductId = "";
    private AppDataBase db;

    @Override
    protected void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_add_edit);
        db = AppDataBase.getAppDatabase(this);
        setModelDetail();
        binding.setRowModel(model);
    }


    private void setModelDetail() {
        // Edit mode is false when there is no intent or the flag extra is absent; the model is
        // read from the intent in both modes.
        isEdit = getIntent() != null && getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        try {
            model = getIntent().getParcelableExtra(EXTRA_MODEL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Requires the model extra to be present, because its product id is read right away.
        oldProductId = model.getProductId();
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle(isEdit ? "Edit Product" : "Add Product");
        toolbarModel.setDelete(isEdit);
        toolbarModel.setOtherMenu(true);
        binding.includedToolbar.imgOther.setImageResource(R.drawable.save);
        binding.includedToolbar.setModel(toolbarModel);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_edit, menu);
        // The delete action appears only when editing an existing product.
        menu.findItem(R.id.delete).setVisible(isEdit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete:
                deleteItem();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgDelete.setOnClickListener(this);
        binding.includedToolbar.imgOther.setOnClickListener(this);
        binding.includedToolbar.imgAdd.setOnClickListener(this);

        binding.imgScan.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The toolbar delete icon and the delete menu item both go through deleteItem and its
        // confirmation dialog.
        switch (view.getId()) {
            case R.id.imgDelete:
                deleteItem();
                break;
            case R.id.imgAdd:
                openTransactions();
                break;
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgOther:
                addUpdate();
                break;
            case R.id.imgScan:
                startActivityForResult(new Intent(context, QRScannerActivity.class), 1007);
        }
    }

    private void openTransactions() {
        Intent intent = new Intent(context, ProductTransactionListActivity.class);
        intent.putExtra(ProductTransactionListActivity.EXTRA_MODEL, model);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1006 is not handled in onActivityResult, so returning from the transaction
        // list changes nothing here.
        startActivityForResult(intent, 1006);
    }

    @Override
    protected void initMethods() {
        setEditTextValue();
        setEditTextChange();
    }

    /**
     * Only edit mode pre-fills the buy rate, in the edit format from AppConstants. If formatting
     * throws NumberFormatException, the field shows "0" instead.
     */
    private void setEditTextValue() {
        if (isEdit) {
            try {
                binding.etBuyRate.setText(AppConstants.getFormattedPriceEdit(model.getBuyRate()));
            } catch (NumberFormatException numberFormatException) {
                binding.etBuyRate.setText("0");
                numberFormatException.printStackTrace();
            }
        }
    }


    private void setEditTextChange() {
        binding.etBuyRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Parses on every keystroke. For example, "12." becomes 12.0, while empty
                    // text, "." or "abc" throw and store 0.0, which later fails the buy-rate
                    // check.
                    model.setBuyRate(Double.valueOf(charSequence.toString().trim()));
                } catch (NumberFormatException numberFormatException) {
                    model.setBuyRate(0.0);
                    numberFormatException.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * When the checks pass, a DAO exception is only printed. The screen still finishes with
     * RESULT_OK, and the deleted flag is false.
     */
    private void addUpdate() {
        if (isValid()) {
            try {
                if (isEdit) {
                    db.productDao().update(model);
                } else {
                    db.productDao().insert(model);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            openItemList(false);
        }
    }

    private boolean isValid() {
        // Trims the model's name, product id and description before the checks, so saved and
        // compared values have no edge spaces. All three getters must return non-null.
        trimAllValue();

        // The checks run in order and stop at the first failure: name, product id, a buy rate
        // above 0, then the duplicate id. The database count query runs only when the first three
        // pass.
        return AppConstants.isNotEmpty(context, binding.etName, getString(R.string.please_enter) + " " + getString(R.string.product_name)) &&
                AppConstants.isNotEmpty(context, binding.etProductId, getString(R.string.please_enter) + " " + getString(R.string.product_id)) &&
                AppConstants.isNotValid(context, !(model.getBuyRate() > 0), binding.etBuyRate, getString(R.string.please_enter) + " " + getString(R.string.buy_rate)) &&
                AppConstants.isNotValid(context, isProductIdExist(), binding.etProductId,
                        getString(R.string.product) + " " + getString(R.string.already_exist));
    }

    private void trimAllValue() {
        model.setName(model.getName().trim());
        model.setProductId(model.getProductId().trim());
        model.setDesc(model.getDesc().trim());
    }

    private boolean isProductIdExist() {
        if (isEdit) {
            // In edit mode an id counts as a duplicate only if it differs from the loaded id,
            // ignoring case, and some row already uses it. For example, changing "A1" to "a1"
            // skips the count query entirely.
            return !oldProductId.equalsIgnoreCase(model.getProductId()) && db.productDao().getCount(model.getProductId()) != 0;
        } else {
            return db.productDao().getCount(model.getProductId()) != 0;
        }
    }

    public void deleteItem() {
        // The dialog message uses HTML: a line break, then the product name in bold.
        String string = getString(R.string.delete_msg) + "<br /> <b>" + model.getName() + "</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), string, true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                try {
                    // Transactions are removed by the product's row id before the product itself.
                    // An exception is printed, and the list is still told the item was deleted.
                    db.transactionDao().deleteAll(model.getId());
                    db.productDao().delete(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                openItemList(true);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Echoes the launching intent's edit flag and position (default 0), with the current model, so
     * the caller can update that list row.
     */
    private void openItemList(boolean isItemDeleted) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_IS_DELETED, isItemDeleted);
        returnIntent.putExtra(EXTRA_IS_EDIT, getIntent().getBooleanExtra(EXTRA_IS_EDIT, false));
        returnIntent.putExtra(EXTRA_POSITION, getIntent().getIntExtra(EXTRA_POSITION, 0));
        returnIntent.putExtra(EXTRA_MODEL, model);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scan result (1007) is handled. A cancelled scan or any other request
        // code is ignored.
        if (resultCode == RESULT_OK && requestCode == 1007) {
            openScanResult(data);
        }
    }

    private void openScanResult(Intent data) {
        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {
            // Overwrites the model's product id with the scanned value; the duplicate check on
            // save still applies to it.
            model.setProductId(data.getStringExtra(QRScannerActivity.EXTRA_ID));
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }
}
