/*
 * Callback invoked on dismissal with a single untyped object argument.
 */
package com.obdania.baselibrary.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
