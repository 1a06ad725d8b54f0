/*
 * Shows the top-level list of people hashtag categories and opens a per-category screen when a row
 * is tapped. onCreate first shows a welcome dialog unless a preference flag says it was seen. It
 * then binds the static Statuses array to the list and wires taps to an intent action built from
 * the parallel AL array. Only after that does it fill Statuses from a raw text resource, and the
 * adapter shows those lines because it wraps that same array. The options menu can finish the
 * screen, show a help dialog, or launch Instagram, falling back to its website.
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

public class fu_sub_people extends ListActivity {
  
  /**
   * Fixed capacity for both Statuses and AL. The groups resource must have no more lines than
   * this, or the fill loop at the end of onCreate throws ArrayIndexOutOfBoundsException.
   */
  static int numOfGroups = 4; //amount of items in the list of status categories
  /**
   * Static, so every instance of this activity shares one array. Each onCreate overwrites the same
   * slots in place with the resource lines.
   */
  static final String[] Statuses = new String[numOfGroups]; //group name array
  
  
  SharedPreferences prefs;
  
  
  /**
   * Holds the line most recently read by the fill loop, and is null once the loop reaches end of
   * stream.
   */
  String content = null;
  
  /**
   * Value stored under the welcome key once the dialog has been shown. Any stored value other than
   * 1 triggers the dialog.
   */
  int Sh = 1;
  final String hellofu = "IMadeItToFull";
  
     @Override
     public void onCreate(Bundle savedInstanceState) {
       
         super.onCreate(savedInstanceState);
         
         
         
         setContentView(R.layout.sub_list);
         
         
         
         
         
         
         prefs = PreferenceManager.getDefaultSharedPreferences(this);
         
         
         
         
         // The default 0 applies when the key was never written. On first launch 1 != 0, so the
         // dialog shows; after the commit below it reads 1 and the dialog is skipped.
         int herefirst = prefs.getInt(hellofu, 0);
         
         //welcome dialog is only shown until it has been seen once
         if(Sh != herefirst){
           new AlertDialog.Builder(fu_sub_people.this)
           .setIcon(R.raw.smicon)
           .setTitle("Welcome")
           .setMessage("Welcome to the Public Hashtag Lists " +
           "section of this app. This screen displays all " +
           "the categories of Public Hashtag Lists. All " +
           "these Hashtag Lists are in 'postable' form " +
           "which means if you click on a Hashtag List it " +
           "will copy it to the clipboard, and if you " +
           "long press a Hashtag List it will launch " +
           "Instagram and copy it to the clipboard " +
           "ready to be posted! (Instagram must be " +
           "installed for long press feature) Feel free to alter these Hashtag Lists to your liking. " +
           "Have fun and Happy Hashtagging!")
           .setPositiveButton("Close", new DialogInterface.OnClickListener(){
            
            public void onClick(DialogInterface dialog, int which){
              dialog.dismiss();
            }
           })
           
           .show();
           
           // show() does not block, so the flag is written right after the dialog appears, not
           // when Close is pressed. Leaving the screen without closing it still counts as seen.
           SharedPreferences.Editor editor = prefs.edit();
           
           editor.putInt(hellofu, Sh);
           // commit writes synchronously and returns a success flag that is ignored here. A failed
           // write only means the welcome dialog appears again next time.
           editor.commit();
         }
         
         
     
        
       
       
       int Pos = 0; //array position
       
       
       // A row position indexes both AL and Statuses, so these names must stay in the same order
       // as the lines of the groups resource. For example, row 2 shows the third file line and
       // opens the "artists" screen.
       final String AL[] = new String[numOfGroups]; //Actiivity List array
       
       AL[Pos] = "celebrities";
       Pos = Pos + 1; //array position
       AL[Pos] = "historic";
       Pos = Pos + 1; //array position
       AL[Pos] = "artists";
       Pos = Pos + 1; //array position
       AL[Pos] = "athletes";
       Pos = Pos + 1; //array position
       
       
        // ArrayAdapter wraps the given array through Arrays.asList, which is backed by the array.
        // The lines written into Statuses further down are therefore what the rows display.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.cat_style, Statuses));

       //the "cat_style" links how the list is formatted, in this case it is set as "cat_style"
       
        ListView listv = (ListView) findViewById(android.R.id.list);
        // Typing while the list has focus filters rows by their text.
        listv.setTextFilterEnabled(true);
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          // Example: position 3 gives "athletes", upper-cased to ATHLETES, so the action becomes
          // com.pelsadex.hashagram.FU_SUB_PEOPLE_ATHLETES. A target activity must declare an
          // intent filter for that exact action for the launch to resolve.
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            
            //go to new screen
            
                
                String ACTNAME = AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT); //this is the name of the sub activity to launch - toupper for caps
                //the sub activities will be in all caps

								
								Intent openConnectPoint = new Intent(
				"com.pelsadex.hashagram.FU_SUB_PEOPLE_" + ACTNAME);
								startActivity(openConnectPoint);
						
							
                
                
                
                
            
          }
        });
        
        
      //fill the group name array from the raw resource txt file, one line per entry
      
      
      InputStream is = getResources().openRawResource(R.raw.fu_sub_people_groups);
			//name of groups file
			
			
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
			
			
		// i is the next slot to fill. Every line, blank ones included, takes one slot, with no
		// trimming.
		int i = 0;
		try (br) {
			while ((content = br.readLine()) != null) {
		
			
			Statuses[i] = content; 
				// add lines to array
			
			i = i + 1; //increase array position
			}
			
		} catch (IOException e) {
			// On a read error, slots already filled keep their new lines. The remaining slots keep
			// whatever they held before, which is null on the first load.
			e.printStackTrace();
		}
        

     
  
} 


