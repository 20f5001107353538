/*
 * Replacement for the JsBridge library, which no registry serves: receives the page handler's
 * answer to BridgeWebView.callHandler.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
