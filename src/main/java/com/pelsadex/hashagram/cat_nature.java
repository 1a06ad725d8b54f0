/*
 * Shows one category of ready-made hashtag lists as a scrollable list, one row per line of a
 * bundled raw text resource. onCreate sets the title, shows a welcome dialog once using a
 * preference flag, attaches an adapter over the static Statuses array and both click listeners,
 * and only then reads the resource into that array. A tap copies the row's text to the clipboard.
 * A long press also copies it and then opens the Instagram app, or the Instagram website when no
 * launch intent exists. The options menu offers the same launch, closing the screen and a help
 * dialog.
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

public class cat_nature extends ListActivity {
	
	/**
	 * Capacity of the list: the raw resource must hold at most this many lines, because each line
	 * is written to the next slot of Statuses. Slots with no matching line stay null.
	 */
	static int numOfHashtags = 3;
	/**
	 * Static, so every instance of this activity shares one array, and each onCreate rewrites it
	 * from index 0.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	final String categoryTitle = "Nature"; 
	/**
	 * Holds the line just read; it is null after a complete read, because that null ends the loop.
	 */
	String content = null;
	SharedPreferences prefs;
	int welcomeShown = 1;
	/**
	 * Preference key for the welcome flag, in the default shared preferences. The other category
	 * screens use the same key, so seeing the dialog on any of them suppresses it on all.
	 */
	final String hellopub = "IMadeItToPub";
	
 @Override
 public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  
   setContentView(R.layout.list);
   TextView txttt = (TextView) findViewById(R.id.tttv1);
   // Gives "Nature & Outdoors Hashtag Lists".
   txttt.setText(categoryTitle+" & Outdoors "+"Hashtag Lists");
   
   prefs = PreferenceManager.getDefaultSharedPreferences(this);

   //Show the welcome pop up only until it has been seen once
   int herefirst = prefs.getInt(hellopub, 0);
   // A missing key reads as 0, so a first visit compares 1 != 0 and shows the dialog. Any stored
   // value other than 1 would also show it.
   if (welcomeShown != herefirst) {
	   
	   // show() does not wait for the user, so the flag below is saved as soon as the dialog
	   // appears, not when Close is pressed.
	   new AlertDialog.Builder(this)
		 .setIcon(R.raw.smicon).setTitle("Welcome").setMessage("Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which "
				+ "means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it "
				+ "will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. "
				+ "Have fun and Happy Hashtagging!").setPositiveButton("Close", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
		           dialog.dismiss();
		        } }).show();
	    	
	    					//We are modifying the saved data.
	            	SharedPreferences.Editor editor = prefs.edit();
	        
	            	// Once 1 is stored, the check above is false on every later onCreate.
	            	editor.putInt(hellopub, 1);
	        
	    					//Commit our changes.
	            	editor.commit(); 
   }
	
   
   // The status_style row must be a TextView, because both listeners cast the clicked view to one.
   ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	       R.layout.status_style, Statuses);
   setListAdapter(adapter); 
   
   
   
   final ListView listv = (ListView) findViewById(android.R.id.list);
   
   
   
   listv.setTextFilterEnabled(true);
   
   listv.setOnItemClickListener(new OnItemClickListener() {
     @Override
     public void onItemClick(AdapterView<?> parent, View view, int position,
       long id) {
    	 
    	   Context context = getApplicationContext();
           CharSequence text = "Hashtag List copied to clipboard!";
           int duration = Toast.LENGTH_SHORT;

           Toast hashcopied = Toast.makeText(context, text, duration);
           hashcopied.show();
           
         ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 		 
         
         
 		// The row text is one full line of the raw resource, so the whole list is copied.
 		String ClipStatus = ((TextView) view).getText().toString();
 		 clipboard.setText(ClipStatus);
     }

   });
   
   listv.setLongClickable(true);
   
   listv.setOnItemLongClickListener(new OnItemLongClickListener() {

       @Override
       public boolean onItemLongClick(AdapterView<?> parent, View view,
       int position, long id) {
        	
        	Context context = getApplicationContext();
            CharSequence text = "Launching Instagram. Please Wait...";
            // Both toasts are queued one after the other.
            int duration = Toast.LENGTH_LONG;
            Context context1 = getApplicationContext();
            CharSequence text1 = "Hashtag List copied and ready to be pasted!";
            int duration1 = Toast.LENGTH_LONG;

            Toast Launching = Toast.makeText(context, text, duration);
            Launching.show();
            
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    		 
            
            
    		String IGstatus = ((TextView) view).getText().toString();
    		 // The clipboard is filled before Instagram starts, so the text is ready to paste
    		 // there.
    		 clipboard.setText(IGstatus);
    		 
    		 Toast hashcopied = Toast.makeText(context1, text1, duration1);
             hashcopied.show();
    		
           	 try
             	{
             	        PackageManager manager = getPackageManager();
             	        // Returns null when the package is not installed or has no launcher
             	        // activity.
             	        Intent IG = manager.getLaunchIntentForPackage("com.instagram.android");
             	        // Throwing here sends the missing-app case into the same catch as a failed
             	        // startActivity, so both end at the website.
             	        if (IG == null) {
             	            //Instagram is not installed, open the website instead
             	            throw new ActivityNotFoundException();
             	        }
             	        IG.addCategory(Intent.CATEGORY_LAUNCHER);
             	        startActivity(IG);
             	     } catch (ActivityNotFoundException e) 
             	     {
             	         String uriMobile = "http://instagram.com/";

             	         Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri
             	                 .parse(uriMobile));
             	         startActivity(launchIGM);
             	     }

             
                // Returning true consumes the long press, so the tap listener does not also run.
                return true;
       }

   });
   InputStream is = getResources().openRawResource(R.raw.list_nature);
   BufferedReader br = new BufferedReader(new InputStreamReader(
     is));
   
   int i = 0;
   try (br) {
    // readLine drops the line terminator and returns null at end of stream. With 3 lines, slots 0,
    // 1 and 2 are filled and i ends at 3.
    while ((content = br.readLine()) != null) {
     Statuses[i] = content;
     i++;
    }
   } catch (IOException e) {
    // On a read error, the lines read so far stay in place and the later slots keep their earlier
    // values.
    e.printStackTrace();
   };
   return;
  }
     public boolean onCreateOptionsMenu(Menu menu)
 	{
 		super.onCreateOptionsMenu(menu);
 		MenuInflater menuInflater = getMenuInflater();
 		// Returning true lets the inflated launch, home and help items show.
 		menuInflater.inflate(R.menu.innerhash_menu, menu);
 		return true;
 	}
 	public boolean onOptionsItemSelected(MenuItem item)
 	{
 		// No case changes this, so the method returns false for every item, handled or not.
 		boolean result = false; 
 	
 		switch (item.getItemId())
 		{
 			
 		case R.id.ligMiB:
 			
 			 try
         	{
         	        PackageManager manager = getPackageManager();
         	        // Same launch-or-website path as the long press, but nothing is copied, and
         	        // the fallback uses the www host.
         	        Intent IG = manager.getLaunchIntentForPackage("com.instagram.android");
         	        if (IG == null) {
         	            //Instagram is not installed, open the website instead
         	            throw new ActivityNotFoundException();
         	        }
         	        IG.addCategory(Intent.CATEGORY_LAUNCHER);
         	        startActivity(IG);
         	     } catch (ActivityNotFoundException e) 
         	     {
         	         String uriMobile = "http://www.instagram.com/";

         	         Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri
         	                 .parse(uriMobile));
         	         startActivity(launchIGMo);
         	     }
 			
 			result = false;
 			break;
 			
 		case R.id.backMiB:
 			
 			 // Closes only this screen, going back to the activity that started it.
 			 finish();
 			
 			result = false;
         break;
 			
 	        case R.id.helpMiB:
 	                
 	                
 	                // Repeats the welcome text plus menu instructions. It is shown on every
 	                // request and does not touch the saved flag.
 	                new AlertDialog.Builder(this)
					 .setIcon(R.raw.smicon).setTitle("Help").setMessage("Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which "
							+ "means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it "
							+ "will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. "
							+ "Have fun and Happy Hashtagging! To Launch Instagram push Menu "
							+ "and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it "
							+ "may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).").setPositiveButton("Close", new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int which) {
			           dialog.dismiss();
			        } }).show();
 	               
 	                result = false;
 	         break;
 	         
 		}
 		
 		return result;
 	}
 
}
