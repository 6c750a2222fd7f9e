/*
 * Lists places near the user for a search keyword and opens the map screen for the one tapped.
 * onCreate reads the user position and keyword from the intent and takes the shared result list
 * from the application object. If that list has entries, it binds rows built by getListViewData to
 * the ListView; otherwise it shows a not-found note. getListViewData formats each place, measures
 * its distance from the user, keeps only what the keyword allows and sorts nearest first. A row
 * tap packs that row into the extras the map screen reads; the return button clears the shared
 * list before closing.
 */
package com.lorrezo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKSearch;
import com.mobclick.android.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class result extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    
	TextView txt_note;
	TextView txt_toptitle;
	ImageButton returnBtn;
	ListView list;
	GeoPoint searchPoint;
	MKSearch mSearch = null;
	String keyword = "";
	/**
	 * Degrees, not millionths; onCreate replaces both from the extras.
	 */
	double userlon = 116.403119;
	double userlat = 39.914492;
	/**
	 * onCreate points this at the application's own list rather than a copy, so both names refer
	 * to one list.
	 */
	ArrayList<MKPoiInfo> resList = new ArrayList<MKPoiInfo>();
	String setFileName = "/data/data/com.lorrezo/shared_prefs/lorrezo_set.xml";
	File setFile =new File(setFileName);
	

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.result);

		returnBtn = (ImageButton) this.findViewById(R.id.resulttop_btn_return);
		txt_note = (TextView) this.findViewById(R.id.result_txt_note);
		txt_toptitle = (TextView) this.findViewById(R.id.resulttop_txt_title);
		list = (ListView) this.findViewById(R.id.result_listview);

		returnBtn.setOnClickListener(this);
		list.setOnItemClickListener(this);
		
		Bundle bund = this.getIntent().getExtras();
		// getDouble yields 0 for an absent key, and the map screen treats a zero latitude as no
		// known position.
		userlon = bund.getDouble("userlon");
		userlat = bund.getDouble("userlat");
		keyword = bund.getString("keyword");
		
		txt_toptitle.setText("附近的" + keyword);

		LorreZoApp app = (LorreZoApp) this.getApplication();
		resList = app.resList;

		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey,
					new LorreZoApp.MyGeneralListener());
		}
		app.mBMapMan.start(); // 启动引擎

		// A null list and an empty list end in the same blue not-found note; only a non-empty list
		// reaches the adapter, and getListViewData then replaces the note with a grey count.
		if (resList != null) {
			if (resList.size() > 0) {
				// Each key fills the view id at the same position; the extra distance key in each
				// row map has no view and serves only the sort.
				SimpleAdapter adapter = new SimpleAdapter(this,
						getListViewData(resList), R.layout.result_listview,
						new String[] { "list_title", "list_address",
								"list_lat", "list_lon", "list_distance" },
						new int[] { R.id.result_list_title,
								R.id.result_list_address, R.id.result_list_lat,
								R.id.result_list_lon, R.id.result_list_distance });
				list.setAdapter(adapter);
			} else {
				txt_note.setTextColor(Color.BLUE);
				txt_note.setText("抱歉, 未找到附近的" + keyword);
			}
		} else {
			txt_note.setTextColor(Color.BLUE);
			txt_note.setText("抱歉, 未找到附近的" + keyword);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is a row map from getListViewData, so lat and lon are E6 integers as text,
		// which the map screen turns back into numbers with Integer.parseInt.
		HashMap<String, Object> map = (HashMap<String, Object>) list.getItemAtPosition(position);
		String title = (String) map.get("list_title");
		String address = (String) map.get("list_address");
		String lat = (String) map.get("list_lat");
		String lon = (String) map.get("list_lon");

		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("address", address);
		bundle.putString("lat", lat);
		bundle.putString("lon", lon);
		// The user position goes on in degrees; the map screen does the multiplication by 1E6
		// itself.
		bundle.putDouble("userlat", userlat);
		bundle.putDouble("userlon", userlon);
		bundle.putString("search_keyword", keyword);// 将搜索关键字传递到map界面，以便判断展示什么图标
		intent.putExtras(bundle);
		intent.setClass(this, map.class);
		startActivity(intent);
	}

	public void onClick(View v) {
		if (v == returnBtn) {
			LorreZoApp app = (LorreZoApp) this.getApplication();
			// Clearing here empties the list this screen displayed, so the application's shared
			// list is left empty after it closes.
			if(app.resList != null){
				app.resList.clear();
			}
			this.finish();
		}
	}


	public List<Map<String, Object>> getListViewData(ArrayList<MKPoiInfo> resList) {
		int i = 0;
		int j = 0;

		Map<String, Object> map;
		Map<String, Object> map_temp;
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// Covers indexes 0 to size-1; an empty list skips the loop and yields an empty result.
		for (i = 0; i <= resList.size() - 1; i++) {
			map = new HashMap<String, Object>();

			map.put("list_title", resList.get(i).name);
			// Joins city and address directly, with a space before the phone number.
			map.put("list_address", resList.get(i).city
					+ resList.get(i).address + " " + resList.get(i).phoneNum);
			map.put("list_lat",
					String.valueOf(resList.get(i).pt.getLatitudeE6()));
			map.put("list_lon",
					String.valueOf(resList.get(i).pt.getLongitudeE6()));

			// Dividing by 1E6 turns the E6 integers back into degrees to match userlon and
			// userlat; the helper takes longitude before latitude for each point.
			Double lat2 = (resList.get(i).pt.getLatitudeE6()) / 1E6;
			Double lon2 = (resList.get(i).pt.getLongitudeE6()) / 1E6;
			Double distance = DistanceOfTwoLngLat.distanceByLngLat(userlon, userlat, lon2, lat2);
			// DecimalFormat("0") rounds to a whole number, so 123.6 becomes "124" and the row
			// shows that count with the 米 (metre) label.
			map.put("list_distance",
					"离我"
							+ String.valueOf(Integer
									.parseInt(new DecimalFormat("0")
											.format(distance))) + "米");
			// The unformatted Double is kept so the sort compares numbers rather than text.
			map.put("distance", distance);
			// A keyword containing ATM or atm keeps every place; one containing 银行 and neither ATM
			// form keeps only places whose name lacks both, so keyword 银行 drops a place named
			// 银行ATM; a keyword with neither word keeps nothing.
			if (ContainATM(keyword)) { // 如果关键字包含ATM
				list.add(map);
			}
            
			if (ContainBank(keyword) && !ContainATM(keyword) && !ContainATM(resList.get(i).name)) { // 如果关键字包含银行
				list.add(map);
			}

		}

		// The count is taken after filtering, so it can be smaller than resList.
		txt_note.setTextColor(Color.GRAY);
		txt_note.setText("共找到" + list.size() + "个数据");
		// 按距离从近到远冒泡排序
		for (i = 0; i < list.size() - 1; i++) {
			for (j = 1; j < list.size() - i; j++) {
				if (((Double) list.get(j - 1).get("distance")).compareTo((Double) list
						.get(j).get("distance")) > 0) {
					map_temp = list.get(j - 1);
					list.set(j - 1, list.get(j));
					list.set(j, map_temp);
				}
			}
		}
		return list;
	}

	// 是否包含ATM
	public boolean ContainATM(String name) {
		// Case-sensitive: "ATM" and "atm" match, but "Atm" does not.
		return name.indexOf("ATM") >= 0 || name.indexOf("atm") >= 0;
	}

	// 是否包含银行二字
	public boolean ContainBank(String name) {
		// Matches the word 银行 (bank) anywhere in the string.
		return name.indexOf("银行") >= 0;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this); 
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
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
		// Build.VERSION.SDK is text, so it is parsed first: from the FROYO level on the user is
		// sent home and the process ends; below it, ActivityManager restarts this package.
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
		// With saved settings, the stored bankid is both the highlighted row and the listener's
		// starting value, so Save without a tap keeps it; otherwise row 0 matches the listener's
		// default.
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
				String bankStr = getResources().getStringArray(R.array.bank)[choiceWhich];

				if (choiceWhich < 0) {
					Toast.makeText(result.this, "未选择银行！", Toast.LENGTH_SHORT)
							.show();
				} else {
					SharedPreferencesHelper sp = new SharedPreferencesHelper(
							result.this, "lorrezo_set");
					sp.putValue("bankname", bankStr);
					// The index is stored as text and parsed with Integer.valueOf when the dialog
					// next opens.
					sp.putValue("bankid", String.valueOf(choiceWhich));
					Toast.makeText(
							result.this,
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
		 * Starts at 0 to match the default highlighted row; showBankDialog overwrites it with a
		 * saved index.
		 */
		private int which = 0;

		public void onClick(DialogInterface dialogInterface, int which) {
			this.which = which;
		}

		public int getWhich() {
			return which;
		}
	}
	
}
