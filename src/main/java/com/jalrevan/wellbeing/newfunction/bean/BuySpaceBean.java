/*
 * Holds a list of DataBean options with string amounts, an int id and an isselect flag that starts
 * false.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class BuySpaceBean {

    public boolean status; 
  public List<DataBean> data; 
  public String info; 
  
  public static class DataBean {
      public String userSpace; 
    public String fortuneCoin; 
    public int spaceSetId; 
 public boolean isselect=false;
  }
  
}
