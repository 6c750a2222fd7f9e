/*
 * Turns each POI of the given list into an overlay item, using its point, its name as title and
 * its address as snippet, and hands the items to the itemized overlay: populate() then asks size()
 * and createItem(i) for every index.
 */
package com.lorrezo;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/** 在地图上用marker标出resList中的每个POI */
public class OverItemT extends ItemizedOverlay<OverlayItem> {

	private List<OverlayItem> mGeoList = new ArrayList<OverlayItem>();

	/**
	 * populate() must come after the loop, since it reads mGeoList through size() and createItem;
	 * with an empty resList the overlay holds no items.
	 */
	public OverItemT(Drawable marker, Context context, ArrayList<MKPoiInfo> resList) {
		super(marker);
		for (MKPoiInfo poi : resList) {
			mGeoList.add(new OverlayItem(poi.pt, poi.name, poi.address));
		}
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mGeoList.get(i);
	}

	@Override
	public int size() {
		return mGeoList.size();
	}
}
