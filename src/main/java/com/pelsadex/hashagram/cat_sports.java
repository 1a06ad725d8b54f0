/*
 * Lists the Sports & Recreation hashtag groups, read line by line from the raw list_sports
 * resource into a shared static array that backs the list. onCreate sets the header, shows a
 * welcome dialog when the stored version differs from Sh, wires the handlers and then reads the
 * file. A tap copies a row. A long press copies it and opens Instagram, or the Instagram website
 * when the app cannot be launched. The welcome flag uses the "IMadeItToPub" key, which cat_user
 * also reads and writes, so closing the dialog on either screen hides it on the other while both
 * use version 1.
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

public class cat_sports extends ListActivity {
	/**
	 * Fixes the array size, so list_sports may hold at most 3 lines. A 4th line throws
	 * ArrayIndexOutOfBoundsException in the read loop, and missing lines leave slots null.
	 */
	static int numOfHashtags = 3;//adjust amount depending on how many hashtag groups making
	/**
	 * Shared by all instances of this activity and refilled from index 0 on each onCreate.
	 */
	static final String[] Statuses = new String[numOfHashtags];//DO NOT TOUCH!
	final String categoryTitle = "Sports";//add cateogry title here
	String content = null;
	SharedPreferences prefs;
	/**
	 * Compared with the value stored under hellopub. Any difference shows the welcome dialog.
	 */
	int Sh = 1;//start with 1 and add 1 to current each time
	/**
	 * This preference key is also used by cat_user with the same version 1, so the two screens
	 * share one seen flag.
	 */
	final String hellopub = "IMadeItToPub";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        
    	TextView tttv1 = (TextView) findViewById(R.id.tttv1);//textView at top of page
		String SetAsThis = categoryTitle + " & Recreation Hashtag Lists";
		tttv1.setText(SetAsThis);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);//used to determine if it is first time being opened
		// With nothing stored, the default 0 never equals Sh (1), so the first visit to either
		// sharing screen shows the dialog.
		int herefirst = prefs.getInt(hellopub, 0);//which version of the welcome message the user last saw
    	if(Sh != herefirst){
    		new AlertDialog.Builder(this)
    		.setIcon(R.raw.smicon)
    		.setTitle("Welcome")
    		.setMessage("Welcome to the Public Hashtag Lists section of" +
    			" this app. All these Hashtag Lists are in 'postable' form which" +
    			" means if you click on a Hashtag List it will copy it to the clipboard, and" +
    			" if you long press a Hashtag List it will launch Instagram and copy it to the " +
    			"clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking." +
    			" Have fun and Happy Hashtagging!") 
    		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
    			@Override
	       		public void onClick(DialogInterface dialog, int which) {
	       			dialog.dismiss();
	       				}
	       			})
    		.show();
    		SharedPreferences.Editor editor = prefs.edit();
    		// Stores the literal 1, which equals Sh. Raising Sh without changing this value makes
    		// the dialog reappear on every visit to this screen.
    		editor.putInt(hellopub, 1);//changes value so if user sees any change here they will see this message again
    		// commit saves synchronously, before the rest of onCreate runs.
    		editor.commit();
    		}   	
        // Wraps Statuses before the file is read. The rows are filled at the end of onCreate,
        // before the list's first draw.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
        
        ListView listv = (ListView) findViewById(android.R.id.list);
 	    // Typing while the list has focus narrows the visible rows.
 	    listv.setTextFilterEnabled(true);
 	    
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
 		@Override
 		public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
 			Toast.makeText(getApplicationContext(), "Hashtag List copied to clipboard!",
 					Toast.LENGTH_SHORT).show();
 				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
 			// Takes the text from the tapped row view, not Statuses[position], so filtering cannot
 			// misalign what gets copied. The row layout must therefore be a bare TextView.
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
 				// The clipboard is set before Instagram starts, so the list can be pasted there
 				// right away.
 				clipboard.setText(IGstatus);
 			Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!",
 					Toast.LENGTH_LONG).show();
 			
 			try{
 				Intent LaunchIGMob = (getPackageManager().getLaunchIntentForPackage("com.instagram.android"));
 				// A null launch intent means the package is absent. Throwing turns that into the
 				// catch path below.
 				if (LaunchIGMob == null) throw new ActivityNotFoundException();//Instagram not installed
 				LaunchIGMob.addCategory(Intent.CATEGORY_LAUNCHER);
 				startActivity(LaunchIGMob);
 			} catch (ActivityNotFoundException navp) {
 				// The browser fallback loads the Instagram site through any handler of http links.
 				String uriMobile = "http://instagram.com/";
 					Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
 					startActivity(launchIGM);
 			}      
 				// Consumes the long press so the tap handler does not also run.
 				return true;        	
             }
        
        });
        
        InputStream is = getResources().openRawResource(R.raw.list_sports);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i=0;
        try (br) {							//while reader is not at end
        	// Reads until readLine returns null at the end of the resource. Each line fills slot
        	// i, in file order.
        	while ((content = br.readLine()) != null) { 	
        		Statuses[i] = content;
        	i++;
        		}
        } catch (IOException e) {
        	// A read failure only prints the trace. Rows already read stay, and unread slots keep
        	// earlier values or null.
        	e.printStackTrace();
        }
}
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // innerhash_menu supplies the backMiB, helpMiB and ligMiB items matched below.
        inflater.inflate(R.menu.innerhash_menu, menu);
        return true;
        }
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
            case R.id.backMiB:
             // Closes this screen, returning to the activity that opened it.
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
        	// Same missing-app handling as the long press, here opening the www host instead.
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
        // Returns false for every item, even the handled ones.
        return false; 
        } 
    }
