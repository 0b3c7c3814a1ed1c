package com.ralvilia.stock.management.allfiles.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One spinner choice: value is what gets saved (a date pattern), label a sample of it.
 */
public class SpinnerRowModel extends BaseObservable {

    private String value;
    private String label;
    private boolean isSelected;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyChange();
    }
}
