/*
 * Lists the photography hashtag lists, one row per line of a bundled raw text resource, read into
 * the static Statuses array after the adapter over that array is attached. onCreate also sets the
 * title, shows a welcome dialog once using a preference flag shared with the other category
 * screens, and wires both click listeners. A tap copies the row text to the clipboard. A long
 * press copies it and then starts the Instagram app, or opens the Instagram website when no launch
 * intent exists. The options menu repeats that launch, can close the screen and shows help.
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

public class cat_photography extends ListActivity {
	
	/**
	 * With a capacity of 1, the raw resource must contain at most one line, since each line takes
	 * the next slot of Statuses.
	 */
	static int numOfHashtags = 1;
	/**
	 * Static and shared by all instances of this activity; each onCreate overwrites it from slot
	 * 0.
	 */
	static final String[] Statuses = new String[numOfHashtags];
	final String categoryTitle = "Photography"; 
	/**
	 * Ends as null after a full read, because readLine returning null is what stops the loop.
	 */
	String content = null;
	SharedPreferences prefs;
	int welcomeShown = 1;
	/**
	 * The same key in the default preferences as the other category screens, so one dismissal-free
	 * viewing anywhere marks the dialog as seen for all of them.
	 */
	final String hellopub = "IMadeItToPub";
	
 @Override
 public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
  
   setContentView(R.layout.list);
   TextView txttt = (TextView) findViewById(R.id.tttv1);
   // Gives "Photography Hashtag Lists".
   txttt.setText(categoryTitle+" "+"Hashtag Lists");
   
   prefs = PreferenceManager.getDefaultSharedPreferences(this);

   //Show the welcome pop up only until it has been seen once
   int herefirst = prefs.getInt(hellopub, 0);
   // An absent key reads as 0, so a first visit compares 1 != 0 and shows the dialog.
   if (welcomeShown != herefirst) {
	   
	   // show() returns at once, so the flag below is written while the dialog is still open.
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
   
    // After this, every later onCreate reads 1 and skips the dialog.
    editor.putInt(hellopub, 1);
   
    					//Commit our changes.
    editor.commit(); 
	  //Only show this pop up once
   }
   
   // Each row from status_style must be a TextView, because the click handlers cast the row view
   // to TextView.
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
 		 
         
         
 		// Copies the row's whole displayed text, i.e. the full line from the resource.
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
            // The two toasts are queued one after the other.
            int duration = Toast.LENGTH_LONG;
            Context context1 = getApplicationContext();
            CharSequence text1 = "Hashtag List copied and ready to be pasted!";
            int duration1 = Toast.LENGTH_LONG;

            Toast Launching = Toast.makeText(context, text, duration);
            Launching.show();
            
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    		 
            
            
    		String IGstatus = ((TextView) view).getText().toString();
    		 // The clipboard is set before Instagram opens, so the list can be pasted there.
    		 clipboard.setText(IGstatus);
    		 
    		 Toast hashcopied = Toast.makeText(context1, text1, duration1);
             hashcopied.show(); 
    		
           	 try
             	{
             	        PackageManager manager = getPackageManager();
             	        // Null when the package is absent or has no launcher activity.
             	        Intent IG = manager.getLaunchIntentForPackage("com.instagram.android");
             	        // Throwing lets this case share the catch below with a failed
             	        // startActivity.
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
             	         // ACTION_VIEW on an http URI is handled by whichever app opens web links.
             	         startActivity(launchIGM);
             	     } 

             
                // Consuming the long press keeps the tap listener from also firing.
                return true;
       }

   });
   InputStream is = getResources().openRawResource(R.raw.list_photography);
   BufferedReader br = new BufferedReader(new InputStreamReader(
     is));
   
   int i = 0;
   try (br) {
    // With the single expected line, slot 0 is filled and i ends at 1.
    while ((content = br.readLine()) != null) {
     Statuses[i] = content;
     i++;
    }
   } catch (IOException e) {
    // Lines already read stay in place; later slots keep their earlier values.
    e.printStackTrace();
   };
   return;
 }
     public boolean onCreateOptionsMenu(Menu menu)
 	{
 		super.onCreateOptionsMenu(menu);
 		MenuInflater menuInflater = getMenuInflater();
 		menuInflater.inflate(R.menu.innerhash_menu, menu);
 		// true makes the inflated menu visible.
 		return true;
 	}
 	public boolean onOptionsItemSelected(MenuItem item)
 	{
 		// Stays false in every case, so the method reports false for all items.
 		boolean result = false; 
 	
 		switch (item.getItemId())
 		{
 			
 		case R.id.ligMiB:
 			 try
         	{
         	        PackageManager manager = getPackageManager();
         	        // Same launch-or-website logic as the long press, without the clipboard step,
         	        // using the www host for the fallback.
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
 			
 			 // Ends only this activity, returning to the one that started it.
 			 finish();
 			 result = false;
         break;
 			
 	        case R.id.helpMiB:
 	                
 	                
 	                // Welcome text plus menu instructions, shown on every request, without reading
 	                // or writing the saved flag.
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
