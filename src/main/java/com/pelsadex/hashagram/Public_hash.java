/*
 * Lists the public hashtag categories. onCreate shows a one-time welcome dialog, attaches a list
 * adapter to the shared Statuses array, and fills that array with the lines of the groups raw
 * resource. Tapping a row turns its position into a category name from a fixed array and starts
 * the activity whose action is CAT_ followed by that name in upper case. The options menu offers
 * help, launching Instagram, or going home by finishing this screen.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;

public class Public_hash extends ListActivity {
	
	/**
	 * Statuses is static, so every instance shares it and each onCreate refills it; its size
	 * matches the eleven categories.
	 */
	static int numOfGroups=11;
	static final String[] Statuses = new String[numOfGroups];
	SharedPreferences prefs;
	/**
	 * Holds the last line read, and is null once the reader reaches the end.
	 */
	String content = null;
	/**
	 * Value stored under hellopub after the welcome dialog; any other stored value makes the
	 * dialog show again.
	 */
	int Sh= 1;
	final String hellopub="IMadeItToPub";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pub_list);
		
		//help screen first time use
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int herefirst = prefs.getInt(hellopub, 0);
		
		// On a first visit the stored value defaults to 0, which differs from Sh, so the welcome
		// shows and then 1 is stored.
		if(Sh != herefirst){
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle("Welcome")
			.setMessage("Welcome to the Public Hashtag Lists section of this app. This screen displays all the categories of Public Hashtag Lists. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! (Instagram must be installed for long press feature) Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!")
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();                
				}
			}).show();
	
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(hellopub, 1);
			editor.commit();
		}
		
		

		// The order must match the lines of the groups resource, since a tap uses the row position
		// to index this array.
		final String AL[] = {"beauty", "celebrities", "education", "health", "instagram", "nature",
				"photography", "places", "sports", "user", "misc"};

		// The adapter wraps Statuses before the array is filled below; rows are drawn after
		// onCreate returns, by which time the read loop has run.
		setListAdapter(new ArrayAdapter<String>(
				Public_hash.this, R.layout.cat_style,Statuses));

		// Get the reference to the built-in ListView Widget
		ListView listv = (ListView) findViewById(android.R.id.list);
		// Enable text filtering
		listv.setTextFilterEnabled(true);
		// And finally, we set the
		// click listener on our ListView Element by passing an OnItemClickListener object to it.
		// We override the method onItemClick of the OnItemClickListener interface.

		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// For example, position 0 gives "beauty", which becomes the action
				// com.example.hashagram.CAT_BEAUTY.
				String ACTNAME=AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT);

				Intent openConnectPoint = new Intent("com.example.hashagram.CAT_"+ACTNAME);
				startActivity(openConnectPoint);
			}
		});

		InputStream is = getResources().openRawResource(R.raw.groups);

		BufferedReader br = new BufferedReader(new InputStreamReader(is));

		int i=0;

		try (br) {

			// Each line of the resource becomes the text of one row, in file order.
			while (( content = br.readLine()) != null){
				Statuses[i]=content;

				i++;
			}

		} catch (IOException e){

			// A read error is only printed, and rows already read stay in place.
			e.printStackTrace();

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.public_status_menu, menu);
		return true;
	}

	/**
	 * Returns false for every item.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.helpMB:
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle("Help")
			.setMessage("Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();                
				}
			}).show();
			break;

		case R.id.ligMB:
			

			try {

				Intent ig = getPackageManager()
						.getLaunchIntentForPackage(
								"com.instagram.android");
				if (ig == null) throw new android.content.ActivityNotFoundException();
				ig.addCategory(Intent.CATEGORY_LAUNCHER);
				startActivity(ig);

			} catch (android.content.ActivityNotFoundException anfe) {
				// If starting Instagram throws ActivityNotFoundException, the Instagram website
				// opens in a browser.
				String uriMobile = "http://www.instagram.com/";
				Intent launchIGMo = new Intent(Intent.ACTION_VIEW,
						Uri.parse(uriMobile));
				startActivity(launchIGMo);

			}

			break;

		case R.id.homeMB:
			// Finishing returns to whatever screen opened this one.
			finish();
			break;

		default:
			break;
		}
		return false;
	}
}
