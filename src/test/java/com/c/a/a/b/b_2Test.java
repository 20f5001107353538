/*
 * Asserts that b_2.a() returns an object of exactly the nested class b_2.a_2. It also asserts that
 * a_2.a writes to the OkHttp log tag only after a_2's private static field a is set true by
 * reflection. The finally block sets that field back to false, so the change cannot reach later
 * tests.
 */
package com.c.a.a.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {

    @Test
    public void platformIsTheAndroidSubclassAndLogsOnlyWhileEnabled() throws Exception {
        assertSame(b_2.a_2.class, b_2.a().getClass());
        assertTrue(ShadowLog.getLogsForTag("OkHttp").isEmpty());

        Field enabled = a_2.class.getDeclaredField("a");
        enabled.setAccessible(true);
        enabled.set(null, true);
        try {
            a_2.a("request");
            assertEquals("request", ShadowLog.getLogsForTag("OkHttp").get(0).msg);
        } finally {
            enabled.set(null, false);
        }
    }
}
