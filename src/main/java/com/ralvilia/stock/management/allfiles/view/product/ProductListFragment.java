/*
 * Shows the stored products as a searchable list with stock totals, and opens the detail dialog,
 * the add/edit, transaction and QR-scan screens, and PDF or Excel exports of the listed rows.
 * Products load once in the background into mainList. fillListData then copies the rows whose
 * names contain the search text into the model's list, and that filtered list backs the adapter.
 * detailPos indexes one of the two lists, chosen by isMainSelected, and results from other screens
 * return through onActivityResult to patch both lists and refresh the totals. Each export needs
 * storage permission and runs in three ordered phases that share the export fields: open the file,
 * write the rows, then close it and show the report list.
 */
package com.ralvilia.stock.management.allfiles.view.product;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralvilia.stock.management.allfiles.adapters.ProductAdapter;
import com.ralvilia.stock.management.allfiles.baseClass.BaseFragmentRecyclerBinding;
import com.ralvilia.stock.management.allfiles.interfaces.OnAsyncBackground;
import com.ralvilia.stock.management.allfiles.interfaces.OnRecyclerItemClick;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.allfiles.models.ProductListModel;
import com.ralvilia.stock.management.allfiles.roomsDB.AppDataBase;
import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;
import com.ralvilia.stock.management.allfiles.utils.BackgroundAsync;
import com.ralvilia.stock.management.allfiles.utils.Constants;
import com.ralvilia.stock.management.allfiles.view.FragmentActivity;
import com.ralvilia.stock.management.allfiles.view.scanner.QRScannerActivity;
import com.ralvilia.stock.management.databinding.AlertDialogExportDataBinding;
import com.ralvilia.stock.management.databinding.AlertDialogProductDetailBinding;
import com.ralvilia.stock.management.databinding.FragmentProductListBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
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
 * Keeps two views of the same products: mainList holds everything loaded, and the model's list
 * holds the rows that match the search. Positions from the adapter index the filtered list, while
 * positions from a QR scan index mainList. isMainSelected records which one detailPos refers to,
 * and removeFromList, updateToList and updateTransactionDetails reset it to false after using it.
 * Export state lives in fields so the three phases of one export can share it.
 */
