/*
 * Observable view state for a product list screen: product rows, a search string, three totals,
 * and the icon and texts for the empty state. The row, search and total setters call notifyChange,
 * so every bound view re-reads its values. The empty-state setters do not notify, so their new
 * values show only when a notifying setter runs afterwards.
 */
package com.ralvilia.stock.management.allfiles.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ralvilia.stock.management.allfiles.roomsDB.product.ProductRowModel;
import com.ralvilia.stock.management.allfiles.utils.AppConstants;

import java.util.ArrayList;

public class ProductListModel extends BaseObservable {

    private ArrayList<ProductRowModel> arrayList;

    /**
     * Starts as an empty string rather than null.
     */
    private String searchText = "";
    /**
     * totalProducts is a count but is stored as a double like the two stock totals, and all three
     * are displayed through AppConstants.getFormattedPrice by the formatted getters below.
     */
    private double totalStockInHand, totalStockPrice, totalProducts;

    private int noDataIcon;
    private String noDataText, noDataDetail;

    @Bindable
    public ArrayList<ProductRowModel> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<ProductRowModel> arrayList) {
        this.arrayList = arrayList;
        notifyChange();
    }

    @Bindable
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyChange();
    }

    @Bindable
    public double getTotalStockInHand() {
        return totalStockInHand;
    }

    public void setTotalStockInHand(double totalStockInHand) {
        this.totalStockInHand = totalStockInHand;
        notifyChange();
    }

    @Bindable
    public double getTotalStockPrice() {
        return totalStockPrice;
    }

    public void setTotalStockPrice(double totalStockPrice) {
        this.totalStockPrice = totalStockPrice;
        notifyChange();
    }

    @Bindable
    public double getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(double totalProducts) {
        this.totalProducts = totalProducts;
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

    public String getTotalProductsFormatted() {
        return AppConstants.getFormattedPrice(getTotalProducts());
    }

    public String getTotalStockInHandFormatted() {
        return AppConstants.getFormattedPrice(getTotalStockInHand());
    }

    public String getTotalStockPriceFormatted() {
        return AppConstants.getFormattedPrice(getTotalStockPrice());
    }

    /**
     * Returns false for a null list as well as for an empty one, so callers can pick between the
     * list and the empty state without a null check.
     */
    public boolean isListData() {
        return getArrayList() != null && getArrayList().size() > 0;
    }
}
