/*
 * Builds the settings screen from integer flags kept in default shared preferences and writes each
 * change straight back. Every open increments a view counter. When the unlock flag is 5 and the
 * counter has just reached 5, the screen closes and the thank-you screen opens. The unlock flag is
 * 4 for locked and 5 for unlocked, and it decides which controls are enabled. The splash spinner
 * stores a 1–4 value, the quick-launch toggle flips a 4/5 flag and counts its own uses, and both
 * the upgrade dialog and the back key lead to the HOME screen.
 */
package com.pelsadex.hashagram;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

public class settings extends Activity {

	//SHARED PREFERENCES
	SharedPreferences prefs;

	//INTEGERS
	final int SPDone=1;
	final String LC="lCount";
	final int neverAgain=-9999999;
	final int muchLater=-20;
	
	//STRING VALUES
	final String TYscreen="DispTY2";
	/**
	 * Stores the splash duration as 1–4, one more than the spinner position.
	 */
	final String SplashCookie="DEFsv";
	/**
	 * Quick-launch flag: 5 means enabled, and any other value means disabled.
	 */
	final String dispQH="DisplayHQ";
	/**
	 * Unlock flag: 5 unlocks the extra controls, 4 disables them; 5 is the default.
	 */
	final String UnL="UnlockVer";
	
	//TOGGLE BUTTONS
	ToggleButton QL;

	//BUTTON
	Button SecB1,IMPb;
	
	Button lock_b;
	
	TextView lock_tv;
	
	Spinner spinner;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		 //QUICK LAUNCH SETTINGS IDs
		SecB1= (Button)findViewById(R.id.SecB1);
		IMPb= (Button)findViewById(R.id.Import1);
		QL = (ToggleButton) findViewById(R.id.SETtb1);
		lock_b = (Button) findViewById(R.id.UNLOCKb);
		lock_tv = (TextView) findViewById(R.id.LOCKtv);
		QL.setTextOff("Disabled");
		QL.setTextOn("Enabled");
		spinner = (Spinner) findViewById(R.id.SetS1);
		
        int Imported = prefs.getInt("IMP", 0);
		// Visit counter, default 4 and incremented before use, so the first visit with no stored
		// value sees 5.
		int TYSHOW = prefs.getInt(TYscreen, 4);
		TYSHOW=TYSHOW+1;
		int QLboo = prefs.getInt(dispQH, 4);
		int unLock = prefs.getInt(UnL, 5);
		int SplashVal = prefs.getInt(SplashCookie, 4);
		SharedPreferences.Editor editorial = prefs.edit();
		editorial.putInt(TYscreen, TYSHOW);
		editorial.commit();
		
