/*
 * Click callback carrying a position and an extra integer value.
 */
package com.ralvilia.stock.management.allfiles.interfaces;

public interface OnRecyclerItemClick {

    void onClick(int pos, int value);
}
