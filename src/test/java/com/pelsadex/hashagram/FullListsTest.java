/*
 * Drives the full hashtag list hierarchy: the top screen of groups, the group screens of
 * subgroups, and the leaf lists at the bottom. It checks each level's rows against its raw file
 * and which screen each row opens. It also checks how the leaf lists behave for free and PRO
 * users. The leaf names and raw files are walked in one fixed order across these tests.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import java.util.Locale;

import org.junit.Test;

public class FullListsTest extends AppTest {

	static final String P = "com.pelsadex.hashagram.";
	/**
	 * Same order as LEAF_RAW and as the leaves appear, group by group, in the group screens' raw
	 * files.
	 */
	static final String[] LEAVES = {"PEOPLE_CELEBRITIES", "PEOPLE_HISTORIC", "PEOPLE_ARTISTS",
			"PEOPLE_ATHLETES", "THINGS_ANIMALS", "THINGS_CARS", "THINGS_ITEMS", "THINGS_CLOTHES",
			"EVENTS_HOLIDAYS", "ENTERTAINMENT_MUSIC"};
	static final int[] LEAF_RAW = {R.raw.fu_sub_people_celebrities_list,
			R.raw.fu_sub_people_historic_list, R.raw.fu_sub_people_artists_list,
			R.raw.fu_sub_people_athletes_list, R.raw.fu_sub_things_animals_list,
			R.raw.fu_sub_things_cars_list, R.raw.fu_sub_things_items_list,
			R.raw.fu_sub_things_clothes_list, R.raw.fu_sub_events_holidays_list,
			R.raw.fu_sub_entertainment_music_list};

	@Test
	public void fullListsShowGroupsNoticeOnceAndOpenEach() throws Exception {
		Activity full = start("com.example.hashagram.FULL_HASHLISTS");
		press(dialog("UNDER CONSTRUCTION"), AlertDialog.BUTTON_POSITIVE);
		// Pressing OK on the notice stores this flag, and the second start below finds no notice.
		assertEquals(1, prefs().getInt("IMadeItToFull", 0));
		assertRows(full, R.raw.fullgroups);
		Class<?>[] groups = {fu_sub_people.class, fu_sub_things.class, fu_sub_places.class,
				fu_sub_feelings.class, fu_sub_events.class, fu_sub_entertainment.class};
		// Row i of the top list must open the i-th group class. This covers the first six rows
		// only.
		for (int i = 0; i < groups.length; i++) {
			tap(full, i);
			assertEquals(groups[i], resolve(next()));
		}
		start("com.example.hashagram.FULL_HASHLISTS");
		assertNull(dialog("UNDER CONSTRUCTION"));
	}

	@Test
	public void groupScreensListSubgroupsAndOpenTheirLeafLists() throws Exception {
		String[] groups = {"PEOPLE", "THINGS", "EVENTS", "ENTERTAINMENT"};
		int[] raw = {R.raw.fu_sub_people_groups, R.raw.fu_sub_things_groups,
				R.raw.fu_sub_events_groups, R.raw.fu_sub_entertainment_groups};
		int leaf = 0;
		for (int g = 0; g < groups.length; g++) {
			Activity screen = start(P + "FU_SUB_" + groups[g]);
			assertRows(screen, raw[g]);
			for (int i = 0; i < lines(raw[g]).size(); i++, leaf++) {
				tap(screen, i);
				assertEquals(resolve(new Intent(P + "FU_SUB_" + LEAVES[leaf])), resolve(next()));
			}
			menu(screen, R.id.ligMB);
			assertStarted(Intent.ACTION_VIEW, "http://www.instagram.com/");
		}
		assertEquals(LEAVES.length, leaf);
	}

	@Test
	public void groupTapsOpenTheRightScreenInATurkishLocale() {
		Locale locale = Locale.getDefault();
		// Turkish case rules treat the letter i differently. Row 1 must still open the historic
		// screen. The finally block restores the default locale for other tests.
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			tap(start(P + "FU_SUB_PEOPLE"), 1);
			nextTo(fu_sub_people_historic.class);
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void unfinishedGroupsShowAnUncancelableNoticeThatCloses() {
		Intent[] starts = {new Intent(P + "FU_SUB_PLACES"), new Intent(P + "FU_SUB_FEELINGS"),
				new Intent(app(), fu_sub_groups.class)};
		for (Intent intent : starts) {
			Activity screen = open(resolve(intent), intent);
			// The title differs in case from the full lists notice, and dialog matches exactly.
			AlertDialog notice = dialog("Under Construction");
			assertFalse(shadowOf(notice).isCancelable());
			press(notice, AlertDialog.BUTTON_POSITIVE);
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void leafListsAreLockedForFreeUsers() throws Exception {
		for (int i = 0; i < LEAVES.length; i++) {
			Activity screen = start(P + "FU_SUB_" + LEAVES[i]);
			assertRows(screen, LEAF_RAW[i]);
			tap(screen, 0);
			// Taken as the latest dialog because its title is not pinned. Only its positive button
			// text is checked.
			AlertDialog pro = latest();
			assertNotNull(LEAVES[i] + " shows no PRO dialog", pro);
			assertEquals(LEAVES[i], "PRO Version", pro.getButton(AlertDialog.BUTTON_POSITIVE).getText());
			// Free users get no copy on tap.
			assertNull(LEAVES[i], clip());
			press(pro, AlertDialog.BUTTON_POSITIVE);
			assertStore();
			// The long press is refused and starts nothing. The menu still opens the Instagram
			// website.
			assertFalse(longPress(screen, 0));
			assertNull(next());
			menu(screen, R.id.ligMiB);
			assertStarted(Intent.ACTION_VIEW, "http://www.instagram.com/");
		}
	}

	@Test
	public void leafListsCopyAndLaunchForProUsers() throws Exception {
		unlock();
		for (int i = 0; i < LEAVES.length; i++) {
			Activity screen = start(P + "FU_SUB_" + LEAVES[i]);
			// Picks row 1, or row 0 when a list has one line. For example, one line gives min(1,
			// 0) = 0.
			int second = Math.min(1, lines(LEAF_RAW[i]).size() - 1);
			tap(screen, second);
			assertEquals(row(screen, second), clip());
			assertTrue(longPress(screen, 0));
			assertEquals(row(screen, 0), clip());
			// Without the Instagram app installed, a long press falls back to this website
			// address.
			assertStarted(Intent.ACTION_VIEW, "http://instagram.com/");
		}
		installInstagram();
		for (int i = 0; i < LEAVES.length; i++) {
			assertTrue(longPress(start(P + "FU_SUB_" + LEAVES[i]), 0));
			assertInstagramStarted();
		}
	}
}
