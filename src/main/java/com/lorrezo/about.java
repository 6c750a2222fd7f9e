/*
 * Shows the about screen, whose second button runs a nearby POI search for a fixed keyword around
 * a fixed point. The search listener puts the hits into the application's shared result list and
 * opens the result screen, passing the user coordinates and keyword in a bundle. mSearch is bound
 * in onCreate to the application's map manager, so LorreZoApp.onCreate must already have
 * initialised it. Each resume and pause is reported to the analytics agent.
 */
package com.lorrezo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.mobclick.android.MobclickAgent;

public class about extends Activity implements OnClickListener{
	ImageButton btn_return;
	Button btn_temp;
	MKSearch mSearch = null;
	String keyword = "工商银行ATM";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		btn_return=(ImageButton)findViewById(R.id.about_btn_return);
		btn_temp=(Button)findViewById(R.id.about_btn_temp);
		
		btn_return.setOnClickListener(this);
		btn_temp.setOnClickListener(this);
		LorreZoApp app = (LorreZoApp) this.getApplication();
		mSearch = new MKSearch();
		// Only the POI callback does anything; the route and address callbacks are left empty.
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// These coordinates are hard-coded and always sent, whatever point the search
				// actually used.
				bundle.putDouble("userlon", 115.930197);
				bundle.putDouble("userlat", 28.680476);
				bundle.putString("keyword", keyword);
				// A non-null result replaces the shared list, and a null result empties the old
				// list, so the result screen never shows stale hits.
				if (res != null) {
					app.resList = res.getAllPoi();
				} else if (app.resList != null) {
					app.resList.clear();
				}
				intent.putExtras(bundle);
				intent.setClass(about.this, result.class);
				about.this.startActivity(intent);
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
			}

			@Override
			public void onGetAddrResult(MKAddrInfo result, int iError) {
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
			}
		});
	}
	
	/*
	 * 退出程序
	 */
	protected void exitProgram(){
		// Build.VERSION.SDK is the API level as a string; from Froyo upward the code sends the
		// home screen forward and kills the process, while older versions restart the package
		// instead.
		int sdk_version=Integer.parseInt(Build.VERSION.SDK);
		if(sdk_version>=Build.VERSION_CODES.FROYO){
			Intent startMain = new Intent(Intent.ACTION_MAIN);  
            startMain.addCategory(Intent.CATEGORY_HOME);  
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            startActivity(startMain);  
            System.exit(0);  
		}
		else if(sdk_version<Build.VERSION_CODES.FROYO){
			ActivityManager actMgr =(ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
			actMgr.restartPackage(getPackageName());
		}
	}
	
	@Override
	public void onClick(View v){
		if(v==btn_return){
			finish();
		}
		else if(v==btn_temp){
			//设置每页返回的POI数量
	    	MKSearch.setPoiPageCapacity(50);
	    	//在固定坐标附近3公里内搜索
	    	mSearch.poiSearchNearBy(keyword, new GeoPoint(28680476, 115930197), 3000);
		}
	}
	
    @Override
	public void onResume() {
		super.onResume();
		// The agent's onResume and onPause calls are paired so that each visible period of this
		// screen is timed.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
