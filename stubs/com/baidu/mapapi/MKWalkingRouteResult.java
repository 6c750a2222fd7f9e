// Stand-in for the map SDK's walking route result: a list of plans.
package com.baidu.mapapi;

import java.util.List;

public class MKWalkingRouteResult {
	private final List<MKRoutePlan> plans;

	public MKWalkingRouteResult(List<MKRoutePlan> plans) {
		this.plans = plans;
	}

	public MKRoutePlan getPlan(int i) {
		return plans.get(i);
	}
}
