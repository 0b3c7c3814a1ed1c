/*
 * Callback for the ad-personalisation dialog: either a choice or cancel.
 */
package com.ralvilia.stock.management.allfiles.utils;

public interface AdsTwoButtonDialogListener {
    void onOk(boolean isPersonalized);

    void onCancel();
}
