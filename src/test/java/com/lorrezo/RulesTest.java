/*
 * Checks the rules below the screens directly: keyword filtering and sorting in result and
 * searchresult on hand-made POI lists, the distance formula, how locate reacts to position JSON,
 * the keyword main passes on, and that every id in res/values/public.xml matches R. pois places
 * every POI at the test longitude, so latitude alone sets distance.
 */
package com.lorrezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The rules the jobs rest on. */
public class RulesTest extends AppRun {

	static ArrayList<MKPoiInfo> pois(String... nameLat) {
		ArrayList<MKPoiInfo> list = new ArrayList<MKPoiInfo>();
		// The arguments alternate name and latitude in microdegrees, as a decimal string; an odd
		// count runs past the array.
		for (int i = 0; i < nameLat.length; i += 2) {
			MKPoiInfo p = new MKPoiInfo();
			p.name = nameLat[i];
			p.address = "路" + i;
			p.city = "南昌市";
			p.phoneNum = "0791";
			p.pt = new GeoPoint(Integer.parseInt(nameLat[i + 1]), (int) (LON * 1E6));
			list.add(p);
		}
		return list;
	}

	static List<String> names(List<Map<String, Object>> rows) {
		List<String> names = new ArrayList<String>();
		for (Map<String, Object> r : rows) names.add((String) r.get("list_title"));
		return names;
	}

	@Test
	public void atmKeywordKeepsAllBankKeywordDropsAtmsOtherKeepsNone() {
		ArrayList<MKPoiInfo> in = pois("工商银行ATM(乙)", "28681000", "工商银行(丙)", "28685000",
				"工商银行atm自助", "28690000");
		result r = open(result.class, extras(result.class, "userlat", LAT, "userlon", LON, "keyword", "x"));
		searchresult s = open(searchresult.class, extras(searchresult.class, "city", "南昌", "keyword", "x"));
		// The keyword is set on the fields after opening, so the intent's x is never used. ATM
		// keeps all three POIs, even 丙, which has no ATM in its name. A bank name keeps only that
		// bank's non-ATM POIs, dropping atm自助 too, so the match ignores case. Any other keyword
		// keeps none.
		r.keyword = s.keyword = "ATM";
		assertEquals(3, r.getListViewData(in).size());
		assertEquals(3, s.getListViewData(in).size());
		r.keyword = s.keyword = "工商银行";
		assertEquals(List.of("工商银行(丙)"), names(r.getListViewData(in)));
		assertEquals(List.of("工商银行(丙)"), names(s.getListViewData(in)));
		r.keyword = s.keyword = "邮局";
		assertEquals(0, r.getListViewData(in).size());
		assertEquals(0, s.getListViewData(in).size());
		// getListViewData also writes the count note, even when the count is zero.
		assertEquals("共找到0个数据", s.txt_note.getText().toString());
	}

	@Test
	public void resultSortsNearestFirstWithWholeMetres() {
		result r = open(result.class, extras(result.class, "userlat", LAT, "userlon", LON, "keyword", "ATM"));
		// The input order is far, near, middle; the output is nearest first, with the distance in
		// whole metres.
		List<Map<String, Object>> rows = r.getListViewData(
				pois("ATM远", "28700000", "ATM近", "28681000", "ATM中", "28690000"));
		assertEquals(List.of("ATM近", "ATM中", "ATM远"), names(rows));
		assertEquals("离我58米", rows.get(0).get("list_distance"));
		assertEquals("共找到3个数据", r.txt_note.getText().toString());
	}

	@Test
	public void distanceOfKnownPoints() {
		// one degree of latitude on a 6378137 m sphere: 111319.49 m, cut to whole metres
		assertEquals(111319.0, DistanceOfTwoLngLat.distanceByLngLat(116.4, 39.9, 116.4, 40.9), 0);
		// The same point gives exactly zero.
		assertEquals(0.0, DistanceOfTwoLngLat.distanceByLngLat(116.4, 39.9, 116.4, 39.9), 0);
		// Beijing to Nanchang, about 1249 km
		double d = DistanceOfTwoLngLat.distanceByLngLat(116.403119, 39.914492, LON, LAT);
		// A tolerance of 5 km around 1249 km.
		assertEquals(1249000, d, 5000);
	}

	@Test
	public void locateReceiveSearchesOnlyOnFix() {
		locate loc = open(locate.class, extras(locate.class, "keyword", "工商银行ATM"));
		// Code 161, with point x as longitude and y as latitude, is the shape the LocationClient
		// stub emits. locate stores it in userPoint in microdegrees; after idling it starts result
		// with userlat and leaves 2 POIs in resList.
		loc.new MyReceiveListener().onReceive("{\"result\":{\"error\":161},\"content\":{\"point\":"
				+ "{\"x\":\"115.930197\",\"y\":\"28.680476\"}}}");
		assertEquals(28680476, loc.userPoint.getLatitudeE6());
		idle();
		Intent next = shadowOf(loc).getNextStartedActivity();
		assertEquals(LAT, next.getDoubleExtra("userlat", 0), 0);
		assertEquals(2, app.resList.size());

		loc = open(locate.class, extras(locate.class, "keyword", "ATM"));
		// Text that is not JSON is handled like no fix: toast and finish.
		loc.new MyReceiveListener().onReceive("not json");
		assertEquals("您附近基站信号较弱，暂时无法定位，建议到室外繁华处重试", ShadowToast.getTextOfLatestToast());
		assertTrue(loc.isFinishing());
	}

	@Test
	public void mainKeywordForAllBanksAndOneBank() {
		main home = open(main.class, extras(main.class));
		// Row 0 keeps the type keyword ATM; row 1 replaces it with the bank name 工商银行.
		home.showBankDialog("ATM", "t");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("ATM", shadowOf(home).getNextStartedActivity().getStringExtra("keyword"));
		home.showBankDialog("bank", "t");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("工商银行", shadowOf(home).getNextStartedActivity().getStringExtra("keyword"));
	}

	@Test
	public void everyShippedResourceHasItsRJavaId() throws Exception {
		// Each public.xml entry gives type, name and hex id. The R field of that name must hold
		// the same value, and the resources must resolve it back to com.lorrezo:type/name.
		Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"")
				.matcher(new String(Files.readAllBytes(Paths.get("res/values/public.xml")), "UTF-8"));
		int n = 0;
		for (; m.find(); n++) {
			int id = Class.forName("com.lorrezo.R$" + m.group(1)).getField(m.group(2)).getInt(null);
			assertEquals(Integer.parseUnsignedInt(m.group(3), 16), id);
			assertEquals("com.lorrezo:" + m.group(1) + "/" + m.group(2), app.getResources().getResourceName(id));
		}
		// Guards against a pattern that matches nothing, which would let the loop pass with no
		// checks.
		assertTrue(n > 70);
	}
}