@SuppressWarnings("FieldCanBeLocal")
public class ProductListFragment extends BaseFragmentRecyclerBinding implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    private FragmentProductListBinding binding;
    private ProductListModel model;
    /**
     * Every product loaded from the database. fillListData rebuilds the search results from this
     * list, and adds and edits are applied to it as well as to the filtered list.
     */
    private List<ProductRowModel> mainList;
    private AppDataBase db;
    private Dialog dialogProductDetail, dialogExport;
    private AlertDialogProductDetailBinding bindingProductDetailDialog;
    private AlertDialogExportDataBinding dialogExportBinding;
    private WritableSheet excelSheet;
    private WritableWorkbook workbook;
    private WritableCellFormat writableCellFormatRow;
    private WritableCellFormat writableCellFormatHeader;
    private WritableCellFormat writableCellFormatHeaderRed;
    private WritableCellFormat writableCellFormatRowRed;
    private WritableCellFormat writableCellFormatRowGreen;
    private WritableCellFormat writableCellFormatHeaderGreen;
    private WritableCellFormat writableCellFormatHeaderBlue;
    private Document document;
    private Paragraph paragraph;
    /**
     * Product last bound to the detail dialog; the edit and transactions buttons act on it.
     */
    private ProductRowModel detailRowModel = null;
    private File dir;
    /**
     * Index of the product chosen for the detail dialog, or -1 before any choice; which list it
     * indexes depends on isMainSelected.
     */
    private int detailPos = -1;
    /**
     * True only while detailPos came from a QR scan and therefore indexes mainList rather than the
     * filtered list.
     */
    private boolean isMainSelected = false;
    /**
     * repoType and repoTitle build both the report heading and the file names, giving "PRODUCT
     * LIST" as the PDF title and "Product_List_" as the file name prefix; fileName holds the name
     * of the latest export file.
     */
    private String repoType = "Product", repoTitle = "List", fileName = null;
    /**
     * Writer for the PDF export in progress; initPdf leaves it null when the output file cannot be
     * opened, and addingPdfFooter checks for that.
     */
    private PdfWriter writer = null;


    @Override
    protected void setBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The model's list created below is the single instance that fillListData clears and
        // refills, so an adapter built on it sees every change after a notify.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_product_list, viewGroup, false);
        db = AppDataBase.getAppDatabase(context);
        mainList = new ArrayList<>();
        model = new ProductListModel();
        model.setArrayList(new ArrayList<ProductRowModel>());

        // The no-data icon and texts fill the empty panel, and the export check reuses the no-data
        // text as its toast.
        model.setNoDataIcon(R.drawable.product);
        model.setNoDataText(getString(R.string.noDataTitleProduct));
        model.setNoDataDetail(getString(R.string.noDataDescProduct));

        // Totals are computed before the binding receives the model, so the first layout already
        // shows them.
        setTotalDetails();
        binding.setModel(model);
    }

    /**
     * Totals cover every product in the database, not only the filtered rows. Stock in hand is
     * total IN minus total OUT, so 120 in and 45 out give 75. The three queries run synchronously
     * on the calling thread.
     */
    private void setTotalDetails() {
        model.setTotalProducts(db.productDao().getCountAll());
        model.setTotalStockInHand(db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_IN) - db.transactionDao().getTotalInOut(Constants.TRANSACTION_TYPE_OUT));
        model.setTotalStockPrice(db.transactionDao().getTotalStockPrice());
    }

    @Override
    protected View getViewBinding() {
        return binding.getRoot();
    }

    @Override
    protected void setToolbar() {

    }

    @Override
    protected void setOnClicks() {
        // The host's toolbar buttons are wired only when the fragment sits in FragmentActivity;
        // toolbar and floating-menu buttons all land in onClick.
        if (getActivity() instanceof FragmentActivity) {
            ((FragmentActivity) getActivity()).imgAdd.setOnClickListener(this);
            ((FragmentActivity) getActivity()).imgOther.setOnClickListener(this);
        }

        binding.imgClose.setOnClickListener(this);
        binding.fam.setOnClickListener(this);
        // Tapping outside the expanded floating menu closes it.
        binding.fam.setClosedOnTouchOutside(true);
        binding.fabExport.setOnClickListener(this);
        binding.fabScan.setOnClickListener(this);
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closing the menu first means every button handled below leaves it closed.
        closeFam();
        switch (v.getId()) {

            // The toolbar add button and the menu add button share one path.
            case R.id.imgAdd:
            case R.id.fabAdd:
                addItem();
                break;

            // Clearing the search also hides the keyboard and shows the whole list again.
            case R.id.imgClose:
                model.setSearchText("");
                AppConstants.hideKeyboard(context, binding.getRoot());
                fillListData(true);
                break;

            // The scanner's result returns under request code 1007 and is handled by
            // openScanResult.
            case R.id.imgOther:
            case R.id.fabScan:
                startActivityForResult(new Intent(context, QRScannerActivity.class), 1007);
                break;
            // Export goes ahead only after checkPermExport finds rows and the storage permissions.
            case R.id.fabExport:
                checkPermExport();
                break;
        }
    }

    @Override
    protected void fillData() {
        // loaded is filled off the UI thread, and mainList is left untouched until onPostExecute
        // merges it.
        final List<ProductRowModel> loaded = new ArrayList<>();
        new BackgroundAsync(context, true, "", new OnAsyncBackground() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void doInBackground() {
                // A failed load is only logged. onPostExecute still refreshes the view with
                // whatever was loaded.
                try {
                    fillFromDB(loaded);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPostExecute() {
                // The lists the search and the adapter use change only here, on the UI thread.
                // mainList is appended to, not cleared, so it is expected to be empty.
                mainList.addAll(loaded);
                fillListData(true);
            }
        }).execute();
    }

    /**
     * Runs two transaction queries per product to fill its IN and OUT totals, and adds each
     * product to loaded.
     */
    private void fillFromDB(List<ProductRowModel> loaded) {
        List<ProductRowModel> list = db.productDao().getAll();
        for (int i = 0; i < list.size(); i++) {
            ProductRowModel r = list.get(i);
            // Each product costs two transaction queries, so load time grows with the number of
            // products.
            r.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, r.getId()));
            r.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, r.getId()));
            loaded.add(r);
        }
    }

    /**
     * Rebuilds the filtered list from mainList. With search text, it keeps names that contain the
     * text, ignoring case: "ap" keeps "Apple" and "Grape" but not "Pear". With null or empty text,
     * it copies everything. The entries are the same objects as in mainList, so a field changed
     * through one list shows in the other.
     */
    private void fillListData(boolean notifyNow) {
        model.getArrayList().clear();
        if (model.getSearchText() != null && model.getSearchText().length() > 0) {
            ProductRowModel tmp;
            for (int i = 0; i < mainList.size(); i++) {
                tmp = mainList.get(i);
                if (isContains(tmp)) {
                    model.getArrayList().add(tmp);
                }
            }
        } else {
            model.getArrayList().addAll(mainList);
        }
        // With notifyNow false, the caller must refresh the adapter itself.
        if (notifyNow) {
            notifyAdapter();
        }
    }

    /**
     * Case-insensitive substring test of the product name against the search text; an empty search
     * text matches every name. The parameter shadows the field, hence this.model for the search
     * text.
     */
    private boolean isContains(ProductRowModel model) {
        return model.getName().toLowerCase().contains(this.model.getSearchText().toLowerCase());
    }

    @Override
    protected void setRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the model's list instance, so click positions index the filtered
        // list; that is why isMainSelected is set to false before the dialog opens.
        binding.recycler.setAdapter(new ProductAdapter(false, context, model.getArrayList(), new OnRecyclerItemClick() {
            @Override
            public void onClick(int position, int value) {
                detailPos = position;
                isMainSelected = false;
                showDetailDialog();
            }
        }));
        // A positive dy (scrolling down the list) hides the floating menu and a negative dy shows
        // it again; the visibility checks stop hideMenu or showMenu being repeated on every scroll
        // event.
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && binding.fam.getVisibility() == View.VISIBLE) {
                    binding.fam.hideMenu(false);
                } else if (dy < 0 && binding.fam.getVisibility() != View.VISIBLE) {
                    binding.fam.showMenu(false);
                }
            }

        });
    }

    /**
     * A new product gets a unique id before the editor opens. Position -1 together with isEdit
     * false sends the returned result through addToList.
     */
    private void addItem() {
        ProductRowModel model = new ProductRowModel();
        model.setId(AppConstants.getUniqueId());
        openItemDetail(-1, model, false);
    }

    /**
     * Opens the product editor with request code 1002. onActivityResult passes the returned extras
     * to updateList(Intent), which uses the same position to patch the lists.
     */
    private void openItemDetail(int pos, ProductRowModel model, boolean isEdit) {
        Intent i = new Intent(context, AddEditProductActivity.class);
        i.putExtra(AddEditProductActivity.EXTRA_IS_EDIT, isEdit);
        i.putExtra(AddEditProductActivity.EXTRA_POSITION, pos);
        i.putExtra(AddEditProductActivity.EXTRA_MODEL, model);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(i, 1002);
    }

    /**
     * Switches between the data and no-data panels, then refreshes the whole adapter; every list
     * change in this class ends here.
     */
    private void notifyAdapter() {
        setViewVisibility();
        if (binding.recycler.getAdapter() != null) {
            binding.recycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * model.isListData decides which panel shows, and exactly one of the two is visible.
     */
    private void setViewVisibility() {
        binding.linData.setVisibility(model.isListData() ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(model.isListData() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initMethods() {
        // The search watcher, menu animation and both dialogs are set up once here and reused
        // afterwards.
        setSearch();
        createCustomAnimation(binding.fam);
        setExportDialog();
        setDetailDialog();
    }

    private void setSearch() {
        // After every edit, the list is rebuilt from the model's current search text.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                fillListData(true);
            }
        });
    }

    /**
     * Lets other code set the search text and refilter in one call.
     */
    public void updateList(String text) {
        model.setSearchText(text);
        fillListData(true);
    }

    /**
     * Replaces the menu icon toggle. The icon shrinks to 20% in 50 ms, then grows back over 150 ms
     * with an overshoot, so it briefly exceeds full size. The image is swapped when growth starts,
     * so the change happens while the icon is smallest. If isOpened is true at that moment,
     * fab_menu is chosen, otherwise fab_close.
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
                fab.getMenuIconView().setImageResource(fab.isOpened()
                        ? R.drawable.fab_menu : R.drawable.fab_close);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // after(scaleOutX) makes the grow pair start only once the shrink has finished.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fab.setIconToggleAnimatorSet(set);
    }

    /**
     * Closes the floating menu without animation when it is open. It runs before every click and
     * when the fragment stops being visible, and any failure is only logged.
     */
    public void closeFam() {
        try {
            if (binding.fam != null && binding.fam.isOpened()) {
                binding.fam.close(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the detail dialog once; showDetailDialog rebinds its row each time it opens. Each
     * button dismisses the dialog first, then acts on the detailPos or detailRowModel set by the
     * last showDetailDialog.
     */
    private void setDetailDialog() {
        bindingProductDetailDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_product_detail, null, false);
        dialogProductDetail = new Dialog(context);
        dialogProductDetail.setContentView(bindingProductDetailDialog.getRoot());
        dialogProductDetail.setCancelable(true);
        // A transparent window background leaves only the layout's own background visible.
        dialogProductDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        bindingProductDetailDialog.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
            }
        });

        bindingProductDetailDialog.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                // deleteItem asks for confirmation before anything is removed.
                deleteItem(detailPos);
            }
        });

        bindingProductDetailDialog.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                openItemDetail(detailPos, detailRowModel, true);
            }
        });

        bindingProductDetailDialog.btnTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDetailDialog();
                openItemTransactions(detailRowModel);
            }
        });
    }

    /**
     * Request code 1006 makes onActivityResult call updateTransactionDetails, which recomputes the
     * product's IN and OUT once the transaction screen returns OK.
     */
    private void openItemTransactions(ProductRowModel model) {
        Intent i = new Intent(context, ProductTransactionListActivity.class);
        i.putExtra(ProductTransactionListActivity.EXTRA_MODEL, model);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(i, 1006);
    }

    /**
     * Does nothing while detailPos is -1. It takes the row from mainList after a scan or from the
     * filtered list after a tap, binds it, and shows the dialog unless it is already showing.
     */
    private void showDetailDialog() {
        if (detailPos != -1) {
            if (isMainSelected) {
                detailRowModel = mainList.get(detailPos);
            } else {
                detailRowModel = model.getArrayList().get(detailPos);
            }
            bindingProductDetailDialog.setRowModel(detailRowModel);
            try {
                if (dialogProductDetail != null && !dialogProductDetail.isShowing()) {
                    dialogProductDetail.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissDetailDialog() {
        try {
            dialogProductDetail.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the product at pos in the list that isMainSelected names, then asks for confirmation.
     * The message is HTML, with a line break before the name in bold. Cancel changes nothing.
     */
    public void deleteItem(final int pos) {
        final ProductRowModel productRowModel = isMainSelected ? mainList.get(pos) : model.getArrayList().get(pos);
        String msg = getString(R.string.delete_msg) + "<br /> <b>" + productRowModel.getName()
                + "</b>";

        AppConstants.showTwoButtonDialog(context, getString(R.string.app_name), msg, true, true, getString(R.string.delete), getString(R.string.cancel), new OnTwoButtonDialogClick() {
            @Override
            public void onOk() {
                new BackgroundAsync(context, true, "", new OnAsyncBackground() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void doInBackground() {
                        // Transactions are deleted before the product row, each in its own try, so
                        // the product delete is still attempted if the transaction delete throws.
                        try {
                            db.transactionDao().deleteAll(productRowModel.getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            db.productDao().delete(productRowModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostExecute() {
                        // The lists are patched with the same pos, the host activity is marked
                        // RESULT_OK so its caller knows data changed, and the totals are
                        // recomputed.
                        removeFromList(pos, productRowModel);
                        notifyAdapter();
                        getActivity().setResult(Activity.RESULT_OK);

                        setTotalDetails();
                    }
                }).execute();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Removes a product from both lists. pos indexes the list that isMainSelected names, and the
     * copy in the other list is found by id. For example, after a tap with search "ap" on
     * ["Apple", "Grape"], pos 1 removes "Grape" from the filtered list and its id match from
     * mainList. Exceptions such as a stale position are only logged.
     */
    private void removeFromList(int pos, ProductRowModel model) {
        try {
            if (!isMainSelected) {
                int pos1 = getMainListPos(model);
                if (pos1 != -1) {
                    mainList.remove(pos1);
                }
                this.model.getArrayList().remove(pos);
            } else {
                int pos1 = getListPos(model);
                if (pos1 != -1) {
                    this.model.getArrayList().remove(pos1);
                }
                mainList.remove(pos);
                // The scan-origin flag is reset here, after its single use.
                isMainSelected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces an edited product in both lists, using the id of the entry currently at pos to find
     * the other list's entry. The new version stays in the filtered list only if its name still
     * matches the search, so a rename away from the search hides it but keeps it in mainList.
     */
    private void updateToList(int pos, ProductRowModel model) {
        try {
            if (!isMainSelected) {
                int pos1 = getMainListPos(this.model.getArrayList().get(pos));
                if (pos1 != -1) {
                    mainList.set(pos1, model);
                }
                if (isContains(model)) {
                    this.model.getArrayList().set(pos, model);
                } else {
                    this.model.getArrayList().remove(pos);
                }
            } else {
                int pos1 = getListPos(mainList.get(pos));
                if (pos1 != -1) {
                    if (isContains(model)) {
                        this.model.getArrayList().set(pos1, model);
                    } else {
                        this.model.getArrayList().remove(pos1);
                    }
                }
                mainList.set(pos, model);
                isMainSelected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both lists are resorted by name even when the patch above failed, so a renamed product
        // moves to its new alphabetical place.
        sortByName();
    }

    /**
     * A new product always joins mainList but joins the filtered list only when its name matches
     * the current search; sorting then moves it to its name position in both lists.
     */
    private void addToList(ProductRowModel model) {
        mainList.add(model);
        if (isContains(model)) {
            this.model.getArrayList().add(model);
        }
        sortByName();
    }

    /**
     * Matches by database id, ignoring case, and returns the first index in mainList or -1.
     */
    private int getMainListPos(ProductRowModel model) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getId().equalsIgnoreCase(model.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same id match as getMainListPos, but against the filtered list.
     */
    private int getListPos(ProductRowModel model) {
        for (int i = 0; i < this.model.getArrayList().size(); i++) {
            if (this.model.getArrayList().get(i).getId().equalsIgnoreCase(model.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both lists are sorted with the same lowercased-name order, so "apple" comes before "Banana"
     * and the two lists keep the same relative order.
     */
    private void sortByName() {
        Collections.sort(mainList, new Comparator<ProductRowModel>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(ProductRowModel o1, ProductRowModel o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });
        Collections.sort(model.getArrayList(), new Comparator<ProductRowModel>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(ProductRowModel o1, ProductRowModel o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });
    }

    // List Export Data PDF/Excel
    private void checkPermExport() {
        // Exports only when the filtered list has rows; otherwise the no-data text is toasted.
        // Both storage permissions are needed. If either is missing, they are requested with code
        // 1053, and onPermissionsGranted opens the export dialog once they are granted.
        if (model.getArrayList().size() > 0) {
            if (isHasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showExport();
            } else {
                requestPermissions(context, getString(R.string.rationale_save), 1053, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            AppConstants.toastShort(context, model.getNoDataText());
        }
    }

    /**
     * Built once. OK exports to PDF when the PDF radio button is checked and to Excel otherwise;
     * the window stretches to full width and wraps its content height.
     */
    public void setExportDialog() {
        dialogExportBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_export_data, null, false);
        dialogExport = new Dialog(context);
        dialogExport.setContentView(dialogExportBinding.getRoot());

        dialogExport.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogExport.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        dialogExportBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The export is started before the dismiss; the work itself runs through
                // BackgroundAsync.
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

    private void showExport() {
        try {
            // The isShowing check stops a second tap from opening the dialog twice.
            if (dialogExport != null && !dialogExport.isShowing()) {
                dialogExport.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exportData(boolean isPDF) {
        if (isPDF) {
            savePdf();
        } else {
            saveExcel();
        }
    }

    /**
     * First phase of a PDF export. It sets up an A4 page with 16-point margins on every side,
     * creates the folder StockMgtReport under the external storage root if needed, and binds a
     * writer to a new file named like Product_List_ plus a timestamp and .pdf. The document is
     * then opened so fillPdfData can add content.
     */
    private void initPdf() {
        document = new Document(PageSize.A4, 16, 16, 16, 16);
        dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "StockMgtReport");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // writer stays null when the file cannot be opened.
        writer = null;
        try {
            try {
                // The timestamp in the name gives each export its own file instead of overwriting
                // the previous one.
                fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".pdf";
                writer = PdfWriter.getInstance(document, new FileOutputStream(new File(dir, fileName)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        document.open();
    }

    /**
     * Second phase: adds a centred, bold 18-point title "PRODUCT LIST" with a blank line, then the
     * products table, another blank line and three total lines with blue labels and black values.
     * Each add has its own catch, so one failed element does not stop the rest. The totals are the
     * database-wide values from setTotalDetails, while the table holds only the filtered rows.
     */
    private void fillPdfData() {
        paragraph = new Paragraph((repoType + " " + repoTitle).toUpperCase(), new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.BOLD));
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

        // Total
        Paragraph p1 = new Paragraph();
        p1.add(new Chunk("TOTAL PRODUCTS : ", new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, BaseColor.BLUE)));
        p1.add(new Chunk(model.getTotalProductsFormatted(), new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        paragraph.add(p1);

        p1 = new Paragraph();
        p1.add(new Chunk("TOTAL STOCK IN HAND : ", new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, BaseColor.BLUE)));
        p1.add(new Chunk(model.getTotalStockInHandFormatted(), new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        paragraph.add(p1);

        p1 = new Paragraph();
        p1.add(new Chunk("TOTAL STOCK PRICE : ", new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, BaseColor.BLUE)));
        p1.add(new Chunk(model.getTotalStockPriceFormatted(), new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD)));
        paragraph.add(p1);

        try {
            document.add(paragraph);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a nine-column table whose column count comes from the header row, so columnWidths
     * needs one entry per header entry, since iText's setWidths rejects an array of another
     * length. The widths are relative shares: Description gets 20 of 100 parts and Sr No. gets 5.
     */
    private PdfPTable getPdfTable(ProductListModel model) {

        ArrayList<ReportRowModel> printingReportModels = fillPdfList(model);

        PdfPTable table = new PdfPTable(printingReportModels.get(0).getValueList().size());

        // set column widths
        float[] columnWidths = new float[]{5f, 10f, 10f, 20f, 10f, 10f, 10f, 10f, 15f};

        table.setTotalWidth(100f);

        try {
            table.setWidths(columnWidths);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        table.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
        table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        // setWidthPercentage(100f) stretches the table across the full width between the page
        // margins.
        table.setWidthPercentage(100f);
        table.setSpacingBefore(0f);
        table.setSpacingAfter(0f);

        // Values that equal "#Expense" or "#Income", ignoring case, are shown without the # in red
        // or green; every other value is a plain cell. After the first row is added, it becomes
        // the header row, which iText repeats on each new page, and its cells are greyed.
        for (int j = 0; j < printingReportModels.size(); j++) {
            for (int i = 0; i < printingReportModels.get(j).getValueList().size(); i++) {
                if (printingReportModels.get(j).getValueList().get(i).equalsIgnoreCase("#Expense")) {
                    table.addCell(new Paragraph(printingReportModels.get(j).getValueList().get(i).replace("#", ""), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, new BaseColor(255, 0, 0))));
                } else if (printingReportModels.get(j).getValueList().get(i).equalsIgnoreCase("#Income")) {
                    table.addCell(new Paragraph(printingReportModels.get(j).getValueList().get(i).replace("#", ""), new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.NORMAL, new BaseColor(0, 128, 0))));
                } else {
                    table.addCell(printingReportModels.get(j).getValueList().get(i));
                }
            }
            if (j == 0) {
                table.setHeaderRows(1);
                PdfPCell[] cells = table.getRow(0).getCells();
                for (int k = 0; k < cells.length; k++) {
                    cells[k].setBackgroundColor(BaseColor.GRAY);
                }

            }
        }
        return table;
    }

    /**
     * Turns the filtered list into string rows. The header row comes first, then one row per
     * product, with serial numbers from 1 and the formatted quantity and price strings, in the
     * header's nine-column order. The header row is always present, so getPdfTable can read row 0
     * even when there are no products.
     */
    private ArrayList<ReportRowModel> fillPdfList(ProductListModel mainModel) {

        ArrayList<ReportRowModel> printingReportModels = new ArrayList<>();
        printingReportModels.clear();

        ReportRowModel model = new ReportRowModel();
        model.setValueList(new ArrayList<String>());

        model.getValueList().add("Sr No.");
        model.getValueList().add("PID");
        model.getValueList().add("Name");
        model.getValueList().add("Description");
        model.getValueList().add("IN");
        model.getValueList().add("OUT");
        model.getValueList().add("Rate");
        model.getValueList().add("IN HAND");
        model.getValueList().add("StockPrice");

        printingReportModels.add(model);

        int sr = 0;
        for (int j = 0; j < mainModel.getArrayList().size(); j++) {
            model = new ReportRowModel();
            model.setValueList(new ArrayList<String>());

            sr++;
            model.getValueList().add(sr + "");
            model.getValueList().add(mainModel.getArrayList().get(j).getProductId());
            model.getValueList().add(mainModel.getArrayList().get(j).getName());
            model.getValueList().add(mainModel.getArrayList().get(j).getDesc());
            model.getValueList().add(mainModel.getArrayList().get(j).getInQuantityFormatted());
            model.getValueList().add(mainModel.getArrayList().get(j).getOutQuantityFormatted());
            model.getValueList().add(mainModel.getArrayList().get(j).getBuyRateFormatted());
            model.getValueList().add(mainModel.getArrayList().get(j).getInHandQuantityFormatted());
            model.getValueList().add(mainModel.getArrayList().get(j).getStockPriceFormatted());

            printingReportModels.add(model);
        }

        return printingReportModels;
    }

    /**
     * Final phase. The footer is drawn by calling onEndPage directly, since the event is never
     * registered on the writer, so it lands only on the page that is current at this point.
     * Closing the document finishes the file.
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
     * CLEAR_TOP reuses an existing report list activity in the task, if one exists, instead of
     * stacking a new one.
     */
    private void openReportList() {
        startActivity(new Intent(context, ReportsListActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Runs the three PDF phases through BackgroundAsync in order: initPdf before the background
     * step, fillPdfData inside it, and addingPdfFooter after it. The phases pass nothing to each
     * other except the document and writer fields, so they depend on this order.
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
     * First phase of an Excel export. It creates the same folder as the PDF export and a
     * timestamped .xls workbook with the US locale, then adds one sheet, "Product List", at index
     * 0. It also builds Times 10-point formats, all with text wrapping: plain, red and green for
     * rows, and bold black, red, green and blue for headers.
     */
    private void initExcel() {
        dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "StockMgtReport");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        fileName = repoType + "_" + repoTitle + "_" + AppConstants.getFileNameCurrentDateTime() + ".xls";
        File exportDir = new File(dir, fileName);
        WorkbookSettings wbSettings = new WorkbookSettings();
        wbSettings.setLocale(Locale.US);
        try {
            workbook = Workbook.createWorkbook(exportDir, wbSettings);
        } catch (IOException e) {
            e.printStackTrace();
            // No file could be made: saveExcel then writes nothing and reports the failure.
            workbook = null;
            return;
        }
        workbook.createSheet(repoType + " " + repoTitle, 0);
        excelSheet = workbook.getSheet(0);

        // body cell style
        WritableFont cellFontNormal = new WritableFont(WritableFont.TIMES, 10);
        writableCellFormatRow = new WritableCellFormat(cellFontNormal);
        try {
            writableCellFormatRow.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontNormalRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatRowRed = new WritableCellFormat(cellFontNormalRed);
        try {
            writableCellFormatRowRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontNormalGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.NO_BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatRowGreen = new WritableCellFormat(cellFontNormalGreen);
        try {
            writableCellFormatRowGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        // header cell style
        WritableFont cellFontBoldBlack = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        writableCellFormatHeader = new WritableCellFormat(cellFontBoldBlack);
        try {
            writableCellFormatHeader.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontBoldRed = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.RED);
        writableCellFormatHeaderRed = new WritableCellFormat(cellFontBoldRed);
        try {
            writableCellFormatHeaderRed.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontBoldGreen = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.GREEN);
        writableCellFormatHeaderGreen = new WritableCellFormat(cellFontBoldGreen);
        try {
            writableCellFormatHeaderGreen.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }

        WritableFont cellFontBoldBlue = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD,
                false, UnderlineStyle.NO_UNDERLINE, Colour.BLUE);
        writableCellFormatHeaderBlue = new WritableCellFormat(cellFontBoldBlue);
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

    /**
     * Second phase: writes header row 0, then one row per filtered product. The header calls mix
     * i++ and i+1 but still match the body's layout. After OUT at column 5, i is 6, so IN HAND
     * goes to column 7, Rate to column 6 (i becomes 7), and StockPrice to column 8. Quantities and
     * prices are stored as numeric cells, unlike the formatted strings used in the PDF.
     */
    private void fillExcelData() {
        int i = 0;

        addLabel(excelSheet, i++, 0, "Sr No.", writableCellFormatHeader);
        addLabel(excelSheet, i++, 0, "PID", writableCellFormatHeader);
        addLabel(excelSheet, i++, 0, "Name", writableCellFormatHeader);
        addLabel(excelSheet, i++, 0, "Description", writableCellFormatHeader);
        addLabel(excelSheet, i++, 0, "IN", writableCellFormatHeader);
        addLabel(excelSheet, i++, 0, "OUT", writableCellFormatHeader);
        addLabel(excelSheet, i+1, 0, "IN HAND", writableCellFormatHeader);
        addLabel(excelSheet, i++, 0, "Rate", writableCellFormatHeader);
        addLabel(excelSheet, i+1, 0, "StockPrice", writableCellFormatHeader);

        // index is both the row number (row 0 holds the header) and the serial number, so the
        // third product goes to row 3 with Sr No. 3.
        int index = 0;
        for (int j = 0; j < model.getArrayList().size(); j++) {
            index++;
            addNumber(excelSheet, 0, index, index, writableCellFormatRow);
            addLabel(excelSheet, 1, index, model.getArrayList().get(j).getProductId(), writableCellFormatRow);
            addLabel(excelSheet, 2, index, model.getArrayList().get(j).getName(), writableCellFormatRow);
            addNumber(excelSheet, 6, index, model.getArrayList().get(j).getBuyRate(), writableCellFormatRow);
            addLabel(excelSheet, 3, index, model.getArrayList().get(j).getDesc(), writableCellFormatRow);

            addNumber(excelSheet, 4, index, model.getArrayList().get(j).getInQuantity(), writableCellFormatRow);
            addNumber(excelSheet, 5, index, model.getArrayList().get(j).getOutQuantity(), writableCellFormatRow);
            addNumber(excelSheet, 7, index, model.getArrayList().get(j).getInHandQuantity(), writableCellFormatRow);
            addNumber(excelSheet, 8, index, model.getArrayList().get(j).getStockPrice(), writableCellFormatRow);
        }

        // Totals start five rows below the last product. With 3 products, the last data row is 3,
        // so the labels land in rows 8, 9 and 10 of column 1, with their formatted values as text
        // in column 2. With no products, they start at row 5.
        index = index + 5;

        addLabel(excelSheet, 1, index, "TOTAL PRODUCTS", writableCellFormatHeaderBlue);
        addLabel(excelSheet, 2, index, model.getTotalProductsFormatted(), writableCellFormatHeader);

        index++;
        addLabel(excelSheet, 1, index, "TOTAL STOCK IN HAND", writableCellFormatHeaderBlue);
        addLabel(excelSheet, 2, index, model.getTotalStockInHandFormatted(), writableCellFormatHeader);

        index++;
        addLabel(excelSheet, 1, index, "TOTAL STOCK PRICE", writableCellFormatHeaderBlue);
        addLabel(excelSheet, 2, index, model.getTotalStockPriceFormatted(), writableCellFormatHeader);

        // Column widths are fitted only after every cell is written, so they reflect the final
        // contents.
        sheetAutoFitColumns(excelSheet);
    }

    /**
     * Last phase: write must come before close for the cells to reach the file. Each step has its
     * own catch, and the report list opens afterwards in every case.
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

    /**
     * Places a numeric cell at a zero-based column and row with the given format; a failed add is
     * only logged.
     */
    private void addNumber(WritableSheet sheet, int column, int row,
                           double number, WritableCellFormat format) {
        jxl.write.Number labelNumber = new jxl.write.Number(column, row, number,
                format);
        try {
            sheet.addCell(labelNumber);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text-cell counterpart of addNumber, with the same zero-based position and logging on
     * failure.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String data,
                          WritableCellFormat format) {
        Label label = new Label(column, row, data, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * setBorder is called on the passed format object itself, not on a copy, before the text cell
     * is added.
     */
    private void addLabel(WritableSheet sheet, int column, int row, String data,
                          WritableCellFormat
                                  format, Border border, BorderLineStyle
                                  lineStyle) {
        try {
            format.setBorder(border, lineStyle);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        Label label = new Label(column, row, data, format);
        try {
            sheet.addCell(label);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets each column's width from its longest trimmed cell text, capped at 255 characters. The
     * width is length × 256 + 100, so an 11-character "Description" gives 2916 and the cap gives
     * 65380. A column with no cells, or whose cells are all empty, keeps its width.
     */
    private void sheetAutoFitColumns(WritableSheet sheet) {
        for (int i = 0; i < sheet.getColumns(); i++) {
            Cell[] cells = sheet.getColumn(i);
            if (cells.length == 0)
                continue;

            int longestStrLen = -1;
            for (int j = 0; j < cells.length; j++) {
                // getContents returns each cell's text form, so numeric columns are sized by their
                // printed digits as well.
                if (cells[j].getContents().length() > longestStrLen) {
                    String str = cells[j].getContents();
                    if (str == null || str.isEmpty())
                        continue;
                    longestStrLen = str.trim().length();
                }
            }

            if (longestStrLen == -1)
                continue;

            if (longestStrLen > 255)
                longestStrLen = 255;

            CellView cellView = sheet.getColumnView(i);
            cellView.setSize(longestStrLen * 256 + 100); /*
             * Every character is 256 units wide, so scale it.
             */
            sheet.setColumnView(i, cellView);
        }
    }

    /**
     * Same three phases as savePdf. A null workbook means initExcel failed, so filling is skipped
     * and a failure toast appears instead of the report list.
     */
    private void saveExcel() {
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

    // Permissions
    private boolean isHasPermissions(Context context, String... perms) {
        // True only when every listed permission is granted.
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String text, int code, String...
            perms) {
        // Requests the permissions with the rationale text; the outcome returns through
        // onRequestPermissionsResult under the same code.
        EasyPermissions.requestPermissions(this, text, code, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the export request code reopens the export dialog.
        if (requestCode == 1053) {
            showExport();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once the user has chosen not to be asked again, the system shows no prompt, so the app
        // settings screen is offered instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    // End Permissions

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results act. The host activity is marked RESULT_OK and the totals are
        // recomputed first; then the request code picks the handler: 1002 for the editor, 1006 for
        // the transaction list and 1007 for the scanner.
        if (resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            setTotalDetails();

            switch (requestCode) {
                case 1002:
                    updateList(data);
                    break;

                case 1006:
                    updateTransactionDetails();
                    break;

                case 1007:
                    openScanResult(data);
                    break;
            }
        }
    }

    /**
     * Applies the editor's result: the deleted flag removes, the edit flag replaces at the
     * returned position, and otherwise the product is added. The position defaults to 0 when
     * absent. For edits and deletes, it is the position passed to openItemDetail, read against the
     * list that isMainSelected names. A result without the model extra changes nothing.
     */
    private void updateList(Intent data) {
        try {
            if (data != null && data.hasExtra(AddEditProductActivity.EXTRA_MODEL)) {
                ProductRowModel model = data.getParcelableExtra(AddEditProductActivity.EXTRA_MODEL);
                int pos = data.getIntExtra(AddEditProductActivity.EXTRA_POSITION, 0);
                if (data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_DELETED, false)) {
                    removeFromList(pos, model);
                } else if (data.getBooleanExtra(AddEditProductActivity.EXTRA_IS_EDIT, false)) {
                    updateToList(pos, model);
                } else {
                    addToList(model);
                }
                notifyAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes IN and OUT for the product whose transactions were opened, both in the list
     * detailPos indexes and in its id match in the other list, because transactions may have been
     * added or removed there.
     */
    private void updateTransactionDetails() {
        try {
            if (detailPos != -1) {
                if (!isMainSelected) {
                    int pos = getMainListPos(this.model.getArrayList().get(detailPos));
                    if (pos != -1) {
                        setQuantity(mainList.get(pos));
                    }
                    setQuantity(this.model.getArrayList().get(detailPos));
                } else {
                    int pos1 = getListPos(mainList.get(detailPos));
                    if (pos1 != -1) {
                        setQuantity(this.model.getArrayList().get(pos1));
                    }
                    setQuantity(mainList.get(detailPos));
                    isMainSelected = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the product's IN and OUT totals with two synchronous transaction queries on the
     * calling thread.
     */
    private void setQuantity(ProductRowModel model) {
        model.setInQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_IN, model.getId()));
        model.setOutQuantity(db.transactionDao().getProductInOut(Constants.TRANSACTION_TYPE_OUT, model.getId()));
    }

    /**
     * The scanner returns a product code, which is looked up in mainList, so a product hidden by
     * the current search is still found. A match opens its details; a miss or a missing extra
     * shows a toast.
     */
    private void openScanResult(Intent data) {
        if (data != null && data.hasExtra(QRScannerActivity.EXTRA_ID)) {
            int pos = getListPos(data.getStringExtra(QRScannerActivity.EXTRA_ID));
            if (pos != -1) {
                showDetails(pos);
            } else {
                AppConstants.toastShort(context, "Product Not found");
            }
        } else {
            AppConstants.toastShort(context, "Product Not found");
        }
    }

    private void showDetails(int pos) {
        // Marks the position as a mainList index before the dialog reads it.
        isMainSelected = true;
        detailPos = pos;
        showDetailDialog();
    }

    /**
     * Unlike the other getListPos, this one matches the product code (getProductId) against
     * mainList, ignoring case, and returns a mainList index or -1.
     */
    private int getListPos(String productId) {
        for (int i = 0; i < mainList.size(); i++) {
            if (mainList.get(i).getProductId().equalsIgnoreCase(productId)) {
                return i;
            }
        }
        return -1;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The floating menu is closed when the fragment stops being visible to the user, so it is
        // not left open.
        if (!isVisibleToUser) {
            closeFam();
        }
    }

    @Override
    protected void callApi() {

    }

    // PDF Footer Page
    public class PdfFooterPageEvent extends PdfPageEventHelper {

        /**
         * Draws "Created by : " followed by the app name in bold 16-point type, centred
         * horizontally, 10 points above the bottom margin. On A4 with 16-point margins, x = (579 −
         * 16) / 2 + 16 = 297.5 and y = 16 + 10 = 26. Any failure, including a null writer, is only
         * logged.
         */
        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            try {
                PdfContentByte cb = writer.getDirectContent();
                Phrase footer;
                footer = new Phrase("Created by : " + getString(R.string.app_name),
                        new Font(Font.FontFamily.TIMES_ROMAN, 16.0f, Font.BOLD));
                float x = (document.right() - document.left()) / 2 + document.leftMargin();
                float y = document.bottom() + 10;
                ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, footer, x, y, 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
