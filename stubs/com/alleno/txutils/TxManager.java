/*
 * Replacement for the maker's txutils library, which no registry serves: holds the
 * TxConfiguration that CustomApplication hands to init.
 */
package com.alleno.txutils;

public class TxManager {

    private static final TxManager instance = new TxManager();

    private TxConfiguration configuration;

    public static TxManager getInstance() {
        return instance;
    }

    public void init(TxConfiguration configuration) {
        this.configuration = configuration;
    }

    public TxConfiguration getConfiguration() {
        return configuration;
    }
}
