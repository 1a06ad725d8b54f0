/*
 * Builds the app's home screen. On each creation it reads counters and flags from the default
 * shared preferences, raises and saves the launch and thank-you counters, and uses these values to
 * decide which prompts, buttons and handlers appear. The rating, version-notes and
 * QuickLaunch-help prompts are driven by stored integers, and each prompt's buttons write back
 * values that stop the prompt or bring it back. Most buttons open other screens through
 * action-string intents. The three QuickLaunch buttons copy a saved hashtag list to the clipboard
 * and then open Instagram. The options menu shows help dialogs, opens settings or closes the
 * screen.
 */
package com.pelsadex.hashagram;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Home extends Activity {
	/**
	 * Views bound in onCreate. PWho's icon and handler depend on the stored unlock flag, and LTry
	 * is the trial-list button.
	 */
	Button Flist, TWho, AWho, FWho, PWho, LTry;
	SharedPreferences prefs;
	ImageButton Hash1,Hash2,Hash3;

	/**
	 * Compared with the stored VersionCode on every launch, so raising it makes the version
	 * dialogs show once more on the next start.
	 */
	final int currVerCode = 15;
	/**
	 * Same key as the literal read in onCreate, so the read and the write after the version
	 * dialogs refer to the same entry.
	 */
	final String ver = "VersionCode";
	final String SP = "StartPoint";
	final String QH1 = "QH1";
	final String QH2 = "QH2";
	final String QH3 = "QH3";
	/**
	 * Thank-you counter key. It defaults to 3 and is raised on each launch, so on a fresh install
	 * the notice shows on the 2nd to 4th launches.
	 */
	final String SHOWty = "DispTY";
	/**
	 * Layout switch: 4 hides the QuickLaunch buttons, 5 hides the trial button, and any other
	 * value leaves both showing.
	 */
	final String dispQH = "DisplayHQ";
	/**
	 * Unlock flag: 4 makes the PRO list button show a purchase dialog, while 5 gives it the unlock
	 * icon and opens the special category.
	 */
	final String UnL = "UnlockVer";
	final int SPDone = 1;
	final String LC = "lCount";
	/**
	 * Written to the launch counter after Rate; the count would have to climb back past 6 from
	 * this value before the prompt could show again.
	 */
	final int neverAgain = -9999999;
	/**
	 * Written after Later, restarting the count so the prompt returns on the sixth launch after
	 * that.
	 */
	final int yesAgain = 1;
	TextView TVTY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// TextView
		TVTY = (TextView)findViewById(R.id.gotoSET);
		//button
		LTry= (Button) findViewById(R.id.luckyTRY);

		Flist = (Button) findViewById(R.id.Flist);
		TWho = (Button) findViewById(R.id.Tprof);
		AWho = (Button) findViewById(R.id.Aprof);
		FWho = (Button) findViewById(R.id.Flist);
		PWho = (Button) findViewById(R.id.PROlist);

		// Quick Hashtag List Launchers
		Hash1 = (ImageButton)findViewById(R.id.qhash1);
		Hash2 = (ImageButton)findViewById(R.id.qhash2);
		Hash3 = (ImageButton)findViewById(R.id.qhash3);

		// Missing keys read as 4, so by default the QuickLaunch help stays hidden and the app is
		// treated as locked.
		final int QLhelp = prefs.getInt("QLHELP", 4);
		final int unLock = prefs.getInt(UnL, 4);


		
		// Google Ads
		AdView adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		//pro version locking things in if in use.
		if(unLock == 5){	
			SharedPreferences.Editor editor2p = prefs.edit();
			editor2p.putInt(UnL, 5);
			editor2p.commit();
		}
		// Writing back the value just read means a missing key becomes a stored 4 from now on.
		if(unLock == 4){
			SharedPreferences.Editor editor3p = prefs.edit();
			editor3p.putInt(UnL, 4);
			editor3p.commit();
		}

		// Reads 0 on a fresh install, so the version dialogs always show on the first start.
		int oldVer = prefs.getInt("VersionCode", 0);
		int launch_count = prefs.getInt(LC, 0);
		prefs.getInt(SP, 0);
		// The counter is raised before saving, so the first launch stores 1 and the rate check
		// below sees the new value.
		launch_count += 1;
		int ThankInfo = prefs.getInt(SHOWty, 3);
		ThankInfo +=1;

		// Saved at once, before any dialog, so a launch still counts if the user leaves right
		// away.
		SharedPreferences.Editor editorial = prefs.edit();
		editorial.putInt(LC, launch_count);
		editorial.putInt(SHOWty, ThankInfo);
		editorial.commit();

		// If the unlock value is neither 4 nor 5, PWho gets no click handler.
		if(unLock == 4){
			PWho.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new AlertDialog.Builder(Home.this)
					.setIcon(R.raw.smicon)
					.setTitle("Hash-a-Gram")
					.setMessage("This set of lists as well as the exclusive section of this app (MENU>EXCLUSIVE) are locked. If you enjoy using Hash-a-Gram please consider purchasing the PRO version and unlocking these features.")
					.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Opens the store page for the PRO package through the market: scheme.
							startActivity(new Intent("android.intent.action.VIEW", Uri
									.parse("market://details?id=com.example.hashagram.donate")));
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
				}
			});
			
		}

		if(unLock == 5){
			// Puts the unlock icon above the button text.
			PWho.setCompoundDrawablesWithIntrinsicBounds(0, R.raw.unlock64, 0, 0);
			PWho.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent openConnectPoint334 = new Intent(
							"com.example.hashagram.CAT_SPECIAL");
					startActivity(openConnectPoint334);
				}
			});
		}

		// Rate App Pop-Up
		if(launch_count > 6){

			// Shown while launch_count > 6; a fresh install reaches 7 on its seventh launch.
			// Dismissing without pressing a button leaves the counter rising, so the prompt then
			// shows on every later launch.
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle("Hash-a-Gram")
			.setMessage("If you enjoy using Hash-a-Gram please give us a high rating in Google Play so others may find us.")
			.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The counter is set to neverAgain before leaving for the store, so the prompt
					// does not come back.
					SharedPreferences.Editor editor1 = prefs.edit();
					editor1.putInt(LC, neverAgain);
					editor1.commit();
					startActivity(new Intent("android.intent.action.VIEW", Uri
							.parse("market://details?id=com.example.hashagram")));
				}
			})
			.setNegativeButton("Later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SharedPreferences.Editor editor1le = prefs.edit();
					// Reset to 1: the next launches store 2 through 7, so the prompt returns on
					// the sixth launch.
					editor1le.putInt(LC, yesAgain);
					editor1le.commit();
					dialog.dismiss();
				}
			}).show();
		}

		// Versioning
		if (currVerCode != oldVer) {
			// Two dialogs are shown back to back, the important notice and then the update notes.
			String imp=getResources().getString(R.string.imptmess);
			new AlertDialog.Builder(this).setIcon(R.raw.smicon).setTitle("PLEASE NOTICE:").setMessage(imp)
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			String whatsNewTi=getResources().getString(R.string.updateTitle);
			String whatsNewTe=getResources().getString(R.string.updateText);
			
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle(whatsNewTi)
			.setMessage(whatsNewTe)
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			
			// Saved after the dialogs are built, so they appear only once for each change of
			// currVerCode.
			SharedPreferences.Editor editor3 = prefs.edit();
			editor3.putInt(ver, currVerCode);
			editor3.commit();
		}
		
		// Made visible only while the counter is 5, 6 or 7; from 8 on, the view keeps the
		// visibility set in the layout.
		if(ThankInfo == 5){
			TVTY.setVisibility(View.VISIBLE);
		}
		if(ThankInfo == 6){
			TVTY.setVisibility(View.VISIBLE);
		}
		
		if(ThankInfo == 7){
			TVTY.setVisibility(View.VISIBLE);
		}
		
		// Quick Hashtag List Buttons
		int QHboo = prefs.getInt(dispQH, 4);
		
		// The default of 4 hides all three QuickLaunch buttons, though their handlers below are
		// still attached.
		if(QHboo == 4){
			Hash1 = (ImageButton)findViewById(R.id.qhash1);
			Hash2 = (ImageButton)findViewById(R.id.qhash2);
			Hash3 = (ImageButton)findViewById(R.id.qhash3);
			Hash1.setVisibility(View.GONE);
			Hash2.setVisibility(View.GONE);
			Hash3.setVisibility(View.GONE);
		}
		
		if(QHboo == 5){
			LTry.setVisibility(View.GONE);
		}
		
		// Trial dialog: PRO opens the store, and Try List copies a sample tag list and opens
		// Instagram.
		LTry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				new AlertDialog.Builder(Home.this)
				.setIcon(R.raw.smicon)
				.setTitle("Hash-a-Gram")
				.setMessage("This trial is designed to show you how well the PRO lists work. This list is just part of a full list. That full list as well as many others are avalible in Hash-a-Gram (PRO). If this list works well for you please consider purchasing Hash-a-Gram (PRO).")
				.setPositiveButton("PRO Version", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						startActivity(new Intent("android.intent.action.VIEW", Uri
								.parse("market://details?id=com.example.hashagram.donate")));
					}
				})
				.setNegativeButton("Try List", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The list is put on the clipboard before Instagram opens, so it is ready
						// to paste there.
						ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						String PROTRY = "#kuwait #q8instagram #q8 #iphone #dubai #style #work #US #UK #LA #NY #arab #instagramq8 #kuwaiti #instafun #ksa #qatar #bahrain #oman #uae #sharjah #hashagram #hashagram4android";
						clipboard.setText(PROTRY);
						Toast.makeText(getApplicationContext(),
								"Trial List copied and ready to be pasted!", Toast.LENGTH_LONG).show();
						
						try {

							// The launch intent comes from the package manager instead of being
							// built by hand.
							Intent ig = getPackageManager()
									.getLaunchIntentForPackage(
											"com.instagram.android");
							ig.addCategory(Intent.CATEGORY_LAUNCHER);
							startActivity(ig);

						} catch (android.content.ActivityNotFoundException anfe) {
							String uriMobile = "http://instagram.com/";
							Intent launchIGM = new Intent(Intent.ACTION_VIEW,
									Uri.parse(uriMobile));
							startActivity(launchIGM);

						}

					}
				}).show();

			}
		});
		
		// Popup Easy-QuickLaunch2
		if(QLhelp == 5){
			// Shown only when QLHELP is exactly 5; Close writes 6, so the help shows once.
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle("QuickLaunch Buttons")
			.setMessage("QuickLaunch buttons give you the ability to launch your favorite Hashtag Lists even faster! Long Press one of the QuickLaunch buttons to setup a list for that button. Next time you need that list and want to launch Instagram quick just tap the QuickLaunch button! Simple to use and saves time!")
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt("QLHELP", 6);
					editor.commit();                
				}
			})
			.show();
		}

		// Click Variables
		TWho.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openConnectPoint2 = new Intent(
						"com.example.hashagram.PUBLIC_HASH");
				startActivity(openConnectPoint2);
			}
		});

		Flist.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openConnectPoint3 = new Intent(
						"com.example.hashagram.FULL_HASHLISTS");
				startActivity(openConnectPoint3);
			}
		});

		AWho.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent openConnectPoint3 = new Intent(
						"com.example.hashagram.MYHASHES");
				startActivity(openConnectPoint3);
			}
		});

		// QuickLaunch1: launch
		Hash1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reads the list saved for this slot. When none is saved, the fallback message
				// itself is copied, which tells the user how to set the slot up.
				final String nowQH1 = prefs.getString(QH1,
						"No Hashtag List saved as a QuickLaunch1 List. Long press QuickLaunch button to save new list. #hashagram4android");
				Toast.makeText(getApplicationContext(),
						"Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(nowQH1);
				try {

					Intent ig = getPackageManager()
							.getLaunchIntentForPackage(
									"com.instagram.android");
					ig.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(ig);

				} catch (android.content.ActivityNotFoundException anfe) {
					String uriMobile = "http://instagram.com/";
					Intent launchIGM = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uriMobile));
					startActivity(launchIGM);

				}

			}
		});

		// QuickLaunch1: Long-Press(go to popup)
		Hash1.setLongClickable(true);
		// A long press opens the setup screen for this slot. Returning true consumes the event, so
		// the click handler does not also fire.
		Hash1.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				Intent qIntent1 = new Intent(
						"com.example.hashagram.QUICK1");
				startActivity(qIntent1);
				return true;
			}
		});

		// QuickLaunch2: launch
		Hash2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final String nowQH2 = prefs.getString(QH2,
						"No Hashtag List saved as a QuickLaunch2 List. Long press QuickLaunch button to save new list. #hashagram4android");
				Toast.makeText(getApplicationContext(),
						"Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(nowQH2);
				try {

					Intent ig = getPackageManager()
							.getLaunchIntentForPackage(
									"com.instagram.android");
					ig.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(ig);

				} catch (android.content.ActivityNotFoundException anfe) {
					String uriMobile = "http://instagram.com/";
					Intent launchIGM = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uriMobile));
					startActivity(launchIGM);

				}

			}
		});

		// QuickLaunch2: Long-Press(go to popup)
		Hash2.setLongClickable(true);
		// Opens setup for slot 2 and consumes the press.
		Hash2.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				Intent qIntent2 = new Intent(
						"com.example.hashagram.QUICK2");
				startActivity(qIntent2);
				return true;
			}
		});

		// QuickLaunch3: launch
		Hash3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final String nowQH3 = prefs.getString(QH3,
						"No Hashtag List saved as a QuickLaunch3 List. Long press QuickLaunch button to save new list. #hashagram4android");
				Toast.makeText(getApplicationContext(),
						"Hashtag List copied to clipboard!", Toast.LENGTH_SHORT).show();
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(nowQH3);
				try {

					Intent ig = getPackageManager()
							.getLaunchIntentForPackage(
									"com.instagram.android");
					ig.addCategory(Intent.CATEGORY_LAUNCHER);
					startActivity(ig);

				} catch (android.content.ActivityNotFoundException anfe) {
					String uriMobile = "http://instagram.com/";
					Intent launchIGM = new Intent(Intent.ACTION_VIEW,
							Uri.parse(uriMobile));
					startActivity(launchIGM);

				}

			}
		});

		// QuickLaunch3: Long-Press(go to popup)
		Hash3.setLongClickable(true);
		// Opens setup for slot 3 and consumes the press.
		Hash3.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				Intent qIntent3 = new Intent(
						"com.example.hashagram.QUICK3");
				startActivity(qIntent3);
				return true;
			}
		});
	} // END ONCREATE

	/**
	 * Inflates the home menu; returning true lets the menu display.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.home_menu, menu);
		return true;
	}

	/**
	 * Every branch ends by returning false, whatever item was chosen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.aboutUs:
			String whatsNewTitleop=getResources().getString(R.string.updateTitle);
			String whatsNewTextop=getResources().getString(R.string.updateText);
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle(whatsNewTitleop)
			.setMessage(whatsNewTextop)
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			break;

		// finish() does not end this method, so the settings screen still starts while Home
		// closes.
		case R.id.HomeSet:
			finish();
			Intent qIntent11 = new Intent(
					"com.example.hashagram.SETTINGS");
			startActivity(qIntent11);
			break;

		case R.id.HomeHelp:
			String whatsNTi=getResources().getString(R.string.firstTimeTitle);
			String whatsNTe=getResources().getString(R.string.firstTimeText);
			new AlertDialog.Builder(this)
			.setIcon(R.raw.smicon)
			.setTitle(whatsNTi)
			.setMessage(whatsNTe)
			.setPositiveButton("Close", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show();
			break;

		case R.id.close:
			finish();
			break;

		default:
			break;
		}

		return false;

	}

	/**
	 * Back goes through the default handling and then calls finish(), so the activity closes.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		return;
	}

}
