/*
 * Holds a status flag, a single string payload and an info string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class CommonBean {

    public boolean status; 
  public String data; 
  public String info; 
  
  
}
