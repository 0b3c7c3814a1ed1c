/*
 * Callback contract split into before, background and after steps.
 */
package com.ralvilia.stock.management.allfiles.interfaces;

public interface OnAsyncBackground {

    void onPreExecute();

    void doInBackground();

    void onPostExecute();

}
