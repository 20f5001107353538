/*
 * Replacement for the maker's txutils library, which no registry serves: a short Toast through
 * the TxConfiguration's application context.
 */
package com.alleno.txutils.util;

import android.widget.Toast;

import com.alleno.txutils.TxManager;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(TxManager.getInstance().getConfiguration().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
