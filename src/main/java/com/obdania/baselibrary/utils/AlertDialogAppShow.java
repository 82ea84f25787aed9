/*
 * Static helpers that build and show a titled two-button alert dialog in one call. One overload
 * fixes the button labels and the other takes them from the caller.
 */
package com.obdania.baselibrary.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class AlertDialogAppShow {
    /**
     * The positive button gets 确定 and the negative 取消. The dialog is shown before returning and is
     * not returned, so callers keep no handle to it.
     */
    public static void show(Context context, String title, String msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener dimessListerner) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", dimessListerner)
                .show();
    }

    /**
     * rightText labels the positive button and leftText labels the negative one.
     */
    public static void show(Context context, String title, String msg, String rightText, String leftText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener dimessListerner) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg)
                .setPositiveButton(rightText, okListener)
                .setNegativeButton(leftText, dimessListerner)
                .show();
    }
}
