/*
 * Shows a fixed list of bank names with their service phone numbers and closes when the return
 * button is tapped. getListViewData builds one map per bank, and the SimpleAdapter binds its
 * list_title and list_num keys to the two text views of each row. onResume and onPause report the
 * screen to MobclickAgent.
 */
package com.lorrezo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.mobclick.android.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 各银行客服电话列表 */
public class phone extends Activity implements View.OnClickListener {
	ImageButton btn_return;
	ListView list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone);
		btn_return = (ImageButton) findViewById(R.id.phonetop_btn_return);
		list = (ListView) findViewById(R.id.phone_listview);
		// The key array and the id array pair by position: list_title fills phone_list_title and
		// list_num fills phone_list_num, so renaming a key in getListViewData needs the same
		// change here.
		SimpleAdapter adapter = new SimpleAdapter(this, getListViewData(),
				R.layout.phone_listview, new String[] { "list_title",
						"list_num" }, new int[] { R.id.phone_list_title,
						R.id.phone_list_num });
		list.setAdapter(adapter);
		btn_return.setOnClickListener(this);
	}

	public List<Map<String, Object>> getListViewData() {
		// The table order is the row order: JobsTest expects 17 rows, with row 0 being 工商银行 /
		// 95588.
		String[][] banks = { { "工商银行", "95588" }, { "建设银行", "95533" },
				{ "农业银行", "95599" }, { "中国银行", "95566" },
				{ "邮政储蓄银行", "95580" }, { "招商银行", "95555" },
				{ "交通银行", "95559" }, { "中信银行", "95558" },
				{ "浦发银行", "95528" }, { "光大银行", "95595" },
				{ "兴业银行", "95561" }, { "深圳发展银行", "95501" },
				{ "平安银行", "95511" }, { "广发银行", "95508" },
				{ "民生银行", "95568" }, { "华夏银行", "95577" },
				{ "北京银行", "95526" } };
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (String[] bank : banks) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("list_title", bank[0]);
			map.put("list_num", bank[1]);
			list.add(map);
		}
		return list;
	}

	public void onClick(View v) {
		// Compares by identity, so a click from any other view does nothing.
		if (v == btn_return) {
			this.finish();
		}
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
