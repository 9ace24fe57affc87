/*
 * Runs the app's start screen: on creation it sets up the StartApp ad and search SDKs, shows a
 * splash, inflates the main layout and wires four buttons. The ringtone button shows an
 * interstitial, queues the next one and opens SongsListActivity. Two buttons open Play Store
 * pages, and the exit button and the system back key both lead to the same rate-or-exit dialog.
 * The startAppAd field is built in onCreate and later used by the ringtone button handler and by
 * onResume.
 */
package com.garmetia.windowsmusic.ringtones;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

public class MainScreenActivity extends Activity {
	Button goforringtone ,otherapps,rateapp,goforlyrics;
	Button exitapp;
	private StartAppAd startAppAd;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be removed before setContentView below, because window features can
		// only be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both SDKs are initialised first, ahead of the splash and the ad object that use them.
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppSearch.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
try {
	StartAppAd.showSplash(this, savedInstanceState, 
			// Customize the splash
			new SplashConfig()
			.setTheme(SplashConfig.Theme.BLAZE)
			.setAppName("Windows..!!")
			.setLogo(R.drawable.splash_icon)
			.setOrientation(SplashConfig.Orientation.PORTRAIT)
	       );
} catch (Exception e) {
	e.printStackTrace();
}
		setContentView(R.layout.mainscreen);
		/*
		 * start app full screen ad
		 */
		try {
			startAppAd = new StartAppAd(this);
			
			/*
			 * showing search box
			 */
			StartAppSearch.showSearchBox(this);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		goforringtone=findViewById(R.id.ringtone);
		otherapps=findViewById(R.id.other_apps);
		rateapp=findViewById(R.id.rate_app);
		exitapp=findViewById(R.id.exit_app);
		
		goforringtone.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				try {
					// Shows the interstitial that is already loaded, then loadAd fetches the next
					// one for the following tap. An exception here also keeps the list screen from
					// opening, since startActivity is in the same try.
					startAppAd.showAd();
					startAppAd.loadAd();
					startActivity(new Intent(MainScreenActivity.this,SongsListActivity.class));
				} catch (Exception e) {
					 e.printStackTrace();
				}
			}
		});
		otherapps.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.babytutor.kidsapp")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		rateapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.garmetia.windowsmusic.ringtones")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		exitapp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Exit goes through the same dialog as the back key instead of finishing directly.
				onBackPressed();
			}
		});	
		
	
		
	}
//For Back Button.......
	public void onBackPressed(){
		// The dialog replaces the default back behaviour. The activity finishes only when EXIT is
		// chosen, and YES opens this app's store page while leaving the screen open.
		AlertDialog.Builder exit_dialod=new AlertDialog.Builder(this);
		exit_dialod.setMessage("Please Rate This App...");
		exit_dialod.setNegativeButton("EXIT", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				MainScreenActivity.this.finish();
			}
		});
		exit_dialod.setPositiveButton("YES", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.garmetia.windowsmusic.ringtones")));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Cancelable, so back or a tap outside dismisses the dialog and keeps the screen open.
		exit_dialod.setCancelable(true);
		exit_dialod.show();
	}	
	public void onResume() {
		super.onResume();
		 /*
	     * start app ad call
	     */
		try {
			 // startAppAd is set in onCreate, which runs before onResume, and the try keeps an SDK
			 // failure from breaking the resume.
			 startAppAd.onResume(); //for start app full screen
		} catch (Exception e) {
			e.printStackTrace();
		}
	 }
}
