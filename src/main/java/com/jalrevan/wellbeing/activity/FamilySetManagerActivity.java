package com.jalrevan.wellbeing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.view.SortMemberBean;

/**
 * The family's admin screen, opened from the family management screens: the confirmed members of the head
 * screen, where a tapped member is ticked (or unticked) and the right-hand button makes the ticked ones admins.
 */
public class FamilySetManagerActivity extends FamilySetZuZhangActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitleTopstyle.setText("设置管理员");
        lvContact1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SortMemberBean member = (SortMemberBean) parent.getItemAtPosition(position);
                member.isSelect = !member.isSelect;
                ((CheckedTextView) view.findViewById(R.id.classify_iv_select)).setChecked(member.isSelect);
            }
        });
    }
}
