/*
 * Loads the native game library and relays WeChat sign-in between it and WXEntryActivity: wxLogin
 * opens that activity with CMDTYPE 1, and CallBack passes the WXCODE extra to native code only
 * when CMDTYPE is 2.
 */
package com.peltario.mjpe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peltario.mjpe.wxapi.WXEntryActivity;

public class CCXGame extends Activity {
	/**
	 * Set only by onCreate and read by wxLogin, which therefore needs an activity that has already
	 * been created.
	 */
	private static CCXGame instance;

	static {
		System.loadLibrary("game");
	}

	public static native void nativeHideLoadingCallBack();
	public static native void nativeCommonPayCallBack(String result);
	public static native void nativeWxLoginCallBack(String code);

	public static CCXGame getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	// called by the game's native code to ask WeChat for a login
	public static void wxLogin() {
		Intent intent = new Intent(instance, WXEntryActivity.class);
		intent.putExtra("CMDTYPE", 1);
		instance.startActivity(intent);
	}

	public void CallBack(Intent intent) {
		if (intent.getIntExtra("CMDTYPE", 0) == 2)
			nativeWxLoginCallBack(intent.getStringExtra("WXCODE"));
	}
}
