/*
 * Computes the great-circle distance in metres between two longitude/latitude points with the
 * haversine formula on a sphere of radius 6378137.
 */
package com.lorrezo;

/** 计算两个经纬度之间的距离 */
class DistanceOfTwoLngLat {

	/**
	 * 根据两个位置的经纬度，来计算两地的距离（单位为M），结果取整到米。
	 * 纬度（Lat）有正负之分，南半球须带负号；经度（Lng）正为东经，负为西经。
	 * */
	public static double distanceByLngLat(double long1, double lat1, double long2, double lat2) {
		double a, b, R, d;
		R = 6378137; // 地球半径
		lat1 = lat1 * Math.PI / 180.0;
		lat2 = lat2 * Math.PI / 180.0;
		a = lat1 - lat2;
		b = (long1 * Math.PI / 180.0) - (long2 * Math.PI / 180.0);
		d = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
		// Math.round yields a long, so dividing by the int 10000 is integer division; for example
		// 1234.56789 m becomes 12345679 and then 1234, giving whole metres.
		d = Math.round(d * R * 10000) / 10000;
		return d;
	}
}
