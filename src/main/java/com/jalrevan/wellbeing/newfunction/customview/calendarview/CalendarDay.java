/*
 * Plain data holder for one calendar item: its date, day text, month text, item type and state,
 * set and read through accessors with no checks.
 */
package com.jalrevan.wellbeing.newfunction.customview.calendarview;

import java.util.Date;

/**
 * 日历中的一格：日期、日、所在月份、状态
 */
public class CalendarDay {
    /**
     * The state and type constants share the values 0 and 1, so a value means something only in
     * the field that stores it.
     */
    public static final int ITEM_STATE_BEGIN_DATE = 0;
    public static final int ITEM_STATE_SELECTED = 1;
    public static final int ITEM_STATE_SELECTED_OUTLINE = 2;
    public static final int item_type_day = 0;
    public static final int item_type_month = 1;

    /**
     * Public as well as behind accessors; new items start as ITEM_STATE_BEGIN_DATE and
     * item_type_day.
     */
    public int itemState = ITEM_STATE_BEGIN_DATE;
    private int itemType = item_type_day;
    private Date date;
    private String day;
    private String monthStr;

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }
}
