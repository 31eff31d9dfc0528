/*
 * An empty class: it declares no fields, methods or constructors of its own.
 */
package com.jalrevan.wellbeing.newfunction.util;

public class PlaceholderHelper {
}
