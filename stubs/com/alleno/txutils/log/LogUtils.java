/*
 * Replacement for the maker's txutils library, which no registry serves: writes to the Android
 * log only while the TxConfiguration's debug flag is on.
 */
package com.alleno.txutils.log;

import android.util.Log;

import com.alleno.txutils.TxManager;

public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        logWithTag(TAG, msg);
    }

    public static void print(String msg) {
        logWithTag(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (TxManager.getInstance().getConfiguration().isDebug()) {
            Log.d(tag, msg);
        }
    }
}
