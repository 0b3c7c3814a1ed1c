/*
 * Drives the toolbar's views from a ToolbarModel. Each boolean flag on the model shows or hides
 * one item, the title and the extra EditText's text and hint are copied over, and the home, back
 * and drawer icons are chosen together. In mDirtyFlags, 0x1 marks a model swap or whole-model
 * change, 0x2 to 0x2000 mark each property in the order onChangeModel handles them, and 0x4000
 * marks full invalidation. setModel and onChangeModel only set bits. executeBindings takes the
 * bits and guards every view write with a mask of the bits that feed it, so one property change
 * touches only its own views.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

public class ToolbarBindingBindingImpl extends ToolbarBindingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression get fixed slots 13 to 16 in the mapped array.
     * Slots 0 to 12 hold the views the constructor treats as bound.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linMainTool, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.linBack, 15);
        sViewsWithIds.put(R.id.linMenu, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolbarBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root LinearLayout at 0, twelve bound child views at 1 to 12, and the four
        // id-only views at 13 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // imgDrawer comes from slot 1, imgBack from 2 and imageHome from 3, while linMainTool,
        // toolbar, linBack and linMenu come from 13 to 16.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            );
        // Only the bound views and the root have their tags cleared here; the four id-only views
        // are left as they are.
        this.etOther.setTag(null);
        this.imageHome.setTag(null);
        this.imgAdd.setTag(null);
        this.imgBack.setTag(null);
        this.imgDelete.setTag(null);
        this.imgDrawer.setTag(null);
        this.imgOther.setTag(null);
        this.imgShare.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar.setTag(null);
        this.search.setTag(null);
        this.spinner.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones start value with the single
        // 0x4000 bit. Every view-writing mask in executeBindings includes that bit, so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops pending property bits, which are not needed because
                // 0x4000 already reaches every view.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any stored bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false without changing state.
        if (BR.model == variableId) {
            setModel((com.ralvilia.stock.management.allfiles.models.ToolbarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ralvilia.stock.management.allfiles.models.ToolbarModel Model) {
        // Moves the slot 0 listener to the new model so its property notifications return through
        // onFieldChange; with null there is no model left to listen to.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every view-writing mask, so replacing the model refreshes the whole
            // toolbar on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 passed to the parent
        // constructor; any other id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.ToolbarModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each reported property id to its own bit, from home at 0x2 to otherEt at 0x2000, and
     * returns true so a rebind is scheduled. An unknown id sets nothing and returns false.
     */
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.ToolbarModel Model, int fieldId) {
        // whole model changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // model.home
        else if (fieldId == BR.home) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // model.back
        else if (fieldId == BR.back) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // model.title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // model.spinnerMenu
        else if (fieldId == BR.spinnerMenu) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // model.searchMenu
        else if (fieldId == BR.searchMenu) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // model.progressMenu
        else if (fieldId == BR.progressMenu) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // model.share
        else if (fieldId == BR.share) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // model.add
        else if (fieldId == BR.add) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // model.delete
        else if (fieldId == BR.delete) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // model.otherMenu
        else if (fieldId == BR.otherMenu) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // model.otherEtHint
        else if (fieldId == BR.otherEtHint) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // model.otherEtText
        else if (fieldId == BR.otherEtText) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // model.otherEt
        else if (fieldId == BR.otherEt) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so notifications that arrive while views are
        // written set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsSpinnerMenu = false;
        boolean notModelIsSpinnerMenu = false;
        java.lang.String modelOtherEtHint = null;
        boolean modelIsAdd = false;
        boolean modelIsShare = false;
        boolean modelIsDelete = false;
        java.lang.String modelOtherEtText = null;
        boolean modelIsProgressMenu = false;
        boolean modelIsOtherMenu = false;
        boolean modelIsHome = false;
        boolean notModelIsHome = false;
        boolean modelIsBack = false;
        boolean showDrawer = false;
        boolean modelIsOtherEt = false;
        boolean modelIsSearchMenu = false;
        java.lang.String modelTitle = null;
        // Read once per pass. A null model leaves every flag false and every string null, which
        // hides all optional items and the home and back icons, shows the drawer and textTitle,
        // and blanks the title.
        com.ralvilia.stock.management.allfiles.models.ToolbarModel model = mModel;
        int modelIsSpinnerMenuViewVISIBLEViewGONE = 0;
        int modelIsSpinnerMenuViewGONEViewVISIBLE = 0;
        int modelIsShareViewVISIBLEViewGONE = 0;
        int modelIsAddViewVISIBLEViewGONE = 0;
        int modelIsDeleteViewVISIBLEViewGONE = 0;
        int modelIsOtherEtViewVISIBLEViewGONE = 0;
        int modelIsProgressMenuViewVISIBLEViewGONE = 0;
        int modelIsSearchMenuViewVISIBLEViewGONE = 0;
        int modelIsOtherMenuViewVISIBLEViewGONE = 0;
        int modelIsHomeViewVISIBLEViewGONE = 0;
        int modelIsBackViewVISIBLEViewGONE = 0;
        int modelIsBackViewGONEViewVISIBLE = 0;

        // 0x7fff is the union of all fifteen stored bits; the higher bits are only ever added to
        // the local copy during this pass.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Example: a share notification sets 0x80. 0x80 & 0x4081 is nonzero, so isShare is
            // read and imgShare is updated, while masks such as 0x4101 for add miss 0x80 and leave
            // their views alone.
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (model != null) {
                        // read model.isShare()
                        modelIsShare = model.isShare();
                    }
                if ((dirtyFlags & 0x4081L) != 0) {
                    if(modelIsShare) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read model.isShare() ? View.VISIBLE : View.GONE
                    modelIsShareViewVISIBLEViewGONE = ((modelIsShare) ? (View.VISIBLE) : (View.GONE));
            }

            // The back bit 0x4 is in this mask but not in 0x4003. A back change therefore rereads
            // isHome to choose between back and drawer, yet leaves imageHome untouched.
            if ((dirtyFlags & 0x4007L) != 0) {

                    if (model != null) {
                        // read model.isHome()
                        modelIsHome = model.isHome();
                    }
                if ((dirtyFlags & 0x4003L) != 0) {
                    if(modelIsHome) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read !model.isHome()
                    notModelIsHome = !modelIsHome;
                // these bits make model.isBack() get read below
                if ((dirtyFlags & 0x4007L) != 0) {
                    if(notModelIsHome) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x4003L) != 0) {
                    // read model.isHome() ? View.VISIBLE : View.GONE
                    modelIsHomeViewVISIBLEViewGONE = ((modelIsHome) ? (View.VISIBLE) : (View.GONE));
                }
            }

            if ((dirtyFlags & 0x4101L) != 0) {

                    if (model != null) {
                        // read model.isAdd()
                        modelIsAdd = model.isAdd();
                    }
                if ((dirtyFlags & 0x4101L) != 0) {
                    if(modelIsAdd) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read model.isAdd() ? View.VISIBLE : View.GONE
                    modelIsAddViewVISIBLEViewGONE = ((modelIsAdd) ? (View.VISIBLE) : (View.GONE));
            }
            // The EditText has three independent masks, each combined with 0x4001: text on 0x1000,
            // hint on 0x800 and visibility on 0x2000.
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (model != null) {
                        // read model.getOtherEtText()
                        modelOtherEtText = model.getOtherEtText();
                    }
            }

            // One flag drives two views in opposite ways: spinner is visible exactly when
            // spinnerMenu is true and textTitle exactly when it is false. Both are written
            // together, so they never show at the same time.
            if ((dirtyFlags & 0x4011L) != 0) {

                    if (model != null) {
                        // read model.isSpinnerMenu()
                        modelIsSpinnerMenu = model.isSpinnerMenu();
                    }
                if ((dirtyFlags & 0x4011L) != 0) {
                    if(modelIsSpinnerMenu) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read !model.isSpinnerMenu()
                    notModelIsSpinnerMenu = !modelIsSpinnerMenu;
                    // read model.isSpinnerMenu() ? View.VISIBLE : View.GONE
                    modelIsSpinnerMenuViewVISIBLEViewGONE = ((modelIsSpinnerMenu) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x4011L) != 0) {
                    if(notModelIsSpinnerMenu) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read !model.isSpinnerMenu() ? View.VISIBLE : View.GONE
                    modelIsSpinnerMenuViewGONEViewVISIBLE = ((notModelIsSpinnerMenu) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (model != null) {
                        // read model.isOtherMenu()
                        modelIsOtherMenu = model.isOtherMenu();
                    }
                if ((dirtyFlags & 0x4401L) != 0) {
                    if(modelIsOtherMenu) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read model.isOtherMenu() ? View.VISIBLE : View.GONE
                    modelIsOtherMenuViewVISIBLEViewGONE = ((modelIsOtherMenu) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x4201L) != 0) {

                    if (model != null) {
                        // read model.isDelete()
                        modelIsDelete = model.isDelete();
                    }
                if ((dirtyFlags & 0x4201L) != 0) {
                    if(modelIsDelete) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read model.isDelete() ? View.VISIBLE : View.GONE
                    modelIsDeleteViewVISIBLEViewGONE = ((modelIsDelete) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (model != null) {
                        // read model.isProgressMenu()
                        modelIsProgressMenu = model.isProgressMenu();
                    }
                if ((dirtyFlags & 0x4041L) != 0) {
                    if(modelIsProgressMenu) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read model.isProgressMenu() ? View.VISIBLE : View.GONE
                    modelIsProgressMenuViewVISIBLEViewGONE = ((modelIsProgressMenu) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (model != null) {
                        // read model.isSearchMenu()
                        modelIsSearchMenu = model.isSearchMenu();
                    }
                if ((dirtyFlags & 0x4021L) != 0) {
                    if(modelIsSearchMenu) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read model.isSearchMenu() ? View.VISIBLE : View.GONE
                    modelIsSearchMenuViewVISIBLEViewGONE = ((modelIsSearchMenu) ? (View.VISIBLE) : (View.GONE));
            }
            // A null hint from the model is passed to the EditText as is.
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (model != null) {
                        // read model.getOtherEtHint()
                        modelOtherEtHint = model.getOtherEtHint();
                    }
            }
            // The title text is written whenever 0x8 fires, even while textTitle is hidden behind
            // the spinner.
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (model != null) {
                        // read model.getTitle()
                        modelTitle = model.getTitle();
                    }
            }

            if ((dirtyFlags & 0x6001L) != 0) {

                    if (model != null) {
                        // read model.isOtherEt()
                        modelIsOtherEt = model.isOtherEt();
                    }
                if ((dirtyFlags & 0x6001L) != 0) {
                    if(modelIsOtherEt) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read model.isOtherEt() ? View.VISIBLE : View.GONE
                    modelIsOtherEtViewVISIBLEViewGONE = ((modelIsOtherEt) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The bits 0x10000 and 0x40000 are set only by the home block above, and only when isHome
        // is false. On the home screen, isBack is not read and modelIsBack stays false here.
        if ((dirtyFlags & 0x50000L) != 0) {

                if (model != null) {
                    // read model.isBack()
                    modelIsBack = model.isBack();
                }
                // the drawer shows when neither home nor back is set
                showDrawer = (dirtyFlags & 0x10000L) != 0 && !modelIsBack;
        }

        // Resolves the three-way choice. Example: home false and back true set 0x10000 and
        // 0x40000, isBack reads true and showDrawer is false, so imgBack becomes VISIBLE and
        // imgDrawer GONE. Home true forces both to GONE while imageHome is VISIBLE.
        if ((dirtyFlags & 0x4007L) != 0) {

                // on the home screen neither back nor drawer is shown
                if (!notModelIsHome) {
                    showDrawer = false;
                    modelIsBack = false;
                }
            if ((dirtyFlags & 0x4007L) != 0) {
                if(showDrawer) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4007L) != 0) {
                if(modelIsBack) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

                // Both icon visibilities are recomputed and written together under 0x4007, so a
                // change to either home or back reevaluates the pair.
                modelIsBackViewGONEViewVISIBLE = ((showDrawer) ? (View.VISIBLE) : (View.GONE));
                modelIsBackViewVISIBLEViewGONE = ((modelIsBack) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x4801L) != 0) {

            this.etOther.setHint(modelOtherEtHint);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text has the same
            // contents as the EditText's current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOther, modelOtherEtText);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.etOther.setVisibility(modelIsOtherEtViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            this.imageHome.setVisibility(modelIsHomeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            this.imgAdd.setVisibility(modelIsAddViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4007L) != 0) {

            this.imgBack.setVisibility(modelIsBackViewVISIBLEViewGONE);
            this.imgDrawer.setVisibility(modelIsBackViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            this.imgDelete.setVisibility(modelIsDeleteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            this.imgOther.setVisibility(modelIsOtherMenuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            this.imgShare.setVisibility(modelIsShareViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            this.progressbar.setVisibility(modelIsProgressMenuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            this.search.setVisibility(modelIsSearchMenuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            this.spinner.setVisibility(modelIsSpinnerMenuViewVISIBLEViewGONE);
            this.textTitle.setVisibility(modelIsSpinnerMenuViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
