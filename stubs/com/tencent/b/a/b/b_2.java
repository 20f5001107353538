/*
 * Stand-in for the WeChat SDK, whose app and pay service are not rebuilt here: a response from
 * WeChat, a its code (0 paid).
 */
package com.tencent.b.a.b;

public class b_2 {

    public int a;
}
