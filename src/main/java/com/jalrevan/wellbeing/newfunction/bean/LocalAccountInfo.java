/*
 * Keeps a name, phone, photo and password for a local account, with getters that turn any null
 * into an empty string.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class LocalAccountInfo {

    private String name;
    private String phone;
    private String photo;
    private String password;

    /**
     * Stores each argument as given, nulls included; the getters apply the empty-string default,
     * not the constructor, so a null phone reads back as "".
     */
    public LocalAccountInfo(String name, String phone, String photo, String password) {
        this.name = name;
        this.phone = phone;
        this.photo = photo;
        this.password = password;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoto() {
        return photo==null?"":photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPassword() {
        return password==null?"":password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
