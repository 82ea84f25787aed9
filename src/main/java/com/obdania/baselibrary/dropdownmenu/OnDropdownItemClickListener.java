/*
 * Item-click listener type for dropdown menus that adds nothing to the base callback.
 */
package com.obdania.baselibrary.dropdownmenu;

import android.widget.AdapterView;

public interface OnDropdownItemClickListener extends AdapterView.OnItemClickListener {
}
