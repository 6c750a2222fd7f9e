// Stand-in for the feedback SDK's service: there is no feedback server, each call only logs a line.
package com.feedback;

import android.content.Context;
import android.util.Log;

public class UMFeedbackService {
	private static final String TAG = "UMFeedbackService";

	public static void enableNewReplyNotification(Context context, NotificationType type) {
		Log.i(TAG, "enableNewReplyNotification " + context.getClass().getName() + " " + type);
	}

	public static void openUmengFeedbackSDK(Context context) {
		Log.i(TAG, "openUmengFeedbackSDK " + context.getClass().getName());
	}
}
