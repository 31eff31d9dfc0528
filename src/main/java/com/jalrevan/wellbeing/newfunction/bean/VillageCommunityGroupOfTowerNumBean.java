/*
 * Holds a status flag, an info string and a list of strings.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import java.util.List;

public class VillageCommunityGroupOfTowerNumBean {

    public String info;
    public boolean status;
    public List<String> data;

}
