/*
 * Shows the artist hashtag lists, one per row. A tap copies a row's text to the clipboard, and a
 * long press copies it and then opens Instagram or its website. onCreate reads the unlock level
 * from the "UnlockVer" preference, defaulting to 4. Combined with the FREEallow field, that level
 * decides whether taps copy or show a purchase prompt, and whether the long-press listener is
 * registered at all. The static Statuses array is bound to the adapter first and filled from a raw
 * resource afterward. Menu items launch Instagram with a web fallback, finish the screen, or show
 * help.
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

/**
 * Statuses holds exactly numOfHashtags (3) entries. The list resource must have no more lines than
 * that, or the fill loop throws ArrayIndexOutOfBoundsException, and any slots beyond the file's
 * lines stay null.
 */
public class fu_sub_people_artists extends ListActivity {
  
 
	//name of category
	final String categoryTitle = "Artists Lists";
	
	
	//amount of hashtag lists in the raw list file
	//this must be changed everytime a hashtag list is added or removed so that it is accurate
  static int numOfHashtags = 3;

	//hashtag array
	static final String[] Statuses = new String[numOfHashtags];
  
	
	//free version access flag: 5 allows copying, 4 shows the PRO prompt
	int FREEallow = 4;
  
  
  /**
   * Default shared preferences, the same store fu_sub_people writes its welcome flag to. Here it
   * is only read for UnlockVer.
   */
  SharedPreferences prefs;
  
  
  /**
   * Last line read by the fill loop, and null once the loop ends.
   */
  String content = null;
  
  
  int Sh = 1;
  /**
   * Same key string that fu_sub_people uses for its welcome flag.
   */
  final String hellofull = "IMadeItToFull";
  
