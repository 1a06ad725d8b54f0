/*
 * Shows the historic-people hashtag lists, one row per line of a raw text resource, and copies a
 * row's text to the clipboard when the user is allowed to. Permission comes from the "UnlockVer"
 * preference, read once in onCreate, checked together with the FREEallow field. A tap copies the
 * row. A long press, registered only when copying is allowed, also copies it and then opens
 * Instagram, or its website if the app cannot be launched. The menu launches Instagram, closes the
 * screen or shows help.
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

public class fu_sub_people_historic extends ListActivity{
	String content = null;
	int Sh=1;
	/**
	 * Text placed in the tttv1 header view.
	 */
	final String categoryTitle = "Historic People Lists";
	/**
	 * Capacity of Statuses; the raw list may have at most 2 lines, and a third would overflow the
	 * array in the read loop.
	 */
	static int numOfHashtags = 2;
	final String hellofull = "IMadeItToFull";
	SharedPreferences prefs;
	/**
	 * Shared by all instances because it is static; every onCreate rewrites it from index 0, and
	 * unused slots stay null.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	/**
	 * Compared with UnlockVer: at 5 a user with UnlockVer 4 may copy; at 4 that user gets the
	 * upgrade dialog. Nothing here changes it.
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
	// A missing key yields 4. The value is captured by the listeners below, so a later change to
	// the preference only matters after the screen is recreated.
	int PROver = prefs.getInt("UnlockVer", 4);

	    // The adapter is attached before the read loop at the end of onCreate fills this same
	    // array, and the rows show the filled lines.
	    setListAdapter(new ArrayAdapter<String>(this,
	    		R.layout.full_style, Statuses));					
	    final ListView listv = (ListView) findViewById(android.R.id.list);
	    listv.setTextFilterEnabled(true);
	    
	    
	    listv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			
				
				
				// Example: UnlockVer 5 copies regardless of FREEallow; UnlockVer 4 with FREEallow
				// 4 does not; any other UnlockVer, such as 3, makes the tap do nothing. The
				// single & evaluates both operands, with the same result as &&.
				if (PROver==5 || (PROver==4 & FREEallow==5)){
				
			    Toast.makeText(getApplicationContext(),"Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
			    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// Each full_style row must be a TextView for this cast; its displayed text is what
				// is copied.
				String ClipStatus = ((TextView) view).getText().toString();
		    	clipboard.setText(ClipStatus);
				}
			    
			    
					// Needs both PROver and FREEallow to be 4, so free users get this dialog.
					if (PROver==4 & FREEallow==4){
						new AlertDialog.Builder(fu_sub_people_historic.this)
						.setIcon(R.raw.smicon)
						.setTitle("Hash-a-Gram")
						.setMessage("Copying these lists while they are still being developed is only allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" section of this app please consider purchasing Hash-a-Gram (PRO)")
						.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
					             public void onClick(DialogInterface dialog, int whichButton) {
					            	 dialog.dismiss();
					            	 // Sends the user to the donate package's store listing
					            	 // through a market: URI.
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
	    // Checked once when the screen is built; if it is false, no long-click listener is
	    // attached at all.
	    if (PROver==5 || (PROver==4 & FREEallow==5)){
		    listv.setLongClickable(true);
		    listv.setOnItemLongClickListener(new OnItemLongClickListener(){
		    	@Override
				public boolean onItemLongClick(AdapterView<?> parent,final View vdub, int position,
				    long id) {
				    	   
		    	         Toast.makeText(getApplicationContext(),"Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
		    	         ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		    	         String IGstatus = ((TextView) vdub).getText().toString();	
					     // The row is copied first, so the text can be pasted as soon as Instagram
					     // opens.
					     clipboard.setText(IGstatus);
					     Toast.makeText(getApplicationContext(),"Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();


						    // A null launch intent is turned into the same exception that
						    // startActivity can throw, so both cases share the browser fallback
						    // below.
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
						
						// True marks the long press as handled, so the tap handler does not run
						// for it too.
						return true;
				}
				}); 
		    }  					    
		    
		    
		    
		    InputStream is = getResources().openRawResource(R.raw.fu_sub_people_historic_list);
			BufferedReader br = new BufferedReader(new InputStreamReader(is));

			int i = 0;
			try (br) {
				// Lines go into consecutive slots in file order; an IOException ends the loop and
				// keeps what was read so far.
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
		// Supplies the ligMiB, backMiB and helpMiB items that onOptionsItemSelected handles.
		inflater.inflate(R.menu.innerhash_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		// Every path returns false, including the handled items.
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
			// Ends only this activity, going back to the screen that started it.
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
