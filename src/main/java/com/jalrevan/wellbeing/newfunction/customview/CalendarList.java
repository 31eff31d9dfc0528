/*
 * Shows one month as nested LinearLayouts: a title cell, a header row of weekday names starting on
 * Sunday, then one horizontal row per seven day cells. Each call to setqiandao removes every child
 * view and builds the whole grid again, so marks from an earlier call do not survive. The
 * constructor draws the grid once with nothing marked.
 */
package com.jalrevan.wellbeing.newfunction.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The sign-in calendar: the current month as rows of seven days under its title; setqiandao marks
 * the days signed in (given as times that begin with "yyyy-MM-dd").
 */
public class CalendarList extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Set to day 1 of the month that is current at construction and only read after that;
     * setqiandao works on a clone, so this value stays fixed.
     */
    private final Calendar month = Calendar.getInstance();

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        setqiandao(null);
    }

    /** Draws the month again, with the days in signDays marked. */
    public void setqiandao(List<String> signDays) {
        removeAllViews();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        TextView title = cell(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
        addView(title);
        LinearLayout row = row();
        for (String w : WEEK) {
            row.addView(cell(w), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        Calendar c = (Calendar) month.clone();
        // DAY_OF_WEEK counts Sunday as 1, so blank is the number of empty cells before day 1 in a
        // Sunday-first row; a month starting on Wednesday (4) gets 3.
        int blank = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < blank + days; i++) {
            // Every seventh cell starts a new row: with 3 blanks and 31 days, the 34 cells open
            // rows at 0, 7, 14, 21 and 28, and the last row holds 6.
            if (i % 7 == 0) {
                row = row();
            }
            TextView cell = cell(i < blank ? "" : String.valueOf(i - blank + 1));
            if (i >= blank && signDays != null) {
                c.set(Calendar.DAY_OF_MONTH, i - blank + 1);
                String date = day.format(c.getTime());
                // Any entry starting with this day's date marks it; a repeated entry only applies
                // the same style again, and null entries are skipped.
                for (String signed : signDays) {
                    if (signed != null && signed.startsWith(date)) {
                        cell.setSelected(true);
                        cell.setTextColor(Color.WHITE);
                        cell.setBackgroundColor(Color.rgb(0xE5, 0x4B, 0x3C));
                    }
                }
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the final row to seven cells so its days line up under the header; the example
        // above gets one empty cell here.
        while (row.getChildCount() < 7) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        view.setText(text);
        return view;
    }
}
