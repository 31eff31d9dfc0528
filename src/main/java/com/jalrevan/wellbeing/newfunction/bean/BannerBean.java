/*
 * Holds a status flag, an info string and a list of DataBean items, each with two strings and an
 * int id.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class BannerBean {

      public boolean status; 
  public List<DataBean> data; 
  public String info; 
  
  public static class DataBean {
      public String showDetail; 
    public String showPicture; 
    public int showId; 
  }
  
}
