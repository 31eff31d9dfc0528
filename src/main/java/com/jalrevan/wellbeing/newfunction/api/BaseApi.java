/*
 * Empty interface: it declares no methods, so Retrofit generates no requests from it.
 */
package com.jalrevan.wellbeing.newfunction.api;

public interface BaseApi {
}
