// Stand-in for the WeChat SDK (sign-in and pay are WeChat's services): the app's line to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	// hands WeChat's answer in the intent to the handler; false when the intent holds none
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	// opens WeChat with the request
	boolean sendReq(BaseReq req);
}
