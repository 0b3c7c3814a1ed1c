/*
 * Shows one ProductRowModel in the product detail dialog by copying its name, product id,
 * description and five formatted figures into eight text views. setRowModel or invalidateAll sets
 * a dirty flag and schedules a rebind. executeBindings later takes and clears the flags under the
 * lock and, if either flag was set, rereads every getter and writes all eight texts. The row model
 * is watched through observable slot 0, but only a change reported for all its properties marks it
 * dirty. The close and button views are only exposed through the parent for callers to wire up.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

/**
 * Binds one ProductRowModel to the product detail dialog: name, code, description, buy rate and
 * the formatted in, out, in-hand and stock price figures.
 */
public class AlertDialogProductDetailBindingImpl extends AlertDialogProductDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids 9 to 12 are the clickable views that have no expressions. Slots 1 to 8 are the bound
        // text views found by their binding tags, and slot 0 is the root, for 13 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 9);
        sViewsWithIds.put(R.id.btnTransactions, 10);
        sViewsWithIds.put(R.id.btnEdit, 11);
        sViewsWithIds.put(R.id.btnDelete, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public AlertDialogProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AlertDialogProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, which setRowModel points at the current row model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // The first pass runs even if setRowModel is never called, and the texts are then written
        // from a null model, that is, set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag every expression depends on, so a full invalidate rewrites all
                // eight texts.
                mDirtyFlags = 0x2L;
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
        // Only BR.rowModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.rowModel == variableId) {
            setRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModel) {
        // Moves the slot 0 observer from the previous model to this one, or drops it when the
        // model is null. Only the current model's change events then reach onFieldChange.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // Flags are ORed in under the lock, so a concurrent executeBindings cannot lose this
            // change between its read and its clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its rowModel property changed.
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModel, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means changes arriving during this
        // pass set fresh flags and schedule another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        java.lang.String rowModelProductId = null;
        java.lang.String rowModelDesc = null;
        java.lang.String rowModelBuyRateFormatted = null;
        java.lang.String rowModelInQuantityFormatted = null;
        java.lang.String rowModelOutQuantityFormatted = null;
        java.lang.String rowModelInHandQuantityFormatted = null;
        java.lang.String rowModelStockPriceFormatted = null;
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;

        // 0x3 covers the model flag and the null flag. For example, after invalidateAll the flags
        // are 0x2, 0x2 & 0x3 is nonzero, and all eight getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, so the setText calls below clear all
                // eight views.
                if (rowModel != null) {
                    // read rowModel.name
                    rowModelName = rowModel.getName();
                    // read rowModel.productId
                    rowModelProductId = rowModel.getProductId();
                    // read rowModel.desc
                    rowModelDesc = rowModel.getDesc();
                    // read rowModel.buyRateFormatted
                    rowModelBuyRateFormatted = rowModel.getBuyRateFormatted();
                    // read rowModel.inQuantityFormatted
                    rowModelInQuantityFormatted = rowModel.getInQuantityFormatted();
                    // read rowModel.outQuantityFormatted
                    rowModelOutQuantityFormatted = rowModel.getOutQuantityFormatted();
                    // read rowModel.inHandQuantityFormatted
                    rowModelInHandQuantityFormatted = rowModel.getInHandQuantityFormatted();
                    // read rowModel.stockPriceFormatted
                    rowModelStockPriceFormatted = rowModel.getStockPriceFormatted();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are written only after all values are read. All eight are written together,
            // since every one depends on the same flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelProductId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rowModelBuyRateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rowModelInQuantityFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rowModelOutQuantityFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, rowModelInHandQuantityFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, rowModelStockPriceFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
