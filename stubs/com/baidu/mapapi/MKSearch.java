// Stand-in for the map SDK's search service: answers POI searches from a local CSV table
// (system property baidu.poi.file, default stubs/poi.csv) and walking searches with a straight
// segment. Answers are posted to the main Looper, never delivered inside the call.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MKSearch {
	private static final double EARTH_RADIUS = 6378137;
	private static int pageCapacity = 10;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public static void setPoiPageCapacity(int capacity) {
		pageCapacity = capacity;
	}

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	/** Rows whose name contains key, within radius metres of centre, nearest first. */
	public void poiSearchNearBy(String key, GeoPoint centre, int radius) {
		List<MKPoiInfo> all = readPois();
		ArrayList<MKPoiInfo> found = new ArrayList<>();
		if (all != null) {
			for (MKPoiInfo poi : all) {
				if (poi.name.contains(key) && distance(poi.pt, centre) <= radius)
					found.add(poi);
			}
			found.sort(Comparator.comparingDouble(poi -> distance(poi.pt, centre)));
		}
		postPoiResult(found);
	}

	/** Rows whose name contains key and whose city contains city, in file order. */
	public void poiSearchInCity(String city, String key) {
		List<MKPoiInfo> all = readPois();
		ArrayList<MKPoiInfo> found = new ArrayList<>();
		if (all != null) {
			for (MKPoiInfo poi : all) {
				if (poi.name.contains(key) && poi.city.contains(city))
					found.add(poi);
			}
		}
		postPoiResult(found);
	}

	/**
	 * The policy is ignored here, while the SDK's MKSearch applies it to later driving searches.
	 */
	public void setDrivingPolicy(int policy) {
	}

	/** Answers with one plan of one route: the straight segment from start to end. */
	public void walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		MKRoute route = new MKRoute(end.pt, (int) Math.round(distance(start.pt, end.pt)));
		MKRoutePlan plan = new MKRoutePlan(Collections.singletonList(route));
		MKWalkingRouteResult result = new MKWalkingRouteResult(Collections.singletonList(plan));
		MKSearchListener l = listener;
		handler.post(() -> {
			if (l != null)
				l.onGetWalkingRouteResult(result, 0);
		});
	}

	private void postPoiResult(ArrayList<MKPoiInfo> found) {
		// Rows past the first page are dropped for good, whereas the SDK's paged POI results let
		// later pages be fetched.
		while (found.size() > pageCapacity)
			found.remove(found.size() - 1);
		MKPoiResult result = found.isEmpty() ? null : new MKPoiResult(found);
		int error = found.isEmpty() ? 100 : 0;
		MKSearchListener l = listener;
		handler.post(() -> {
			if (l != null)
				l.onGetPoiResult(result, 0, error);
		});
	}

	/** Reads the table; null when the file can't be read. Malformed rows are skipped. */
	private static List<MKPoiInfo> readPois() {
		String path = System.getProperty("baidu.poi.file", "stubs/poi.csv");
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
		List<MKPoiInfo> pois = new ArrayList<>();
		for (int i = 1; i < lines.size(); i++) {
			String[] f = lines.get(i).split(",", -1);
			if (f.length < 6)
				continue;
			try {
				MKPoiInfo poi = new MKPoiInfo();
				poi.name = f[0].trim();
				poi.address = f[1].trim();
				poi.city = f[2].trim();
				poi.phoneNum = f[3].trim();
				poi.postCode = "";
				poi.ePoiType = 0;
				poi.pt = new GeoPoint((int) Math.round(Double.parseDouble(f[4].trim()) * 1E6),
						(int) Math.round(Double.parseDouble(f[5].trim()) * 1E6));
				pois.add(poi);
			} catch (NumberFormatException e) {
				// not a data row
			}
		}
		return pois;
	}

	/** Great-circle distance in metres (haversine). */
	static double distance(GeoPoint a, GeoPoint b) {
		double lat1 = Math.toRadians(a.getLatitudeE6() / 1E6);
		double lat2 = Math.toRadians(b.getLatitudeE6() / 1E6);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians((b.getLongitudeE6() - a.getLongitudeE6()) / 1E6);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
