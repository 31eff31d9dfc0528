/*
 * Orders TreeElement objects ascending by getPanartId for a raw Comparator: ids 3 and 7 compare as
 * -1.
 */
package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.bean.TreeElement;

import java.util.Comparator;

public class TreeElementComparator implements Comparator
{
    @Override
    public int compare(Object o1, Object o2)
    {
        // Elements that are not TreeElement throw ClassCastException.
        TreeElement front=(TreeElement)o1;
        TreeElement backend=(TreeElement)o2;
        return compareByPanartId(front,backend);
    }

    public int compareByPanartId(TreeElement o1, TreeElement o2)
    {
        if (o1.getPanartId()>o2.getPanartId())
        {
            return 1;
        }
        if (o1.getPanartId()<o2.getPanartId())
        {
            return -1;
        }
        return 0;
    }
}
