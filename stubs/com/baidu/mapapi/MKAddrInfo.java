// Stand-in for the map SDK's MKAddrInfo: an address lookup result, an empty type (the app never reads one).
package com.baidu.mapapi;

public class MKAddrInfo {
}
