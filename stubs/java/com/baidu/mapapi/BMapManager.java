// Stand-in for the Baidu Map SDK's com.baidu.mapapi.BMapManager: the engine start is a no-op here, as there is
// no native map engine.
package com.baidu.mapapi;

public class BMapManager {

    public static void init() {
    }
}
