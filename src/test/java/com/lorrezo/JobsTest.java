/*
 * Drives each feature through the real activities as a user would, tapping tiles, picking dialog
 * rows and menu items, and following each started intent to the next screen. The position comes
 * from the GPS fix set by AppRun and the POIs from its CSV, so the expected counts, order and
 * distances follow from those rows. The map engine refuses its key, and the first test asserts
 * this.
 */
package com.lorrezo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.RouteOverlay;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** One test a job of the app, each run as a user runs it. */
public class JobsTest extends AppRun {

	main home() {
		// Resolving the launcher intent from the manifest also checks that main is the launch
		// activity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.lorrezo");
		assertEquals(main.class.getName(), launch.getComponent().getClassName());
		return open(main.class, launch);
	}

	/** main tile -> bank dialog row -> locate at the fix -> result. */
	result nearby(int tile, int bankRow) {
		main home = home();
		home.findViewById(tile).performClick();
		// In the bank dialog, row 0 means all banks and row 1 is 工商银行, as
		// mainKeywordForAllBanksAndOneBank shows.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(bankRow);
		// Set before locate is built and idled, so the position it reads is this fix.
		fix(LAT, LON);
		locate loc = follow(home, locate.class);
		// Runs the posted location delivery; only after it does locate start result.
		idle();
		return follow(loc, result.class);
	}

	static TextView text(Activity a, int id) {
		return (TextView) a.findViewById(id);
	}

