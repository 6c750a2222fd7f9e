// Stand-in for the map SDK's point-of-interest record.
package com.baidu.mapapi;

public class MKPoiInfo {
	public String name;
	public String address;
	public String city;
	public String phoneNum;
	public String postCode;
	public GeoPoint pt;
	public int ePoiType;
}
