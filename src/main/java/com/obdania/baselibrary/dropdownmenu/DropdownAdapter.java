/*
 * Extends a list adapter so that each position can also supply a title string.
 */
package com.obdania.baselibrary.dropdownmenu;

import android.widget.ListAdapter;

public interface DropdownAdapter extends ListAdapter{

    public abstract String getTitleString(final int position);

}
