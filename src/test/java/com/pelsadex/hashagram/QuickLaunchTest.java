/*
 * Checks the three quick launch setup screens, one per slot. Typed words are turned into hashtags
 * and stored under QH plus the slot number, and then Home is started. Empty input and input of
 * more than thirty words are refused with a notice and store nothing.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

public class QuickLaunchTest extends AppTest {

	/**
	 * Builds count space-separated words, tag0 up to tag(count-1). For example, words(3) gives
	 * "tag0 tag1 tag2". trim drops the leading space.
	 */
	static String words(int count) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < count; i++) {
			text.append(" tag").append(i);
		}
		return text.toString().trim();
	}

	Activity setup(int n, String typed) {
		Activity screen = start("com.example.hashagram.QUICK" + n);
		((EditText) screen.findViewById(R.id.eT1)).setText(typed);
		click(screen, R.id.saveBTN);
		return screen;
	}

	@Test
	public void typedWordsAreStoredAsHashtagsThenHome() {
		for (int n = 1; n <= 3; n++) {
			// Double spaces, commas and semicolons all separate words, which gives five hashtags.
			Activity screen = setup(n, "cats  Dogs birds,fish;Sun");
			assertEquals("Set QuickLaunch" + n + " List", text(screen, R.id.ttvv1));
			assertEquals("#cats #Dogs #birds #fish #Sun", prefs().getString("QH" + n, null));
			assertTrue(screen.isFinishing());
			nextTo(Home.class);
		}
	}

	@Test
	public void emptyOrOverThirtyStoresNothing() {
		for (int n = 1; n <= 3; n++) {
			Activity empty = setup(n, "   ");
			assertNotNull(dialog("NOTICE"));
			assertFalse(empty.isFinishing());

			setup(n, words(31));
			// The notice title counts the words over thirty: 31 gives REMOVE 1, and 32 gives
			// REMOVE 2.
			assertNotNull(dialog("NOTICE - REMOVE 1"));
			assertNull(prefs().getString("QH" + n, null));
			assertNull(next());

			setup(n, words(32));
			assertNotNull(dialog("NOTICE - REMOVE 2"));
			assertNull(prefs().getString("QH" + n, null));

			// Exactly thirty words are accepted and stored, and Home is started.
			setup(n, words(30));
			assertTrue(prefs().getString("QH" + n, "").startsWith("#tag0 #tag1"));
			nextTo(Home.class);
		}
	}
}
