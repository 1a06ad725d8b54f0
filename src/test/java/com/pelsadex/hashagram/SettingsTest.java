/*
 * Checks the settings screen in its locked and unlocked states. Locked, the PRO controls are
 * disabled and the unlock button leads to the store. Unlocked, a first visit sends the user to a
 * thank-you screen. After that, the delay spinner and the quick launch toggle write their
 * preferences. Several steps finish settings and start Home, so tests pair isFinishing with
 * nextTo.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class SettingsTest extends AppTest {

	/** Settings as the app reaches it: from Home's menu. */
	Activity settingsFromHome() {
		// A first open of Home with empty preferences shows its dialogs. They do not block the
		// menu.
		Activity home = start("com.pelsadex.hashagram.HOME");
		menu(home, R.id.HomeSet);
		return follow();
	}

	@Test
	public void lockedSettingsDisableProFeaturesAndOfferTheUnlock() {
		Activity screen = settingsFromHome();
		assertEquals(settings.class, screen.getClass());
		assertFalse(screen.findViewById(R.id.SETtb1).isEnabled());
		assertFalse(screen.findViewById(R.id.SetS1).isEnabled());
		assertFalse(screen.findViewById(R.id.SecB1).isEnabled());
		assertFalse(screen.findViewById(R.id.Import1).isEnabled());

		click(screen, R.id.UNLOCKb);
		press(dialog("Hash-a-Gram"), AlertDialog.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
		assertStore(); // the latest start comes first
		// The unlock offer finishes settings and starts both the store and Home.
		nextTo(Home.class);

		Activity back = start("com.example.hashagram.SETTINGS");
		// Back from settings goes to Home rather than just closing.
		back.onBackPressed();
		assertTrue(back.isFinishing());
		nextTo(Home.class);
	}

	@Test
	public void firstUnlockedVisitThanksThenSettingsWork() {
		unlock();
		Activity first = start("com.example.hashagram.SETTINGS");
		// The first unlocked visit finishes at once and starts the thank-you screen.
		assertTrue(first.isFinishing());
		Activity thanks = follow();
		assertEquals(ThankYou.class, thanks.getClass());

		click(thanks, R.id.ThankButton);
		// The thank-you button stores DispTY 6, so later visits open settings directly.
		assertEquals(6, prefs().getInt("DispTY", 0));
		Activity screen = follow();
		assertEquals(settings.class, screen.getClass());
		assertNull(next());
		assertTrue(screen.findViewById(R.id.SETtb1).isEnabled());
		assertEquals("EXCLUSIVE Features - (PRO Version)", text(screen, R.id.LOCKtv));

		Spinner delay = screen.findViewById(R.id.SetS1);
		assertEquals(3, delay.getSelectedItemPosition());
		delay.setSelection(1);
		ShadowLooper.idleMainLooper();
		// Choosing position 1 stores 2. The change reaches the listener only after the looper
		// idles.
		assertEquals(2, prefs().getInt("DEFsv", 0));

		click(screen, R.id.SecB1);
		nextTo(cat_special.class);
	}

	@Test
	public void quickLaunchToggleWritesTheSwitchAndFirstEnableGoesHome() {
		unlock();
		// Seeded before the visit; with it set to 5, the first toggle stores 5 in both keys, then
		// finishes and goes Home.
		prefs().edit().putInt("DispTY2", 5).commit();
		Activity screen = start("com.example.hashagram.SETTINGS");
		click(screen, R.id.SETtb1);
		assertEquals(5, prefs().getInt("DisplayHQ", 0));
		assertEquals(5, prefs().getInt("QLHELP", 0));
		assertTrue(screen.isFinishing());
		nextTo(Home.class);

		Activity again = start("com.example.hashagram.SETTINGS");
		click(again, R.id.SETtb1);
		// Each later toggle flips DisplayHQ between 4 and 5, adds one to QLHELP (5, 6, 7), and
		// leaves the screen open.
		assertEquals(4, prefs().getInt("DisplayHQ", 0));
		assertEquals(6, prefs().getInt("QLHELP", 0));
		click(again, R.id.SETtb1);
		assertEquals(5, prefs().getInt("DisplayHQ", 0));
		assertEquals(7, prefs().getInt("QLHELP", 0));
		assertFalse(again.isFinishing());
		assertNull(next());
	}
}
