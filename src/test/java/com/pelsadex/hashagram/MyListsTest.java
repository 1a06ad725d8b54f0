/*
 * Covers the user's own saved lists and the screens around them: saving new lists, editing and
 * deleting them, copying and launching, and sharing by e-mail. Saving and editing redirect through
 * finish-and-start steps, so tests chain follow to land on the screen that was started. Saved
 * lists live in preferences and carry from one start of My Lists to the next within a test.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;

import org.junit.Test;

public class MyListsTest extends AppTest {

	static final String MY = "com.example.hashagram.MYHASHES";

	/** Saves a list the way a user does: My Lists, Menu > New, type, Save; back in My Lists. */
	Activity save(String typed) {
		// Opening My Lists and choosing New finishes it and starts the add screen. Saving finishes
		// that screen and starts the next one, which follow returns.
		Activity my = start(MY);
		menu(my, R.id.creNew);
		assertTrue(my.isFinishing());
		Activity add = follow();
		assertEquals(AddtoMy.class, add.getClass());
		type(add, R.id.eT1, typed);
		click(add, R.id.saveBTN);
		assertTrue(add.isFinishing());
		return follow();
	}

	/**
	 * Sets the text directly, with no key events.
	 */
	void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	int rows(Activity screen) {
		return list(screen).getAdapter().getCount();
	}

	@Test
	public void firstVisitStoresHiddenRowAndShowsDialogs() {
		Activity my = start(MY);
		assertEquals(my_hashes.class, my.getClass());
		assertEquals(1, prefs().getInt("FirstEntryIN", 0));
		assertEquals(1, prefs().getInt("IMadeIt", 0));
		assertNotNull(dialog("Oops!"));
		assertNotNull(dialog("Welcome"));
		assertEquals(0, rows(my));
	}

	@Test
	public void addedListsShowDecodedAndBadInputSavesNothing() {
		save("cats Dogs");
		Activity my = save("sun, Beach-day");
		assertEquals(my_hashes.class, my.getClass());
		assertEquals(1, prefs().getInt("My_hashShow", 0));
		assertEquals(2, rows(my));
		assertEquals("#cats #Dogs", row(my, 0));
		assertEquals("#sun #Beachday", row(my, 1));

		// An empty save and a 31-word save each show a notice. Neither finishes the screen, starts
		// anything or adds a row.
		Activity add = start("com.pelsadex.hashagram.ADDTOMY");
		click(add, R.id.saveBTN);
		assertNotNull(dialog("NOTICE"));
		type(add, R.id.eT1, QuickLaunchTest.words(31));
		click(add, R.id.saveBTN);
		assertNotNull(dialog("NOTICE - REMOVE 1"));
		assertFalse(add.isFinishing());
		assertNull(next());
		assertEquals(2, rows(start(MY)));
	}

	@Test
	public void tapOffersCopyEditAndDelete() {
		save("one two");
		Activity my = save("three Four");

		tap(my, 1);
		press(dialog("Options"), AlertDialog.BUTTON_POSITIVE);
		assertEquals("#three #Four", clip());

		tap(my, 1);
		press(dialog("Options"), AlertDialog.BUTTON_NEUTRAL);
		// Edit stores the list text and a row number in preferences before the editor starts. For
		// the second row it stores "3".
		assertEquals("#three #Four", prefs().getString("HashToEdit", null));
		assertEquals("3", prefs().getString("EditNum", null));
		Activity edit = follow();
		assertEquals(editMyHash.class, edit.getClass());
		assertEquals("#three #Four", text(edit, R.id.eT11));
		type(edit, R.id.eT11, "#five #Six");
		click(edit, R.id.saveBTN1);
		my = follow();
		assertEquals(my_hashes.class, my.getClass());
		assertEquals("#one #two", row(my, 0));
		// The edited list replaces row 1 in place, and row 0 is unchanged.
		assertEquals("#five #Six", row(my, 1));

		tap(my, 0);
		press(dialog("Options"), AlertDialog.BUTTON_NEGATIVE);
		// Delete finishes the list and starts it again with one row fewer.
		assertTrue(my.isFinishing());
		my = follow();
		assertEquals(1, rows(my));
		assertEquals("#five #Six", row(my, 0));
	}

	@Test
	public void deleteInAFilteredListRemovesTheTappedList() throws Exception {
		save("one two");
		Activity my = save("three Four");
		// After filtering, the tapped row 0 is "three Four". Deleting must remove that list, not
		// the unfiltered row 0, "one two".
		filter(my, "#three", 1);
		tap(my, 0);
		press(dialog("Options"), AlertDialog.BUTTON_NEGATIVE);
		my = follow();
		assertEquals(1, rows(my));
		assertEquals("#one #two", row(my, 0));
	}

	@Test
	public void editRejectsEmptyAndOverThirty() {
		save("keep this");
		// The editor is opened directly, with no list chosen. Invalid input must still leave the
		// saved list untouched.
		Activity edit = start("com.pelsadex.hashagram.EDITMYHASH");
		type(edit, R.id.eT11, " ");
		click(edit, R.id.saveBTN1);
		assertNotNull(dialog("NOTICE"));
		type(edit, R.id.eT11, QuickLaunchTest.words(32));
		click(edit, R.id.saveBTN1);
		assertNotNull(dialog("NOTICE - REMOVE 2"));
		assertNull(next());
		assertEquals("#keep #this", row(start(MY), 0));
	}

	@Test
	public void longPressCopiesAndLaunchesInstagramOrTheWebsite() {
		Activity my = save("cats dogs");
		assertTrue(longPress(my, 0));
		assertEquals("#cats #dogs", clip());
		assertStarted(Intent.ACTION_VIEW, "http://instagram.com/");
		// Without the Instagram app, a long press opens the website and also shows a notice.
		assertNotNull(dialog("NOTICE"));

		installInstagram();
		assertTrue(longPress(my, 0));
		assertInstagramStarted();
	}

	@Test
	public void menuNewHomeDeleteAllHelpAndShare() {
		Activity my = save("cats dogs");
		menu(my, R.id.helpMB);
		assertNotNull(dialog("Help"));
		menu(my, R.id.shareMB);
		nextTo(ShareMy.class);

		my = start(MY);
		menu(my, R.id.homeMB);
		assertTrue(my.isFinishing());
		assertNull(next());

		my = start(MY);
		menu(my, R.id.delAll);
		press(dialog("WARNING!"), AlertDialog.BUTTON_POSITIVE);
		// Delete all resets both flags and returns Home. The next visit shows the empty list
		// dialog again.
		assertEquals(0, prefs().getInt("FirstEntryIN", 1));
		assertEquals(0, prefs().getInt("My_hashShow", 1));
		nextTo(Home.class);
		my = start(MY);
		assertEquals(0, rows(my));
		assertNotNull(dialog("Oops!"));
	}

	@Test
	public void shareMySendsTheChosenListByEmail() {
		save("cats Dogs");
		Activity share = start("com.pelsadex.hashagram.SHAREMY");
		assertEquals("Select List to Share", text(share, R.id.tttvvv1));
		assertEquals("#cats #Dogs", row(share, 0));
		tap(share, 0);
		Intent sent = mail();
		assertEquals("#cats #Dogs", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("List of Hashtags", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The recipient list is compared in full.
		assertArrayEquals(new String[] {"lists@mail.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	/** The next started intent: a chooser over an e-mail ACTION_SEND. */
	Intent mail() {
		Intent chooser = next();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("message/rfc822", sent.getType());
		return sent;
	}

	@Test
	public void shareOldSendsTypedWordsAsHashtags() {
		ShareOld share = start(ShareOld.class);
		type(share, R.id.eTx1, "my_cat Dogs");
		click(share, R.id.shareBTN);
		Intent sent = mail();
		// Underscores stay part of a word.
		assertEquals("#my_cat #Dogs", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("List of Hashtags", sent.getStringExtra(Intent.EXTRA_SUBJECT));

		type(share, R.id.eTx1, QuickLaunchTest.words(31));
		click(share, R.id.shareBTN);
		assertNotNull(dialog("NOTICE - REMOVE 1"));
		assertNull(next());
	}

	@Test
	public void createdbListsStatusesCopiesAndOpensFacebook() {
		// A second open still shows one row.
		assertEquals(1, rows(start(createdb.class)));
		createdb screen = start(createdb.class);
		assertEquals(1, rows(screen));
		assertEquals("yup this is three i think (:", row(screen, 0));
		tap(screen, 0);
		assertEquals("yup this is three i think (:", clip());
		assertTrue(longPress(screen, 0));
		assertStarted(Intent.ACTION_VIEW, "fb://feed");

		// From here, a start that nothing resolves throws. So an http handler is installed before
		// the menu opens the website.
		shadowOf(app()).checkActivities(true);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		install(new ComponentName("web.browser", "web.browser.Main"), web);
		menu(screen, R.id.ligMB);
		assertStarted(Intent.ACTION_VIEW, "http://touch.facebook.com/");
		menu(screen, R.id.helpMB);
		assertNotNull(dialog(app().getString(R.string.updateTitle)));
		menu(screen, R.id.homeMB);
		assertTrue(screen.isFinishing());
	}
}
