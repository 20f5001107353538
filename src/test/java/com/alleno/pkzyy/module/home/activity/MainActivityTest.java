/*
 * Robolectric tests that drive MainActivity through its BridgeWebView. They check the status bar
 * colour, the title bar, back handling and exit, URL interception, the Alipay result flow and
 * lifecycle forwarding. Each test gets a freshly set-up activity from launch(). It reaches the
 * WebChromeClient and WebViewClient through the ShadowWebView and calls their callbacks by hand
 * instead of loading real pages. PayTask.resultCode is static and is read on every intercepted pay
 * URL, so tests that set it rely on resetPayAnswer to put 6001 back.
 */
package com.alleno.pkzyy.module.home.activity;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alleno.pkzyy.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Must match the page MainActivity loads on start and reloads after an unpaid result.
     */
    private static final String HOME_URL = "https://patient.hospital-app.example/1202/app/index.html";
    /**
     * Its host ends in .alipay.com, so PayTask intercepts it. Other hosts fall through to the
     * activity's own handling.
     */
    private static final String PAY_URL = "https://mclient.alipay.com/cashier/mobilepay.htm?order=1";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private BridgeWebView webView;
    private ShadowWebView shadowWebView;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the home page load and both clients exist
        // before each test body.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.wv);
        shadowWebView = shadowOf(webView);
    }

    @After
    public void resetPayAnswer() {
        PayTask.resultCode = "6001";
    }

    @Test
    public void appStartGivesTheStatusBarTheGlobalColour() {
        // The configuration holds a resource id, so the expected value is that colour resolved,
        // not the id itself.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void mainScreenLoadsHomeUrlWithJavaScriptAndConsumesLongPress() {
        assertNotNull(activity.findViewById(R.id.rl_title_bar));
        assertNotNull(activity.findViewById(R.id.tv_title));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Returning true consumes the long press, so the WebView's own long-press handling does
        // not run.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        assertEquals(HOME_URL, shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void titlesSetTheBarAndTheBackButton() {
        WebChromeClient client = shadowWebView.getWebChromeClient();
        View back = activity.findViewById(R.id.iv_back);
        TextView title = activity.findViewById(R.id.tv_title);

        client.onReceivedTitle(webView, "首页");
        assertEquals(View.GONE, back.getVisibility());
        // Neither an empty title nor one taken from the page address replaces the bar text. The
        // back button stays hidden, as it was for 首页.
        client.onReceivedTitle(webView, "");
        client.onReceivedTitle(webView, "patient.hospital-app.example/1202");
        assertEquals("首页", title.getText().toString());
        assertEquals(View.GONE, back.getVisibility());

        // Any other title is shown and makes the back button visible.
        client.onReceivedTitle(webView, "挂号");
        assertEquals("挂号", title.getText().toString());
        assertEquals(View.VISIBLE, back.getVisibility());
    }

    @Test
    public void backGoesBackThenNeedsTwoPressesWithinTwoSecondsToExit() throws InterruptedException {
        // Two entries let the back button go back once. Afterwards one entry is left, so the key
        // presses below reach the exit logic rather than the history.
        shadowWebView.pushEntryToHistory("https://patient.hospital-app.example/a");
        shadowWebView.pushEntryToHistory("https://patient.hospital-app.example/b");
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadowWebView.getGoBackInvocations());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        // Longer than the two-second window, so the next press starts over with a second toast
        // instead of exiting.
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // A press within two seconds of the previous toast exits, after loading empty data to
        // blank the page.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("", shadowWebView.getLastLoadData().data);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlsThatAlipayDoesNotInterceptAreLoadedByHandOrSwallowed() {
        WebViewClient client = shadowWebView.getWebViewClient();
        // For another host the client loads the URL itself and returns true, so the WebView does
        // not navigate as well.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/notice"));
        assertEquals("https://example.org/notice", shadowWebView.getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        assertEquals("https://example.org/notice", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void unpaidAlipayResultFromAWorkerThreadGoesToThePageOnTheUiThreadAndBackHome()
            throws InterruptedException {
        // The interception runs off the main thread. The null check after join shows that nothing
        // reaches the page until the main looper runs.
        Thread payWorker = new Thread(new Runnable() {
            @Override
            public void run() {
                shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, PAY_URL);
            }
        });
        payWorker.start();
        payWorker.join();
        assertNull(shadowWebView.getLastEvaluatedJavascript());

        shadowOf(Looper.getMainLooper()).idle();
        // callHandler quotes the JSON {"a":"6001"} once as a JavaScript string, and the Java
        // literal escapes it again, hence the doubled escapes.
        assertEquals("WebViewJavascriptBridge.handlers[\"PayResultInfo\"](\"{\\\"a\\\":\\\"6001\\\"}\")",
                shadowWebView.getLastEvaluatedJavascript());
        assertEquals("订单未支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HOME_URL, shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void paidAlipayResultShowsSuccess() {
        PayTask.resultCode = "9000";
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, PAY_URL);
        assertEquals("订单支付成功,请到个人中心查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAlipayResultCodeCountsAsUnpaid() {
        PayTask.resultCode = null;
        shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, PAY_URL);
        // Unlike 6001, a null code reaches no page handler, but it still gives the unpaid toast
        // and the reload of the home page.
        assertNull(shadowWebView.getLastEvaluatedJavascript());
        assertEquals("订单未支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HOME_URL, shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void lifecycleReachesTheWebView() {
        controller.pause();
        assertTrue(shadowWebView.wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowWebView.wasOnResumeCalled());

        // On destroy the WebView is both taken out of its parent and destroyed.
        controller.pause().stop().destroy();
        assertNull(webView.getParent());
        assertTrue(shadowWebView.wasDestroyCalled());
    }
}
