/*
 * Shows the category menu of public hashtag lists: a one-time welcome dialog, then a list whose
 * row labels are read line by line from a raw text resource. Tapping a row builds an action string
 * from the matching entry of a fixed category array and starts the activity that answers it. The
 * options menu closes the screen, shows help or opens Instagram. The rows in the resource must be
 * in the same order as that array, because one position indexes both.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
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

public class fu_sub_things extends ListActivity {
	
	/**
	 * Capacity of Statuses, one slot for each line expected in the groups resource.
	 */
	static int numOfGroups = 4;
	String content = null;
	/**
	 * Value stored in the first-run flag once the welcome dialog has been shown; it is compared
	 * with the stored flag to decide whether to show the dialog again.
	 */
	int Sh = 1;
	/**
	 * Preference key of the first-run flag; the category list screens declare the same key string.
	 */
	final String hellofu = "IMadeItToFull";
	SharedPreferences prefs;
	
	/**
	 * Static, so the row labels are shared across instances of this screen and each onCreate
	 * overwrites them in place.
	 */
	static final String[] Statuses = new String[numOfGroups];
	
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.sub_list);
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int herefirst = prefs.getInt(hellofu, 0);
        if (Sh != herefirst) {
        	new AlertDialog.Builder(fu_sub_things.this)
			.setIcon(R.raw.smicon)
			.setTitle("Welcome")
			.setMessage("Welcome to the Public Hashtag Lists section of this app. This screen displays all the categories of Public Hashtag Lists. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! (Instagram must be installed for long press feature) Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!")
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			}).show();
        	 // The flag is saved as soon as show() returns, not when Close is pressed, so leaving
        	 // the dialog any other way still counts as seen.
        	 SharedPreferences.Editor editor = prefs.edit();
        	 editor.putInt(hellofu, 1);
        	 editor.commit();     
        } 
        
      // The tapped row's position selects an entry here, e.g. row 1 gives "cars", which is
      // upper-cased to CARS.
      final String[] AL = new String[] {"animals", "cars", "items", "clothes"};
		
		// The adapter gets Statuses before the array is filled; because the adapter reads from
		// that same array, the lines loaded below appear when the list is drawn after onCreate
		// returns.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.cat_style, Statuses));
		ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);
		
		//Opens the category activity for the clicked row
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final String ACTNAME = AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT);
				// The action is the fixed prefix plus the category name, e.g. ending in
				// FU_SUB_THINGS_ANIMALS; an activity must declare a matching action, or
				// startActivity throws ActivityNotFoundException.
				Intent openConnectPoint = new Intent("com.pelsadex.hashagram.FU_SUB_THINGS_"+ACTNAME);
				startActivity(openConnectPoint);
			}	
		});
		
		InputStream is = getResources().openRawResource(R.raw.fu_sub_things_groups);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
				
		int i = 0;
		try (br) {
			// Each line of the raw resource becomes one row label, in file order; an IOException
			// stops loading and keeps the rows read so far.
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
	        inflater.inflate(R.menu.public_status_menu, menu);
	   return true;  
	   }
	public boolean onOptionsItemSelected(MenuItem item) {
		   switch (item.getItemId()) {
		    
		   // Home only finishes this screen, returning to the previous screen in the task.
		   case R.id.homeMB:
		   	
		   	finish();
		   	break;
		   	
		   case R.id.helpMB:
		    	new AlertDialog.Builder(fu_sub_things.this)
				.setIcon(R.raw.smicon)
				.setTitle("Help")
				.setMessage("Welcome to the Full Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
				.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).show();
		    	break;
		   	
		   case R.id.ligMB:
			   
			    try {
			       // The package's own launch intent; if no activity can start it, the catch opens
			       // the website in a browser instead.
			       Intent intent  = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
			       if (intent == null) throw new ActivityNotFoundException();
			       intent.addCategory(Intent.CATEGORY_LAUNCHER);
			       startActivity(intent);
			   } catch (ActivityNotFoundException e) {
				   String uriMobile = "http://www.instagram.com/";
				   Intent launchIGMo = new Intent(Intent.ACTION_VIEW,Uri.parse(uriMobile));
				   startActivity(launchIGMo);
			    
			   }
		    	break;


		   
		   }
		   // Returns false even after an item has been handled.
		   return false;
	   }
	
}
