/*
 * Presents the miscellaneous hashtag lists read from the raw resource list_misc and turns each row
 * into something to paste. The static Statuses array is handed to the adapter first and filled
 * from the file at the end of onCreate, one line per row. Tapping a row puts its text on the
 * clipboard. Long-pressing does the same and then opens Instagram, or its website if the app
 * cannot be launched. A preference flag shared with the other category screens gates the
 * first-visit welcome dialog, and the options menu offers launch, back and help.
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


public class cat_misc extends ListActivity {

    SharedPreferences prefs;
    final String categoryTitle = "Misc";


    //  Needs to match number of hashtags within misc section i.e. count lines of notepad or hashtags
    static int numOfHashtags = 3;       
    /**
     * Three slots, matching numOfHashtags at class load. list_misc must not exceed three lines, or
     * Statuses[i] throws ArrayIndexOutOfBoundsException. Because the array is static, reopening
     * the screen overwrites the same slots.
     */
    static final String[] Statuses=new String[numOfHashtags];

    /**
     * Holds the current line during the read loop and ends as null.
     */
    String content = null;
    int Sh = 1;
    /**
     * Same key as in cat_health and cat_instagram, so the welcome dialog is shown once across all
     * three screens, not once per screen.
     */
    final String hellopub = "IMadeItToPub";


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);




        TextView title = (TextView) findViewById(R.id.tttv1); 
        title.setText("Misc. Hashtag Lists");


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // getInt falls back to 0 when the flag was never written.
        int herefirst = prefs.getInt(hellopub, 0); //0 is the default value



        // The dialog is shown unless the stored flag equals Sh (1), which the block below writes
        // right after showing the dialog.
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

            // Written as soon as the dialog is shown, so the user sees it only once even if the
            // screen closes before Close is pressed.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(hellopub, 1); // value to store
            editor.commit();
        }





        // Binds the list to Statuses before the file is read. The adapter sees the filled slots
        // because the same array object is used and drawing happens after onCreate.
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
                // The tapped row is a TextView inflated from status_style, so its displayed text
                // is exactly the line read from list_misc.
                ClipStatus = ((TextView) view).getText().toString();
                clipboard.setText(ClipStatus);                               
            }
        });

        listv.setLongClickable(true);
        // On a long press, copies the row like a tap, then tries the Instagram app and falls back
        // to the website.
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
                    // The launch intent comes from the package manager. When it is null, the
                    // explicit throw lands in the catch below, the same path taken if
                    // startActivity cannot find the activity.
                    Intent ig = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    if (ig == null) {
                        // Instagram is not installed; fall back to the website
                        throw new ActivityNotFoundException();
                    }
                    ig.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(ig);
                }catch (ActivityNotFoundException e) {
                    // The fallback opens the Instagram site with ACTION_VIEW, which the system
                    // resolves to a browser.
                    String uriMobile = "http://instagram.com/";
                    Intent launchIGM = new Intent(Intent.ACTION_VIEW, 
                            Uri.parse(uriMobile));
                    startActivity(launchIGM);
                }
                // Returns true to consume the gesture, which keeps the tap handler from running
                // for the same press.
                return true;

            }

        });




        // read the hashtag lists from the raw resource, one per line
        InputStream is = getResources().openRawResource(R.raw.list_misc);
        // InputStreamReader here uses the platform default charset to decode list_misc.
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i = 0;
        try (br) {
            // Example: a three-line file fills Statuses[0] to Statuses[2], then readLine returns
            // null and the loop ends with i at 3.
            while ((content = br.readLine()) != null) 
            {       
                Statuses[i] = content;
                i++;
            } 
        }  catch (IOException e) {
            // Read failures are printed and otherwise ignored, leaving any rows already stored.
            e.printStackTrace();
        }  
    }


    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Inflates the same innerhash_menu as the other category screens.
        inflater.inflate (R.menu.innerhash_menu, menu);
        return true;
    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Menu clicks are matched by item id. Ids not listed here do nothing, and every path
        // returns false.
        switch(item.getItemId()) 
        {    
        // Only launches Instagram, with no clipboard copy, and uses the www address for the
        // browser fallback.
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
        	// Closes this activity and returns to the one beneath it in the back stack.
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
