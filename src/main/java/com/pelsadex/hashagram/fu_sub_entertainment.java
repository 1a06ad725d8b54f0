/*
 * Shows the entertainment category list. onCreate shows a one-time welcome dialog, binds the
 * shared Statuses array to the list and wires taps to open a category screen. It then fills
 * Statuses from a raw resource, one line per entry. A tap maps the row position to the matching
 * entry in AL and starts an activity by intent action name.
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

public class fu_sub_entertainment extends ListActivity {
	static int numOfGroups = 1;
	/**
	 * Static, so its entries persist across recreations of the activity. The raw resource must
	 * hold no more than numOfGroups lines, or the read loop indexes past the end.
	 */
	static final String[] Statuses = new String[numOfGroups];


	String content = null;
	
	int Sh = 1;
	
	final String hellofu = "IMadeItToFull";
	SharedPreferences prefs;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub_list);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(fu_sub_entertainment.this);
		
		
		int herefirst = prefs.getInt(hellofu, 0);
		
		
		
		
		
       	// The stored flag defaults to 0, which differs from Sh, so the welcome shows on the first
       	// visit and the flag is then set to 1. The same key is declared as hellofull in
       	// fu_sub_entertainment_music.
       	if (Sh != herefirst)
       	{

        
        
		new AlertDialog.Builder(fu_sub_entertainment.this)
        .setIcon(R.raw.smicon)
        .setTitle("Welcome")
        .setMessage("Welcome to the Public Hashtag Lists section of this app. This screen displays all the categories of Public Hashtag Lists. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! (Instagram must be installed for long press feature) Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!")
        .setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        })
        .show();
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(hellofu, 1);
		editor.commit();
       	}
		
		
		
		
		
		// Action suffixes by row position. They must be in the same order as the lines of
		// fu_sub_entertainment_groups, so that a tap opens the category its row shows.
		final String[] AL = 
			{
				"music",
			};

		// The adapter gets the array before it is filled. The loop at the end writes into that
		// same array, and the rows are drawn after onCreate returns.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.cat_style, Statuses)); 
		
		ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);
		
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 gives "music", upper-cased to "MUSIC", so the action becomes
				// "com.pelsadex.hashagram.FU_SUB_ENTERTAINMENT_MUSIC".
				String ACTNAME = AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT);
				
				Intent openConnectPoint = new Intent("com.pelsadex.hashagram.FU_SUB_ENTERTAINMENT_" + ACTNAME);
				startActivity(openConnectPoint);
			}
        });
		
		
		
		
		
		InputStream is = this.getResources().openRawResource(R.raw.fu_sub_entertainment_groups);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		

		
		int i = 0;
		try (br)
		{
			// readLine returns null at the end of the resource, which ends the loop. An
			// IOException stops reading and leaves any later slots as they were.
			while((content = br.readLine()) != null)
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
	
	public boolean onCreateOptionsMenu (Menu menu)
	{
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate (R.menu.public_status_menu, menu);
        return true;
	}
    
	public boolean onOptionsItemSelected (MenuItem item)
	{
        
		switch (item.getItemId())
		{
		case R.id.homeMB:
			
			finish();
			
        break;
          
        case R.id.helpMB:
        	
            new AlertDialog.Builder(fu_sub_entertainment.this)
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
        

		case R.id.ligMB:

	
			try
			{
				// Starts the installed Instagram app by its launch intent.
				Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");					
				if (ig == null) throw new ActivityNotFoundException();
				ig.addCategory(Intent.CATEGORY_LAUNCHER);
				startActivity(ig);
			}
			catch(ActivityNotFoundException e)
			{
				// Reached when starting the app throws ActivityNotFoundException; the Instagram
				// web page is opened in a browser instead.
				final String uriMobile = "http://www.instagram.com/";
				Intent launchIGMo = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriMobile));
				startActivity(launchIGMo);
			}
        break;
          
		}
		return false;
	}
}
