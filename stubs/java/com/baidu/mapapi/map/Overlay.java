/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.map.Overlay (a drawn item with its extra info). */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    Bundle extraInfo;

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
