// Stand-in for the HeWeather SDK (interfaces.heweather.com.interfacesmodule.bean.Code): the answer's status codes.
package interfaces.heweather.com.interfacesmodule.bean;

/**
 * Only three status codes exist here, whereas the HeWeather SDK's enum has many more.
 */
public enum Code {
    OK("ok"), UNKNOWN_CITY("unknown location"), NO_DATA("no data for this location");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static Code toEnum(String code) {
        for (Code c : values()) {
            if (c.code.equalsIgnoreCase(code)) {
                return c;
            }
        }
        return NO_DATA;
    }
}
