// Stand-in for the map SDK's overlay base class: something laid over a MapView.
package com.baidu.mapapi;

public class Overlay {
}
