// Stand-in for the map SDK's MKTransitRouteResult: a transit route result, an empty type (the app never reads one).
package com.baidu.mapapi;

public class MKTransitRouteResult {
}
