/*
 * Sorts contacts by their sortLetters string, placing "#" after every other value; both values are
 * expected to be non-null.
 */
package com.jalrevan.wellbeing.newfunction.util;

import com.jalrevan.wellbeing.newfunction.bean.ServerMailBean;

import java.util.Comparator;

/**
 * 通讯录按首字母排序，"#" 排在最后。
 */
public class MailComparator implements Comparator<ServerMailBean> {
    @Override
    public int compare(ServerMailBean o1, ServerMailBean o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if ("#".equals(o1.getSortLetters())) {
            return 1;
        } else if ("#".equals(o2.getSortLetters())) {
            return -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
