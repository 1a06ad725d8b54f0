/*
 * Shows one category of hashtag lists, read line by line from a raw text resource, under a fixed
 * title. Whether rows can be copied depends on the stored "UnlockVer" preference together with the
 * FREEallow field. When copying is unlocked, a tap copies the row text to the clipboard and a long
 * press copies it and opens Instagram; when it is locked, a tap offers the PRO version instead.
 * The unlock state is read once in onCreate, so both listeners see the same value for the life of
 * this screen. The options menu opens Instagram, finishes the screen or shows help.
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

public class fu_sub_things_animals extends ListActivity {
	
	/**
	 * Capacity of Statuses, one slot for each line of the animals list resource.
	 */
	static int numOfHashtags = 10;
	final String categoryTitle = "Animals Lists";
	/**
	 * Gate value tested together with PROver: 5 would unlock copying for the default version 4,
	 * while 4 keeps it locked.
	 */
	int FREEallow = 4;
	String content = null;
	int Sh = 1;
	final String hellofull = "IMadeItToFull";
	SharedPreferences prefs;
	
	/**
	 * Static: shared by all instances of this screen and refilled in place by each onCreate.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.list);
        TextView tttv1 = (TextView) this.findViewById(R.id.tttv1);
        tttv1.setText(categoryTitle);
        
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing preference reads as 4, the locked default; a stored 5 unlocks copying.
        final int PROver = prefs.getInt("UnlockVer", 4);
		
		setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style, Statuses));
		final ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);
		
		//Short click copies the list, or offers the PRO version when copying is locked
		
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Non-short-circuit | and & evaluate every operand, which has no side effect here.
				// Trace: PROver 5 copies; PROver 4 with FREEallow 4 fails both parts and goes on
				// to the dialog below; any other stored value, such as 3, matches neither branch,
				// so the tap does nothing.
				if (PROver == 5 | (PROver == 4 & FREEallow == 5)) {
					Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// This cast needs the full_style row layout to be a TextView, which
					// ArrayAdapter also needs when it is given no text field id.
					String ClipStatus = ((TextView) view).getText().toString();
					clipboard.setText(ClipStatus);
												
				}
				// This is a separate test rather than an else, so one of the two branches runs
				// only when PROver is 4 or 5.
				if (PROver == 4 & FREEallow == 4) {
					new AlertDialog.Builder(fu_sub_things_animals.this)
					.setIcon(R.raw.smicon)
					.setTitle("Hash-a-Gram")
					.setMessage("Copying these lists while they are still being developed is only allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" section of this app please consider purchasing Hash-a-Gram (PRO)")
					.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.dismiss();
							// The dialog is dismissed first, then the app store page of the PRO
							// package is opened.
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
		
		// Long press is wired only when copying is unlocked, using the same test as a tap; when
		// copying is locked, no long-click listener is set.
		if (PROver == 5 | (PROver == 4 & FREEallow == 5)) {
		
			//Long click copies the list and launches Instagram
			listv.setLongClickable(true);
			
			listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent,
				View vdub, int position, long id) {
					Toast.makeText(getApplicationContext(), "Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
					// The clipboard is filled before Instagram starts, so the text is ready to
					// paste once it opens.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					String IGstatus = ((TextView) vdub).getText().toString();
					clipboard.setText(IGstatus);
					Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();
					//Launch Instagram
					try {
						// The package's launch intent; if no activity can start it, the catch
						// falls back to the website.
						Intent intent  = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
						if (intent == null) throw new ActivityNotFoundException();
						intent.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						String uriMobile = "http://instagram.com/";
						Intent launchIGM = new Intent(Intent.ACTION_VIEW,Uri.parse(uriMobile));
						startActivity(launchIGM);
								    
					}
					// Returning true consumes the long press, so the short-click listener does not
					// also run for it.
					return true;
				}
			});
		
		}
		
		// Rows are filled after the adapter was created; the adapter reads from the same array, so
		// the loaded lines show when the list is first drawn.
		InputStream is = getResources().openRawResource(R.raw.fu_sub_things_animals_list);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
				
		int i = 0;
		try (br) {
				// One row per line, in file order; an IOException ends loading with the rows read
				// so far.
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
		   	
		   // Back finishes this screen, returning to the previous one in the task.
		   case R.id.backMiB:
			
			finish();
		   	break;
		   	
		    case R.id.helpMiB:
		    	new AlertDialog.Builder(fu_sub_things_animals.this)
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
		   // Returns false even after an item has been handled.
		   return false;
	   }
	
}
