// Stand-in for the map SDK's location manager: it locates nothing, so its listeners hear nothing.
package com.baidu.mapapi;

public class MKLocationManager {
	public void requestLocationUpdates(LocationListener listener) {
	}

	public void removeUpdates(LocationListener listener) {
	}
}
