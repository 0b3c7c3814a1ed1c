/*
 * Observable view state for a transaction list: the rows, the active TransFilterModel, and the
 * icon and texts for the empty state. Setting the rows or the filter calls notifyChange. The
 * empty-state setters do not notify.
 */
package com.ralvilia.stock.management.allfiles.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ralvilia.stock.management.allfiles.roomsDB.transaction.TransactionRowModel;

import java.util.ArrayList;

public class TranListModel extends BaseObservable {

    private ArrayList<TransactionRowModel> arrayList;
    /**
     * Stored by reference, so later changes made through the filter object notify that filter's
     * own observers, not this model's.
     */
    private TransFilterModel filterModel;

    private int noDataIcon;
    private String noDataText, noDataDetail;

    @Bindable
    public ArrayList<TransactionRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<TransactionRowModel> arrayList) {
        this.arrayList = arrayList;
        notifyChange();
    }

    @Bindable
    public TransFilterModel getFilterModel() {
        return filterModel;
    }

    public void setFilterModel(TransFilterModel filterModel) {
        this.filterModel = filterModel;
        notifyChange();
    }

    public int getNoDataIcon() {
        return noDataIcon;
    }

    public void setNoDataIcon(int noDataIcon) {
        this.noDataIcon = noDataIcon;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public String getNoDataDetail() {
        return noDataDetail;
    }

    public void setNoDataDetail(String noDataDetail) {
        this.noDataDetail = noDataDetail;
    }

    /**
     * A null list and an empty list both count as no data.
     */
    public boolean isListData() {
        return getArrayList() != null && getArrayList().size() > 0;
    }
}
