package com.garmetia.windowsmusic.ringtones;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a phone's launcher would, under Robolectric, its host here: resolves the
 * manifest's launcher entry, opens that activity and prints the menu it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	/**
	 * Lets the single test run as a plain program; the runner annotation still gives it the
	 * Robolectric host.
	 */
	public static void main(String[] args) {
		JUnitCore.main(AppStart.class.getName());
	}

	/** Opens the activity named by the manifest's MAIN / LAUNCHER entry. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Gives null when the manifest has no MAIN/LAUNCHER activity, and the next line then
		// throws.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its menu is laid out.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity menu = launch();
		System.out.println("Started " + menu.getClass().getSimpleName() + ", showing:");
		for (int id : new int[] { R.id.ringtone, R.id.other_apps, R.id.rate_app, R.id.exit_app }) {
			// Each id must be a Button in the shown layout, or this cast throws.
			System.out.println("  [" + ((Button) menu.findViewById(id)).getText() + "]");
		}
	}
}
