package com.ralvilia.stock.management.allfiles.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ralvilia.stock.management.allfiles.interfaces.OnAsyncBackground;

/**
 * Runs onPreExecute on the UI thread, doInBackground on a worker thread and onPostExecute back on
 * the UI thread, in that order. With isProgress the context must be an Activity: a progress dialog
 * shows until the work is done.
 */
@SuppressWarnings("deprecation")
public class BackgroundAsync extends AsyncTask<Void, Void, Void> {

    private Context context;
    private boolean isProgress;
    private String message;
    private OnAsyncBackground onAsyncBackground;
    private ProgressDialog progressDialog;

    public BackgroundAsync(Context context, boolean isProgress, String message, OnAsyncBackground onAsyncBackground) {
        this.context = context;
        this.isProgress = isProgress;
        this.message = message;
        this.onAsyncBackground = onAsyncBackground;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (isProgress) {
            try {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        onAsyncBackground.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        onAsyncBackground.doInBackground();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onAsyncBackground.onPostExecute();
    }
}
