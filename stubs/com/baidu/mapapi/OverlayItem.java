// Stand-in for the map SDK's overlay item: it keeps only the title.
package com.baidu.mapapi;

public class OverlayItem {
	private final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
