/*
 * Shows the User hashtag groups from the raw list_user resource. The resource is read into a
 * shared static array that the list adapter wraps. onCreate sets the header, may show a welcome
 * dialog, wires tap-to-copy and long-press-to-copy-and-open-Instagram, and only then reads the
 * file. The welcome flag key "IMadeItToPub" and value 1 are the same ones cat_sports uses, so
 * dismissing the dialog on one screen suppresses it on the other. The options menu closes the
 * screen, shows help or opens Instagram, with the Instagram website as the fallback.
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

public class cat_user extends ListActivity {
	/**
	 * Size of the shared array, so list_user may hold at most 10 lines. An 11th line throws
	 * ArrayIndexOutOfBoundsException during the read, and fewer lines leave the later slots null.
	 */
	static int numOfHashtags = 10;//adjust amount depending on how many hashtag groups making
	/**
	 * Static, so every instance shares it and each onCreate rewrites it from slot 0.
	 */
	static final String[] Statuses = new String[numOfHashtags];//DO NOT TOUCH!
	final String categoryTitle = "User";//add cateogry title here
	String content = null;
	SharedPreferences prefs;
	/**
	 * Welcome version compared with the stored hellopub value. The dialog shows when they differ.
	 */
	int Sh = 1;//start with 1 and add 1 to current each time
	/**
	 * The same key and version as cat_sports, so both screens share a single seen flag.
	 */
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
		// The default 0 differs from Sh (1), so a device with no stored value shows the dialog.
		int herefirst = prefs.getInt(hellopub, 0);//which version of the welcome message the user last saw
    	if(Sh != herefirst){
    		new AlertDialog.Builder(this)
    		.setIcon(R.raw.smicon)
    		.setTitle("Welcome")
    		.setMessage("Welcome to the Public Hashtag Lists section of this app." +
    			" All these Hashtag Lists are in 'postable' form which means if you click on a" +
    			" Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List" +
    			" it will launch Instagram and copy it to the clipboard ready to be posted!" +
    			" Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!") 
    		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    			@Override
	       		public void onClick(DialogInterface dialog, int which) {
	       			dialog.dismiss();
	       				}
	       			})
    		.show();
    		SharedPreferences.Editor editor = prefs.edit();
    		// Stores the literal 1, equal to Sh. If Sh is raised, this value must be raised with
    		// it, or the dialog shows on every visit.
    		editor.putInt(hellopub, 1);//changes value so if user sees any change here they will see this message again
    		// commit persists immediately, so the flag is saved even if the activity is closed
    		// right after.
    		editor.commit();
    		}
    	
        // The adapter is attached to the still-empty array. The lines read at the end of onCreate
        // are present before the list first draws.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
        
        ListView listv = (ListView) findViewById(android.R.id.list);
 	    // Enables type-to-filter on the list's rows.
 	    listv.setTextFilterEnabled(true);
 	    
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
 			Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!",
 					Toast.LENGTH_SHORT).show();
 				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 			// Copies the shown row text rather than Statuses[position], so a filtered list still
 			// copies the tapped row. This relies on status_style being a TextView.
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
 				// Sets the clipboard before launching, so the text is ready to paste in Instagram.
 				clipboard.setText(IGstatus);
 			Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!",
 					Toast.LENGTH_LONG).show();
 			
 			try{
 				Intent LaunchIGMob = (getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
 				// getLaunchIntentForPackage gives null for an uninstalled package. The throw sends
 				// that case to the web fallback.
 				if (LaunchIGMob == null) throw new ActivityNotFoundException();//Instagram not installed
 				LaunchIGMob.addCategory(Intent.CATEGORY_LAUNCHER);
 				startActivity(LaunchIGMob);
 			} catch (ActivityNotFoundException navp) {
 				// Falls back to the Instagram site in an app that handles http links.
 				String uriMobile = "http://instagram.com/";
 					Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
 					startActivity(launchIGM);
 			}      
 				// true consumes the long press, keeping the tap handler from also firing.
 				return true;        	
             }
        
        });
        
        InputStream is = getResources().openRawResource(R.raw.list_user);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i=0;
        try (br) {							//while reader is not at end
        	// One row per line until end of stream. i tracks the next free slot.
        	while ((content = br.readLine()) != null) { 	
        		Statuses[i] = content;
        	i++;
        		}
        } catch (IOException e) {
        	// Only logs the error. Rows read before the failure remain, and the rest stay as they
        	// were or null.
        	e.printStackTrace();
        }
}
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Inflates innerhash_menu, whose items backMiB, helpMiB and ligMiB are handled below.
        inflater.inflate(R.menu.innerhash_menu, menu);
        return true;
        }
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
            case R.id.backMiB:
             // Ends this activity, returning to the one that launched it.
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
        	// Same null-intent handling as the long press, falling back to the www site.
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
        // false is returned for every item, handled or not.
        return false; 
        } 
    }
