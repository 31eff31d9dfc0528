package com.jalrevan.wellbeing.view;

/**
 * A friend in the letter-grouped friend list.
 */
public class FriendSortModel {
    private String userName;
    private String userPhoto;
    /** The letter group, such as "A" or "#". */
    private String sortLetters;
    /** 1 for the app's official account. */
    private int system;
    /** 1 once the real name is authenticated. */
    public int identityState;

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public int getSystem() {
        return system;
    }
}
