/*
 * Stand-in for the Alipay SDK's H5 pay, a billing service that is not rebuilt here: receives
 * the result of an intercepted pay page.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.j.a_2;

public interface H5PayCallback {

    void onPayResult(a_2 result);
}
