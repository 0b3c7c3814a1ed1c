/*
 * Binds a TranListModel and its TransFilterModel to the transaction list layout. The layout has
 * two layouts that depend on the filter type, a layout shown while no filter is active, a fixed
 * text, and data and no-data layouts with an icon and two texts. Two objects are observed: the
 * model in local field 0 and its filter model in field 1. Their property changes set bits 0x1, 0x2
 * or 0x4 in mDirtyFlags, and invalidateAll sets 0x8. executeBindings takes and clears those bits,
 * registers both objects again so the field-1 listener follows whatever filter model the model
 * currently returns, and writes only the views whose masks match.
 */
package com.ralvilia.stock.management.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

public class FragmentTransactionListBindingImpl extends FragmentTransactionListBinding  {

    /**
     * No included layouts, so only this layout's own views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 10 to 19, after the ten tagged views in slots 0 to 9.
        sViewsWithIds.put(R.id.linMain, 10);
        sViewsWithIds.put(R.id.chart, 11);
        sViewsWithIds.put(R.id.txtIn, 12);
        sViewsWithIds.put(R.id.txtOut, 13);
        sViewsWithIds.put(R.id.txtInHand, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.frameFam, 16);
        sViewsWithIds.put(R.id.fam, 17);
        sViewsWithIds.put(R.id.fabExport, 18);
        sViewsWithIds.put(R.id.fabAdd, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    public FragmentTransactionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 slots cover the ten tagged views and the ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: 0 for the TranListModel and 1 for its
        // TransFilterModel.
        super(bindingComponent, root, 2
            , (com.github.mikephil.charting.charts.PieChart) bindings[11]
            , (com.github.clans.fab.FloatingActionButton) bindings[19]
            , (com.github.clans.fab.FloatingActionButton) bindings[18]
            , (com.github.clans.fab.FloatingActionMenu) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.frameMain.setTag(null);
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        // mboundView2 and mboundView3 are switched by the filter type, and mboundView4 by whether
        // a filter is active. mboundView5 gets the fixed text, and mboundView7 to mboundView9 show
        // the no-data icon and texts.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which writes every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask tested in executeBindings (0xf, 0xb, 0x8 and 0x9), so
                // assigning it is enough for a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; other ids return false.
        if (BR.model == variableId) {
            setModel((com.ralvilia.stock.management.allfiles.models.TranListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ralvilia.stock.management.allfiles.models.TranListModel Model) {
        // Moves the listener in local field 0 to the new model; the filter model's listener in
        // field 1 is moved later, in executeBindings.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 makes the next pass read every model value again and, through the 0xf mask, the
            // filter model as well.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the TranListModel and field 1 its filter model; each handler returns true
            // when the change needs a rebind.
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.TranListModel) object, fieldId);
            case 1 :
                return onChangeModelFilterModel((com.ralvilia.stock.management.allfiles.models.TransFilterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.TranListModel Model, int fieldId) {
        // all properties, filterModel
        if (fieldId == BR._all) {
            // A change to all of the model's properties reads everything that depends on the model
            // again.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.filterModel) {
            // A new filter model sets only 0x2. That bit passes the 0xb and 0xf masks but not 0x9,
            // so the no-data views are left untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFilterModel(com.ralvilia.stock.management.allfiles.models.TransFilterModel ModelFilterModel, int fieldId) {
        // all properties, filterType
        if (fieldId == BR._all) {
            // A full change on the filter model is handled like a new filter model.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.filterType) {
            synchronized(this) {
                    // A filterType change sets 0x4, which passes only the 0xf mask, so only
                    // mboundView2 and mboundView3 are computed again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during a pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFilterModelFilterType = 0;
        java.lang.String modelNoDataText = null;
        int modelFilterModelIsFilterViewVISIBLEViewGONE = 0;
        com.ralvilia.stock.management.allfiles.models.TranListModel model = mModel;
        java.lang.String modelNoDataDetail = null;
        int modelNoDataIcon = 0;
        boolean modelListData = false;
        com.ralvilia.stock.management.allfiles.models.TransFilterModel modelFilterModel = null;
        int roomNoDataLinVisibleInt2 = 0;
        int roomDataLinVisibleInt = 0;
        boolean roomNoDataLinVisibleBoolean = false;
        boolean modelFilterModelFilterTypeTRANSACTIONTYPEAll = false;
        boolean modelFilterModelFilterTypeTRANSACTIONTYPEIN = false;
        boolean modelFilterModelFilterTypeTRANSACTIONTYPEOUT = false;
        boolean modelFilterModelIsFilterBoolean = false;
        boolean modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEOUT = false;
        boolean modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEIN = false;
        int mboundView2Visibility = 0;
        int mboundView3Visibility = 0;
        int constantsTRANSACTIONTYPEAll = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            constantsTRANSACTIONTYPEAll = com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_All;
            // Registering again on each pass keeps field 0 pointed at the current model.
            updateRegistration(0, model);

            // 0x9 means the model changed or a full invalidate happened, and only then are the
            // no-data values and listData read. With no model they stay at 0, null and false,
            // which hides linData and shows linNoData.
            if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.noDataIcon
                    modelNoDataIcon = model.getNoDataIcon();
                    // read model.noDataDetail
                    modelNoDataDetail = model.getNoDataDetail();
                    // read model.listData
                    modelListData = model.isListData();
                    // read model.noDataText
                    modelNoDataText = model.getNoDataText();
                }
                // Bits OR-ed into this local copy record which branch of each choice was taken;
                // they are not written back to mDirtyFlags.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelListData) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read model.listData ? View.VISIBLE : View.GONE
                roomDataLinVisibleInt = ((modelListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !model.listData
                roomNoDataLinVisibleBoolean = !modelListData;
                if((dirtyFlags & 0x9L) != 0) {
                    if(roomNoDataLinVisibleBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read !model.listData ? View.VISIBLE : View.GONE
                roomNoDataLinVisibleInt2 = ((roomNoDataLinVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The filter model is read on every pass that passes 0xf, because the filter-type
                // visibilities below need it even when only filterType changed.
                if (model != null) {
                    // read model.filterModel
                    modelFilterModel = model.getFilterModel();
                }
                // Registering here moves the field-1 listener to whatever filter model the model
                // now returns, or removes it when that is null. A filter model replaced inside the
                // model is therefore picked up.
                updateRegistration(1, modelFilterModel);

            // 0xb means the model or its filter model changed, or a full invalidate happened; a
            // filterType change alone skips this block.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read !model.filterModel.isFilter, a missing filter model counts as no filter
                    modelFilterModelIsFilterBoolean = (modelFilterModel == null) || !modelFilterModel.isFilter();
                    if((dirtyFlags & 0xbL) != 0) {
                        if(modelFilterModelIsFilterBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read !model.filterModel.isFilter ? View.VISIBLE : View.GONE
                    modelFilterModelIsFilterViewVISIBLEViewGONE = ((modelFilterModelIsFilterBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // With no filter model, filterType stays 0 and is compared with the constants as
                // that value.
                if (modelFilterModel != null) {
                    // read model.filterModel.filterType
                    modelFilterModelFilterType = modelFilterModel.getFilterType();
                }

            // read model.filterModel.filterType == TRANSACTION_TYPE_All
            modelFilterModelFilterTypeTRANSACTIONTYPEAll = (modelFilterModelFilterType) == (constantsTRANSACTIONTYPEAll);
                // These bits gate the comparisons below. When filterType equals
                // TRANSACTION_TYPE_All, 0x10 and 0x40 are not set, the OUT and IN checks are
                // skipped, and both ORs are true from the All test alone.
                if((dirtyFlags & 0xfL) != 0) {
                    if(modelFilterModelFilterTypeTRANSACTIONTYPEAll) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // Evaluated only when filterType is not TRANSACTION_TYPE_All; otherwise the result stays
        // false, and the OR below does not need it.
        if ((dirtyFlags & 0x10L) != 0) {
            // read model.filterModel.filterType == TRANSACTION_TYPE_OUT
            modelFilterModelFilterTypeTRANSACTIONTYPEOUT = (modelFilterModelFilterType) == (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read model.filterModel.filterType == TRANSACTION_TYPE_IN
            modelFilterModelFilterTypeTRANSACTIONTYPEIN = (modelFilterModelFilterType) == (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN);
        }

        // Example: with filterType equal to TRANSACTION_TYPE_IN and different from the All and OUT
        // constants, the first OR is false and the second is true, so mboundView2 is shown and
        // mboundView3 hidden. With TRANSACTION_TYPE_All, both are shown.
        if ((dirtyFlags & 0xfL) != 0) {

            // read model.filterModel.filterType == TRANSACTION_TYPE_All || model.filterModel.filterType == TRANSACTION_TYPE_OUT
            modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEOUT = (modelFilterModelFilterTypeTRANSACTIONTYPEAll) || (modelFilterModelFilterTypeTRANSACTIONTYPEOUT);
            // read model.filterModel.filterType == TRANSACTION_TYPE_All || model.filterModel.filterType == TRANSACTION_TYPE_IN
            modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEIN = (modelFilterModelFilterTypeTRANSACTIONTYPEAll) || (modelFilterModelFilterTypeTRANSACTIONTYPEIN);
                if((dirtyFlags & 0xfL) != 0) {
                    if(modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEOUT) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xfL) != 0) {
                    if(modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEIN) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

            mboundView3Visibility = ((modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEOUT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView2Visibility = ((modelFilterModelFilterTypeTRANSACTIONTYPEAllModelFilterModelFilterTypeTRANSACTIONTYPEIN) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

            if ((dirtyFlags & 0xfL) != 0) {
                // Written after any of the four bits, since every one of them passes 0xf.
                this.mboundView2.setVisibility(mboundView2Visibility);
                this.mboundView3.setVisibility(mboundView3Visibility);
            }
            // Shown while the filter model is missing or not filtering, following the isFilter
            // check above.
            if ((dirtyFlags & 0xbL) != 0) {
                this.mboundView4.setVisibility(modelFilterModelIsFilterViewVISIBLEViewGONE);
            }
            // The text is fixed, so it is written only on a full invalidate.
            if ((dirtyFlags & 0x8L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, "Last 10 Transactions");
            }
            // A change limited to the filter model or filterType leaves the data and no-data views
            // as they were.
            if ((dirtyFlags & 0x9L) != 0) {
                this.linData.setVisibility(roomDataLinVisibleInt);
                this.linNoData.setVisibility(roomNoDataLinVisibleInt2);
                com.ralvilia.stock.management.allfiles.utils.CustomBindingAdapter.setImage(this.mboundView7, modelNoDataIcon);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelNoDataText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelNoDataDetail);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.filterModel
        flag 2 (0x4L): model.filterModel.filterType
        flag 3 (0x8L): null
        flag 4 (0x10L): model.filterModel.filterType == TRANSACTION_TYPE_All ? true : model.filterModel.filterType == TRANSACTION_TYPE_OUT
        flag 5 (0x20L): model.filterModel.filterType == TRANSACTION_TYPE_All ? true : model.filterModel.filterType == TRANSACTION_TYPE_OUT
        flag 6 (0x40L): model.filterModel.filterType == TRANSACTION_TYPE_All ? true : model.filterModel.filterType == TRANSACTION_TYPE_IN
        flag 7 (0x80L): model.filterModel.filterType == TRANSACTION_TYPE_All ? true : model.filterModel.filterType == TRANSACTION_TYPE_IN
        flag 8 (0x100L): !model.filterModel.isFilter ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !model.filterModel.isFilter ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.listData ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.listData ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): !model.listData ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): !model.listData ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): filterType == TRANSACTION_TYPE_All || filterType == TRANSACTION_TYPE_OUT ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): filterType == TRANSACTION_TYPE_All || filterType == TRANSACTION_TYPE_OUT ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): filterType == TRANSACTION_TYPE_All || filterType == TRANSACTION_TYPE_IN ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): filterType == TRANSACTION_TYPE_All || filterType == TRANSACTION_TYPE_IN ? View.VISIBLE : View.GONE
    flag mapping end*/
}
