/*
 * Collects a city, a bank from a fixed spinner list and an ATM-or-branch choice, then runs an
 * MKSearch POI search in that city for a keyword built from them. onCreate wires the views, fills
 * the spinner, and makes sure the application's shared BMapManager exists and is started before
 * MKSearch is bound to it, so a search can only start from onClick after onCreate. onGetPoiResult
 * stores the POIs in LorreZoApp.resList, passes city and keyword to searchresult in the Intent
 * extras, and closes this screen along with the progress dialog that onClick opened. The options
 * menu opens the about screen or leaves the app.
 */
package com.lorrezo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

import java.io.File;
import java.util.ArrayList;

public class search extends Activity implements View.OnClickListener {

	Button btn_search;
	ImageButton returnBtn;
	Spinner spn_bank;
	RadioButton rd_atm;
	RadioButton rd_bank;
	EditText edtcity;
	ArrayAdapter<String> adapter;
	/**
	 * Backs the spinner adapter; ArrayAdapter uses the position as the item id, so the order here
	 * sets the ids onClick reads, starting at 0.
	 */
	ArrayList<String> banklist = new ArrayList<String>();	
	MKSearch mSearch = null;
	/**
	 * Written in onClick and read in onGetPoiResult, so the result screen gets the exact text that
	 * was searched.
	 */
	String keyword="";
	/**
	 * Created in onClick right after the search is issued and dismissed in onGetPoiResult.
	 */
	ProgressDialog myDialog = null;
	/**
	 * Path of the lorrezo_set preferences file; showBankDialog reads a saved bankid only when this
	 * file exists.
	 */
	String setFileName = "/data/data/com.lorrezo/shared_prefs/lorrezo_set.xml";
    File setFile = new File(setFileName);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		btn_search = (Button) findViewById(R.id.search_btn_search);
		returnBtn = (ImageButton) findViewById(R.id.searchtop_btn_return);
		spn_bank=(Spinner) findViewById(R.id.search_spn_bank);
		rd_atm = (RadioButton)findViewById(R.id.search_rdbtn_atm); 
		rd_bank = (RadioButton)findViewById(R.id.search_rdbtn_bank);
		edtcity = (EditText)findViewById(R.id.search_edt_city);
		
		btn_search.setOnClickListener(this);
		returnBtn.setOnClickListener(this);
		
		// Must run after spn_bank is looked up, because AddSpnBank sets the adapter on it.
		AddSpnBank();
		
