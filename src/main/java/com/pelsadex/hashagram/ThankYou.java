/*
 * Shows a thank-you screen whose button closes it, opens the SETTINGS screen and stores 6 under
 * the DispTY preference.
 */
package com.pelsadex.hashagram;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

public class ThankYou extends Activity {

	//Preference
	SharedPreferences prefs;
	Button Cont;
	final String TYscreen = "DispTY";
	
	
    /** Called when the activity is first created. */
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.thanks);
	
	// Preferences
	prefs = PreferenceManager.getDefaultSharedPreferences(this);
	
	//Find it
	Cont = (Button) findViewById(R.id.ThankButton);
	
	 Cont.setOnClickListener(new View.OnClickListener() {
	 	public void onClick(View v) {
	 		
	 	//Hide Window
	 	finish();				
	 				Intent opengobackHome = new Intent("com.pelsadex.hashagram.SETTINGS");
	 				startActivity(opengobackHome);
	 				
	 	// The write comes after finish and startActivity, but those calls only schedule work, so
	 	// the commit still runs within this click.
	 	SharedPreferences.Editor editor = prefs.edit();	
	 	editor.putInt(TYscreen, 6);
	 	editor.commit();
	 				
	 	}
	 	 
	 });
	
	}//end on Create
  

}//End class
