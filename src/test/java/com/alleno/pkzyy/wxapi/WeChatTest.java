/*
 * Robolectric tests of the WeChat side of the app. A refresh broadcast must make the app register
 * its WeChat app id, and WXPayEntryActivity must pass each intent to the WeChat API object and
 * then finish. The API object answers with the static a_2.errCode, which resetPayAnswer returns to
 * -2 after every test.
 */
package com.alleno.pkzyy.wxapi;

import android.content.Intent;
import android.os.Looper;

import com.tencent.b.a.f.a_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @After
    public void resetPayAnswer() {
        a_2.errCode = -2;
    }

    @Test
    public void refreshBroadcastRegistersTheAppId() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("YOUR_WECHAT_APP_ID", a_2.registeredAppId);
    }

    @Test
    public void payResultIsHandledAndFinishes() {
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create();
        // With the default -2, create already handles the intent and finishes without showing a
        // toast.
        assertTrue(controller.get().isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());

        a_2.errCode = 0;
        controller.newIntent(new Intent());
        assertEquals("订单支付成功,请到个人中心查看", ShadowToast.getTextOfLatestToast());
    }
}
