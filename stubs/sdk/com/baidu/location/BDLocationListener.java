/* Stand-in for the Baidu location SDK (not available here): called members only. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
