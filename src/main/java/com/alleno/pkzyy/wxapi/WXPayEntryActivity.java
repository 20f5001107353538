/*
 * Activity that gets an object from c.a with itself and the app id string, then passes each intent
 * it receives, with itself as the b_2 callback, to that object's a method. This happens both in
 * onCreate and in onNewIntent. The a(resp) callback logs resp.a; 0 also leads to onPaySuccess's
 * toast, while -2 and -1 only log; the activity finishes after every response.
 */
package com.alleno.pkzyy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alleno.txutils.log.LogUtils;
import com.alleno.txutils.util.ToastUtils;
import com.tencent.b.a.f.a_2;
import com.tencent.b.a.f.b_2;
import com.tencent.b.a.f.c;

public class WXPayEntryActivity extends Activity implements b_2 {
	
    /**
     * Set in onCreate and used again by onNewIntent for later intents to the same instance.
     */
    private a_2 api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        api = c.a(this, "YOUR_WECHAT_APP_ID");
        api.a(getIntent(), this);
	}

    /**
     * 支付成功回调
     */
    private void onPaySuccess(){
        ToastUtils.show("\u8ba2\u5355\u652f\u4ed8\u6210\u529f,\u8bf7\u5230\u4e2a\u4eba\u4e2d\u5fc3\u67e5\u770b");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the one from
        // onCreate.
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void a(com.tencent.b.a.b.b_2 resp) {

        LogUtils.logWithTag("pay=", "onPayFinish, errCode = " + resp.a);

        // There is no default branch: any other value is only logged by the line above.
        switch (resp.a) {
            case 0:
                LogUtils.logWithTag("pay=","\u652f\u4ed8\u6210\u529f");
                onPaySuccess();
                break;
            case -2:
                LogUtils.logWithTag("pay=","\u7528\u6237\u53d6\u6d88\u4e86\u652f\u4ed8");
                break;
            case -1:
                LogUtils.logWithTag("pay=","\u652f\u4ed8\u53d1\u751f\u9519\u8bef");
                break;
        }

        // Runs for every value, so the activity closes after each response.
        finish();
    }

    @Override
    public void a(com.tencent.b.a.b.a_2 req) {
    }
}
