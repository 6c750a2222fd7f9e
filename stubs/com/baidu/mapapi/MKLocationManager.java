// Stand-in for the map SDK's location manager: it only keeps the registered listeners.
package com.baidu.mapapi;

import java.util.ArrayList;
import java.util.List;

public class MKLocationManager {
	private final List<LocationListener> listeners = new ArrayList<>();

	public void requestLocationUpdates(LocationListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeUpdates(LocationListener listener) {
		listeners.remove(listener);
	}
}
