/*
 * Opens a category screen whose four rows come from the raw fu_sub_people_groups resource; tapping
 * a row starts an activity whose action string is built from the matching entry of AL. On every
 * creation it first shows a non-cancelable "Under Construction" dialog whose Close button finishes
 * the screen. On the first run, while a preference flag is still unset, it also shows a welcome
 * dialog and then sets the flag. The options menu closes the screen, shows help, or launches
 * Instagram with a website fallback.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Locale;

public class fu_sub_places extends ListActivity {
	
	String content = null;
	int Sh=1;
	final String hellofu = "IMadeItToFull";
	SharedPreferences prefs;
	/**
	 * Capacity of Statuses; the raw groups resource may hold at most 4 lines, and a fifth would
	 * overflow the array in the read loop.
	 */
	static int numOfGroups = 4;
	/**
	 * Static, so one array serves every instance and is refilled from index 0 on each onCreate.
	 */
	static final String[] Statuses = new String[numOfGroups];
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_list);
		
		// Because this dialog cannot be cancelled, Close is the only way to dismiss it, and Close
		// also finishes the activity. The list set up below is still built behind it.
		new AlertDialog.Builder(this)
		.setIcon(R.raw.smicon)
		.setTitle("Under Construction")
		.setMessage("This Section of the app is still being developed. Check back in the next Update to see if we've completed it!")
		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			finish();
				}
			})
			.setCancelable(false)
				.show();  
		
		   prefs = PreferenceManager.getDefaultSharedPreferences(this);
			     // Defaults to 0 when the flag has never been written, which differs from Sh (1),
			     // so the welcome dialog appears.
			     int herefirst = prefs.getInt(hellofu, 0);
			     if (Sh != herefirst ){
						 new AlertDialog.Builder(this)
							.setIcon(R.raw.smicon)
							.setTitle("Welcome")
							.setMessage("Welcome to the Public Hashtag Lists section of this app. This screen displays all the categories of Public Hashtag Lists. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! (Instagram must be installed for long press feature) Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!")
							.setPositiveButton("Close", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
									}
								})
									.show();
			     // Writing 1 makes later reads equal Sh, so the welcome dialog shows only once per
			     // stored preferences.
			     SharedPreferences.Editor editor = prefs.edit();
			     editor.putInt(hellofu, 1);
					editor.commit();
			     }
			     
		
		
		 // Positions index this array, so its order must match the line order of the groups
		 // resource; row 0 shows the first line and opens the entry "celebrities".
		 final String[] AL = {"celebrities", "historic", "artists", "athletes"};
	   setListAdapter(new ArrayAdapter<String>(this,
	    		R.layout.cat_style, Statuses));					
	    final ListView listv = (ListView) findViewById(android.R.id.list);
	    listv.setTextFilterEnabled(true);
		    listv.setOnItemClickListener(new OnItemClickListener(){
				public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
					String ACTNAME = AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT);
					// Example: position 1 gives "HISTORIC", so the action becomes
					// "com.sampledev.hashagram.FU_SUB_PEOPLE_HISTORIC"; a matching intent filter
					// must exist for startActivity to resolve it.
					Intent openConnectPoint = new Intent("com.sampledev.hashagram.FU_SUB_PEOPLE_"+ACTNAME);
					startActivity(openConnectPoint);
				}
					    });
				
				    	
			     // Fills the same array the adapter was given, one line per row in file order; an
			     // IOException stops the loop early.
			     InputStream is = getResources().openRawResource(R.raw.fu_sub_people_groups);
				    	BufferedReader br = new BufferedReader(new InputStreamReader(is));

				    	int i = 0;
						try (br) {
							while((content = br.readLine())!= null){
								Statuses[i]=	content;
								i++;		
							}
						} 
				    catch (IOException e) {
							e.printStackTrace();
						}
							
						
			    }
		    
		
		    @Override
			public boolean onCreateOptionsMenu(Menu menu){
			super.onCreateOptionsMenu(menu);
			MenuInflater inflater = getMenuInflater();
			// public_status_menu supplies the homeMB, helpMB and ligMB items handled below.
			inflater.inflate(R.menu.public_status_menu, menu);
			return true;
			}	
				    	    
		    @Override
			public boolean onOptionsItemSelected(MenuItem item){
				
				// Returns false after every item, whether or not it was handled.
				switch(item.getItemId()){
				  
				case R.id.homeMB:
					// Finishes only this activity, going back to whichever screen started it.
					finish();
					break;
					
		          case R.id.helpMB:
		        	new AlertDialog.Builder(this)
		        			.setIcon(R.raw.smicon)
		        			.setTitle("Help")
		        			.setMessage("Welcome to the Full Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
		        			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
		        				public void onClick(DialogInterface dialog, int which) {
		        				dialog.dismiss();
		        					}
		        				})
		        					.show();
					
					break;
				
				// A null launch intent and a failed startActivity both end in the catch, which
				// opens the Instagram website instead.
				case R.id.ligMB:
					   try {
					    	PackageManager manager = getPackageManager();
					    	Intent intent = manager.getLaunchIntentForPackage("com.instagram.android");	
					    	// Instagram not installed: fall back to the website
					    	if (intent == null) throw new ActivityNotFoundException();
					    	intent.addCategory(Intent.CATEGORY_LAUNCHER);
					        startActivity(intent);	
					    } catch (android.content.ActivityNotFoundException anfe) {   
			                String uriMobile = "http://www.instagram.com/";
			                Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
							startActivity(launchIGMo);
							}
					   break;
				}
				 return false;
			}
}
