/*
 * Lists the car hashtag lists from a raw text resource under a fixed title, using the same gating
 * as the other category screens. The "UnlockVer" preference (default 4) and the FREEallow field
 * decide, once in onCreate, whether a tap copies the row text or opens a dialog offering the PRO
 * version. Only when copying is unlocked is a long-press listener added, which copies the row and
 * then opens Instagram, with the website as a fallback. The row array is static and is handed to
 * the adapter before the resource lines are written into it. The options menu launches Instagram,
 * finishes the screen or shows help.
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

public class fu_sub_things_cars extends ListActivity {
	
	/**
	 * Capacity of Statuses, one slot for each line of the cars list resource.
	 */
	static int numOfHashtags = 6;
	final String categoryTitle = "Cars Lists";
	/**
	 * Fixed gate compared with PROver; while it is 4, only a stored version of 5 allows copying.
	 */
	int FREEallow = 4;
	String content = null;
	int Sh = 1;
	final String hellofull = "IMadeItToFull";
	SharedPreferences prefs;
	
	/**
	 * Static array shared by every instance of this screen; each onCreate rewrites its slots.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.list);
     
        TextView tttv1 = (TextView) this.findViewById(R.id.tttv1);
        tttv1.setText(categoryTitle);
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once; both listeners capture this final value, so a later change to the preference
        // takes effect only the next time the screen is created.
        final int PROver = prefs.getInt("UnlockVer", 4);
		
		setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style, Statuses));
		ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);
		
		//Short click copies the list, or offers the PRO version when copying is locked
		
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Trace with the defaults: PROver 4 and FREEallow 4 make both sides false, so
				// nothing is copied; PROver 5 makes the left side true and the row is copied.
				if (PROver == 5|(PROver == 4 & FREEallow == 5)) {
					Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// The row view is cast to TextView, so the full_style layout must have a
					// TextView as its root.
					String ClipStatus = ((TextView) view).getText().toString();
					clipboard.setText(ClipStatus);
												
				}
			    
				// Covers only the locked default; a stored value other than 4 or 5 leaves a tap
				// with no effect.
				if (PROver == 4 & FREEallow == 4) {
					new AlertDialog.Builder(fu_sub_things_cars.this)
					.setIcon(R.raw.smicon)
					.setTitle("Hash-a-Gram")
					.setMessage("Copying these lists while they are still being developed is only allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" section of this app please consider purchasing Hash-a-Gram (PRO)")
					.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							// Opens the app store page of the PRO package after the dialog closes.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsadex.hashagram.donate")));
						} 
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
				}
				
														
			}	
		});
		
		//Implements Long-Click Listener based on Unlock Version
		
		if (PROver == 5 | (PROver == 4 & FREEallow == 5)) {
			
			//Long click copies the list and launches Instagram
			listv.setLongClickable(true);
			
			// The listener is created only inside this branch, so when copying is locked a long
			// press has no copy or launch behavior.
			listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
				View vdub, int position, long id) {
						
						Toast.makeText(getApplicationContext(), "Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						String IGstatus = ((TextView) vdub).getText().toString();
						// The row text is copied first, so it is on the clipboard whether
						// Instagram or the website opens next.
						clipboard.setText(IGstatus);
						Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();
						//Launch Instagram
						try {
							// The package's launch intent; ActivityNotFoundException sends the user
							// to the website instead.
							Intent intent  = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
							if (intent == null) throw new ActivityNotFoundException();
							intent.addCategory(Intent.CATEGORY_LAUNCHER);
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
						       String uriMobile = "http://instagram.com/";
							   Intent launchIGM = new Intent(Intent.ACTION_VIEW,Uri.parse(uriMobile));
							   startActivity(launchIGM);
							    
						   }
				
					// True marks the long press as handled, so onItemClick is not also triggered.
					return true;
				}
			});
			
		} 
		
		// Filled after setListAdapter; the adapter is backed by Statuses, so these lines appear
		// once the list is drawn.
		InputStream is = getResources().openRawResource(R.raw.fu_sub_things_cars_list);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
				
		int i = 0;
		try (br) {
				// Each line becomes the next row in file order; on IOException the rows read so
				// far stay in place.
				while ((content = br.readLine()) != null) {
					
					Statuses[i] = content;
					i++;
					
				}
		} 
			catch (IOException e) {
			e.printStackTrace();
		}	
	
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	        
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.innerhash_menu, menu);
	   return true;  
	   }
	public boolean onOptionsItemSelected(MenuItem item) {
		   switch (item.getItemId()) {
		    
		   case R.id.ligMiB:
			   
			   try {
				   Intent intent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
				   if (intent == null) throw new ActivityNotFoundException();
				   intent.addCategory(Intent.CATEGORY_LAUNCHER);
				   startActivity(intent);
			   } catch (ActivityNotFoundException e) {
					   String uriMobile = "http://www.instagram.com/";
					   Intent launchIGMo = new Intent(Intent.ACTION_VIEW,Uri.parse(uriMobile));
					   startActivity(launchIGMo);
					    
				   }
			    	break;
		   	
		   // Back only finishes this screen, returning to the previous one in the task.
		   case R.id.backMiB:
			
			finish();
		   	break;
		   	
		    case R.id.helpMiB:
		    	new AlertDialog.Builder(fu_sub_things_cars.this)
				.setIcon(R.raw.smicon)
				.setTitle("Help")
				.setMessage("Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
				.setPositiveButton("Close", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).show();
		    	break;
		   
		   }
		   // Returns false for every item, including the ones handled above.
		   return false;
	   }
	
}
