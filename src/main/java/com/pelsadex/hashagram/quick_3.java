/*
 * Converts a typed list of words into a single hashtag string and saves it as the third
 * quick-launch list. The click handler normalizes separators, counts words, then runs two
 * replacement chains. The first swaps each space-plus-letter pair and each symbol for a numeric
 * marker. The second turns the letter markers back into " #" plus that letter, turns the "#"
 * marker back into "#", and drops the other symbol markers. The result is written to preferences
 * and the HOME screen opens only when there are at most 30 words; otherwise a dialog reports how
 * many to remove.
 */
package com.pelsadex.hashagram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.StringTokenizer;

public class quick_3 extends Activity {
	
	
	EditText edit;
    SharedPreferences prefs;

	Button Save;
	TextView title;
	static int numOfStatuses=13;
    /**
     * Preference key under which the converted list is stored.
     */
    final String QH3="QH3";	
    @Override
    public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.newlocal);
     
     title=(TextView)findViewById(R.id.ttvv1);
     title.setText("Set QuickLaunch3 List");
     
     edit = (EditText) findViewById(R.id.eT1);
     edit.setHint("Set QuickLaunch3 List");
     prefs = PreferenceManager.getDefaultSharedPreferences(this);
	Save  = (Button) findViewById(R.id.saveBTN);
	Save.setText("Set");
	Save.setOnClickListener(new View.OnClickListener() 
	    {
	      public void onClick(final View v) 
	      {          
	    	   EditText   text;
	    	   text = (EditText) findViewById(R.id.eT1);
	        String    inputtext = text.getText().toString();
	        // Blank or whitespace-only input skips everything and shows the notice dialog in the
	        // else branch.
	        if (inputtext != null && inputtext.trim().length() > 0) 
    		{
	        // Turns the separators , . : ; / into spaces and collapses runs of spaces, so "cats,
	        // dogs" becomes "cats dogs" and each word is split by exactly one space.
	        String newerone = inputtext.replaceAll("[,.:;/]", " ").trim().replaceAll("( )+", " ");
	         String numsign="#";																	
			// The word count is taken from the normalized text; "#" is not a delimiter, so "#cats
			// #dogs" counts as 2, the same as "cats dogs".
			StringTokenizer s = new StringTokenizer( newerone, ",. :;/\n\r" );
			int cantWords = s.countTokens();
			// Prefixing "#" gives the first word a tag, since the later steps only add tags after
			// a space.
			String Stat = numsign + newerone;
			 // For "cats dogs", Stat is "#cats dogs": " d" becomes "9974d", then "#" becomes
			 // "9982m", giving "9982mcats9974dogs". For "#cats" the prefix makes "##cats", and
			 // "##" collapses to one marker first, so the tag is not doubled. Letter pairs must be
			 // replaced before the "#" and symbol rules, or those rules would rewrite text that
			 // still has to be tagged.
			 String sending = Stat.replace("##", "9982m").replace("# #", "9982m").replace(" a", "9974a").replace(" b", "9974b").replace(" c", "9974c").replace(" d", "9974d").replace(" e", "9974e").replace(" f", "9974f").replace(" g", "9974g").replace(" h", "9974h").replace(" i", "9974i").replace(" j", "9974j")
             		.replace(" k", "9974k").replace(" l", "9974l").replace(" m", "9974m").replace(" n", "9974n").replace(" o", "9974o").replace(" p", "9974p").replace(" q", "9974q").replace(" r", "9974r").replace(" s", "9974s").replace(" t", "9974t").replace(" u", "9974u")
             		.replace(" v", "9974v").replace(" w", "9974w").replace(" x", "9974x").replace(" y", "9974y").replace(" z", "9974z")
             		.replace(" A", "9973a").replace(" B", "9973b").replace(" C", "9973c").replace(" D", "9973d").replace(" E", "9973e").replace(" F", "9973f").replace(" G", "9973g").replace(" H", "9973h").replace(" I", "9973i").replace(" J", "9973j")
             		.replace(" K", "9973k").replace(" L", "9973l").replace(" M", "9973m").replace(" N", "9973n").replace(" O", "9973o").replace(" P", "9973p").replace(" Q", "9973q").replace(" R", "9973r").replace(" S", "9973s").replace(" T", "9973t").replace(" U", "9973u")
             		.replace(" V", "9973v").replace(" W", "9973w").replace(" X", "9973x").replace(" Y", "9973y").replace(" Z", "9973z")
             		.replace("'", "9982a").replace("&", "9982b").replace("*", "9982c").replace("(", "9982d").replace(")", "9982e").replace(":", "9982f").replace(";", "9982g").replace("/", "9982h").replace("+", "9982i").replace("=", "9982j")
             		.replace("^", "9982k").replace("$", "9982l").replace("#", "9982m").replace("@", "9982n").replace("`", "9982o").replace("~", "9982p").replace("%", "9982q").replace("-", "9982r")
             		.replace("{", "9982t").replace("}", "9982u").replace("[", "9982v").replace("]", "9982w").replace("\\", "9982x").replace("|", "9982y").replace(",", "9982z").replace(".", "").replace("!", "99821b")
             		.replace("?", "99821c").replace("<", "99821d").replace(">", "99821e").replace("\n", "99821f").replace("# #", "9982m");
             // Reverses the markers. "9982mcats9974dogs" becomes "#cats #dogs". Symbol markers are
             // removed, so characters such as "&" or "-" vanish from the words, and a newline
             // marker becomes " #", which starts a new tag.
             String Stat2 = sending.replace("9974a", " #a").replace("9974b", " #b").replace("9974c", " #c").replace("9974d", " #d").replace("9974e", " #e").replace("9974f", " #f").replace("9974g", " #g").replace("9974h", " #h").replace("9974i", " #i").replace("9974j", " #j")
             		.replace("9974k", " #k").replace("9974l", " #l").replace("9974m", " #m").replace("9974n", " #n").replace("9974o", " #o").replace("9974p", " #p").replace("9974q", " #q").replace("9974r", " #r").replace("9974s", " #s").replace("9974t", " #t").replace("9974u", " #u")
             		.replace("9974v", " #v").replace("9974w", " #w").replace("9974x", " #x").replace("9974y", " #y").replace("9974z", " #z")
             		.replace("9973a", " #A").replace("9973b", " #B").replace("9973c", " #C").replace("9973d", " #D").replace("9973e", " #E").replace("9973f", " #F").replace("9973g", " #G").replace("9973h", " #H").replace("9973i", " #I").replace("9973j", " #J")
             		.replace("9973k", " #K").replace("9973l", " #L").replace("9973m", " #M").replace("9973n", " #N").replace("9973o", " #O").replace("9973p", " #P").replace("9973q", " #Q").replace("9973r", " #R").replace("9973s", " #S").replace("9973t", " #T").replace("9973u", " #U")
             		.replace("9973v", " #V").replace("9973w", " #W").replace("9973x", " #X").replace("9973y", " #Y").replace("9973z", " #Z")
             		.replace("9982a", "").replace("9982b", "").replace("9982c", "").replace("9982d", "").replace("9982e", "").replace("9982f", "").replace("9982g", "").replace("9982h", "").replace("9982i", "").replace("9982j", "")
             		.replace("9982k", "").replace("9982l", "").replace("9982m", "#").replace("9982n", "").replace("9982o", "").replace("9982p", "").replace("9982q", "").replace("9982r", "").replace("9982t", "")
             		.replace("9982u", "").replace("9982v", "").replace("9982w", "").replace("9982x", "").replace("9982y", "").replace("9982z", "").replace("99821a", "").replace("99821b", "").replace("99821c", "")
             		.replace("99821d", "").replace("99821e", "").replace("99821f", " #");
            // Only this branch saves the list, then opens HOME and closes this screen; more than
            // 30 words leaves the stored value unchanged.
            if (cantWords<=30)
			{
            	SharedPreferences.Editor editor = prefs.edit();
	    		editor.putString(QH3, Stat2);
	    		editor.commit();
	    		Intent m = new Intent(
	    				"com.sampledev.hashagram.HOME");
	    		startActivity(m);
						Toast.makeText(getApplicationContext(), "QuickLaunch3 List Set!", Toast.LENGTH_SHORT)
								.show();
							finish();
	    		
	    		
			}			
			// Number of words over the limit; zero or negative when the list was saved, so neither
			// dialog below fires. Example: 33 words gives 3.
			int takeaway = cantWords-30;
			// Exactly one extra word uses the singular wording in the message.
			if(cantWords>30&&takeaway==1)
			{
			new
			AlertDialog.Builder(quick_3.this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("NOTICE - REMOVE "+takeaway)
			.setMessage("Instagram has limit of 30 hastags per photo. Please remove "+takeaway+" hashtag to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
			dialog.dismiss();
			}
			})
			.show();
			}			
			// Two or more extra words use the plural wording; takeaway > 1 already implies
			// cantWords > 30.
			if(takeaway>1)
			{ 
			new
			AlertDialog.Builder(quick_3.this)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("NOTICE - REMOVE "+takeaway)
			.setMessage("Instagram has limit of 30 hastags per photo. Please remove "+takeaway+" hashtags to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
			dialog.dismiss();
			}
			})
			.show();
			}
	        }
	        else // error: empty text-box
	        {
	        	// Shown when the box is empty or only spaces; nothing is saved.
	        	new AlertDialog.Builder(quick_3.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("NOTICE")
                .setMessage("Please insert atleast one Hashtag.")
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) 
                    {
                    	dialog.dismiss();
                    }
                 })
                 
                .show();
	        }
	      }
	    });
    }
}
