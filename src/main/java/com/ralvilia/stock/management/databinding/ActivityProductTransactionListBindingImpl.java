/*
 * Binds a TranListModel to the product transaction list screen by watching three observables: the
 * model, its filterModel, and that filter's productRowModel. On a change it sets the product
 * header texts, shows or hides the in, out and in-hand panels, and switches between the data and
 * no-data panels. Setters and change callbacks only OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, reads the model chain
 * and rewrites only the views whose bits are set. Bits 0x1 to 0x10 stand for model, filterModel,
 * productRowModel, filterType and name, and 0x20 for a full invalidation.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

public class ActivityProductTransactionListBindingImpl extends ActivityProductTransactionListBinding  {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no bound expression to its slot in the bindings array, slots
        // 14 to 25. Slots 0 to 13 hold the root and the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.imgBack, 15);
        sViewsWithIds.put(R.id.textTitle, 16);
        sViewsWithIds.put(R.id.imgAdd, 17);
        sViewsWithIds.put(R.id.chart, 18);
        sViewsWithIds.put(R.id.frameMain, 19);
        sViewsWithIds.put(R.id.linMain, 20);
        sViewsWithIds.put(R.id.recycler, 21);
        sViewsWithIds.put(R.id.frameFam, 22);
        sViewsWithIds.put(R.id.fam, 23);
        sViewsWithIds.put(R.id.fabExport, 24);
        sViewsWithIds.put(R.id.fabAdd, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityProductTransactionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 26-entry array, one entry per slot 0 to
        // 25, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityProductTransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots, used as 0 for model, 1 for
        // filterModel and 2 for productRowModel in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.github.mikephil.charting.charts.PieChart) bindings[18]
            , (com.github.clans.fab.FloatingActionButton) bindings[25]
            , (com.github.clans.fab.FloatingActionButton) bindings[24]
            , (com.github.clans.fab.FloatingActionMenu) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags these views carried once mapBindings has located them.
        this.linData.setTag(null);
        this.linIn.setTag(null);
        this.linNoData.setTag(null);
        this.linOut.setTag(null);
        this.lnInHand.setTag(null);
        // Views that are bound but not exposed by the base class are kept in private fields here
        // and reached only through bindings indices 0, 1, 2, 11, 12 and 13.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtIn.setTag(null);
        this.txtInHand.setTag(null);
        this.txtOut.setTag(null);
        // Associates the root view with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x20 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough for a full refresh, because every mask tested in
                // executeBindings (0x3f, 0x23, 0x2b, 0x37, 0x27, 0x21) includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that setters and change callbacks use to update
        // it.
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
        // Only model is accepted, the same id setModel notifies. Any other id returns
        // false.
        if (BR.model == variableId) {
            // A variable of any type other than TranListModel makes this cast throw
            // ClassCastException.
            setModel((com.ralvilia.stock.management.allfiles.models.TranListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvilia.stock.management.allfiles.models.TranListModel Model) {
        // Moves slot 0's change listener from the previous model to the new one; with null the
        // slot simply stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own model property that the instance was replaced.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the caller
        // that a dirty bit was set and a rebind is due; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.TranListModel) object, fieldId);
            case 1 :
                return onChangeModelFilterModel((com.ralvilia.stock.management.allfiles.models.TransFilterModel) object, fieldId);
            case 2 :
                return onChangeModelFilterModelProductRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
        }
        return false;
    }
    /**
     * Any other property id of the model returns false, so no rebind is requested for it.
     */
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.TranListModel Model, int fieldId) {
        // BR._all means all properties changed. The other id sets 0x2, the same bit a full
        // filterModel change sets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.filterModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to one filterModel property sets a narrower bit than a full change: productRowModel
     * sets 0x4 and filterType sets 0x8, so only the views depending on that property get
     * rewritten.
     */
    private boolean onChangeModelFilterModel(com.ralvilia.stock.management.allfiles.models.TransFilterModel ModelFilterModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.productRowModel) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.filterType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, renaming the product sets 0x10. That bit is in mask 0x37, so the title is
     * rewritten, but not in 0x27, so the formatted rate and quantities are neither reread nor
     * reset.
     */
    private boolean onChangeModelFilterModelProductRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel ModelFilterModelProductRowModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as 0, null or false. A view whose mask bit is not set in this snapshot is
        // not touched and keeps what it showed.
        com.ralvilia.stock.management.allfiles.models.TranListModel model = mModel;
        int lnInHandVisibility = 0;
        String modelFilterModelProductRowModelBuyRateFormatted = null;
        String modelFilterModelProductRowModelName = null;
        String modelNoDataText = null;
        int linDataVisibility = 0;
        int modelFilterModelFilterType = 0;
        String modelFilterModelProductRowModelInHandQuantityFormatted = null;
        String modelFilterModelProductRowModelInQuantityFormatted = null;
        String modelFilterModelProductRowModelOutQuantityFormatted = null;
        int modelNoDataIcon = 0;
        String modelNoDataDetail = null;
        int linNoDataVisibility = 0;
        boolean filterTypeAll = false;
        boolean filterTypeOut = false;
        boolean filterTypeIn = false;
        int linOutVisibility = 0;
        int linInVisibility = 0;

        // Skips reading the model chain when none of bits 0x1 to 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {

                    // read model.filterModel
                    com.ralvilia.stock.management.allfiles.models.TransFilterModel modelFilterModel = null;
                    if (model != null) {
                        modelFilterModel = model.getFilterModel();
                    }
                    // Re-registers slot 1 on each such pass so the listener follows whatever
                    // filterModel the model currently holds. A null filterModel leaves slot 1
                    // unobserved.
                    updateRegistration(1, modelFilterModel);

            if ((dirtyFlags & 0x23L) != 0) {

                    // read model.filterModel == null || !model.filterModel.filter
                    boolean modelFilterModelNotFilter = (modelFilterModel == null) || !modelFilterModel.isFilter();
                    if (modelFilterModelNotFilter) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                    // The in-hand panel is visible when there is no filterModel or its filter is
                    // off, and gone while a filter is active.
                    lnInHandVisibility = ((modelFilterModelNotFilter) ? (View.VISIBLE) : (View.GONE));
            }

            // With a null filterModel, filterType stays 0 for the comparisons that follow.
            if ((dirtyFlags & 0x2bL) != 0 && modelFilterModel != null) {
                    // read model.filterModel.filterType
                    modelFilterModelFilterType = modelFilterModel.getFilterType();
            }

            if ((dirtyFlags & 0x37L) != 0) {

                    // read model.filterModel.productRowModel
                    com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel modelFilterModelProductRowModel = null;
                    if (modelFilterModel != null) {
                        modelFilterModelProductRowModel = modelFilterModel.getProductRowModel();
                    }
                    // Like slot 1, slot 2 is re-pointed at the current productRowModel on each
                    // pass, or emptied when there is none.
                    updateRegistration(2, modelFilterModelProductRowModel);

                    // The formatted strings are reread only under mask 0x27, which leaves out the
                    // name bit 0x10.
                    if ((dirtyFlags & 0x27L) != 0 && modelFilterModelProductRowModel != null) {
                        modelFilterModelProductRowModelBuyRateFormatted = modelFilterModelProductRowModel.getBuyRateFormatted();
                        modelFilterModelProductRowModelInHandQuantityFormatted = modelFilterModelProductRowModel.getInHandQuantityFormatted();
                        modelFilterModelProductRowModelInQuantityFormatted = modelFilterModelProductRowModel.getInQuantityFormatted();
                        modelFilterModelProductRowModelOutQuantityFormatted = modelFilterModelProductRowModel.getOutQuantityFormatted();
                    }

                    if (modelFilterModelProductRowModel != null) {
                        // read model.filterModel.productRowModel.name
                        modelFilterModelProductRowModelName = modelFilterModelProductRowModel.getName();
                    }
            }

            // The list-data flag and the no-data icon and texts depend only on bits 0x1 and 0x20,
            // so filter or product changes never reread them.
            if ((dirtyFlags & 0x21L) != 0) {

                    // read model.listData
                    boolean modelListData = false;
                    if (model != null) {
                        modelListData = model.isListData();
                        modelNoDataIcon = model.getNoDataIcon();
                        modelNoDataDetail = model.getNoDataDetail();
                        modelNoDataText = model.getNoDataText();
                    }
                    if (modelListData) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    if (!modelListData) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                    // Exactly one of linData and linNoData is visible. A null model counts as
                    // having no list data, which shows the no-data panel with icon 0 and null
                    // texts.
                    linDataVisibility = ((modelListData) ? (View.VISIBLE) : (View.GONE));
                    linNoDataVisibility = ((!modelListData) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // For example, when filterType equals TRANSACTION_TYPE_All, filterTypeAll is true and bits
        // 0x80 and 0x200 are set. The OUT and IN comparisons below are then skipped, and both
        // panels end up visible.
        if ((dirtyFlags & 0x2bL) != 0) {

                // read model.filterModel.filterType == Constants.TRANSACTION_TYPE_All
                filterTypeAll = (modelFilterModelFilterType) == (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_All);
                // 0x40 and 0x100 mark that the OUT and IN types still have to be checked
                if (filterTypeAll) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
        }
        // Runs only when the type is not All. Otherwise filterTypeOut stays false, which is
        // harmless because showOut is already true.
        if ((dirtyFlags & 0x40L) != 0) {
                // read model.filterModel.filterType == Constants.TRANSACTION_TYPE_OUT
                filterTypeOut = (modelFilterModelFilterType) == (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_OUT);
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read model.filterModel.filterType == Constants.TRANSACTION_TYPE_IN
                filterTypeIn = (modelFilterModelFilterType) == (com.ralvilia.stock.management.allfiles.utils.Constants.TRANSACTION_TYPE_IN);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

                // For example, a type equal to TRANSACTION_TYPE_IN and not to All gives showIn
                // true and showOut false, so linIn is shown and linOut is gone.
                boolean showOut = filterTypeAll || filterTypeOut;
                boolean showIn = filterTypeAll || filterTypeIn;
                if (showOut) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                if (showIn) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                linOutVisibility = ((showOut) ? (View.VISIBLE) : (View.GONE));
                linInVisibility = ((showIn) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written in the same mask groups their values were computed in, so a
        // filterType-only change (0x8) touches just linIn and linOut.
        if ((dirtyFlags & 0x21L) != 0) {

                linData.setVisibility(linDataVisibility);
                linNoData.setVisibility(linNoDataVisibility);
                // The icon resource value goes to the app's own adapter; it is 0 when the model is
                // null.
                com.ralvilia.stock.management.allfiles.utils.CustomBindingAdapter.setImage(this.mboundView11, modelNoDataIcon);
                // read model?.noDataText
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelNoDataText);
                // read model?.noDataDetail
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelNoDataDetail);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

                linIn.setVisibility(linInVisibility);
                linOut.setVisibility(linOutVisibility);
        }
        // The in-hand panel is written only for model, filterModel or full changes, matching where
        // lnInHandVisibility is computed.
        if ((dirtyFlags & 0x23L) != 0) {

                lnInHand.setVisibility(lnInHandVisibility);
        }
        // The title is rewritten for any change along the chain down to the name, including a
        // rename alone.
        if ((dirtyFlags & 0x37L) != 0) {

                // read model.filterModel.productRowModel.name
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFilterModelProductRowModelName);
        }
        // The rate and in, in-hand and out quantity texts are all rewritten together from the
        // strings read under the same 0x27 mask.
        if ((dirtyFlags & 0x27L) != 0) {

                // read model.filterModel.productRowModel.buyRateFormatted
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFilterModelProductRowModelBuyRateFormatted);
                // read model.filterModel.productRowModel.inQuantityFormatted
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIn, modelFilterModelProductRowModelInQuantityFormatted);
                // read model.filterModel.productRowModel.inHandQuantityFormatted
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtInHand, modelFilterModelProductRowModelInHandQuantityFormatted);
                // read model.filterModel.productRowModel.outQuantityFormatted
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtOut, modelFilterModelProductRowModelOutQuantityFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
