/*
 * Lets the user rewrite one saved hashtag list. onCreate fills the text box from the "HashToEdit"
 * preference. The Save handler then checks, counts, encodes and stores the text in the my_statuses
 * row whose id is held under "EditNum". A save happens only at 30 words or fewer; it then sets the
 * "My_hashShow" flag to 1, starts the MYHASHES screen and finishes this one. Above 30 words a
 * dialog says how many to remove, and nothing is written.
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

public class editMyHash extends Activity {
	static int numOfStatuses = 13;


	/**
	 * Preference key set to 1 after a successful save, before the MYHASHES screen is started.
	 */
	final String shown = "My_hashShow";

	SharedPreferences prefs;
	Button Save;

	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
	
		setContentView(R.layout.edithash);
		prefs = PreferenceManager.getDefaultSharedPreferences(editMyHash.this);
		
		// Text placed in the edit box; it is "Error" when the key is absent.
		final String List2Edit = prefs.getString("HashToEdit", "Error");
		
		Save = (Button) findViewById(R.id.saveBTN1);
		
		EditText text = (EditText) findViewById(R.id.eT11);
		text.setText(List2Edit);
		
		Save.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				// Read at click time rather than in onCreate, so the id reflects the preference
				// when Save is pressed; it is bound to the UPDATE as a string parameter.
				String idnum = prefs.getString("EditNum", "Error");

				EditText text = (EditText) findViewById(R.id.eT11);
				String inputtext = text.getText().toString();




				// Blank or whitespace-only input, such as "   ", trims to length 0, so it only
				// shows this notice and nothing is saved.
				if (inputtext == null || inputtext.trim().length() <= 0)
				{
					new AlertDialog.Builder(editMyHash.this)
			        .setIcon(android.R.drawable.ic_dialog_alert)
			        .setTitle("NOTICE")
			        .setMessage("Please insert atleast one Hashtag.")
			        .setPositiveButton("Close", new DialogInterface.OnClickListener() 
			        {
			            public void onClick(DialogInterface dialog, int which) 
			            {
			                dialog.dismiss();
			            }

			        })
			        .show();
				}
				else
				{
					// Collapses runs of spaces into one, so "#a   #b" becomes "#a #b" before
					// counting and encoding.
					String newerone = inputtext.replaceAll("[,.:;/]", " ").trim().replaceAll("( )+", " ");




					// Counts words on the unencoded text, splitting on comma, period, space,
					// colon, semicolon, slash and line breaks; "#a #b,#c" gives 3. Empty pieces
					// between neighbouring delimiters are not counted.
					StringTokenizer s = new StringTokenizer(newerone, ",. :;/\n\r");
					int cantWords = s.countTokens();

					String numsign = "#";


					// The replacements that follow run left to right, each on the previous output,
					// so space-plus-letter pairs are replaced before any punctuation and periods
					// are dropped entirely. A text that already starts with "#" gains "##" here,
					// which the first replace turns into the same code a lone "#" gets later.
					String value = (numsign + newerone);
					// Encode word starts and punctuation as numeric codes before storing
					String fixHashtags = value.replace("##", "9982m").replace("# #", "9982m").replace(" a", "9974a").replace(" b", "9974b").replace(" c", "9974c").replace(" d", "9974d").replace(" e", "9974e").replace(" f", "9974f")
						.replace(" g", "9974g").replace(" h", "9974h").replace(" i", "9974i").replace(" j", "9974j").replace(" k", "9974k").replace(" l", "9974l").replace(" m", "9974m").replace(" n", "9974n").replace(" o", "9974o")
						.replace(" p", "9974p").replace(" q", "9974q").replace(" r", "9974r").replace(" s", "9974s").replace(" t", "9974t").replace(" u", "9974u").replace(" v", "9974v").replace(" w", "9974w").replace(" x", "9974x")
						.replace(" y", "9974y").replace(" z", "9974z").replace(" A", "9973a").replace(" B", "9973b").replace(" C", "9973c").replace(" D", "9973d").replace(" E", "9973e").replace(" F", "9973f").replace(" G", "9973g")
						.replace(" H", "9973h").replace(" I", "9973i").replace(" J", "9973j").replace(" K", "9973k").replace(" L", "9973l").replace(" M", "9973m").replace(" N", "9973n").replace(" O", "9973o").replace(" P", "9973p")
						.replace(" Q", "9973q").replace(" R", "9973r").replace(" S", "9973s").replace(" T", "9973t").replace(" U", "9973u").replace(" V", "9973v").replace(" W", "9973w").replace(" X", "9973x").replace(" Y", "9973y")
						.replace(" Z", "9973z").replace("'", "9982a").replace("&", "9982b").replace("*", "9982c").replace("(", "9982d").replace(")", "9982e").replace(":", "9982f").replace(";", "9982g").replace("/", "9982h").replace("+", "9982i")
						.replace("=", "9982j").replace("^", "9982k").replace("$", "9982l").replace("#", "9982m").replace("@", "9982n").replace("`", "9982o").replace("~", "9982p").replace("%", "9982q").replace("-", "9982r")
						.replace("{", "9982t").replace("}", "9982u").replace("[", "9982v").replace("]", "9982w").replace("\\", "9982x").replace("|", "9982y")
						.replace(",", "9982z").replace(".", "").replace("!", "99821b").replace("?", "99821c").replace("<", "99821d").replace(">", "99821e").replace("\n", "99821f").replace("# #", "9982m");


				
						// Only this branch writes anything. At exactly 30 words, takeaway below is
						// 0, so neither warning appears.
						if (cantWords <= 30)
							

						{
							SQLiteDatabase db = editMyHash.this.openOrCreateDatabase("HAG.db",  MODE_PRIVATE, null);
							// Creating the table on first use keeps the UPDATE from failing for
							// lack of it; on a fresh table the update simply changes no rows.
							db.execSQL("CREATE TABLE IF NOT EXISTS my_statuses (id INTEGER PRIMARY KEY AUTOINCREMENT, status VARCHAR);");
					       	db.execSQL("UPDATE my_statuses SET status = ? WHERE id = ?;", new Object[] { fixHashtags, idnum });
				       	
				        db.close();
				    	
				    	SharedPreferences.Editor editor = prefs.edit();
						editor.putInt(shown, 1);
						// commit() writes synchronously, so the flag is stored before the next
						// screen starts.
						editor.commit();
						
				       	Intent openConnectPoint2 = new Intent("com.pelsadex.hashagram.MYHASHES");
						startActivity(openConnectPoint2);

				       	// Finishing keeps Back on MYHASHES from returning to this editor.
				       	editMyHash.this.finish();
							
						}	
						
						// This is zero or negative after a save. For example, 31 words gives 1 and
						// the singular message, and 33 gives 3 and the plural message.
						int takeaway = cantWords - 30;
						if (cantWords > 30 && takeaway == 1)
						{
							new AlertDialog.Builder(editMyHash.this)
					        .setIcon(android.R.drawable.ic_dialog_alert)
					        .setTitle("NOTICE - REMOVE " + takeaway)
					        .setMessage("Instagram has limit of 30 hastags per photo. Please remove " + takeaway + " hashtag to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
					        .setPositiveButton("Close", new DialogInterface.OnClickListener() 
					        {
					            public void onClick(DialogInterface dialog, int which) 
					            {
					                dialog.dismiss();
					            }

					        })
					        .show();
						}

						if (takeaway > 1)
						{
									
							new AlertDialog.Builder(editMyHash.this)
							        .setIcon(android.R.drawable.ic_dialog_alert)
							        .setTitle("NOTICE - REMOVE " + takeaway)
							        .setMessage("Instagram has limit of 30 hastags per photo. Please remove " + takeaway + " hashtags to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
							        .setPositiveButton("Close", new DialogInterface.OnClickListener() 
							        {
							            public void onClick(DialogInterface dialog, int which) 
							            {
							                dialog.dismiss();
							            }

							        })
							        .show();	
						
						}
				}
			}
		}
		);
	}
}
