// Stand-in for the WeChat SDK (sign-in and pay are WeChat's services): WeChat's answer.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;

	// 1: auth, 5: pay
	public abstract int getType();
}
