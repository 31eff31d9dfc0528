/*
 * Empty model base implementing ModelContract; it declares no members.
 */
package com.jalrevan.wellbeing.newfunction.base.core;

public class BaseModel implements ModelContract {
}
