// Stand-in for the analytics SDK's agent: there is no analytics server, each call only logs a line.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.i(TAG, "setUpdateOnlyWifi " + onlyWifi);
	}

	/**
	 * Always reports no update, while the SDK's agent asks its server for a newer app version.
	 */
	public static void update(Context context) {
		Log.i(TAG, "update " + context.getClass().getName() + ": no update found");
	}
}
