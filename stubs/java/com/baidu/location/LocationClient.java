/*
 * Stand-in for the Baidu Location SDK: com.baidu.location.LocationClient. There is no positioning here: the fix
 * comes from a setting, the system property "baidu.location" ("latitude,longitude" or "latitude,longitude,city"). start() hands it to the
 * listeners on the main thread, as the SDK does; with no setting there is no fix and no call.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        String setting = System.getProperty("baidu.location");
        if (setting == null || !setting.contains(",")) {
            return;
        }
        String[] parts = setting.split(",");
        final BDLocation location = new BDLocation(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        location.city = parts.length > 2 ? parts[2].trim() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    /** Asks for one more fix while started; answered like start(). */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        start();
        return 0;
    }

    public void stop() {
        started = false;
    }
}
