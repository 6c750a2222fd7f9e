/*
 * Base for the Robolectric tests. Before each test it takes the app object, writes a six-row POI
 * table to a temporary CSV and points the system property baidu.poi.file at it, so searches read
 * these rows. The helpers run the main looper, open fully set-up activities, follow the intent an
 * activity started last, plant a GPS last-known fix, build intents with extras and read list rows.
 */
package com.lorrezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** What the app's tests share: a small POI table, a position fix and a way to follow the screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
	/**
	 * The user position used by the tests. The CSV rows share its longitude, so their distances
	 * follow from latitude alone: 28.681000 is 0.000524° north, about 58 m at some 111319 m per
	 * degree.
	 */
	static final double LAT = 28.680476, LON = 115.930197;

	LorreZoApp app;

	@Before
	public void pois() throws Exception {
		app = (LorreZoApp) RuntimeEnvironment.getApplication();
		File f = File.createTempFile("poi", ".csv");
		f.deleteOnExit();
		Files.write(f.toPath(), ("name,address,city,phone,latitude,longitude\n"
				+ "工商银行ATM(甲),八一大道1号,南昌市,0791-1,28.690000,115.930197\n"
				+ "工商银行ATM(乙),八一大道2号,南昌市,0791-2,28.681000,115.930197\n"
				+ "工商银行(丙支行),八一大道3号,南昌市,0791-3,28.685000,115.930197\n"
				+ "建设银行(丁支行),中山路4号,南昌市,0791-4,28.700000,115.930197\n"
				+ "工商银行ATM(远),红谷滩5号,南昌市,0791-5,28.780000,115.930197\n"
				+ "工商银行ATM(京),长安街6号,北京市,010-6,39.914492,116.403119\n")
				.getBytes(StandardCharsets.UTF_8));
		// Must be set before any screen searches, so each test reads this test's file.
		System.setProperty("baidu.poi.file", f.getPath());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Opens the screen that {@code from} started last, as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// next is null when nothing was started; the check also fails when a different screen was
		// started.
		if (next == null || !next.getComponent().getClassName().equals(cls.getName()))
			throw new AssertionError("expected " + cls.getSimpleName() + ", started " + next);
		return open(cls, next);
	}

	void fix(double lat, double lon) {
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(lat);
		loc.setLongitude(lon);
		// Only the GPS provider gets the fix, which is the provider the LocationClient stub reads
		// first.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
	}

	static Intent extras(Class<?> cls, Object... keyValues) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
		// The arguments alternate key and value: a Double goes in as a double extra and anything
		// else is cast to String, so any other type throws ClassCastException and an odd count
		// runs past the array.
		for (int k = 0; k < keyValues.length; k += 2) {
			Object v = keyValues[k + 1];
			if (v instanceof Double) i.putExtra((String) keyValues[k], (Double) v);
			else i.putExtra((String) keyValues[k], (String) v);
		}
		return i;
	}

	@SuppressWarnings("unchecked")
	static String row(ListView list, int i, String key) {
		// Rows are the maps that the screens' SimpleAdapters were built from, so key names match
		// the screens' own.
		return (String) ((Map<String, Object>) list.getAdapter().getItem(i)).get(key);
	}
}
