/*
 * Lists saved statuses from the my_statuses table of HAG.db and shares a tapped one by email.
 * onCreate creates the table if it is absent, reads every row after the first, turns the
 * placeholder codes in each status back into hashtag text, and fills a string array that backs the
 * list. The text shown in a row is exactly what the click listener puts in the message body, so
 * decoding is the only change between stored and sent text.
 */
package com.pelsadex.hashagram;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ShareMy extends ListActivity {
	
	static int numOfStatuses = 12+1;

	
	SharedPreferences prefs;
	TextView ShareTitle;
	
	final String editOBJ = "HashToEdit";
	final String shown = "My_hashShow";
	final String hello = "IMadeIt";
	
	final String idnum = null;
	
	
	int Sh = 1;
	final String inserted = "FirstEntryIN";

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_list);
		
		// Preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
	
		//Set Titles
		ShareTitle = (TextView) findViewById(R.id.tttvvv1);
		ShareTitle.setText("Select List to Share");
		
		
		//Open Database
		SQLiteDatabase db = openOrCreateDatabase( "HAG.db", MODE_PRIVATE, null );
		
			//CREATE CODE
			db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR" + 
					   ");");

		// Creating the table just above lets this query run on a fresh database file. There is no
		// ORDER BY, so rows come back in whatever order SQLite returns them.
		Cursor c = db.rawQuery("SELECT * FROM my_statuses", null);
		
		// Move to the first record; the loop below starts from the one after it
		c.moveToFirst();
		
		// The array is one slot short of the row count because the first row is skipped. With 5
		// rows it has 4 slots, filled by rows 2 to 5 as i goes from 0 to 3.
		String[] Statuses = new String[c.getCount()-1];
		int i = 0;
        // moveToNext returns false after the last row, which ends the loop, and each pass fills
        // the next slot of Statuses.
        while (c.moveToNext()) {                  //Go through each list item
        	
     
            // Looking the column up by name keeps this read correct even if the table's column
            // order differs.
            String Stat = c.getString ( c.getColumnIndex ("status") );
            
            
            
            // Turn the stored placeholder codes back into hashtags
        	Stat = Stat.replace("9974a", " #a");
            Stat = Stat.replace("9974b", " #b");
            Stat = Stat.replace("9974c", " #c");
            Stat = Stat.replace("9974d", " #d");
            Stat = Stat.replace("9974e", " #e");
            Stat = Stat.replace("9974f", " #f");
            Stat = Stat.replace("9974g", " #g");
            Stat = Stat.replace("9974h", " #h");
            Stat = Stat.replace("9974i", " #i");
            Stat = Stat.replace("9974j", " #j");
            Stat = Stat.replace("9974k", " #k");
            Stat = Stat.replace("9974l", " #l");
            Stat = Stat.replace("9974m", " #m");
            Stat = Stat.replace("9974n", " #n");
            Stat = Stat.replace("9974o", " #o");
            Stat = Stat.replace("9974p", " #p");
            Stat = Stat.replace("9974q", " #q");
            Stat = Stat.replace("9974r", " #r");
            Stat = Stat.replace("9974s", " #s");
            Stat = Stat.replace("9974t", " #t");
            Stat = Stat.replace("9974u", " #u");
            Stat = Stat.replace("9974v", " #v");
            Stat = Stat.replace("9974w", " #w");
            Stat = Stat.replace("9974x", " #x");
            Stat = Stat.replace("9974y", " #y");
            Stat = Stat.replace("9974z", " #z");
            
            // Codes with the 9973 prefix decode to upper-case tags, so 9973q becomes " #Q" and the
            // lower-case letter stored after the prefix is raised.
            Stat = Stat.replace("9973a", " #A");
            Stat = Stat.replace("9973b", " #B");
            Stat = Stat.replace("9973c", " #C");
            Stat = Stat.replace("9973d", " #D");
            Stat = Stat.replace("9973e", " #E");
            Stat = Stat.replace("9973f", " #F");
            Stat = Stat.replace("9973g", " #G");
            Stat = Stat.replace("9973h", " #H");
            Stat = Stat.replace("9973i", " #I");
            Stat = Stat.replace("9973j", " #J");
            Stat = Stat.replace("9973k", " #K");
            Stat = Stat.replace("9973l", " #L");
            Stat = Stat.replace("9973m", " #M");
            Stat = Stat.replace("9973n", " #N");
            Stat = Stat.replace("9973o", " #O");
            Stat = Stat.replace("9973p", " #P");
            Stat = Stat.replace("9973q", " #Q");
            Stat = Stat.replace("9973r", " #R");
            Stat = Stat.replace("9973s", " #S");
            Stat = Stat.replace("9973t", " #T");
            Stat = Stat.replace("9973u", " #U");
            Stat = Stat.replace("9973v", " #V");
            Stat = Stat.replace("9973w", " #W");
            Stat = Stat.replace("9973x", " #X");
            Stat = Stat.replace("9973y", " #Y");
            Stat = Stat.replace("9973z", " #Z");
            
            
	        // Codes with the 9982 prefix and a letter are dropped, except 9982m, which becomes a
	        // bare #. These run before the 99821 codes below and cannot match inside them, because
	        // a digit follows 9982 in each of those.
	        Stat = Stat.replace("9982a", "");
	        Stat = Stat.replace("9982b", "");
	        Stat = Stat.replace("9982c", "");
	        Stat = Stat.replace("9982d", "");
	        Stat = Stat.replace("9982e", "");
	        Stat = Stat.replace("9982f", "");
	        Stat = Stat.replace("9982g", "");
	        Stat = Stat.replace("9982h", "");
	        Stat = Stat.replace("9982i", "");
	        Stat = Stat.replace("9982j", "");
	        Stat = Stat.replace("9982k", "");
	        Stat = Stat.replace("9982l", "");
	        Stat = Stat.replace("9982m", "#");
	        Stat = Stat.replace("9982n", "");
	        Stat = Stat.replace("9982o", "");
	        Stat = Stat.replace("9982p", "");
	        Stat = Stat.replace("9982q", "");
	        Stat = Stat.replace("9982r", "");
	        Stat = Stat.replace("9982t", "");
	        Stat = Stat.replace("9982u", "");
	        Stat = Stat.replace("9982v", "");
	        Stat = Stat.replace("9982w", "");
	        Stat = Stat.replace("9982x", "");
	        Stat = Stat.replace("9982y", "");
	        Stat = Stat.replace("9982z", "");
	        
	        // 99821 codes a to e are removed, and 99821f becomes a space and #, so it starts a new
	        // tag: "cat99821fdog" decodes to "cat #dog".
	        Stat = Stat.replace("99821a", "");
	        Stat = Stat.replace("99821b", "");
	        Stat = Stat.replace("99821c", "");
	        Stat = Stat.replace("99821d", "");
	        Stat = Stat.replace("99821e", "");
	        Stat = Stat.replace("99821f", " #");

		         // i advances only here, so it always equals the number of rows decoded so far.
		         Statuses[i] = Stat;
		         i++;
	             
          }
	    // The cursor and database are closed once the array is built, since the adapter below
	    // holds only the strings.
	    c.close();
	
	    db.close();
	    
		
		// Each row uses the status_style layout, and the click listener relies on that row view
		// being a TextView.
		setListAdapter(new ArrayAdapter<String>(this, R.layout.status_style, Statuses));
	
		ListView lv = (ListView) findViewById(android.R.id.list);
		// Typed keys filter the visible rows by their text.
		lv.setTextFilterEnabled(true);
		
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
                // The row view itself is cast, so the text sent is the decoded status exactly as
                // displayed.
                TextView tv = (TextView)view;
                String contentList = tv.getText().toString();
				  
				  // The body is the tapped status, the recipient list is fixed and the subject is
				  // constant. With the message/rfc822 type set below, only apps that handle that
				  // content are offered.
				  Intent intentE = new Intent(Intent.ACTION_SEND);
					String[] tos = {"lists@mail.example"};
					intentE.putExtra(Intent.EXTRA_EMAIL, tos);

					intentE.putExtra(Intent.EXTRA_TEXT, contentList);
					intentE.putExtra(Intent.EXTRA_SUBJECT, "List of Hashtags");

					intentE.setType("message/rfc822");

					// createChooser shows the picker with this title each time instead of going
					// straight to a remembered default app.
					startActivity(Intent.createChooser(intentE, "Choose Email Client"));

			}
		});
		
		}//end on Create
	}//end of class
