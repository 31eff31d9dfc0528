package com.jalrevan.wellbeing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile as the profile screens read it, whichever list it came from (a friend, a found
 * or nearby user, a group member): isfriend 0 when not a friend, isVip and isBlack 1 when set,
 * itemImages the pictures of the latest dynamics.
 */
public interface FriendBaseBean extends Serializable {
    int getUserId();

    String getUserName();

    String getRealName();

    String getNickName();

    String getUserPhoto();

    String getUserAccount();

    String getUserTel();

    String getAddress();

    String getSign();

    int getIsfriend();

    int getIsVip();

    int getIsBlack();

    List<String> getItemImages();
}
