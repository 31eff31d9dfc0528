// Stand-in for the HeWeather SDK (interfaces.heweather.com.interfacesmodule.bean.Lang): the answer's language.
package interfaces.heweather.com.interfacesmodule.bean;

public enum Lang {
    CHINESE_SIMPLIFIED
}
