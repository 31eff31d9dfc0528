/*
 * Edits a single piece of family-book text in one multi-line field and hands the result back to
 * the calling screen. The "changeType" extra chooses the mode. In mode 0, the detail's ids and
 * current text come from extras, and the new text is either returned directly or saved through the
 * presenter, which then calls updateSuccess or updateFeaturesOrEventSuceess. In any other mode,
 * one field of a serialized FamilyBookCelebritiesBean is replaced and the bean is returned at once
 * with result code 1003, without any request.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCelebritiesBean;

import java.util.ArrayList;

/**
 * 描述: 编辑内容
 */
public class EditBookContentActivity extends BaseActivity<EditBookContentPresenter> {


    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_editcomplete)
    TextView tvEditcomplete;
    @BindView(R.id.et_editcontent)
    EditText etEditcontent;
    private int mHistoryId;
    private int mJiazuId;
    private int mCatalogId;
    private int mId;
    private int mPosition;
    private int mUpdateType;
    /**
     * Result code returned after a successful update request while mUpdateType is 1.
     */
    private int RESULT_TEXT=1000;
    /**
     * Result code used both when text is returned without a request and after a successful add or
     * update through updateFeaturesOrEventSuceess.
     */
    private int RESULT_BIGTHING=1001;
    /**
     * Stays 0 for a detail edit; 1, 2 or any other value chooses which bean field the text
     * replaces.
     */
    private int mChangeType=0;
    private FamilyBookCelebritiesBean familyBookCelebritiesBean;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("编辑");
        // Only mode 0 prefills the text and reads the ids and position. In bean mode the field
        // starts empty and mPosition stays 0.
        if(getIntent().getIntExtra("changeType",0)==0){
            mPosition=getIntent().getIntExtra("position",0);
            etEditcontent.setText(getIntent().getStringExtra("content"));
            mHistoryId=getIntent().getIntExtra("historyId",0);
            mJiazuId=getIntent().getIntExtra("jiazuId",0);
            mCatalogId=getIntent().getIntExtra("catalogId",0);
            mId=getIntent().getIntExtra("id",0);
            // A missing "type" extra defaults to 1.
            mUpdateType=getIntent().getIntExtra("type",1);
        }else{
            mChangeType=getIntent().getIntExtra("changeType",0);
            familyBookCelebritiesBean=(FamilyBookCelebritiesBean) getIntent().getSerializableExtra("pageCelebritiesBean");
        }

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Returns the UPDATE_BOOK key, presumably so the base activity can cancel requests
        // registered under it.
        ArrayList<Object>list=new ArrayList<>();
        list.add(RequestType.UPDATE_BOOK);
        return list;
    }

    @Override
    protected EditBookContentPresenter bindPresenter() {
        return new EditBookContentPresenter();
    }


    @OnClick({R.id.tv_back_topstyle, R.id.tv_editcomplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_editcomplete:
                // Decision example for mode 0: with type 1 and id 0, the text goes straight back
                // under RESULT_BIGTHING; with type 1 and id 5, an update request is sent; with
                // type 2 and id 0, an add request is sent; with type 2 and id 5, an update request
                // is sent.
                if(mChangeType==0){
                    showDialog();
                    if(mUpdateType==1){
                        if(mId==0){
                            Intent intent=new Intent();
                            intent.putExtra("content",etEditcontent.getText().toString().trim());
                            intent.putExtra("position",mPosition);
                            setResult(RESULT_BIGTHING,intent);
                            finish();
                        }else{
                            // The final argument is always 0 in both update calls on this screen.
                            mPresenter.updateJiazuPedigreeDetails(mId,mJiazuId,mHistoryId,mCatalogId,etEditcontent.getText().toString().trim(),0);
                        }
                    }else{
                        if(mId!=0){
                            mPresenter.updateJiazuPedigreeDetails(mId,mJiazuId,mHistoryId,mCatalogId,etEditcontent.getText().toString().trim(),0);
                        }else{
                            mPresenter.addHistoryDetailsFeaturesOrEventOfFamilyBook(mHistoryId,mJiazuId,mCatalogId,etEditcontent.getText().toString().trim());
                        }

                    }

                }else{
                    // Value 1 replaces the name, 2 replaces the introductory text, and any other
                    // nonzero value replaces introductory2.
                    if(mChangeType==1){
                        familyBookCelebritiesBean.setName(etEditcontent.getText().toString().trim());
                    }else if(mChangeType==2){
                        familyBookCelebritiesBean.setIntroductory(etEditcontent.getText().toString().trim());
                    }else{
                        familyBookCelebritiesBean.setIntroductory2(etEditcontent.getText().toString().trim());
                    }
                    Intent intent=new Intent();
                    intent.putExtra("pageCelebritiesBean",familyBookCelebritiesBean);
                    intent.putExtra("position",mPosition);
                    // The edited bean goes back under result code 1003 together with the position,
                    // which is 0 in this mode.
                    setResult(1003,intent);
                    finish();
                }


                break;
        }
    }

    public void updateSuccess() {
        // When mUpdateType is not 1, this method neither sets a result nor finishes, so the screen
        // stays open.
        if(mUpdateType==1){
            Intent intent=new Intent();
            intent.putExtra("content",etEditcontent.getText().toString().trim());
            intent.putExtra("position",mPosition);
            setResult(RESULT_TEXT,intent);
            finish();
        }
    }

    public void updateFeaturesOrEventSuceess() {

        // The text sent back is read from the field again at this point and trimmed, the same way
        // it was trimmed when the request was sent.
        Intent intent=new Intent();
        intent.putExtra("content",etEditcontent.getText().toString().trim());
        intent.putExtra("position",mPosition);
        setResult(RESULT_BIGTHING,intent);
        finish();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_edit_bookcontent;
    }

}
