/*
 * Binds one product row: the model's name label goes into the TextView, and its selected state
 * picks the check or un_check drawable for the ImageView. A long bit set records what changed: 0x1
 * when the row model is replaced or reports a whole-object change, 0x2 when it reports selected,
 * and 0x4 on full invalidation. setRowModel and onChangeRowModel only set bits and ask for a
 * rebind. executeBindings later takes the bits and writes only to the views they reach.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

public class RowProductSelectionBindingImpl extends RowProductSelectionBinding {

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
    private final android.widget.ImageView mboundView2;

    public RowProductSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a three-slot array from the layout: slot 0 is the root LinearLayout, 1 the
        // TextView and 2 the ImageView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowProductSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with the
        // single 0x4 bit and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 or 0x2 bits, because 0x4 alone passes
                // both the 0x7 and 0x5 tests in executeBindings.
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
        // Only the rowModel id is accepted; any other id returns false and changes nothing.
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
        // Moves the slot 0 listener from the old model to this one, so the new model's property
        // notifications come back through onFieldChange with localFieldId 0.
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
     * Returns true only for a whole-object or selected change, which makes the base class schedule
     * a rebind. Any other property id sets no bit and returns false.
     */
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModel, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // rowModel.selected
        else if (fieldId == BR.selected) {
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
        // Takes and clears the bits under the lock, so bits set while the views are being written
        // stay pending and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean rowModelIsSelected = false;
        java.lang.String rowModelNameLabel = null;
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxRowModelIsSelectedMboundView2AndroidDrawableCheckMboundView2AndroidDrawableUnCheck = null;

        // 0x7 covers replacement, a selected change and invalidation. Example: only selected
        // changed gives 0x2; 0x2 & 0x7 is nonzero, so the drawable is recomputed, while 0x2 & 0x5
        // is zero, so the text is not rewritten.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read rowModel.isSelected()
                    rowModelIsSelected = (rowModel != null) ? rowModel.isSelected() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if(rowModelIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if ((dirtyFlags & 0x7L) != 0) {
                    // A null model reads as unselected, so the ImageView shows un_check.
                    androidxDatabindingViewDataBindingSafeUnboxRowModelIsSelectedMboundView2AndroidDrawableCheckMboundView2AndroidDrawableUnCheck = rowModelIsSelected ?
                        getDrawableFromResource(mboundView2, R.drawable.check)
                        :
                        getDrawableFromResource(mboundView2, R.drawable.un_check);
                }
        }

        // Leaves out 0x2, so the label is reread only on model replacement or invalidation. A null
        // model gives a null label for the TextView.
        if ((dirtyFlags & 0x5L) != 0) {



                // read rowModel.nameLabel
                rowModelNameLabel = (rowModel != null) ? rowModel.getNameLabel() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelNameLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxRowModelIsSelectedMboundView2AndroidDrawableCheckMboundView2AndroidDrawableUnCheck);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