		LorreZoApp app=(LorreZoApp)this.getApplication();
		// Drops POIs from an earlier search before a new one can be started.
		if(app.resList!=null) app.resList.clear();
		// The manager is created and initialised with mStrKey once per application and reused by
		// later screens, but start() runs on every onCreate.
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey,new LorreZoApp.MyGeneralListener());
		}
		app.mBMapMan.start();
		// Only poiSearchInCity is called here, so onGetPoiResult is the one callback that does any
		// work.
		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan,new MKSearchListener(){

			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
				
			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult res,
					int error) {
				
			}

			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				Intent intent=new Intent();
				Bundle bundle=new Bundle();
				bundle.putString("city", edtcity.getText().toString());
				bundle.putString("keyword", keyword);
				// A non-null result replaces app.resList with getAllPoi(); a null result empties
				// the old list, and searchresult then shows its not-found note.
				if(res!=null) app.resList = res.getAllPoi();
				else if(app.resList!=null) app.resList.clear();
				intent.putExtras(bundle);
				// searchresult reads city and keyword from these extras and the POIs from
				// app.resList, so both must be set before startActivity.
				intent.setClass(search.this, searchresult.class);				
				startActivity(intent);
				finish();
				myDialog.dismiss();
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res,
					int error) {
				
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res,
					int error) {
				
			}});
	}

	/**
	 * Fills banklist with fixed bank names in a set order and binds it to spn_bank through an
	 * ArrayAdapter using the platform's simple spinner layouts.
	 */
	private void AddSpnBank()
	{		
		banklist.add("工商银行");
		banklist.add("建设银行");
		banklist.add("农业银行");
		banklist.add("中国银行");
		banklist.add("邮政储蓄银行");
		banklist.add("招商银行");
		banklist.add("交通银行");
		banklist.add("中信银行");
		banklist.add("浦发银行");
		banklist.add("光大银行");
		banklist.add("兴业银行");
		banklist.add("南京银行");
		banklist.add("深圳发展银行");
		banklist.add("平安银行");
		banklist.add("广发银行");
		banklist.add("民生银行");
		banklist.add("上海农商银行");
		banklist.add("上海银行");
		banklist.add("宁波银行");
		banklist.add("杭州银行");
		banklist.add("北京银行");
		banklist.add("北京农商银行");
		banklist.add("富滇银行");
		banklist.add("温州银行");
		banklist.add("华夏银行");
		banklist.add("徽商银行");
		banklist.add("吉林银行");
		banklist.add("龙江银行");
		adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,banklist);
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spn_bank.setAdapter(adapter);
		spn_bank.setPrompt("请选择银行");
	}

	@Override
	public void onClick(View v) {
		Log.e("id",Long.toString(spn_bank.getSelectedItemId()));
		if(v==returnBtn)
		{
			finish();
		}
		else if(v==btn_search)
		{
			// Checks run in order: city, then bank, then type. Only the first missing field is
			// reported.
			if(edtcity.getText().length()<=0)
			{
				Toast.makeText(this, "请输入要查找的城市", Toast.LENGTH_SHORT).show();
			}
			else if(spn_bank.getSelectedItemId()<0)
			{
				Toast.makeText(this, "请选择要查找的银行", Toast.LENGTH_SHORT).show();
			}
			else if (rd_atm.isChecked()==false && rd_bank.isChecked()==false)
			{
				Toast.makeText(this, "请选择ATM或银行", Toast.LENGTH_SHORT).show();
			}
			else
			{
				// For example, the first bank with the ATM button checked gives that name followed
				// by "ATM", and with the branch button the name alone. searchresult filters its
				// rows by whether this keyword contains "ATM".
				if (rd_atm.isChecked())
				{
					keyword=spn_bank.getSelectedItem().toString()+"ATM";
				}
				else
				{
					keyword=spn_bank.getSelectedItem().toString();
				}
				
				// The page capacity is static, so this limit of 50 POIs per page applies to every
				// MKSearch.
				MKSearch.setPoiPageCapacity(50);
				mSearch.poiSearchInCity(edtcity.getText().toString(), keyword);
				// Shown after the request is issued and closed only in onGetPoiResult, so the
				// result callback is what ends the wait.
				myDialog=ProgressDialog.show(this, "", "正在查找,请稍候...");
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu, menu);  
		return true; 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		switch (item.getItemId()) {  

		case R.id.menu_about:
		{     //切换到帮助界面
			Intent intent = new Intent();
			intent.setClass(search.this, about.class);   
			startActivity(intent);
			break;
		}
		case R.id.menu_exit:
		{
			exitProgram();
			break;
		}
		}  
		return true;  
	} 
	
	/**
	 * Picks an exit path by the SDK level parsed from Build.VERSION.SDK. From FROYO (API 8) up, it
	 * brings the home screen to the front and then ends the process with System.exit(0); below
	 * FROYO, it asks ActivityManager to restart the package.
	 */
	protected void exitProgram() {  	
    	int sdk_version=Integer.parseInt(Build.VERSION.SDK);
    	if(sdk_version>=Build.VERSION_CODES.FROYO)
    	{
    		Intent startMain = new Intent(Intent.ACTION_MAIN);
        	startMain.addCategory(Intent.CATEGORY_HOME);
        	startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	startActivity(startMain);
        	System.exit(0);
    	}
    	else if(sdk_version<Build.VERSION_CODES.FROYO)
    	{
    		ActivityManager actMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);       
    		actMgr.restartPackage(getPackageName());
    	}
    }
	
	/**
	 * Remembers the last row tapped in the single-choice list. It starts at the preselected row
	 * until a row is tapped.
	 */
	private class ChoiceOnClickListener implements DialogInterface.OnClickListener {
        private int which = 0;
         
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            this.which = which;
        }
         
        public int getWhich() {
            return which;
        }
    }
	
	/**
	 * Lets the user pick a default bank, stored as "bankname" and "bankid" in the lorrezo_set
	 * preferences. When the preferences file exists, the saved bankid is preselected.
	 */
	public void showBankDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您最常用的银行，默认搜索该银行");
         
        ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();
        
        if(setFile.exists())
        {	    	
    		// The stored bankid is the row index the Save button wrote. It is copied into the
    		// listener because setSingleChoiceItems does not call onClick for the preselected row,
    		// and Save would otherwise read 0.
    		int bankid = Integer.valueOf((new SharedPreferencesHelper(this,"lorrezo_set")).getValue("bankid"));
        	builder.setSingleChoiceItems(R.array.bank, bankid, choiceListener);	    	
        	choiceListener.which = bankid;
        }
        else
        {
        	builder.setSingleChoiceItems(R.array.bank, 0, choiceListener);
        }
  
        DialogInterface.OnClickListener btnListener = new DialogInterface.OnClickListener() {
             
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Looks up the remembered row's name in R.array.bank and stores both the name and
                // the index as strings; row 2, for example, is saved with bankid "2".
                int choiceWhich = choiceListener.getWhich();
                String bankStr = getResources().getStringArray(R.array.bank)[choiceWhich];
                if (choiceWhich < 0) {
                    Toast.makeText(search.this, "未选择银行！", Toast.LENGTH_SHORT).show();
                } else {
                	SharedPreferencesHelper sp=new SharedPreferencesHelper(search.this,"lorrezo_set");			
        			sp.putValue("bankname", bankStr);
        			sp.putValue("bankid", String.valueOf(choiceWhich));
                    Toast.makeText(search.this, bankStr + " 已设为默认\n在菜单中可再次修改默认银行", Toast.LENGTH_LONG).show();
                }
            }
        };       
        builder.setPositiveButton("保存", btnListener);	       
        builder.show();
	}
}
