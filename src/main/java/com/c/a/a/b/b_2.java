/*
 * Creates one instance at class load and keeps it. b() gives the nested subclass when
 * android.os.Build loads and SDK_INT is nonzero, and a plain b_2 otherwise; a() logs that class
 * before returning it.
 */
package com.c.a.a.b;

import android.os.Build;

public class b_2 {
    private static final b_2 a = b();

    public static b_2 a() {
        com.c.a.a.b.a_2.a(a.getClass().toString());
        return a;
    }

    private static b_2 b() {
        try {
            Class.forName("android.os.Build");
            if (Build.VERSION.SDK_INT != 0) {
                return new a_2();
            }
        } catch (ClassNotFoundException e2) {
        }
        return new b_2();
    }

    static class a_2 extends b_2 {
    }
}
