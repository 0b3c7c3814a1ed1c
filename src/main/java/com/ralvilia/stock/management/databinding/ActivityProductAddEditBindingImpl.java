/*
 * Binds a ProductRowModel to the add/edit product screen in both directions. executeBindings
 * pushes the model's name, productId and desc into three EditTexts, and three
 * InverseBindingListeners write edited text back through the model's setters. setRowModel and
 * onFieldChange only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and touches only the views whose bits are set. The bits are 0x1
 * for a new or wholly changed model, 0x2 for the toolbar, 0x4 for name, 0x8 for productId, 0x10
 * for desc and 0x20 for a full refresh. The included toolbar binding is invalidated, given the
 * lifecycle owner and rebound along with this one.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;

public class ActivityProductAddEditBindingImpl extends ActivityProductAddEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 9 matches the slot count passed to mapBindings. setIncludes at index 0
        // places the toolbar layout inside the root view (slot 0) and stores its binding in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {4},
            new int[] {com.ralvilia.stock.management.R.layout.toolbar_binding});
        // These views carry ids but no expressions, so they land in slots 5 to 8 and go to the
        // superclass constructor without ever being bound to the model.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.scrollRoot, 5);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.linRoot, 6);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.imgScan, 7);
        sViewsWithIds.put(com.ralvilia.stock.management.R.id.etBuyRate, 8);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDescandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etDesc's text changes. It copies the typed text into the model, which is the
        // reverse of the setText call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of rowModel.desc
            //         is rowModel.setDesc((java.lang.String) callbackArg_0)
            java.lang.String rowModelDesc = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            // The field is copied to a local so the null check and the setter use the same
            // reference. With no model set, the typed text is dropped.
            com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;
            // rowModel != null
            boolean rowModelJavaLangObjectNull = false;



            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {




                rowModel.setDesc(((java.lang.String) (rowModelDesc)));
            }
        }
    };
    /**
     * Same pattern as the desc listener, but for etName and setName.
     */
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowModel.name
            //         is rowModel.setName((java.lang.String) callbackArg_0)
            java.lang.String rowModelName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;
            // rowModel != null
            boolean rowModelJavaLangObjectNull = false;



            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {




                rowModel.setName(((java.lang.String) (rowModelName)));
            }
        }
    };
    /**
     * Same pattern again, for etProductId and setProductId.
     */
    private androidx.databinding.InverseBindingListener etProductIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rowModel.productId
            //         is rowModel.setProductId((java.lang.String) callbackArg_0)
            java.lang.String rowModelProductId = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etProductId);
            com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;
            // rowModel != null
            boolean rowModelJavaLangObjectNull = false;



            rowModelJavaLangObjectNull = (rowModel) != (null);
            if (rowModelJavaLangObjectNull) {




                rowModel.setProductId(((java.lang.String) (rowModelProductId)));
            }
        }
    };
    /**
     * Starts with all bits set, so the binding counts as pending before anything runs. The
     * constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;
    public ActivityProductAddEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 9-slot array: tagged views in slots 0 to 3,
        // the toolbar include in slot 4 and the id-only views in slots 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProductAddEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the row model and slot 1 for the
        // included toolbar, matching the cases in onFieldChange. The casts must follow the
        // superclass parameter order, so bindings[8] (etBuyRate) comes first.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.ralvilia.stock.management.databinding.ToolbarBindingBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.etDesc.setTag(null);
        this.etName.setTag(null);
        this.etProductId.setTag(null);
        this.linMain.setTag(null);
        setRootTag(root);
        // Sets 0x20 so the first executeBindings both installs the text watchers and reads all
        // three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is contained in each of the masks 0x25, 0x29, 0x31
                // and 0x20, so every view is refreshed on the next pass.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included toolbar also counts, because executeBindings rebinds it on
        // every pass.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // rowModel is the only variable. Any other id is rejected and returns false.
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
        // Moves observation slot 0 to the new model, so its property notifications reach
        // onChangeRowModel. Passing null stops observation.
        updateRegistration(0, RowModel);
        this.mRowModel = RowModel;
        synchronized(this) {
            // 0x1 appears in all three field masks, so a new model refreshes all three texts. It
            // does not reinstall the watchers, because that needs 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rowModel);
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
                return onChangeRowModel((com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.ralvilia.stock.management.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each watched property sets its own bit so executeBindings rewrites only that field. For
     * example, a BR.name notification sets 0x4, which matches only the 0x25 mask used for etName.
     * Returning true requests a rebind.
     */
    private boolean onChangeRowModel(com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel RowModel, int fieldId) {
        // Only name, productId and desc are watched. Any other property change is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.productId) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object toolbar change sets 0x2. No mask in executeBindings tests that bit; the
     * toolbar is refreshed through executeBindingsOn instead.
     */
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
            // Snapshot-and-clear under the lock. Bits set by another call while binding is in
            // progress are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rowModelName = null;
        java.lang.String rowModelProductId = null;
        java.lang.String rowModelDesc = null;
        com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel rowModel = mRowModel;

        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20 combined, every bit that needs a model value. A
        // toolbar-only change (0x2) skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x25 is 0x20, 0x4 and 0x1: full refresh, name changed or model replaced. With a null
            // model rowModelName stays null and the field is set with null.
            if (((dirtyFlags & 0x25L) != 0) && (rowModel != null)) {
                    // read rowModel.name
                    rowModelName = rowModel.getName();
            }


            // 0x29 is 0x20, 0x8 and 0x1, the productId counterpart of the name mask.
            if (((dirtyFlags & 0x29L) != 0) && (rowModel != null)) {
                    // read rowModel.productId
                    rowModelProductId = rowModel.getProductId();
            }


            // 0x31 is 0x20, 0x10 and 0x1, the desc counterpart.
            if (((dirtyFlags & 0x31L) != 0) && (rowModel != null)) {
                    // read rowModel.desc
                    rowModelDesc = rowModel.getDesc();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, rowModelDesc);
        }
        // Watchers are installed only on a full refresh. Plain model or field changes reuse the
        // ones already attached.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProductId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProductIdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, rowModelName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProductId, rowModelProductId);
        }
        // Runs on every pass, whatever the flags, so the toolbar's own pending bindings are
        // applied here.
        executeBindingsOn(includedToolbar);
    }
}
