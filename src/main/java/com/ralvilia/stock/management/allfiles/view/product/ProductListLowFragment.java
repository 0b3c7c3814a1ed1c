/*
 * Shows the products whose stock is below the low-stock setting, with a name search and ways to
 * open a new stock transaction. fillData loads those products and their in and out quantities on a
 * background task, and onPostExecute puts them in mainList. fillListData then rebuilds from
 * mainList the model's list that the adapter shows. Tapping a row or scanning a code opens the
 * transaction screen for one product, and detailPos and isMainSelected record which product and
 * which list to refresh when it returns OK. After that, the product's quantities are reread and
 * both lists are updated and re-sorted by name.
 */
package com.ralvilia.stock.management.allfiles.view.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.adapters.ProductAdapter;
import com.ralvilia.stock.management.allfiles.baseClass.BaseFragmentRecyclerBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnAsyncBackground;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.models.ProductListModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.AppPref;
import com.ralvilia.stock.management.allfiles.utils.BackgroundAsync;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.allfiles.view.transaction.AddEditTransactionActivity;
import com.ralvilia.stock.management.databinding.FragmentProductListLowBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductListLowFragment extends BaseFragmentRecyclerBinding {
    private FragmentProductListLowBinding binding;
    private ProductListModel model;
    private AppDataBase db;
    /**
     * Every low-stock product loaded, unfiltered; the model's list is the filtered subset built
     * from it by fillListData.
     */
    private List<ProductRowModel> mainList;
    /**
     * Index of the product a transaction screen was opened for; it indexes mainList when
     * isMainSelected is true, otherwise the model's list.
     */
    private int detailPos = 1;
    /**
     * Set by a scan, whose lookup returns a mainList index, and cleared by a row tap, whose
     * position comes from the adapter's filtered list.
     */
    private boolean isMainSelected = false;


    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list_low, container, false);
        db = AppDataBase.getAppDatabase(context);
        model = new ProductListModel();
        model.setArrayList(new ArrayList<>());
        mainList = new ArrayList<>();
        model.setTotalProducts(db.productDao().getCountAll());
        // Stock in hand is all IN totals minus all OUT totals, so 120 in and 45 out give 75.
        model.setTotalStockInHand(db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN)
                - db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_OUT));
        model.setTotalStockPrice(db.transactionDao().getTotalStockPrice());
        model.setNoDataIcon(R.drawable.low_stock);
        model.setNoDataText(getString(R.string.noDataTitleLowStock));
        model.setNoDataDetail(getString(R.string.noDataDescLowStock));
        binding.setModel(model);

    }

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void callApi() {

    }

    @Override
    protected void setOnClicks() {
        // The add and scan buttons live on the host's toolbar, so they are only wired when this
        // fragment sits inside FragmentActivity.
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).imgAdd.setOnClickListener(this);
            ((FragmentActivity) getActivity()).imgOther.setOnClickListener(this);
        }

        binding.imgClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The add button is listened to but does nothing here.
            case R.id.imgAdd:
                break;
            case R.id.imgClose:
                // Clearing the search text and refilling shows every entry of mainList again.
                model.setSearchText("");
                AppConstants.hideKeyboard(context, binding.getRoot());
                fillListData(true);
                break;
            case R.id.imgOther:
                // Request code 1007 is what onActivityResult routes to updateScanResult.
                startActivityForResult(new Intent(context, QRScannerActivity.class), 1007);

        }

    }

    @Override
    protected void fillData() {
        final List<ProductRowModel> loaded = new ArrayList<>();
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void doInBackground() {
                try {
                    // If this throws, the error is only printed and onPostExecute still runs, so
                    // the screen shows whatever was added to loaded before the failure, often
                    // nothing.
                    fillFromDB(loaded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                // The lists the search and the adapter use change only here, on the UI thread.
                mainList.addAll(loaded);
                fillListData(true);
            }

            @Override
            public void onPreExecute() {
            }
        }).execute();


    }

    /**
     * Runs on the background task. It costs two quantity queries per product, and it only adds
     * to loaded, which onPostExecute hands to the lists.
     */
    private void fillFromDB(List<ProductRowModel> loaded) {
        // The setting is stored as text and parsed with Double.valueOf; a value that is not a
        // number throws before the loop, leaving the list empty.
        List<ProductRowModel> list = db.productDao().getAllLow(Double.valueOf(AppPref.getLowStockValue(context)));
        for (int i = 0; i < list.size(); i++) {
            ProductRowModel model = list.get(i);
            model.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, model.getId()));
            model.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, model.getId()));
            loaded.add(model);
        }
    }

    private void fillListData(boolean doNotify) {
        // The list is cleared and refilled in place because the adapter was given this same list
        // object; replacing it would leave the adapter showing a stale list.
        model.getArrayList().clear();
        // A null or empty search copies mainList whole, with no threshold check, since getAllLow
        // already chose its entries.
        if (model.getSearchText() != null && model.getSearchText().length() > 0) {
            for (int i = 0; i < mainList.size(); i++) {
                ProductRowModel modelNew = mainList.get(i);
                if (isContains(modelNew)) {
                    model.getArrayList().add(modelNew);
                }
            }
        } else {
            model.getArrayList().addAll(mainList);
        }
        if (doNotify) {
            notifyAdapter();
        }

    }

    private boolean isContains(ProductRowModel modelNew) {
        // Both tests must pass: with threshold 10 and search "pen", "Blue Pen" holding 4 is kept,
        // while holding 12 it is dropped. The name match ignores case.
        return modelNew.getName().toLowerCase()
                .contains(model.getSearchText().toLowerCase()) && modelNew.getInHandQuantity() < Double.valueOf(AppPref.getLowStockValue(context));
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shares model.getArrayList(), so every later change to that list shows once
        // notifyAdapter runs.
        binding.recycler.setAdapter(new ProductAdapter(true, context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int value) {
                detailPos = position;
                isMainSelected = false;
                addTransaction();
            }
        }));
    }

    private void addTransaction() {
        // The product comes from mainList after a scan, or from the filtered list after a row tap,
        // as isMainSelected says.
        ProductRowModel pModel = isMainSelected ? mainList.get(detailPos) : model.getArrayList().get(detailPos);
        TransactionRowModel newModel = new TransactionRowModel();
        // The current time in milliseconds, as text, becomes the new transaction's id.
        newModel.setId(String.valueOf(System.currentTimeMillis()));
        newModel.setProductId(pModel.getId());
        newModel.setProductRowModel(pModel);
        // Passes -1 as the position and false as the edit flag for a transaction that does not
        // exist yet.
        openTransactionDetail(-1, newModel, false);
    }

    private void openTransactionDetail(int position, TransactionRowModel model, boolean isEdit) {
        Intent intent = new Intent(context, AddEditTransactionActivity.class);
        intent.putExtra(AddEditTransactionActivity.EXTRA_IS_EDIT, isEdit);
        intent.putExtra(AddEditTransactionActivity.EXTRA_POSITION, position);
        intent.putExtra(AddEditTransactionActivity.EXTRA_MODEL, model);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1002 brings the result back to updateList(Intent) through onActivityResult.
        startActivityForResult(intent, 1002);
    }

    private void notifyAdapter() {
        setViewVisibility();
        if (binding.recycler.getAdapter() != null)
            binding.recycler.getAdapter().notifyDataSetChanged();
    }

    private void setViewVisibility() {
        // Exactly one of the data view and the empty-state view is visible, depending on
        // model.isListData().
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);

    }

    @Override
    protected void initMethods() {
        setSearch();
    }

    private void setLowStockValue() {

    }

    private void setSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit refilters from mainList using the search text the model holds at that
                // moment.
                fillListData(true);
            }
        });
    }

    public void updateList(String str) {
        // Lets outside code set the search text and refilter in one call.
        model.setSearchText(str);
        fillListData(true);
    }

    private void removeFromList(int position, ProductRowModel pModel) {
        // The product is found in mainList by id, but removed from the filtered list at the given
        // index.
        int pos = getMainListPos(pModel);
        if (pos != -1) mainList.remove(pos);
        model.getArrayList().remove(position);
    }

    /**
     * Keeps mainList and the filtered list in step by product id. A product that no longer passes
     * isContains is dropped from the filtered list, and one no longer under the low-stock setting
     * from mainList too. Index errors are only printed, and both lists are still re-sorted.
     */
    private void updateToList(int position, ProductRowModel pModel) {
        try {
            boolean isLow = pModel.getInHandQuantity() < Double.valueOf(AppPref.getLowStockValue(context));
            if (!isMainSelected) {
                // The mainList entry is found by the id of the product currently at this filtered
                // index, before that slot is overwritten or removed below.
                int pos = getMainListPos(model.getArrayList().get(position));
                if (pos != -1 && isLow) mainList.set(pos, pModel);
                else if (pos != -1) mainList.remove(pos);
                if (isContains(pModel)) model.getArrayList().set(position, pModel);
                else {
                    model.getArrayList().remove(position);
                }
            } else {
                // Here position indexes mainList, so the filtered list's index is looked up from
                // that entry's id.
                int pos = getListPos(mainList.get(position));
                if (pos != -1 && isContains(pModel)) model.getArrayList().set(pos, pModel);
                else if (pos != -1) {
                    model.getArrayList().remove(pos);
                }
                if (isLow) mainList.set(position, pModel);
                else mainList.remove(position);
                // Later results then read the filtered list until a scan sets the flag again.
                isMainSelected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught error, so both lists stay in name order.
        sortByName();
    }

    private void addToList(ProductRowModel pModel) {
        mainList.add(pModel);
        // A new product joins the filtered list only if it matches the current search and is under
        // the setting.
        if (isContains(pModel)) model.getArrayList().add(pModel);
        sortByName();

    }


    private void setQuantity(ProductRowModel pModel) {
        // Two queries on the calling thread; from updateList(Intent) that is the UI thread.
        pModel.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, pModel.getId()));
        pModel.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, pModel.getId()));
    }

    private int getMainListPos(ProductRowModel pModel) {
        for (int i = 0; i < mainList.size(); i++) {
            // Ids are compared ignoring case, and the first match wins; -1 means the product is
            // not in mainList.
            if (mainList.get(i).getId().equalsIgnoreCase(pModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    private int getListPos(ProductRowModel pModel) {
        for (int i = 0; i < model.getArrayList().size(); i++) {
            if (model.getArrayList().get(i).getId().equalsIgnoreCase(pModel.getId())) {
                return i;
            }
        }
        return -1;
    }

    private void sortByName() {
        Collections.sort(mainList, new Comparator<ProductRowModel>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(ProductRowModel item1, ProductRowModel item2) {

                // Names are lowercased before comparing, so "apple" sorts before "Banana"; plain
                // compareTo would put "Banana" first, since 'B' is 66 and 'a' is 97.
                return item1.getName().toLowerCase().compareTo(item2.getName().toLowerCase());
            }
        });

        Collections.sort(model.getArrayList(), new Comparator<ProductRowModel>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(ProductRowModel item1, ProductRowModel item2) {

                return item1.getName().toLowerCase().compareTo(item2.getName().toLowerCase());
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the lists are left unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;
                case 1007:
                    updateScanResult(data);
                    break;

            }
        }

    }

    private void updateList(Intent data) {
        try {
            if (detailPos != -1) {
                // Marks the host activity's own result as OK after a transaction is saved.
                getActivity().setResult(Activity.RESULT_OK);
                // Any index or lookup error is caught below, which also skips notifyAdapter for
                // that result.
                ProductRowModel pModel = isMainSelected ? mainList.get(detailPos) : model.getArrayList().get(detailPos);
                setQuantity(pModel);
                updateToList(detailPos, pModel);
                notifyAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void updateScanResult(Intent data) {
        // A missing intent or a missing id extra gets the same not-found toast as an unknown id.
        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {
            int pos = getListPos(data.getStringExtra(QRScannerActivity.EXTRA_ID));
            if (pos != -1) {
                // pos is a mainList index, which is why showDetails sets isMainSelected.
                showDetails(pos);
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }

    private void showDetails(int pos) {
        isMainSelected = true;
        detailPos = pos;
        addTransaction();
    }

    private int getListPos(String id) {
        for (int i = 0; i < mainList.size(); i++) {
            // This search compares the scanned text with getProductId on mainList entries,
            // ignoring case, not with getId.
            if (mainList.get(i).getProductId().equalsIgnoreCase(id)) return i;
        }
        return -1;
    }

}
