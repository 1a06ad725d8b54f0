/*
 * Shows a screen of item hashtag lists, with one row per line of a raw text resource. The unlock
 * level stored under "UnlockVer" is read once in onCreate, and both row listeners use that value.
 * At level 5 a tap copies the row and a long press copies it and opens Instagram, falling back to
 * the website. At level 4 a tap only shows a dialog offering the paid version. The options menu
 * launches Instagram, finishes the screen or shows a help dialog.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class fu_sub_things_items extends ListActivity {
	final String categoryTitle = "Items Lists";
	/**
	 * Free-user gate. At 4, unlock level 4 leads to the purchase dialog on tap; at 5 those users
	 * would copy and long-press like level 5.
	 */
	int FREEallow = 4;
	/**
	 * Capacity of Statuses: the raw resource may hold up to 4 lines, one row each.
	 */
	static int numOfHashtags = 4;
	/**
	 * Receives each line during loading and is left null when the loop stops.
	 */
	String content = null;
	SharedPreferences prefs;
	int Sh = 1;
	final String hellofull = "IMadeItToFull";
	
	/**
	 * Static and sized from numOfHashtags when the class loads, so every instance of this screen
	 * shares it and each onCreate overwrites it from index 0.
	 */
	static final String[] Statuses = new String[numOfHashtags];

	@Override
	public void onCreate(Bundle savedInstanceState) {
   
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		// The title text at the top of the view
		TextView tvr = (TextView) findViewById(R.id.tttv1);
		// Sets the text in the title TextView
		tvr.setText(categoryTitle);

		// Prefs
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Unlock level, 4 if nothing is stored. Values other than 4 and 5 make taps do nothing and
		// leave long press without a handler.
		int PROver = prefs.getInt("UnlockVer", 4);

		// The cast to TextView in both click handlers requires the full_style layout to be a bare
		// TextView.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style,
				Statuses));

		
		ListView lv = getListView();
		// Lets typed characters filter the visible rows by text.
		lv.setTextFilterEnabled(true);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				boolean PROgo;
				
				// Worked case: UnlockVer 5 makes PROgo true and the row is copied. UnlockVer 4
				// with FREEallow 4 makes freego false and freeNOgo true, so the dialog appears.
				PROgo = (PROver == 5);
				
				boolean freego = ((PROver == 4) & (FREEallow == 5));

				if (PROgo || freego) {
				Toast.makeText(getApplicationContext(),
				"Hashtag List copied to clipboard!",
				        Toast.LENGTH_SHORT).show();
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) 
			         getSystemService(Context.CLIPBOARD_SERVICE);
			
			// Get the text one of the list items
			String ClipStatus = ((TextView) view).getText().toString();
			// Puts the text on the clipboard
			clipboard.setText(ClipStatus);
				}
				
				// A separate check, not an else; because FREEallow is a single value, freego and
				// freeNOgo can't both be true.
				boolean freeNOgo = ((PROver == 4) & (FREEallow == 4));
				if (freeNOgo) {
					new AlertDialog.Builder(fu_sub_things_items.this)
				    .setIcon(R.raw.smicon)
				    .setTitle("Hash-a-Gram")
				    .setMessage("Copying these lists while they are still being developed is only " +
				    		"allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists " +
				    		"now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" " +
				    		"section of this app please consider purchasing Hash-a-Gram (PRO)")
				    .setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {

				        public void onClick(DialogInterface dialog, int which) { 
				        	dialog.dismiss();
				            // Opens the paid package's store listing through a market URI.
				            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.pelsadex.hashagram.donate"));
       					 	startActivity(browserIntent); 

				        }
				     })
				     .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel dismisses the dialog without copying anything.
							dialog.dismiss();
							
						}
					})
				    .show();
				}
			}
		});
		
		// Repeats the tap handler's test once, to decide whether to register the long-press
		// listener; at level 4 it is never registered.
		boolean PROgo = (PROver == 5);
		boolean freego = ((PROver == 4) & (FREEallow == 5));

		if (PROgo || freego) {
		
		lv.setLongClickable(true);
		
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


            public boolean onItemLongClick(AdapterView<?> parent, View vdub, int position, long id) {

            	
    			// Feedback first, then the clipboard write, then the launch, so the user sees
    			// something while Instagram loads.
    			Toast.makeText(getApplicationContext(),
    			        "Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();

                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) 
				         getSystemService(Context.CLIPBOARD_SERVICE);
				
				String IGstatus = ((TextView) vdub).getText().toString();
				clipboard.setText(IGstatus);
				
		Toast.makeText(getApplicationContext(),
		        "Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();
				
				try {
					PackageManager manager = getPackageManager();
					// Null when Instagram has no launchable package here. The throw routes that
					// case into the catch, which also handles a failed start.
					Intent launchIGM = manager.getLaunchIntentForPackage("com.instagram.android");
					// Instagram not installed: fall back to the website
					if (launchIGM == null) {
						throw new ActivityNotFoundException();
					}
					launchIGM.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(launchIGM);
    				} catch (ActivityNotFoundException anfe) {
    				// Fallback when the app can't be started: the Instagram website opens in the
    				// app handling http links.
    				String uriMobile = "http://instagram.com/";  
    				Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
    	            startActivity(launchIGM);
    	    		}
            	// True marks the long press as handled, so the normal tap handler does not fire as
            	// well.
            	return true;
           }

        });
		
		}

		
		// Lines of this raw resource fill Statuses in order, line n going to index n.
		InputStream is = getResources().openRawResource(R.raw.fu_sub_things_items_list);

		  BufferedReader br = new BufferedReader(new InputStreamReader(is));

		  int i = 0;

		  try (br) {

		  while((content = br.readLine()) != null){
			  Statuses[i] = content;
			  i++;
			    }

		  } catch (IOException e) {
		  // Read errors are printed only. Lines already read remain, and the remaining slots keep
		  // their earlier contents.
		  e.printStackTrace();
		  }
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// Inflates the same innerhash_menu as the other list screens; its ids are handled in
		// onOptionsItemSelected.
		inflater.inflate(R.menu.innerhash_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.ligMiB:
			try {
				
				PackageManager manager = getPackageManager();
				Intent launchIG = manager
						.getLaunchIntentForPackage("com.instagram.android");
				// Instagram not installed: fall back to the website
				if (launchIG == null) {
					// No installed Instagram app means the catch opens the website instead.
					throw new ActivityNotFoundException();
				}
				launchIG.addCategory(Intent.CATEGORY_LAUNCHER);
				startActivity(launchIG);
			} catch (ActivityNotFoundException anfe) {
				String uriMobile = "http://www.instagram.com/";
				Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
					startActivity(launchIGMo);
			}
			break;
		case R.id.backMiB:
			// Ends this activity, going back to the screen that opened it.
			finish();
			break;
			
		case R.id.helpMiB:
			// Shows usage help for tapping and long-pressing rows; the Close button just dismisses
			// it.
			new AlertDialog.Builder(this)
			    .setIcon(R.raw.smicon)
			    .setTitle("Help")
			    .setMessage("Welcome to the Public Hashtag Lists section of this app. All these" +
			    		" Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the " +
			    		"clipboard, and if you long press a Hashtag List it will launch Instagram and" +
			    		" copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to " +
			    		"your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram " +
			    		"(MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it " +
			    		"may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
			    .setPositiveButton("Close", new DialogInterface.OnClickListener() { 

			        public void onClick(DialogInterface dialog, int which) { 
			        	dialog.dismiss();
			        }
			     })
			    .show();
		}

		return false;
	}
}
