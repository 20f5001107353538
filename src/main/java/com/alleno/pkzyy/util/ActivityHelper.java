/*
 * Gives an activity's status bar the app-wide colour from TxManager's configuration. Before
 * Lollipop, which lacks Window.setStatusBarColor, nothing changes.
 */
package com.alleno.pkzyy.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.alleno.txutils.TxManager;

public class ActivityHelper {

    /**
     * 状态栏设置为全局颜色（TxConfiguration 的 colorPrimary）
     */
    public static void init(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Expects TxManager to hold a configuration already. The value is a colour resource
            // id, so ContextCompat resolves it before it is set.
            int colorPrimary = TxManager.getInstance().getConfiguration().getColorPrimary();
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorPrimary));
        }
    }
}
