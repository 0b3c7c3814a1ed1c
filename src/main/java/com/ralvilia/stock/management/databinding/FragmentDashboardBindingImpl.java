/*
 * Turns a TranListModel into dashboard view state: when the model is replaced or announces a
 * whole-object change, a binding pass reads its listData flag and its no-data icon, title and
 * detail, then shows either linData or linNoData and fills the no-data icon and texts. setModel
 * and onChangeModel only raise bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits under the object lock before applying the views. The chart, totals, recycler
 * and buttons are only located here, not bound.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

/**
 * Binds a TranListModel to the dashboard. listData chooses between the list panel and the no-data
 * panel with its icon, title and detail text.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-mapped views take slots 6 to 13; slots 0 to 5 belong to the root and the five views
        // whose attributes carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart, 6);
        sViewsWithIds.put(R.id.txtIn, 7);
        sViewsWithIds.put(R.id.txtOut, 8);
        sViewsWithIds.put(R.id.txtInHand, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(R.id.fam, 11);
        sViewsWithIds.put(R.id.fabOut, 12);
        sViewsWithIds.put(R.id.fabIn, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the model, the slot that setModel and
        // onFieldChange use.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (com.github.clans.fab.FloatingActionButton) bindings[13]
            , (com.github.clans.fab.FloatingActionButton) bindings[12]
            , (com.github.clans.fab.FloatingActionMenu) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing these tags releases the markers mapBindings used to locate the expression
        // views.
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // 0x2 is the full-rebind flag; executeBindings tests 0x3, so either this bit or
                // the model bit triggers the complete pass.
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
        if (BR.model == variableId) {
            setModel((com.ralvilia.stock.management.allfiles.models.TranListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvilia.stock.management.allfiles.models.TranListModel Model) {
        // Registers a listener on the new model in slot 0 and drops the one on any previous model,
        // so later notifications come only from the current model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the replaced model under BR.model before scheduling the pass that redraws from
        // it.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.TranListModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the model dirty; a notification for any
     * single property id returns false and starts no pass, so these views refresh only when the
     * model announces a change as a whole.
     */
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.TranListModel Model, int fieldId) {
        // all properties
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and requests another pass instead of being lost.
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
        com.ralvilia.stock.management.allfiles.models.TranListModel model = mModel;
        int modelListDataViewGONEViewVISIBLE = 0;
        boolean modelListDataBooleanTrueBooleanFalse = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default (listData false, icon 0, null
                // texts), which shows the no-data panel.
                if (model != null) {
                    // read model.noDataIcon
                    modelNoDataIcon = model.getNoDataIcon();
                    // read model.listData
                    modelListData = model.isListData();
                    // read model.noDataDetail
                    modelNoDataDetail = model.getNoDataDetail();
                    // read model.noDataText
                    modelNoDataText = model.getNoDataText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelListData) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.listData ? View.VISIBLE : View.GONE
                modelListDataViewVISIBLEViewGONE = ((modelListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !model.listData
                modelListDataBooleanTrueBooleanFalse = !modelListData;
            if((dirtyFlags & 0x3L) != 0) {
                if(modelListDataBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !model.listData ? View.VISIBLE : View.GONE
                modelListDataViewGONEViewVISIBLE = ((modelListDataBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: listData true gives linData VISIBLE and linNoData GONE; false gives the
            // reverse, so exactly one panel shows after each pass.
            this.linData.setVisibility(modelListDataViewVISIBLEViewGONE);
            this.linNoData.setVisibility(modelListDataViewGONEViewVISIBLE);
            // The icon and both texts are applied even while the list panel is showing, keeping
            // the hidden panel current for when listData turns false.
            com.ralvilia.stock.management.allfiles.utils.CustomBindingAdapter.setImage(this.mboundView3, modelNoDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNoDataDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.listData ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.listData ? View.VISIBLE : View.GONE
        flag 4 (0x10L): !model.listData ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !model.listData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
