/*
 * Shows the "Most Liked" hashtag lists as a tappable list. onCreate sets the header text, shows a
 * welcome dialog once per message version and attaches the click handlers, then fills the shared
 * static Statuses array from the raw list_special resource, one line per row. A tap copies a row's
 * text to the clipboard, and a long press copies it and opens the Instagram app, or the Instagram
 * website when the app has no launch intent. The options menu offers back, help and the same
 * Instagram launch. Whether the welcome was seen is kept in default SharedPreferences under this
 * screen's own "welSpec" key.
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

public class cat_special extends ListActivity {
	/**
	 * Sets the array length below, so list_special must hold at most 12 lines. A 13th line makes
	 * the read loop throw ArrayIndexOutOfBoundsException, and fewer lines leave the trailing slots
	 * null.
	 */
	static int numOfHashtags = 12;//adjust amount depending on how many hashtag groups making
	/**
	 * Static, so every instance of this activity shares one array, and each onCreate overwrites
	 * the same slots starting from index 0.
	 */
	static final String[] Statuses = new String[numOfHashtags];//DO NOT TOUCH!
	final String categoryTitle = "Most Liked";//add cateogry title here
	String content = null;
	SharedPreferences prefs;
	/**
	 * Version of the welcome message. The dialog appears whenever the value stored under "welSpec"
	 * differs from this number.
	 */
	int Sh = 5;//start with 1 and add 1 to current each time
	final String hellopub = "IMadeItToPub";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        
    	TextView tttv1 = (TextView) findViewById(R.id.tttv1);//textView at top of page
		String SetAsThis = categoryTitle + " Hashtag Lists";
		tttv1.setText(SetAsThis);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);//used to determine if it is first time being opened
		// With nothing stored yet, the default 4 differs from Sh (5), so a first visit always
		// shows the dialog.
		int herefirst = prefs.getInt("welSpec", 4);//which version of the welcome message the user last saw
    	if(Sh != herefirst){
    		new AlertDialog.Builder(this)
    		.setIcon(R.raw.smicon)
    		.setTitle("Welcome")
    		.setMessage("Welcome to the Most Liked Hashtag Lists. This is a collections of Hashtag Lists that tend to get the most feedback (Likes, Followers or Comments). They work the same as Pubic Hashtag lists: Click to copy and Long Press to copy and launch Instagram.")
    		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    			@Override
	       		public void onClick(DialogInterface dialog, int which) {
	       			dialog.dismiss();
	       				}
	       			})
    		.show();
    		SharedPreferences.Editor editor = prefs.edit();
    		// Stores the literal 5 rather than Sh. If Sh alone is raised to 6, the stored 5 never
    		// matches it and the dialog shows on every visit until this literal is raised too.
    		editor.putInt("welSpec", 5);//changes value so if user sees any change here they will see this message again
    		// commit writes synchronously, so the seen flag is saved before the list is built.
    		editor.commit();
    		}   	
        // The adapter is handed Statuses before it is filled. The lines read at the end of this
        // method are in place before the list is first drawn, which happens after onCreate
        // returns.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
        
        ListView listv = (ListView) findViewById(android.R.id.list);
 	    // Typing while the list has focus narrows the rows through the adapter's filter.
 	    listv.setTextFilterEnabled(true);
 	    
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
 			Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!",
 					Toast.LENGTH_SHORT).show();
 				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 			// Reads the row view's text instead of indexing Statuses with position, so the copied
 			// text matches what is shown even while a filter hides rows. The cast requires the
 			// status_style row layout to be a TextView.
 			String ClipStatus = ((TextView) view).getText().toString();
 		clipboard.setText(ClipStatus);          	
        	} 
        });
        
        listv.setLongClickable(true);
        listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
             public boolean onItemLongClick(final AdapterView<?> parent, View view,
                            final int position, long id) {
 			Toast.makeText(getApplicationContext(), "Launching Instagram. Please Wait...",
 					Toast.LENGTH_LONG).show();
 				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 				String IGstatus = ((TextView) view).getText().toString();
 				// Copies before launching, so the list is on the clipboard and ready to paste once
 				// Instagram opens.
 				clipboard.setText(IGstatus);
 			Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!",
 					Toast.LENGTH_LONG).show();
 			
 			try{
 				Intent LaunchIGMob = (getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
 				// getLaunchIntentForPackage returns null when the package is not installed.
 				// Throwing here sends that case to the same browser fallback as a failed
 				// startActivity.
 				if (LaunchIGMob == null) throw new ActivityNotFoundException();//Instagram not installed
 				LaunchIGMob.addCategory(Intent.CATEGORY_LAUNCHER);
 				startActivity(LaunchIGMob);
 			} catch (ActivityNotFoundException navp) {
 				// The fallback opens the Instagram site in whatever app handles http links.
 				String uriMobile = "http://instagram.com/";
 					Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
 					startActivity(launchIGM);
 			}      
 				// Returning true consumes the long press, so the ordinary click handler does not
 				// also fire for it.
 				return true;        	
             }
        
        });
        
        InputStream is = getResources().openRawResource(R.raw.list_special);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i=0;
        try (br) {							//while reader is not at end
        	// Each line of the raw file becomes one row, in file order. i counts the lines read so
        	// far and is the next slot to fill.
        	while ((content = br.readLine()) != null) { 	
        		Statuses[i] = content;
        	i++;
        		}
        } catch (IOException e) {
        	// On a read error, the rows already read stay, and later slots keep their earlier
        	// contents or null.
        	e.printStackTrace();
        }
}
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Inflates innerhash_menu, whose item ids backMiB, helpMiB and ligMiB are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.innerhash_menu, menu);
        return true;
        }
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
            case R.id.backMiB:
             // finish closes this screen and returns to the activity that started it.
             finish();
             break;
             
            case R.id.helpMiB:
         new AlertDialog.Builder(this)
         	.setIcon(R.raw.smicon)
        	.setTitle("Help")
        	.setMessage("Welcome to the Public Hashtag Lists section of" +
        			" this app. All these Hashtag Lists are in 'postable' form which" +
        			" means if you click on a Hashtag List it will copy it to the clipboard, and" +
        			" if you long press a Hashtag List it will launch Instagram and copy it to the " +
        			"clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking." +
        			" Have fun and Happy Hashtagging!" +
        			" To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM)." +
        			" This will launch the Instagram app if installed but if it is not installed it may cause" +
        			" a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).") 
        	.setPositiveButton("Close", new DialogInterface.OnClickListener() {
        		@Override
        		public void onClick(DialogInterface dialog, int which) {
         			dialog.dismiss();
            			}
         		})
         	.show();
         break;
                
        case R.id.ligMiB:
        try{
        	Intent LaunchIGMob = (getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
        	// Uses the same null-to-exception step as the long-press handler, so a missing app
        	// opens the website instead.
        	if (LaunchIGMob == null) throw new ActivityNotFoundException();//Instagram not installed
        	LaunchIGMob.addCategory(Intent.CATEGORY_LAUNCHER);
        	startActivity(LaunchIGMob);
        } catch (ActivityNotFoundException navp) {
        	String uriMobile = "http://www.instagram.com/";
        		Intent launchIGMo = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
        		startActivity(launchIGMo);
        	}
        	break;
            }
        // Returns false for every item, including the ones handled above.
        return false; 
        } 
    }
