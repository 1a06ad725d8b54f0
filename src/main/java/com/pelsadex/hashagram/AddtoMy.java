/*
 * Reads the hashtags typed into eT1 when Save is tapped and rejects blank input with an alert.
 * Otherwise it collapses spaces, prefixes a "#", and rewrites space-plus-letter pairs and
 * punctuation into numeric code sequences. The count of words split on spaces and punctuation
 * decides what happens next. With 30 or fewer, the encoded string is inserted as a new row of
 * my_statuses in HAG.db, the My_hashShow preference is set to 1, the MYHASHES activity opens and
 * this screen finishes. With more than 30, nothing is saved and a dialog says how many to remove.
 */
package com.pelsadex.hashagram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.StringTokenizer;

public class AddtoMy extends Activity {
	//Counter
	static int numOfStatuses = 13;
	
	//Initialize buttons
	Button Save;
	
	/**
	 * Assigned in onCreate before the Save listener exists, so the click handler always has it.
	 */
	SharedPreferences prefs;
	/**
	 * Preference key that receives 1 after a successful save.
	 */
	final String shown = "My_hashShow";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newlocal);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		
		
		// The listener holds all of the screen's logic; nothing else runs after onCreate.
		Save = (Button) findViewById(R.id.saveBTN);
		Save.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				EditText text = (EditText) findViewById(R.id.eT1);
				String inputtext = text.getText().toString();
				// Whitespace-only input counts as empty, so a field of spaces shows the notice and
				// stores nothing.
				if (inputtext == null || inputtext.trim().length() == 0) {
					
					// The dialog only dismisses; the typed text stays in the field for editing.
					new AlertDialog.Builder(AddtoMy.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("NOTICE").setMessage("Please insert atleast one Hashtag.")
      		      		.setPositiveButton("Close", new DialogInterface.OnClickListener() {
          		    	  public void onClick(DialogInterface dialog, int which) {
              		      dialog.dismiss();
              				
          		    	  }
         		 	  }).show();
					
				}
				else {
					
					// Runs of spaces become one, so each later " x" replacement matches exactly
					// one separator. For example, "  cats   dogs " becomes "cats dogs".
					String newerone = inputtext.replaceAll("[,.:;/]", " ").trim().replaceAll("( )+", " ");
					
					// Count number of Spaced words
			    	StringTokenizer s = new StringTokenizer(newerone,",. :;/\n\r");
			    	// Counted on the plain text before any encoding, with commas, periods, spaces,
			    	// colons, semicolons, slashes and line breaks as separators. "cats dogs,sun"
			    	// gives 3; "#" is not a separator, so "#a #b" gives 2.
			    	int cantWords = s.countTokens();
			    	
			    	// Prefix with a hash before encoding
			    	String numsign = "#";
				    // "cats dogs" becomes "#cats dogs".
				    String value = numsign + newerone;
					
					//Checker to see if enters in duplicate symbols
					String value2 = value.replace("##","9982m");
					
					//Checker to see if enters in duplicate symbols
					String value3 = value2.replace("# #","9982m");
					
					//Switches all small letter spaced hashes to 9974(#)
					String value4 = value3.replace(" a","9974a").replace(" b","9974b").replace(" c","9974c").replace(" d","9974d").replace(" e","9974e").replace(" f","9974f").replace(" g","9974g").replace(" h","9974h").replace(" i","9974i").replace(" j","9974j").replace(" k","9974k").replace(" l","9974l").replace(" m","9974m").replace(" n","9974n").replace(" o","9974o").replace(" p","9974p").replace(" q","9974q").replace(" r","9974r").replace(" s","9974s").replace(" t","9974t").replace(" u","9974u").replace(" v","9974v").replace(" w","9974w").replace(" x","9974x").replace(" y","9974y").replace(" z","9974z");
					
					//Switches all CAP letter spaced hashes to 9973(#)
					String value5 = value4.replace(" A","9973a").replace(" B","9973b").replace(" C","9973c").replace(" D","9973d").replace(" E","9973e").replace(" F","9973f").replace(" G","9973g").replace(" H","9973h").replace(" I","9973i").replace(" J","9973j").replace(" K","9973k").replace(" L","9973l").replace(" M","9973m").replace(" N","9973n").replace(" O","9973o").replace(" P","9973p").replace(" Q","9973q").replace(" R","9973r").replace(" S","9973s").replace(" T","9973t").replace(" U","9973u").replace(" V","9973v").replace(" W","9973w").replace(" X","9973x").replace(" Y","9973y").replace(" Z","9973z");
					
					//Next round - Switches all Special Characters to codes
					//Codes used: 9982a till 9982z and 99821b-99821f; periods are dropped
					String value6 = value5.replace("'","9982a").replace("&","9982b").replace("*","9982c").replace("(","9982d").replace(")","9982e").replace(":","9982f").replace(";","9982g").replace("/","9982h").replace("+","9982i").replace("=","9982j").replace("^","9982k").replace("$","9982l").replace("#","9982m").replace("@","9982n").replace("`","9982o").replace("~","9982p").replace("%","9982q").replace("-","9982r").replace("{","9982t").replace("}","9982u").replace("[","9982v").replace("]","9982w").replace("\\","9982x").replace("|","9982y").replace(",","9982z").replace(".","").replace("!","99821b").replace("?","99821c").replace("<","99821d").replace(">","99821e").replace("\n","99821f");
					
					// By here order has mattered: space-letter pairs are coded before the
					// punctuation pass, which then turns every remaining "#" into 9982m. Tracing
					// "#cats Dogs": value5 gives "#cats9973dogs", and value6 gives
					// "9982mcats9973dogs". Only the first letter after a space is lowered, and a
					// space before a digit is left as is.
					//Switches duplicate "# #" to 9982m
					// value9 is the final encoded string written to the database.
					String value9 = value6.replace("# #","9982m");
					
					
					
					// Exactly 30 is still accepted. The database is opened, the table is created
					// if missing, one row is inserted, and the database is closed before leaving
					// the screen.
					if (cantWords <=30) {
						
						// Database
			      		SQLiteDatabase db;

			      		// Database Name
			      		db = openOrCreateDatabase("HAG.db", MODE_PRIVATE,null);
			
			      		//Creates Table
			      		db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
			
			        	// Insert new row to DB.
			      		db.execSQL("INSERT INTO my_statuses (status)" + "VALUES('"+ value9 + "');");
			
			      		// Close DB
			      		db.close();

			      		// START MY HASHTAG ACTIVITY
			      		// Gets editor for shared preferences. If you make a change
					    // you must commint the change using editor.commit();
					    SharedPreferences.Editor editor = prefs.edit();
					    // commit() writes the flag synchronously, so it is stored before the
					    // activity switch.
					    editor.putInt(shown, 1);
					    editor.commit();
			      		// Implicit intent resolved by its action string, not by class name.
			      		Intent openConnectPoint2 = new Intent("com.pelsadex.hashagram.MYHASHES");
						startActivity(openConnectPoint2);
				  		// Removes the form from the back stack, so Back does not return to the
				  		// saved input.
				  		finish(); // Closes Addview
					
					}
					
					//1
					int takeaway = cantWords-30;
					
					// The value before this line is how far the count is over 30, so it is zero or
					// negative whenever the save branch ran, and neither dialog shows. For 31
					// words it is 1, giving the singular wording here.
					if (cantWords > 30 && takeaway == 1){
						new AlertDialog.Builder(AddtoMy.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("NOTICE - REMOVE " + takeaway).setMessage("Instagram has limit of 30 hastags per photo. Please remove " + takeaway + " hashtag to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
		      		    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
		      		    	 
		          		    	  public void onClick(DialogInterface dialog, int which) {
		              		      dialog.dismiss();
		              				
		          		    	  }
		         		 	  }).show();
					}
					
					//n
					
					if (takeaway > 1){
						// For 2 or more over the limit, e.g. 35 words gives 5, the plural wording
						// is shown. The activity stays open with the text intact.
						new AlertDialog.Builder(AddtoMy.this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("NOTICE - REMOVE " + takeaway).setMessage("Instagram has limit of 30 hastags per photo. Please remove " + takeaway + " hashtags to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
		      		    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
		      		    	 
		          		    	  public void onClick(DialogInterface dialog, int which) {
		              		      dialog.dismiss();
		              				
		          		    	  }
		         		 	  }).show();
					}
					
					
				}
				
			}
		});

	}
}
