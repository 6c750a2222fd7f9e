// Stand-in for the map SDK's map controller: holds the centre.
package com.baidu.mapapi;

public class MapController {
	private GeoPoint center;

	MapController() {
	}

	/**
	 * The zoom level is ignored here, while the SDK's controller changes the map's zoom.
	 */
	public void setZoom(int zoom) {
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public GeoPoint getCenter() {
		return center;
	}
}
