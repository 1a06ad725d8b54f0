/*
 * Checks the home screen. It covers the launch counters and flags stored on each open, the
 * one-time version dialogs, which buttons show for which stored values, the rate prompt, and where
 * each button and menu item leads. Most tests seed preferences first and then open Home through
 * its action. After each step they read the preferences and the started intents.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import org.junit.Test;

public class HomeTest extends AppTest {

	static final String HOME = "com.pelsadex.hashagram.HOME";

	/** Home as a returning user sees it: version dialogs already seen. */
	Activity home() {
		// 15 is what a first open stores, so the version dialogs stay hidden.
		prefs().edit().putInt("VersionCode", 15).commit();
		return start(HOME);
	}

	int visibility(Activity home, int id) {
		return home.findViewById(id).getVisibility();
	}

	@Test
	public void firstOpenCountsStoresFlagsAndShowsVersionDialogs() {
		Activity home = start(HOME);
		assertEquals(Home.class, home.getClass());
		// A first open stores these starting values. The second open below raises lCount to 2 and
		// DispTY to 5, and then shows the settings button.
		assertEquals(1, prefs().getInt("lCount", 0));
		assertEquals(4, prefs().getInt("DispTY", 0));
		assertEquals(4, prefs().getInt("UnlockVer", 0));
		assertEquals(15, prefs().getInt("VersionCode", 0));
		assertEquals(app().getString(R.string.imptmess), message(dialog("PLEASE NOTICE:")));
		assertEquals(app().getString(R.string.updateText),
				message(dialog(app().getString(R.string.updateTitle))));
		assertEquals("Ad", text(home, R.id.adView));
		assertEquals(View.GONE, visibility(home, R.id.gotoSET));
		assertEquals(View.GONE, visibility(home, R.id.qhash1));
		assertEquals(View.GONE, visibility(home, R.id.qhash3));
		assertEquals(View.VISIBLE, visibility(home, R.id.luckyTRY));

		Activity again = start(HOME);
		assertEquals(2, prefs().getInt("lCount", 0));
		assertEquals(5, prefs().getInt("DispTY", 0));
		assertEquals(View.VISIBLE, visibility(again, R.id.gotoSET));
	}

	@Test
	public void thankYouNoticeOnlyFromFiveToSevenAndQuickLaunchSwitch() {
		// With DispTY 6 the notice stays hidden. DisplayHQ 5 shows the quick launch buttons and
		// hides the trial button.
		prefs().edit().putInt("DispTY", 6).putInt("DisplayHQ", 5).commit();
		Activity home = home();
		assertNull(dialog("PLEASE NOTICE:"));
		assertEquals(View.VISIBLE, visibility(home, R.id.gotoSET));
		assertEquals(View.VISIBLE, visibility(home, R.id.qhash2));
		assertEquals(View.GONE, visibility(home, R.id.luckyTRY));

		Activity later = home();
		// Each open adds one, 6 to 7 to 8. At 8 the settings button is hidden again.
		assertEquals(8, prefs().getInt("DispTY", 0));
		assertEquals(View.GONE, visibility(later, R.id.gotoSET));
	}

	@Test
	public void ratePromptAfterSixLaunches() {
		// The opens below raise the count to 6, with no prompt, and then to 7, with the prompt.
		prefs().edit().putInt("lCount", 5).commit();
		home();
		assertNull(dialog("Hash-a-Gram"));

		home();
		AlertDialog rate = dialog("Hash-a-Gram");
		press(rate, AlertDialog.BUTTON_POSITIVE);
		// Accepting parks the counter far below zero and opens the store.
		assertEquals(-9999999, prefs().getInt("lCount", 0));
		assertStore();

		prefs().edit().putInt("lCount", 8).commit();
		home();
		press(dialog("Hash-a-Gram"), AlertDialog.BUTTON_NEGATIVE);
		// Declining resets the counter to 1 and starts nothing.
		assertEquals(1, prefs().getInt("lCount", 0));
		assertNull(next());
	}

	@Test
	public void listButtonsOpenTheirScreens() {
		Activity home = home();
		click(home, R.id.Tprof);
		nextTo(Public_hash.class);
		click(home, R.id.Flist);
		nextTo(Full_hashlists.class);
		click(home, R.id.Aprof);
		nextTo(my_hashes.class);
	}

	@Test
	public void proListsLockedOfferThePurchaseAndUnlockedOpenTheSpecialList() {
		Activity home = home();
		// Index 1 of getCompoundDrawables is the top drawable. It is absent for free users and set
		// for PRO users.
		assertNull(((Button) home.findViewById(R.id.PROlist)).getCompoundDrawables()[1]);
		click(home, R.id.PROlist);
		press(dialog("Hash-a-Gram"), AlertDialog.BUTTON_POSITIVE);
		assertStore();

		unlock();
		Activity pro = home();
		assertNotNull(((Button) pro.findViewById(R.id.PROlist)).getCompoundDrawables()[1]);
		click(pro, R.id.PROlist);
		assertNull(dialog("Hash-a-Gram"));
		nextTo(cat_special.class);
	}

	@Test
	public void trialListCopiesAndOpensInstagramOrTheStore() {
		installInstagram();
		Activity home = home();
		click(home, R.id.luckyTRY);
		press(dialog("Hash-a-Gram"), AlertDialog.BUTTON_NEGATIVE);
		// Declining the offer copies the trial list and launches the installed Instagram app.
		assertTrue(clip().startsWith("#kuwait #q8instagram"));
		assertInstagramStarted();

		click(home, R.id.luckyTRY);
		press(dialog("Hash-a-Gram"), AlertDialog.BUTTON_POSITIVE);
		assertStore();
	}

	@Test
	public void quickLaunchTapCopiesAndOpensInstagramLongPressOpensSetup() {
		installInstagram();
		prefs().edit().putInt("DisplayHQ", 5).putString("QH2", "#cats #dogs").commit();
		Activity home = home();
		int[] buttons = {R.id.qhash1, R.id.qhash2, R.id.qhash3};
		Class<?>[] setups = {quick_1.class, quick_2.class, quick_3.class};
		for (int n = 1; n <= 3; n++) {
			click(home, buttons[n - 1]);
			if (n == 2) {
				assertEquals("#cats #dogs", clip());
			} else {
				// An empty slot copies a placeholder that names the slot number.
				assertTrue(clip().startsWith("No Hashtag List saved as a QuickLaunch" + n + " List."));
			}
			assertInstagramStarted();
			// A long press opens the setup screen for the same slot.
			assertTrue(home.findViewById(buttons[n - 1]).performLongClick());
			nextTo(setups[n - 1].asSubclass(Activity.class));
		}
	}

	@Test
	public void quickLaunchHelpShowsOnceWhenEnabled() {
		prefs().edit().putInt("QLHELP", 5).commit();
		home();
		press(dialog("QuickLaunch Buttons"), AlertDialog.BUTTON_POSITIVE);
		// Pressing OK moves the counter from 5 to 6, and the next open shows no help.
		assertEquals(6, prefs().getInt("QLHELP", 0));
		home();
		assertNull(dialog("QuickLaunch Buttons"));
	}

	@Test
	public void menuShowsNotesOpensSettingsShowsHelpAndCloses() {
		Activity home = home();
		menu(home, R.id.aboutUs);
		assertEquals(app().getString(R.string.updateText),
				message(dialog(app().getString(R.string.updateTitle))));
		menu(home, R.id.HomeHelp);
		assertEquals(app().getString(R.string.firstTimeText),
				message(dialog(app().getString(R.string.firstTimeTitle))));
		assertFalse(home.isFinishing());
		menu(home, R.id.HomeSet);
		// Settings finishes Home before the settings screen starts. Close finishes it without
		// starting anything.
		assertTrue(home.isFinishing());
		nextTo(settings.class);

		Activity other = home();
		menu(other, R.id.close);
		assertTrue(other.isFinishing());
		assertNull(next());
	}
}
