/*
 * Shows one category of hashtag lists read from a raw text resource, with a title above the list.
 * Tapping a row copies its list to the clipboard, and a long press copies it and then opens
 * Instagram. Copying is unlocked by the "UnlockVer" preference (default 4) together with the
 * FREEallow field. A value of 5 unlocks it, while 4 with FREEallow at 4 shows a dialog linking to
 * a store page instead. The preference is read once in onCreate and captured by the listeners, so
 * a change takes effect only when the screen is recreated.
 */
package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class fu_sub_events_holidays extends ListActivity {

    /**
     * Sets the array size once, when the class is initialised.
     */
    static int numOfHashtags = 6;
    /**
     * Static and shared by all instances. The list resource must hold at most numOfHashtags (6)
     * lines, because line n fills slot n.
     */
    static final String[] Statuses = new String[numOfHashtags];

    // Declare prefs
    SharedPreferences prefs;

    //Key to tell what specific category is above the list
    final String categoryTitle = "Holidays Lists";
    /**
     * Switches the free tier. At 4, users with UnlockVer 4 get the upgrade dialog. At 5, they
     * would get the same copy and long-press behavior as UnlockVer 5.
     */
    int FREEallow = 4;
    String content = null;
    int Sh = 1;
    final String hellofull = "IMadeItToFull";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        final TextView maintitle = (TextView) findViewById(R.id.tttv1);
        // Puts the category title in the header view above the list.
        maintitle.setText(categoryTitle);


        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 4 when the key has never been written. Values other than 4 or 5 match
        // neither branch in the tap handler, so a tap then does nothing, and long press is not
        // wired up.
        final int PROver = prefs.getInt("UnlockVer",4);


        setListAdapter(new ArrayAdapter<String>(this, R.layout.full_style, Statuses));

        ListView listv = getListView();
        listv.setTextFilterEnabled(true);
        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The non-short-circuit | and & on booleans always evaluate both sides, with the
                // same result as || and &&. Worked case: PROver 5 is true here and copies, while
                // PROver 4 with FREEallow 4 is false here but true in the next check.
                if (PROver==5 | ((PROver==4) & (FREEallow == 5))) {
                    Toast.makeText(getApplicationContext(),
                            "Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The tapped row is cast straight to TextView, which holds because the
                    // ArrayAdapter, built with only a layout id, requires that layout's root to be
                    // a TextView.
                    String ClipStatus = ((TextView) view).getText().toString();
                    clipboard.setText(ClipStatus);
                }
                // This is a separate if, not an else, but with these values at most one of the two
                // conditions can be true for a tap.
                if((PROver==4) & (FREEallow == 4)) {
                    android.app.AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_events_holidays.this);
                    ad.setIcon(R.raw.smicon);
                    ad.setTitle("Hash-a-Gram");
                    ad.setMessage("Copying these lists while they are still being developed is only allowed by Hash-a-Gram (PRO) Users. If you are interested in using these lists now as well as gaining access to the \"PRO Lists\" and \"Exclusive\" section of this app please consider purchasing Hash-a-Gram (PRO)");

                    ad.setPositiveButton("PRO Version",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog first, then opens the store listing
                                    // through a market: URI.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelsadex.hashagram.donate")));

                                }});
                    ad.setNegativeButton("Cancel",
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });

                    ad.show();


                }

            }
        });


        // Long press is wired up only when copying is unlocked at the moment onCreate runs.
        // Otherwise the list never gets a long-press listener.
        if (PROver==5 | ((PROver==4) & (FREEallow == 5))){
            listv.setLongClickable(true);
            listv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                public boolean onItemLongClick(AdapterView<?> parent, View vdub, int position, long id) {

                    // Code for long press
                    Toast.makeText(getApplicationContext(), "Launching Instagram. Please Wait...", Toast.LENGTH_LONG).show();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    String IGstatus = ((TextView) vdub).getText().toString();
                    // The text is copied before Instagram is started, so it is already on the
                    // clipboard when that app opens.
                    clipboard.setText(IGstatus);
                    Toast.makeText(getApplicationContext(), "Hashtag List copied and ready to be pasted!", Toast.LENGTH_LONG).show();


                    try {
                        Intent launchIG = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                        // Instagram not installed: fall back to the web page
                        if (launchIG == null) {
                            // Turns a null launch intent (Instagram not installed) into the same
                            // exception as a failed start, so both paths open the website instead.
                            throw new ActivityNotFoundException();
                        }
                        launchIG.addCategory(Intent.CATEGORY_LAUNCHER);
                        startActivity(launchIG);

                    } catch (ActivityNotFoundException e) {
                        String uriMobile = "http://instagram.com/";
                        Intent launchIGM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
                        startActivity(launchIGM);


                    }


                    // Returning true marks the long press as consumed, so it is not also delivered
                    // as a tap, which would copy the text a second time.
                    return true;
                }
            });
        }


        //File path is all lower case but Intent must be UPPER CASE or else it will NOT work!

        InputStream is = this.getResources().openRawResource(R.raw.fu_sub_events_holidays_list);
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        content = null;
        int i = 0;
        try (br) {

            // Reads the resource one line per row in file order. On IOException the loop stops and
            // the slots after the last line read keep their previous values.
            while ((content = br.readLine()) != null) {
                Statuses[i] = content;
                i++;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.innerhash_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle item selection
        switch (item.getItemId()) {


            case R.id.ligMiB:


                try {
                    // getLaunchIntentForPackage returns null if Instagram is not installed. The
                    // check below handles that case.
                    Intent launchIG = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                    // Instagram not installed: fall back to the web page
                    if (launchIG == null) {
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


            case R.id.backMiB:
                // Closes this screen and returns to the category list that started it.
                finish();
                break;
            case R.id.helpMiB:
                AlertDialog.Builder ad = new AlertDialog.Builder(fu_sub_events_holidays.this);
                ad.setIcon(R.raw.smicon);
                ad.setTitle("Help");
                ad.setMessage("Welcome to the Public Hashtag Lists section of this app. All these Hashtag Lists are in 'postable' form which means if you click on a Hashtag List it will copy it to the clipboard, and if you long press a Hashtag List it will launch Instagram and copy it to the clipboard ready to be posted! Feel free to alter these Hashtag Lists to your liking. Have fun and Happy Hashtagging! To Launch Instagram push Menu and select Launch Instagram (MENU>LAUNCH INSTAGRAM). This will launch the Instagram app if installed but if it is not installed it may cause a Force Close Error. To go to the app's Home screen push Menu and select Home (MENU>HOME).");

                ad.setPositiveButton("Close",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });

                ad.show();
                break;

        }
        // Returns false for every item, including the ones handled above.
        return false;
    }


}
