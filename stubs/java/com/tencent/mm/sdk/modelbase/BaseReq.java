// Stand-in for the WeChat SDK (sign-in and pay are WeChat's services): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseReq {
	// writes the request's fields into the extras that WeChat receives
	public abstract void toBundle(Bundle bundle);
}
