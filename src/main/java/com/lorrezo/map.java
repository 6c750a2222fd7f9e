/*
 * Shows one place on a map, taken from the launching intent, and draws a walking route to it when
 * the user's position is known. onCreate turns the intent extras into a one-element MKPoiInfo list
 * and starts the application-wide BMapManager. It then adds a my-location overlay and a marker
 * overlay, centres the map and starts a route search whose callback adds a RouteOverlay. onResume
 * and onPause pair up to start and stop the manager, the location listener and the overlay's
 * location and compass. The menu opens the about screen or exits, and a bank dialog saves the
 * chosen index and name to the lorrezo_set preferences.
 */
package com.lorrezo;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.RouteOverlay;
import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class map extends MapActivity implements View.OnClickListener {

	/**
	 * Static, so it holds the view of the most recently created instance of this activity; the
	 * walking-route callback adds its overlay to this view.
	 */
	static MapView mMapView = null;
	LocationListener mLocationListener = null;
	MKLocationManager mLocationManager;
	MyLocationOverlay mLocationOverlay = null;

	ImageButton btn_return;
	String title = "";
	String address = "";
	/**
	 * Place and user coordinates are integers in millionths of a degree, the unit GeoPoint is
	 * built from here; onCreate replaces these starting values.
	 */
	int lat = 39914492;
	int lon = 116403119;
	int userlat = 39914492;
	int userlon = 116403119;
	GeoPoint myPoint = new GeoPoint(39915000, 116404000);
	ArrayList<MKPoiInfo> resList = new ArrayList<MKPoiInfo>();
	MKSearch mSearch = null;
	/**
	 * Preferences file for the name lorrezo_set; showBankDialog reads the saved bankid only when
	 * this file exists.
	 */
	String setFileName = "/data/data/com.lorrezo/shared_prefs/lorrezo_set.xml";
	File setFile = new File(setFileName);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map);

		btn_return = (ImageButton) findViewById(R.id.map_btn_return);
		btn_return.setOnClickListener(this);

		Bundle bund = getIntent().getExtras();
		String title = bund.getString("title");
		String address = bund.getString("address");
		// lat and lon arrive as text holding E6 integers, so they are parsed directly, while the
		// user's position arrives in degrees and is scaled by 1E6, for example 39.5 becomes
		// 39500000; the int cast truncates any fraction.
		lat = Integer.parseInt(bund.getString("lat"));
		lon = Integer.parseInt(bund.getString("lon"));
		userlat = (int) (bund.getDouble("userlat") * 1E6);
		userlon = (int) (bund.getDouble("userlon") * 1E6);
		String search_keyword = bund.getString("search_keyword");

		// Builds the one entry the marker overlay gets from the extras; the remaining fields are
		// filled with empty strings and type 0.
		MKPoiInfo poi = new MKPoiInfo();
		poi.name = title;
		poi.address = address;
		poi.pt = new GeoPoint(lat, lon);
		poi.city = "";
		poi.phoneNum = "";
		poi.ePoiType = 0;
		poi.postCode = "";
		resList.clear();
		resList.add(poi);

		// The manager lives on the application object, so whichever screen first finds it null
		// creates and initialises it and later screens reuse it; start() runs before
		// initMapActivity hands it to the base class.
		LorreZoApp app = (LorreZoApp) this.getApplication();
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey,
					new LorreZoApp.MyGeneralListener());
		}
		app.mBMapMan.start();
		super.initMapActivity(app.mBMapMan);

		mMapView = (MapView) findViewById(R.id.mapview);
		mMapView.setBuiltInZoomControls(true);
		mMapView.setDrawOverlayWhenZooming(true);
		mMapView.getController().setZoom(15);

		mLocationManager = app.mBMapMan.getLocationManager();
		mLocationOverlay = new MyLocationOverlay(this, mMapView);
		mMapView.getOverlays().add(mLocationOverlay);
		// Ignores every location; it exists so onResume and onPause register and remove the same
		// instance with the location manager.
		mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
			}
		};

		Drawable marker;
		// The search keyword picks the bubble icon: a keyword containing ATM or atm gets the ATM
		// marker, any other keyword the bank marker.
		if (this.ContainATM(search_keyword)) {
			marker = getResources().getDrawable(R.drawable.qipao_atm);
		} else {
			marker = getResources().getDrawable(R.drawable.qipao_bank);
		}
		// A Drawable's bounds start empty, so without this the marker would have no area to draw
		// in; here it takes its intrinsic size from the top-left corner.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
				marker.getIntrinsicHeight());
		mMapView.getOverlays().add(new OverItemT(marker, this, resList));

		// getDouble returns 0 for a missing key, so a zero userlat means no user position came in;
		// the map then centres on the place, and the route search below is skipped.
		if (userlat != 0) {
			GeoPoint qipaoPoint = new GeoPoint(userlat, userlon);
			mMapView.getController().setCenter(qipaoPoint);
		} else {
			GeoPoint qipaoPoint = new GeoPoint(lat, lon);
			mMapView.getController().setCenter(qipaoPoint);
		}

		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult res,
					int error) {
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res,
					int error) {
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res,
					int error) {
				// Only the first route of the first plan is drawn; a null result adds nothing.
				if (res != null) {
					RouteOverlay routeOverlay = new RouteOverlay(map.this,
							mMapView);
					routeOverlay.setData(res.getPlan(0).getRoute(0));
					mMapView.getOverlays().add(routeOverlay);
				}
			}

			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
			}
		});

		// Searches a walking route from the user to the place; the result arrives later in
		// onGetWalkingRouteResult above.
		if (userlat != 0) {
			MKPlanNode start = new MKPlanNode();
			start.pt = new GeoPoint(userlat, userlon);

			MKPlanNode end = new MKPlanNode();
			end.pt = new GeoPoint(lat, lon);

			mSearch.setDrivingPolicy(1);
			mSearch.walkingSearch(null, start, null, end);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == btn_return) {
			this.finish();
		}
	}

	@Override
	protected void onPause() {
		LorreZoApp app = (LorreZoApp) this.getApplication();
		// Undoes onResume: removes the listener registered there, turns off the overlay's location
		// and compass, and stops the shared manager before the base class and the analytics agent
		// pause.
		app.mBMapMan.getLocationManager().removeUpdates(mLocationListener);
		mLocationOverlay.disableMyLocation();
		mLocationOverlay.disableCompass();
		app.mBMapMan.stop();
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Re-registers the listener and re-enables the overlay features that onPause switched off,
		// then restarts the manager stopped there.
		LorreZoApp app = (LorreZoApp) this.getApplication();
		app.mBMapMan.getLocationManager().requestLocationUpdates(
				mLocationListener);
		mLocationOverlay.enableMyLocation();
		mLocationOverlay.enableCompass();
		app.mBMapMan.start();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		Intent intent;
		// Items other than these two fall through and are still reported as handled by the true
		// below.
		switch (item.getItemId()) {
		case R.id.menu_about:
			intent = new Intent();
			intent.setClass(this, about.class);
			this.startActivity(intent);
			break;

		case R.id.menu_exit:
			exitProgram();
			break;
		}
		return true;
	}

	protected void exitProgram() {
		// Build.VERSION.SDK is text, so it is parsed before being compared with the FROYO code:
		// from that level on the user is sent to the home screen and the process ends; below it,
		// ActivityManager is asked to restart this package.
		int sdk_version = Integer.parseInt(Build.VERSION.SDK);
		if (sdk_version >= Build.VERSION_CODES.FROYO) {
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			System.exit(0);
		} else if (sdk_version < Build.VERSION_CODES.FROYO) {
			ActivityManager actMgr = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			actMgr.restartPackage(getPackageName());
		}
	}

	// 显示银行选择对话框
	public void showBankDialog() {
		// 创建对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择您最常用的银行，默认搜索该银行");

		// 单选组件
		// 设置一个单项选择列表，
		// 第一个参数指定要显示的内容，第二个参数指定默认选中项，第三个参数指定一个监听器，点击后就会触发该监听器
		ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();
		// With saved settings, the stored bankid becomes both the highlighted row and the
		// listener's starting value, so pressing Save without a tap keeps it; otherwise row 0 is
		// highlighted, matching the listener's default of 0.
		if (setFile.exists()) {
			SharedPreferencesHelper sp_get = new SharedPreferencesHelper(this,
					"lorrezo_set");
			int bankid = Integer.valueOf(sp_get.getValue("bankid"));
			builder.setSingleChoiceItems(R.array.bank, bankid, choiceListener);
			choiceListener.which = bankid;
		} else {
			builder.setSingleChoiceItems(R.array.bank, 0, choiceListener);
		}

		// 确定按钮
		DialogInterface.OnClickListener btnListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				// The index comes from choiceListener, which starts at the preselected row and records taps.
				int choiceWhich = choiceListener.getWhich();
				// The index picks the bank name from the same array the list shows.
				String bankStr = getResources().getStringArray(R.array.bank)[choiceWhich];

				if (choiceWhich < 0) {
					Toast.makeText(map.this, "未选择银行！", Toast.LENGTH_SHORT)
							.show();
				} else {
					SharedPreferencesHelper sp = new SharedPreferencesHelper(
							map.this, "lorrezo_set");
					sp.putValue("bankname", bankStr);
					// The index is stored as text and read back with Integer.valueOf the next time
					// the dialog opens.
					sp.putValue("bankid", String.valueOf(choiceWhich));
					Toast.makeText(
							map.this,
							bankStr + " 已设为默认\n在菜单中可再次修改默认银行",
							Toast.LENGTH_LONG).show();
				}
			}
		};
		builder.setPositiveButton("保存", btnListener);
		builder.show();

	}

	// 单选组件监听器实现
	private class ChoiceOnClickListener implements DialogInterface.OnClickListener {
		/**
		 * Starts at 0 to match the row highlighted when nothing is saved; showBankDialog
		 * overwrites it with a saved index.
		 */
		private int which = 0;

		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
			this.which = which;
		}

		public int getWhich() {
			return which;
		}
	}

	// 是否包含ATM
	public boolean ContainATM(String name) {
		// Case-sensitive: "ATM" and "atm" match, but "Atm" does not.
		return name.indexOf("ATM") >= 0 || name.indexOf("atm") >= 0;
	}

}
