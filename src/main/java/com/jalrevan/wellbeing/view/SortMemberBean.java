package com.jalrevan.wellbeing.view;

/**
 * A confirmed family member in the letter-sorted list, with its user id, its member record id
 * (what the server's head and admin changes take) and whether it is ticked.
 */
public class SortMemberBean extends MemberSortModel {
    private int userId;
    private int id;
    /** Ticked in the list; not sent by the server. */
    public boolean isSelect;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
