// Stand-in for the map SDK's map controller: holds the zoom level and centre.
package com.baidu.mapapi;

public class MapController {
	private int zoom = 12;
	private GeoPoint center;

	MapController() {
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public GeoPoint getCenter() {
		return center;
	}
}
