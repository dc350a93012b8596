/*
 * Receives WeChat payment results. onCreate and onNewIntent both hand the incoming intent to the
 * SDK, which calls back onResp. onResp maps the error code to a BuyVipEvent on the default
 * EventBus and closes the activity. Requests from WeChat are ignored.
 */
package com.torvomex.nongye.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvomex.nongye.models.pay.BuyVipEvent;

import de.greenrobot.event.EventBus;

/**
 * 微信支付结果入口：微信 SDK 回调这里，结果以 BuyVipEvent 转给支付页面
 * （1 成功，2 失败，3 取消），然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onNewIntent reuses this same API object.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a new result reaches this activity while it is
        // still alive.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode: 0 成功，-2 用户取消，其他为失败
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new BuyVipEvent(1, "成功"));
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post(new BuyVipEvent(3, "取消"));
        } else {
            // Any code other than success or cancel, including unknown ones, is reported as a
            // failure carrying the SDK's error string.
            EventBus.getDefault().post(new BuyVipEvent(2, resp.errStr));
        }
        // The activity sets no layout and finishes as soon as the result has been posted.
        finish();
    }
}
