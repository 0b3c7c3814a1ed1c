/*
 * Binds a transaction filter screen layout to a TransFilterModel. It maps the inflated view tree
 * into fields, observes the model and its nested product row, and redraws the radio icons, the
 * product name, the date texts and the date row's visibility. Setters and observer callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings later takes those bits and
 * updates just the views whose mask matches. Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 mark toolbar,
 * product, model, sort type, date filter and filter type changes, and 0x40 marks a full
 * invalidation. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.ralvilia.stock.management.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.models.TransFilterModel;
import com.ralvilia.stock.management.allfiles.utils.Constants;

public class ActivityTransactionFilterAddEditBindingImpl extends ActivityTransactionFilterAddEditBinding  {

    /**
     * Describes the one included layout, so mapBindings can build the toolbar's own binding and
     * place it in the slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 16 to 33 for views that have an id but no binding expression, so the
     * constructor can hand them to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the total number of slots in the bindings array; it must match the count passed to
        // mapBindings and cover every index used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include sits under the root view (slot 0), and its binding object is stored in slot
        // 15.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {15},
            new int[] {R.layout.toolbar_binding});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollRoot, 16);
        sViewsWithIds.put(R.id.linRoot, 17);
        sViewsWithIds.put(R.id.radioSortAll, 18);
        sViewsWithIds.put(R.id.radioSortToday, 19);
        sViewsWithIds.put(R.id.radioSortYesterday, 20);
        sViewsWithIds.put(R.id.radioSortLastWeek, 21);
        sViewsWithIds.put(R.id.radioSortThisMonth, 22);
        sViewsWithIds.put(R.id.radioSortLastMonth, 23);
        sViewsWithIds.put(R.id.radioDateFilter, 24);
        sViewsWithIds.put(R.id.linFromDate, 25);
        sViewsWithIds.put(R.id.linToDate, 26);
        sViewsWithIds.put(R.id.radioGroupExpense, 27);
        sViewsWithIds.put(R.id.radioTypeAll, 28);
        sViewsWithIds.put(R.id.radioTypeIncome, 29);
        sViewsWithIds.put(R.id.radioTypeExpense, 30);
        sViewsWithIds.put(R.id.cardProduct, 31);
        sViewsWithIds.put(R.id.imgIcon, 32);
        sViewsWithIds.put(R.id.imgScan, 33);
    }
    /**
     * Image views driven by expressions but exposed by no public field. 1 to 6 are the sort radios
     * (all or between dates, today, yesterday, last week, this month, last month), 7 is the date
     * filter radio, and 11 to 13 are the all, income and expense type radios.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ActivityTransactionFilterAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 34-slot array from sIncludes,
        // sViewsWithIds and the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionFilterAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields: toolbar (0), product row (1) and row model
        // (2), which match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (com.ralvilia.stock.management.databinding.ToolbarBindingBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Views found by their binding tag get the tag cleared once mapped, so the tag is free for
        // other use.
        this.etName.setTag(null);
        this.linDates.setTag(null);
        this.linMain.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtFromDate.setTag(null);
        this.txtToDate.setTag(null);
        // Links the root view to this binding, so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; without it no view would show model values until a setter
        // ran.
        invalidateAll();
    }

    /**
     * Assigns 0x40 rather than OR-ing it, because that bit alone matches every mask in
     * executeBindings and so forces a full redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own dirty flags, so it must be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any of this binding's bits are set or the included toolbar still has work; the
     * flag check is locked because other threads set the bits.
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
        // rowModel is the only variable this layout accepts. Any other id
        // returns false.
        boolean variableSet = true;
        // rowModel
        if (BR.rowModel == variableId) {
            setRowModel((TransFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers first, so later property changes on the model reach onFieldChange as local field
     * 2. Then it stores the model and sets 0x4, which matches every executeBindings mask, so
     * replacing the model refreshes all views.
     */
    @Override
    public void setRowModel(@Nullable TransFilterModel RowModel) {
        updateRegistration(2, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its rowModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.rowModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the toolbar's bindings follow the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true tells the base class that a rebind is needed; unknown ids and unhandled
     * properties return false and trigger nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.ralvilia.stock.management.databinding.ToolbarBindingBinding) object, fieldId);
            case 1 :
                return onChangeRowModelProductRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
            case 2 :
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.models.TransFilterModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which no view block in executeBindings tests; it keeps hasPendingBindings true,
     * and the toolbar itself is re-run by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeIncludedToolbar(com.ralvilia.stock.management.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
        // BR._all means all properties changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change of the nested product sets 0x2, which the 0x46 mask turns into a fresh read of
     * its name label.
     */
    private boolean onChangeRowModelProductRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModelProductRowModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property gets its own bit, so only the matching views redraw. For example, a sortType
     * change sets 0x8, which matches only the 0x4c mask, so just the six sort icons are updated.
     */
    private boolean onChangeRowModel(TransFilterModel RowModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // sort type changed
        else if (fieldId == BR.sortType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // date filter changed
        else if (fieldId == BR.dateFilter) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // filter type changed
        else if (fieldId == BR.filterType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // product changed
        else if (fieldId == BR.productRowModel) {
            // Swapping the product object uses the same bit 0x2 as a change inside it, because
            // both need the name label reread and the observer moved.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand when rowModel is null: numbers stay 0, booleans false and strings null. A
        // null model therefore clears the texts, hides the date row, and marks selected only a
        // radio whose constant equals 0.
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModelProductRowModel = null;
        int rowModelFilterType = 0;
        com.ralvilia.stock.management.allfiles.models.TransFilterModel rowModel = mRowModel;
        java.lang.String rowModelToDateFormatted = null;
        java.lang.String rowModelFromDateFormatted = null;
        int TRANSACTION_TYPE_OUT = 0;
        int visibility = 0;
        int rowModelSortType = 0;
        boolean rowModelDateFilter = false;
        int TRANSACTION_TYPE_All = 0;
        int TRANSACTION_TYPE_IN = 0;
        java.lang.String rowModelProductRowModelNameLabel = null;
        int SORT_TYPE_LAST_MONTH = 0;
        int SORT_TYPE_ALL = 0;
        int SORT_TYPE_TODAY = 0;
        int SORT_TYPE_LAST_WEEK = 0;
        int SORT_TYPE_THIS_MONTH = 0;
        int SORT_TYPE_YESTERDAY = 0;
        boolean rowModelFilterTypeIn = false;
        boolean rowModelFilterTypeAll = false;
        boolean rowModelFilterTypeOut = false;
        boolean rowModelSortTypeAll = false;
        boolean rowModelSortTypeThisMonth = false;
        boolean rowModelSortTypeLastWeek = false;
        boolean rowModelSortTypeToday = false;
        boolean rowModelSortTypeYesterday = false;
        boolean rowModelSortTypeLastMonth = false;
        boolean rowModelSortTypeBetweenDates = false;
        boolean rowModelSortTypeAllOrBetweenDates = false;
        android.graphics.drawable.Drawable mboundView1Drawable = null;
        android.graphics.drawable.Drawable mboundView2Drawable = null;
        android.graphics.drawable.Drawable mboundView3Drawable = null;
        android.graphics.drawable.Drawable mboundView4Drawable = null;
        android.graphics.drawable.Drawable mboundView5Drawable = null;
        android.graphics.drawable.Drawable mboundView6Drawable = null;
        android.graphics.drawable.Drawable mboundView7Drawable = null;
        android.graphics.drawable.Drawable mboundView11Drawable = null;
        android.graphics.drawable.Drawable mboundView12Drawable = null;
        android.graphics.drawable.Drawable mboundView13Drawable = null;

        // 0x64 is filter type (0x20), model replaced (0x4) or full invalidation (0x40).
        if ((dirtyFlags & 0x64L) != 0) {

                if (rowModel != null) {
                    // read rowModel.filterType
                    rowModelFilterType = rowModel.getFilterType();
                }
        // read Constants.TRANSACTION_TYPE_IN
            if((dirtyFlags & 0x64L) != 0) {
                TRANSACTION_TYPE_IN = Constants.TRANSACTION_TYPE_IN;
            }
        // read Constants.TRANSACTION_TYPE_All
            if((dirtyFlags & 0x64L) != 0) {
                TRANSACTION_TYPE_All = Constants.TRANSACTION_TYPE_All;
            }
        // read Constants.TRANSACTION_TYPE_OUT
            if((dirtyFlags & 0x64L) != 0) {
                TRANSACTION_TYPE_OUT = Constants.TRANSACTION_TYPE_OUT;
            }
                // Three independent equality checks; if two constants were equal, both radios
                // would show as on.
                if (rowModelFilterType == TRANSACTION_TYPE_IN) {
                    rowModelFilterTypeIn = true;
                }
                if (rowModelFilterType == TRANSACTION_TYPE_All) {
                    rowModelFilterTypeAll = true;
                }
                if (rowModelFilterType == TRANSACTION_TYPE_OUT) {
                    rowModelFilterTypeOut = true;
                }
            if((dirtyFlags & 0x64L) != 0) {
                // The bits OR-ed in here go only into the local copy and record which branch was
                // taken; they never reach mDirtyFlags.
                if(rowModelFilterTypeIn) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(rowModelFilterTypeAll) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(rowModelFilterTypeOut) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        // read rowModelFilterTypeIn ? @drawable/radio_on : @drawable/radio_off
            mboundView12Drawable = rowModelFilterTypeIn ? getDrawableFromResource(mboundView12, R.drawable.radio_on) : getDrawableFromResource(mboundView12, R.drawable.radio_off);
        // read rowModelFilterTypeAll ? @drawable/radio_on : @drawable/radio_off
            mboundView11Drawable = rowModelFilterTypeAll ? getDrawableFromResource(mboundView11, R.drawable.radio_on) : getDrawableFromResource(mboundView11, R.drawable.radio_off);
        // read rowModelFilterTypeOut ? @drawable/radio_on : @drawable/radio_off
            mboundView13Drawable = rowModelFilterTypeOut ? getDrawableFromResource(mboundView13, R.drawable.radio_on) : getDrawableFromResource(mboundView13, R.drawable.radio_off);
        }
        // 0x46 covers product change, model replaced and full invalidation.
        if ((dirtyFlags & 0x46L) != 0) {
                if (rowModel != null) {
                    // read rowModel.productRowModel
                    rowModelProductRowModel = rowModel.getProductRowModel();
                }
                // Moves the observer to the current product, so edits inside it arrive as local
                // field 1; a null product drops the previous registration.
                updateRegistration(1, rowModelProductRowModel);


                if (rowModelProductRowModel != null) {
                    // read rowModel.productRowModel.nameLabel
                    rowModelProductRowModelNameLabel = rowModelProductRowModel.getNameLabel();
                }
        }
        // 0x54 covers date filter change, model replaced and full invalidation.
        if ((dirtyFlags & 0x54L) != 0) {
                if (rowModel != null) {
                    // read rowModel.dateFilter
                    rowModelDateFilter = rowModel.isDateFilter();
                }
            if((dirtyFlags & 0x54L) != 0) {
                if(rowModelDateFilter) {
                        dirtyFlags |= 0x100L | 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x80000L;
                }
            }
        // read rowModelDateFilter ? @drawable/radio_on : @drawable/radio_off
            mboundView7Drawable = rowModelDateFilter ? getDrawableFromResource(mboundView7, R.drawable.radio_on) : getDrawableFromResource(mboundView7, R.drawable.radio_off);
        // read rowModelDateFilter ? View.VISIBLE : View.GONE
            visibility = rowModelDateFilter ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The formatted dates share no bit of their own, so they refresh only on model replacement
        // (0x4) or full invalidation (0x40).
        if ((dirtyFlags & 0x44L) != 0) {
                if (rowModel != null) {
                    // read rowModel.fromDateFormatted
                    rowModelFromDateFormatted = rowModel.getFromDateFormatted();
                    // read rowModel.toDateFormatted
                    rowModelToDateFormatted = rowModel.getToDateFormatted();
                }
        }
        // 0x4c covers sort type change, model replaced and full invalidation.
        if ((dirtyFlags & 0x4cL) != 0) {
                if (rowModel != null) {
                    // read rowModel.sortType
                    rowModelSortType = rowModel.getSortType();
                }
        // read Constants.SORT_TYPE_ALL
            if((dirtyFlags & 0x4cL) != 0) {
                SORT_TYPE_ALL = Constants.SORT_TYPE_ALL;
            }
        // read Constants.SORT_TYPE_THIS_MONTH
            if((dirtyFlags & 0x4cL) != 0) {
                SORT_TYPE_THIS_MONTH = Constants.SORT_TYPE_THIS_MONTH;
            }
        // read Constants.SORT_TYPE_LAST_WEEK
            if((dirtyFlags & 0x4cL) != 0) {
                SORT_TYPE_LAST_WEEK = Constants.SORT_TYPE_LAST_WEEK;
            }
        // read Constants.SORT_TYPE_TODAY
            if((dirtyFlags & 0x4cL) != 0) {
                SORT_TYPE_TODAY = Constants.SORT_TYPE_TODAY;
            }
        // read Constants.SORT_TYPE_YESTERDAY
            if((dirtyFlags & 0x4cL) != 0) {
                SORT_TYPE_YESTERDAY = Constants.SORT_TYPE_YESTERDAY;
            }
        // read Constants.SORT_TYPE_LAST_MONTH
            if((dirtyFlags & 0x4cL) != 0) {
                SORT_TYPE_LAST_MONTH = Constants.SORT_TYPE_LAST_MONTH;
            }
                if (rowModelSortType == SORT_TYPE_ALL) {
                    rowModelSortTypeAll = true;
                }
                if (rowModelSortType == SORT_TYPE_THIS_MONTH) {
                    rowModelSortTypeThisMonth = true;
                }
                if (rowModelSortType == SORT_TYPE_LAST_WEEK) {
                    rowModelSortTypeLastWeek = true;
                }
                if (rowModelSortType == SORT_TYPE_TODAY) {
                    rowModelSortTypeToday = true;
                }
                if (rowModelSortType == SORT_TYPE_YESTERDAY) {
                    rowModelSortTypeYesterday = true;
                }
                if (rowModelSortType == SORT_TYPE_LAST_MONTH) {
                    rowModelSortTypeLastMonth = true;
                }
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeAll) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        // 0x2000 marks that the sort type is not SORT_TYPE_ALL; the between-dates
                        // check below runs only then.
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeThisMonth) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeLastWeek) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeToday) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeYesterday) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeLastMonth) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        // read rowModelSortTypeThisMonth ? @drawable/radio_on : @drawable/radio_off
            mboundView5Drawable = rowModelSortTypeThisMonth ? getDrawableFromResource(mboundView5, R.drawable.radio_on) : getDrawableFromResource(mboundView5, R.drawable.radio_off);
        // read rowModelSortTypeLastWeek ? @drawable/radio_on : @drawable/radio_off
            mboundView4Drawable = rowModelSortTypeLastWeek ? getDrawableFromResource(mboundView4, R.drawable.radio_on) : getDrawableFromResource(mboundView4, R.drawable.radio_off);
        // read rowModelSortTypeToday ? @drawable/radio_on : @drawable/radio_off
            mboundView2Drawable = rowModelSortTypeToday ? getDrawableFromResource(mboundView2, R.drawable.radio_on) : getDrawableFromResource(mboundView2, R.drawable.radio_off);
        // read rowModelSortTypeYesterday ? @drawable/radio_on : @drawable/radio_off
            mboundView3Drawable = rowModelSortTypeYesterday ? getDrawableFromResource(mboundView3, R.drawable.radio_on) : getDrawableFromResource(mboundView3, R.drawable.radio_off);
        // read rowModelSortTypeLastMonth ? @drawable/radio_on : @drawable/radio_off
            mboundView6Drawable = rowModelSortTypeLastMonth ? getDrawableFromResource(mboundView6, R.drawable.radio_on) : getDrawableFromResource(mboundView6, R.drawable.radio_off);

            // the "all" radio is also shown as selected for the between-dates sort
            if ((dirtyFlags & 0x2000L) != 0) {
                // read rowModelSortType == Constants.SORT_TYPE_BETWEEN_DATES
                rowModelSortTypeBetweenDates = rowModelSortType == Constants.SORT_TYPE_BETWEEN_DATES;
            }
            // Example: with sortType equal to SORT_TYPE_BETWEEN_DATES and none of the six sort
            // flags true, 0x2000 is set and the comparison gives true. mboundView1 then shows
            // radio_on and views 2 to 6 show radio_off.
            rowModelSortTypeAllOrBetweenDates = rowModelSortTypeAll ? true : rowModelSortTypeBetweenDates;
            if((dirtyFlags & 0x4cL) != 0) {
                if(rowModelSortTypeAllOrBetweenDates) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        // read rowModelSortTypeAllOrBetweenDates ? @drawable/radio_on : @drawable/radio_off
            mboundView1Drawable = rowModelSortTypeAllOrBetweenDates ? getDrawableFromResource(mboundView1, R.drawable.radio_on) : getDrawableFromResource(mboundView1, R.drawable.radio_off);
        }
        // Values are applied to views only after all reads, and each group is written only when
        // its mask matched. A date filter change (0x10) alone touches just mboundView7 and
        // linDates.
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, rowModelProductRowModelNameLabel);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7Drawable);
            this.linDates.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, mboundView12Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView13, mboundView13Drawable);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtFromDate, rowModelFromDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtToDate, rowModelToDateFormatted);
        }
        // Runs the included toolbar's own pending bindings in the same pass.
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
