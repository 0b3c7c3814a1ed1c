/*
 * Keeps a transaction history row in step with its TransactionRowModel. Calls to setRowModel, and
 * any change reported by the observed model, set bit 0x1 and ask for a rebind; invalidateAll sets
 * bit 0x2 instead. executeBindings later takes and clears the bits under the lock. If either bit
 * was set, it reads every value from the model and writes all five text views in one pass. The
 * in-or-out test is made once and feeds both the word and the colour, so the type and quantity
 * views always agree.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.utils.Constants;

/**
 * Binds one TransactionRowModel to a history row: product name, date, type word (coloured in or
 * out), quantity and description. Dirty bits: 0x1 the model was replaced or wholly changed, 0x2
 * full invalidation.
 */
public class RowItemTransactionBindingImpl extends RowItemTransactionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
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

    public RowItemTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views, indexes 0 to 5; no includes and no views looked up only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowItemTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which holds the row model.
        super(bindingComponent, root, 1
        );
        // The layout tags that located these views are cleared once the views are mapped, which
        // leaves each view's tag free for other use.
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
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) find this object
        // again.
        setRootTag(root);
        // Marks the row dirty so the first pass writes every view even if setRowModel is never
        // called.
        invalidateAll();
    }

    /**
     * Replaces the flags rather than adding to them, so a pending 0x1 is absorbed; either bit
     * leads to the same full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings. There are no child bindings to ask.
     */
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
        }
        return false;
    }
    /**
     * The product row bindings react only to BR._all, but here the field id is ignored, so a
     * notice for a single property such as the description also sets 0x1.
     */
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel RowModel, int fieldId) {
        // Every property change redraws the whole row.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are written sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productRowModelNameLabel = null;
        java.lang.String rowModelDateInMillisFormatted = null;
        java.lang.String rowModelQuantityFormatted = null;
        java.lang.String rowModelDesc = null;
        java.lang.String typeText = null;
        int typeColor = 0;
        boolean typeIsIn = false;
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel productRowModel = null;
        com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel rowModel = mRowModel;

        // Mask 0x3 covers both bits, so the branch runs for a new model, a model change and
        // invalidateAll alike; nothing is bound more finely than the whole row.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every local keeps its default: the texts stay null and
                // typeIsIn stays false. The type view then shows the out word in the productOut
                // colour.
                if (rowModel != null) {
                    // read rowModel.productRowModel
                    productRowModel = rowModel.getProductRowModel();
                    // read rowModel.getDateInMillisFormatted()
                    rowModelDateInMillisFormatted = rowModel.getDateInMillisFormatted();
                    // read rowModel.getQuantityFormatted()
                    rowModelQuantityFormatted = rowModel.getQuantityFormatted();
                    // read rowModel.desc
                    rowModelDesc = rowModel.getDesc();
                    // read Constants.TRANSACTION_TYPE_IN == rowModel.type
                    typeIsIn = (Constants.TRANSACTION_TYPE_IN) == (rowModel.getType());
                }
                // read rowModel.productRowModel.nameLabel
                productRowModelNameLabel = productRowModel != null ? productRowModel.getNameLabel() : null;
                // read typeIsIn ? @string/in : @string/out
                typeText = typeIsIn ? mboundView3.getResources().getString(R.string.in) : mboundView3.getResources().getString(R.string.out);
                // read typeIsIn ? @color/productIn : @color/productOut
                typeColor = typeIsIn ? getColorFromResource(mboundView3, R.color.productIn) : getColorFromResource(mboundView3, R.color.productOut);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text has not changed, so a
            // repeated pass over the same model rewrites little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productRowModelNameLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelDateInMillisFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, typeText);
            // Both the type and the quantity get typeColor. For example, an in transaction shows
            // the in string, and both views are coloured productIn.
            this.mboundView3.setTextColor(typeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, rowModelQuantityFormatted);
            this.mboundView4.setTextColor(typeColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rowModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
