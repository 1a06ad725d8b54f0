/*
 * Shows the athlete hashtag lists from a raw resource. A tap copies a row to the clipboard, and a
 * long press copies it and opens Instagram or its website. It follows the same flow as
 * fu_sub_people_artists. The UnlockVer preference, read once in onCreate together with FREEallow,
 * chooses between copying and a purchase prompt and decides whether the long-press listener
 * exists. The static Statuses array is bound to the adapter and then filled line by line, and the
 * options menu launches Instagram, finishes the screen, or shows help.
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

public class fu_sub_people_athletes extends ListActivity {
  

	/**
	 * Written into the header TextView tttv1 of the shared list layout.
	 */
	final String categoryTitle = "Athletes Lists";
	
	//amount of hashtag lists
  static int numOfHashtags = 9;
  /**
   * Capacity of 9 rows. The resource must have at most 9 lines, or the fill loop throws
   * ArrayIndexOutOfBoundsException. Rows past the file's last line stay null.
   */
  static final String[] Statuses = new String[numOfHashtags];
	
	/**
	 * Stays 4 in this class, so with the default unlock level of 4 taps always lead to the
	 * purchase prompt.
	 */
	int FREEallow = 4;
  
  
  SharedPreferences prefs;
  
  
  /**
   * Last line read by the fill loop, and null after it finishes.
   */
  String content = null;
  
  int Sh = 1;
  /**
   * Same key string fu_sub_people uses for its welcome flag.
   */
  final String hellofull = "IMadeItToFull";
  
     @Override
     public void onCreate(Bundle savedInstanceState) {
       
         super.onCreate(savedInstanceState);
         
         
         setContentView(R.layout.list);
         
         
        
         
         // R.layout.list must contain tttv1, or this returns null and setText throws.
         TextView tttv1 = (TextView) this.findViewById(R.id.tttv1);
         tttv1.setText(categoryTitle);
         
         
         
         prefs = PreferenceManager.getDefaultSharedPreferences(this);
         
         // A missing key yields 4, so a user who has never unlocked counts as free. The value is
         // captured by the listeners, so changes apply on the next onCreate.
         int PROver = prefs.getInt("UnlockVer", 4);
        
     
            // The adapter wraps Statuses through Arrays.asList, so the lines stored by the fill
            // loop at the end of onCreate are what the rows show.
            setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style, Statuses));

       //the "full_style.xml" links how the list is formatted, in this case it is set as "full_style"
        
        
        ListView listv = (ListView) findViewById(android.R.id.list);
        // Typing while the list is focused filters rows by their text.
        listv.setTextFilterEnabled(true);
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          // Trace: with PROver 5, the first test passes and the row is copied. With PROver 4 and
          // FREEallow 4, only the second test passes and the prompt opens. Any other PROver value
          // makes the tap do nothing.
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            
						//do for pro versions
						//or if allowed amount of hashtag lists are allowed
						if ( PROver == 5
			|| (PROver == 4 
			& FREEallow == 5 ))
			{
				
				    //Tell user what happened
            Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
            
            //Access system clipboard manager
     	    ClipboardManager clipboard = (ClipboardManager)
     		getSystemService(CLIPBOARD_SERVICE);

     		//Find the hashtag list related to pressed button
    		String ClipStatus = ((TextView) view).getText().toString(); 
    		
    		//Add the pressed button hashtag list to clipboard
    		clipboard.setText(ClipStatus);
				
			}
			// A separate if, not an else. With the values possible here, at most one of the two
			// blocks runs per tap.
			if ( PROver == 4 
			& FREEallow == 4 )
			{
            
            new AlertDialog.Builder(fu_sub_people_athletes.this)
             .setIcon(R.raw.smicon)
             .setTitle("Hash-a-Gram")
             .setMessage("Copying these lists while " +
							"they are still being developed is only allowed by" +
							" Hash-a-Gram (PRO) Users. " +
							"If you are interested in using these " +
							"lists now as well as gaining access to the " +
							"\"PRO Lists\" and \"Exclusive\" section of " +
							"this app please consider purchasing Hash-a-Gram (PRO)")
             
             .setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which){
                dialog.dismiss();
									// The dialog is dismissed before the store listing opens. The
									// market: URI needs an installed app that handles that scheme.
									startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsadex.hashagram.donate")));   
               }
             })
             .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which){
              // Cancel closes the prompt without copying.
              dialog.dismiss();
               }
             })
             .show();
							}
							
						
          
            
          }
        });
        
				
				//onlongclick things
				if ( PROver == 5
			|| (PROver == 4 
			& FREEallow == 5 ))
			{
				
					//makes list long clickable
					listv.setLongClickable(true);
					
					
					
					//onclicklistener code
				listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
          // Registered only when copying is allowed, so for free users a long press has no handler
          // here. The row view must be a plain TextView for the cast. Returning true consumes the
          // long press, so no normal click follows.
          public boolean onItemLongClick(AdapterView<?> parent, View vdub, int position, long id) {
            
						  //tell user what is currently happening
						  Toast.makeText(getApplicationContext(), "Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
						  
								//access user's clipboard manager
            		ClipboardManager clipboard = (ClipboardManager)
     	    	      getSystemService(CLIPBOARD_SERVICE);
     					
							//copy the hashtag list corresponding to the onclicklist char sequence 
    					String IGstatus = ((TextView) vdub).getText().toString(); 
						
							//added the copied hashtag list to clipboard
    					clipboard.setText(IGstatus);
						
							//tell user more of what is happening or completed
							Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();
        	
						
						//startActivity of instagram or instagram web page
						//depending if instagram is installed
			try{
				
				
			PackageManager manager = getPackageManager();
			// A null result means no launchable package. Throwing sends this case to the same web
			// fallback as a failed startActivity.
			Intent Igintent = manager.getLaunchIntentForPackage("com.instagram.android"); 
			//no launch intent means Instagram isn't installed
			if (Igintent == null) throw new ActivityNotFoundException();
			//start activity if it knows the package
			Igintent.addCategory(Intent.CATEGORY_LAUNCHER);
	
    		// Reached only with a non-null launch intent.
    		startActivity(Igintent); //opens Instagram, it is installed
				
				
				} catch (android.content.ActivityNotFoundException ex) {
				//Else if Instagram isn't installed it can
					//lead to force close errors if not checked
					
				//So let's check it and make it go to web version of Instagram if not dude
					//This way people who don't have Instagram
					//can still use Hash-a-Gram to copy hashtags to paste
					
				String uriMobile = 
				"http://instagram.com/";
			
				// Fallback page opened in whatever app handles http links.
				Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
              
	               startActivity(launchIGM);
				
			}
						
						
						
						//true marks the long click as handled
            return true;
            
            
				}

			}
				);
				}

        
      //fill the hashtag array from the raw resource txt file, one line per entry

      
      
	InputStream is = getResources().openRawResource(R.raw.fu_sub_people_athletes_list);
	
		// The reader uses the platform default charset, UTF-8 on Android.
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		// i is the next free slot. Every line, blank or not, becomes one row.
		int i = 0;
		try (br) {
			while ((content = br.readLine()) != null) {
		
			
		Statuses[i] = content; 
				// add lines to array
		
			i = i + 1; //increase array position
			}
			
		} catch (IOException e) {
			// Rows read before the error remain. Later slots keep earlier values, which are null
			// on first load.
			e.printStackTrace();
		}
        

     
  
} //end onCreate




