/*
 * Lists each activity declared in the manifest and opens each one with a null intent. For screens
 * with a platform list, it builds every row view so that a bad row layout fails the test.
 */
package com.pelsadex.hashagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;

public class ManifestTest extends AppTest {

	/** Every declared screen opens, and every row of its list draws. */
	@Test
	public void everyDeclaredActivityOpensAndDrawsItsRows() throws Exception {
		ActivityInfo[] declared = app().getPackageManager()
				.getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		// The declared count is pinned, so adding or removing a screen in the manifest means
		// updating this number.
		assertEquals(44, declared.length);
		for (ActivityInfo info : declared) {
			Activity screen = open(Class.forName(info.name).asSubclass(Activity.class), null);
			ListView list = screen.findViewById(android.R.id.list);
			if (list == null) {
				continue;
			}
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				assertNotNull(info.name + " row " + i, adapter.getView(i, null, list));
			}
		}
	}
}
