// Stand-in for the location SDK's listener that receives a position as JSON text.
package com.baidu.location;

public interface ReceiveListener {
	void onReceive(String strData);
}
