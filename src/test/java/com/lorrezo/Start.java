/*
 * Launches whichever activity the manifest names as launcher, fully set up, and prints the
 * application class, that activity's name and the text of every shown TextView in the view tree,
 * depth first. It asserts nothing; it only reports what the home screen shows.
 */
package com.lorrezo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does and prints the words its home screen shows: mvn -B -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lorrezo");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(cls, launch).setup().get();
		System.out.println(home.getApplication().getClass().getSimpleName() + " started " + cls.getSimpleName());
		print(home.getWindow().getDecorView());
	}

	private static void print(View v) {
		// Buttons and edit boxes print too, being TextViews; hidden views are skipped, and
		// children are visited in layout order.
		if (v instanceof TextView && v.isShown()) System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
	}
}
