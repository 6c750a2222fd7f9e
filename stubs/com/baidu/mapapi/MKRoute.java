// Stand-in for the map SDK's route: its end point and its length in metres.
package com.baidu.mapapi;

public class MKRoute {
	private final GeoPoint end;
	private final int distance;

	public MKRoute(GeoPoint end, int distance) {
		this.end = end;
		this.distance = distance;
	}

	public GeoPoint getEnd() {
		return end;
	}

	/** Length in metres. */
	public int getDistance() {
		return distance;
	}
}
