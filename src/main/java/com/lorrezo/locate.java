/*
 * Takes the device's position from the Application's shared location client, runs a nearby search
 * for the keyword passed in the launching intent, and hands the found places to the result screen.
 * onCreate reads the keyword, checks connectivity, starts the map manager, registers two
 * listeners, starts the client and then prepares the search. A location change makes the client
 * fetch a location. The JSON reply reaches MyReceiveListener, which on an accepted fix stores the
 * coordinates and starts the search. The search callback stores the places on the Application,
 * opens the result screen and closes this one. While the screen is resumed, a handler cycles a
 * four-frame loading image.
 */
package com.lorrezo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationChangedListener;
import com.baidu.location.LocationClient;
import com.baidu.location.ReceiveListener;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.mobclick.android.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class locate extends Activity {

	/**
	 * Starting values: onCreate replaces the keyword from the intent, and each accepted fix
	 * overwrites both coordinates before a search starts, so the result screen always receives fix
	 * coordinates.
	 */
	String keyword = "ATM";
	double userlon = 116.403119;// 经度
	double userlat = 39.914492;// 纬度

	MKSearch mSearch = null;
	boolean hasSearch = false;
	private LocationClient mLocClient;
	private MyLocationChangedListener mChangedListener = new MyLocationChangedListener();
	private MyReceiveListener mReceiveListener = new MyReceiveListener();
	/**
	 * Holds the search centre as integer micro-degrees; each fix updates it in place rather than
	 * replacing it.
	 */
	GeoPoint userPoint = new GeoPoint(39915000, 116404000);

	/**
	 * Index of the next loading frame to show, kept in the range 1 to 4.
	 */
	int frame = 1;
	ImageView img_loading;
	private TextView gpsNote = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locate);
		txt_note = (TextView) findViewById(R.id.locate_txt_note);
		img_loading = (ImageView) findViewById(R.id.locate_img_loading);
		gpsNote = (TextView) findViewById(R.id.locate_txt_note2);
		LorreZoApp app = (LorreZoApp) this.getApplication();
		app.gpsNote = gpsNote;
		img_loading.setBackgroundResource(R.drawable.loading4);
		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras with a "keyword" entry; getExtras returns null
		// when an intent has no extras, and the next call would then throw.
		keyword = extras.getString("keyword");
		// When no network is up, this calls finish, but the setup below still runs for this call.
		checkNetworkState();

		// 初始化地图
		// The map manager lives on the Application, so it is created and initialised once and
		// reused by later screens.
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(this.getApplication());

			app.mBMapMan.init(app.mStrKey,
					new LorreZoApp.MyGeneralListener());
		}
		// Runs on every create, not only the first; onPause stops the manager and onResume starts
		// it again.
		app.mBMapMan.start();

		mLocClient = app.mLocationClient;

		mLocClient.addLocationChangedlistener(mChangedListener);
		mLocClient.addRecerveListener(mReceiveListener);
		// Asks for bd09ll longitude/latitude, which MyReceiveListener reads as x and y and turns
		// into the search centre.
		mLocClient.setCoorType("bd09ll");
		mLocClient.openGPS();
		mLocClient.start();
		mSearch = new MKSearch();
		// Only the place-search callback acts; the route and address callbacks are left empty.
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putDouble("userlon", userlon);
				bundle.putDouble("userlat", userlat);
				bundle.putString("keyword", keyword);
				// A null result clears the shared list so the result screen cannot show places
				// from an earlier search; if no list exists yet, it stays null.
				if (res != null) {
					app.resList = res.getAllPoi();
				} else if (app.resList != null) {
					app.resList.clear();
				}
				intent.putExtras(bundle);
				intent.setClass(locate.this, result.class);
				locate.this.startActivity(intent);
				// Finishing here means leaving the result screen goes back past this loading
				// screen.
				locate.this.finish();

			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult result,
					int iError) {
			}

			@Override
			public void onGetAddrResult(MKAddrInfo result, int iError) {
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult result,
					int iError) {
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult result,
					int iError) {
			}
		});
	}

	TextView txt_note;

	@Override
	protected void onPause() {
		LorreZoApp app = (LorreZoApp) this.getApplication();
		app.mBMapMan.stop();
		super.onPause();
		MobclickAgent.onPause(this);
		// Removing the pending frame stops the animation loop while the screen is hidden; onResume
		// posts it again.
		handler.removeCallbacks(runnable);
	}

	@Override
	protected void onResume() {
		LorreZoApp app = (LorreZoApp) this.getApplication();
		app.mBMapMan.start();
		super.onResume();
		MobclickAgent.onResume(this);
		// onResume also runs after onCreate, so this post is what first starts the animation, 500
		// ms later.
		handler.postDelayed(runnable, 500);
	}

	@Override
	public void onDestroy() {
		mLocClient.stop();
		// The client is the application's, so this screen's listeners must leave with it.
		mLocClient.removeLocationChangedlistener(mChangedListener);
		mLocClient.removeRecerveListener(mReceiveListener);
		super.onDestroy();
	}

	public class MyLocationChangedListener implements LocationChangedListener {
		// 百度定位SDK监听事件
		@Override
		public void onLocationChanged() {
			// The fetched location is not returned here; it arrives later as a JSON string in
			// MyReceiveListener.onReceive.
			mLocClient.getLocation();
		}

	}

	public class MyReceiveListener implements ReceiveListener {
		@Override
		public void onReceive(String strData) {
			// If parsing fails before the error code is read, error stays 0, and the code falls
			// into the failure branch below.
			int error = 0;
			String x = "";
			String y = "";
			try {
				JSONObject jsonObject = new JSONObject(strData);
				JSONObject jobject = jsonObject.getJSONObject("result");
				error = jobject.getInt("error");
				jobject = jsonObject.getJSONObject("content")
						.getJSONObject("point");
				x = jobject.getString("x");
				y = jobject.getString("y");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Only code 161 counts as a usable fix; any other code shows the weak-signal toast and
			// closes the screen without searching.
			if (error == 161) {
				userlat = Double.valueOf(y);
				userlon = Double.valueOf(x);
				// Converts to micro-degrees, for example 39.914492 × 1E6 = 39914492; the int cast
				// drops any fraction.
				userPoint.setLatitudeE6((int) (userlat * 1E6));
				userPoint.setLongitudeE6((int) (userlon * 1E6));
				// This is a static setting, so it applies to every later search and asks for up to
				// 50 places per page.
				MKSearch.setPoiPageCapacity(50);
				mSearch.poiSearchNearBy(keyword, userPoint, 3000);
			}

			else {
				Toast.makeText(locate.this, "您附近基站信号较弱，暂时无法定位，建议到室外繁华处重试",
						Toast.LENGTH_LONG).show();
				locate.this.finish();
			}
		}

	}

	Handler handler = new Handler();
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Trace: frame 1 shows loading1, then 1 % 4 = 1 and the increment gives 2; frame 4
			// shows loading4, then 4 % 4 = 0 and the increment wraps it back to 1.
			if (frame == 1)
				img_loading.setBackgroundResource(R.drawable.loading1);
			if (frame == 2)
				img_loading.setBackgroundResource(R.drawable.loading2);
			if (frame == 3)
				img_loading.setBackgroundResource(R.drawable.loading3);
			if (frame == 4)
				img_loading.setBackgroundResource(R.drawable.loading4);
			frame = frame % 4;
			frame++;
			// The runnable posts itself again, so it keeps running every 500 ms until onPause
			// removes it.
			handler.postDelayed(this, 500);
		}
	};

	/**
	 * Treats the device as online when either mobile or wifi is connected or still connecting;
	 * otherwise it closes the screen and shows a toast.
	 */
	public void checkNetworkState() {
		boolean connected = false;
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// A device without a mobile radio or without wifi has no info for that type.
		NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();

		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

		if (mobile == NetworkInfo.State.CONNECTED
				|| mobile == NetworkInfo.State.CONNECTING)
			connected = true;
		else if (wifi == NetworkInfo.State.CONNECTED
				|| wifi == NetworkInfo.State.CONNECTING)
			connected = true;
		else
			connected = false;

		if (!connected) {
			finish();
			Toast.makeText(this, "无法连接网络，请检查网络设置", Toast.LENGTH_SHORT).show();
			return;
		} else {
			return;
		}
	}
}
