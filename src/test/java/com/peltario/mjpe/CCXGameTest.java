/*
 * Checks that the package's launcher intent resolves to CCXGame, and that the activity, once
 * created, is what getInstance returns.
 */
package com.peltario.mjpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCXGameTest {
	@Test
	public void launcherStartsTheGame() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.peltario.mjpe");
		assertEquals(CCXGame.class.getName(), launch.getComponent().getClassName());

		// setup drives the activity through onCreate, which is the only place the static instance
		// is assigned.
		CCXGame game = Robolectric.buildActivity(CCXGame.class, launch).setup().get();
		assertSame(game, CCXGame.getInstance());
	}
}
