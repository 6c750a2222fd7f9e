// Stand-in for the map SDK's route: its start and end points and its length in metres.
package com.baidu.mapapi;

public class MKRoute {
	private final GeoPoint start;
	private final GeoPoint end;
	private final int distance;

	public MKRoute(GeoPoint start, GeoPoint end, int distance) {
		this.start = start;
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
