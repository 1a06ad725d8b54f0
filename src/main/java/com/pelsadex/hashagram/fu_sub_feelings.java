/*
 * Category screen for the feelings section. It first shows a non-cancelable "Under Construction"
 * dialog whose only button closes the screen. The rest of onCreate still runs behind that dialog:
 * the one-time welcome check, binding four rows read from a raw groups resource, and a tap handler
 * that opens a sub-screen. That sub-screen's action string is a prefix plus an upper-cased
 * category. The row labels come from fu_sub_people_groups and the prefix is FU_SUB_PEOPLE_, so
 * taps here resolve to the same actions as in the people section. The options menu offers help,
 * closing the screen, and launching Instagram.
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

public class fu_sub_feelings extends ListActivity {
//**NOTE** the numOfGroups changes to the number in the groups file
    static int numOfGroups = 4;
    /**
     * Static, so instances share it. The groups resource must have at most 4 lines, because each
     * line fills the next slot.
     */
    static final String Statuses[] = new String[numOfGroups];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_list);


// Will set up construction warning until it is ready.

        AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_feelings.this);
        ad.setIcon(R.raw.smicon);
        ad.setTitle("Under Construction");
        ad.setMessage("This Section of the app is still being developed. Check back in the next Update to see if we've completed it!");

        ad.setPositiveButton("Close",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Ends the activity after closing the dialog, so pressing Close leaves
                        // this screen entirely instead of revealing the list.
                        finish();
                    }
                });

        // With cancelable off, the back key and touches outside the dialog do not dismiss it, so
        // Close is the only way out.
        ad.setCancelable(false);
        // show() does not block, so the code below still runs. If the welcome dialog is due, it is
        // shown after this one.
        ad.show();

        // Show the welcome dialog only on the first visit
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Same first-visit check as the other category screens, using the shared "IMadeItToFull"
        // key. It reads 0 until set, then 1, which matches Sh and skips the dialog.
        int herefirst = prefs.getInt(hellofu, 0);
        if (Sh != herefirst) {
            AlertDialog.Builder welcome = new AlertDialog.Builder(fu_sub_feelings.this);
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
            // Stores the flag as soon as the welcome is shown, so a later visit to any screen
            // using this key skips it.
            editor.commit();
        }

        // Declare main categories against the number of them in the file, Change accordingly for sub categores
        final String[] AL={"celebrities", "historic", "artists", "athletes"};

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
                // Worked case: position 1 gives "historic", so the action becomes
                // "com.pelsadex.hashagram.FU_SUB_PEOPLE_HISTORIC". AL's order must match the
                // line order of the groups file for labels and screens to line up.
                Intent openConnectPoint = new Intent(Intents+ACTNAME);
                startActivity(openConnectPoint);

            }
        });



                                                         ///<-- This is the file
        InputStream is = this.getResources().openRawResource(R.raw.fu_sub_people_groups);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        int i=0;
        try (br) {

            // Copies the resource line by line into Statuses in file order. An IOException stops
            // the loop and leaves the remaining slots unchanged.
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
                AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_feelings.this);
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
                    // getLaunchIntentForPackage returns null when Instagram is not installed.
                    Intent launchIG = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    // Instagram not installed: fall back to the web page
                    if (launchIG == null) {
                        // Throwing here joins the not-installed case with a failed start, so
                        // either one falls back to the Instagram website in a browser.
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