		String strVal;
		String items[] = {"1.0 [sec]","2.0 [sec]","3.0 [sec]","4.0 [sec]"};
		// SplashVal must be 1–4 to index items; the default 4 selects "4.0 [sec]". The spinner
		// writes position+1, which stays within that range.
		strVal = items [SplashVal - 1];
		
		
		ArrayAdapter<String> adapter = new 
				ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,items);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	      spinner.setAdapter(adapter);
	      spinner.setSelection(adapter.getPosition(strVal));
	      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	    	    @Override
	    	    public void onItemSelected(AdapterView<?> parent, View view,
	    	            int position, long id) {
	    	    	SharedPreferences.Editor editorial = prefs.edit();
	    	    	// Position 0 ("1.0 [sec]") is stored as 1, keeping the value one-based to
	    	    	// match the lookup above.
	    	    	editorial.putInt(SplashCookie, position+1);
	    			editorial.commit();
	    	    }

	    	    @Override
	    	    public void onNothingSelected(AdapterView<?> parent) {
	    	    }
	    	});
		//SHOW THANK-YOU SCREEN
	    if(unLock==5&&TYSHOW==5)
		{	finish();
			Intent openThanks1 = new Intent("com.sampledev.hashagram.THANKYOU");
			startActivity(openThanks1);
		}
		
		
		
		//IF ITS LOCKED
		//DISABLE MANY FEATURES
		    	    
		if(unLock==4)
		{
			
			
			//QuickLaunch Toggle Button
			QL.setEnabled(false);		
			
			//SET DEFAULT
			spinner.setEnabled(false);
			
			//IMPORTS
			SecB1.setEnabled(false);
			IMPb.setEnabled(false);
		}
		if(unLock==5)
		{
			//QuickLaunch Toggle Button
			QL.setEnabled(true);		
			
			//SPINNER Set
			spinner.setEnabled(true);		
			
			//SECRETS
			SecB1.setEnabled(true);
			// Import stays enabled only while the stored IMP flag is 0; the value 1 disables it.
			if(Imported==0)
			{IMPb.setEnabled(true);}
			
			if(Imported==1)
			{IMPb.setEnabled(false);}
			
			//HIDE BUTTON AND SPECIAL TEXT CHANGE
			lock_b.setVisibility(View.GONE);
			lock_tv.setText("EXCLUSIVE Features - (PRO Version)");
			lock_tv.setTextColor(Color.RED);	
		}
		
		
		//QL BUTTON	
					if(QLboo==5)
					{QL.setChecked(true);}
					else
					{QL.setChecked(false);}
		
		//QUICK LAUNCH TOGGLE
	  	QL.setOnClickListener(new View.OnClickListener() 
	    {
	      public void onClick(final View v) 
	      {
	    	  // QLHELP starts at 4 and rises on every toggle after the first enable. Its value of
	    	  // 4 marks the first time the feature is switched on.
	    	  int Qlhelp = prefs.getInt("QLHELP", 4);
	    		int QLboo = prefs.getInt(dispQH, 4);
	    	  
	    	  
	    	if(QLboo==5)
	    	{   //DISABLE
	    		SharedPreferences.Editor editorial = prefs.edit();
	    		editorial.putInt(dispQH, 4);
	    		editorial.putInt("QLHELP", Qlhelp+1);
	    		editorial.commit();
	    		}
	    	else if(QLboo!=5){
	    	// First enable: the flag is set to 5 and QLHELP to 5, and the user is sent to HOME.
	    	// The commit after startActivity still runs inside this click, so both values are
	    	// saved. Later enables only set the flag and bump QLHELP, for example 6 to 7, and stay
	    	// on this screen.
	    	if(Qlhelp==4)
    		{//ENABLE AND GO HOME
	    		SharedPreferences.Editor editorial = prefs.edit();
    			editorial.putInt(dispQH, 5);
    			editorial.putInt("QLHELP", 5);
    			finish();
    			Intent openHomePage = new Intent("com.sampledev.hashagram.HOME");
    		    startActivity(openHomePage);
    			editorial.commit();
    		}
	    	else 
	    	{
	    		SharedPreferences.Editor editorial = prefs.edit();
	    		editorial.putInt(dispQH, 5);
	    		editorial.putInt("QLHELP", Qlhelp+1);
	    		editorial.commit();
	    	}
	    	}
	      }
	    });
  	  	
  	  	
  	  	//CATEGORY BUTTON
	  	SecB1.setOnClickListener(new View.OnClickListener() 
	    {
	      public void onClick(final View v) 
	      {    
              Intent openHomePage = new Intent("com.sampledev.hashagram.CAT_SPECIAL");
              startActivity(openHomePage);
	      }
	    });
  	  	
  	  	
  //IMPORT	
	  	IMPb.setOnClickListener(new View.OnClickListener() 
	    {
  		  public void onClick(final View v)
  		  {
  			  
  		  }
	    });
  	  	
  	  	
//UNLOCK BUTTON
		lock_b.setOnClickListener(new View.OnClickListener() 
	    {
  		  public void onClick(final View v)
  		  {
  			  // Confirming the dialog closes settings, opens HOME, and then opens the store page
  			  // for the PRO package through an ACTION_VIEW market: URI, which puts the store on
  			  // top.
  			  new AlertDialog.Builder(settings.this)
               .setIcon(R.raw.smicon)
               .setTitle("Hash-a-Gram")
               .setMessage("The features within the Exclusive section of this app is available in Hash-a-Gram (PRO). Please take a moment to look at and consider the PRO version of this app. \n \n(Note: All the proceeds from the PRO version are going to help developers support and improve Hash-a-Gram)")
               .setPositiveButton("Hash-a-Gram (PRO)", new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) 
                   {
                   dialog.dismiss();
              	  finish();
                 Intent openThanks2 = new Intent("com.sampledev.hashagram.HOME");
              	  startActivity(openThanks2);
              	startActivity(new Intent(Intent.ACTION_VIEW,
                           Uri.parse("market://details?id=" + "com.sampledev.hashagram.donate")));
              	  
                   }
                })
               .show();
  			  
  		  }
	    });
  		
	}
	
	@Override
	public void onBackPressed() {
		// After the default back handling, this screen is also closed and HOME is started, so back
		// leads to the home screen instead of the previous one.
		super.onBackPressed();
		finish();
	    Intent openHomePage = new Intent("com.sampledev.hashagram.HOME");
	    startActivity(openHomePage);
	}
	

	}
