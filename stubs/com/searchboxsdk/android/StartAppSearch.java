/*
 * Stand-in for the StartApp search box SDK, which no package registry serves: it shows no
 * search box, and only lets the activities' calls run.
 */
package com.searchboxsdk.android;

import android.app.Activity;
import android.content.Context;

public class StartAppSearch {

	public static void init(Context context, String developerId, String appId) {
	}

	public static void showSearchBox(Activity activity) {
	}
}
