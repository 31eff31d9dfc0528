// Stand-in for the HeWeather SDK (interfaces.heweather.com.interfacesmodule.bean.Unit): the answer's units.
package interfaces.heweather.com.interfacesmodule.bean;

public enum Unit {
    METRIC
}
