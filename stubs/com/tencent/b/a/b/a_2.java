/*
 * Stand-in for the WeChat SDK, whose app and pay service are not rebuilt here: a request from
 * WeChat.
 */
package com.tencent.b.a.b;

public class a_2 {
}
