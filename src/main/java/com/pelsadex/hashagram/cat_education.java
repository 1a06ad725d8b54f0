/*
 * Shows the Education hashtag lists, one per line of a raw text resource, and lets the user copy
 * them. onCreate sets the layout and title, shows a welcome dialog once using a shared preference
 * flag, attaches the adapter and both click handlers, and only then reads the resource into the
 * static Statuses array. A tap copies the row's text. A long press copies it and opens Instagram,
 * or the Instagram website when no launch intent is found. The options menu offers help, closing
 * the screen, and launching Instagram.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class cat_education extends ListActivity {
	SharedPreferences prefs;
	final String categoryTitle = "Education";
	String content = null;
	/**
	 * The saved "IMadeItToPub" value must equal this for the welcome dialog to be skipped.
	 */
	int Sh = 1;
	final String hellopub = "IMadeItToPub";
	// Change numOfHashtags to equal the number of Hashtag Lists in other file, this is actually how the app knows how many Hashtag lists are in the text document (:
	static int numOfHashtags = 2;
	/**
	 * Shared by every instance of this screen and refilled from index 0 on each onCreate. Its
	 * length is 2 from numOfHashtags, so the raw file may hold at most two lines; a third line
	 * would write slot 2 and throw ArrayIndexOutOfBoundsException, and a file of one line leaves
	 * slot 1 null.
	 */
	static final String[] Statuses = new String[numOfHashtags];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// Change the Title of this Activity.
		final TextView ttv = (TextView) findViewById(R.id.tttv1);
		ttv.setText("Education Hashtag Lists");
		// This only grabs the value saved in the preferences that is named
		// "IMadeItToPub". The "0" value is the variable the app uses if there
		// is nothing in that slot. The Integer herefirst is just a int taking
		// in the value from that slot.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// This key lives in the default preferences and is also read and written by cat_beauty and
		// cat_celebrities, so once any of the three shows the welcome, none shows it again.
		// Example: the first read gives the default 0, 0 != 1, the dialog shows and 1 is stored.
		int herefirst = prefs.getInt("IMadeItToPub", 0);
		// Shows the welcome message until the saved value matches Sh
		if (Sh != herefirst) {
			// this is my welcome Message. It is a popup with one button, that
			// closes the popup.
			new AlertDialog.Builder(this)
					.setIcon(R.raw.smicon)
					.setTitle("Welcome")
					.setMessage(
							"Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!")
					.setPositiveButton("Close",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss(); // once Close is clicked it
														// makes the message go
														// away
								}
							}).show();
			// After the app shows the message it needs to set the value, as
			// to not show it again.

			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("IMadeItToPub", 1);
			// Runs right after show() returns, without waiting for Close, so the flag is saved as
			// soon as the dialog appears.
			editor.commit();
			// end of welcome message
		}
		// Both click handlers cast the row view to TextView, so the status_style layout must be a
		// single TextView.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style,
				Statuses));

		ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);

		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Toast.makeText(getApplicationContext(),
						"Hashtag List copied to clipboard!", Toast.LENGTH_SHORT)
						.show();

				@SuppressWarnings("deprecation")
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Reads the text from the tapped row rather than from Statuses by position, so the
				// copy matches the row even while filtering.
				String ClipStatus = ((TextView) view).getText().toString();
				clipboard.setText(ClipStatus);
			}

		});
		listv.setLongClickable(true);
		listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View vdub,
					int position, long id) {
				Toast.makeText(getApplicationContext(),
						"Launching Instagram. Please Wait...",
						Toast.LENGTH_LONG).show();
				@SuppressWarnings("deprecation")
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				String IGstatus = ((TextView) vdub).getText().toString();
				clipboard.setText(IGstatus);
				Toast.makeText(getApplicationContext(),
						"Hashtag List copied and ready to be pasted!",
						Toast.LENGTH_LONG).show();

				try {
					// The result is null when Instagram is absent or has no launcher entry.
					Intent intent = getPackageManager().getLaunchIntentForPackage(
							"com.instagram.android");
					// Instagram not installed: fall back to the website
					if (intent == null) {
						// The null case is thrown into the catch so it shares the website fallback
						// with a failed startActivity.
						throw new ActivityNotFoundException();
					}
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					String uriMobile = "http://instagram.com/";
					Intent launchIGM = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uriMobile));
					startActivity(launchIGM);
				}
				// Consumes the long press so the tap listener is not also triggered.
				return true;
			}
		});
		InputStream is = getResources().openRawResource(R.raw.list_education);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		int i = 0;
		try (br) {
			// Each readLine result, with its line ending removed, fills the next slot; null at end
			// of stream stops the loop. If an IOException occurs, earlier entries stay and later
			// slots keep their previous values.
			while ((content = br.readLine()) != null) {
				Statuses[i] = content;
				i++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.innerhash_menu, menu);
		return true;
	}

	@SuppressWarnings("deprecation")
	public boolean onOptionsItemSelected(MenuItem miB) {
		// The method returns false for every item, handled or not. The last case has no break and
		// falls out of the switch.
		switch (miB.getItemId()) {
		case R.id.helpMiB: {
			new AlertDialog.Builder(this)
					.setIcon(R.raw.smicon)
					.setTitle("Help")
					.setMessage(
							"Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME)."
									)
					.setPositiveButton("Close",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,int which) {
									dialog.dismiss();
								}
							}).show();
			break;
		}
		case R.id.backMiB:{
			finish();
			break;
		}
		case R.id.ligMiB: {
			try {
				Intent intent = getPackageManager().getLaunchIntentForPackage(
						"com.instagram.android");
				// Instagram not installed: fall back to the website
				if (intent == null) {
					throw new ActivityNotFoundException();
				}
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				startActivity(intent);
			}catch (ActivityNotFoundException e) {
				String uriMobile = "http://www.instagram.com/";
				Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
				startActivity(launchIGMo);
			}
		}
		}
		return false;
	}
}
