/*
 * Binds a ProductListModel to a layout made of a search field, a data layout, a no-data layout,
 * and an icon and two text views filled from the model's no-data fields. setModel and the model's
 * change notifications only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the instance lock and updates only the views whose bits are
 * set. Text typed into etSearch goes back into the model through etSearchTextListener, and the
 * model's searchText then comes back into etSearch. The constructor ends with invalidateAll so
 * that the first pass writes every view and attaches the text watcher.
 */
package com.ralvilia.stock.management.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.stock.management.BR;
import com.ralvilia.stock.management.R;

public class FragmentProductListLowBindingImpl extends FragmentProductListLowBinding  {

    /**
     * No included layouts, so mapBindings collects only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id get fixed slots 7 to 9 of the bindings array; slots 0 to 6 are
     * taken by the tagged views cast in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linMain, 7);
        sViewsWithIds.put(R.id.imgClose, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchTextListener = new androidx.databinding.InverseBindingListener() {
        // This is the two-way half of the search binding: it reads the current text of etSearch
        // and writes it into the model.
        @Override
        public void onChange() {
            // Inverse of model.searchText
            //         is model.setSearchText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            com.ralvilia.stock.management.allfiles.models.ProductListModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            // Before a model is set, typed text is not stored in any model and stays only in the
            // EditText itself.
            if (modelJavaLangObjectNull) {
                model.setSearchText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentProductListLowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 to 9: the seven tagged views plus the three id-only
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProductListLowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, here only the model in slot 0. The casts
        // follow the parent constructor's parameter order, so bindings[1] becomes etSearch and
        // bindings[0] becomes the root frameMain.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Tags are cleared once the views are mapped, so the binding tags do not stay on them.
        this.etSearch.setTag(null);
        this.frameMain.setTag(null);
        this.linData.setTag(null);
        this.linNoData.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so the binding can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the text watcher, which is guarded by flag
        // 0x4, would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x4 alone passes every mask
                // tested in executeBindings (0x7, 0x4 and 0x5).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false so the caller knows it
        // was not set here.
        if (BR.model == variableId) {
            setModel((com.ralvilia.stock.management.allfiles.models.ProductListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ralvilia.stock.management.allfiles.models.ProductListModel Model) {
        // Moves the change listener in local field 0 from the previous model to this one, or drops
        // it when Model is null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass read every model value again, including searchText.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its own model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.ralvilia.stock.management.allfiles.models.ProductListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.ralvilia.stock.management.allfiles.models.ProductListModel Model, int fieldId) {
        // all properties, searchText
        if (fieldId == BR._all) {
            // A change to all properties reads everything again, just as setModel does.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.searchText) {
            synchronized(this) {
                    // A searchText change sets only 0x2. That bit passes the 0x7 test for etSearch
                    // but not the 0x5 test, so the icon, the texts and the visibilities are left
                    // alone.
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
            // The bits are copied and cleared together under the lock. A change that arrives while
            // views are being written then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSearchText = null;
        int modelNoDataIcon = 0;
        com.ralvilia.stock.management.allfiles.models.ProductListModel model = mModel;
        java.lang.String modelNoDataDetail = null;
        java.lang.String modelNoDataText = null;
        boolean modelListData = false;
        int roomDataLinVisibleInt = 0;
        int roomNoDataLinVisibleInt = 0;
        boolean roomListDataRoomNoDataLinVisibleBoolean = false;
        boolean roomNoDataLinVisibleBoolean = false;

        // With no model, the defaults above stay in place: icon 0, null texts and listData false.
        // linData is then hidden and linNoData shown.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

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
                    // Bits OR-ed into this local copy only record which branch of each visibility
                    // choice was taken in this pass; they are never written back to mDirtyFlags.
                    // For example, listData true sets 0x10 and puts linData at VISIBLE, and
                    // because !listData is false it also sets 0x20 and puts linNoData at GONE.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(modelListData) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read model.listData ? View.VISIBLE : View.GONE
                    roomDataLinVisibleInt = ((modelListData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !model.listData
                roomListDataRoomNoDataLinVisibleBoolean = !modelListData;
                if((dirtyFlags & 0x5L) != 0) {
                    if(roomListDataRoomNoDataLinVisibleBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read !model.listData
                roomNoDataLinVisibleBoolean = !modelListData;
                // read !model.listData ? View.VISIBLE : View.GONE
                roomNoDataLinVisibleInt = ((roomNoDataLinVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // searchText is read whenever any of the three bits is set, because etSearch is
                // written in every one of those cases.
                if (model != null) {
                    // read model.searchText
                    modelSearchText = model.getSearchText();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when the new text matches
            // the current one. This stops the two-way loop with etSearchTextListener from
            // rewriting what the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelSearchText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate (0x4), so the listener is added once rather than
            // on every model change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTextListener);
        }
        // Written when the model is replaced or fully invalidated (0x1 or 0x4); a searchText
        // change alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            this.linData.setVisibility(roomDataLinVisibleInt);
            this.linNoData.setVisibility(roomNoDataLinVisibleInt);
            com.ralvilia.stock.management.allfiles.utils.CustomBindingAdapter.setImage(this.mboundView4, modelNoDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNoDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelNoDataDetail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.searchText
        flag 2 (0x4L): null
        flag 3 (0x8L): model.listData ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.listData ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !model.listData ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !model.listData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
