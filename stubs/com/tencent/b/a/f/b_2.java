/*
 * Stand-in for the WeChat SDK, whose app and pay service are not rebuilt here: the handler of
 * WeChat's requests and responses.
 */
package com.tencent.b.a.f;

public interface b_2 {

    void a(com.tencent.b.a.b.a_2 req);

    void a(com.tencent.b.a.b.b_2 resp);
}
