/*
 * Stand-in for the WeChat SDK, whose app and pay service are not rebuilt here: the API object.
 * It keeps the app id registered with it and answers every intent with an unpaid response.
 */
package com.tencent.b.a.f;

import android.content.Intent;

public class a_2 {

    /** The app id registered last. */
    public static String registeredAppId;

    /** The code of every response: -2, the user cancelled. Only tests change it. */
    public static int errCode = -2;

    public boolean a(String appId) {
        registeredAppId = appId;
        return true;
    }

    public boolean a(Intent intent, b_2 handler) {
        com.tencent.b.a.b.b_2 resp = new com.tencent.b.a.b.b_2();
        resp.a = errCode;
        handler.a(resp);
        return true;
    }
}
