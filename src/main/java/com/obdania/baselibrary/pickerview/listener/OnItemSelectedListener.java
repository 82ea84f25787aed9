/*
 * Callback that receives the index of the selected item.
 */
package com.obdania.baselibrary.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
