/*
 * Shared base for the Robolectric tests of the app's screens. Its helpers open screens, act on
 * them, then read what the screens left in default shared preferences, the clipboard and the
 * record of started activities. A typical test opens a screen with start, acts with click, menu,
 * tap, longPress or press, and checks the result with nextTo, assertStarted or assertStore, or
 * moves on with follow. Each acting helper idles the main looper afterwards, so work the screen
 * posted has run before state is read.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts screens the way the app does: an action is resolved through the manifest's intent
 * filters to its activity, which Robolectric then creates, starts and resumes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * assertStore checks only that the data string begins with this prefix; the package id after
	 * it is not checked.
	 */
	static final String STORE = "market://details?id=";
	static final String INSTAGRAM = "com.instagram.android";

	Application app() {
		return RuntimeEnvironment.getApplication();
	}

	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app());
	}

	/** Test code alone may set the purchase flag to PRO. */
	void unlock() {
		// commit writes synchronously, so the next screen started reads it. A first open of Home
		// stores 4 under this key, as HomeTest shows, so 5 differs from that free default.
		prefs().edit().putInt("UnlockVer", 5).commit();
	}

	/** Resolves an intent through the manifest; fails when no activity declares it. */
	Class<? extends Activity> resolve(Intent intent) {
		// A null result means no manifest entry matches, and the test fails with the intent in the
		// message.
		ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no activity for " + intent, info);
		try {
			// A manifest name with no loadable class becomes an assertion error, so callers need
			// no checked exception.
			return Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	<T extends Activity> T open(Class<T> type, Intent intent) {
		// setup runs create, start and resume. The intent may be null, as ManifestTest passes it.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	Activity start(String action) {
		Intent intent = new Intent(action);
		return open(resolve(intent), intent);
	}

	<T extends Activity> T start(Class<T> type) {
		return open(type, new Intent(app(), type));
	}

	Intent next() {
		// Removes the intent it returns from Robolectric's record, so each start can be checked
		// only once; null when none is left.
		return shadowOf(app()).getNextStartedActivity();
	}

	/** The next started intent, which must exist and resolve to the given screen. */
	Intent nextTo(Class<? extends Activity> screen) {
		Intent intent = next();
		assertNotNull("nothing started", intent);
		// Both sides go through the manifest, so an implicit action intent passes when it resolves
		// to this screen.
		assertEquals(screen, resolve(intent));
		return intent;
	}

	/** Opens the screen that the next started intent resolves to, as Android would. */
	Activity follow() {
		Intent intent = next();
		assertNotNull("nothing started", intent);
		return open(resolve(intent), intent);
	}

	void assertStarted(String action, String data) {
		Intent intent = next();
		assertNotNull("nothing started", intent);
		assertEquals(action, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	void assertStore() {
		Intent intent = next();
		assertNotNull("nothing started", intent);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString(), intent.getDataString().startsWith(STORE));
	}

	/** Puts an app on the device that handles the given filter. */
	void install(ComponentName activity, IntentFilter filter) {
		// The package manager must know the component before a filter can be attached to it.
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(activity);
		try {
			// The filter call declares a checked exception, which is rethrown as an assertion
			// error.
			shadowOf(app().getPackageManager()).addIntentFilterForActivity(activity, filter);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	void installInstagram() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		install(new ComponentName(INSTAGRAM, INSTAGRAM + ".Main"), filter);
	}

	void assertInstagramStarted() {
		Intent intent = next();
		assertNotNull("nothing started", intent);
		assertEquals(INSTAGRAM, intent.getComponent().getPackageName());
	}

	String clip() {
		ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
		// Null when nothing was copied, which lets locked screens be checked with
		// assertNull(clip()).
		return clipboard.hasPrimaryClip() ? clipboard.getText().toString() : null;
	}

	/** The shown dialog with this title, or null. */
	AlertDialog dialog(String title) {
		// getShownDialogs keeps dialogs shown earlier. The isShowing check drops ones already
		// dismissed, so a pressed notice no longer matches.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// The title match is exact and case-sensitive. A null title becomes the text "null".
			if (d instanceof AlertDialog && d.isShowing()
					&& title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
				return (AlertDialog) d;
			}
		}
		return null;
	}

	String message(AlertDialog dialog) {
		return String.valueOf(shadowOf(dialog).getMessage());
	}

	void press(AlertDialog dialog, int button) {
		assertNotNull("dialog not shown", dialog);
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	void menu(Activity activity, int id) {
		shadowOf(activity).clickMenuItem(id);
		ShadowLooper.idleMainLooper();
	}

	ListView list(Activity activity) {
		ListView list = activity.findViewById(android.R.id.list);
		ShadowLooper.idleMainLooper();
		return list;
	}

	/** Types into the list's text filter and waits until it shows this many rows. */
	void filter(Activity activity, String text, int rows) throws InterruptedException {
		ListView list = list(activity);
		// android.widget.Filter filters off the main thread and posts its results back. The loop
		// below sleeps and idles up to 50 times 50 ms, about 2.5 seconds. The final assert reports
		// the count if it never settles.
		list.setFilterText(text);
		for (int i = 0; i < 50 && list.getAdapter().getCount() != rows; i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(rows, list.getAdapter().getCount());
	}

	String row(Activity activity, int position) {
		return String.valueOf(list(activity).getAdapter().getItem(position));
	}

	void tap(Activity activity, int position) {
		shadowOf(list(activity)).performItemClick(position);
		ShadowLooper.idleMainLooper();
	}

	boolean longPress(Activity activity, int position) {
		ListView list = list(activity);
		// getChildAt takes an index among drawn children, so the first visible position is
		// subtracted. For example, first visible 0 and position 3 gives child 3.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		// Calls the long-click listener directly. It is false when no listener is set or the
		// listener declines, which is how tests detect locked lists.
		boolean done = list.getOnItemLongClickListener() != null
				&& list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
		ShadowLooper.idleMainLooper();
		return done;
	}

	/** The lines of a raw list, as the screens read them. */
	List<String> lines(int raw) throws IOException {
		List<String> lines = new ArrayList<>();
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(app().getResources().openRawResource(raw)));
		for (String line; (line = reader.readLine()) != null;) {
			lines.add(line);
		}
		return lines;
	}

	/** The list shows exactly the lines of its raw file, every row drawn. */
	void assertRows(Activity activity, int raw) throws IOException {
		List<String> expected = lines(raw);
		ListView list = list(activity);
		assertEquals(activity.getClass().getSimpleName(), expected.size(), list.getAdapter().getCount());
		for (int i = 0; i < expected.size(); i++) {
			assertEquals(expected.get(i), row(activity, i));
			// A null convertView makes the adapter build each row, including rows that would be
			// off screen.
			assertNotNull(list.getAdapter().getView(i, null, list));
		}
	}

	String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static AlertDialog latest() {
		// The most recent alert dialog, whatever its title and whether it still shows. Used when a
		// dialog's title is not fixed.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}
}
