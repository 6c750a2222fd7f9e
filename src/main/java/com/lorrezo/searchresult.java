/*
 * Shows the POI list that search left in LorreZoApp.resList under a title of the searched city and
 * keyword, and opens map for a tapped row. onCreate reads the city and keyword extras, takes the
 * shared list, starts the shared BMapManager, and then either binds the rows from getListViewData
 * to the ListView or shows a not-found note. getListViewData filters the POIs using ContainATM and
 * ContainBank on the keyword and the POI names, and writes the kept count into txt_note. The
 * return button empties the shared list before finishing; the menu, exit and bank-dialog code
 * repeat those in search.
 */
package com.lorrezo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class searchresult extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	TextView txt_note;
	TextView txt_toptitle;
	ImageButton returnBtn;
	ListView list;
	MKSearch mSearch = null;
	String city="";
	String keyword="";
	GeoPoint searchPoint;
	/**
	 * onCreate replaces this reference with app.resList, which may be null, so after that this
	 * field and the application share one list object.
	 */
	ArrayList<MKPoiInfo> resList= new ArrayList<MKPoiInfo>();
	/**
	 * Path of the lorrezo_set preferences file; showBankDialog reads a saved bankid only when it
	 * exists.
	 */
	String setFileName = "/data/data/com.lorrezo/shared_prefs/lorrezo_set.xml";
    File setFile = new File(setFileName);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchresult);
		
		returnBtn = (ImageButton)findViewById(R.id.searchresulttop_btn_return);
		txt_note = (TextView) findViewById(R.id.searchresult_txt_note);
		txt_toptitle = (TextView) findViewById(R.id.searchresulttop_txt_title);
		list = (ListView)findViewById(R.id.searchresult_listview);
		
		returnBtn.setOnClickListener(this);
		list.setOnItemClickListener(this); 
		
		// search puts both the city and keyword keys in the extras before starting this screen.
		Bundle bund=getIntent().getExtras();
		city=bund.getString("city");
		keyword=bund.getString("keyword");
		
		txt_toptitle.setText(city+" "+keyword);
		
		LorreZoApp app=(LorreZoApp)this.getApplication();
		// Clears the field's own empty list, then aliases the shared list, so rows come from the
		// same object search filled.
		resList.clear();
		resList = app.resList;
		
		// Same lazy creation as in search; start() runs on every onCreate.
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey,new LorreZoApp.MyGeneralListener());
		}
		app.mBMapMan.start();
		
		// A null list and an empty list lead to the same blue not-found note naming the city and
		// keyword.
		if(resList!=null)
		{
			if(resList.size()>0)
			{
				// Each key is bound to the view id at the same index, so list_title fills
				// searchresult_list_title and so on; the distance view gets a single space.
				SimpleAdapter adapter = new SimpleAdapter(this,  
						getListViewData(resList),   //需要绑定的数据  
			            R.layout.searchresult_listview,       //每一行的布局  
			            //动态数组中的数据源的键对应到定义布局的View中  
			            new String[] {"list_title","list_address","list_lat","list_lon","list_distance"},
			            new int[] {R.id.searchresult_list_title,R.id.searchresult_list_address,R.id.searchresult_list_lat,R.id.searchresult_list_lon,R.id.searchresult_list_distance} 
			            ); 
				list.setAdapter(adapter); 
			}
			else
			{
				txt_note.setTextColor(Color.BLUE);
				txt_note.setText("抱歉, 未找到"+this.city+"的"+this.keyword);
			}		
		}
		else
		{
			txt_note.setTextColor(Color.BLUE);
			txt_note.setText("抱歉, 未找到"+this.city+"的"+this.keyword);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row item is the HashMap built by getListViewData. lat and lon come back as the E6
		// integer coordinates in text form.
		HashMap<String,Object> map1 = (HashMap<String,Object>) list.getItemAtPosition(position);  
		String title=(String)map1.get("list_title");
		String address=(String)map1.get("list_address");
		String lat=(String)map1.get("list_lat");
		String lon=(String)map1.get("list_lon");
		
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		bundle.putString("title", title);
		bundle.putString("address", address);
		bundle.putString("lat", lat);
		bundle.putString("lon", lon);
		// The user position is sent as 0, 0, alongside the POI fields and the search keyword.
		bundle.putDouble("userlat", 0);
		bundle.putDouble("userlon", 0);
		bundle.putString("search_keyword", keyword);
		intent.putExtras(bundle);
		intent.setClass(this, map.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if(v==returnBtn)
		{
			// Clears the same list object this screen shows, so the results do not outlive it in
			// the application.
			LorreZoApp app=(LorreZoApp)this.getApplication();
			if(app.resList!=null) app.resList.clear();
			this.finish();
		}
	}
	
	/**
	 * Builds one map per POI, but a row is kept only if the keyword filter passes, so the count in
	 * txt_note is of kept rows. An ATM keyword keeps every POI. A bank keyword without ATM keeps
	 * only POIs whose name lacks ATM, and a keyword with neither keeps none. For example, 12 POIs
	 * for a plain bank keyword, 4 of them named with "ATM", give 8 rows and a note of 8.
	 */
	public List<Map<String,Object>> getListViewData(ArrayList<MKPoiInfo> resList)
    {
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
        
		for(int i=0;i<=resList.size()-1;i++)
		{
			Map<String, Object> map = new HashMap<String, Object>();   
	        map.put("list_title", resList.get(i).name);
	        // City, address and phone number are joined with single spaces; by Java string
	        // concatenation, a null field shows as "null".
	        map.put("list_address", resList.get(i).city+" "+resList.get(i).address+" "+resList.get(i).phoneNum);
	        map.put("list_lat", String.valueOf(resList.get(i).pt.getLatitudeE6()));
	        map.put("list_lon", String.valueOf(resList.get(i).pt.getLongitudeE6()));
	        map.put("list_distance", " ");
	        // "distance" has no view binding in the adapter, so it travels in the row map but is
	        // not displayed.
	        map.put("distance", 0);
			if(ContainATM(keyword))
			{
				list.add(map);
			}
			if(ContainBank(keyword) && !ContainATM(keyword) && !ContainATM(resList.get(i).name))
			{
				list.add(map);
			}				
		}

		txt_note.setTextColor(Color.GRAY);
        txt_note.setText("共找到"+list.size()+"个数据");
		return list;
    }
	
	/**
	 * Matches only the exact forms "ATM" and "atm"; mixed case such as "Atm" returns false.
	 */
	public boolean ContainATM(String name)
	{
		return name.indexOf("ATM")>=0||name.indexOf("atm")>=0;
	}
	
	/**
	 * Tests for the suffix that every name in search's bank list ends with, so any keyword built
	 * there passes.
	 */
	public boolean ContainBank(String name)
	{
		return name.indexOf("银行")>=0;
	}	
	
	/**
	 * Reports resume and pause to MobclickAgent, paired with the call in onPause.
	 */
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
		this.getMenuInflater().inflate(R.menu.menu, menu);  
		return true; 
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		switch (item.getItemId()) {  

		case R.id.menu_about:
		{     //切换到帮助界面
			Intent intent = new Intent();
			intent.setClass(searchresult.this, about.class);   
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
	 * Same exit paths as in search: go home and call System.exit(0) from FROYO up, or restart the
	 * package below it.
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
	 * Holds the last row tapped. It holds the preselected row until the user taps one.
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
	 * Lets the user pick a default bank saved as "bankname" and "bankid" in the lorrezo_set
	 * preferences. The saved bankid is preselected only when the preferences file exists.
	 */
	public void showBankDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您最常用的银行，默认搜索该银行");
         
        ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();
        
        if(setFile.exists())
        {	    	
    		// Copied into the listener because setSingleChoiceItems does not call onClick for the
    		// preselected row, and Save would otherwise read 0.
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
                // Stores the name of the remembered row from R.array.bank and its index as a
                // string; row 3, for example, is saved with bankid "3".
                int choiceWhich = choiceListener.getWhich();
                String bankStr = getResources().getStringArray(R.array.bank)[choiceWhich];
                if (choiceWhich < 0) {
                    Toast.makeText(searchresult.this, "未选择银行！", Toast.LENGTH_SHORT).show();
                } else {
                	SharedPreferencesHelper sp=new SharedPreferencesHelper(searchresult.this,"lorrezo_set");			
        			sp.putValue("bankname", bankStr);
        			sp.putValue("bankid", String.valueOf(choiceWhich));
                    Toast.makeText(searchresult.this, bankStr + " 已设为默认\n在菜单中可再次修改默认银行", Toast.LENGTH_LONG).show();
                }
            }
        };       
        builder.setPositiveButton("保存", btnListener);	       
        builder.show();
	}
	
}
