/*
 * Observable holder for one integer menu type, starting at 0.
 */
package com.ralvilia.stock.management.allfiles.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MainActivityModel extends BaseObservable {

    private int menuType = 0;

    @Bindable
    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
        // notifyChange refreshes every bindable property, not only this one.
        notifyChange();
    }

}
