/*
 * Binds a transaction add/edit screen's views to a TransactionRowModel, and writes edits in the
 * description field back into that model. Model setters and observed property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits in one locked step and
 * updates only the view groups whose mask they hit. Three observed objects share local field ids:
 * 0 for the row model's nested ProductRowModel, 1 for the row model and 2 for the included toolbar
 * binding. invalidateAll runs at the end of construction and must precede the first bind, since
 * only its 0x20 bit attaches the description text watcher.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.utils.Constants;

/**
 * Dirty bits are 0x1 for the product model, 0x2 for the row model, 0x4 for the toolbar, 0x8 for
 * type, 0x10 for desc and 0x20 for full invalidation. Each view group in executeBindings tests a
 * mask that joins its own bit with 0x2 and 0x20.
 */
public class ActivityTransactionAddEditBindingImpl extends ActivityTransactionAddEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots hold the root at 0, the bound views at 1 to 6, the included toolbar at 7
        // and the id-only views at 8 to 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The toolbar_binding layout is included under the root at slot 0 and lands in slot 7,
        // which the private constructor casts to ToolbarBindingBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {7},
            new int[] {com.ralvilia.stock.management.R.layout.toolbar_binding});
        // Views that have ids but no binding expressions are mapped to slots 8 to 14, so
        // mapBindings can hand them to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.scrollRoot, 8);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.linRoot, 9);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.cardDate, 10);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.cardProduct, 11);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.imgIcon, 12);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.imgScan, 13);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.etQuantity, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etDesc once executeBindings has attached it. It copies the
        // text into the current model through setDesc and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of rowModel.desc
            //         is rowModel.setDesc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            // localize variables for thread safety
            // rowModel
            com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;
            // rowModel != null
            boolean rowModelJavaLangObjectNull = false;



            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {




                rowModel.setDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before any
     * bind runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root and fills the 15-slot array, guided by sIncludes and sViewsWithIds,
     * and the private constructor then reads that array by index.
     */
    public ActivityTransactionAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, ids 0 to 2 as routed in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.ralvilia.stock.management.databinding.ToolbarBindingBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once mapping has read it.
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.txtIn.setTag(null);
        this.txtOut.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    /**
     * The flags are overwritten with 0x20, not ORed. Every mask in executeBindings includes 0x20,
     * so every view group and the text watcher are rebound, and the toolbar is invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Bindings are pending if any own dirty bit is set or if the included toolbar has work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // rowModel is the only variable accepted, the same id setRowModel announces. Any other id
        // returns false and changes nothing.
        if (BR.rowModel == variableId) {
            setRowModel((com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation (local field 1) from the old model to RowModel and marks 0x2 so desc,
     * product, type, date and stock are all re-read. It then notifies BR.rowModel and schedules a
     * rebind. A null model is accepted; the views then get null text, and type is compared as 0.
     */
    @Override
    public void setRowModel(@Nullable com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel RowModel) {
        updateRegistration(1, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    /**
     * Also passes the owner to the included toolbar, so its bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes change callbacks by local field id. Returning true marks the binding dirty and leads
     * to a rebind; false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowModelProductRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
            case 1 :
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel) object, fieldId);
            case 2 :
                return onChangeIncludedToolbar((com.ralvilia.stock.management.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all report from the nested product counts. It sets 0x1, which among the view
     * blocks only the product name block reads. Any other field id returns false and causes no
     * rebind.
     */
    private boolean onChangeRowModelProductRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModelProductRowModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel RowModel, int fieldId) {
        // A change reported as BR._all is handled like setting a new model: every model-driven view
        // is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.productRowModel) {
            // productRowModel only re-reads the product and its name label, under mask 0x23.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
            // type only reaches the type-colour block, under mask 0x2a.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            // desc only reaches the description, under mask 0x32. Date and stock refresh
            // only on 0x2 or 0x20.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4 when the toolbar binding reports BR._all. The toolbar's own views are updated by
     * executeBindingsOn at the end of executeBindings.
     */
    private boolean onChangeIncludedToolbar(com.ralvilia.stock.management.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each model value only when its mask matches, then writes views under the same masks,
     * so views whose bits are clear keep their current values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives during
        // binding sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productRowModelNameLabel = null;
        java.lang.String rowModelDateInMillisFormatted = null;
        int rowModelType = 0;
        java.lang.String rowModelDesc = null;
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel productRowModel = null;
        int rowModelTypeTRANSACTIONTYPEIN = 0;
        boolean typeIsIn = false;
        int RowModelTypeTRANSACTIONTYPEOUT = 0;
        java.lang.String rowModelCurrentStockFormatted = null;
        com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;
        boolean typeIsOut = false;
        int javaLangObjectOldtypeInandroidColorWhiteandroidColorProductIn = 0;
        int typeOutandroidColorWhiteandroidColorProductOut = 0;
        int typeInandroidColorWhiteandroidColorProductIn = 0;
        int javaLangObjectOldtypeOutandroidColorWhiteandroidColorProductOut = 0;

        // Example: a desc change leaves only 0x10. 0x10 & 0x32 is nonzero, while 0x10 &
        // 0x23, 0x2a and 0x22 are all zero, so only the description is rebound.
        if ((dirtyFlags & 0x32L) != 0) {



                if (rowModel != null) {
                    // read rowModel.desc
                    rowModelDesc = rowModel.getDesc();
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {



                if (rowModel != null) {
                    // read rowModel.productRowModel
                    productRowModel = rowModel.getProductRowModel();
                }
                // Re-registers local field 0 on whichever product the model now holds, so the old
                // product stops triggering rebinds and the new one starts. With no model or no
                // product, the slot is registered with null.
                updateRegistration(0, productRowModel);
                    // read rowModel.productRowModel.nameLabel
                    productRowModelNameLabel = productRowModel != null ? productRowModel.getNameLabel() : null;
        }
        // When type equals TRANSACTION_TYPE_IN, txtIn gets white text on a productIn tint;
        // otherwise it gets productIn text on a transparent tint. txtOut follows the same rule
        // with TRANSACTION_TYPE_OUT and productOut.
        if ((dirtyFlags & 0x2aL) != 0) {





                    // read com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN
                    rowModelTypeTRANSACTIONTYPEIN = Constants.TRANSACTION_TYPE_IN;
                if (rowModel != null) {
                    // read rowModel.type
                    rowModelType = rowModel.getType();
                }
                    // read com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN == rowModel.type
                    typeIsIn = (rowModelTypeTRANSACTIONTYPEIN) == (rowModelType);
            if((dirtyFlags & 0x2aL) != 0) {
                if(typeIsIn) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }



                    // read (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN == rowModel.type) ? (@android:color/white) : (@color/productIn)
                    javaLangObjectOldtypeInandroidColorWhiteandroidColorProductIn = typeIsIn ? getColorFromResource(txtIn, R.color.white) : getColorFromResource(txtIn, R.color.productIn);
                    // read (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN == rowModel.type) ? (@color/productIn) : (@color/transparent)
                    typeInandroidColorWhiteandroidColorProductIn = typeIsIn ? getColorFromResource(txtIn, R.color.productIn) : getColorFromResource(txtIn, R.color.transparent);
                    // read com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT
                    RowModelTypeTRANSACTIONTYPEOUT = Constants.TRANSACTION_TYPE_OUT;
                    // read com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT == rowModel.type
                    typeIsOut = (RowModelTypeTRANSACTIONTYPEOUT) == (rowModelType);
            if((dirtyFlags & 0x2aL) != 0) {
                if(typeIsOut) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }



                    // read (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT == rowModel.type) ? (@android:color/white) : (@color/productOut)
                    javaLangObjectOldtypeOutandroidColorWhiteandroidColorProductOut = typeIsOut ? getColorFromResource(txtOut, R.color.white) : getColorFromResource(txtOut, R.color.productOut);
                    // read (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT == rowModel.type) ? (@color/productOut) : (@color/transparent)
                    typeOutandroidColorWhiteandroidColorProductOut = typeIsOut ? getColorFromResource(txtOut, R.color.productOut) : getColorFromResource(txtOut, R.color.transparent);
        }
        if ((dirtyFlags & 0x22L) != 0) {



                // With a null model both strings stay null, and the date and stock text views are
                // cleared.
                if (rowModel != null) {
                    // read rowModel.getDateInMillisFormatted()
                    rowModelDateInMillisFormatted = rowModel.getDateInMillisFormatted();
                    // read rowModel.getCurrentStockFormatted()
                    rowModelCurrentStockFormatted = rowModel.getCurrentStockFormatted();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, rowModelDesc);
        }
        // The watcher that feeds etDescandroidTextAttrChanged is attached only on full
        // invalidation, so setting a new model does not attach it again.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, productRowModelNameLabel);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelDateInMillisFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rowModelCurrentStockFormatted);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // background tint needs API 21

            if(getBuildSdkInt() >= 21) {

                this.txtIn.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(typeInandroidColorWhiteandroidColorProductIn));
                this.txtOut.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(typeOutandroidColorWhiteandroidColorProductOut));
            }
            // Text colours are set at every API level, even where the tint was skipped.
            this.txtIn.setTextColor(javaLangObjectOldtypeInandroidColorWhiteandroidColorProductIn);
            this.txtOut.setTextColor(javaLangObjectOldtypeOutandroidColorWhiteandroidColorProductOut);
        }
        // The included toolbar binds in the same pass, after this layout's own views.
        executeBindingsOn(includedToolbar);
    }
}
