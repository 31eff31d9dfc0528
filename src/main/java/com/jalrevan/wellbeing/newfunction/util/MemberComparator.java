/*
 * Orders member entries by first letter for a raw Comparator, putting "@" before all letters and
 * "#" after them.
 */
package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Comparator;

public class MemberComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // These casts sit outside the try, so a non-member element throws ClassCastException
        // instead of returning 1.
        VillageCommunityMemberBean.DataBean.MemberData front = (VillageCommunityMemberBean.DataBean.MemberData) o1;
        VillageCommunityMemberBean.DataBean.MemberData backend = (VillageCommunityMemberBean.DataBean.MemberData) o2;
        return compareFirstLetter(front, backend);
    }

    public int compareFirstLetter(VillageCommunityMemberBean.DataBean.MemberData o1, VillageCommunityMemberBean.DataBean.MemberData o2) {
        try {
            String l1 = o1.getFirstLetter();
            String l2 = o2.getFirstLetter();
            if (l1 == null || l2 == null) {
                // A null first letter sorts after any non-null one.
                return l1 == null ? (l2 == null ? 0 : 1) : -1;
            }
            if (l1.equals(l2)) {
                return 0;
            }
            // E.g. "@" against "A" gives -1 and "#" against "A" gives 1; equal letters have
            // already returned 0.
            if (o1.getFirstLetter().equals("@") || o2.getFirstLetter().equals("#")) {
                return -1;
            } else if (o1.getFirstLetter().equals("#") || o2.getFirstLetter().equals("@")) {
                return 1;
            } else {
                // compareTo orders by UTF-16 code, so uppercase "Z" comes before lowercase "a".
                return o1.getFirstLetter().compareTo(o2.getFirstLetter());
            }
        } catch (Exception e) {
            // Any exception, such as a null member, treats o1 as the greater element.
            return 1;
        }
    }
}
