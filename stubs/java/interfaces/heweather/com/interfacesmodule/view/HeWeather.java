// Stand-in for the HeWeather SDK (interfaces.heweather.com.interfacesmodule.view.HeWeather): no weather service can
// be had, so the weather now comes from a setting, the system property "heweather.now" ("city:condition,felt,visibility,temperature"
// entries separated by ";"); a city without an entry answers the unknown-location status, no setting an error.
// The answer is handed to the listener on the main thread.
package interfaces.heweather.com.interfacesmodule.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import interfaces.heweather.com.interfacesmodule.bean.Code;
import interfaces.heweather.com.interfacesmodule.bean.Lang;
import interfaces.heweather.com.interfacesmodule.bean.Unit;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.Now;
import interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase;

public class HeWeather {
    public interface OnResultWeatherNowBeanListener {
        void onError(Throwable throwable);

        void onSuccess(Now now);
    }

    public static void getWeatherNow(Context context, final String location, Lang lang, Unit unit,
                                     final OnResultWeatherNowBeanListener listener) {
        final String setting = System.getProperty("heweather.now");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (setting == null) {
                    listener.onError(new IllegalStateException("no weather service"));
                    return;
                }
                for (String entry : setting.split(";")) {
                    int colon = entry.indexOf(':');
                    if (colon > 0 && entry.substring(0, colon).trim().equals(location)) {
                        String[] f = entry.substring(colon + 1).split(",");
                        listener.onSuccess(new Now(Code.OK.getCode(), new NowBase(f[0].trim(),
                                f.length > 1 ? f[1].trim() : "", f.length > 2 ? f[2].trim() : "",
                                f.length > 3 ? f[3].trim() : "")));
                        return;
                    }
                }
                listener.onSuccess(new Now(Code.UNKNOWN_CITY.getCode(), null));
            }
        });
    }
}
