/*
 * Shows one month as a seven-column RecyclerView grid with previous and next month arrows, and
 * reports day taps and month changes to a single listener. buildMonthItems turns a month offset
 * from today into a list of CalendarDay cells. It pads the list with dateless placeholders so that
 * day 1 sits under its weekday, with Sunday first, and the last row runs to Saturday. That list is
 * shared by reference with DayAdapter, so every rebuild or mark change edits it in place and then
 * calls notifyDataSetChanged. Each cell's look comes from its itemState, and mType decides whether
 * a tap gives a filled mark or an outline.
 */
package com.jalrevan.wellbeing.newfunction.customview.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历自定义
 */
public class CalendarCustomView extends FrameLayout {
    private static final String TAG = "_LOG";
    RecyclerView recyclerView;
    DayAdapter adapter;
    private TextView monthTextView;
    private ImageView nextMonthView, preMonthView;

    /**
     * Months relative to the current month, where 0 is this month and -1 the one before. The arrow
     * handlers change it before each rebuild, and nothing bounds it.
     */
    private int monthOffset = 0;
    /**
     * The same list object is handed to DayAdapter in init, so it must be cleared and refilled
     * rather than reassigned, or the adapter would keep the old cells.
     */
    private ArrayList<CalendarDay> dayItems = new ArrayList<>();
    /**
     * Cells are matched to today, to tapped dates and to setLuckyDatas strings by comparing
     * strings in this format, so the time of day never affects a match.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");

    /**
     * onMonthChanged receives the new month as yyyy-MM after an arrow tap. onDateSelected receives
     * the tapped cell, its date and its adapter position, which counts leading placeholders; for
     * example, the 1st of a month starting on Wednesday is position 3.
     */
    public interface OnDateSelectedListener {
        void onMonthChanged(View monthView, String strDate);

        void onDateSelected(View dayView, Date date, int position);
    }

    /**
     * Set by setOnDateSelected and null until then; every callback site checks for null first.
     */
    private CalendarCustomView.OnDateSelectedListener dateSelectedListener;

    public CalendarCustomView(Context context) {
        super(context);
        init(context);
    }

    public CalendarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The yyyy-MM of the month on screen, rewritten from the header text on every buildMonthItems
     * call.
     */
    private String currentMonthStr;

    public String getDateYYYYmm() {
        return currentMonthStr;
    }


    /**
     * Today's date, set only while the view is constructed. Each build compares cells against it,
     * so today is marked only while its month is shown.
     */
    private String currentDateStr = dateFormat.format(new Date());


    public String getDateYYYYmmdd() {
        return currentDateStr;
    }

    /**
     * Marking mode. With 1, taps and today's cell get the outline while filled cells are kept; any
     * other value, including the default 0, gives a single filled selection.
     */
    private int mType;

    /**
     * Changing the type neither rebuilds the grid nor clears earlier marks; it only restyles
     * today's cell, and only if today's month is on screen.
     */
    public void setmType(int type) {
        this.mType = type;
        // The first build ran with type 0; today's cell takes this type's mark.
        setSelectDate(new Date());
    }

