/*
 * Lets the user edit one block of book text in an EditText and hands the trimmed result back to
 * the screen that opened it. initView reads the ids, the starting text, the list position and an
 * update type from the launching Intent. Tapping the done view either saves through
 * EditBookContentPresenter or, for type 1 with id 0, returns the text at once with no request.
 * updateSuccess and updateFeaturesOrEventSuceess both finish the screen, sending back the text and
 * position with a result code the caller can tell apart.
 */
package com.jalrevan.wellbeing.newfunction.book;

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
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import java.util.ArrayList;

/**
 * 族谱编辑 备注  大事件  特色详情  编辑
 */
public class EditBookContentActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.et_editcontent)
    EditText etEditcontent;
    @BindView(R.id.tv_editcomplete)
    TextView tvEditcomplete;

    private int mId;// 0代表文本编辑
    private int mHistoryId;
    private int communityId;
    private int mCatalogId;
    private int mPosition;
    private int mUpdateType;
    /**
     * Result codes the caller reads: 1000 comes only from updateSuccess with type 1, and 1001 from
     * every other return path.
     */
    private int RESULT_TEXT = 1000;
    private int RESULT_BIGTHING = 1001;

    @Override
    protected int setupView() {
        return R.layout.activity_edit_bookcontent;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> netWorcList = new ArrayList<>();
        // UPDATE_BOOK is the only request type handed to the base activity's cancelNetWork hook.
        netWorcList.add(RequestType.UPDATE_BOOK);
        return netWorcList;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("编辑");
        mPosition = getIntent().getIntExtra("position", 0);
        etEditcontent.setText(getIntent().getStringExtra("content"));
        mHistoryId = getIntent().getIntExtra("historyId", 0);
        communityId = getIntent().getIntExtra("communityId", 0);
        mCatalogId = getIntent().getIntExtra("catalogId", 0);
        mId = getIntent().getIntExtra("id", 0);
        // The type defaults to 1 when the extra is absent, which picks the first branch in
        // onViewClicked and RESULT_TEXT in updateSuccess. The ids default to 0, which
        // onViewClicked treats as having no existing record.
        mUpdateType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    protected EditBookContentPresenter createPresenter() {
        return new EditBookContentPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_editcomplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_editcomplete:
                showDialog();
                // Type 1 with id 0 skips the network: for example, id 0 and position 3 return the
                // trimmed text with position 3 and RESULT_BIGTHING. Any nonzero id saves with
                // saveBookContent whatever the type. Other types with id 0 use saveBookText, which
                // takes no id.
                if (mUpdateType == 1) {
                    if (mId != 0) {
                        ((EditBookContentPresenter) mPresenter).saveBookContent(mId, communityId, mHistoryId, mCatalogId, etEditcontent.getText().toString().trim(), 0);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("content", etEditcontent.getText().toString().trim());
                        intent.putExtra("position", mPosition);
                        setResult(RESULT_BIGTHING, intent);
                        finish();
                    }
                } else{
                    if (mId != 0) {
                        ((EditBookContentPresenter) mPresenter).saveBookContent(mId, communityId, mHistoryId, mCatalogId, etEditcontent.getText().toString().trim(), 0);
                    } else {
                        ((EditBookContentPresenter) mPresenter).saveBookText(mHistoryId, communityId, mCatalogId, etEditcontent.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * Returns the trimmed text and position and closes the screen. The code depends only on
     * mUpdateType: 1 gives RESULT_TEXT (1000), and anything else gives RESULT_BIGTHING (1001).
     */
    public void updateSuccess() {
        if (mUpdateType == 1) {
            Intent intent = new Intent();
            intent.putExtra("content", etEditcontent.getText().toString().trim());
            intent.putExtra("position", mPosition);
            setResult(RESULT_TEXT, intent);
            finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra("content", etEditcontent.getText().toString().trim());
            intent.putExtra("position", mPosition);
            setResult(RESULT_BIGTHING, intent);
            finish();
        }
    }

    /**
     * Sends the same payload as updateSuccess, but always with RESULT_BIGTHING, whatever
     * mUpdateType is.
     */
    public void updateFeaturesOrEventSuceess() {
        Intent intent = new Intent();
        intent.putExtra("content", etEditcontent.getText().toString().trim());
        intent.putExtra("position", mPosition);
        setResult(RESULT_BIGTHING, intent);
        finish();
    }
}
