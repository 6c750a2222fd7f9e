// Stand-in for the map SDK's "my location" overlay: keeps whether location and compass are on.
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay {
	private boolean myLocation;
	private boolean compass;

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		myLocation = true;
		return true;
	}

	public void disableMyLocation() {
		myLocation = false;
	}

	public boolean enableCompass() {
		compass = true;
		return true;
	}

	public void disableCompass() {
		compass = false;
	}
}
