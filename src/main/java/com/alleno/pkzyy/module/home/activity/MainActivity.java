/*
 * Single-activity hybrid screen in which a BridgeWebView loads homeUrl and a native title bar
 * follows the page title. Every navigation request goes through handlePayUrl, which offers http(s)
 * URLs to the Alipay PayTask interceptor and loads them itself when they are not intercepted. A
 * payment result is sent to the page over the bridge, then shown as a toast, and then the page
 * returns home. The back key and the back button share handleBack, which walks the WebView history
 * or asks for a second press within two seconds before finishing. onDestroy detaches and destroys
 * the WebView and clears a static WebView field through reflection.
 */
package com.alleno.pkzyy.module.home.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alleno.pkzyy.R;
import com.alleno.pkzyy.module.home.model.PayResultInfo;
import com.alleno.pkzyy.pay.WxPayBase;
import com.alleno.pkzyy.util.ActivityHelper;
import com.alleno.txutils.log.LogUtils;
import com.alleno.txutils.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    //跳转到 指定url
    private final String homeUrl = "https://patient.hospital-app.example/1202/app/index.html";

    /**
     * Used as a substring test in onReceivedTitle: any title containing it leaves the title text
     * and the back button unchanged.
     */
    private final String domain = "hospital-app.example";

    /**
     * Found from the layout in initViews; all navigation and bridge calls go through it, and
     * onDestroy sets it to null after destroying it.
     */
    protected BridgeWebView webView;
    private ImageView backButton;
    private TextView titleView;
    private RelativeLayout titleBar;

    /**
     * Wraps the code in PayResultInfo and serialises it with Gson by field name, so "9000" becomes
     * {"a":"9000"}. It then calls the page handler "PayResultInfo"; the page's reply is only
     * logged.
     */
    private void sendPayResultToJs(String resultCode) {
        PayResultInfo payResultInfo = new PayResultInfo(resultCode);
        LogUtils.log("callJS");
        webView.callHandler("PayResultInfo", new Gson().toJson(payResultInfo), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.log("onCallBack" + data);
            }
        });
    }

    /**
     * alipay 处理
     *
     * @param url
     * @param view
     */
    private boolean handlePayUrl(final WebView view, final String url) {

        // startsWith("http") already matches https, so every http or https URL is offered to the
        // interceptor. Any other scheme skips this block and still returns true below, so it is
        // not loaded at all.
        if (url.startsWith("http") || url.startsWith("https")) {
            boolean isIntercepted = new PayTask(this).payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final com.alipay.sdk.j.a_2 result) {
                    // 支付结果返回

                    final String returnUrl = result.a();
                    final String resultCode = result.b();

                    LogUtils.print("pay-ReturnUrl" + returnUrl);
                    LogUtils.print("pay-ResultCode" + resultCode);

                    // The bridge call, the toast and the WebView load in showPayResult go through
                    // runOnUiThread.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty code is not sent to the page, but the result is still shown.
                            if (!TextUtils.isEmpty(resultCode)) {
                                sendPayResultToJs(resultCode);
                            }
                            showPayResult(resultCode, returnUrl, view);
                        }
                    });


                }
            });

            // 支付地址拦截，所有的支付宝h5支付网页，都通过该接口识别并处理
            //返回true表示拦截url，执行支付宝支付，返回false表示不是支付宝的支付url或者关闭了url拦截
            if (!isIntercepted) {
                // The WebView's own load was cancelled by returning true, so a URL that is not a
                // payment URL must be loaded here or the page would not change.
                view.loadUrl(url);
            }
        }
        // Always true, so the WebView never loads a URL on its own; every page change comes from
        // an explicit loadUrl call.
        return true;
    }

    /**
     * Logs the code, then shows a toast: 9000 and 8000 get their own text and every other code,
     * null included, gets the failure text. The page always returns to homeUrl afterwards,
     * whatever the outcome.
     */
    private void showPayResult(String resultCode, String returnUrl, WebView view) {
        // A null code is mapped to "" because a switch on a null String throws
        // NullPointerException; "" then falls to default.
        switch (resultCode == null ? "" : resultCode) {
            case "9000":
                LogUtils.log("pay_result_code" + "订单支付成功");
                break;
            case "8000":
                LogUtils.log("pay_result_code" + "正在处理中");
                break;
            case "4000":
                LogUtils.log("pay_result_code" + "订单支付失败");
                break;
            case "5000":
                LogUtils.log("pay_result_code" + "重复请求");
                break;
            case "6001":
                LogUtils.log("pay_result_code" + "用户中途取消");
                break;
            case "6002":
                LogUtils.log("pay_result_code" + "网络连接出错");
                break;
            default:
                LogUtils.log("pay_result_code" + "订单支付未知异常");
                break;
        }
        // A second switch only for the toast: 4000, 5000, 6001 and 6002 are logged separately
        // above but share the failure toast here.
        switch (resultCode == null ? "" : resultCode) {
            case "9000":
                ToastUtils.show("订单支付成功,请到个人中心查看");
                break;
            case "8000":
                ToastUtils.show("订单正在处理中,请稍后到个人中心查看");
                break;
            default:
                ToastUtils.show("订单未支付成功");
                break;
        }
        view.loadUrl(homeUrl);
    }

    private WxPayBase payBase = null;

    /**
     * Wall-clock millis of the last back press that showed the exit toast. It starts at 0, so the
     * first press is always more than 2000 ms later and shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * 是否为主菜单（底部导航栏的菜单）一级标题
     *
     * @param title
     * @return
     */
    private boolean isTopLevelTitle(String title) {
        // Exact match on three titles; a null title gives false because equals is called on the
        // literals.
        return "首页".equals(title) || "工具".equals(title) || "个人中心".equals(title);
    }

    /**
     * Must run after setContentView, and the views must be found before initWebView, because
     * initWebView configures the webView field set here.
     */
    private void initViews() {
        ActivityHelper.init(this);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.wv);
        titleBar = findViewById(R.id.rl_title_bar);
        initWebView();
    }

    private void loadHomePage() {
        webView.loadUrl(homeUrl);
    }


    /**
     * Sets the static field sConfigCallback of the WebView's BrowserFrame class to null by
     * reflection. Before JELLY_BEAN the class is reached through the field types of
     * WebView.mWebViewCore and mBrowserFrame; from JELLY_BEAN on, it is looked up by name. Any
     * missing class or field, or a refused access, is ignored silently.
     */
    public static void clearWebViewConfigCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Field webViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
                Class<?> webViewCore = webViewCoreField.getType();
                Field browserFrameField = webViewCore.getDeclaredField("mBrowserFrame");
                Class<?> browserFrame = browserFrameField.getType();

                Field sConfigCallback = browserFrame.getDeclaredField("sConfigCallback");

                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            } catch (NoSuchFieldException e) {
            } catch (IllegalAccessException e) {
            }
        } else {
            try {
                Class<?> browserFrame = Class.forName("android.webkit.BrowserFrame");
                Field sConfigCallback = browserFrame.getDeclaredField("sConfigCallback");
                if (sConfigCallback != null) {
                    sConfigCallback.setAccessible(true);
                    sConfigCallback.set(null, null);
                }
            } catch (
                    NoSuchFieldException
                            | ClassNotFoundException
                            | IllegalAccessException e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching from the parent comes before destroy. Any exception, including the
        // ClassCastException or NullPointerException from getParent, is printed, and teardown
        // continues.
        try {
            if (webView != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView=null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the WebView teardown above succeeded.
        clearWebViewConfigCallback();
        super.onDestroy();
    }

    /**
     * Logs each URL the WebView is about to load and lets handlePayUrl decide; because that method
     * returns true, the WebView never loads a URL by itself.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtils.print("pay-url" + url);

            return handlePayUrl(view, url);
        }
    }

    /**
     * Updates the native title bar from each page title: empty titles and titles containing domain
     * are ignored, and for any other title the text is set. For example, "首页" hides the back
     * button, while any title outside the three top-level ones shows it.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.print("title-" + title);
            if (!TextUtils.isEmpty(title)) {
                if (!title.contains(domain)) {
                    titleView.setText(title);
                    if (isTopLevelTitle(title)) {
                        backButton.setVisibility(View.GONE);
                    } else {
                        backButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            super.onReceivedTitle(view, title);
        }
    }

    private void initWebView() {

        setWebSettings();

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript is required for the BridgeWebView handlers such as the one called by
        // sendPayResultToJs.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(settings.getTextZoom());

        // Returning true consumes every long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * With history, back goes one page back, except on a top-level title, where it starts the exit
     * flow instead; both cases return true. With no history it starts the exit flow and returns
     * false.
     */
    private boolean handleBack() {
        boolean consumed = false;
        if (webView.canGoBack()) {
            String title = webView.getTitle();
            LogUtils.print("e-" + title);
            if (isTopLevelTitle(title)) {
                exitApp();
            } else {
                webView.goBack();
            }
            consumed = true;
        } else {
            exitApp();
        }
        return consumed;
    }

    /**
     * Exit needs two presses within 2000 ms. With the last press at 10000, a press at 11500 gives
     * 1500, which is not > 2000, so the page is blanked and the activity finishes. A press at
     * 12500 gives 2500, so the toast shows again and 12500 is stored.
     */
    private void exitApp() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Replaces the page with empty HTML before finish, so the current page is no longer
            // shown.
            webView.loadData("", "text/html; charset=UTF-8", null);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only iv_back has this listener set in initViews.
        switch (v.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        loadHomePage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to handleBack, and its result is returned without calling super;
        // all other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? handleBack() : super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

}
