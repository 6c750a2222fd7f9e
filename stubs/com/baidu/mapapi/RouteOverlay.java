// Stand-in for the map SDK's route overlay: holds the route it shows.
package com.baidu.mapapi;

import android.app.Activity;

public class RouteOverlay extends Overlay {
	private MKRoute route;

	public RouteOverlay(Activity activity, MapView mapView) {
	}

	public void setData(MKRoute route) {
		this.route = route;
	}

	public MKRoute getRoute() {
		return route;
	}
}
