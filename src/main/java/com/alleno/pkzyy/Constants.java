package com.alleno.pkzyy;

/**
 * 常量
 */
public final class Constants {

    /** 是否开启调试，默认为false */
    public static final Boolean DEBUG = false;

}
