/*
 * Single-method callback that hands over a Uri.
 */
package com.ralvilia.stock.management.allfiles.interfaces;

import android.net.Uri;

public interface OnFragmentInteraction {

    void onFragmentInteraction(Uri uri);
}
