/*
 * Orders SectionCandidateAllBean objects by their sort letters for a raw Comparator.
 */
package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.newfunction.bean.SectionCandidateAllBean;

import java.util.Comparator;

public class SectionCandidateComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        // The casts are outside the try, so a non-bean element throws ClassCastException rather
        // than returning 1.
        SectionCandidateAllBean front=(SectionCandidateAllBean)o1;
        SectionCandidateAllBean backend=(SectionCandidateAllBean)o2;
        return compareSectionLetters(front,backend);
    }
    public int compareSectionLetters(SectionCandidateAllBean o1,SectionCandidateAllBean o2)
    {
        try {
            // '@' sorts before everything and '#' after everything. All other letters use
            // String.compareTo. A null sort letter sorts last.
            String l1 = o1.getSortLetters(), l2 = o2.getSortLetters();
            if (l1 == null || l2 == null)
            {
                // Two nulls compare as 0; a null against a non-null value decides the order on its
                // own.
                return l1 == null ? (l2 == null ? 0 : 1) : -1;
            }else if (l1.equals(l2))
            {
                // Equal letters, including two "@" or two "#", return 0 before the special cases
                // are checked.
                return 0;
            }else if (l1.equals("@")||l2.equals("#"))
            {
                return -1;
            }else if (l1.equals("#")||l2.equals("@"))
            {
                return 1;
            }
            else {
                // E.g. "B" against "C" gives -1; as with any String.compareTo, uppercase sorts
                // before lowercase.
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        } catch (Exception e) {
            // Any other exception treats o1 as the greater element.
            return 1;
        }
    }
}
