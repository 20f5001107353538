/*
 * Logs a message under the OkHttp tag only when the static flag a is true.
 */
package com.c.a.a.b;

import android.util.Log;

public class a_2 {
    private static boolean a = false;

    public static void a(String str) {
        if (a) {
            Log.e("OkHttp",str);
        }
    }
}
