/*
 * Covers the public category lists. It checks the category screen's welcome, the rows it lists and
 * the screen each row opens. Then each category screen is checked for its title, its rows against
 * its raw file, copy and launch, and help and back. The four arrays are parallel by index, with
 * the special list last.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;

public class PublicListsTest extends AppTest {

	static final String[] NAMES = {"beauty", "celebrities", "education", "health", "instagram",
			"nature", "photography", "places", "sports", "user", "misc", "special"};
	static final Class<?>[] SCREENS = {cat_beauty.class, cat_celebrities.class, cat_education.class,
			cat_health.class, cat_instagram.class, cat_nature.class, cat_photography.class,
			cat_places.class, cat_sports.class, cat_user.class, cat_misc.class, cat_special.class};
	static final int[] RAW = {R.raw.list_beauty, R.raw.list_celebrities, R.raw.list_education,
			R.raw.list_health, R.raw.list_instagram, R.raw.list_nature, R.raw.list_photography,
			R.raw.list_places, R.raw.list_sports, R.raw.list_user, R.raw.list_misc, R.raw.list_special};
	static final String[] TITLES = {"Beauty & Fashion", "Celebrities", "Education", "Health & Fitness",
			"Instagram", "Nature & Outdoors", "Photography", "Places", "Sports & Recreation", "User", "Misc.",
			"Most Liked"};

	@Test
	public void publicListsShowCategoriesWelcomeOnceAndOpenEach() throws Exception {
		Activity pub = start("com.example.hashagram.PUBLIC_HASH");
		assertEquals(Public_hash.class, pub.getClass());
		press(dialog("Welcome"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, prefs().getInt("IMadeItToPub", 0));
		assertRows(pub, R.raw.groups);
		// Rows 0 to 10 open the first eleven screens. The special list is not reached from this
		// list.
		for (int i = 0; i < 11; i++) {
			tap(pub, i);
			assertEquals(SCREENS[i], resolve(next()));
		}
		menu(pub, R.id.ligMB);
		assertStarted("android.intent.action.VIEW", "http://www.instagram.com/");

		// With the Instagram app installed, the same menu item starts the app instead of the
		// website.
		installInstagram();
		Activity again = start("com.example.hashagram.PUBLIC_HASH");
		assertNull(dialog("Welcome"));
		menu(again, R.id.helpMB);
		assertNotNull(dialog("Help"));
		menu(again, R.id.ligMB);
		assertInstagramStarted();
		menu(again, R.id.homeMB);
		assertTrue(again.isFinishing());
	}

	@Test
	public void everyCategoryShowsItsListCopiesAndLaunches() throws Exception {
		for (int i = 0; i < SCREENS.length; i++) {
			// The action is built by upper-casing the name in the default locale. For example,
			// "beauty" gives CAT_BEAUTY.
			Activity screen = start("com.example.hashagram.CAT_" + NAMES[i].toUpperCase());
			assertEquals(SCREENS[i], screen.getClass());
			assertEquals(TITLES[i] + " Hashtag Lists", text(screen, R.id.tttv1));
			assertRows(screen, RAW[i]);
			// Row 1, or row 0 for a one-line list.
			int second = Math.min(1, lines(RAW[i]).size() - 1);

			tap(screen, second);
			assertEquals(row(screen, second), clip());
			assertTrue(longPress(screen, 0));
			assertEquals(row(screen, 0), clip());
			assertStarted("android.intent.action.VIEW", "http://instagram.com/");

			menu(screen, R.id.helpMiB);
			assertNotNull(dialog("Help"));
			menu(screen, R.id.backMiB);
			assertTrue(screen.isFinishing());
		}
		installInstagram();
		for (int i = 0; i < SCREENS.length; i++) {
			Activity screen = start("com.example.hashagram.CAT_" + NAMES[i].toUpperCase());
			assertTrue(longPress(screen, 0));
			assertInstagramStarted();
			menu(screen, R.id.ligMiB);
			assertInstagramStarted();
		}
	}

	@Test
	public void specialListHasItsOwnWelcome() {
		// The public welcome flag is set before the special screen is opened.
		prefs().edit().putInt("IMadeItToPub", 1).commit();
		// Two different actions both resolve to the special screen. Its own welcome sets welSpec
		// to 5 and then stays hidden on the second start.
		start("com.sampledev.hashagram.CAT_SPECIAL");
		press(dialog("Welcome"), AlertDialog.BUTTON_POSITIVE);
		assertEquals(5, prefs().getInt("welSpec", 0));
		start("com.example.hashagram.CAT_SPECIAL");
		assertNull(dialog("Welcome"));
	}
}
