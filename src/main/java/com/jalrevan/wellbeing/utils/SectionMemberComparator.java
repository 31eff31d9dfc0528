/*
 * Orders section members by their sort letter: "@" first, "#" last, other letters by
 * String.compareTo, and equal letters compare as 0.
 */
package com.jalrevan.wellbeing.utils;

import com.jalrevan.wellbeing.newfunction.bean.SectionMemberAllBean;

import java.util.Comparator;

public class SectionMemberComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {
        // The casts happen outside the try, so a non-SectionMemberAllBean argument throws
        // ClassCastException.
        return compareSortLetters((SectionMemberAllBean) o, (SectionMemberAllBean) t1);
    }

    public int compareSortLetters(SectionMemberAllBean o1, SectionMemberAllBean o2) {
        try {
            // 首字母相同视为相等
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            }
            /*
             * "@" 排在最前，"#" 排在最后，其余按首字母排序
             */
            if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        } catch (Exception e) {
            // Any exception, such as a null sort letter, sorts the first argument after the
            // second.
            return 1;
        }
    }
}
