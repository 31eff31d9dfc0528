/*
 * Shows one family's details read from the starting intent: a picture, a name, a creation date and
 * a rich-text development history. initView() binds the views, reads the serializable "familyInfo"
 * extra and fills each view from it, then passes the history JSON to loadDevelopHistory(). That
 * method parses the JSON with Gson into DraftEditorBlock objects, and convertBlocks() turns them
 * into RichEditorBlock objects. Each block is then appended to richEditText, either as a clickable
 * media span through addMediaBlock() or as text. Tapping a media span whose path contains "mp4"
 * opens PlayVideoActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.DraftEditorBlock;
import com.jalrevan.wellbeing.newfunction.bean.FamilyDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.ImageVm;
import com.jalrevan.wellbeing.newfunction.bean.VideoVm;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.model.RichEditorBlock;

import java.util.ArrayList;
import java.util.List;

public class CommunityFamilyDetailInfoActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.iv_communityfamily_detail_picture)
    ImageView ivCommunityfamilyDetailPicture;
    @BindView(R.id.tv_communityfamily_detial_name)
    TextView tvCommunityfamilyDetialName;
    @BindView(R.id.tv_communityfamily_detial_createtime)
    TextView tvCommunityfamilyDetialCreatetime;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    /**
     * Set once in initView() from the intent. The extra must be present, since its fields are read
     * right after.
     */
    private HistoryDetailsByCatalogOfFamilyBean.DataBean familyInfo;

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter is created; the data shown here comes from the intent extra.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社家族详情");
        familyInfo = (HistoryDetailsByCatalogOfFamilyBean.DataBean) getIntent().getSerializableExtra("familyInfo");
        // The icon path is appended to AppConstant.httpsHost to form the address that is loaded.
        GlideImageLoader.loadFitXYEmptyTransformedImage(this, AppConstant.httpsHost + familyInfo.jiazuIcon, ivCommunityfamilyDetailPicture, 0);
        // Keeps only the text before the first space, so a value of the form "day time" shows only
        // the day part. A value with no space is shown whole.
        tvCommunityfamilyDetialCreatetime.setText(familyInfo.jiazuCtime.split(" ")[0]);
        tvCommunityfamilyDetialName.setText(familyInfo.jiazuName);
        loadDevelopHistory(familyInfo.jiazuDevelopHistory.jiazuDevelop);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @Override
    protected int setupView() {
        return R.layout.commmunity_familydetialinfo;
    }

    /**
     * An empty string means there is no history, and a null string would throw at equals(). The
     * JSON is a list of DraftEditorBlock. Blocks whose aur() is "video" or "image" become media
     * spans, and all others go to richEditText.insertBlockText() as text.
     */
    public void loadDevelopHistory(String historyjson) {
        if (!historyjson.equals("")) {
            List<DraftEditorBlock> blocks = new Gson().fromJson(historyjson, new TypeToken<List<DraftEditorBlock>>() {
            }.getType());
            List<RichEditorBlock> saveableBlocks = convertBlocks(blocks);
            for (RichEditorBlock saveableBlock : saveableBlocks) {
                // Video blocks are checked first. Their span object is cast to VideoVm, so
                // convertBlocks() must have stored draft.video for them.
                if (saveableBlock.getBlockType().equals("video")) {
                    VideoVm videoVm = (VideoVm) saveableBlock.getBlockImageSpanObtainObject();
                    // isLocal is false, so the span is not marked as coming from a draft.
                    addMediaBlock(videoVm.getVedioUrl(), videoVm, false, false);
                } else if (saveableBlock.getBlockType().equals("image")) {
                    ImageVm imageVm = (ImageVm) saveableBlock.getBlockImageSpanObtainObject();
                    addMediaBlock(imageVm.getImageUrl(), imageVm, false, false);
                } else {
                    //文本类型
                    richEditText.insertBlockText(saveableBlock);
                }
            }
        }
    }

    /**
     * Inserts one media span sized to the full screen width and 400 tall, loaded from
     * ApiUrls.ossBucketBaseUrl followed by url.
     */
    private void addMediaBlock(String url, com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject mediaData, Boolean isLocal, Boolean isMakeSameRatio) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        com.yuruiyin.richeditor.model.BlockImageSpanVm span = new com.yuruiyin.richeditor.model.BlockImageSpanVm<>(mediaData, screenWidth, 400);
        span.setFromDraft(isLocal);
        // A tapped span reacts only when its path is non-null and contains "mp4". It then starts
        // PlayVideoActivity with that path as the "url" extra; every other tap is ignored.
        richEditText.insertBlockImage(ApiUrls.ossBucketBaseUrl + url, span, new com.yuruiyin.richeditor.callback.OnImageClickListener() {
            @Override
            public void onImageClick(com.yuruiyin.richeditor.span.BlockImageSpan clickedSpan) {
                if (clickedSpan.getBlockImageSpanVm().path != null && clickedSpan.getBlockImageSpanVm().path.contains("mp4")) {
                    Intent videoIntent = new Intent(CommunityFamilyDetailInfoActivity.this, PlayVideoActivity.class);
                    videoIntent.putExtra("url", clickedSpan.getBlockImageSpanVm().path);
                    startActivity(videoIntent);
                }
            }
        });
    }

    /**
     * Bound to the back button; closes this screen.
     */
    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }


    /**
     * Unlike loadDevelopHistory, this sends every block to richEditText.insertBlockText(), including image and
     * video blocks.
     */
    public void renderDevelopHistory(FamilyDevelopHistoryBean.DataBean data) {
        // As in loadDevelopHistory, a null jiazuDevelop throws here and an empty one renders
        // nothing.
        if (!data.jiazuDevelop.equals("")) {
            List<DraftEditorBlock> blocks = new Gson().fromJson(data.jiazuDevelop, new TypeToken<List<DraftEditorBlock>>() {
            }.getType());
            List<RichEditorBlock> saveableBlocks = convertBlocks(blocks);
            for (RichEditorBlock saveableBlock : saveableBlocks) {
                richEditText.insertBlockText(saveableBlock);
            }
        }
    }

    /**
     * Copies the type, text and inline styles of every draft, keeping their order. The media
     * object is copied only for "image" and "video", so text blocks carry none. A null blockType
     * would throw at the switch.
     */
    private List<RichEditorBlock> convertBlocks(List<DraftEditorBlock> drafts) {
        List<RichEditorBlock> blocks = new ArrayList<>();
        for (DraftEditorBlock draft : drafts) {
            RichEditorBlock editorBlock = new RichEditorBlock();
            editorBlock.setBlockType(draft.blockType);
            editorBlock.setText(draft.text);
            editorBlock.setInlineStyleEntityList(draft.inlineStyleEntities);
            switch (draft.blockType) {
                case "image":
                    editorBlock.setBlockImageSpanObtainObject(draft.image);
                    break;
                case "video":
                    editorBlock.setBlockImageSpanObtainObject(draft.video);
                    break;
            }
            blocks.add(editorBlock);
        }
        return blocks;
    }
}
