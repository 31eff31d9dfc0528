/*
 * Marker interface with no methods, implemented by BaseModel.
 */
package com.jalrevan.wellbeing.newfunction.base.core;

public interface ModelContract {
}
