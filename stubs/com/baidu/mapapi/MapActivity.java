// Stand-in for the map SDK's map screen base class: a plain Activity that takes the map manager.
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	/**
	 * Only tests the manager for null, while the SDK's version sets up the map screen with it.
	 */
	public boolean initMapActivity(BMapManager manager) {
		return manager != null;
	}

	protected abstract boolean isRouteDisplayed();
}
