/*
 * Shows the Beauty & Fashion hashtag lists, one per line of a raw text resource, and lets the user
 * copy them. onCreate sets the layout and title, shows a one-time welcome dialog gated by a shared
 * preference, attaches the adapter and click handlers, and then reads the resource line by line
 * into the static Statuses array. A tap copies the row's text to the clipboard. A long press
 * copies it and then opens the Instagram app, or the Instagram website when no launch intent
 * exists. The options menu offers help, closing the screen, and the same Instagram launch.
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

public class cat_beauty extends ListActivity {
	SharedPreferences prefs;
	final String categoryTitle = "Beauty";
	String content = null;
	/**
	 * The stored "IMadeItToPub" value is compared with this; once the preference holds 1, the
	 * welcome dialog is skipped.
	 */
	int Sh = 1;
	final String hellopub = "IMadeItToPub";
	// Change numOfHashtags to equal the number of Hashtag Lists in other file, this is actually how the app knows how many Hashtag lists are in the text document (:
	static int numOfHashtags = 1;
	/**
	 * Static, so every instance of this screen shares one array, and each onCreate overwrites it
	 * from index 0. Its length is fixed from numOfHashtags when the class loads. The raw file may
	 * hold at most one line: a second line would index slot 1 and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	static final String[] Statuses = new String[numOfHashtags];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// Change the Title of this Activity.
		final TextView ttv = (TextView) findViewById(R.id.tttv1);
		ttv.setText("Beauty & Fashion Hashtag Lists");
		// This only grabs the value saved in the preferences that is named
		// "IMadeItToPub". The "0" value is the variable the app uses if there
		// is nothing in that slot. The Integer herefirst is just a int taking
		// in the value from that slot.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// cat_beauty, cat_celebrities and cat_education read and write this same key in the
		// default preferences, so seeing the welcome in any of them hides it in all. Example: the
		// first visit reads 0, and since 0 != 1 the dialog shows and 1 is stored; the next visit
		// reads 1, so no dialog.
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
			// show() does not block, so the flag is written as soon as the dialog appears, whether
			// or not Close is pressed.
			editor.commit();
			// end of welcome message
		}
		// Rows use the status_style layout, and the handlers below cast each row view to TextView,
		// so that layout's root must be a TextView.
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
				// Copies the row's displayed text instead of looking up Statuses by position, so
				// the copy matches what is shown even while a text filter reorders rows.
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
					// getLaunchIntentForPackage returns null when the package is not installed or
					// has no launcher activity.
					Intent intent = getPackageManager().getLaunchIntentForPackage(
							"com.instagram.android");
					// Instagram not installed: fall back to the website
					if (intent == null) {
						// Throwing sends the null case into the same catch as a failed
						// startActivity, so both end at the website.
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
				// True consumes the long press, so the tap handler does not also run for it.
				return true;
			}
		});
		InputStream is = getResources().openRawResource(R.raw.list_beauty);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		int i = 0;
		try (br) {
			// readLine drops line endings and returns null at end of stream, so each line becomes
			// one entry in order, empty lines included. If an IOException occurs, the entries
			// already read are kept.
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

	public boolean onOptionsItemSelected(MenuItem miB) {
	
				// Returns false for every item, even the handled ones. The Instagram case has no
				// break, but it is the last case, so control leaves the switch.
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
