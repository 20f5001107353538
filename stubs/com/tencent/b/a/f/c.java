/*
 * Stand-in for the WeChat SDK, whose app and pay service are not rebuilt here: the factory of
 * the API object.
 */
package com.tencent.b.a.f;

import android.content.Context;

public class c {

    public static a_2 a(Context context, String appId) {
        return new a_2();
    }
}
