/*
 * Shows the health hashtag lists in a tappable list. onCreate sets the layout and title, shows a
 * one-time welcome dialog, wires the tap and long-press handlers, and then fills the static
 * Statuses array from the raw resource list_health, one line per row. A tap copies a row to the
 * clipboard. A long press copies it and opens the Instagram app, or the website when the app is
 * missing. The options menu repeats the launch, goes back, or shows help.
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


public class cat_health extends ListActivity {

    SharedPreferences prefs;
    final String categoryTitle = "Health";


    //  Needs to match number of hashtags within health section i.e. count lines of notepad or hashtags
    static int numOfHashtags = 2;   

    /**
     * Holds one row per line of list_health. Its length is fixed at class load, so the resource
     * must have at most numOfHashtags lines or the read loop throws
     * ArrayIndexOutOfBoundsException. Being static, every instance of this screen fills and shows
     * the same array.
     */
    static final String[] Statuses=new String[numOfHashtags];

    String content = null;
    /**
     * The value stored under hellopub once the welcome dialog has been shown; any other stored
     * value, including the default 0, means it has not.
     */
    int Sh = 1;
    /**
     * Preference key for the welcome flag. cat_instagram and cat_misc use the same key in the same
     * default preferences, so seeing the dialog on any of these screens suppresses it on all of
     * them.
     */
    final String hellopub = "IMadeItToPub";



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);




        TextView title = (TextView) findViewById(R.id.tttv1); 
        title.setText("Health & Fitness Hashtag Lists");



        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int herefirst = prefs.getInt(hellopub, 0); //0 is the default value



        // On the first visit the key is missing, so herefirst is 0, which differs from Sh = 1; the
        // dialog shows and the flag is written. Afterwards herefirst is 1 and this block is
        // skipped.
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

            // show() returns at once, so the flag is saved immediately rather than when Close is
            // pressed.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(hellopub, 1); // value to store
            editor.commit();
        }




        // The adapter keeps a reference to Statuses, which this call has not filled yet. The rows
        // still show the loaded text because the list is first drawn after onCreate returns.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
        ListView listv = (ListView) findViewById(android.R.id.list);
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
                // The row view is cast straight to TextView, so R.layout.status_style must have a
                // TextView root; the copied text is what the row displays.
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
                IGstatus = ((TextView) vdub).getText().toString();                                
                clipboard.setText(IGstatus);

                Toast.makeText(
                        getApplicationContext(),
                        "Hashtag List copied and ready to be pasted!",
                        Toast.LENGTH_LONG).show();
                try {
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity, and throwing here sends that case into the same website fallback
                    // as a failed startActivity.
                    Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    if (ig == null) {
                        // Instagram is not installed; fall back to the website
                        throw new ActivityNotFoundException();
                    }
                    ig.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(ig);
                }catch (ActivityNotFoundException e) {
                    String uriMobile = "http://instagram.com/";
                    Intent launchIGM = new Intent(Intent.ACTION_VIEW, 
                            Uri.parse(uriMobile));
                    startActivity(launchIGM);
                }
                // Returning true consumes the long press so the tap listener does not also fire.
                return true;

            }

        });


        // read the hashtag lists from the raw resource, one per line
        InputStream is = getResources().openRawResource(R.raw.list_health);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i = 0;
        try (br) {
            // readLine strips the line terminator, so each row is one line of the file, in file
            // order. If the file is shorter than the array, the later slots keep what they held
            // before (null on first load).
            while ((content = br.readLine()) != null) 
            {       
                Statuses[i] = content;
                i++;
            } 
        }  catch (IOException e) {
            // A read error is only logged; rows read so far stay and the screen still opens.
            e.printStackTrace();
        }  
    }



    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // All category screens inflate innerhash_menu, so the ids handled in onOptionsItemSelected
        // must exist there.
        inflater.inflate (R.menu.innerhash_menu, menu);
        return true;
    }





    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId()) 
        {    
        // Uses the same app-or-website launch as the long press but copies nothing; this fallback
        // uses the www host.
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
                String uriMobile = "http://www.instagram.com/";
                Intent launchIGMo = new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(uriMobile));
                startActivity(launchIGMo);

            }
            break;
        case R.id.backMiB:
        	// Closes only this screen, returning to the activity that started it.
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
