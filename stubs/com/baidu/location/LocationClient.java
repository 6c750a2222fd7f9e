// Stand-in for the location SDK's client: a positioning device that hands on to Android's own
// LocationManager and delivers on the main Looper.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<LocationChangedListener> changedListeners = new ArrayList<>();
	private final List<ReceiveListener> receiveListeners = new ArrayList<>();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void addLocationChangedlistener(LocationChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addRecerveListener(ReceiveListener listener) {
		receiveListeners.add(listener);
	}

	public void removeLocationChangedlistener(LocationChangedListener listener) {
		changedListeners.remove(listener);
	}

	public void removeRecerveListener(ReceiveListener listener) {
		receiveListeners.remove(listener);
	}

	/**
	 * Ignores the coordinate type, unlike the location SDK, which returns positions in the type
	 * asked for; here positions stay in Android's raw coordinates.
	 */
	public void setCoorType(String coorType) {
	}

	public void openGPS() {
	}

	/** Posts onLocationChanged() to the LocationChangedListeners. */
	public void start() {
		List<LocationChangedListener> targets = new ArrayList<>(changedListeners);
		handler.post(() -> {
			for (LocationChangedListener l : targets)
				l.onLocationChanged();
		});
	}

	/** Drops pending deliveries; the listeners stay until they are removed. */
	public void stop() {
		handler.removeCallbacksAndMessages(null);
	}

	/** Posts the last known position (GPS, else network) to the ReceiveListeners as JSON. */
	public void getLocation() {
		String json = toJson(lastKnownLocation());
		List<ReceiveListener> targets = new ArrayList<>(receiveListeners);
		handler.post(() -> {
			for (ReceiveListener l : targets)
				l.onReceive(json);
		});
	}

	private Location lastKnownLocation() {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null)
			return null;
		try {
			Location loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			return loc != null ? loc : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException | IllegalArgumentException e) {
			return null;
		}
	}

	/** 161 with content.point x = longitude, y = latitude (degrees, as strings); 62 without a fix. */
	private static String toJson(Location loc) {
		try {
			JSONObject json = new JSONObject();
			json.put("result", new JSONObject().put("error", loc != null ? 161 : 62));
			if (loc != null) {
				JSONObject point = new JSONObject()
						.put("x", String.valueOf(loc.getLongitude()))
						.put("y", String.valueOf(loc.getLatitude()));
				json.put("content", new JSONObject().put("point", point));
			}
			return json.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