    private void init(Context context) {
        // Attaches the layout to this FrameLayout. The lookups below depend on it, and the first
        // buildMonthItems call needs monthTextView already found.
        LayoutInflater.from(context).inflate(R.layout.item_calendar_of_activity, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        monthTextView = (TextView) findViewById(R.id.tv_date_month);
        nextMonthView = (ImageView) findViewById(R.id.iv_next_month);
        preMonthView = (ImageView) findViewById(R.id.iv_pre_month);
        // The adapter receives dayItems itself, so later edits to dayItems reach it.
        adapter = new DayAdapter(dayItems);
        // Seven spans, one per weekday, so the placeholder counts from buildMonthItems line each
        // date up under its weekday.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Builds the current month (offset 0) before any listener is attached, so no callback
        // fires for this first fill.
        dayItems.addAll(buildMonthItems(monthOffset));
        adapter.notifyDataSetChanged();
        adapter.setItemClickListener(new DayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Placeholder cells have no date, so taps on them change nothing and reach no
                // listener.
                if (dayItems.get(position).getDate() == null) {
                    return;
                }

                // Outline mode: every cell not already filled, including the previous outline,
                // returns to BEGIN_DATE. Filled marks, such as those from setLuckyDatas, survive,
                // and at most one outline remains.
                if (mType == 1) {
                    for (CalendarDay itemData : dayItems) {
                        if (itemData.getItemState() == CalendarDay.ITEM_STATE_SELECTED) {
                            continue;//继续执行
                        } else {
                            itemData.itemState = CalendarDay.ITEM_STATE_BEGIN_DATE;

                        }
                    }

                    // A tap on a filled cell leaves it filled; any other tapped cell gets the
                    // outline.
                    if (dayItems.get(position).getItemState() != CalendarDay.ITEM_STATE_SELECTED) {
                        dayItems.get(position).setItemState(CalendarDay.ITEM_STATE_SELECTED_OUTLINE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Single-select mode: every mark, including filled ones from setLuckyDatas, is
                    // cleared before the tapped cell is filled.
                    for (CalendarDay itemData : dayItems) {
                        itemData.itemState = CalendarDay.ITEM_STATE_BEGIN_DATE;
                    }
                    dayItems.get(position).setItemState(CalendarDay.ITEM_STATE_SELECTED);
                    adapter.notifyDataSetChanged();
                }
                // Runs in both modes after the redraw request, passing the tapped cell's position
                // in the padded list.
                if (dateSelectedListener != null) {
                    dateSelectedListener.onDateSelected(view, dayItems.get(position).getDate(), position);
                }
            }
        });
        preMonthView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared in place because the adapter holds this list, so earlier selections and
                // lucky marks are dropped. The offset is decremented before the build reads it,
                // and the new month marks today only if it contains it.
                dayItems.clear();
                dayItems.addAll(buildMonthItems(--monthOffset));
                adapter.notifyDataSetChanged();
                if (dateSelectedListener != null) {
                    dateSelectedListener.onMonthChanged(view, getDateYYYYmm());
                }
            }
        });

        nextMonthView.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
                dayItems.clear();
                // Mirrors the previous-month path with the offset incremented first.
                // buildMonthItems has already updated currentMonthStr, so the listener gets the
                // new month.
                dayItems.addAll(buildMonthItems(++monthOffset));
                adapter.notifyDataSetChanged();
                if (dateSelectedListener != null) {
                    dateSelectedListener.onMonthChanged(view, getDateYYYYmm());
                }
            }
        });
        // The same value buildMonthItems(0) already wrote, since the view opens on this month.
        currentMonthStr = monthFormat.format(new Date());
        currentDateStr = dateFormat.format(new Date());


    }

    /**
     * 将列表中的日期标记为选中状态
     */
    public void setLuckyDatas(List<String> luckyList) {
        // Adds the filled mark to each shown cell whose yyyy-MM-dd string appears in luckyList,
        // and leaves other cells as they are. Strings outside the shown month match nothing, and a
        // month change drops these marks, so they must be set again.
        for (CalendarDay item : dayItems) {
            for (String str : luckyList) {
                if (item.getDate() != null) {
                    String itemDateStr = dateFormat.format(item.getDate());
                    if (itemDateStr.equals(str)) {
                        item.itemState = CalendarDay.ITEM_STATE_SELECTED;
                        break;
                    }
                }
            }


        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置在日历上选中中的日期
     */
    public void setSelectDate(Date date) {
        // Marks only the first cell on the same calendar day as date, with an outline in mode 1
        // and a fill otherwise, and clears no other cell. A date outside the shown month changes
        // nothing but still triggers a redraw.
        for (CalendarDay item : dayItems) {
            if (item.getDate() != null) {
                String itemDateStr = dateFormat.format(item.getDate());
                String dateStr = dateFormat.format(date);
                if (itemDateStr.equals(dateStr)) {
                    if (mType == 1) {
                        item.itemState = CalendarDay.ITEM_STATE_SELECTED_OUTLINE;

                    } else {
                        item.itemState = CalendarDay.ITEM_STATE_SELECTED;
                    }
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The parameter shadows the field, and callers pass the already updated offset. A complete
     * build is leading placeholders, one cell per day, then trailing placeholders, giving a
     * multiple of seven; for example, a 30-day month starting on Wednesday gives 3 + 30 + 2 = 35
     * cells.
     */
    private List<CalendarDay> buildMonthItems(int monthOffset) {
        List<CalendarDay> selectDayItems = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat formatterMonth = new SimpleDateFormat("yyyy-MM-dd");
            Date today = new Date();
            calendar.setTime(today);
            // Snapping to day 1 after the month shift lands on the first of the target month, even
            // when today's day number does not exist there, such as the 31st moved into a 30-day
            // month.
            calendar.add(Calendar.MONTH, monthOffset);
            calendar.set(Calendar.DATE, 1);
            // Writes the header text and currentMonthStr as a side effect, so each build sets what
            // getDateYYYYmm returns.
            monthTextView.setText(monthFormat.format(calendar.getTime()));
            currentMonthStr = monthTextView.getText().toString().trim();
            Calendar fromDateCalendar = Calendar.getInstance();
            // dayItem never enters the result; it only carries the first day formatted as
            // yyyy-MM-dd, which every cell and placeholder copies as its month string.
            CalendarDay dayItem = new CalendarDay();
            dayItem.setDate(calendar.getTime());
            dayItem.setMonthStr(formatterMonth.format(dayItem.getDate()));
            dayItem.setItemType(CalendarDay.item_type_month);
            // Taking the first of the next month minus one day gives the last day whatever the
            // month's length (28 to 31). The time of day from now is kept, so the loop's
            // millisecond comparisons against endDate line up.
            fromDateCalendar.setTime(calendar.getTime());
            //获得本月最后一天
            fromDateCalendar.add(Calendar.MONTH, 1);
            fromDateCalendar.add(Calendar.DAY_OF_MONTH, -1);
            Date endDate = fromDateCalendar.getTime();
            fromDateCalendar.set(Calendar.DATE, 1);
            // Walks one day at a time, up to and including endDate.
            while (fromDateCalendar.getTimeInMillis() <= endDate.getTime()) {
                // 一个月的第一天
                //每个月第一天的位置
                if (fromDateCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
                    // The number of leading placeholders equals the weekday index with Sunday as
                    // 0; for example, a month starting on Wednesday gets 3 empty cells, so day 1
                    // falls in the fourth column.
                    switch (fromDateCalendar.get(Calendar.DAY_OF_WEEK)) {
                        case Calendar.MONDAY:
                            addPlaceholders(selectDayItems, 1, dayItem.getMonthStr());
                            break;
                        case Calendar.TUESDAY:
                            addPlaceholders(selectDayItems, 2, dayItem.getMonthStr());
                            break;
                        case Calendar.WEDNESDAY:
                            addPlaceholders(selectDayItems, 3, dayItem.getMonthStr());
                            break;
                        case Calendar.THURSDAY:
                            addPlaceholders(selectDayItems, 4, dayItem.getMonthStr());
                            break;
                        case Calendar.FRIDAY:
                            addPlaceholders(selectDayItems, 5, dayItem.getMonthStr());
                            break;
                        case Calendar.SATURDAY:
                            addPlaceholders(selectDayItems, 6, dayItem.getMonthStr());
                            break;
                        case Calendar.SUNDAY:
                            addPlaceholders(selectDayItems, 0, dayItem.getMonthStr());
                            break;
                    }
                }
                CalendarDay day = new CalendarDay();
                day.setDate(fromDateCalendar.getTime());
                day.setDay(fromDateCalendar.get(Calendar.DATE) + "");
                day.setMonthStr(dayItem.getMonthStr());
                String itemDateStr = dateFormat.format(fromDateCalendar.getTime());
                // Only the cell equal to the stored today string is marked, in the style the
                // current mType calls for; every other day starts as BEGIN_DATE.
                if (itemDateStr.equals(getDateYYYYmmdd())) {
                    if (mType == 1) {
                        day.itemState = CalendarDay.ITEM_STATE_SELECTED_OUTLINE;
                    } else {
                        day.itemState = CalendarDay.ITEM_STATE_SELECTED;
                    }
                } else {
                    day.itemState = CalendarDay.ITEM_STATE_BEGIN_DATE;
                }
                selectDayItems.add(day);
                //每个月最后一天的位置
                if (fromDateCalendar.getTimeInMillis() == endDate.getTime()) {
                    // The trailing placeholders fill the last row to Saturday, numbering 6 minus
                    // the Sunday-based weekday index, and none when the month ends on Saturday.
                    // For example, a 30-day month starting on Wednesday ends on Thursday and gets
                    // 2.
                    switch (fromDateCalendar.get(Calendar.DAY_OF_WEEK)) {
                        case Calendar.SUNDAY:
                            addPlaceholders(selectDayItems, 6, dayItem.getMonthStr());
                            break;
                        case Calendar.MONDAY:
                            addPlaceholders(selectDayItems, 5, dayItem.getMonthStr());
                            break;
                        case Calendar.TUESDAY:
                            addPlaceholders(selectDayItems, 4, dayItem.getMonthStr());
                            break;
                        case Calendar.WEDNESDAY:
                            addPlaceholders(selectDayItems, 3, dayItem.getMonthStr());
                            break;
                        case Calendar.THURSDAY:
                            addPlaceholders(selectDayItems, 2, dayItem.getMonthStr());
                            break;
                        case Calendar.FRIDAY:
                            addPlaceholders(selectDayItems, 1, dayItem.getMonthStr());
                            break;
                        case Calendar.SATURDAY:
                            break;
                    }
                }

                fromDateCalendar.add(Calendar.DATE, 1);
            }


        } catch (Exception e) {
        }
        // If anything inside the try throws, the exception is swallowed and the cells built so far
        // are returned.
        return selectDayItems;
    }


    /**
     * Appends count dateless cells that carry the month string; being dateless is what makes the
     * tap handler and setSelectDate skip them. A count of 0 adds nothing.
     */
    private void addPlaceholders(List<CalendarDay> selectDayItems, int count, String monthStr) {
        for (int i = 0; i < count; i++) {
            CalendarDay day = new CalendarDay();
            day.setMonthStr(monthStr);
            selectDayItems.add(day);
        }
    }

    /**
     * Maps Calendar DAY_OF_WEEK digits given as strings, 1 for Sunday through 7 for Saturday, to
     * the matching Chinese weekday character. Any other input, null included, comes back
     * unchanged.
     */
    private String toChineseWeekday(String engString) {
        if ("1".equals(engString)) {
            engString = "天";
        } else if ("2".equals(engString)) {
            engString = "一";
        } else if ("3".equals(engString)) {
            engString = "二";
        } else if ("4".equals(engString)) {
            engString = "三";
        } else if ("5".equals(engString)) {
            engString = "四";
        } else if ("6".equals(engString)) {
            engString = "五";
        } else if ("7".equals(engString)) {
            engString = "六";
        }
        return engString;
    }

    /**
     * Only one listener is kept: a new call replaces it, and null turns the callbacks off.
     */
    public void setOnDateSelected(CalendarCustomView.OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    /**
     * Static, so it holds no reference to the view. It draws each CalendarDay by its itemState and
     * forwards taps as positions in its list.
     */
    public static class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView dayText;
            public RelativeLayout itemRoot;

            public DayViewHolder(@NonNull View view) {
                super(view);
                dayText = (TextView) view.findViewById(R.id.tv_day);
                itemRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
            }
        }

        /**
         * After construction this points at the caller's list, so the caller's edits are what
         * getItemCount and onBindViewHolder see.
         */
        ArrayList<CalendarDay> data = new ArrayList<>();

        public DayAdapter(ArrayList<CalendarDay> data) {
            this.data = data;
        }

        private OnItemClickListener itemClickListener;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public OnItemClickListener getItemClickListener() {
            return itemClickListener;
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Every position inflates this one layout, whatever the viewType argument says.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_day_of_activity, null);
            DayViewHolder holder = new DayViewHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            DayViewHolder holder = (DayViewHolder) viewHolder;
            holder.dayText.setText(data.get(i).getDay());
            CalendarDay itemData = data.get(i);
            // BEGIN_DATE is a white circle with grey text, SELECTED_OUTLINE a stroked outline with
            // black text, and SELECTED a violet fill with white text. Any other state value falls
            // through to a white circle with black text.
            if (itemData.getItemState() == CalendarDay.ITEM_STATE_BEGIN_DATE) {
                holder.dayText.setBackgroundResource(R.drawable.bg_circle_white);
                holder.dayText.setTextColor(Color.parseColor("#666666"));
            } else if (itemData.getItemState() == CalendarDay.ITEM_STATE_SELECTED_OUTLINE) {
                holder.dayText.setBackgroundResource(R.drawable.bg_blue_stroke_1);
                holder.dayText.setTextColor(Color.BLACK);
            } else if (itemData.getItemState() == CalendarDay.ITEM_STATE_SELECTED) {
                holder.dayText.setBackgroundResource(R.drawable.shadow_bg_violet);
                holder.dayText.setTextColor(Color.WHITE);
            } else {
                holder.dayText.setBackgroundResource(R.drawable.bg_circle_white);
                holder.dayText.setTextColor(Color.BLACK);//字体黑色
            }
            // A fresh listener is set on each bind so the captured i matches the position this
            // holder now shows; the tap handlers rely on notifyDataSetChanged rebinding every
            // cell.
            holder.itemRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logs the tapped cell's size and position before forwarding the tap.
                    Log.i("ClickPosition", view.getMeasuredHeight() + " " + view.getHeight() + " " + view.getY());
                    Log.i("ClickPosition", view.getMeasuredWidth() + " " + view.getWidth() + " " + view.getX());
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, i);
                    }
                }
            });

        }

        @Override
        public int getItemViewType(int position) {
            // Returns the cell's item type, which RecyclerView also uses to pool holders by type.
            int itemViewType = data.get(position).getItemType();
            return itemViewType;
        }
    }

    /**
     * Adds nothing to the default attach behaviour.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
