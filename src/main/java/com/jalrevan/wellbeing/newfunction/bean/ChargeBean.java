/*
 * Holds a list of strings with a status flag and an info string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class ChargeBean {

    public List<String> data; 
  public boolean status; 
  public String info; 
  
  
}
