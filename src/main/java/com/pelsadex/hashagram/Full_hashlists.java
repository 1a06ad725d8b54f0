/*
 * Shows a list of category names read line by line from the raw resource fullgroups. Tapping row n
 * starts an activity whose action ends in the uppercased n-th entry of a fixed name array, so the
 * file's line order must match that array. On a first visit, when the IMadeItToFull preference is
 * not 1, a notice dialog appears and the flag is committed. The options menu can finish the
 * screen, repeat the notice, or open Instagram, falling back to its website.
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

public class Full_hashlists extends ListActivity{

	//Counter
	static int numOfGroups = 6; 

	// Group names read from the raw resource
	static final String[] Statuses = new String[numOfGroups];
	
	// Text File string
	String content = null;
	
	SharedPreferences prefs;
	
	/**
	 * Fixed at 1 by the initializer and compared with the stored flag in onCreate.
	 */
	int Sh = 1;
	
/**
 * Preference key for the first-visit flag.
 */
final String hellofu = "IMadeItToFull";
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.full_list);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing key yields 0, which differs from Sh and triggers the notice.
		int herefirst = prefs.getInt(hellofu,0);
		
		if(Sh != herefirst){
			// First-visit notice about this section
			new AlertDialog.Builder(Full_hashlists.this).setIcon(R.raw.smicon).setTitle("UNDER CONSTRUCTION").setMessage("Welcome to the Full Lists section of this app. Feel free to have a look around but, PLEASE NOTE THIS SECTION IS STILL UNDER DEVELOPMENT. \n\nPRO USERS: You are able to use any hashtags in this section even while we're in the Development Stages. " +
					"\nFREE USERS: You may view this section but you are not able to use these Hashtags as of right now.").
			setPositiveButton("Close", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int which) {
      		      dialog.dismiss();
      				
				  }
		 	  }).show();
			
			// Gets editor for shared preferences. If you make a change
		    // you must commint the change using editor.commit();
		    SharedPreferences.Editor editor = prefs.edit();
		    // show() does not block, so the flag is saved while the dialog is still on screen;
		    // later visits skip it.
		    editor.putInt(hellofu, 1);
		    editor.commit();
		}
		
		//ListView	
		final String AL[] = {"people", "things", "places", "feelings", "events", "entertainment"};
		
		// An ArrayAdapter built from an array keeps a list backed by that array. The lines read
		// into Statuses further down therefore appear when the list is drawn.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.cat_style, Statuses));
		ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				//Sends info to next activity
				String ACTNAME = AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT);
				// For example, position 2 gives "PLACES" and the action
				// "com.pelsadex.hashagram.FU_SUB_PLACES".
				Intent openConnectPoint = new Intent("com.pelsadex.hashagram.FU_SUB_"+ACTNAME);
				startActivity(openConnectPoint);
				
							
			}
		});
		

		// Line i of the resource goes to Statuses[i]. On an IOException the stack trace is printed
		// and the list keeps whatever was already read.
		InputStream is = getResources().openRawResource(R.raw.fullgroups);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		int i = 0;
		try (br)
		{
			while((content=br.readLine())!= null)
			{
				Statuses[i] = content;
				i++;
			}
		}

		catch (IOException e)
		{
		e.printStackTrace();
		}


	}
	

	/**
	 * Returning true makes the inflated menu visible.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.public_status_menu, menu);
		return true;

	}


	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

					//Finish Activity
					case R.id.homeMB:
									finish();
									break;
					//Help Button Functionality
					case R.id.helpMB:
									new AlertDialog.Builder(Full_hashlists.this).setIcon(R.raw.smicon).setTitle("UNDER CONSTRUCTION").setMessage("Welcome to the Full Lists section of this app. Feel free to have a look around but, PLEASE NOTE THIS SECTION IS STILL UNDER DEVELOPMENT. \n\n PRO Users: You are able to use any hashtags in this section even while we're in the Development Stages. \n FREE Users: You may view this section but you are not able to use these Hashtags as of right now.").
						      		
						      		// When click button, run code then dissmiss dialog
						      		setPositiveButton("Close", new DialogInterface.OnClickListener() {
						      		  public void onClick(DialogInterface dialog, int which) {
						          		    
						          		      // Dismisses Pop up 
						          		      dialog.dismiss();
						          		  }
						      		}).show();
									
									break;
					//Launch Instagram, or its website if the app is missing
					case R.id.ligMB:
						// getLaunchIntentForPackage returns null when the app is not installed.
						// Throwing here sends that case to the same website fallback as a failed
						// start.
						try {
							Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
							if (ig == null) {
								throw new ActivityNotFoundException();
							}
							ig.addCategory(Intent.CATEGORY_LAUNCHER);
							startActivity(ig);
						} catch(ActivityNotFoundException e) {
							// Opens the Instagram website through whatever app handles http links.
							Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/"));
							startActivity(launchIGMo);
						}
								
					break;
					
		}

				// Every branch ends here, so false is returned even for handled items.
				return false;
			}


}
