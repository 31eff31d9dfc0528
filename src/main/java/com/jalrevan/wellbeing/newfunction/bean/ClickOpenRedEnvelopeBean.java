/*
 * Holds a status flag, an info string and a DataBean with a double amount and an int recordId.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class ClickOpenRedEnvelopeBean {

    public boolean status; 
  public DataBean data; 
  public String info; 
  
  public static class DataBean {
      public double redEnvelopeAmount; 
    public int recordId; 
  }
  
}