//menu stuffs below

@Override
public boolean onCreateOptionsMenu(Menu menu) {
  super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    // Fills the menu passed in; returning true makes it visible.
    inflater.inflate(R.menu.public_status_menu, menu);
    return true;
}



/**
 * Each case ends in break, so exactly one action runs. The method returns false for every item,
 * handled or not.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
	
    switch (item.getItemId()) {
    case R.id.homeMB:
					//HomeMB is for the main menu button, goes back to homescreen
        finish();
        break;
        
    case R.id.helpMB:
					//HelpMB is for the help menu button, launches a help AlertDialog
            
            new AlertDialog.Builder(fu_sub_people.this)
             .setIcon(R.raw.smicon)
             .setTitle("Help")
             .setMessage("Welcome to the Full Hashtag Lists " +
             "section of this app. All " +
             "these Hashtag Lists are in 'postable' form " +
             "which means if you click on a Hashtag List it " +
             "will copy it to the clipboard, and if you " +
             "long press a Hashtag List it will launch " +
             "Instagram and copy it to the clipboard ready to be posted! " +
							"Feel free to alter these Hashtag Lists to your liking. " +
             "Have fun and Happy Hashtagging! " + 
             "To Launch Instagram push Menu and" +
							" select Launch Instagram (MENU>LAUNCH INSTAGRAM)"
							+ ". This will launch the Instagram app" +
							" if installed but if it is not installed" +
							" it may cause a Force Close Error."
							+ " To go to the app's Home screen push" +
							" Menu and select Home (MENU>HOME).")
             
             .setPositiveButton("Close", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which){
              dialog.dismiss();
               }
             })
             
             .show();
            break;
            
					
						

				case R.id.ligMB:
					//Launch Instagram Menu Button
					
					try{
   			
   			
   			PackageManager manager = getPackageManager();
   			
   			
   			// getLaunchIntentForPackage returns null when the package is not installed or has no
   			// launcher activity. Throwing on null sends that case to the same web fallback as a
   			// failed startActivity.
   			Intent Igintent = manager.getLaunchIntentForPackage("com.instagram.android"); 
   			//no launch intent means Instagram isn't installed
   			if (Igintent == null) throw new ActivityNotFoundException();
   			//if it knows the packange, start it
   			Igintent.addCategory(Intent.CATEGORY_LAUNCHER);
	
   			startActivity(Igintent); //Launch Instagram
				
			}catch (android.content.ActivityNotFoundException ex) 
   			
   	{   			//if Instagram can't be launched open the web page instead
						
				// Opened with ACTION_VIEW, so whichever app handles http links, typically a
				// browser, shows the page.
				String uriMobile = "http://www.instagram.com/"; 
						
						
	Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
              
	               startActivity(launchIGMo);
				
	}
            
						
    }
    
    return false;
}
   
  
}
