/*
 * Pairs a path string with an int icon id, both set by the only constructor and left public and
 * mutable.
 */
package com.jalrevan.wellbeing.newfunction.bean;

public class FileBean {
    public FileBean(String path, int iconId){
        this.path = path;
        this.iconId = iconId;
    }
    public String path;

    public int iconId;

}