	@Test
	public void appStartShowsSixTilesBehindTheRefusedKey() {
		// The busy toast and m_bKeyRight being false come from the BMapManager stub refusing every
		// key, yet the screen still shows all six tiles, each with a non-empty first text.
		main home = home();
		assertEquals("百度地图服务繁忙，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertFalse(app.m_bKeyRight);
		assertNotNull(app.mBMapMan);
		assertNotNull(app.mLocationClient);
		int[] tiles = { R.id.main_rel_atm, R.id.main_rel_bank, R.id.main_rel_advancedsearch,
				R.id.main_rel_phone, R.id.main_rel_knowledge, R.id.main_rel_suggest };
		for (int id : tiles) {
			RelativeLayout tile = (RelativeLayout) home.findViewById(id);
			assertTrue(tile.isShown());
			assertFalse(((TextView) tile.getChildAt(0)).getText().toString().isEmpty());
		}
	}

	@Test
	public void nearbyAtmsListedNearestFirst() {
		// Of the CSV rows, only 甲 and 乙 match and count as nearby; 远, about 11 km off, and 京 are
		// left out. 乙 comes first at 58 m.
		result res = nearby(R.id.main_rel_atm, 1);
		assertEquals("已选择 工商银行ATM", ShadowToast.getTextOfLatestToast());
		assertEquals("附近的工商银行ATM", text(res, R.id.resulttop_txt_title).getText().toString());
		assertEquals("共找到2个数据", text(res, R.id.result_txt_note).getText().toString());
		ListView list = res.list;
		assertEquals("工商银行ATM(乙)", row(list, 0, "list_title"));
		assertEquals("离我58米", row(list, 0, "list_distance"));
		assertEquals("工商银行ATM(甲)", row(list, 1, "list_title"));
	}

	@Test
	public void nearbyBranchesDropAtms() {
		// All banks keeps the two 支行 rows and drops every ATM, nearest first: 丙 at 28.685 before 丁
		// at 28.700.
		result res = nearby(R.id.main_rel_bank, 0);
		assertEquals("已选择 所有银行", ShadowToast.getTextOfLatestToast());
		assertEquals("附近的银行", text(res, R.id.resulttop_txt_title).getText().toString());
		assertEquals(2, res.list.getAdapter().getCount());
		assertEquals("工商银行(丙支行)", row(res.list, 0, "list_title"));
		assertEquals("建设银行(丁支行)", row(res.list, 1, "list_title"));
	}

	@Test
	public void locateWithoutFixOrNetworkCloses() {
		// No fix is set here, so the delivery carries no position and locate shows the weak-signal
		// toast and finishes.
		locate loc = open(locate.class, extras(locate.class, "keyword", "ATM"));
		idle();
		assertEquals("您附近基站信号较弱，暂时无法定位，建议到室外繁华处重试", ShadowToast.getTextOfLatestToast());
		assertTrue(loc.isFinishing());

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With both mobile and wifi reported as disconnected, locate refuses and finishes.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
		loc = open(locate.class, extras(locate.class, "keyword", "ATM"));
		assertTrue(ShadowToast.showedToast("无法连接网络，请检查网络设置"));
		assertTrue(loc.isFinishing());

		// Clears old toasts so that showedToast below sees only the third run.
		ShadowToast.reset();
		// Even with no mobile network info at all, the same no-network toast must appear.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile radio
		loc = open(locate.class, extras(locate.class, "keyword", "ATM"));
		assertTrue(ShadowToast.showedToast("无法连接网络，请检查网络设置"));
	}

	@Test
	public void nothingNearbySaysSo() {
		fix(LAT, LON);
		// A first locate/result pair is left by the back key and then destroyed; the later search
		// must be unaffected by it.
		ActivityController<locate> earlier = Robolectric.buildActivity(locate.class,
				extras(locate.class, "keyword", "工商银行ATM")).setup();
		idle();
		follow(earlier.get(), result.class).onBackPressed(); // left without the return button
		earlier.destroy();

		locate loc = open(locate.class, extras(locate.class, "keyword", "华夏银行"));
		idle();
		result res = follow(loc, result.class);
		assertEquals("抱歉, 未找到附近的华夏银行", text(res, R.id.result_txt_note).getText().toString());
		// With nothing found, the list gets no adapter at all rather than an empty one.
		assertNull(res.list.getAdapter());
		// follow already took the result intent, so null here means the destroyed locate started
		// nothing more.
		assertNull(shadowOf(earlier.get()).getNextStartedActivity());
	}

	@Test
	public void resultRowOpensMapWithPlaceAndWalkingRoute() {
		result res = nearby(R.id.main_rel_atm, 1);
		// Position 0 is 乙, the nearest ATM.
		res.list.performItemClick(null, 0, 0);
		map m = follow(res, map.class);
		idle();
		MapView view = (MapView) m.findViewById(R.id.mapview);
		// (int)(LAT * 1E6) is 28680476, the fix in microdegrees: the map centers on the user, not
		// on the place.
		assertEquals((int) (LAT * 1E6), view.getController().getCenter().getLatitudeE6());
		List<Overlay> overlays = view.getOverlays();
		// The overlays are stacked in order: the user's location, then the chosen place, then the
		// walking route.
		assertTrue(overlays.get(0) instanceof MyLocationOverlay);
		OverItemT place = (OverItemT) overlays.get(1);
		assertEquals(1, place.size());
		assertEquals("工商银行ATM(乙)", place.getItem(0).getTitle());
		RouteOverlay route = (RouteOverlay) overlays.get(2);
		// 28681000 is 乙's latitude in microdegrees, and 58 matches the metres shown in the list.
		assertEquals(28681000, route.getRoute().getEnd().getLatitudeE6());
		assertEquals(58, route.getRoute().getDistance());
	}

	@Test
	public void returnClearsResultsAndCloses() {
		result res = nearby(R.id.main_rel_atm, 1);
		// Return must also empty the app's shared resList, not just close the screen.
		res.returnBtn.performClick();
		assertTrue(app.resList.isEmpty());
		assertTrue(res.isFinishing());
	}

	search cityForm(String city, boolean atm) {
		// Fills the city box, optionally ticks ATM and presses search; with neither type chosen,
		// the form is expected to refuse.
		search s = follow(clickTile(R.id.main_rel_advancedsearch), search.class);
		((EditText) s.findViewById(R.id.search_edt_city)).setText(city);
		if (atm) ((RadioButton) s.findViewById(R.id.search_rdbtn_atm)).setChecked(true);
		s.btn_search.performClick();
		return s;
	}

	main clickTile(int id) {
		main home = home();
		home.findViewById(id).performClick();
		return home;
	}

	@Test
	public void searchInCity() {
		// An empty city is reported before the missing type.
		cityForm("", true);
		assertEquals("请输入要查找的城市", ShadowToast.getTextOfLatestToast());
		cityForm("南昌", false);
		assertEquals("请选择ATM或银行", ShadowToast.getTextOfLatestToast());
		search s = cityForm("南昌", true);
		// A progress dialog covers the search until the looper is idled.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		idle();
		searchresult sr = follow(s, searchresult.class);
		assertEquals("南昌 工商银行ATM", text(sr, R.id.searchresulttop_txt_title).getText().toString());
		// The three 南昌 ATMs are 甲, 乙 and 远: city search keeps the far row that the nearby search
		// drops, and 远 is the last row.
		assertEquals("共找到3个数据", text(sr, R.id.searchresult_txt_note).getText().toString());
		assertEquals("工商银行ATM(远)", row(sr.list, 2, "list_title"));

		// No CSV row lies in 上海.
		s = cityForm("上海", true);
		idle();
		sr = follow(s, searchresult.class);
		assertEquals("抱歉, 未找到上海的工商银行ATM", text(sr, R.id.searchresult_txt_note).getText().toString());
	}

	@Test
	public void cityResultOnMapCentresOnPlace() {
		// 北京 has one ATM row, 京. The map centers on it and holds only two overlays, so no route is
		// drawn.
		search s = cityForm("北京", true);
		idle();
		searchresult sr = follow(s, searchresult.class);
		sr.list.performItemClick(null, 0, 0);
		map m = follow(sr, map.class);
		idle();
		MapView view = (MapView) m.findViewById(R.id.mapview);
		assertEquals(39914492, view.getController().getCenter().getLatitudeE6());
		assertEquals(2, view.getOverlays().size());
		sr.returnBtn.performClick();
		assertTrue(app.resList.isEmpty());
		assertTrue(sr.isFinishing());
	}

	@Test
	public void phoneNumbers() {
		phone p = follow(clickTile(R.id.main_rel_phone), phone.class);
		// The 17 rows match the table in phone.getListViewData.
		assertEquals(17, p.list.getAdapter().getCount());
		assertEquals("工商银行", row(p.list, 0, "list_title"));
		assertEquals("95588", row(p.list, 0, "list_num"));
		p.btn_return.performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void knowledgeTips() {
		knowledge k = follow(clickTile(R.id.main_rel_knowledge), knowledge.class);
		assertEquals(8, k.list.getAdapter().getCount());
		assertEquals("吞卡+假提示", row(k.list, 0, "list_title"));
		k.btn_return.performClick();
		assertTrue(k.isFinishing());
	}

	@Test
	public void suggestOpensFeedback() {
		clickTile(R.id.main_rel_suggest);
		// The feedback screen is seen only through the log line tagged UMFeedbackService that
		// names main as the caller.
		assertTrue(ShadowLog.getLogsForTag("UMFeedbackService").stream()
				.anyMatch(l -> l.msg.equals("openUmengFeedbackSDK " + main.class.getName())));
	}

	static void menu(Activity a, int id) {
		// RoboMenu lets onCreateOptionsMenu inflate without a real window; the item is then
		// selected by id, as a tap would do.
		RoboMenu menu = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(menu));
		MenuItem item = menu.findItem(id);
		assertNotNull(item);
		a.onOptionsItemSelected(item);
	}

	/** The screens that have the options menu and showBankDialog, besides main. */
	static Activity[] screens() {
		// Each screen gets the extras it needs to start: result takes the user position as
		// doubles, and map takes lat and lon as microdegree strings.
		return new Activity[] { open(search.class, extras(search.class)),
				open(searchresult.class, extras(searchresult.class, "city", "南昌", "keyword", "ATM")),
				open(result.class, extras(result.class, "userlat", LAT, "userlon", LON, "keyword", "ATM")),
				open(map.class, extras(map.class, "lat", "28681000", "lon", "115930197", "search_keyword", "ATM")) };
	}

	@Test
	public void aboutFromEveryMenu() {
		Activity[] s = screens();
		// home plus the four other screens, each of which must reach about.
		for (Activity a : new Activity[] { home(), s[0], s[1], s[2], s[3] }) {
			menu(a, R.id.menu_about);
			about ab = follow(a, about.class);
			ab.btn_return.performClick();
			assertTrue(ab.isFinishing());
		}
	}

	@Test
	public void aboutTempSearch() {
		about ab = open(about.class, extras(about.class));
		// No fix is set, yet the same two nearby ATMs are found, and result follows straight from
		// about.
		ab.btn_temp.performClick();
		idle();
		result res = follow(ab, result.class);
		assertEquals("附近的工商银行ATM", text(res, R.id.resulttop_txt_title).getText().toString());
		assertEquals("工商银行ATM(乙)", row(res.list, 0, "list_title"));
		assertEquals(2, res.list.getAdapter().getCount());
	}

	@Test
	public void backAsksBeforeExitAndCancelCloses() {
		main home = home();
		// On main, the back key asks in a dialog; the negative button must dismiss it without
		// leaving.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定退出程序？", shadowOf(d).getMessage().toString());
		assertEquals("退出", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(d.isShowing());
	}

	static int background(View v) {
		// Compares backgrounds by the drawable resource each was created from.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	@Test
	public void pressedTiles() {
		main home = home();
		// Pressed tiles switch to corners_bg_press on down; on up, suggest returns to its own
		// corners_suggest and the others to corners_bg.
		for (int id : new int[] { R.id.main_rel_atm, R.id.main_rel_suggest }) {
			View tile = home.findViewById(id);
			long t = SystemClock.uptimeMillis();
			tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
			assertEquals(R.drawable.corners_bg_press, background(tile));
			tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
			assertEquals(id == R.id.main_rel_atm ? R.drawable.corners_bg : R.drawable.corners_suggest,
					background(tile));
		}
	}

	@Test
	public void loadingAnimationCyclesWhileShown() {
		ActivityController<locate> c = Robolectric.buildActivity(locate.class,
				extras(locate.class, "keyword", "ATM")).setup();
		ImageView img = (ImageView) c.get().findViewById(R.id.locate_img_loading);
		// Frames advance every 500 ms and wrap after loading4. After pause the image stays on its
		// frame, loading1, so the cycle stops when the screen is not in front.
		int[] frames = { R.drawable.loading1, R.drawable.loading2, R.drawable.loading3, R.drawable.loading4,
				R.drawable.loading1 };
		for (int f : frames) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			assertEquals(f, background(img));
		}
		c.pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(R.drawable.loading1, background(img));
	}

	@Test
	public void defaultBankSaved() throws ReflectiveOperationException {
		// row is raised before each click, so the four screens pick rows 2 to 5, each saved as
		// bankname plus bankid equal to the row index.
		int row = 1;
		for (Activity a : screens()) {
			a.getClass().getMethod("showBankDialog").invoke(a);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			shadowOf(d).clickOnItem(++row);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			String bank = a.getResources().getStringArray(R.array.bank)[row];
			assertEquals(bank + " 已设为默认\n在菜单中可再次修改默认银行", ShadowToast.getTextOfLatestToast());
			SharedPreferencesHelper sp = new SharedPreferencesHelper(app, "lorrezo_set");
			assertEquals(bank, sp.getValue("bankname"));
			assertEquals(String.valueOf(row), sp.getValue("bankid"));

			// Reopened with the saved bank preselected and saved without a tap, it stays.
			Field setFile = a.getClass().getDeclaredField("setFile");
			setFile.setAccessible(true);
			// Pointing setFile at the file that is actually written lets the dialog find the saved
			// choice and preselect it; pressing OK without a tap must keep the same bankid.
			setFile.set(a, a.getSharedPreferencesPath("lorrezo_set")); // the device's fixed path
			a.getClass().getMethod("showBankDialog").invoke(a);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertEquals(String.valueOf(row), sp.getValue("bankid"));
		}
	}

	@Test
	public void logMsgShowsOnLocate() {
		locate loc = open(locate.class, extras(locate.class, "keyword", "ATM"));
		// logMsg writes into the second note of the open locate screen.
		app.logMsg("定位中");
		assertEquals("定位中", text(loc, R.id.locate_txt_note2).getText().toString());
	}

	@Test
	public void appEndReleasesMapAndResults() {
		// onTerminate must release the map manager and the result list by nulling them.
		app.onTerminate();
		assertNull(app.mBMapMan);
		assertNull(app.resList);
	}
}
