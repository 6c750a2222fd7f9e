// Stand-in for the map SDK's MKDrivingRouteResult: a driving route result, an empty type (the app never reads one).
package com.baidu.mapapi;

public class MKDrivingRouteResult {
}
