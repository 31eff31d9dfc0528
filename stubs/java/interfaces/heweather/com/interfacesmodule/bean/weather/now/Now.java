// Stand-in for the HeWeather SDK (interfaces.heweather.com.interfacesmodule.bean.weather.now.Now): an answer,
// its status and the weather now.
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

public class Now {
    private final String status;
    private final NowBase now;

    public Now(String status, NowBase now) {
        this.status = status;
        this.now = now;
    }

    public String getStatus() {
        return status;
    }

    public NowBase getNow() {
        return now;
    }
}
