// Stand-in for the map SDK's engine manager. There is no licence server here, so every key is refused.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final MKLocationManager locationManager = new MKLocationManager();

	public BMapManager(Context context) {
	}

	/** Refuses every key: reports error 300 to the listener at once and returns false. */
	public boolean init(String key, MKGeneralListener listener) {
		if (listener != null)
			listener.onGetPermissionState(300);
		return false;
	}

	/**
	 * Does nothing here, while the SDK's start runs the map engine.
	 */
	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
