/*
 * Gates entry to the HOME screen on a stored terms acceptance. When the TermsSer preference equals
 * acceptCode, it waits a stored number of seconds on a background thread and then opens HOME.
 * Otherwise it shows the disclaimer dialog: accepting records the acceptance and then opens HOME,
 * while Exit just closes.
 */
package com.pelsadex.hashagram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class Splash extends Activity  {

	//Preference
	SharedPreferences prefs;
	final String TOS = "TermsSer";
	/**
	 * This is the same key string as TOS, so both names refer to one preference.
	 */
	final String rated = "TermsSer";

	final int acceptCode = 1;  
	
	final String LC = "lCount";
	
	
    /** Called when the activity is first created. */
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		// Preferences
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		
		
		//Check if user has Accepted Terms of Service
		int welcomeCode = prefs.getInt(TOS, 0);
		 
		
		
		// A missing key reads as 0, which differs from acceptCode, so a first launch shows the
		// dialog.
		if (acceptCode == welcomeCode) {
			//Just Enter
			
			
			Thread timer = new Thread() {
				public void run() {
				try {
					// Splash delay in seconds, stored in preferences
					int firstNum = prefs.getInt("DEFsv", 4);
					// Seconds become milliseconds here: the default of 4 gives a 4000 ms sleep.
					int secondNum = firstNum * 1000; 
					sleep(secondNum);
		            } catch (InterruptedException e) {
		            e.printStackTrace();
		            } finally {
		            // Because this is in finally, closing the splash and opening HOME happen even
		            // if the sleep is interrupted.
		            finish();
		          
		            Intent openLoadScreen = new Intent("com.pelsadex.hashagram.HOME");
		    		startActivity(openLoadScreen);
		    
		            }

		        }
		    };

		    timer.start();
			
			
		} else {
			////////Dialog
			String TOScontent = getResources().getString(R.string.disclaim);
				
				new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Hash-a-Gram")
				.setMessage(TOScontent).setPositiveButton("I Accept", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					
						dialog.dismiss();
						
						SharedPreferences.Editor editor = prefs.edit(); 
						editor.putInt(TOS, acceptCode); 

						// lCount is set to 1 alongside the acceptance, so both values are written
						// by the one commit below.
						editor.putInt(LC, 1);
						
						
						editor.commit();   
						
						//Go Inside
						finish();
						
						Intent openLoadScreen = new Intent("com.pelsadex.hashagram.HOME");
						startActivity(openLoadScreen);
						
					}
					 
						
				}).setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					 }
				}).show();
		}
		
	}
	
	/**
	 * Back presses on this activity do nothing, so it closes only through the finish calls above.
	 */
	@Override
	public void onBackPressed() {
		   // do nothing.
	 }

	}
