package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.newfunction.bean.SectionCandidateAllBean;

import java.util.Comparator;

public class SectionCandidateComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        SectionCandidateAllBean front=(SectionCandidateAllBean)o1;
        SectionCandidateAllBean backend=(SectionCandidateAllBean)o2;
        return compareSectionLetters(front,backend);
    }
    public int compareSectionLetters(SectionCandidateAllBean o1,SectionCandidateAllBean o2)
    {
        try {
            // '@' sorts before everything and '#' after everything. All other letters use
            // String.compareTo.
            if (o1.getSortLetters().equals("@")||o2.getSortLetters().equals("#"))
            {
                return -1;
            }else if (o1.getSortLetters().equals("#")||o2.getSortLetters().equals("@"))
            {
                return 1;
            }
            else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        } catch (Exception e) {
            // Any exception, such as a null sort letter, treats o1 as the greater element.
            return 1;
        }
    }
}
