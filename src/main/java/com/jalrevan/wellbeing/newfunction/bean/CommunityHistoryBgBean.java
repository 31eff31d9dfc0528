/*
 * Holds a list of DataBean images, each with int id and isdef values, an img string and an
 * isselect flag that starts false.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class CommunityHistoryBgBean  {

      public boolean status; 
  public List<DataBean> data; 
  public String info; 

    public static class DataBean {
        public int id; 
        public int isdef; 
      public String img; 
        public boolean isselect=false;
  }
}
