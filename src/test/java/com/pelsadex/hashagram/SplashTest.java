/*
 * Drives the app's launch entry into Splash in three cases: first run with the terms dialog
 * accepted, first run with it dismissed, and a returning run whose stored preferences skip the
 * dialog. Each test starts from launch() and then checks the stored counters and which activity
 * follows.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SplashTest extends AppTest {

	/**
	 * Asserting the launch intent exists makes a missing launcher entry fail here rather than
	 * inside resolve or open.
	 */
	Activity launch() {
		Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertNotNull(launcher);
		return open(resolve(launcher), launcher);
	}

	@Test
	public void firstRunShowsTermsAndAcceptOpensHome() {
		Activity splash = launch();
		assertEquals(Splash.class, splash.getClass());
		AlertDialog terms = dialog("Hash-a-Gram");
		assertEquals(app().getString(R.string.disclaim), message(terms));

		press(terms, AlertDialog.BUTTON_POSITIVE);
		// The default 0 means a key that was never written reads the same as zero, so only an
		// actual write of 1 passes.
		assertEquals(1, prefs().getInt("TermsSer", 0));
		assertEquals(1, prefs().getInt("lCount", 0));
		assertTrue(splash.isFinishing());
		Activity home = follow();
		assertEquals(Home.class, home.getClass());
		assertNotNull(home.findViewById(R.id.Tprof));
	}

	@Test
	public void exitClosesWithoutAccepting() {
		Activity splash = launch();
		press(dialog("Hash-a-Gram"), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(splash.isFinishing());
		assertEquals(0, prefs().getInt("TermsSer", 0));
		assertNull(next());
	}

	@Test
	public void acceptedTermsWaitTheSplashDelayThenOpenHome() throws Exception {
		// commit writes synchronously, so Splash reads TermsSer as 1 at launch and shows no
		// dialog.
		prefs().edit().putInt("TermsSer", 1).putInt("DEFsv", 1).commit();
		Activity splash = launch();
		assertNull(dialog("Hash-a-Gram"));
		assertNull(next());
		// The timer thread finishes Splash before it starts HOME: wait for the started intent.
		for (int i = 0; i < 50 && shadowOf(app()).peekNextStartedActivity() == null; i++) {
			// At most 50 polls 100 ms apart, so a timer that never starts Home fails after about
			// five seconds instead of hanging.
			Thread.sleep(100);
		}
		// Runs the tasks queued on the main looper so the finish and start are applied before they
		// are checked.
		ShadowLooper.idleMainLooper();
		assertTrue(splash.isFinishing());
		nextTo(Home.class);
	}
}
