package com.jalrevan.wellbeing.communitycontent;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.TestEnv;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Small steps the P8 tests share. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        from.findViewById(button).performClick();
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup();
    }

    static int count(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : -1;
    }

    static void clickItem(Activity screen, int list, int position) throws Exception {
        RecyclerView view = screen.findViewById(list);
        TestEnv.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks a view of a list's row, as the row's child clicks take it. */
    static void clickChild(Activity screen, int list, int position, int child) throws Exception {
        RecyclerView view = screen.findViewById(list);
        TestEnv.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick();
    }

    /** Clicks the view of a dialog that shows the text. */
    static void press(android.app.Dialog dialog, String label) {
        View found = find(dialog.getWindow().getDecorView(), label);
        found.performClick();
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), label);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int view) {
        return text(screen.getWindow().getDecorView(), view);
    }

    static String text(View root, int view) {
        return ((TextView) root.findViewById(view)).getText().toString();
    }
}
