/*
 * Keeps a product row's three text views in step with its ProductRowModel. setRowModel sets bit
 * 0x1 and requests a rebind; the model's own notices count only when they report that the whole
 * object changed; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * lock. If either bit is set, it reads the name, product code and formatted stock and writes them
 * together, or writes nulls when no model is set.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

/**
 * Binds one ProductRowModel to a product row: name, product code and stock in hand. The arrow and
 * add icons are left to the adapter.
 */
public class RowProductBindingImpl extends RowProductBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two icons carry ids rather than binding tags, so mapBindings finds them by id. Of
        // the six slots, 0 to 3 are tagged and 4 and 5 come from this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 4);
        sViewsWithIds.put(R.id.imgAdd, 5);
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

    public RowProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes one observable slot for the model. The base constructor takes imgAdd first, so slot 5
     * goes before slot 4; swapping them would give each field the other icon.
     */
    private RowProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
        );
        // The binding tags that located the text views are cleared after mapping, which frees each
        // view's tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding(root) find it. The
        // invalidateAll that follows makes the first pass run even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces rather than adds to the flags; 0x1 and 0x2 both lead to the same full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting. No child bindings exist to ask.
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
            setRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRowModel(@Nullable com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModel) {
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
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notice carrying a single property id, such as one for the stock figure, returns false and
     * leaves the row as it was. Only a notice for BR._all, which BaseObservable.notifyChange
     * sends, redraws the row.
     */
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
        // Taking and zeroing the flags under the lock means a change during the pass sets a fresh
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        java.lang.String rowModelProductId = null;
        java.lang.String rowModelInHandQuantityFormatted = null;
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;

        // Mask 0x3 matches either bit, so a new model, a whole-object change and invalidateAll all
        // reread all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null, and the views are cleared.
                if (rowModel != null) {
                    // read rowModel.name
                    rowModelName = rowModel.getName();
                    // read rowModel.productId
                    rowModelProductId = rowModel.getProductId();
                    // read rowModel.inHandQuantityFormatted
                    rowModelInHandQuantityFormatted = rowModel.getInHandQuantityFormatted();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text is unchanged, so redrawing
            // the same model does little work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rowModelProductId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rowModelInHandQuantityFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowModel
        flag 1 (0x2L): null
    flag mapping end*/
}
