/*
 * Shows the music hashtag lists read from a raw resource. Unlocked users copy a list to the
 * clipboard by tapping it, or copy it and open Instagram by long-pressing it. Access is decided
 * once in onCreate from the "UnlockVer" preference (PROver) and the FREEallow field: copying needs
 * PROver 5, or PROver 4 with FREEallow 5. With PROver 4 and FREEallow 4, a tap instead offers the
 * store page of the PRO package. The options menu opens Instagram, closes the screen or shows
 * help.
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

public class fu_sub_entertainment_music extends ListActivity {
	static int numOfHashtags = 2;
	final String categoryTitle = "Music Lists";
	/**
	 * Fixed at 4 here, so PROver 4 always takes the locked branch. A PROver other than 4 or 5
	 * makes a tap do nothing at all.
	 */
	int FREEallow = 4;
	/**
	 * Static array shared across instances. The raw resource must hold no more than numOfHashtags
	 * lines, or the read loop indexes past its end.
	 */
	static final String[] Statuses = new String[numOfHashtags];



	String content = null;

	int Sh = 1;
	
	final String hellofull = "IMadeItToFull";
	
	SharedPreferences prefs;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		
		TextView tttv1 = (TextView)findViewById(R.id.tttv1);
		tttv1.setText(categoryTitle);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(fu_sub_entertainment_music.this);
		// Read only once, so a changed unlock value takes effect the next time this activity is
		// created. An absent key defaults to 4, the locked state.
		final int PROver = prefs.getInt("UnlockVer", 4);
		





		// Bound before the loop below fills the array. Rows are drawn after onCreate returns, so
		// they show the loaded lines.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style, Statuses)); 
		
		ListView listv = (ListView) findViewById(android.R.id.list);
		listv.setTextFilterEnabled(true);

		
		
		
		listv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The & operator evaluates both comparisons but gives the same result as && here.
				// For example, PROver 4 with FREEallow 4 is false in this test and true in the
				// next one.
				if (PROver == 5 || (PROver == 4 & FREEallow == 5))
				{
					CharSequence text = "Hashtag List copied to clipboard!";
					int duration = Toast.LENGTH_SHORT;

					Toast toast = Toast.makeText(getApplicationContext(), text, duration);
					toast.show();

					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					// Copies the row's visible text. This relies on the full_style row view being
					// a TextView, since the cast fails otherwise.
					String ClipStatus = ((TextView) view).getText().toString();
					clipboard.setText(ClipStatus);
				}
				
				if (PROver == 4 & FREEallow == 4)
				{
					new AlertDialog.Builder(fu_sub_entertainment_music.this)
	                .setIcon(R.raw.smicon)
	                .setTitle("Hash-a-Gram")
	                .setMessage("Copying these lists while they are still being developed is only allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" section of this app please consider purchasing Hash-a-Gram (PRO)")
	                .setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                    	dialog.dismiss();
			    			// Opens the store listing of the PRO package through a market: URI.
			    			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsadex.hashagram.donate")));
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
		
		// The long-press listener is attached only when unlocked, so locked users get the tap
		// behavior alone.
		if (PROver == 5 || (PROver == 4 & FREEallow == 5))
		{
			listv.setLongClickable(true);
			listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
			{
				public boolean onItemLongClick(AdapterView<?> parent, View vdub, int position, long id)
				{
					CharSequence text2 = "Launching Instagram. Please Wait...";
					int duration2 = Toast.LENGTH_LONG ;

					Toast toast2 = Toast.makeText(getApplicationContext(), text2, duration2);
					toast2.show();

					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					String IGstatus = ((TextView) vdub).getText().toString();
					// The clipboard is set before Instagram starts, so the list is ready to paste
					// there.
					clipboard.setText(IGstatus);


					CharSequence text1 = "Hashtag List copied and ready to be pasted!";
					int duration1 = Toast.LENGTH_LONG;

					Toast toast1 = Toast.makeText(getApplicationContext(), text1, duration1);
					toast1.show();

					try
					{
						Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");					
						if (ig == null) throw new ActivityNotFoundException();
						ig.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(ig);
					}
					catch(ActivityNotFoundException e)
					{
						final String uriMobile = "http://instagram.com/";
						Intent launchIGM = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriMobile));
						startActivity(launchIGM);
					}
					// Returning true consumes the long press, so the tap handler does not also
					// run.
					return true;
				}
			});
		}
		
		
		InputStream is = this.getResources().openRawResource(R.raw.fu_sub_entertainment_music_list);
		BufferedReader br = new BufferedReader(new InputStreamReader(is));

		int i = 0;
		try (br){
			while((content = br.readLine()) != null){
				Statuses[i] = content;
				i++;
			}
		} catch (IOException e) {
						e.printStackTrace();
		}
	}
	
	public boolean onCreateOptionsMenu (Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate (R.menu.innerhash_menu, menu);
		return true;
	}

public boolean onOptionsItemSelected (MenuItem item)
{

    switch (item.getItemId())
    {
    case R.id.ligMiB:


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
				// website is opened in a browser instead.
				final String uriMobile = "http://www.instagram.com/";
				Intent launchIGMo = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uriMobile));
				startActivity(launchIGMo);
			}
    break;
    
    case R.id.backMiB:
        // Closes this screen and returns to the previous one on the back stack.
        finish();
    break;

    case R.id.helpMiB:

        new AlertDialog.Builder(fu_sub_entertainment_music.this)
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


// Returns false even for the items handled above; their actions have already run by then.
return false;
}
}
