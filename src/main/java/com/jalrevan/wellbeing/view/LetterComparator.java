package com.jalrevan.wellbeing.view;

import java.util.Comparator;

/**
 * Orders members by their index letter, A to Z, with "#" (no letter) last.
 */
public class LetterComparator implements Comparator<SortMemberBean> {

    @Override
    public int compare(SortMemberBean o1, SortMemberBean o2) {
        String l1 = o1.getSortLetters() == null ? "#" : o1.getSortLetters();
        String l2 = o2.getSortLetters() == null ? "#" : o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
