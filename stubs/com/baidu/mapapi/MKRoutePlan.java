// Stand-in for the map SDK's route plan: a list of routes.
package com.baidu.mapapi;

import java.util.List;

public class MKRoutePlan {
	private final List<MKRoute> routes;

	public MKRoutePlan(List<MKRoute> routes) {
		this.routes = routes;
	}

	public MKRoute getRoute(int i) {
		return routes.get(i);
	}
}