     @Override
     public void onCreate(Bundle savedInstanceState) {
       
         super.onCreate(savedInstanceState);
         
         
         
         // The shared list layout must contain the header TextView tttv1, or findViewById returns
         // null and the setText call below throws.
         setContentView(R.layout.list);
         
	 //This links to the "list.xml" file
	 //It uses this file to create the layout for the ListActivity
	 
        
         
	 //Changed Text of header to category title
         TextView tttv1 = (TextView) this.findViewById(R.id.tttv1);
         tttv1.setText(categoryTitle);
         
         
         
         // PROver is read once here and captured by the listeners below. A change to UnlockVer
         // only takes effect the next time this activity is created.
         prefs = PreferenceManager.getDefaultSharedPreferences(this);
         
         //"UnlockVer" is for reference of the version of the app which is operating
         //5 is the pro code
         
         int PROver = prefs.getInt("UnlockVer", 4);
        
				 
         
	 
	 //The "full_style.xml" links how the list is formatted, in this case it is set as "full_style"
	 
	 
				//ArrayAdapter that contains all the found hashtag list information
            setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style, Statuses));
	 
	    
	 //ListView that creates the list
	 //is used for onclick and onlongclick functions
        ListView listv = (ListView) findViewById(android.R.id.list);
		
	 //sets filter
        listv.setTextFilterEnabled(true);
		
	//onclick listener function
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          // The two tests below are independent ifs. FREEallow stays 4 in this class, so a PROver
          // of 5 copies, 4 shows the purchase prompt, and any other value, such as 3, does
          // neither. The single & evaluates both sides but gives the same result as && here.
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          	
		
			//copies hashtagList corresponding to the pressed button to clipboard
		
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
		
		
		//free users are asked to purchase instead
				
		if ( PROver == 4 
			& FREEallow == 4 )
			{
            
            //warn user about using the lists that still aren't finished yet,
						//and how they should check out the Hash-a-Gram (PRO) app
						//will not allow user to copy any more hashtag lists
						
            new AlertDialog.Builder(fu_sub_people_artists.this)
             .setIcon(R.raw.smicon)
             .setTitle("Hash-a-Gram")
             .setMessage("Copying these lists while " +
							"they are still being developed is only allowed by" +
							" Hash-a-Gram (PRO) Users. " +
							"If you are interested in using these " +
							"lists now as well as gaining access to the " +
							"\"PRO Lists\" and \"Exclusive\" section of " +
							"this app please consider purchasing Hash-a-Gram (PRO)")
             
						 //if they press the pro version button then startActivity and go to hashagram (PRO) market info screen
             	.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
						
							// Dismisses the prompt first, then opens the store listing through a
							// market: URI. That only resolves if an installed app handles that
							// scheme.
							public void onClick(DialogInterface dialog, int which) {
											dialog.dismiss();
											startActivity(new Intent (Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsadex.hashagram.donate")));   
											
											}
						})
						
						//else if they press the cancel button then just dismiss the dialog
             .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which){
              // Cancel only closes the prompt; nothing is copied.
              dialog.dismiss();
							}
             })
             .show();
				}
          }
        });
				
					//onlongclick listener function
					//For Pro Users and/or paid hashtag list users the long presses will work
					if ( PROver == 5 
			|| (PROver == 4 
			& FREEallow == 5 ))
			{
				
					//makes list long clickable
					listv.setLongClickable(true);
					
					
					
					//onclicklistener code
				listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
          // The row text is put on the clipboard before the launch, so it is ready to paste once
          // Instagram or the web page opens. Casting to TextView requires the full_style row
          // layout to be a plain TextView. The text equals Statuses[position].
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
			// A null result means the package is not installed or not launchable. Throwing on null
			// lets one catch block handle both that case and a failed startActivity.
			Intent Igintent = manager.getLaunchIntentForPackage("com.instagram.android"); 
			//no launch intent means Instagram isn't installed
			if (Igintent == null) throw new ActivityNotFoundException();
			//start activity if it knows the package
			Igintent.addCategory(Intent.CATEGORY_LAUNCHER);
	
    	// Only reached with a non-null launch intent.
    	startActivity(Igintent); //opens Instagram, it is installed
				
				
			} catch (android.content.ActivityNotFoundException ex) {
				//Else if Instagram isn't installed it can
					//lead to force close errors if not checked
					
				//So let's check it and make it go to web version of Instagram if not dude
					//This way people who don't have Instagram
					//can still use Hash-a-Gram when making Hashtag Lists
					
				String uriMobile = 
					"http://instagram.com/";
			
				// Fallback page opened in whatever app handles http links. This URL omits the www
				// used by the menu's fallback.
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

      
      
	InputStream is = getResources().openRawResource(R.raw.fu_sub_people_artists_list);
	
		// InputStreamReader without a charset uses the platform default, which is UTF-8 on
		// Android.
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		// i is the next slot to fill. Each line, blank ones included, takes exactly one slot.
		int i = 0;
		try (br) {
			while ((content = br.readLine()) != null) {
				//for each line it is run the following code
			Statuses[i] = content; 
				// add lines to array
			i = i + 1; //increase array position
			}
		} catch (IOException e) {
			// Lines read before the error stay in Statuses. Later slots keep their previous
			// values, which is null on first load.
			e.printStackTrace();
		}
        

     
  
}




//menu stuffs below

@Override
public boolean onCreateOptionsMenu(Menu menu) {
  super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    // Returning true below is what makes the inflated menu show.
    inflater.inflate(R.menu.innerhash_menu, menu);
    return true;
}



/**
 * Each case ends in break, so one action runs per selection. The method returns false whether or
 * not the item was handled.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
	
    switch (item.getItemId()) {
			
			case R.id.ligMiB:
					//LigMib is for the launch instagram button,
						//if button pressed it attempts to launch Instagram
						
			try{
				
				// The launch intent from the package manager replaces this one. A null result is
				// turned into ActivityNotFoundException so it shares the web fallback below.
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
              
	               startActivity(launchIGMo);
				
			}
						
				break;

		 case R.id.backMiB:
        // Closes this screen and returns to the previous activity on the back stack.
        finish();
        break;
        
    case R.id.helpMiB:
            
            // Help text for this screen; its single Close button only dismisses it.
            new AlertDialog.Builder(fu_sub_people_artists.this)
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
