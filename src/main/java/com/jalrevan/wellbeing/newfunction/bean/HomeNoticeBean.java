/*
 * Empty class with no fields or methods, so an instance holds nothing.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class HomeNoticeBean {
}
