/*
 * Stand-in for the Alipay SDK's H5 pay, a billing service that is not rebuilt here. It
 * intercepts only Alipay's own pay pages (host alipay.com or a subdomain) and answers them
 * unpaid; no payment is made.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.j.a_2;

public class PayTask {

    /** The result code of every intercepted URL: 6001, the user cancelled. Only tests change it. */
    public static String resultCode = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * showLoading is ignored here, whereas the real PayTask shows a loading indicator when it is
     * true.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        String host = Uri.parse(url).getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        callback.onPayResult(new a_2("", resultCode));
        return true;
    }
}
