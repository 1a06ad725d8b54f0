/*
 * Shows a screen of clothes hashtag lists, read line by line from a raw text resource with one
 * list per row. A stored unlock level decides what the rows do. At level 5 a tap copies the row's
 * text to the clipboard, and a long press copies it and opens Instagram. At level 4 a tap shows a
 * dialog pointing to the paid version. The level is read once in onCreate, so both listeners act
 * on that one reading until the screen is recreated, and the options menu opens Instagram, closes
 * the screen or shows help.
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

public class fu_sub_things_clothes extends ListActivity {
	final String categoryTitle = "Clothes Lists";
	/**
	 * Gate for free users. With the value 4, users at unlock level 4 get the purchase dialog when
	 * they tap a row; only 5 would let them copy and long-press like level 5.
	 */
	int FREEallow = 4;
	/**
	 * Fixed size of Statuses, so the raw resource must hold at most 2 lines, one per row.
	 */
	static int numOfHashtags = 2;
	/**
	 * Holds each line as it is read; once the loading loop ends it is null.
	 */
	String content = null;
	SharedPreferences prefs;
	int Sh = 1;
	final String hellofull = "IMadeItToFull";
	
	/**
	 * Static, so it is created once when the class loads and shared by every instance of this
	 * screen; each onCreate rewrites the same slots starting at index 0.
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
		// Unlock level, defaulting to 4 when nothing is stored. Only 4 and 5 lead anywhere: for
		// any other value a tap does nothing and no long-press handler is set.
		int PROver = prefs.getInt("UnlockVer", 4);

		// The full_style row layout must have a TextView as its root, because both click handlers
		// cast the row view to TextView.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style,
				Statuses));

		
		ListView lv = getListView();
		// Typing while the list has focus filters the rows by their text.
		lv.setTextFilterEnabled(true);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				boolean PROgo;
				
				// With UnlockVer 5 this is true and the tap copies. With the default 4 and
				// FREEallow 4, freego is false and freeNOgo below is true, so the dialog shows
				// instead.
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
				
				// Checked on its own rather than as an else; it can't hold together with freego,
				// since FREEallow is either 4 or 5.
				boolean freeNOgo = ((PROver == 4) & (FREEallow == 4));
				if (freeNOgo) {
					new AlertDialog.Builder(fu_sub_things_clothes.this)
				    .setIcon(R.raw.smicon)
				    .setTitle("Hash-a-Gram")
				    .setMessage("Copying these lists while they are still being developed is only " +
				    		"allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists " +
				    		"now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" " +
				    		"section of this app please consider purchasing Hash-a-Gram (PRO)")
				    .setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {

				        public void onClick(DialogInterface dialog, int which) { 
				        	dialog.dismiss();
				            // The positive button opens the store listing of the paid package
				            // through a market URI.
				            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.pelsadex.hashagram.donate"));
       					 	startActivity(browserIntent); 

				        }
				     })
				     .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Cancel only closes the dialog and leaves the clipboard unchanged.
							dialog.dismiss();
							
						}
					})
				    .show();
				}
			}
		});
		
		// Same test as in the tap handler. Here it decides once whether the long-press listener is
		// attached at all, so at level 4 long presses get no handler.
		boolean PROgo = (PROver == 5);
		boolean freego = ((PROver == 4) & (FREEallow == 5));

		if (PROgo || freego) {
		
		lv.setLongClickable(true);
		
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


            public boolean onItemLongClick(AdapterView<?> parent, View vdub, int position, long id) {

            	
    			// Shown before the clipboard write and the launch, so the user gets feedback while
    			// Instagram starts.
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
					// Returns null when no launchable Instagram package is installed; throwing
					// sends that case to the same catch as a failed start.
					Intent launchIGM = manager.getLaunchIntentForPackage("com.instagram.android");
					// Instagram not installed: fall back to the website
					if (launchIGM == null) {
						throw new ActivityNotFoundException();
					}
					launchIGM.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(launchIGM);
    				} catch (ActivityNotFoundException anfe) {
    				// Fallback when the app can't be started: opens the Instagram website in
    				// whatever app handles http links.
    				String uriMobile = "http://instagram.com/";  
    				Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
    	            startActivity(launchIGM);
    	    		}
            	// Returning true consumes the long press, so the tap handler does not also run for
            	// it.
            	return true;
           }

        });
		
		}

		
		// Each line of this raw text resource becomes one row, in file order, stored as
		// Statuses[i].
		InputStream is = getResources().openRawResource(R.raw.fu_sub_things_clothes_list);

		  BufferedReader br = new BufferedReader(new InputStreamReader(is));

		  int i = 0;

		  try (br) {

		  while((content = br.readLine()) != null){
			  Statuses[i] = content;
			  i++;
			    }

		  } catch (IOException e) {
		  // A read error is only printed. Rows read before it stay, and later slots keep whatever
		  // they held before.
		  e.printStackTrace();
		  }
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// Uses the shared innerhash_menu, whose item ids are matched in onOptionsItemSelected.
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
					// Same fallback as the long press: with no Instagram app, the website opens
					// instead.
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
			// Closes this screen and returns to the one that started it.
			finish();
			break;
			
		case R.id.helpMiB:
			// Help dialog describing tap and long-press behaviour; Close only dismisses it.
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
