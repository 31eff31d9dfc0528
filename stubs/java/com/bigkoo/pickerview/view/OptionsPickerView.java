// Stand-in for Android-PickerView 4.1 com.bigkoo.pickerview.view.OptionsPickerView: show() opens a dialog with
// one list per wheel (the second and third follow the choice before them) and the cancel / submit buttons;
// submit hands the listener the chosen positions.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    private ArrayAdapter<String> texts(List<T> items) {
        List<String> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_1, out);
    }

    public void show() {
        final Dialog dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        root.addView(title);
        final Spinner first = new Spinner(builder.context, Spinner.MODE_DROPDOWN);
        final Spinner second = new Spinner(builder.context, Spinner.MODE_DROPDOWN);
        // The third list is added even when no third-level data was set, and it then stays empty,
        // whereas the real picker hides that wheel.
        final Spinner third = new Spinner(builder.context, Spinner.MODE_DROPDOWN);
        first.setAdapter(texts(options1));
        AdapterView.OnItemSelectedListener follow = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int a = Math.max(first.getSelectedItemPosition(), 0);
                if (parent == first && options2 != null && a < options2.size()) {
                    second.setAdapter(texts(options2.get(a)));
                }
                int b = Math.max(second.getSelectedItemPosition(), 0);
                if (options3 != null && a < options3.size() && b < options3.get(a).size()) {
                    third.setAdapter(texts(options3.get(a).get(b)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        first.setOnItemSelectedListener(follow);
        second.setOnItemSelectedListener(follow);
        root.addView(first);
        root.addView(second);
        root.addView(third);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);
        Button submit = new Button(builder.context);
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            builder.listener.onOptionsSelect(Math.max(first.getSelectedItemPosition(), 0),
                    Math.max(second.getSelectedItemPosition(), 0), Math.max(third.getSelectedItemPosition(), 0), v);
        });
        root.addView(submit);
        dialog.setContentView(root);
        dialog.show();
    }
}
