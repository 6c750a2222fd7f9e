/*
 * Holds app-wide state shared by the screens: the map manager, a location client, the list of POI
 * search results and a status text view. onCreate stores the instance statically and starts the
 * map manager with the key; onTerminate destroys the manager and drops the result list.
 */
package com.lorrezo;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.MKPoiInfo;

import java.util.ArrayList;

public class LorreZoApp extends Application {

	static LorreZoApp mDemoApp;    // 当前应用实例，供监听器访问
	
	BMapManager mBMapMan = null;

	String mStrKey = "YOUR_BAIDU_MAP_KEY"; 

	boolean m_bKeyRight = true;

	public LocationClient mLocationClient = null;
	
	TextView gpsNote; //定位信息文本

	ArrayList<MKPoiInfo> resList = new ArrayList<MKPoiInfo>();
	// 常用事件监听，用来处理授权验证错误等
	static class MyGeneralListener implements MKGeneralListener {

		@Override
		public void onGetNetworkState(int iError) {
		}

		@Override
		public void onGetPermissionState(int iError) {
			 // Error code 300 shows a busy-service toast and clears m_bKeyRight so other code can
			 // tell the key failed.
			 if (iError == 300) {
				//授权Key错误：
				 Toast.makeText(LorreZoApp.mDemoApp.getApplicationContext(), 
	                     "百度地图服务繁忙，请稍后重试",
						  Toast.LENGTH_LONG).show();
				 LorreZoApp.mDemoApp.m_bKeyRight = false;
			}
		}
	}

	@Override
	public void onCreate() {
		// Must be set before init, because the listener reaches the application only through this
		// static field.
		mDemoApp = this;
		mBMapMan = new BMapManager(this);
		// 初始化BMapManager
		mBMapMan.init(this.mStrKey, new MyGeneralListener());
		mLocationClient = new LocationClient( this );     
	    super.onCreate();		
	}
	
	
	// 在整个应用程序退出的时候销毁,由虚拟机回收资源
	@Override
	public void onTerminate() {
	    // 释放地图资源
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		if (resList != null) {
			resList.clear();
			// After this the list is null, so anything reading resList later would throw.
			resList = null;
		}		
		super.onTerminate();
	}
	
	
	/** 记录定位点信息 */
	public void logMsg(String str) { 
	    try { 
	              // gpsNote is never assigned here; while it is null the resulting
	              // NullPointerException is caught and only printed.
	              gpsNote.setText(str); 
	    } 
	    catch (Exception e) { 
	                 
	        e.printStackTrace(); 
	   }
	}	

}
