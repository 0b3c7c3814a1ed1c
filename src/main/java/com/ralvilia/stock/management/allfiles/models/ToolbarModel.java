/*
 * Holds the title and the menu flags that the shared toolbar layout binds to. Each setter calls
 * notifyChange, which refreshes every bound property, not just the changed one. Setters exist only
 * for title, delete, add, other-menu and search-menu. The other flags and texts keep their initial
 * values.
 */
package com.ralvilia.stock.management.allfiles.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * What the shared toolbar shows. The back button shows unless a screen is the home screen.
 */
public class ToolbarModel extends BaseObservable {

    private String title;
    /**
     * Starts true, so screens get a back button without setting anything.
     */
    private boolean isBack = true;
    /**
     * All of these start false by Java default, so each extra menu stays hidden until a screen
     * turns it on.
     */
    private boolean isHome, isDelete, isAdd, isOtherMenu, isSearchMenu, isSpinnerMenu, isProgressMenu, isShare, isOtherEt;
    private String otherEtHint, otherEtText;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // notifyChange rather than notifyPropertyChanged, so all bindings re-read their values.
        notifyChange();
    }

    @Bindable
    public boolean isBack() {
        return isBack;
    }

    @Bindable
    public boolean isHome() {
        return isHome;
    }

    @Bindable
    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyChange();
    }

    @Bindable
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
        notifyChange();
    }

    @Bindable
    public boolean isOtherMenu() {
        return isOtherMenu;
    }

    public void setOtherMenu(boolean otherMenu) {
        isOtherMenu = otherMenu;
        notifyChange();
    }

    @Bindable
    public boolean isSearchMenu() {
        return isSearchMenu;
    }

    public void setSearchMenu(boolean searchMenu) {
        isSearchMenu = searchMenu;
        notifyChange();
    }

    @Bindable
    public boolean isSpinnerMenu() {
        return isSpinnerMenu;
    }

    @Bindable
    public boolean isProgressMenu() {
        return isProgressMenu;
    }

    @Bindable
    public boolean isShare() {
        return isShare;
    }

    @Bindable
    public boolean isOtherEt() {
        return isOtherEt;
    }

    @Bindable
    public String getOtherEtHint() {
        return otherEtHint;
    }

    @Bindable
    public String getOtherEtText() {
        return otherEtText;
    }
}
