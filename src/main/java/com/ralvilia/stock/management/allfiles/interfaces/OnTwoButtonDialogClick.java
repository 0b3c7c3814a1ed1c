package com.ralvilia.stock.management.allfiles.interfaces;

/**
 * Two-button dialog result listener; ok and cancel each have their own callback, with no
 * arguments.
 */
public interface OnTwoButtonDialogClick {

    /*on dialog click action*/
    //call if user press ok button
    void onOk();

    //call if user cancel the dialog
    void onCancel();
}
