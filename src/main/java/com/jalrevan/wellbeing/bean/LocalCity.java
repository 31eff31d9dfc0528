package com.jalrevan.wellbeing.bean;

/**
 * The weather service's location for a city name. The service takes a city's name as its location
 * as well as its code, so the name (without 市/省, as the caller trims it) is the location.
 */
public class LocalCity {

    public static String getCityIdByName(String name) {
        return name;
    }
}
