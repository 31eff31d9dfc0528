/*
 * Offers an edit screen with two exits. The back text closes it with no result data, and the
 * complete text returns the trimmed contents of the edit field.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * Lets the user edit a piece of text and hands it back to the caller as the "content" extra.
 */

public class IuputOpusContentActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.et_editcontent)
    EditText etEditcontent;
    @BindView(R.id.tv_editcomplete)
    TextView tvEditcomplete;
    /**
     * This is not RESULT_OK (-1), so the caller's onActivityResult must test for 10001 to read the
     * returned content.
     */
    private int resultCode = 10001;

    @Override
    protected int setupView() {
        return R.layout.activity_inputopuscontent;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // The bind must run before the lines below, which would otherwise touch null views.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("编辑");

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @OnClick({R.id.tv_back_topstyle, R.id.tv_editcomplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                // No setResult here, so the caller receives the default cancelled result with no
                // data.
                finish();
                break;
            case R.id.tv_editcomplete:
                Intent intent = new Intent();
                // Trimming means input such as "  hi " returns "hi", and whitespace-only input
                // returns "".
                intent.putExtra("content",etEditcontent.getText().toString().trim());
                setResult(resultCode, intent);
                finish();
                break;
        }
    }
}
