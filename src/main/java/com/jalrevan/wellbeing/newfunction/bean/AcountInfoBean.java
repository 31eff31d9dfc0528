/*
 * Holds a status flag, an info string and a nested DataBean of four double amounts, with no logic.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class AcountInfoBean {

      public boolean status; 
  public DataBean data; 
  public String info; 
  
  public static class DataBean {
      public double totalMoney; 
    public double useSpace; 
    public double totalSpace; 
    public double fortuneCoin; 
  }
  
}
