/*
 * Turns free text typed into the eTx1 box into a line of hashtags and hands it to an email app, or
 * warns when there are more than 30 words. On a button press it normalises separators to single
 * spaces, counts the words and puts a # in front. It then encodes each word start and each symbol
 * as a digit-led placeholder, and decodes them so that word starts become " #" and most symbols
 * vanish. Every encode step must run before any decode step, because decoding inserts # characters
 * that the symbol encoding would otherwise turn back into codes. The word count, not the finished
 * text, decides between sending and the warning dialogs.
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

import java.util.StringTokenizer;

public class ShareOld extends Activity {
	
	static int numOfStatuses = 12+1;

	
	SharedPreferences prefs;
	Button Share;
	
	final String shown = "My_hashShow";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newshare);
		
		// Preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
	
		//Find IT
		Share = (Button) findViewById(R.id.shareBTN);
	
		
        // Button Action Listener
		Share.setOnClickListener(
			new Button.OnClickListener(){

				// The whole conversion runs on each press from the current contents of eTx1;
				// nothing is kept between presses.
				public void onClick(View v) {
					
					EditText text = (EditText) findViewById(R.id.eTx1);
					String inputtext = text.getText().toString();
					// Commas, periods, colons, semicolons and slashes become spaces. Trimming and
					// collapsing runs of spaces then leave one space between words: "cat, dog."
					// becomes "cat  dog " and then "cat dog". Newlines are not touched here.
					inputtext = inputtext.replaceAll("[,.:;/]"," ").trim().replaceAll("( )+"," ");
					// The delimiters include newline and carriage return, so words on separate
					// lines are counted apart; "cat dog" gives 2.
					StringTokenizer s = new StringTokenizer(inputtext,",. :;/\n\r");
					int cantWords = s.countTokens();
					String numsign = "#";
					// The # goes in front because the word-start codes below only match a letter
					// after a space, and the first word has no space before it.
					inputtext = numsign + inputtext;
					
					// Encode word starts and symbols as placeholder codes, then decode them into hashtags
					inputtext = inputtext.replace("##","9982m");
					// A # typed at the very start merges with the added one into a single code:
					// "#cat" becomes "##cat", then "9982mcat", and finally "#cat" rather than
					// "##cat".
					inputtext = inputtext.replace("# #","9982m");
					// Each space followed by a lower-case letter is replaced by 9974 and that
					// letter, removing the space, so "#cat dog" becomes "#cat9974dog". A space
					// before a digit or symbol is not encoded and stays as a plain space in the
					// output.
					inputtext = inputtext.replace(" a","9974a");
					inputtext = inputtext.replace(" b", "9974b");
					inputtext = inputtext.replace(" c", "9974c");
					inputtext = inputtext.replace(" d", "9974d");
					inputtext = inputtext.replace(" e", "9974e");
					inputtext = inputtext.replace(" f", "9974f");
					inputtext = inputtext.replace(" g", "9974g");
					inputtext = inputtext.replace(" h", "9974h");
					inputtext = inputtext.replace(" i", "9974i");
					inputtext = inputtext.replace(" j", "9974j");
					inputtext = inputtext.replace(" k", "9974k");
					inputtext = inputtext.replace(" l", "9974l");
					inputtext = inputtext.replace(" m", "9974m");
					inputtext = inputtext.replace(" n", "9974n");
					inputtext = inputtext.replace(" o", "9974o");
					inputtext = inputtext.replace(" p", "9974p");
					inputtext = inputtext.replace(" q", "9974q");
					inputtext = inputtext.replace(" r", "9974r");
					inputtext = inputtext.replace(" s", "9974s");
					inputtext = inputtext.replace(" t", "9974t");
					inputtext = inputtext.replace(" u", "9974u");
					inputtext = inputtext.replace(" v", "9974v");
					inputtext = inputtext.replace(" w", "9974w");
					inputtext = inputtext.replace(" x", "9974x");
					inputtext = inputtext.replace(" y", "9974y");
					inputtext = inputtext.replace(" z", "9974z");
					
					// Upper-case word starts use the 9973 prefix with the letter lowered, so "
					// Dog" becomes "9973dog"; the decode later restores the capital from the
					// prefix.
					inputtext = inputtext.replace(" A", "9973a");
					inputtext = inputtext.replace(" B", "9973b");
					inputtext = inputtext.replace(" C", "9973c");
					inputtext = inputtext.replace(" D", "9973d");
					inputtext = inputtext.replace(" E", "9973e");
					inputtext = inputtext.replace(" F", "9973f");
					inputtext = inputtext.replace(" G", "9973g");
					inputtext = inputtext.replace(" H", "9973h");
					inputtext = inputtext.replace(" I", "9973i");
					inputtext = inputtext.replace(" J", "9973j");
					inputtext = inputtext.replace(" K", "9973k");
					inputtext = inputtext.replace(" L", "9973l");
					inputtext = inputtext.replace(" M", "9973m");
					inputtext = inputtext.replace(" N", "9973n");
					inputtext = inputtext.replace(" O", "9973o");
					inputtext = inputtext.replace(" P", "9973p");
					inputtext = inputtext.replace(" Q", "9973q");
					inputtext = inputtext.replace(" R", "9973r");
					inputtext = inputtext.replace(" S", "9973s");
					inputtext = inputtext.replace(" T", "9973t");
					inputtext = inputtext.replace(" U", "9973u");
					inputtext = inputtext.replace(" V", "9973v");
					inputtext = inputtext.replace(" W", "9973w");
					inputtext = inputtext.replace(" X", "9973x");
					inputtext = inputtext.replace(" Y", "9973y");
					inputtext = inputtext.replace(" Z", "9973z");
					
						// Each listed symbol gets a 9982 code. The codes hold only digits and
						// lower-case letters, so no later symbol step matches inside an earlier
						// code, and none of these steps alters the word-start codes above.
						inputtext = inputtext.replace("'","9982a");
						inputtext = inputtext.replace("&","9982b");
						inputtext = inputtext.replace("*","9982c");
						inputtext = inputtext.replace("(","9982d");
						inputtext = inputtext.replace(")","9982e");
						inputtext = inputtext.replace(":","9982f");
						inputtext = inputtext.replace(";","9982g");
						inputtext = inputtext.replace("/","9982h");
						inputtext = inputtext.replace("+","9982i");
						inputtext = inputtext.replace("=","9982j");
						inputtext = inputtext.replace("^","9982k");
						inputtext = inputtext.replace("$","9982l");
						// This also turns the # added in front into 9982m, which the final decode
						// maps back to a single #.
						inputtext = inputtext.replace("#","9982m");
						inputtext = inputtext.replace("@","9982n");
						inputtext = inputtext.replace("`","9982o");
						inputtext = inputtext.replace("~","9982p");
						inputtext = inputtext.replace("%","9982q");
						inputtext = inputtext.replace("-","9982r");
						inputtext = inputtext.replace("_","9982s");
						inputtext = inputtext.replace("{","9982t");
						inputtext = inputtext.replace("}","9982u");
						inputtext = inputtext.replace("[","9982v");
						inputtext = inputtext.replace("]","9982w");
						inputtext = inputtext.replace("\\","9982x");
						inputtext = inputtext.replace("|","9982y");
						inputtext = inputtext.replace(",","9982z");
						inputtext = inputtext.replace(".","");
						// Exclamation marks, question marks and angle brackets get codes in the
						// 99821 range, so their decode is handled apart from the 9982 letter
						// codes.
						inputtext = inputtext.replace("!","99821b");
						inputtext = inputtext.replace("?","99821c");
						inputtext = inputtext.replace("<","99821d");
						inputtext = inputtext.replace(">","99821e");
						// A newline becomes 99821f, which decodes to a space and #, so each new
						// line starts a tag even without a space: "cat\ndog" ends as "#cat #dog".
						inputtext = inputtext.replace("\n","99821f");

						inputtext = inputtext.replace("# #","9982m");
				        // Decoding starts here: 9974 plus a letter becomes a space, # and that
				        // letter, so "9982mcat9974dog" becomes "9982mcat #dog". The # characters
				        // inserted here appear only after all symbol encoding, so they survive to
				        // the output.
				        inputtext = inputtext.replace("9974a", " #a");
				        inputtext = inputtext.replace("9974b", " #b");
				        inputtext = inputtext.replace("9974c", " #c");
				        inputtext = inputtext.replace("9974d", " #d");
				        inputtext = inputtext.replace("9974e", " #e");
				        inputtext = inputtext.replace("9974f", " #f");
				        inputtext = inputtext.replace("9974g", " #g");
				        inputtext = inputtext.replace("9974h", " #h");
				        inputtext = inputtext.replace("9974i", " #i");
				        inputtext = inputtext.replace("9974j", " #j");
				        inputtext = inputtext.replace("9974k", " #k");
				        inputtext = inputtext.replace("9974l", " #l");
				        inputtext = inputtext.replace("9974m", " #m");
				        inputtext = inputtext.replace("9974n", " #n");
				        inputtext = inputtext.replace("9974o", " #o");
				        inputtext = inputtext.replace("9974p", " #p");
				        inputtext = inputtext.replace("9974q", " #q");
				        inputtext = inputtext.replace("9974r", " #r");
				        inputtext = inputtext.replace("9974s", " #s");
				        inputtext = inputtext.replace("9974t", " #t");
				        inputtext = inputtext.replace("9974u", " #u");
				        inputtext = inputtext.replace("9974v", " #v");
				        inputtext = inputtext.replace("9974w", " #w");
				        inputtext = inputtext.replace("9974x", " #x");
				        inputtext = inputtext.replace("9974y", " #y");
				        inputtext = inputtext.replace("9974z", " #z");
				        
				        // 9973 codes decode to a space, # and the upper-case letter, so "9973dog"
				        // becomes " #Dog".
				        inputtext = inputtext.replace("9973a", " #A");
				        inputtext = inputtext.replace("9973b", " #B");
				        inputtext = inputtext.replace("9973c", " #C");
				        inputtext = inputtext.replace("9973d", " #D");
				        inputtext = inputtext.replace("9973e", " #E");
				        inputtext = inputtext.replace("9973f", " #F");
				        inputtext = inputtext.replace("9973g", " #G");
				        inputtext = inputtext.replace("9973h", " #H");
				        inputtext = inputtext.replace("9973i", " #I");
				        inputtext = inputtext.replace("9973j", " #J");
				        inputtext = inputtext.replace("9973k", " #K");
				        inputtext = inputtext.replace("9973l", " #L");
				        inputtext = inputtext.replace("9973m", " #M");
				        inputtext = inputtext.replace("9973n", " #N");
				        inputtext = inputtext.replace("9973o", " #O");
				        inputtext = inputtext.replace("9973p", " #P");
				        inputtext = inputtext.replace("9973q", " #Q");
				        inputtext = inputtext.replace("9973r", " #R");
				        inputtext = inputtext.replace("9973s", " #S");
				        inputtext = inputtext.replace("9973t", " #T");
				        inputtext = inputtext.replace("9973u", " #U");
				        inputtext = inputtext.replace("9973v", " #V");
				        inputtext = inputtext.replace("9973w", " #W");
				        inputtext = inputtext.replace("9973x", " #X");
				        inputtext = inputtext.replace("9973y", " #Y");
				        inputtext = inputtext.replace("9973z", " #Z");
				        
				        
				        // The apostrophe and ampersand codes are removed and the letter decode is
				        // then repeated. Any 9974 or 9973 letter code that those removals bring
				        // together is therefore decoded too: typed "9974'a" comes out as " #a"
				        // after the leading #.
				        inputtext = inputtext.replace("9982a", "");
				        inputtext = inputtext.replace("9982b", "");
				        inputtext = inputtext.replace("9974a", " #a");
				        inputtext = inputtext.replace("9974b", " #b");
				        inputtext = inputtext.replace("9974c", " #c");
				        inputtext = inputtext.replace("9974d", " #d");
				        inputtext = inputtext.replace("9974e", " #e");
				        inputtext = inputtext.replace("9974f", " #f");
				        inputtext = inputtext.replace("9974g", " #g");
				        inputtext = inputtext.replace("9974h", " #h");
				        inputtext = inputtext.replace("9974i", " #i");
				        inputtext = inputtext.replace("9974j", " #j");
				        inputtext = inputtext.replace("9974k", " #k");
				        inputtext = inputtext.replace("9974l", " #l");
				        inputtext = inputtext.replace("9974m", " #m");
				        inputtext = inputtext.replace("9974n", " #n");
				        inputtext = inputtext.replace("9974o", " #o");
				        inputtext = inputtext.replace("9974p", " #p");
				        inputtext = inputtext.replace("9974q", " #q");
				        inputtext = inputtext.replace("9974r", " #r");
				        inputtext = inputtext.replace("9974s", " #s");
				        inputtext = inputtext.replace("9974t", " #t");
				        inputtext = inputtext.replace("9974u", " #u");
				        inputtext = inputtext.replace("9974v", " #v");
				        inputtext = inputtext.replace("9974w", " #w");
				        inputtext = inputtext.replace("9974x", " #x");
				        inputtext = inputtext.replace("9974y", " #y");
				        inputtext = inputtext.replace("9974z", " #z");
				        
				        inputtext = inputtext.replace("9973a", " #A");
				        inputtext = inputtext.replace("9973b", " #B");
				        inputtext = inputtext.replace("9973c", " #C");
				        inputtext = inputtext.replace("9973d", " #D");
				        inputtext = inputtext.replace("9973e", " #E");
				        inputtext = inputtext.replace("9973f", " #F");
				        inputtext = inputtext.replace("9973g", " #G");
				        inputtext = inputtext.replace("9973h", " #H");
				        inputtext = inputtext.replace("9973i", " #I");
				        inputtext = inputtext.replace("9973j", " #J");
				        inputtext = inputtext.replace("9973k", " #K");
				        inputtext = inputtext.replace("9973l", " #L");
				        inputtext = inputtext.replace("9973m", " #M");
				        inputtext = inputtext.replace("9973n", " #N");
				        inputtext = inputtext.replace("9973o", " #O");
				        inputtext = inputtext.replace("9973p", " #P");
				        inputtext = inputtext.replace("9973q", " #Q");
				        inputtext = inputtext.replace("9973r", " #R");
				        inputtext = inputtext.replace("9973s", " #S");
				        inputtext = inputtext.replace("9973t", " #T");
				        inputtext = inputtext.replace("9973u", " #U");
				        inputtext = inputtext.replace("9973v", " #V");
				        inputtext = inputtext.replace("9973w", " #W");
				        inputtext = inputtext.replace("9973x", " #X");
				        inputtext = inputtext.replace("9973y", " #Y");
				        inputtext = inputtext.replace("9973z", " #Z");
				        
				        
				        // All remaining 9982 codes are removed except two. 9982m becomes #, and
				        // 9982s restores the underscore, so "my_cat" stays one tag:
				        // "9982mmy9982scat" becomes "#my_cat".
				        inputtext = inputtext.replace("9982a", "");
				        inputtext = inputtext.replace("9982b", "");
				        inputtext = inputtext.replace("9982c", "");
				        inputtext = inputtext.replace("9982d", "");
				        inputtext = inputtext.replace("9982e", "");
				        inputtext = inputtext.replace("9982f", "");
				        inputtext = inputtext.replace("9982g", "");
				        inputtext = inputtext.replace("9982h", "");
				        inputtext = inputtext.replace("9982i", "");
				        inputtext = inputtext.replace("9982j", "");
				        inputtext = inputtext.replace("9982k", "");
				        inputtext = inputtext.replace("9982l", "");
				        inputtext = inputtext.replace("9982m", "#");
				        inputtext = inputtext.replace("9982n", "");
				        inputtext = inputtext.replace("9982o", "");
				        inputtext = inputtext.replace("9982p", "");
				        inputtext = inputtext.replace("9982q", "");
				        inputtext = inputtext.replace("9982r", "");
				        inputtext = inputtext.replace("9982s", "_");
				        inputtext = inputtext.replace("9982t", "");
				        inputtext = inputtext.replace("9982u", "");
				        inputtext = inputtext.replace("9982v", "");
				        inputtext = inputtext.replace("9982w", "");
				        inputtext = inputtext.replace("9982x", "");
				        inputtext = inputtext.replace("9982y", "");
				        inputtext = inputtext.replace("9982z", "");
				        
				        // The 99821 codes go last: a to e are removed and f becomes " #". The 9982
				        // letter removals above cannot match inside them because a digit follows
				        // 9982 in each.
				        inputtext = inputtext.replace("99821a", "");
				        inputtext = inputtext.replace("99821b", "");
				        inputtext = inputtext.replace("99821c", "");
				        inputtext = inputtext.replace("99821d", "");
				        inputtext = inputtext.replace("99821e", "");
				        inputtext = inputtext.replace("99821f", " #");
					
					//SEND CODE
					if (cantWords <= 30) {
						
						
						// This is reached only with 30 or fewer counted words, and the body is the
						// decoded tag line. An empty box still sends a lone #, since the added #
						// survives decoding.
						Intent intent = new Intent(Intent.ACTION_SEND);
						String[] tos = {"lists@mail.example"};
						intent.putExtra(Intent.EXTRA_EMAIL, tos);

						intent.putExtra(Intent.EXTRA_TEXT, inputtext);
						intent.putExtra(Intent.EXTRA_SUBJECT, "List of Hashtags");

						intent.setType("message/rfc822");

						startActivity(Intent.createChooser(intent, "Choose Email Client"));
					}
				
					
					// This is the number of words over the limit, for example 3 with 33 words. It
					// is also computed after a send, where it is zero or negative and neither
					// dialog below shows.
					int takeaway = cantWords - 30;
					
					
					// Exactly 31 words give a takeaway of 1 and the singular "hashtag" wording,
					// and nothing is sent.
					if (cantWords > 30 && takeaway == 1) {
						new AlertDialog.Builder(ShareOld.this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("NOTICE - REMOVE " + takeaway)
						.setMessage("Instagram has limit of 30 hastags per photo. Please remove " + takeaway + " hashtag to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
						.setPositiveButton("Close", new DialogInterface.OnClickListener() {
							// Close only dismisses the dialog; the typed text stays in the box for
							// editing.
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						})
						.show();
					} 

					// With 32 or more words the plural wording shows the count, for example
					// "REMOVE 3" for 33, and nothing is sent.
					if (takeaway > 1) {
						new AlertDialog.Builder(ShareOld.this)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle("NOTICE - REMOVE " + takeaway)
						.setMessage("Instagram has limit of 30 hastags per photo. Please remove " + takeaway + " hashtags to meet this requirement. We recommend somewhere between 25-28 just to be safe.")
						.setPositiveButton("Close", new DialogInterface.OnClickListener() {
							// As with the singular dialog, Close leaves the text in eTx1
							// unchanged.
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								
							}
						})
						.show();
					}
				
				}
	}
	);
		
	}//end on Create
}//end of class
