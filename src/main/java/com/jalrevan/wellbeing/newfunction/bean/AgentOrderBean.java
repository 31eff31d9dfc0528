/*
 * Carries a status flag, an info string and one DataBean record. The outer fields are public and
 * set directly, while DataBean keeps its values private behind getter and setter pairs that store
 * and return them unchanged.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class AgentOrderBean {

      public boolean status; 
  public DataBean data; 
  public String info; 
  
  /**
   * Setters do no checking, so getters return exactly what was stored, including null for strings
   * never set. Several fields used by the accessors below are declared further down, which Java
   * allows for fields.
   */
  public static class DataBean {
      private String utime; 
    private String userPhoto; 
    private String ctime; 
    private String toUserPhoto; 
    public void setUserPhoto(String userPhoto) {
     this.userPhoto = userPhoto;
    }
    public String getUserPhoto() {
     return userPhoto;
    }

    public void setToUserPhoto(String toUserPhoto) {
     this.toUserPhoto = toUserPhoto;
    }
    public String getToUserPhoto() {
     return toUserPhoto;
    }

    public void setUtime(String utime) {
     this.utime = utime;
    }
    public String getUtime() {
     return utime;
    }

    public void setUserName(String userName) {
     this.userName = userName;
    }
    public String getUserName() {
     return userName;
    }

    public void setUserId(int userId) {
     this.userId = userId;
    }
    public int getUserId() {
     return userId;
    }

    public void setToUserId(int toUserId) {
     this.toUserId = toUserId;
    }
    public int getToUserId() {
     return toUserId;
    }

    public void setSpace(int space) {
     this.space = space;
    }
    public int getSpace() {
     return space;
    }

    public void setMoney(int money) {
     this.money = money;
    }
    public int getMoney() {
     return money;
    }

    public void setCtime(String ctime) {
     this.ctime = ctime;
    }
    public String getCtime() {
     return ctime;
    }

    public void setToUserName(String toUserName) {
     this.toUserName = toUserName;
    }
    public String getToUserName() {
     return toUserName;
    }

    public void setId(int id) {
     this.id = id;
    }
    public int getId() {
     return id;
    }

    public void setIsdel(int isdel) {
     this.isdel = isdel;
    }
    public int getIsdel() {
     return isdel;
    }

    public void setStatus(int status) {
     this.status = status;
    }
    public int getStatus() {
     return status;
    }
      /**
       * Int fields here read as 0 until set, so a getter returning 0 cannot tell an unset value
       * from a real zero.
       */
      private String userName; 
    private int userId; 
    private int toUserId; 
    private int space; 
    private int money; 
    private String toUserName; 
    private int id; 
    private int isdel; 
    private int status; 
  }
  
}
