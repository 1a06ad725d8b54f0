/*
 * Shows a titled list of hashtag lists read line by line from a raw text resource, one row per
 * line, and lets the user copy a row to the clipboard. Whether copying is allowed is decided once
 * in onCreate from the "UnlockVer" preference and the FREEallow field. A tap copies the row's
 * text. A long press, registered only when copying is allowed, also copies the text and then opens
 * Instagram, or its website if the app cannot be launched. The options menu launches Instagram,
 * closes the screen or shows help.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class fu_sub_people_celebrities extends ListActivity{
	String content = null;
	int Sh=1;
	/**
	 * Shown in the tttv1 header view by onCreate.
	 */
	final String categoryTitle = "Celebrity Lists";
	/**
	 * Size of Statuses, and so the most lines the raw list may hold; with 9, a tenth line in the
	 * resource would make the read loop throw ArrayIndexOutOfBoundsException.
	 */
	static int numOfHashtags = 9;
	final String hellofull = "IMadeItToFull";
	SharedPreferences prefs;
	/**
	 * Static, so every instance of this screen shares one array; each onCreate overwrites it from
	 * index 0, and slots past the last line read stay null.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	/**
	 * Gate value compared against UnlockVer: 5 would let users whose UnlockVer is 4 copy, while 4
	 * sends them to the upgrade dialog instead. It is never reassigned here.
	 */
	int FREEallow = 4;

	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		TextView title = (TextView) findViewById(R.id.tttv1);
		title.setText(categoryTitle);
	
	
	
	 prefs = PreferenceManager
	.getDefaultSharedPreferences(this);
	// Read once per onCreate, and the listeners below capture this value, so a change to the
	// preference takes effect only when the screen is created again. A missing key counts as 4.
	int PROver = prefs.getInt("UnlockVer", 4);

	    // The adapter gets the same array that the read loop at the end of onCreate fills, so the
	    // rows show the resource lines even though the adapter is attached first.
	    setListAdapter(new ArrayAdapter<String>(this,
	    		R.layout.full_style, Statuses));					
	    final ListView listv = (ListView) findViewById(android.R.id.list);
	    listv.setTextFilterEnabled(true);
	    
	    
	    listv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			
				
				
				// Example: with no UnlockVer stored, PROver is 4 and FREEallow is 4, so 4==4 &
				// 4==5 is false and the tap does not copy. With UnlockVer 3 neither branch matches
				// and the tap does nothing. The non-short-circuit & evaluates both sides but gives the
				// same result as && here.
				if (PROver==5 || (PROver==4 & FREEallow==5)){
				
			    Toast.makeText(getApplicationContext(),"Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
			    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// The cast assumes each full_style row is a TextView; the text it shows is what
				// gets copied.
				String ClipStatus = ((TextView) view).getText().toString();
		    	clipboard.setText(ClipStatus);
				}
			    
			    
					// Reached only when PROver is 4 and FREEallow is 4, so free users get this
					// dialog.
					if (PROver==4 & FREEallow==4){
						new AlertDialog.Builder(fu_sub_people_celebrities.this)
						.setIcon(R.raw.smicon)
						.setTitle("Hash-a-Gram")
						.setMessage("Copying these lists while they are still being developed is only allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" section of this app please consider purchasing Hash-a-Gram (PRO)")
						.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
					             public void onClick(DialogInterface dialog, int whichButton) {
					            	 dialog.dismiss();
					            	 // Opens the store page of the donate package through a
					            	 // market: URI.
					            	 Intent donateIntent = new Intent(Intent.ACTION_VIEW,
							    			 Uri.parse("market://details?id=com.sampledev.hashagram.donate"));
							    	 startActivity(donateIntent);
					            	 }
					             })
					       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
										}
					             })
					              .show();    
					    }
				

			}
			
			
			
			});    
	    // Same condition as the tap branch, checked once here; when it fails, no long-click
	    // listener is set and a long press does nothing.
	    if (PROver==5 || (PROver==4 & FREEallow==5)){
		    listv.setLongClickable(true);
		    listv.setOnItemLongClickListener(new OnItemLongClickListener(){
		    	@Override
				public boolean onItemLongClick(AdapterView<?> parent,final View vdub, int position,
				    long id) {
				    	   
		    	         Toast.makeText(getApplicationContext(),"Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
		    	         ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		    	         String IGstatus = ((TextView) vdub).getText().toString();	
					     // Copying before launching means the text is already on the clipboard
					     // when Instagram opens.
					     clipboard.setText(IGstatus);
					     Toast.makeText(getApplicationContext(),"Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();


						    // An ActivityNotFoundException thrown by startActivity is caught too,
						    // so both a missing package and an unlaunchable intent fall through to
						    // the browser.
						    try {
						    	PackageManager manager = getPackageManager();
						    	Intent intent = manager.getLaunchIntentForPackage("com.instagram.android");
						    	// Instagram not installed: fall back to the website
						    	if (intent == null) throw new ActivityNotFoundException();
						    	intent.addCategory(Intent.CATEGORY_LAUNCHER);
						        startActivity(intent);
						    } 
						    catch (android.content.ActivityNotFoundException anfe) {
						    	String uriMobile = "http://instagram.com/";
				                Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
				    			startActivity(launchIGM);
						    }	
						
						// Returning true consumes the long press, so the tap listener does not
						// also fire for it.
						return true;
				}
				}); 
		    }  					    
		    
		    
		    
		    InputStream is = getResources().openRawResource(R.raw.fu_sub_people_celebrities_list);
			BufferedReader br = new BufferedReader(new InputStreamReader(is));

			int i = 0;
			try (br) {
				// Each line fills the next slot in file order; an IOException stops the loop and
				// keeps the slots already read.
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
		// Inflates innerhash_menu, which supplies the ligMiB, backMiB and helpMiB items handled
		// below.
		inflater.inflate(R.menu.innerhash_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		// Returns false after every item, whether or not it was handled.
		switch(item.getItemId()){
		
		case R.id.ligMiB:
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
		
		case R.id.backMiB:
			// Finishes only this activity, returning to whichever screen started it.
			finish();
			break;
			
			
          case R.id.helpMiB:
        	  new AlertDialog.Builder(this)
    			.setIcon(R.raw.smicon)
    			.setTitle("Help")
    			.setMessage("Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
    			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    				public void onClick(DialogInterface dialog, int which) {
    				dialog.dismiss();
    					}
    				})
    					.show();
			
			break;
		
		}
		return false;

}

}
