/* Stand-in for the Baidu Location SDK: com.baidu.location.BDAbstractLocationListener (a listener base class). */
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
