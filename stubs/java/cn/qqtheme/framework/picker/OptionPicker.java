// Stand-in for AndroidPicker 1.5 cn.qqtheme.framework.picker.OptionPicker: show() opens a dialog listing the
// options in the set text size and colour; tapping one closes it and hands the listener its index and text.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final List<String> items;
    private OnOptionPickListener listener;
    private boolean canceledOnTouchOutside = true;
    private int textColor = 0xFF000000;
    private int textSize = 16;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    /** The list is never a turning wheel here, so there is nothing to cycle. */
    public void setCycleDisable(boolean disable) {
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    /** The dialog is always as high as its options. */
    public void setHalfScreen(boolean halfScreen) {
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** No divider lines are drawn between the options. */
    public void setLineColor(int color) {
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(textColor);
                row.setTextSize(textSize);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionPicked(position, items.get(position));
                }
            }
        });
        dialog.setContentView(list);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
