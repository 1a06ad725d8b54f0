package com.pelsadex.hashagram;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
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

public class createdb extends ListActivity {
	static int numOfStatuses = 13;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //inserts the row once, when the table is still empty
      SQLiteDatabase db = openOrCreateDatabase("SB.db", MODE_PRIVATE, null);
      // IF NOT EXISTS lets this run on every onCreate without failing once the table exists.
      // AUTOINCREMENT gives each insert a new id.
      db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
      // Later launches find the row already there and add no copy of it.
      if (DatabaseUtils.queryNumEntries(db, "my_statuses") == 0)
          db.execSQL("INSERT INTO my_statuses (status)VALUES('yup this is three i think (:');");

      Cursor c = db.rawQuery("SELECT * FROM my_statuses", null);
      c.moveToFirst();
      String[] Statuses = new String[c.getCount()];
      int i = 0;
      do {
          String Stat = c.getString(c.getColumnIndex("status"));
          Statuses[i] = Stat;
          i++;
              } while (c.moveToNext());
      c.close();
      // The database is closed before the list is set up, and nothing below reads from it.
      db.close();
      // The adapter wraps the rows read above.
      setListAdapter(new ArrayAdapter<String>(this,
              R.layout.status_style, Statuses));
      
      ListView lv = getListView();
      lv.setTextFilterEnabled(true);//adds ability for typing to filter status
  	
      lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) 
        {
        Toast.makeText(getApplicationContext(), "Status copied to clipboard!",
                        Toast.LENGTH_SHORT).show();
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the tapped row view's text, so the cast needs status_style to be
                        // a TextView.
                        String ClipStatus = ((TextView) view).getText().toString();
                        clipboard.setText(ClipStatus);
                        
      }
      });
        
        lv.setLongClickable(true);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view,
                            final int position, long id) {
            Toast.makeText(getApplicationContext(), "Launching Facebook. Please Wait...",
                    Toast.LENGTH_LONG).show();
            // Toasts display one after another, so this message follows the launch message.
            Toast.makeText(getApplicationContext(), "Status copied and ready to be pasted!",
                    Toast.LENGTH_LONG).show();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            String FBstatus = ((TextView) view).getText().toString();
            // Copies before launching, so the status is ready to paste in Facebook.
            clipboard.setText(FBstatus);
            
         	// An implicit VIEW intent. When no installed app handles the fb scheme, startActivity
         	// throws ActivityNotFoundException and the catch opens the mobile site instead.
         	String uri = "fb://feed";
         	Intent launchFB = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
         	try {
              startActivity(launchFB);
              } 
         	
         	catch (ActivityNotFoundException navp) {
            	String uriMobile = "http://touch.facebook.com/";
                Intent launchFBM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
                startActivity(launchFBM);
              }
                // Consumes the long press so the tap handler does not also run.
                return true;
        
            }
        
            });
    
        }
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // public_status_menu supplies the homeMB, helpMB and ligMB items handled below.
        inflater.inflate(R.menu.public_status_menu, menu);
        return true;
        }
        
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
         switch (item.getItemId()) {
            case R.id.homeMB:
             finish();
             break;
             
            case R.id.helpMB:
            // The help dialog's title and body come from string resources, so its wording is
            // changed there, not in code.
            String whatsNewTitleop = getResources().getString(R.string.updateTitle);
        	String whatsNewTextop = getResources().getString(R.string.updateText);
        	new AlertDialog.Builder(this)
        	.setIcon(android.R.drawable.ic_dialog_alert)
        	.setTitle(whatsNewTitleop)
        	.setMessage(whatsNewTextop) 
        	.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
        	dialog.dismiss();
            }
        	})
        	.show();
        	break;
                
        case R.id.ligMB:
        String uri = "fb://feed";
    	Intent launchFB = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        try {
        startActivity(launchFB);
        } 
    	catch (ActivityNotFoundException navp) {
        String uriMobile = "http://touch.facebook.com/";
        Intent launchFBM = new Intent(Intent.ACTION_VIEW, Uri.parse(uriMobile));
        startActivity(launchFBM);
        }
        	break;
            }
        // Returns false for every item, including the handled ones.
        return false; 
        } 
    }
