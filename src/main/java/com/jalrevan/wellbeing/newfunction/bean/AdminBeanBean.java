/*
 * Holds a list of strings alongside a status flag and an info string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.ArrayList;

public class AdminBeanBean {

    public ArrayList<String> data; 
  public String info; 
  public boolean status; 
  
  
  
}
