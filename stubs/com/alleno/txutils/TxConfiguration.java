/*
 * Replacement for the maker's txutils library, which no registry serves: the app's settings,
 * built once by CustomApplication and kept for LogUtils, ToastUtils and ActivityHelper.
 */
package com.alleno.txutils;

import android.content.Context;

import com.alleno.txutils.image.loader.DefaultImageLoader;

public class TxConfiguration {

    private Context context;
    private boolean debug;
    private String baseUrl;
    private String appKey;
    private String signingKey;
    private DefaultImageLoader imageLoader;
    private int colorPrimary;
    private boolean cacheEnabled;
    private boolean cacheFromRequest;
    private int cacheMaxAge;

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public static class Builder {

        private final TxConfiguration configuration = new TxConfiguration();

        public Builder(Context context) {
            configuration.context = context.getApplicationContext();
        }

        public Builder setDebug(boolean debug) {
            configuration.debug = debug;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            configuration.baseUrl = baseUrl;
            return this;
        }

        public Builder setAppKey(String appKey) {
            configuration.appKey = appKey;
            return this;
        }

        public Builder setSigningKey(String signingKey) {
            configuration.signingKey = signingKey;
            return this;
        }

        public Builder setImageLoader(DefaultImageLoader imageLoader) {
            configuration.imageLoader = imageLoader;
            return this;
        }

        /** A colour resource id, the app's global colour. */
        public Builder setColorPrimary(int colorPrimary) {
            configuration.colorPrimary = colorPrimary;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            configuration.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setCacheFromRequest(boolean cacheFromRequest) {
            configuration.cacheFromRequest = cacheFromRequest;
            return this;
        }

        public Builder setCacheMaxAge(int cacheMaxAge) {
            configuration.cacheMaxAge = cacheMaxAge;
            return this;
        }

        public TxConfiguration build() {
            return configuration;
        }
    }
}
