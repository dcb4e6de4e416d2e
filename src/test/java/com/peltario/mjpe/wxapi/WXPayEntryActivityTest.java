/*
 * Tests that WXPayEntryActivity answers a WeChat pay result with a toast, two
 * nativeCommonPayCallBack calls in the log, a return to CCXGame and finishing. An errCode of 0 is
 * reported as "success" and any other code as its number, so -2 gives "-2".
 */
package com.peltario.mjpe.wxapi;

import static com.peltario.mjpe.wxapi.WXEntryActivityTest.gameLog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.peltario.mjpe.CCXGame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
	private static Intent payAnswer(int errCode) {
		return new Intent().putExtra("type", 5).putExtra("errCode", errCode);
	}

	/**
	 * The first logged callback has an empty argument and the second carries the result, in that
	 * order.
	 */
	private static void assertBackToGame(WXPayEntryActivity pay, String toast, String result) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativeCommonPayCallBack()", "nativeCommonPayCallBack(" + result + ")"), gameLog());
		assertEquals(CCXGame.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pay.isFinishing());
	}

	@Test
	public void paidAnswerTellsTheGameSuccess() {
		WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(0)).setup().get();
		assertBackToGame(pay, "支付成功", "success");
	}

	@Test
	public void cancelledAndFailedAnswersTellTheGameTheirCode() {
		WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-2)).setup().get();
		assertBackToGame(pay, "支付取消", "-2");

		// Cleared because gameLog compares the whole tag log, which still holds the first case's
		// entries.
		ShadowLog.clear();
		pay = Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(-1)).setup().get();
		assertBackToGame(pay, "支付失败", "-1");
	}

	@Test
	public void answerToAnOpenActivityIsHandled() {
		ActivityController<WXPayEntryActivity> controller =
				Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), gameLog());

		controller.newIntent(payAnswer(0));
		assertBackToGame(controller.get(), "支付成功", "success");
	}
}
