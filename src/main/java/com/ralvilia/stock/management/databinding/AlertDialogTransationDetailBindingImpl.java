/*
 * Shows one TransactionRowModel in the stock entry detail dialog: the product name, formatted
 * date, formatted quantity, an In or Out label with a matching colour, and the description. Two
 * observable slots are used: slot 0 for the row model, set by setRowModel, and slot 1 for the
 * product it holds, which executeBindings re-points on every pass. Change events set dirty flag
 * 0x1 for the transaction or 0x2 for the product, and invalidateAll sets 0x4. executeBindings
 * reads only the values those flags cover, so a product change alone rewrites just the name view.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.utils.Constants;

/**
 * Binds one TransactionRowModel to the stock entry detail dialog: product name, date, quantity,
 * the In or Out type in its colour, and the description. Slot 0 observes the row model and slot 1
 * the product it holds, re-registered on every pass.
 */
public class AlertDialogTransationDetailBindingImpl extends AlertDialogTransationDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 8 hold the close, edit and delete views, slots 1 to 5 the bound text views
        // and slot 0 the root, nine in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 6);
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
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

    public AlertDialogTransationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertDialogTransationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the row model and slot 1 for its product.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag every expression depends on, so a full invalidate rewrites all
                // five text views and the label colour.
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
        if (BR.rowModel == variableId) {
            setRowModel((com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel RowModel) {
        // Re-points slot 0 to the new model, or unregisters it for null, so only the current
        // transaction's events arrive. The product slot is not touched here; it follows on the
        // next executeBindings.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel) object, fieldId);
            // Slot 1 is the product registered during executeBindings.
            case 1 :
                return onChangeRowModelProductRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel RowModel, int fieldId) {
        // all properties, productRowModel
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.productRowModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModelProductRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModelProductRowModel, int fieldId) {
        // Any whole-product change, such as a rename, sets 0x2 and so refreshes only the name
        // view.
        if (fieldId == BR._all) {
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
        // Flags are taken and cleared in one locked step, so events arriving during the pass set
        // new flags for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModelProductRowModel = null;
        java.lang.String rowModelProductRowModelName = null;
        java.lang.String rowModelDateInMillisFormatted = null;
        java.lang.String rowModelQuantityFormatted = null;
        java.lang.String rowModelDesc = null;
        // Stays 0 when there is no row model, and that 0 is still compared against
        // TRANSACTION_TYPE_IN below.
        int rowModelType = 0;
        boolean rowModelTypeConstantsTRANSACTIONTYPEIN = false;
        java.lang.String rowModelTypeConstantsTRANSACTIONTYPEINMboundView4AndroidStringInMboundView4AndroidStringOut = null;
        int rowModelTypeConstantsTRANSACTIONTYPEINMboundView4AndroidColorProductInMboundView4AndroidColorProductOut = 0;
        com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is the transaction flag or the full-invalidate flag. A product-only pass, with
            // flags 0x2, skips this block and leaves the date, quantity, type and description
            // views untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (rowModel != null) {
                        // read rowModel.getDateInMillisFormatted()
                        rowModelDateInMillisFormatted = rowModel.getDateInMillisFormatted();
                        // read rowModel.getQuantityFormatted()
                        rowModelQuantityFormatted = rowModel.getQuantityFormatted();
                        // read rowModel.desc
                        rowModelDesc = rowModel.getDesc();
                        // read rowModel.type
                        rowModelType = rowModel.getType();
                    }


                    // read rowModel.type == Constants.TRANSACTION_TYPE_IN
                    rowModelTypeConstantsTRANSACTIONTYPEIN = (rowModelType) == (Constants.TRANSACTION_TYPE_IN);
                if((dirtyFlags & 0x5L) != 0) {
                    if(rowModelTypeConstantsTRANSACTIONTYPEIN) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read rowModel.type == Constants.TRANSACTION_TYPE_IN ? @string/in : @string/out
                    rowModelTypeConstantsTRANSACTIONTYPEINMboundView4AndroidStringInMboundView4AndroidStringOut = ((rowModelTypeConstantsTRANSACTIONTYPEIN) ? (mboundView4.getResources().getString(R.string.in)) : (mboundView4.getResources().getString(R.string.out)));
                    // read rowModel.type == Constants.TRANSACTION_TYPE_IN ? @color/productIn : @color/productOut
                    rowModelTypeConstantsTRANSACTIONTYPEINMboundView4AndroidColorProductInMboundView4AndroidColorProductOut = ((rowModelTypeConstantsTRANSACTIONTYPEIN) ? (getColorFromResource(mboundView4, R.color.productIn)) : (getColorFromResource(mboundView4, R.color.productOut)));
            }

                // The product is read whenever any flag in 0x7 is set, so it is refreshed after a
                // new transaction, a productRowModel change or a full invalidate.
                if (rowModel != null) {
                    // read rowModel.productRowModel
                    rowModelProductRowModel = rowModel.getProductRowModel();
                }
                // Points slot 1 at the current product, or unregisters it when null. Events from a
                // replaced product are then ignored, and the new product's events reach
                // onChangeRowModelProductRowModel.
                updateRegistration(1, rowModelProductRowModel);


                // Without a product the name stays null and the name view is cleared.
                if (rowModelProductRowModel != null) {
                    // read rowModel.productRowModel.name
                    rowModelProductRowModelName = rowModelProductRowModel.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a product rename gives flags 0x2. 0x2 & 0x7 is nonzero, so this name is
            // written, while 0x2 & 0x5 is zero, so the block below is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelProductRowModelName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelDateInMillisFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowModelQuantityFormatted);
            // The label is R.string.in when the type equals TRANSACTION_TYPE_IN and R.string.out
            // otherwise, read from this view's resources. The colour is chosen the same way,
            // productIn or productOut, so any type other than TRANSACTION_TYPE_IN shows as Out.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rowModelTypeConstantsTRANSACTIONTYPEINMboundView4AndroidStringInMboundView4AndroidStringOut);
            this.mboundView4.setTextColor(rowModelTypeConstantsTRANSACTIONTYPEINMboundView4AndroidColorProductInMboundView4AndroidColorProductOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rowModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): rowModel.productRowModel
        flag 2 (0x4L): null
        flag 3 (0x8L): rowModel.type == Constants.TRANSACTION_TYPE_IN ? @string/in : @string/out
        flag 4 (0x10L): rowModel.type == Constants.TRANSACTION_TYPE_IN ? @string/in : @string/out
        flag 5 (0x20L): rowModel.type == Constants.TRANSACTION_TYPE_IN ? @color/productIn : @color/productOut
        flag 6 (0x40L): rowModel.type == Constants.TRANSACTION_TYPE_IN ? @color/productIn : @color/productOut
    flag mapping end*/
}
