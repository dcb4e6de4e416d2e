// Stand-in for the WeChat SDK (sign-in and pay are WeChat's services). WeChat is the app with package
// com.tencent.mm: requests go to it as an Intent, and its answers come back as the extras of an Intent
// that opens the app's wxapi activities: "type" (1 auth, 5 pay), "errCode", and for auth "code" and "state".
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	/**
	 * checkSignature is ignored in this stub; in the real SDK it decides whether WeChat's
	 * signature is verified.
	 */
	public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String registered = appId;

			@Override
			public boolean registerApp(String id) {
				registered = id;
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				Bundle extras = intent.getExtras();
				if (extras == null || !extras.containsKey("type"))
					return false;
				final int type = extras.getInt("type");
				BaseResp resp;
				if (type == SendAuth.TYPE) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = extras.getString("code");
					auth.state = extras.getString("state");
					resp = auth;
				} else {
					resp = new BaseResp() {
						@Override
						public int getType() {
							return type;
						}
					};
				}
				resp.errCode = extras.getInt("errCode");
				handler.onResp(resp);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Bundle bundle = new Bundle();
				req.toBundle(bundle);
				bundle.putString("appId", registered);
				bundle.putString("callerPackage", context.getPackageName());
				Intent intent = new Intent().setPackage(WECHAT_PACKAGE).putExtras(bundle);
				context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}
		};
	}
}
