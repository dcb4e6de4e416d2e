/*
 * Tests the WeChat sign-in round trip under Robolectric: wxLogin opens WXEntryActivity, which
 * sends an auth request to WeChat's package, and WeChat-shaped answers given to that activity must
 * lead back to CCXGame. Results are read from the intents the activities start and from the lines
 * logged under the "game" tag.
 */
package com.peltario.mjpe.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peltario.mjpe.CCXGame;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	private CCXGame game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(CCXGame.class).setup().get();
	}

	/**
	 * Returns the messages logged under the "game" tag, in order. The pay tests also use it, and
	 * the lists are compared whole, so the log must be cleared between cases.
	 */
	static List<String> gameLog() {
		return ShadowLog.getLogsForTag("game").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * Builds the extras that the stub WXAPIFactory reads as WeChat's answer; type 1 is auth and 5
	 * is pay.
	 */
	private static Intent answer(int type, int errCode, String code, String state) {
		return new Intent().putExtra("type", type).putExtra("errCode", errCode)
				.putExtra("code", code).putExtra("state", state);
	}

	@Test
	public void gameAsksWeChatForALogin() {
		CCXGame.wxLogin();
		Intent ask = shadowOf(game).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), ask.getComponent().getClassName());

		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, ask).setup().get();
		Intent toWeChat = shadowOf(entry).getNextStartedActivity();
		assertEquals("com.tencent.mm", toWeChat.getPackage());
		assertEquals("snsapi_userinfo", toWeChat.getStringExtra("scope"));
		assertEquals("mjyc_wechat_sdk", toWeChat.getStringExtra("state"));
	}

	@Test
	public void grantedLoginHandsTheCodeToTheGame() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				answer(1, 0, "code-42", "mjyc_wechat_sdk")).setup().get();

		Intent back = shadowOf(entry).getNextStartedActivity();
		assertEquals(CCXGame.class.getName(), back.getComponent().getClassName());
		assertEquals(2, back.getIntExtra("CMDTYPE", 0));
		assertEquals("code-42", back.getStringExtra("WXCODE"));
		assertTrue(entry.isFinishing());
		assertEquals(List.of("nativeWxLoginCallBack(code-42)"), gameLog());
	}

	@Test
	public void answersWithoutAGrantPassNoCode() {
		// A user cancel (-2), a denied auth (-4) and a pay-type answer all return to the game
		// without WXCODE and log only nativeHideLoadingCallBack.
		Intent[] answers = {
				answer(1, -2, null, "mjyc_wechat_sdk"),
				answer(1, -4, null, "mjyc_wechat_sdk"),
				answer(5, 0, null, null),
		};
		for (Intent answer : answers) {
			ShadowLog.clear();
			WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
			Intent back = shadowOf(entry).getNextStartedActivity();
			assertFalse(back.hasExtra("WXCODE"));
			assertTrue(entry.isFinishing());
			assertEquals(List.of("nativeHideLoadingCallBack()"), gameLog());
		}

		ShadowLog.clear();
		// A granted answer whose state differs from the one the request sends still starts an
		// activity, but without WXCODE, and no native callback is logged.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				answer(1, 0, "code-42", "other_state")).setup().get();
		assertFalse(shadowOf(entry).getNextStartedActivity().hasExtra("WXCODE"));
		assertEquals(List.of(), gameLog());
	}
}
