/*
 * Lists stored products with their IN and OUT totals and lets the user pick one, which goes back
 * to the caller as a RESULT_OK extra. The user can pick by tapping a row, by scanning a code that
 * matches a product id, or by creating a product in the editor screen. Two lists share the work.
 * mainList holds every loaded row, and the model's list is the search-filtered subset that the
 * adapter displays. fillData loads rows off the main thread, then fills both lists and marks any
 * preselected row. Results from the editor and from deletions update both lists in step.
 */
package com.ralvilia.stock.management.allfiles.view.transaction;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.adapters.ProductSelectionAdapter;
import com.ralvilia.stock.management.allfiles.baseClass.BaseActivityRecyclerBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnAsyncBackground;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.ProductListModel;
import com.ralvilia.stock.management.allfiles.models.ToolbarModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.BackgroundAsync;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.product.AddEditProductActivity;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.databinding.ActivityProductSelectionBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductSelectionActivity extends BaseActivityRecyclerBinding {

    /**
     * A caller passes a row id under this key to preselect it. It is compared case-insensitively
     * with each getId in the filtered list.
     */
    public static String EXTRA_ID = "id";

    /**
     * The chosen row is returned as a parcelable under this key in the result intent.
     */
    public static String EXTRA_MODEL = "model";
    private ActivityProductSelectionBinding binding;
    private ProductListModel model;
    private ToolbarModel toolbarModel;
    private AppDataBase db;
    /**
     * Holds the filtered-list position of the last tapped row.
     */
    int detailPos = 1;

    @Override
    protected void setBinding() {
        // Creates the model, its list and mainList. fillListData, the search listener and the
        // adapter all read these.
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_product_selection);
        model = new ProductListModel();
        // setRecycler hands this same list instance to the adapter, so later code clears and
        // refills it in place; notifyDataSetChanged then shows the new content.
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();
        model.setNoDataIcon(R.drawable.product);
        model.setNoDataText(getString(R.string.noDataTitleProduct));
        model.setNoDataDetail(getString(R.string.noDataDescProduct));
        binding.setModel(model);
        db = AppDataBase.getAppDatabase(context);
    }

    @Override
    protected void setToolbar() {
        toolbarModel = new ToolbarModel();
        toolbarModel.setTitle("Select Product");
        toolbarModel.setSearchMenu(true);
        toolbarModel.setOtherMenu(true);
        toolbarModel.setAdd(true);
        // The add button shows a scan icon and opens the scanner; creating a new product is wired
        // to imgOther instead.
        binding.includedToolbar.imgAdd.setImageResource(R.drawable.scan);
        binding.includedToolbar.setModel(toolbarModel);
    }

    @Override
    protected void setOnClicks() {
        binding.includedToolbar.imgBack.setOnClickListener(this);
        binding.includedToolbar.imgOther.setOnClickListener(this);
        binding.includedToolbar.imgAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.imgOther:
                addItem();
                break;
            case R.id.imgAdd:
                // Request code 1007 is routed to openScanResult by onActivityResult.
                startActivityForResult(new Intent(context, QRScannerActivity.class), 1007);
                break;
        }
    }

    @Override
    protected void callApi() {

    }

    @Override
    protected void fillData() {
        final List<ProductRowModel> loaded = new ArrayList<>();
        // Rows are gathered into a local list in the background so that mainList is only touched
        // in onPostExecute.
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void doInBackground() {
                try {
                    // An exception is printed and swallowed, and any rows already added to loaded
                    // are still shown.
                    fillFromDB(loaded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                // The lists the search and the adapter use change only here, on the main thread.
                mainList.addAll(loaded);
                // Passes false because setSelection ends with notifyAdapter, so the views are
                // refreshed once.
                fillListData(false);
                // Runs after the filtered list is filled, so the index it finds points into the
                // current list.
                setSelection();
            }
        }).execute();
    }

    /**
     * Runs on the background thread. Each product costs two extra queries, one for its IN total
     * and one for its OUT total. The rows go to loaded only.
     */
    private void fillFromDB(List<ProductRowModel> loaded) {
        List<ProductRowModel> list = db.productDao().getAll();
        for (int i = 0; i < list.size(); i++) {
            ProductRowModel row = list.get(i);
            row.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, row.getId()));
            row.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, row.getId()));
            loaded.add(row);
        }
    }

    /**
     * Rebuilds the filtered list from mainList. With null or empty search text it copies every
     * row; otherwise it keeps case-insensitive name matches. For example, "pen" keeps "Ballpen"
     * and "Pencil" but drops "Ink". isBind true also refreshes the adapter and the empty-state
     * views.
     */
    private void fillListData(boolean isBind) {
        model.getArrayList().clear();
        if (model.getSearchText() != null && model.getSearchText().length() > 0) {
            for (int i = 0; i < mainList.size(); i++) {
                ProductRowModel row = mainList.get(i);
                if (isContains(row)) {
                    model.getArrayList().add(row);
                }
            }
        } else {
            model.getArrayList().addAll(mainList);
        }
        if (isBind) {
            notifyAdapter();
        }
    }

    /**
     * Substring test on names lowercased with the default locale. It dereferences both the name
     * and the search text.
     */
    private boolean isContains(ProductRowModel row) {
        return row.getName().toLowerCase().contains(model.getSearchText().toLowerCase());
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The position indexes the filtered list, so a tap returns that row straight away through
        // openItemList.
        binding.recycler.setAdapter(new ProductSelectionAdapter(context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int value) {
                detailPos = position;
                openItemList(model.getArrayList().get(position));
            }
        }));
    }

    /**
     * A new row gets a generated id. Position -1 and isEdit false make the editor's result go
     * through addToList.
     */
    private void addItem() {
        ProductRowModel model = new ProductRowModel();
        model.setId(AppConstants.getUniqueId());
        openItemDetail(-1, model, false);
    }

    private void openItemDetail(int position, ProductRowModel model, boolean isEdit) {
        Intent intent = new Intent(context, AddEditProductActivity.class);
        intent.putExtra(AddEditProductActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditProductActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditProductActivity.EXTRA_MODEL, model);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1002 brings the editor's result to updateList.
        startActivityForResult(intent, 1002);
    }

    private void notifyAdapter() {
        // Switches between the data and no-data layouts before refreshing the rows.
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Marks the row whose id equals EXTRA_ID as selected. A missing, null or empty id, or no
     * match, leaves every row unselected, but the adapter is refreshed in all cases.
     */
    private void setSelection() {
        if (getIntent() != null && getIntent().hasExtra(EXTRA_ID)) {
            String id = getIntent().getStringExtra(EXTRA_ID);
            if (id != null && !id.isEmpty()) {
                int pos = getListPosition(id);
                if (pos != -1)
                    this.model.getArrayList().get(pos).setSelected(true);
            }
        }
        notifyAdapter();
    }

    /**
     * Returns the first case-insensitive id match in the filtered list, or -1.
     */
    private int getListPosition(String id) {
        for (int i = 0; i < model.getArrayList().size(); i++) {
            if (model.getArrayList().get(i).getId().equalsIgnoreCase(id))
                return i;
        }
        return -1;
    }

    private void setViewVisibility() {
        // The two containers always get opposite visibility, decided by model.isListData.
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initMethods() {
        setSearch();
    }

    private void setSearch() {
        // Each keystroke stores the text and refilters with a refresh. Both callbacks return
        // false, leaving default handling to the SearchView.
        binding.includedToolbar.search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                model.setSearchText(s);
                fillListData(true);
                return false;
            }
        });
    }

    /**
     * pos indexes the filtered list. The confirmation text is HTML with the product name in bold.
     * On OK, the row is deleted through the DAO on the calling thread.
     */
    public void deleteItem(int pos) {
        String msg = getString(R.string.delete_msg) + "<br /> <b>" + model.getArrayList().get(pos).getName() + "</b>";
        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name),
                msg,
                true,
                true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        try {
                            db.productDao().delete(model.getArrayList().get(pos));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the database call threw, so the row leaves both
                        // lists either way.
                        removeFromList(pos, model.getArrayList().get(pos));
                        notifyAdapter();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The full, unfiltered set of loaded products. The model's list is the visible subset, and
     * every add, edit and delete updates both.
     */
    List<ProductRowModel> mainList;

    /**
     * pos points into the filtered list, while the mainList entry is found by id. If no mainList
     * entry matches, only the filtered entry is removed.
     */
    private void removeFromList(int pos, ProductRowModel rowModel) {
        int mainListPos = getMainListPos(rowModel);
        if (mainListPos != -1)
            mainList.remove(mainListPos);
        model.getArrayList().remove(pos);
    }

    /**
     * The old row at pos supplies the id used to find its mainList entry, which is then replaced
     * by the edited row. If the new name no longer matches the current search, the row drops out
     * of the filtered list. Both lists are then re-sorted.
     */
    private void updateToList(int pos, ProductRowModel rowModel) {
        int mainListPos = getMainListPos(model.getArrayList().get(pos));
        if (mainListPos != -1)
            mainList.set(mainListPos, rowModel);
        if (isContains(rowModel)) {
            model.getArrayList().set(pos, rowModel);
        } else {
            model.getArrayList().remove(pos);
        }
        sortByName();
    }

    /**
     * A new row always joins mainList, and joins the filtered list only if it matches the search.
     */
    private void addToList(ProductRowModel rowModel) {
        mainList.add(rowModel);
        if (isContains(rowModel)) {
            model.getArrayList().add(rowModel);
        }
        sortByName();
    }

    /**
     * Returns the first index whose id ends with rowModel's id, or -1.
     */
    private int getMainListPos(ProductRowModel rowModel) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getId().endsWith(rowModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both lists are sorted by lowercased name, so "apple", "Banana", "cherry" keep that order
     * whatever their case.
     */
    private void sortByName() {
        Collections.sort(mainList, new Comparator<ProductRowModel>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public int compare(ProductRowModel a, ProductRowModel b) {
                return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
            }
        });
        Collections.sort(model.getArrayList(), new Comparator<ProductRowModel>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public int compare(ProductRowModel a, ProductRowModel b) {
                return a.getName().toLowerCase().compareTo(b.getName().toLowerCase());
            }
        });
    }

    /**
     * Used both by a tap and by a successful scan. It returns the row with RESULT_OK and closes
     * this screen.
     */
    private void openItemList(ProductRowModel rowModel) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MODEL, rowModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;
                case 1007:
                    openScanResult(data);
                    break;
            }
        }
    }

    /**
     * Reads the row, its position (default 0) and the deleted and edit flags from the editor's
     * result. Deleted wins over edit, and when neither is set the row is added. An exception is
     * printed, and the lists keep whatever changes were made before it.
     */
    private void updateList(Intent data) {
        try {
            if (data != null) {
                if (data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                    ProductRowModel rowModel = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                    int pos = data.getIntExtra(AddEditProductActivity.EXTRA_POSITION, 0);
                    boolean isDeleted = data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_DELETED, false);
                    if (isDeleted) {
                        removeFromList(pos, rowModel);
                    } else {
                        boolean isEdit = data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_EDIT, false);
                        if (isEdit) {
                            updateToList(pos, rowModel);
                        } else {
                            addToList(rowModel);
                        }
                    }
                    notifyAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scanned value is matched against productId, not the row id, across all of mainList, so a
     * product hidden by the current search is still found. Every miss shows the same toast.
     */
    private void openScanResult(Intent data) {
        if (data != null) {
            if (data.hasExtra(QRScannerActivity.EXTRA_ID)) {
                String id = data.getStringExtra(QRScannerActivity.EXTRA_ID);
                int pos = getListPos(id);
                if (pos != -1) {
                    ProductRowModel rowModel = mainList.get(pos);
                    openItemList(rowModel);
                } else {
                    AppConstants.toastShort(context, "Product Not found");
                }
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }

    /**
     * First case-insensitive match on getProductId in mainList, or -1.
     */
    private int getListPos(String id) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getProductId().equalsIgnoreCase(id)) {
                return i;
            }
        }
        return -1;
    }
}
