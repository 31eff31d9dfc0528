// Stand-in for the HeWeather SDK (interfaces.heweather.com.interfacesmodule.bean.weather.now.NowBase): the
// weather now: condition text, felt temperature, visibility, temperature.
package interfaces.heweather.com.interfacesmodule.bean.weather.now;

public class NowBase {
    private final String cond_txt;
    private final String fl;
    private final String vis;
    private final String tmp;

    public NowBase(String condTxt, String fl, String vis, String tmp) {
        this.cond_txt = condTxt;
        this.fl = fl;
        this.vis = vis;
        this.tmp = tmp;
    }

    public String getCond_txt() {
        return cond_txt;
    }

    public String getFl() {
        return fl;
    }

    public String getVis() {
        return vis;
    }

    public String getTmp() {
        return tmp;
    }
}
