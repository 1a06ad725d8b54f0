/*
 * Shows the events category list: rows are read line by line from a raw text resource into a
 * shared static array, and tapping a row opens the sub-screen for that category. onCreate first
 * checks a shared-preferences flag to show a one-time welcome dialog. It then binds the list,
 * attaches the tap handler and finally fills the array from the file. A row's position picks the
 * entry at the same index in the local category array, and that entry supplies the end of the
 * action string. The options menu offers help, closing the screen, and launching Instagram with a
 * browser fallback.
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

public class fu_sub_events extends ListActivity {
//**NOTE** the numOfGroups changes to the number in the groups file
    static int numOfGroups = 1;
    /**
     * Static, so every instance of this screen shares and overwrites the same slots. The groups
     * file must have no more lines than numOfGroups, because line n is written to slot n.
     */
    static final String Statuses[] = new String[numOfGroups];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_list);

        // Show the welcome dialog only on the first visit
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, which differs from Sh (1), so the dialog shows. Once 1 is
        // written below, later visits skip it. The same key string is used by the other category
        // screens, so seeing the welcome on any of them hides it on all.
        int herefirst = prefs.getInt(hellofu, 0);
        if (Sh != herefirst) {
            AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_events.this);
            ad.setIcon(R.raw.smicon);
            ad.setTitle("Welcome");
            ad.setMessage("Welcome to the Public Hashtag Lists section of this app. This screen displays all the categories of Public Hashtag Lists. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! (Instagram must be installed for long press feature) Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!");

            ad.setPositiveButton("Close",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

            // show() does not block, so the flag is stored right away, whether or not the user has
            // closed the dialog yet.
            ad.show();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(hellofu, 1);
            editor.commit();
        }

        // Declare main categories against the number of them in the file, Change accordingly for sub categores
        final String[] AL={"holidays"};

        //File path is all lower case but Intent must be UPPER CASE or else it will NOT work!
        final String Intents = "com.pelsadex.hashagram.FU_SUB_EVENTS_";
        //  ^*** <--- This is the intent path


        setListAdapter(new ArrayAdapter<String>(this, R.layout.cat_style , Statuses ));
// This is what determines the style list in the onCreate //

// Text filtering may be used to turn on text filtering for this list.
        ListView listv = getListView();
        // Text filtering lets typed characters narrow the rows shown in the list.
        listv.setTextFilterEnabled(true);
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // When clicked, open the activity of the chosen category
                String ACTNAME = AL[Arrays.asList(Statuses).indexOf(parent.getItemAtPosition(position))].toUpperCase(Locale.ROOT);
                // Builds the action by appending the upper-cased category. For example, position 0
                // gives "holidays", which becomes
                // "com.pelsadex.hashagram.FU_SUB_EVENTS_HOLIDAYS". AL must list categories in
                // the same order as the lines of the groups file, so the label tapped matches the
                // screen opened.
                Intent openConnectPoint = new Intent(Intents+ACTNAME);
                startActivity(openConnectPoint);

            }
        });



                                                         ///<-- This is the file
        InputStream is = this.getResources().openRawResource(R.raw.fu_sub_events_groups);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i=0;
        try (br) {

            // Each resource line becomes one row, and i counts the lines read, so the file's line
            // order is the on-screen order. An IOException ends the loop and leaves the remaining
            // slots as they were (null on a first run).
            while ((content = br.readLine()) != null)
            {
                Statuses[i] = content;
                i++;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }


    }
    // Declare prefs
    SharedPreferences prefs;
    String content = null;
    int Sh = 1;
    final String hellofu = "IMadeItToFull";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.public_status_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle item selection
        switch (item.getItemId()) {

            case R.id.helpMB:
                AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_events.this);
                ad.setIcon(R.raw.smicon);
                ad.setTitle("Help");
                ad.setMessage("Welcome to the Full Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).");

                ad.setPositiveButton("Close",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });

                ad.show();
                break;


            case R.id.homeMB:
                // Closes this screen, returning to the screen that started it.
                finish();
                break;

            case R.id.ligMB:


                try {
                    // getLaunchIntentForPackage returns null when the package is not installed, so
                    // the result must be checked before use.
                    Intent launchIG = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    // Instagram not installed: fall back to the web page
                    if (launchIG == null) {
                        // Throwing here sends the not-installed case to the same catch as a failed
                        // startActivity, so both end in opening the Instagram website in a
                        // browser.
                        throw new ActivityNotFoundException();
                    }
                    launchIG.addCategory(Intent.CATEGORY_LAUNCHER);
                    startActivity(launchIG);



                } catch (ActivityNotFoundException e) {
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
