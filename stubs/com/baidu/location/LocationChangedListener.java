// Stand-in for the location SDK's listener told that a new position can be fetched.
package com.baidu.location;

public interface LocationChangedListener {
	void onLocationChanged();
}