//menu stuffs below

@Override
public boolean onCreateOptionsMenu(Menu menu) {
  super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.innerhash_menu, menu);
    // Returning true is required for the inflated menu to be displayed.
    return true;
}



/**
 * One action runs per selection because each case ends in break. The method returns false for
 * every item.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
	
    switch (item.getItemId()) {
			
			case R.id.ligMiB:
					//LigMib is for the launch instagram button,
						//if button pressed it attempts to launch Instagram
						
			try{
				
				
			// The package manager's launch intent replaces this one. A null result is converted to
			// ActivityNotFoundException so it reaches the web fallback.
			PackageManager manager = getPackageManager();
			Intent Igintent = manager.getLaunchIntentForPackage("com.instagram.android"); 
			//no launch intent means Instagram isn't installed
			if (Igintent == null) throw new ActivityNotFoundException();
			//start activity if it knows the package
			Igintent.addCategory(Intent.CATEGORY_LAUNCHER);
	
    		startActivity(Igintent); //opens Instagram, it is installed
				
				
				} catch (android.content.ActivityNotFoundException ex) {
				//Else if Instagram isn't installed it can
					//lead to force close errors if not checked
					
				//So let's check it and make it go to web version of Instagram if not dude
					//This way people who don't have Instagram
					//can still use Hash-a-Gram to copy hashtags to paste
					
				String uriMobile = 
				"http://www.instagram.com/";
			
				Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
              
	               // Used when Instagram is not installed or cannot be started.
	               startActivity(launchIGMo);
				
			}
						
				break;

		 case R.id.backMiB:
        // Closes this screen and returns to the previous activity on the back stack.
        finish();
        break;
        
    case R.id.helpMiB:
            
            // Help for this screen, closed by its single button.
            new AlertDialog.Builder(fu_sub_people_athletes.this)
             .setIcon(R.raw.smicon)
             .setTitle("Help")
             .setMessage("Welcome to the Public Hashtag Lists section of this app. All " +
              "these Hashtag Lists are in 'postable' form " +
              "which means if you click on a Hashtag List it " +
              "will copy it to the clipboard, and if you " +
              "long press a Hashtag List it will launch " +
              "Instagram and copy it to the clipboard " +
              "ready to be posted! " +
              "Feel free to alter these Hashtag Lists to your liking. " +
              "Have fun and Happy Hashtagging! " + 

              "To Launch Instagram push Menu and" +
              " select Launch Instagram (MENU>LAUNCH INSTAGRAM)" +
              ". This will launch the Instagram app" +
              " if installed but if it is not installed" +
              " it may cause a Force Close Error." +
              " To go to the app's Home screen push" +
              " Menu and select Home (MENU>HOME).")
             
             .setPositiveButton("Close", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which){
              dialog.dismiss();
               }
             })
             
             .show();
            break;

            
    }
    return false;
    
   
}
  
  
}
