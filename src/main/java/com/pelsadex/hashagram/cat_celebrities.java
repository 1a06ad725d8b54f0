/*
 * Shows the Celebrities hashtag lists, one per line of a raw text resource, and lets the user copy
 * them. onCreate sets the layout and title, shows a welcome dialog once per install through a
 * shared preference flag, attaches the adapter and click handlers, and then fills the static
 * Statuses array from the resource. A tap copies the row's text to the clipboard. A long press
 * copies it and then launches Instagram, falling back to its website when the app has no launch
 * intent. The options menu shows help, closes the screen, or launches Instagram.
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

public class cat_celebrities extends ListActivity {
	SharedPreferences prefs;
	final String categoryTitle = "Celebrities";
	String content = null;
	/**
	 * Compared with the saved "IMadeItToPub" value; when they match, no welcome dialog is shown.
	 */
	int Sh = 1;
	final String hellopub = "IMadeItToPub";
	// Change numOfHashtags to equal the number of Hashtag Lists in other file, this is actually how the app knows how many Hashtag lists are in the text document (:
	static int numOfHashtags = 1;
	/**
	 * One array is shared by all instances of this screen, and each onCreate rewrites it from slot
	 * 0. Its size comes from numOfHashtags when the class loads. With a size of 1, a second line
	 * in the raw file would write slot 1 and throw ArrayIndexOutOfBoundsException.
	 */
	static final String[] Statuses = new String[numOfHashtags];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// Change the Title of this Activity.
		final TextView ttv = (TextView) findViewById(R.id.tttv1);
		ttv.setText("Celebrities Hashtag Lists");
		// This only grabs the value saved in the preferences that is named
		// "IMadeItToPub". The "0" value is the variable the app uses if there
		// is nothing in that slot. The Integer herefirst is just a int taking
		// in the value from that slot.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The same key in the default preferences is used by cat_beauty, cat_celebrities and
		// cat_education, so the welcome appears only in whichever one is opened first. Example: an
		// absent key reads 0, and 0 differs from Sh, so the dialog shows and 1 is saved; later
		// visits read 1 and skip it.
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
			// The flag is saved right after show() returns, which happens immediately, so it is
			// stored even if the dialog is never closed.
			editor.commit();
			// end of welcome message
		}
		// status_style must have a TextView as its root, because both click handlers cast the row
		// view to TextView.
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
				// Takes the text from the row view itself rather than from Statuses[position], so
				// filtered rows copy what they display.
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
					// The package manager returns null here when Instagram is not installed or
					// cannot be launched.
					Intent intent = getPackageManager().getLaunchIntentForPackage(
							"com.instagram.android");
					// Instagram not installed: fall back to the website
					if (intent == null) {
						// Routes the null case into the catch below, so a missing app and a failed
						// start both open the website.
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
				// Marks the long press as handled, so no tap event follows it.
				return true;
			}
		});
		InputStream is = getResources().openRawResource(R.raw.list_celebrities);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		int i = 0;
		try (br) {
			// readLine returns each line without its line ending and returns null at the end,
			// which stops the loop; every line, even an empty one, takes the next slot. An
			// IOException ends reading, and the lines already stored are kept.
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
		// Every path returns false, including items handled here. The Instagram case lacks a
		// break, but as the final case it simply ends the switch.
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
