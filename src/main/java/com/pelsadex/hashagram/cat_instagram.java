/*
 * Lists the Instagram hashtag lists, three rows read from the raw resource list_instagram, and
 * lets the user copy one. onCreate runs in a fixed order: layout and title, a welcome dialog on
 * the first visit, the list adapter and its listeners, and last the file read that fills the
 * static Statuses array the adapter already points at. A tap copies the row text. A long press
 * copies it and starts Instagram, falling back to the website. The menu launches Instagram, closes
 * the screen or shows help.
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


public class cat_instagram extends ListActivity {
    
    SharedPreferences prefs;
    final String categoryTitle = "Instagram";

    //  Needs to match number of hashtags within instagram section i.e. count lines of notepad or hashtags
    static int numOfHashtags = 3;

    /**
     * Sized once from numOfHashtags (3), so list_instagram may hold at most three lines; a fourth
     * line makes Statuses[i] throw ArrayIndexOutOfBoundsException inside onCreate. The array is
     * static and shared by every instance of this class.
     */
    static final String[] Statuses=new String[numOfHashtags];

    String content = null;
    /**
     * The flag value meaning the welcome dialog was already seen; the default 0 from getInt never
     * matches it.
     */
    int Sh = 1;
    /**
     * Shared welcome key: cat_health and cat_misc read and write the same string in the default
     * preferences, so the dialog appears only on whichever of these screens is opened first.
     */
    final String hellopub = "IMadeItToPub";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);



        
        TextView title = (TextView) findViewById(R.id.tttv1); 
        title.setText("Instagram Hashtag Lists");


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int herefirst = prefs.getInt(hellopub, 0); //0 is the default value



        // Worked case: a fresh install gives herefirst 0, and 1 != 0, so the dialog is shown and 1
        // is stored. The next onCreate reads 1 and skips this block.
        if(Sh != herefirst){
            new AlertDialog.Builder(this)
            .setIcon(R.raw.smicon)
            .setTitle("Welcome")
            .setMessage("Welcome to the Public Hashtag Lists section of this app. All " +
                    "these Hashtag Lists are in 'postable' form which means if " +
                    "you click on a Hashtag List it will copy it to the clipboard, " +
                    "and if you long press a Hashtag List it will launch Instagram and " +
                    "copy it to the clipboard ready to be posted! Feel free to alter these " +
                    "Hashtag Lists to your liking. " +
                    "Have fun and Happy Hashtagging!")
            .setPositiveButton("Close",
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            })
            .show();

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(hellopub, 1); // value to store
            // commit() writes synchronously, so the flag is stored before the list is set up
            // below.
            editor.commit();
        }



        // The ArrayAdapter wraps Statuses by reference. Filling the array later in this method is
        // enough because nothing is drawn until onCreate returns.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
        ListView listv = (ListView) findViewById(android.R.id.list);
        // Typing while the list has focus narrows the rows through the adapter's filter.
        listv.setTextFilterEnabled(true);

        listv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
              public void onItemClick(AdapterView<?> parent, View view,
              int position, long id)
              {
                  Toast.makeText(
                      getApplicationContext(),
                      "Hashtag List copied to clipboard!",
                      Toast.LENGTH_SHORT).show();
                         ClipboardManager clipboard = (ClipboardManager)
                         getSystemService(CLIPBOARD_SERVICE); 
                      String ClipStatus;
                      // Reads the text from the tapped view rather than from Statuses[position],
                      // so a filtered list still copies the row that was touched.
                      ClipStatus = ((TextView) view).getText().toString();
                      clipboard.setText(ClipStatus);                  
                  
              }
        });
        
       listv.setLongClickable(true);
       listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
               public boolean onItemLongClick(AdapterView<?> parent, 
                                              View vdub, int position, long id)
               {
                  Toast.makeText(
                      getApplicationContext(),
                      "Launching Instagram. Please Wait...",
                      Toast.LENGTH_LONG).show();
                      ClipboardManager clipboard = (ClipboardManager) 
                      getSystemService(CLIPBOARD_SERVICE);
                      String IGstatus;
                      // The long press repeats the tap's copy before launching, so the list is on
                      // the clipboard whichever app opens.
                      IGstatus = ((TextView) vdub).getText().toString();                                
                      clipboard.setText(IGstatus);
                      
                      Toast.makeText(
                              getApplicationContext(),
                              "Hashtag List copied and ready to be pasted!",
                              Toast.LENGTH_LONG).show();
                      try {
                          // A null result means Instagram has no launch intent, and the thrown
                          // exception routes to the browser.
                          Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                          if (ig == null) {
                              // Instagram is not installed; fall back to the website
                              throw new ActivityNotFoundException();
                          }
                          // Adds the launcher category to the intent returned for the package
                          // before starting it.
                          ig.addCategory(Intent.CATEGORY_LAUNCHER);
                          startActivity(ig);
                      }catch (ActivityNotFoundException e) {
                          String uriMobile = "http://instagram.com/";
                          Intent launchIGM = new Intent(Intent.ACTION_VIEW, 
                                                        Uri.parse(uriMobile));
                          startActivity(launchIGM);
                      }
                      // Returning true marks the long press as handled, so onItemClick is not
                      // called as well.
                      return true;
   
                  }      

        });




        // read the hashtag lists from the raw resource, one per line
        InputStream is = getResources().openRawResource(R.raw.list_instagram);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i = 0;
        try (br) {
            // Stops when readLine returns null at end of file. i is the next free slot, so three
            // lines fill indexes 0, 1 and 2.
            while ((content = br.readLine()) != null) 
            {       
                Statuses[i] = content;
                i++;
            } 
        }  catch (IOException e) {
            // On IOException the partial list stays and the screen still opens; the error is only
            // printed.
            e.printStackTrace();
        }  
    }



    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Uses the shared innerhash_menu; returning true makes the menu show.
        inflater.inflate (R.menu.innerhash_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Each branch handles one innerhash_menu item, and the method returns false for all of
        // them.
        switch(item.getItemId()) 
        {    
        case R.id.ligMiB:        	
            try {
                Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                if (ig == null) {
                    // Instagram is not installed; fall back to the website
                    throw new ActivityNotFoundException();
                }
                ig.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(ig);
            }catch (ActivityNotFoundException e) {
                // The menu fallback goes to the www host, while the long-press fallback goes to
                // the bare host.
                String uriMobile = "http://www.instagram.com/";
                Intent launchIGMo = new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(uriMobile));
                startActivity(launchIGMo);

            }
            break;
        case R.id.backMiB:
        	// Ends this screen only; the activity that opened it comes back to the front.
        	finish();
            break;
        case R.id.helpMiB:
            new AlertDialog.Builder(this)
            .setIcon(R.raw.smicon)
            .setTitle("Help")
            .setMessage("Welcome to the Public Hashtag Lists section of this" +
                    " app. All these Hashtag Lists are in 'postable' " +
                    "form which means if you click on a Hashtag List it will " +
                    "copy it to the clipboard, and if you long press a Hashtag List " +
                    "it will launch Instagram and copy it to the clipboard ready to " +
                    "be posted! Feel free to alter these Hashtag Lists to your liking. " +
                    "Have fun and Happy Hashtagging! To Launch Instagram push Menu " +
                    "and select Launch Instagram (MENU>LAUNCH INSTAGRAM)." + 
                    " This will launch the Instagram " +
                    "app if installed but if it is not installed it may" +
                    " cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).")
            .setPositiveButton("Close",
                    new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            })
            .show();
            break;
        }
        return false;
    }

}
