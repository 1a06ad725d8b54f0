/*
 * Presents the places hashtag lists as a list whose rows are the lines of a bundled raw text
 * resource. onCreate titles the screen, shows a welcome dialog once using a preference flag shared
 * with the other category screens, and builds the adapter on the static Statuses array before
 * filling that array from the resource. Tapping a row copies its text to the clipboard. A long
 * press copies it and then opens the Instagram app, or the Instagram website when no launch intent
 * exists. The options menu can launch Instagram the same way, close the screen or show help.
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

public class cat_places extends ListActivity {
	
	/**
	 * Capacity of 1: the raw resource must hold at most one line, because each line goes into the
	 * next slot of Statuses.
	 */
	static int numOfHashtags = 1;
	/**
	 * Static, so all instances of this activity share it; each onCreate rewrites it starting at
	 * slot 0.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	final String categoryTitle = "Places"; 
	/**
	 * After a full read this is null, the value that ended the loop.
	 */
	String content = null;
	SharedPreferences prefs;
	int welcomeShown = 1;
	/**
	 * Shared key in the default preferences, so the dialog seen on any category screen stays
	 * hidden on this one too.
	 */
	final String hellopub = "IMadeItToPub";
	
 @Override
 public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  
   setContentView(R.layout.list);
   TextView txttt = (TextView) findViewById(R.id.tttv1);
   // Gives "Places Hashtag Lists".
   txttt.setText(categoryTitle+" "+"Hashtag Lists");
   
   prefs = PreferenceManager.getDefaultSharedPreferences(this);

   //Show the welcome pop up only until it has been seen once
   int herefirst = prefs.getInt(hellopub, 0);
   // An unset key reads as 0, so the first visit compares 1 != 0 and shows the dialog.
   if (welcomeShown != herefirst) {
   
   // show() does not block, so the flag below is saved immediately, not on Close.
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
   
// Later visits read 1 here and skip the dialog.
editor.putInt(hellopub, 1);
   
    					//Commit our changes.
editor.commit(); 
   
}
   
   // status_style rows must be TextViews, because both listeners cast the row view.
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
 		 
         
         
 		// Takes the row's full text, one complete line of the resource.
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
    		 // The copy happens before launching, so the list is ready to paste in Instagram.
    		 clipboard.setText(IGstatus);
    		 
    		 Toast hashcopied = Toast.makeText(context1, text1, duration1);
             hashcopied.show();
    		
           	 try
             	{
             	        PackageManager manager = getPackageManager();
             	        // Null if the package is missing or has no launcher activity.
             	        Intent IG = manager.getLaunchIntentForPackage("com.instagram.android");
             	        // The throw reuses the catch below, so a missing app and a failed start
             	        // both open the website.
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
             	         // An ACTION_VIEW http URI goes to whichever app handles web links.
             	         startActivity(launchIGM);
             	     } 

             
                // true consumes the long press, so the tap handler does not run as well.
                return true;
       }

   });
   InputStream is = getResources().openRawResource(R.raw.list_places);
   BufferedReader br = new BufferedReader(new InputStreamReader(
     is));
   
   int i = 0;
   try (br) {
    // With one line in the resource, only slot 0 is written and i ends at 1.
    while ((content = br.readLine()) != null) {
     Statuses[i] = content;
     i++;
    }
   } catch (IOException e) {
    // Lines already read remain; unread slots keep their earlier values.
    e.printStackTrace();
   };
   return;

 }
     public boolean onCreateOptionsMenu(Menu menu)
 	{
 		super.onCreateOptionsMenu(menu);
 		MenuInflater menuInflater = getMenuInflater();
 		menuInflater.inflate(R.menu.innerhash_menu, menu);
 		// Returning true displays the launch, home and help items handled below.
 		return true;
 	}
 	public boolean onOptionsItemSelected(MenuItem item)
 	{
 		// No case changes this, so every selection returns false.
 		boolean result = false; 
 	
 		switch (item.getItemId())
 		{
 			
 		case R.id.ligMiB:
 			 try
         	{
         	        PackageManager manager = getPackageManager();
         	        // Mirrors the long-press launch without copying, and falls back to the www
         	        // host.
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
 			
 			 // Closes this screen only, back to the activity that opened it.
 			 finish();
 			
 			result = false;
         break;
 			
 	        case R.id.helpMiB:
 	                
 	                
 	                // The welcome text plus menu instructions; shown every time and leaves the
 	                // saved flag unchanged.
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
