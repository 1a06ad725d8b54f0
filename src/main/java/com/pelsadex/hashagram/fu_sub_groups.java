/*
 * Category screen for the groups section. It opens with a non-cancelable "Under Construction"
 * dialog whose Close button finishes the activity. While that dialog is up, onCreate still runs
 * the shared first-visit welcome check and binds four rows read from the fu_sub_people_groups
 * resource. It also attaches a tap handler that starts the action
 * "com.pelsadex.hashagram.FU_SUB_PEOPLE_" followed by the upper-cased category at the tapped
 * position. The options menu handles help, closing the screen, and opening Instagram with a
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

public class fu_sub_groups extends ListActivity {
//**NOTE** the numOfGroups changes to the number in the groups file
    static int numOfGroups = 4;
    /**
     * Shared static storage for the row labels. The groups resource may hold at most numOfGroups
     * (4) lines, because line n goes to slot n.
     */
    static final String Statuses[] = new String[numOfGroups];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_list);


// Will set up construction warning until it is ready.

        AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_groups.this);
        ad.setIcon(R.raw.smicon);
        ad.setTitle("Under Construction");
        ad.setMessage("This Section of the app is still being developed. Check back in the next Update to see if we've completed it!");

        ad.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Calling finish after dismiss closes the whole screen, so Close acts as
                        // leaving the section.
                        finish();
                    }
                });

        // Blocks the back key and outside touches from closing the dialog, leaving the Close
        // button as the only exit.
        ad.setCancelable(false);
        // show() returns at once, so the welcome check and list setup below still run behind this
        // dialog.
        ad.show();

        // Show the welcome dialog only on the first visit
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0 and shows the welcome. It is then stored as 1, which equals Sh,
        // so later visits to any screen using this key skip it.
        int herefirst = prefs.getInt(hellofu, 0);
        if (Sh != herefirst) {
            AlertDialog.Builder welcome = new AlertDialog.Builder(fu_sub_groups.this);
            welcome.setIcon(R.raw.smicon);
            welcome.setTitle("Welcome");
            welcome.setMessage("Welcome to the Public Hashtag Lists section of this app. This screen displays all the categories of Public Hashtag Lists. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! (Instagram must be installed for long press feature) Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging!");

            welcome.setPositiveButton("Close",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });

            welcome.show();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(hellofu, 1);
            // Stores the flag as soon as the welcome is shown, whether or not the user has closed
            // it yet.
            editor.commit();
        }

        // Declare main categories against the number of them in the file, Change accordingly for sub categores
        final String[] AL={"teams", "historic", "artists", "athletes"};

        //File path is all lower case but Intent must be UPPER CASE or else it will NOT work!
        final String Intents = "com.pelsadex.hashagram.FU_SUB_PEOPLE_";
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
                // Worked case: position 0 gives "teams", so the action becomes
                // "com.pelsadex.hashagram.FU_SUB_PEOPLE_TEAMS", while positions 1 to 3 give
                // the same actions as the feelings screen. Keep AL's order in step with the
                // resource's line order.
                Intent openConnectPoint = new Intent(Intents+ACTNAME);
                startActivity(openConnectPoint);

            }
        });



                                                         ///<-- This is the file
        InputStream is = this.getResources().openRawResource(R.raw.fu_sub_people_groups);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i=0;
        try (br) {

            // Fills Statuses from the resource one line at a time. On IOException the loop ends
            // and the slots not yet reached keep their old values.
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
                AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_groups.this);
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
                    // getLaunchIntentForPackage returns null if Instagram is not installed.
                    Intent launchIG = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    // Instagram not installed: fall back to the web page
                    if (launchIG == null) {
                        // Routes the null case into the catch block, so both a missing app and a
                        // failed start open the Instagram website in a browser.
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
