/*
 * Lists the user's saved hashtag lists from the my_statuses table of the private HAG.db database,
 * and lets each one be copied, edited, deleted or pasted into Instagram. onCreate seeds a
 * placeholder row once and shows one-time dialogs, each keyed by an integer flag in the default
 * SharedPreferences. It then reads every row after the first, turns the stored marker codes back
 * into '#' text and binds the results to the list. A parallel array of row ids lets a tapped
 * position be mapped back to its database row. Edit, create and share hand off to other screens by
 * action string and close this one, while delete and delete-all change the table and then start a
 * screen again so the list is rebuilt.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

public class my_hashes extends ListActivity {
	static int numOfStatuses= 13;
	/**
	 * Preference flag that holds 1 once the placeholder row has been inserted; delete-all sets it
	 * back to 0 so that the next onCreate seeds a new one.
	 */
	final String insertedKey = "FirstEntryIN";
	SharedPreferences prefs;
	/**
	 * Every preference flag is compared against this value, and getInt falls back to 0, so a flag
	 * that was never written counts as not done.
	 */
	int flagValue = 1;
	/**
	 * The Edit action stores the displayed text under this key and the row id under "EditNum" for
	 * the edit screen to read.
	 */
	final String editKey = "HashToEdit";
	/**
	 * This screen only ever writes 0 to this key, so the "Oops" dialog appears on every onCreate
	 * while the stored value is not 1.
	 */
	final String shownKey = "My_hashShow";
	/**
	 * Set to 1 right after the welcome dialog is shown, so that dialog appears only until the flag
	 * is saved.
	 */
	final String madeKey = "IMadeIt";
	final String idnum = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_list);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int alreadyIN = prefs.getInt(insertedKey, 0);
		int alreadySh = prefs.getInt(shownKey, 0);
		int herefirst = prefs.getInt(madeKey, 0);
		
		
		// Inserts the placeholder row once, so it becomes the first row that the reading loop
		// below skips; the array sizes subtract one for that row.
		if(flagValue != alreadyIN){
			SQLiteDatabase db3 = openOrCreateDatabase("HAG.db",Context.MODE_PRIVATE, null);
			db3.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
			
			db3.execSQL("INSERT INTO my_statuses (status)VALUES('DEFAULT STATUS (NULL)');");
			db3.close();
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(insertedKey, 1);
			editor.commit();
		}
		if(flagValue != alreadySh){
			AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(my_hashes.this);
			alertDialogBuilder1.setIcon(R.raw.smicon).setTitle("Oops!").setMessage("Looks like you don't have any Hashtag Lists created yet. To add a Hashtag List push Menu and select New. (Menu>New)").setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.show();
		}
		if(flagValue != herefirst){
			AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(my_hashes.this);
			alertDialogBuilder1.setIcon(R.raw.smicon).setTitle("Welcome").setMessage("Welcome to the My Hashtag Lists section of this app. All these HashtagLists will be saved to your phone (so they are private to your phone and your phone only). They are also saved in 'postable' form which means if you click on a Hashtag List it will give you the option to copy it to the clipboard or delete it, and if you long press a Hashtag List it will launch Instagram (Only if you have Instagram " +
					"Installed otherwise it may force close) and copy it to the clipboard ready to be posted! Have fun and happy Hashtagging!").setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			})
			.show();
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(madeKey, 1);
			editor.commit();
		}
			// The database is opened again and the table created if missing, because the block
			// above runs only when the placeholder flag is unset.
			SQLiteDatabase db = openOrCreateDatabase("HAG.db",Context.MODE_PRIVATE, null);
			db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
			
		Cursor c = db.rawQuery("SELECT * FROM my_statuses", null);
		// moveToFirst sits on the placeholder, and the while loop's moveToNext starts at the
		// second row, so N rows yield N-1 list entries.
		c.moveToFirst();

		// Statuses and IDS are filled at the same index, so a row's index in Statuses maps straight
		// to the id of its row.
		final String[] Statuses = new String[c.getCount() - 1];
		final String[] IDS = new String[c.getCount() - 1];
		
		int i = 0;
		
		while(c.moveToNext()){
			String status = c.getString(c.getColumnIndex("status"));
			String statusId = c.getString(c.getColumnIndex("id"));
			
			// Stored text uses marker codes instead of '#'. Here 9974 plus a lowercase letter
			// becomes a space, '#' and that letter, and 9973 does the same with the uppercase
			// letter. Example: '9982mfun9974food' becomes '9982mfun #food' at the 9974f step, and
			// then '#fun #food' at the 9982m step below.
			status = status.replace("9974a", " #a");
			status = status.replace("9974b", " #b");
			status = status.replace("9974c", " #c");
			status = status.replace("9974d", " #d");
			status = status.replace("9974e", " #e");
			status = status.replace("9974f", " #f");
			status = status.replace("9974g", " #g");
			status = status.replace("9974h", " #h");
			status = status.replace("9974i", " #i");
			status = status.replace("9974j", " #j");
			status = status.replace("9974k", " #k");
			status = status.replace("9974l", " #l");
			status = status.replace("9974m", " #m");
			status = status.replace("9974n", " #n");
			status = status.replace("9974o", " #o");
			status = status.replace("9974p", " #p");
			status = status.replace("9974q", " #q");
			status = status.replace("9974r", " #r");
			status = status.replace("9974s", " #s");
			status = status.replace("9974t", " #t");
			status = status.replace("9974u", " #u");
			status = status.replace("9974v", " #v");
			status = status.replace("9974w", " #w");
			status = status.replace("9974x", " #x");
			status = status.replace("9974y", " #y");
			status = status.replace("9974z", " #z");
			
			status = status.replace("9973a", " #A");
			status = status.replace("9973b", " #B");
			status = status.replace("9973c", " #C");
			status = status.replace("9973d", " #D");
			status = status.replace("9973e", " #E");
			status = status.replace("9973f", " #F");
			status = status.replace("9973g", " #G");
			status = status.replace("9973h", " #H");
			status = status.replace("9973i", " #I");
			status = status.replace("9973j", " #J");
			status = status.replace("9973k", " #K");
			status = status.replace("9973l", " #L");
			status = status.replace("9973m", " #M");
			status = status.replace("9973n", " #N");
			status = status.replace("9973o", " #O");
			status = status.replace("9973p", " #P");
			status = status.replace("9973q", " #Q");
			status = status.replace("9973r", " #R");
			status = status.replace("9973s", " #S");
			status = status.replace("9973t", " #T");
			status = status.replace("9973u", " #U");
			status = status.replace("9973v", " #V");
			status = status.replace("9973w", " #W");
			status = status.replace("9973x", " #X");
			status = status.replace("9973y", " #Y");
			status = status.replace("9973z", " #Z");
			
			// 9982 codes are stripped, except 9982m, which becomes a bare '#'. These run after the
			// 9974/9973 steps, and they never match the 99821 codes because a digit, not a letter,
			// follows 9982 there.
			status = status.replace("9982a", "");
			status = status.replace("9982b", "");
			status = status.replace("9982c", "");
			status = status.replace("9982d", "");
			status = status.replace("9982e", "");
			status = status.replace("9982f", "");
			status = status.replace("9982g", "");
			status = status.replace("9982h", "");
			status = status.replace("9982i", "");
			status = status.replace("9982j", "");
			status = status.replace("9982k", "");
			status = status.replace("9982l", "");
			status = status.replace("9982m", "#");
			status = status.replace("9982n", "");
			status = status.replace("9982o", "");
			status = status.replace("9982p", "");
			status = status.replace("9982q", "");
			status = status.replace("9982r", "");
			status = status.replace("9982t", "");
			status = status.replace("9982u", "");
			status = status.replace("9982v", "");
			status = status.replace("9982w", "");
			status = status.replace("9982x", "");
			status = status.replace("9982y", "");
			status = status.replace("9982z", "");
			
			// 99821a to 99821e are removed, and 99821f becomes a space followed by '#'.
			status = status.replace("99821a", "");
			status = status.replace("99821b", "");
			status = status.replace("99821c", "");
			status = status.replace("99821d", "");
			status = status.replace("99821e", "");
			status = status.replace("99821f", " #");
			
			Statuses[i] = status;
			IDS[i] = statusId;
			
			i++;
		}
		c.close();
		db.close();

		// The adapter shows the decoded strings, so copy, edit and launch all read decoded text
		// from the tapped TextView rather than the stored markers.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
		
		ListView lv = (ListView)findViewById(android.R.id.list);
		lv.setTextFilterEnabled(true);
		
		lv.setOnItemClickListener(new OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				// Captured for each tap, so that the dialog's buttons act on the row that was
				// tapped.
				final String idnum = IDS[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))];

				new AlertDialog.Builder(my_hashes.this)
				.setIcon(R.raw.smicon).setTitle("Options").setPositiveButton("Copy", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,int which) {

						dialog.dismiss();

						Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
						ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
						// Copies what the row displays, i.e. the text after marker decoding.
						String ClipStatus = ((TextView) view).getText().toString();
						clipboard.setText(ClipStatus);		
					}
				}).setNeutralButton("Edit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {

						dialog.dismiss();
						// The edit screen receives decoded text, with '#' and spaces already
						// restored, together with the row id; this screen then finishes.
						String List2Edit = ((TextView) view).getText().toString();

						SharedPreferences.Editor editor = prefs.edit();
						editor.putString(editKey, List2Edit);
						editor.putString("EditNum", idnum);
						editor.commit();

						Intent openConnectPoint998 =  new Intent("com.pelsadex.hashagram.EDITMYHASH");
						startActivity(openConnectPoint998);
						finish();

					}
				})

				.setNegativeButton("Delete", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog,int which) {

						SQLiteDatabase db = openOrCreateDatabase("HAG.db",Context.MODE_PRIVATE, null);
						db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
						// The row is deleted by its id, bound as a parameter, not by its list
						// position.
						db.execSQL("DELETE FROM my_statuses WHERE id=?;", new Object[]{idnum});
						db.close();
						
						// Creates the table again only if it is missing after the delete.
						SQLiteDatabase db2 = openOrCreateDatabase("HAG.db",Context.MODE_PRIVATE, null);
						db2.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
						db2.close();

						// Finishing and starting the MYHASHES action runs onCreate again, which
						// rebuilds the list from the table, so the deleted row no longer appears.
						finish();

						Intent openConnectPoint =  new Intent("com.pelsadex.hashagram.MYHASHES");
						startActivity(openConnectPoint);

						Toast.makeText(getApplicationContext(), "Hashtag List deleted!", Toast.LENGTH_LONG).show();

					}

				}).show();
			}
		});

		lv.setLongClickable(true);
		lv.setOnItemLongClickListener(new OnItemLongClickListener(){
			// The row's shown text is put on the clipboard before the launch attempt, so it is
			// ready to paste whichever branch below runs.
			public boolean onItemLongClick(AdapterView<?> parent, View vdub, int position, long id){

				Toast.makeText(getApplicationContext(), "Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
				ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
				String IGstatus = ((TextView) vdub).getText().toString();
				clipboard.setText(IGstatus);

				Toast.makeText(getApplicationContext(), "Hashtags copied and ready to be pasted!", Toast.LENGTH_LONG).show();


				try{
					// getLaunchIntentForPackage returns null rather than throwing when the package
					// is absent, hence the manual throw into the catch branch.
					Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
					// No launch intent means Instagram is not installed
					if (ig == null) {
						throw new ActivityNotFoundException();
					}
					ig.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(ig);
				}
				catch(ActivityNotFoundException e)
				{
					// Fallback: opens Instagram's web address in a viewer and shows a notice
					// dialog explaining that the app was not found.
					String uriMobile="http://instagram.com/"; 
					Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile)); 
					startActivity(launchIGM); 

					new AlertDialog.Builder(my_hashes.this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle("NOTICE")
					.setMessage("Instagram not found on your phone. Please visit Google Play and download it to use the \"Launch\" feature.")

					.setPositiveButton("Close", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,int which) {

							dialog.dismiss();
						}
					}).show();

				}
				// Returning true consumes the long press, so the tap listener's options dialog
				// does not also open.
				return true;

			}
		});
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		// The menu supplies the ids handled in onOptionsItemSelected: create, home, delete-all,
		// help and share.
		menuInflater.inflate(R.menu.my_status_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every branch falls through to return false. Create and share start the next screen and
		// then finish this one, while home only finishes it.
		switch (item.getItemId()) {
		case R.id.creNew:

			Intent openConnectPoint3 =  new Intent("com.pelsadex.hashagram.ADDTOMY");
			startActivity(openConnectPoint3);
			finish();
			break;
		case R.id.homeMB:
			finish();
			break;
		case R.id.delAll:

			new AlertDialog.Builder(my_hashes.this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("WARNING!")
			.setMessage("Are you sure you would like to delete all Hashtag Lists currently in My Hashtag Lists? (This CAN NOT be undone)")

			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog,int which) {

					dialog.dismiss();

					SQLiteDatabase db = openOrCreateDatabase("HAG.db",Context.MODE_PRIVATE, null);
					db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
					// The CREATE just above makes sure the table exists, so DROP TABLE has
					// something to drop; db2 below then recreates it empty.
					db.execSQL("DROP TABLE my_statuses;");
					db.close();

					SQLiteDatabase db2 = openOrCreateDatabase("HAG.db",Context.MODE_PRIVATE, null);
					db2.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
					db2.close();
					
					// insertedKey is reset so that the next onCreate inserts a fresh placeholder
					// row; without this, the empty table would have no first row for the reading
					// loop to skip.
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt(insertedKey, 0);
					editor.commit();

					// shownKey is reset to 0, so the "Oops" dialog shows again on the next visit.
					SharedPreferences.Editor editor2 = prefs.edit();
					editor2.putInt(shownKey, 0);
					editor2.commit();
					
					// Goes to the HOME action rather than reopening this list, then finishes this
					// screen.
					Intent openConnectPoint =  new Intent("com.pelsadex.hashagram.HOME");
					startActivity(openConnectPoint);

					finish();

					Toast.makeText(getApplicationContext(), "All Hashtag Lists in My Hashtag Lists deleted!", Toast.LENGTH_LONG).show();

				}
			})

			.setNegativeButton("No", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog,int which) {

					dialog.dismiss();

				}
			}).show();
			break;

		case R.id.helpMB:

			new AlertDialog.Builder(my_hashes.this)
			.setIcon(R.raw.smicon).setTitle("Help")
			.setMessage("Welcome to the My Hashtag Lists section of this app. All these HashtagLists will be saved to your phone (so they are private to your phone and your phone only). They are also saved in 'postable' form which means if you click on a Hashtag List it will give you the option to copy it to the clipboard or delete it, and if you long press a Hashtag List it will launch Instagram (Only if you have Instagram " +
					"Installed otherwise it may force close) and copy it to the clipboard ready to be posted! Have fun and happy Hashtagging! Start out by pushing Menu and then selecting New (MENU>NEW). To delete all " +
					"Hashtag Lists push Menu and select Delete All (MENU>DELETE ALL). To go to the app's Home screen push Menu and select Home (MENU>HOME). To submit a working Hashtag List from My Hashtag Lists for approval to appear in Public Hashtag Lists in the next version of this app, push Menu and Select Share (Please test your list in an Instagram comment to make sure it works first) (MENU>SHARE).")

					.setPositiveButton("Close", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.dismiss();
						}
					}).show();

			break;

		case R.id.shareMB:
			Intent openConnectPoint333 =  new Intent("com.pelsadex.hashagram.SHAREMY");
			startActivity(openConnectPoint333);
			finish();
			break;
		default:
			break;
		}
		return false;
	}
}
