/*
 * Stand-in for the WeChat SDK, whose app and pay service are not rebuilt here: the base class of
 * the app's WxPayBase, which adds nothing to it.
 */
package com.tencent.c.a;

public class a_2 {
}
