/*
 * Holds a status flag, an info string and a DataBean carrying one int recordId.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class ClickNewRedEnvelopeBean {

    public boolean status; 
  public DataBean data; 
  public String info; 
  
  public static class DataBean {
      public int recordId; 
  }
  
}
