/*
 * Receives WeChat SDK pay results: onCreate and onNewIntent pass the intent to the SDK, which
 * calls onResp here. For a type 5 response it reports to the native side through
 * nativeCommonPayCallBack, shows a toast for the outcome, then starts CCXGame and finishes.
 * Responses of other types leave this activity open.
 */
package com.peltario.mjpe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.peltario.mjpe.CCXGame;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI wx_api;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("### WXEntryActivity.onCreate()");
    	wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    	wx_api.registerApp("YOUR_WX_APP_ID");

        wx_api.handleIntent(getIntent(), this);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored so that getIntent returns the latest callback intent.
		setIntent(intent);
    	wx_api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        System.out.println("onPayFinish, errCode = " + resp.errCode);
		// 5: pay response
		if (resp.getType() == 5) {
	        // Each pay response reaches the native side twice: first as an empty string, then as
	        // "success" on ERR_OK, or otherwise as the errCode converted to decimal text.
	        CCXGame.nativeCommonPayCallBack("");
	        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
	            Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_LONG).show();
				CCXGame.nativeCommonPayCallBack("success");
	        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
	        	Toast.makeText(WXPayEntryActivity.this, "支付取消", Toast.LENGTH_LONG).show();
	            CCXGame.nativeCommonPayCallBack(resp.errCode+"");
	        	
	        } else {
	        	Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_LONG).show();
				CCXGame.nativeCommonPayCallBack(resp.errCode+"");
	        }
	        
	        startActivity(new Intent(WXPayEntryActivity.this, CCXGame.class));
	        this.finish();
	        
		}

	}
}
