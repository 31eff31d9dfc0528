// Stand-in for AndBase (com.ab) com.ab.view.pullview.AbPullToRefreshView: a vertical layout around one scrolling
// view; pulling down past the top asks for a refresh, pulling up past the bottom asks for the next page.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbPullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int barHeight;
    private final int touchSlop;
    private TextView headerView;
    private TextView footerView;
    private OnHeaderRefreshListener headerListener;
    private OnFooterLoadListener footerListener;
    private int state = IDLE;
    private float downY;

    public AbPullToRefreshView(Context context) {
        this(context, null);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        barHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Header and footer here are plain text bars with fixed Chinese labels. AndBase's pull
        // view shows an arrow and a progress bar in these bars.
        headerView = bar("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        lp.topMargin = -barHeight;
        addView(headerView, 0, lp);
        footerView = bar("上拉加载更多");
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    private TextView bar(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshFinish() {
        headerView.setText("下拉刷新");
        setHeaderMargin(-barHeight);
        state = IDLE;
    }

    public void onFooterLoadFinish() {
        footerView.setText("上拉加载更多");
        setHeaderMargin(-barHeight);
        state = IDLE;
    }

    private View content() {
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    private void setHeaderMargin(int margin) {
        LayoutParams lp = (LayoutParams) headerView.getLayoutParams();
        lp.topMargin = margin;
        headerView.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startPull(ev);
    }

    /** Records the press and, once a move goes past the slop towards an edge the content has reached, starts a pull. */
    private boolean startPull(MotionEvent ev) {
        View content = content();
        if (content == null || state != IDLE) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // Here a pull is enabled only by registering a listener. This stub has no
            // AndBase-style setPullRefreshEnable or setLoadMoreEnable switches.
            if (dy > touchSlop && headerListener != null && !content.canScrollVertically(-1)) {
                state = PULL_DOWN;
            } else if (dy < -touchSlop && footerListener != null && !content.canScrollVertically(1)) {
                state = PULL_UP;
            }
        }
        return state != IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state == IDLE) {
            startPull(ev);
            if (state == IDLE) {
                return ev.getAction() == MotionEvent.ACTION_DOWN && content() != null;
            }
        }
        if (state != PULL_DOWN && state != PULL_UP) {
            return true;
        }
        int distance = (int) ((ev.getY() - downY) / 2);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (state == PULL_DOWN) {
                    setHeaderMargin(-barHeight + Math.max(distance, 0));
                    headerView.setText(distance >= barHeight ? "松开刷新" : "下拉刷新");
                } else {
                    setHeaderMargin(-barHeight + Math.min(distance, 0));
                    footerView.setText(-distance >= barHeight ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && distance >= barHeight) {
                    state = REFRESHING;
                    setHeaderMargin(0);
                    headerView.setText("正在刷新...");
                    headerListener.onHeaderRefresh(this);
                } else if (state == PULL_UP && -distance >= barHeight) {
                    state = LOADING;
                    setHeaderMargin(-2 * barHeight);
                    footerView.setText("正在加载...");
                    footerListener.onFooterLoad(this);
                } else {
                    state = IDLE;
                    setHeaderMargin(-barHeight);
                }
                return true;
            default:
                return true;
        }
    }
}
