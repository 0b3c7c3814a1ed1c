package com.ralvilia.stock.management.allfiles.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.ralvilia.stock.management.R;

public class AdConstants {

    // AdMob's published sample interstitial unit: the app's own unit id is not in the code.
    public static String AD_Full = "ca-app-pub-3940256099942544/1033173712";

    /**
     * True when the user chose non-personalised ads; MainActivity then asks for npa ads.
     */
    public static boolean npaflag = false;

    public static int adCount = 0;
    public static int adLimit = 1;

    /**
     * Set once an interstitial has been shown, so at most one is shown per run.
     */
    public static boolean isAdShown = false;

    public static void setnpa(Context context) {
        npaflag = ConsentInformation.getInstance(context).getConsentStatus() == ConsentStatus.NON_PERSONALIZED;
    }

    /**
     * Asks whether ads may be personalised. The first-time ask (isFirstTime) cannot be dismissed
     * without a choice; otherwise Cancel keeps the current choice.
     */
    public static void showPersonalizeDialog(boolean isFirstTime, Context context, String appName, String desc1, String desc2, String desc3,
                                             final AdsTwoButtonDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(appName)
                .setMessage(desc1 + "\n\n" + desc2 + "\n\n" + desc3)
                .setCancelable(!isFirstTime)
                .setPositiveButton(R.string.personalized_ads, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOk(true);
                    }
                })
                .setNegativeButton(R.string.non_personalized_ads, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOk(false);
                    }
                });
        if (!isFirstTime) {
            builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onCancel();
                }
            });
        }
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
