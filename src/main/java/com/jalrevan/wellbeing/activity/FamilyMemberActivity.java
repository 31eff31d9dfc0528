/*
 * Shows in a grid, through MemberAdapter, the family members passed in the "list" extra; the
 * screen makes no network request of its own.
 */
package com.jalrevan.wellbeing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.adapter.MemberAdapter;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.global.BaseActivity;

import java.util.List;

/**
 * The members of the family, as the management screen hands them on in the "list" extra: each
 * one's head image and name.
 */
public class FamilyMemberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member);
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("家族成员");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra is cast from Serializable without a check, so the caller must put a List of
        // FriendBean under "list", and a missing extra gives null here; false is passed to
        // MemberAdapter as it stands.
        List<FriendBean> list = (List<FriendBean>) getIntent().getSerializableExtra("list");
        ((GridView) findViewById(R.id.member_gv_list)).setAdapter(new MemberAdapter(this, list, false));
    }
}
