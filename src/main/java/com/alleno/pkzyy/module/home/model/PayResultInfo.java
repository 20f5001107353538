package com.alleno.pkzyy.module.home.model;

public class PayResultInfo {
    // Serialized to JSON by field name, so the name is part of the data sent to the page
    public String a;

    /**
     * The code is stored unchanged; MainActivity passes only non-empty codes.
     */
    public PayResultInfo(String resultCode) {
        this.a = resultCode;
    }

}
