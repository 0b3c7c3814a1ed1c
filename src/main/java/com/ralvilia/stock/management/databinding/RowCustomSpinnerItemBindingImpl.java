/*
 * Binds a SpinnerRowModel to a row layout with a root LinearLayout, two text views and two image
 * views. The model's value is shown as text in the first text view and its label as a hint in the
 * second. Setting the model or receiving a whole-object change from it sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits and pushes value and
 * label into the views. The flag field is shared across threads, so every read and write of it is
 * done inside synchronized(this).
 */
package com.ralvilia.stock.management.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

public class RowCustomSpinnerItemBindingImpl extends RowCustomSpinnerItemBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing to expand for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by binding tag: imgArrow goes to slot 3 and imgDown to slot 4
     * of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.imgDown, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * mapBindings walks the root into a 5-slot array: slot 0 is the root LinearLayout, slots 1 and
     * 2 are the tagged text views, and slots 3 and 4 come from sViewsWithIds.
     */
    public RowCustomSpinnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the row model (field 0) is watched.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags used to locate these views during mapping, leaving their tags
        // free.
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; plain assignment is enough because every view is
                // refreshed anyway.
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
        // Only the rowModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.rowModel == variableId) {
            setRowModel((com.ralvilia.stock.management.allfiles.models.SpinnerRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowModel(@Nullable com.ralvilia.stock.management.allfiles.models.SpinnerRowModel RowModel) {
        // Moves the change observer from the previous model to this one in slot 0, so the model's
        // notifications reach onFieldChange with localFieldId 0; a null model just drops the
        // observer.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // 0x1 means the row model was replaced or changed as a whole.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.models.SpinnerRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.models.SpinnerRowModel RowModel, int fieldId) {
        // Only BR._all marks the row dirty; any other id returns false and triggers no rebind.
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
        // Snapshot and reset under the lock, so a change arriving during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvilia.stock.management.allfiles.models.SpinnerRowModel rowModel = mRowModel;
        // read rowModel.value
        java.lang.String rowModelValue = null;
        // read rowModel.label
        java.lang.String rowModelLabel = null;
        // Mask 0x3 covers both the model bit and the invalidate-all bit; either one refreshes both
        // views. With a null model value and label stay null, so the text and hint are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            // read rowModel != null
            boolean rowModelJavaLangObjectNull = false;

            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {

                rowModelValue = rowModel.getValue();
                rowModelLabel = rowModel.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelValue);
            this.mboundView2.setHint(rowModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
