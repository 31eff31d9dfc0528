package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Comparator;

public class MemberComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        VillageCommunityMemberBean.DataBean.MemberData front = (VillageCommunityMemberBean.DataBean.MemberData) o1;
        VillageCommunityMemberBean.DataBean.MemberData backend = (VillageCommunityMemberBean.DataBean.MemberData) o2;
        return compareFirstLetter(front, backend);
    }

    public int compareFirstLetter(VillageCommunityMemberBean.DataBean.MemberData o1, VillageCommunityMemberBean.DataBean.MemberData o2) {
        try {
            // '@' sorts first and '#' last; other first letters use String.compareTo.
            if (o1.getFirstLetter().equals("@") || o2.getFirstLetter().equals("#")) {
                return -1;
            } else if (o1.getFirstLetter().equals("#") || o2.getFirstLetter().equals("@")) {
                return 1;
            } else {
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        } catch (Exception e) {
            // Any exception, such as a null first letter, treats o1 as the greater element.
            return 1;
        }
    }
}
