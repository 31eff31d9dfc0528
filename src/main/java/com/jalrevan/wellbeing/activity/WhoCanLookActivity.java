/*
 * Lets the user choose who can see a post from up to five options, and returns the choice as a
 * numeric type code. Each tap on an option row marks its icon selected, clears the other four and
 * records the code in type. The done button sends type back with result code 100. The starting
 * intent's type extra sets visibilityMode: mode 2 hides rows 2, 3 and 4 and relabels row 2. Rows
 * that need a family accept the tap only when defaultSelectJiazu, saved by FamilyListActivity, is
 * nonzero.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;

public class WhoCanLookActivity extends Activity implements OnClickListener {
    private TextView tvTitle, backText, tvRight, familyVisibleText;
    private LinearLayout option1Layout, option2Layout, option3Layout, option4Layout, option5Layout;
    private ImageView checkIcon1, checkIcon2, checkIcon3, checkIcon4, checkIcon5;
    /**
     * Code returned to the caller. It stays 1 until a row is accepted, so pressing done straight
     * away returns 1.
     */
    private int type = 1;
    /**
     * Read from the intent's type extra in onCreate, with a default of 1. It decides which rows
     * show and what row 2 returns.
     */
    private int visibilityMode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_can_look);
        backText = (TextView) findViewById(R.id.tv_back_topstyle);
        tvTitle = (TextView) findViewById(R.id.tv_title_topstyle);
        tvRight = (TextView) findViewById(R.id.tv_right);
        option1Layout = (LinearLayout) findViewById(R.id.tv_tv1);
        option2Layout = (LinearLayout) findViewById(R.id.tv_tv2);
        option3Layout = (LinearLayout) findViewById(R.id.tv_tv3);
        option4Layout = (LinearLayout) findViewById(R.id.tv_tv4);
        option5Layout = (LinearLayout) findViewById(R.id.tv_tv5);
        checkIcon1 = (ImageView) findViewById(R.id.iv_iv1);
        checkIcon2 = (ImageView) findViewById(R.id.iv_iv2);
        checkIcon3 = (ImageView) findViewById(R.id.iv_iv3);
        checkIcon4 = (ImageView) findViewById(R.id.iv_iv4);
        checkIcon5 = (ImageView) findViewById(R.id.iv_iv5);
        familyVisibleText = (TextView) findViewById(R.id.tv_tv2_1);


        option1Layout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        option4Layout.setOnClickListener(this);
        option5Layout.setOnClickListener(this);

        backText.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        backText.setOnClickListener(this);
        tvTitle.setText("谁都可以看");

        visibilityMode = getIntent().getIntExtra("type", 1);

        // Mode 2 hides rows 2, 3 and 4 and sets row 2's label text, leaving rows 1 and 5 visible.
        if (visibilityMode == 2) {
            option3Layout.setVisibility(View.GONE);
            option4Layout.setVisibility(View.GONE);
            familyVisibleText.setText("家族云可见");
            option2Layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Built on every click but sent only for the done button.
        Intent intent = new Intent(WhoCanLookActivity.this, PublishDynamicActivity.class);
        switch (v.getId()) {
            case R.id.tv_back_topstyle:
                // Back finishes without setResult, so the caller gets RESULT_CANCELED and no type.
                finish();
                break;
            case R.id.tv_right:
                // Returns the chosen code under the extra type, with result code 100 rather than
                // RESULT_OK.
                intent.putExtra("type", type);
                setResult(100, intent);
                finish();
                break;
            case R.id.tv_tv1:
                // Each accepted row sets its own icon to select and the other four to no_select,
                // so after an accepted tap one icon shows selected.
                checkIcon1.setImageResource(R.mipmap.select);
                checkIcon2.setImageResource(R.mipmap.no_select);
                checkIcon3.setImageResource(R.mipmap.no_select);
                checkIcon4.setImageResource(R.mipmap.no_select);
                checkIcon5.setImageResource(R.mipmap.no_select);
                type = 1;
                break;
            case R.id.tv_tv2:
                // In mode 1, row 2 gives type 2. In any other mode it needs a nonzero
                // defaultSelectJiazu and gives type 5, the same code as row 5. With 0, only a
                // toast appears and type keeps its earlier value.
                if (visibilityMode == 1) {
                    checkIcon2.setImageResource(R.mipmap.select);
                    checkIcon1.setImageResource(R.mipmap.no_select);
                    checkIcon3.setImageResource(R.mipmap.no_select);
                    checkIcon4.setImageResource(R.mipmap.no_select);
                    checkIcon5.setImageResource(R.mipmap.no_select);
                    type = 2;
                } else {
                    if (AbSharedUtil.getInt(WhoCanLookActivity.this, "defaultSelectJiazu") != 0) {
                        checkIcon2.setImageResource(R.mipmap.select);
                        checkIcon1.setImageResource(R.mipmap.no_select);
                        checkIcon3.setImageResource(R.mipmap.no_select);
                        checkIcon4.setImageResource(R.mipmap.no_select);
                        checkIcon5.setImageResource(R.mipmap.no_select);
                        type = 5;
                    } else {
                        AbToastUtil.showToast(WhoCanLookActivity.this, "您还未加入任何家族");
                    }
                }


                break;
            case R.id.tv_tv3:

                checkIcon3.setImageResource(R.mipmap.select);
                checkIcon2.setImageResource(R.mipmap.no_select);
                checkIcon1.setImageResource(R.mipmap.no_select);
                checkIcon4.setImageResource(R.mipmap.no_select);
                checkIcon5.setImageResource(R.mipmap.no_select);
                type = 3;
                break;
            case R.id.tv_tv4:
                // Row 4 is accepted only when defaultSelectJiazu is nonzero. Otherwise a toast
                // says no family has been joined, and both the icons and type stay as they were.
                if (AbSharedUtil.getInt(WhoCanLookActivity.this, "defaultSelectJiazu") != 0) {
                    checkIcon4.setImageResource(R.mipmap.select);
                    checkIcon2.setImageResource(R.mipmap.no_select);
                    checkIcon3.setImageResource(R.mipmap.no_select);
                    checkIcon1.setImageResource(R.mipmap.no_select);
                    checkIcon5.setImageResource(R.mipmap.no_select);
                    type = 4;
                } else {
                    AbToastUtil.showToast(WhoCanLookActivity.this, "您还未加入任何家族");
                }

                break;
            case R.id.tv_tv5:

                // Row 5 needs no family check and always gives type 5.
                checkIcon3.setImageResource(R.mipmap.no_select);
                checkIcon2.setImageResource(R.mipmap.no_select);
                checkIcon1.setImageResource(R.mipmap.no_select);
                checkIcon4.setImageResource(R.mipmap.no_select);
                checkIcon5.setImageResource(R.mipmap.select);
                type = 5;
                break;
            default:
                break;
        }
    }
}
