/*
 * Handles WeChat SDK login callbacks: onCreate and onNewIntent pass the incoming intent to the
 * SDK, which calls back onReq or onResp on this activity. If the intent carries CMDTYPE 1,
 * onCreate also sends a SendAuth login request. onResp puts CMDTYPE 2 and the auth code into an
 * intent for a successful auth, or asks the native side to hide loading otherwise. It then starts
 * CCXGame with that intent, finishes, and passes the same intent to the running CCXGame instance
 * if one exists.
 */
package com.peltario.mjpe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltario.mjpe.CCXGame;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private IWXAPI wx_api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("### WXEntryActivity.onCreate()");
    	wx_api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    	wx_api.registerApp("YOUR_WX_APP_ID");

        Intent intent = getIntent(); //gets the previously created intent
        wx_api.handleIntent(intent, this);
        
        // A missing CMDTYPE reads as 0, which matches no case, so only the incoming intent gets
        // handled.
        int type = intent.getIntExtra("CMDTYPE", 0);
        switch (type) {
		case 1:
			loginInWx();
			break;
		}
    }
    
	public void loginInWx() {
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		// onResp checks this state with endsWith, so both strings must stay the same.
		req.state = "mjyc_wechat_sdk";
		wx_api.sendReq(req);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent instead of the one that
		// created the activity.
		setIntent(intent);
    	wx_api.handleIntent(intent, this);
    }

    @Override
	public void onReq(BaseReq req) {
    	System.out.print("resp-re--:");
    }

    @Override
	public void onResp(BaseResp resp) {
		Intent intent = new Intent(WXEntryActivity.this, CCXGame.class);
		
		// 1: auth response, 5: pay response
    	if (resp.getType() == SendAuth.TYPE)
        {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK)
            {
            	SendAuth.Resp authResp = (SendAuth.Resp)resp;
            	if (authResp.state.endsWith("mjyc_wechat_sdk")){
            		intent.putExtra("CMDTYPE", 2);
            		intent.putExtra("WXCODE", authResp.code);
            	}
            }
            else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL)
            {
            	CCXGame.nativeHideLoadingCallBack();
            }
            else if(resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED)
            {
            	CCXGame.nativeHideLoadingCallBack();
            }
            else
            {
            	CCXGame.nativeHideLoadingCallBack();
            }
        } else if (resp.getType() == 5) {
        	CCXGame.nativeHideLoadingCallBack();
        }
        
        // CCXGame is started for every response; when the auth did not succeed, the intent simply
        // carries no extras.
        startActivity(intent);
        this.finish();
        CCXGame game = CCXGame.getInstance();

        if (game!=null)
        	game.CallBack(intent);
    }
}
