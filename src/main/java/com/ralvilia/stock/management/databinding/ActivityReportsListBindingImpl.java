/*
 * Wraps an already inflated reports-list view tree. The public constructor maps the tree into a
 * five-slot array, and the private one passes the toolbar binding, three LinearLayouts and the
 * RecyclerView to the superclass, then invalidates everything. One long of dirty bits, guarded by
 * synchronizing on this, links invalidateAll, hasPendingBindings, onChangeIncludedToolbar and
 * executeBindings. A whole-object change in the toolbar sets bit 0x1, and the next executeBindings
 * clears the bits and runs the toolbar's pending bindings.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

/**
 * This binding holds no variables. Its only binding work is keeping the included toolbar binding
 * in step.
 */
public class ActivityReportsListBindingImpl extends ActivityReportsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar include hangs off root index 0 and becomes bindings[1]. The three views
        // found by id take slots 2 to 4, so mapBindings needs 5 slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_binding"},
            new int[] {1},
            new int[] {com.ralvilia.stock.management.R.layout.toolbar_binding});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linData, 2);
        sViewsWithIds.put(R.id.linNoData, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public ActivityReportsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so the private constructor can index its array inside the super
        // call. The size 5 must match the one given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityReportsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local slot is slot 0, which onFieldChange maps to the included toolbar.
        super(bindingComponent, root, 1
            , (com.ralvilia.stock.management.databinding.ToolbarBindingBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Slot 0 is the root LinearLayout, handed over as linMain. Clearing its tag drops the
        // layout marker that mapBindings read, and setRootTag then records this binding on the
        // root view.
        this.linMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the slot with no variable. Bit 0x1 stays clear because the toolbar is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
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
        // The toolbar is asked outside the lock, so the result is true even when only the toolbar
        // has work.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same owner as this one.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedToolbar((com.ralvilia.stock.management.databinding.ToolbarBindingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.ralvilia.stock.management.databinding.ToolbarBindingBinding IncludedToolbar, int fieldId) {
        // Only a whole-object change marks bit 0x1 and returns true so that a rebind follows. Any
        // other field id returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock, so a change that arrives during
            // binding sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
