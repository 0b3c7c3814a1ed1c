/*
 * Fills the open-value spinner row from a SpinnerRowModel: the value as text in the first text
 * view, the label as a hint in the second, and the root background from selected. The dirty bits
 * are 0x1 for a new or wholly changed model, 0x2 for a selected change and 0x4 for invalidate-all.
 * Writers set them under the lock and request a rebind. executeBindings clears them and refreshes
 * the background on any bit, but the texts only on 0x1 or 0x4.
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

public class RowCustomSpinnerItemOpenValueBindingImpl extends RowCustomSpinnerItemOpenValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id lookups place imgArrow in slot 3 and viewBottom in slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 3);
        sViewsWithIds.put(R.id.viewBottom, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public RowCustomSpinnerItemOpenValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root LinearLayout (0), the two tagged text views (1 and 2) and
        // the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowCustomSpinnerItemOpenValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            );
        // Removes the tags used to locate the views during mapping.
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ensures an initial bind runs, giving a white background and empty texts until a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x7 and 0x5, so invalidating refreshes every bound
                // view.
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
            setRowModel((com.ralvilia.stock.management.allfiles.models.SpinnerRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRowModel(@Nullable com.ralvilia.stock.management.allfiles.models.SpinnerRowModel RowModel) {
        // Swaps the observer in local slot 0 to the new model, so its later notifications are
        // routed through onFieldChange.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // The model bit drives both the background and the text updates.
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
        // BR._all counts as a full change and refreshes everything, like setting a new model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        // Read and reset the flags together so concurrent changes are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvilia.stock.management.allfiles.models.SpinnerRowModel rowModel = mRowModel;
        // read rowModel.value
        java.lang.String rowModelValue = null;
        // read rowModel.label
        java.lang.String rowModelLabel = null;
        // Any bit refreshes the background; with a null model selected stays false and the row
        // turns white.
        if ((dirtyFlags & 0x7L) != 0) {
            // read rowModel.selected
            boolean rowModelSelected = false;
            // background color of linMain
            int linMainViewParamAndroidColorDividerViewParamAndroidColorWhiteViewParamAndroidColorDividerInt0 = 0;
            // read rowModel != null
            boolean rowModelJavaLangObjectNull = false;

            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {

                // Value and label are fetched only for 0x1 or 0x4. Example: a selected-only change
                // gives 0x2 & 0x5 = 0, so nothing is read here.
                if ((dirtyFlags & 0x5L) != 0) {
                    rowModelValue = rowModel.getValue();
                    rowModelLabel = rowModel.getLabel();
                }
                rowModelSelected = rowModel.isSelected();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(rowModelSelected) {
                        // These bits go into the local copy only and mark which colour branch
                        // applies.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read rowModel.selected ? linMain.getColorFromResource(linMain, R.color.divider) : linMain.getColorFromResource(linMain, R.color.white)
            linMainViewParamAndroidColorDividerViewParamAndroidColorWhiteViewParamAndroidColorDividerInt0 = ((rowModelSelected) ? (getColorFromResource(linMain, R.color.divider)) : (getColorFromResource(linMain, R.color.white)));

            // setBackground needs a drawable, so the colour int is converted first.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linMain, androidx.databinding.adapters.Converters.convertColorToDrawable(linMainViewParamAndroidColorDividerViewParamAndroidColorWhiteViewParamAndroidColorDividerInt0));
        }
        // Example: after setRowModel the flags hold 0x1, and 0x1 & 0x5 = 1, so both views update;
        // a null model clears the text and hint.
        if ((dirtyFlags & 0x5L) != 0) {

            // Here the value is the first view's text and the label is the second view's hint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rowModelValue);
            this.mboundView2.setHint(rowModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
