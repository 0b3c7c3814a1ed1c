/*
 * Keeps the product selection screen in step with a ProductListModel. The model's listData flag
 * switches between the list container and the empty-state container, whose icon, title and detail
 * text also come from the model. setModel and onFieldChange set bits in mDirtyFlags: 0x1 for a new
 * or wholly changed model, 0x2 for the toolbar and 0x4 for a full refresh. executeBindings applies
 * them in one pass and then rebinds the included toolbar.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;

public class ActivityProductSelectionBindingImpl extends ActivityProductSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. The toolbar layout is included inside the root (slot 0), and its
        // binding goes to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {6},
            new int[] {com.ralvilia.stock.management.R.layout.toolbar_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler has an id but no expression, so it sits in slot 7 and is never bound to the
        // model.
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * mboundView3 to mboundView5 are the empty-state icon and texts. They have no id, so only this
     * class holds them, and they are read from slots 3 to 5 in the constructor.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    private long mDirtyFlags = -1L;
    public ActivityProductSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 must match the slot layout above: tagged views 0 to 5, toolbar 6, recycler 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityProductSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 for the model and slot 1 for the toolbar, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.ralvilia.stock.management.databinding.ToolbarBindingBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.linData.setTag(null);
        this.linMain.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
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
                // 0x4 falls inside the 0x5 mask, so the first pass reads the model and sets every
                // bound view.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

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
        // model is the only variable. Other ids return false.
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
        // Re-points observation slot 0 at the new model, so whole-object notifications from it
        // reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.ProductListModel) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.ralvilia.stock.management.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.ProductListModel Model, int fieldId) {
        // Only a whole-object change (BR._all) marks the model dirty. Notifying a single property
        // of the model does not refresh the screen.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.ralvilia.stock.management.databinding.ToolbarBindingBinding includedToolbar, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNoDataText = null;
        int modelListDataViewVISIBLEViewGONE = 0;
        int modelNoDataIcon = 0;
        java.lang.String modelNoDataDetail = null;
        boolean modelListData = false;
        com.ralvilia.stock.management.allfiles.models.ProductListModel Model = mModel;
        int modelListDataViewGONEViewVISIBLE = 0;
        boolean modelListDataBooleanTrueBooleanFalse = false;

        // 0x5 is 0x1 and 0x4 combined: model replaced or changed, or a full refresh. A
        // toolbar-only change (0x2) skips this block and the view updates below.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the defaults stay in place: icon 0, null texts and listData
                // false. The empty-state container is therefore shown and the list hidden.
                if (Model != null) {
                    // read Model.noDataIcon
                    modelNoDataIcon = Model.getNoDataIcon();
                    // read Model.listData
                    modelListData = Model.isListData();
                    // read Model.noDataDetail
                    modelNoDataDetail = Model.getNoDataDetail();
                    // read Model.noDataText
                    modelNoDataText = Model.getNoDataText();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                    if (modelListData) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read Model.listData ? View.VISIBLE : View.GONE
                modelListDataViewVISIBLEViewGONE = ((modelListData) ? (View.VISIBLE) : (View.GONE));


                // read !Model.listData
                modelListDataBooleanTrueBooleanFalse = !modelListData;
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelListDataBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !Model.listData ? View.VISIBLE : View.GONE
                modelListDataViewGONEViewVISIBLE = ((modelListDataBooleanTrueBooleanFalse) ? (View.VISIBLE) : (View.GONE));

        }
        // Exactly one container is visible. For example, listData true gives linData VISIBLE and
        // linNoData GONE, and false gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {

            this.linData.setVisibility(modelListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(modelListDataViewGONEViewVISIBLE);
            // The icon is passed as the int read from getNoDataIcon, which is 0 when no model is
            // set.
            com.ralvilia.stock.management.allfiles.utils.CustomBindingAdapter.setImage(this.mboundView3, modelNoDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNoDataDetail);
        }
        // Runs on every pass, so the toolbar's pending bindings are applied even when no model
        // bits were set.
        executeBindingsOn(includedToolbar);
    }
}
