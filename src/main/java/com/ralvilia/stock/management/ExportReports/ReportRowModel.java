package com.ralvilia.stock.management.ExportReports;

import java.util.ArrayList;

/**
 * One row of an exported table, one string per column.
 */
public class ReportRowModel {

    private ArrayList<String> valueList;

    public ArrayList<String> getValueList() {
        return valueList;
    }

    public void setValueList(ArrayList<String> valueList) {
        this.valueList = valueList;
    }
}
