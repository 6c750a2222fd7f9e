// Stand-in for the map SDK's "my location" overlay: shows neither location nor compass.
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay {
	public MyLocationOverlay(Context context, MapView mapView) {
	}

	/**
	 * Returns true without locating anything, where the SDK's overlay starts location updates.
	 */
	public boolean enableMyLocation() {
		return true;
	}

	public void disableMyLocation() {
	}

	public boolean enableCompass() {
		return true;
	}

	public void disableCompass() {
	}
}
