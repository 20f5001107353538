/*
 * Application subclass whose onCreate builds one TxConfiguration and hands it to the TxManager
 * singleton. The configuration sets the debug flag from Constants.DEBUG, the base URL, the app
 * key, the signing key, the image loader and the primary colour, and turns caching off while still
 * giving it a one-day max age.
 */
package com.alleno.pkzyy;

import android.app.Application;

import com.alleno.txutils.TxConfiguration;
import com.alleno.txutils.TxManager;
import com.alleno.txutils.image.loader.DefaultImageLoader;

public class CustomApplication extends Application {

    private void initExtras() {
    }

    /**
     * 设置app配置
     */
    public void initTxConfig() {
        TxConfiguration configuration = new TxConfiguration.Builder(this)
                .setDebug(Constants.DEBUG)              // 是否开启调试
                .setBaseUrl("https://api.hospital-app.example:11243/")     // 设置接口地址
                .setAppKey("patient")                   // 设置Token生成的键
                .setSigningKey("YOUR_SIGNING_KEY")      // 设置签名秘钥密码
                .setImageLoader(new DefaultImageLoader())              // 设置图片加载组件
                .setColorPrimary(R.color.colorPrimary)  // 设置全局颜色
                .setCacheEnabled(false)                 // 是否开启请求缓存
                .setCacheFromRequest(false)               // 是否检查请求头中缓存的设置
                .setCacheMaxAge(60 * 60 * 24)           // 设置缓存过期时间
                .build();
        // Runs from onCreate, so the configuration is installed before any activity of the app is
        // created.
        TxManager.getInstance().init(configuration);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initExtras();
        initTxConfig();
    }

}
