/*
 * Broadcast receiver that, on every broadcast it gets, calls c.a with the context and a null
 * second argument, then passes the app id string to the result's a method.
 */
package com.alleno.pkzyy.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.b.a.f.a_2;
import com.tencent.b.a.f.c;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final a_2 api = c.a(context, null);

        // 将该app注册到微信
        api.a("YOUR_WECHAT_APP_ID");
    }
}
