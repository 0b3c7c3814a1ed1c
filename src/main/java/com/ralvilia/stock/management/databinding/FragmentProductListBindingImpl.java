/*
 * Keeps a ProductListModel and the product list views in step in both directions. Model
 * replacement or a whole-object notification raises 0x1 and redraws the three totals, the search
 * text and the data or no-data panel; a searchText notification raises 0x2 and rewrites only the
 * search field; 0x4, set by invalidateAll, also attaches the text watcher that copies what the
 * user types back into setSearchText. setModel and onChangeModel only mark bits and request a
 * rebind, and executeBindings applies them after taking and clearing the bits under the object
 * lock.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

/**
 * Binds a ProductListModel to the product list layout: the three totals in the header, the search
 * field (two-way with searchText), and the data or no-data panel chosen by listData.
 */
public class FragmentProductListBindingImpl extends FragmentProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 10 to 15; slots 0 to 9 hold the root and the nine views whose
        // attributes carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.fam, 12);
        sViewsWithIds.put(R.id.fabAdd, 13);
        sViewsWithIds.put(R.id.fabScan, 14);
        sViewsWithIds.put(R.id.fabExport, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of etSearch once setTextWatcher has attached this listener; it reads
        // the field's text and, when a model is present, stores it with setSearchText, while with
        // a null model the edit goes nowhere.
        @Override
        public void onChange() {
            // Inverse of model.searchText
            //         is model.setSearchText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // model
            com.ralvilia.stock.management.allfiles.models.ProductListModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // The model is read once into a local so the null check and the call see the same
            // object even if setModel runs meanwhile.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setSearchText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the model observable slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (com.github.clans.fab.FloatingActionButton) bindings[13]
            , (com.github.clans.fab.FloatingActionButton) bindings[15]
            , (com.github.clans.fab.FloatingActionButton) bindings[14]
            , (com.github.clans.fab.FloatingActionMenu) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            );
        this.etSearch.setTag(null);
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass: executeBindings tests 0x7 and 0x5, both of which include
                // it, and only 0x4 attaches the search watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ralvilia.stock.management.allfiles.models.ProductListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvilia.stock.management.allfiles.models.ProductListModel Model) {
        // Moves the listener in slot 0 from any previous model to this one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Only 0x1 is raised, so replacing the model redraws every model value but leaves the
            // already attached watcher in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.ProductListModel) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all raises 0x1 for a full redraw and BR.searchText raises 0x2 for the search field; any
     * other property id returns false and leaves the views unchanged, so totals and panels refresh
     * only on whole-object notifications.
     */
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.ProductListModel Model, int fieldId) {
        // all properties, searchText
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a notification arriving mid-pass sets new bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSearchText = null;
        java.lang.String modelTotalProductsFormatted = null;
        java.lang.String modelTotalStockInHandFormatted = null;
        java.lang.String modelTotalStockPriceFormatted = null;
        int modelNoDataIcon = 0;
        com.ralvilia.stock.management.allfiles.models.ProductListModel model = mModel;
        java.lang.String modelNoDataDetail = null;
        java.lang.String modelNoDataText = null;
        boolean modelListData = false;
        int modelListDataViewVISIBLEViewGONE = 0;
        int modelListDataViewGONEViewVISIBLE = 0;
        boolean modelListDataBooleanTrueBooleanFalse = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // The totals, icon, texts and panels depend only on the model as a whole, hence the
            // narrower 0x5 test that a searchText-only change (0x2) skips.
            if ((dirtyFlags & 0x5L) != 0) {

                    // A null model leaves the defaults (null totals and texts, icon 0, listData
                    // false), which shows the no-data panel.
                    if (model != null) {
                        // read model.totalProductsFormatted
                        modelTotalProductsFormatted = model.getTotalProductsFormatted();
                        // read model.totalStockInHandFormatted
                        modelTotalStockInHandFormatted = model.getTotalStockInHandFormatted();
                        // read model.totalStockPriceFormatted
                        modelTotalStockPriceFormatted = model.getTotalStockPriceFormatted();
                        // read model.noDataIcon
                        modelNoDataIcon = model.getNoDataIcon();
                        // read model.listData
                        modelListData = model.isListData();
                        // read model.noDataDetail
                        modelNoDataDetail = model.getNoDataDetail();
                        // read model.noDataText
                        modelNoDataText = model.getNoDataText();
                    }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelListData) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.listData ? View.VISIBLE : View.GONE
                    modelListDataViewVISIBLEViewGONE = ((modelListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !model.listData
                    modelListDataBooleanTrueBooleanFalse = !modelListData;
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelListDataBooleanTrueBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read !model.listData ? View.VISIBLE : View.GONE
                    modelListDataViewGONEViewVISIBLE = ((modelListDataBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // searchText is read for any of the three bits, since it changes on model
                // replacement, full invalidation or its own notification.
                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when its contents already
            // match, so a typed value echoed back through searchText does not reset the cursor or
            // fire the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelSearchText);
        }
        // Example: after setModel dirtyFlags is 0x1, so the 0x7 and 0x5 blocks run but this one
        // does not; after invalidateAll it is 0x4 and all three run.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change inverse listener is passed; the three null callbacks add no
            // extra behavior.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTotalProductsFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTotalStockInHandFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTotalStockPriceFormatted);
            // Example: listData true shows linData and hides linNoData; false does the reverse.
            this.linData.setVisibility(modelListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(modelListDataViewGONEViewVISIBLE);
            // The no-data icon and texts are set even while linData is showing, so the hidden
            // panel is ready when listData becomes false.
            com.ralvilia.stock.management.allfiles.utils.CustomBindingAdapter.setImage(this.mboundView7, modelNoDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelNoDataDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.searchText
        flag 2 (0x4L): null
        flag 3 (0x8L): model.listData ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.listData ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !model.listData ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !model.listData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
