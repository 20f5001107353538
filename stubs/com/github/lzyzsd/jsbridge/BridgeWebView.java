/*
 * Replacement for the JsBridge library, which no registry serves: a WebView whose callHandler
 * runs, in the page, WebViewJavascriptBridge.handlers[handlerName](data), the handler that the
 * page registered under that name, with data as a quoted JavaScript string, and hands the
 * handler's return value, as JSON, to the CallBackFunction.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void callHandler(String handlerName, String data, final CallBackFunction callBack) {
        String script = "WebViewJavascriptBridge.handlers[" + JSONObject.quote(handlerName) + "]("
                + JSONObject.quote(data) + ")";
        // JsBridge queues a message and matches the page's reply by a callback id. This runs the
        // handler directly instead.
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                callBack.onCallBack(value);
            }
        });
    }
}
