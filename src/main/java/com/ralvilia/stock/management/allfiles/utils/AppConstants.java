package com.ralvilia.stock.management.allfiles.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.ralvilia.stock.management.R;
import com.ralvilia.stock.management.allfiles.interfaces.OnTwoButtonDialogClick;
import com.ralvilia.stock.management.databinding.AlertDialogTwoButtonBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppConstants {

    /**
     * Pie slice colours in chart order: in, out, in hand.
     */
    public static int[] CUSTOM_COLORS = {
            Color.rgb(67, 160, 71), Color.rgb(229, 57, 53), Color.rgb(30, 136, 229)
    };

    /*--------------------------------------------------------------------------------------
    --------------------Number and date formatting------------------------
    -------------------------------------------------------------------------------------*/

    /**
     * For display only: grouped, up to two decimals, e.g. 1234.5 gives "1,234.5".
     */
    public static String getFormattedPrice(double value) {
        return new DecimalFormat("#,##0.##").format(value);
    }

    /**
     * For EditText prefill and stored values: no grouping and always '.', so Double.valueOf reads
     * it back, e.g. 1234.5 gives "1234.5".
     */
    public static String getFormattedPriceEdit(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String getFormattedDate(long dateInMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(dateInMillis));
    }

    public static String getFileNameCurrentDateTime() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    public static String getUniqueId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Midnight of the first day of the week holding dateInMillis, weeks starting on firstDayOfWeek
     * (a Calendar day constant, e.g. Calendar.SUNDAY).
     */
    public static Calendar getWeekFirstDate(long dateInMillis, int firstDayOfWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        return calendar;
    }

    /**
     * Midnight of the last day (Saturday) of the Sunday-to-Saturday week holding dateInMillis.
     */
    public static Calendar getWeekLastDate(long dateInMillis) {
        Calendar calendar = getWeekFirstDate(dateInMillis, Calendar.SUNDAY);
        calendar.add(Calendar.DATE, 6);
        return calendar;
    }

    /*--------------------------------------------------------------------------------------
    --------------------Field checks and keyboard------------------------
    -------------------------------------------------------------------------------------*/

    /**
     * True when the field has text; otherwise shows msg on the field and returns false.
     */
    public static boolean isNotEmpty(Context context, EditText editText, String msg) {
        if (editText.getText().toString().trim().isEmpty()) {
            requestFocusAndError(context, editText, msg);
            return false;
        }
        return true;
    }

    /**
     * True (passes) when isInvalid is false; otherwise shows msg on the field and returns false.
     */
    public static boolean isNotValid(Context context, boolean isInvalid, EditText editText, String msg) {
        if (isInvalid) {
            requestFocusAndError(context, editText, msg);
            return false;
        }
        return true;
    }

    public static void requestFocusAndError(Context context, EditText editText, String msg) {
        editText.requestFocus();
        editText.setError(msg);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*--------------------------------------------------------------------------------------
    --------------------Dialogs and toasts------------------------
    -------------------------------------------------------------------------------------*/

    /**
     * Shows a dialog with an HTML message. OK and Cancel close it, then call the listener.
     */
    @SuppressWarnings("deprecation")
    public static void showTwoButtonDialog(Context context, String title, String msg, boolean isCancelable, boolean isCancelShown,
                                           String okText, String cancelText, final OnTwoButtonDialogClick onTwoButtonDialogClick) {
        AlertDialogTwoButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.alert_dialog_two_button, null, false);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(isCancelable);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        binding.txtTitle.setText(title);
        binding.txtDesc.setText(Html.fromHtml(msg));
        binding.btnOk.setText(okText);
        binding.btnCancel.setText(cancelText);
        binding.btnCancel.setVisibility(isCancelShown ? View.VISIBLE : View.GONE);

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onTwoButtonDialogClick.onOk();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onTwoButtonDialogClick.onCancel();
            }
        });

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void toastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for a rating; OK opens the store page.
     */
    public static void showRattingDialog(final Context context, String message, final String playStoreUrl) {
        showTwoButtonDialog(context, context.getString(R.string.app_name), message, true, true,
                context.getString(R.string.rate_now), context.getString(R.string.cancel), new OnTwoButtonDialogClick() {
                    @Override
                    public void onOk() {
                        openUrl(context, playStoreUrl);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /*--------------------------------------------------------------------------------------
    --------------------Share, mail and links------------------------
    -------------------------------------------------------------------------------------*/

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        startActivity(context, Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    /**
     * Opens a mail app with the subject filled in; the code names no feedback address.
     */
    public static void emailUs(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        startActivity(context, intent);
    }

    public static void openUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // A device without an app for the intent gets nothing rather than a crash.
    private static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
