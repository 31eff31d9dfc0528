/*
 * Holds a status flag, a single string payload and an info string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class AlipayBean {

    public boolean status; 
  public String data; 
  public String info; 
  
  
}
