/*
 * Shows a family book as horizontally snapping pages and lets the user edit, re-illustrate and
 * export them. After getJiazuPedigree is requested, setBookCataLogAndBg rebuilds mDataList with a
 * cover and catalog pages. getCatalogFinish asks for the next catalog entry kept in datas, and the
 * setBookPageData and setFamilyBookLineAge methods append that catalog's pages, calling
 * sercatlagaPages so catalog entries learn where their pages begin. Edits come back through
 * onActivityResult, matched by request and result codes. An image pick stores its target page and
 * goes through putFileToOss and the uploader's handler message to the presenter;
 * uploadMediaSuccess applies the uploaded name to that stored page.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PagerSnapHelper;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familybook.adapter.FamilyPagerSnapHelperAdapter;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookBigThingBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCoverBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfFamilyPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfLineAgeMemberBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfLineAgeViewBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookLineViewBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookLineageMemberInfoBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookTextBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookUserInfoBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyLineAgeNumberBean;
import com.jalrevan.wellbeing.newfunction.familybook.editcover.EditCoverActivity;
import com.jalrevan.wellbeing.newfunction.familybook.view.LineageView;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;
import com.jalrevan.wellbeing.newfunction.util.ChineseNumberUtil;
import com.jalrevan.wellbeing.newfunction.util.RecyclerPageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Pages of many bean types share mDataList through unchecked casts to T. Code that reads a page,
 * such as onActivityResult, decides its type by instanceof or by a direct cast, and a cast that
 * does not match the bean at that index throws ClassCastException.
 */
public class FamilyBookPreViewActivity<T> extends BaseActivity<FamilyBookPreViewPresenter>{
    private TextView iv_back;
    private TextView iv_setting;

    private ImageView ivUploadPdffile;

    private TextView tv_title;

    /**
     * Family id read from the launching intent's jiazuId extra, 0 when absent; it goes to the
     * adapter, the upload object key and the presenter's loading and upload requests.
     */
    private int mJiazuId;

    /**
     * Result codes from SetBookConfigActivity, which setting() starts with request code 10092;
     * this first one has the same value as that request code. onActivityResult matches each of
     * them together with the request code.
     */
    public static int RESULT_CODE_OF_COVERBG = 10092;

    public static int RESULT_CODE_OF_CONTENTBG = 10093;

    public static int RESULT_CODE_OF_CATALOGBG = 10094;

    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static boolean mCanEdit = true;


    //本地书的目录
    private List<FamilyBookCatalogBean> mCatalogBeans = new ArrayList<>();

    /**
     * 每页目录条数 少于等于这个数 在同一页 否则 自动分页
     */
    private static int mCatalogPageLines = 13;

    private RecyclerView mRecyclerView = null;

    /**
     * Created in the first global layout callback of initUI, so it stays null until the
     * RecyclerView has been laid out; the page-building methods below call it without a check.
     */
    private FamilyPagerSnapHelperAdapter mMyadapter = null;

    /**
     * Ordered book pages. Index 0 is the cover built by setBookCataLogAndBg, then come the catalog
     * pages, then content pages appended catalog by catalog. An index here is the adapter position
     * that sercatlagaPages records and that onActivityResult reads from the position extra.
     */
    private ArrayList<T> mDataList = new ArrayList<>();

    /**
     * 数据list 包含历史名人 大事记 特色风格 等对应的图片 文本 id
     */
    private List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> datas = new ArrayList<>();

    /**
     * 数据bean 包含目录
     */
    private FamilyBookCatalogAndBgBean.DataBean mData = new FamilyBookCatalogAndBgBean.DataBean();

    /**
     * Id of the pedigree record from the last setBookCataLogAndBg; it is sent with setting(), to
     * the adapter and to the detail add and update requests.
     */
    private int mHistoryId;

    private StringBuffer mFileName = new StringBuffer();

    /**
     * Object name from the last handler message; uploadMediaSuccess sends it as the new image and
     * updateFeaturesOrEventSuceess writes it into the selected picture slot.
     */
    private String mSelectFileName = "";

    /**
     * Page kind stored by photoAndCamera or goSelectUserHead; uploadMediaSuccess compares it with
     * the adapter's page-type constants to choose which request to send.
     */
    private int mSelectType;

    /**
     * Index into mDataList of the page that receives the picked image.
     */
    private int mSelectPosition;

    /**
     * Picture slot 1 or 2. Only photoAndCamera sets it, so after goSelectUserHead it keeps its
     * earlier value.
     */
    private int mSelectOneOrTwo;

    /**
     * 历史名人一页显示文字的长度
     */
    public int mCelebritiesMaxEms = 14;

    /**
     * 历史名人一页行数
     */
    public int mCelebritiesMaxLines = 23;

    /**
     * 普通文本一页文字 宽度 每行能放几个字
     */
    public int mPageTextMaxEms = 12;

    /**
     * 普通文本一页文字 高度 能放几行
     */
    public int mPageTextsMaxLines = 30;

    /**
     * Book name, taken from the pedigree and later from EditCoverActivity's result, and handed to
     * EditCoverActivity by goToEditCover.
     */
    private String mJiazuName = "";


    /**
     * Registered on the app-wide uploader in initView and removed in onDestroy. A message whose
     * what is 1 carries an object name in obj and a number in arg1. The name is kept in
     * mSelectFileName for uploadMediaSuccess before both values go to the presenter's
     * uploadMediaFile with the family id.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mSelectFileName = (String) msg.obj;
                showDialog();
                mPresenter.uploadMediaFile((String) msg.obj, mJiazuId, 1,msg.arg1);
            }
        }
    };

    @Override
    protected void initView() {
        initUI();

        // The uploader lives on the application object, so it outlives this screen. When it is
        // absent it is built on a background thread, and the handler is attached in that same
        // thread after creation. Until that thread finishes the field is null, and an upload
        // attempted in putFileToOss fails inside its try block.
        if (MyApplication.getInstance().functionManager == null){
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl,ApiUrls.ossBucketName ,null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();
        }else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }

        // Pixel sizes of a lineage cell and its gap, converted from LineageView's dp constants;
        // getLineageViewMaxElement divides by their sum, which is 0 until this runs.
        mItemWidthPX = DensityUtil.dip2px(LineageView.ITEM_WIDTH_DP);
        mItemHeightPX = DensityUtil.dip2px(LineageView.ITEM_HEIGHT_DP);
        mSpacePX = DensityUtil.dip2px(LineageView.SPACE_WIDTH_DP);

    }


    /**
     * Builds an uploader whose credentials come from the app's token URL through
     * OSSAuthCredentialsProvider. It uses 15-second connect and socket timeouts, at most 5
     * concurrent requests and up to 2 retries after a failure.
     */
    public OssUploader initOSS(String endpoint, String bucketName, OssListener ossListener) {
        OSSAuthCredentialsProvider provider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时
        config.setSocketTimeout(15 * 1000); // socket超时
        config.setMaxConcurrentRequest(5); // 最大并发请求数
        config.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient client = new OSSClient(getApplicationContext(), endpoint, provider, config);
        return new OssUploader(client, bucketName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the handler stops the app-wide uploader from posting to this finished
        // activity; the next instance attaches its own in initView.
        if (MyApplication.getInstance().functionManager != null) {
            MyApplication.getInstance().functionManager.setHandler(null);
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> requestTypes = new ArrayList<>();
        requestTypes.add(RequestType.GET_FAMILY_BOOK);
        requestTypes.add(RequestType.UPLOAD_FILE);
        return requestTypes;
    }

    @Override
    protected FamilyBookPreViewPresenter bindPresenter() {
        return new FamilyBookPreViewPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_bookpreview;
    }

    public void back(View view) {
        finish();
    }

    /**
     * Sends the pedigree id and the catalog data under request code 10092; onActivityResult
     * handles the three background result codes that can come back.
     */
    public void setting(View view) {
        Intent intent = new Intent(FamilyBookPreViewActivity.this, SetBookConfigActivity.class);
        intent.putExtra("historyId", mHistoryId);
        intent.putExtra("catalogData", mData);
        startActivityForResult(intent, 10092);
    }

    public void initUI() {
        mJiazuId = getIntent().getIntExtra("jiazuId", 0);
        iv_back = findViewById(R.id.tv_back_topstyle);
        tv_title = findViewById(R.id.tv_title_topstyle);
        iv_setting = findViewById(R.id.tv_setting_topstyle);
        iv_setting.setVisibility(View.VISIBLE);
        ivUploadPdffile = findViewById(R.id.iv_upload_pdffile);
        // Export asks for confirmation first. On confirm the progress dialog is shown and every
        // page is rendered into a PDF inside this click handler, so on the main thread.
        ivUploadPdffile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FamilyBookPreViewActivity.this);
                builder.setMessage("确定导出族谱吗？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("导出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDialog();
                        ceatePdfFile();
                    }
                });
                builder.show();
            }
        });
        tv_title.setText("族谱");
        mRecyclerView = this.findViewById(R.id.rv_books);


        mRecyclerView.setNestedScrollingEnabled(false);
        // Both overrides only defer to PagerSnapHelper, so a fling snaps to a neighbouring page
        // just as with the stock helper.
        PagerSnapHelper snapHelper = new PagerSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }

            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }
        };

        snapHelper.attachToRecyclerView(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter is given the RecyclerView's width and height, which are 0 before layout, so
        // it is built in the first global layout callback. The listener removes itself first, so
        // later layouts do not build a new adapter over the filled pages.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mMyadapter = new FamilyPagerSnapHelperAdapter<T>(mDataList, mRecyclerView.getWidth(), mRecyclerView.getHeight(), FamilyBookPreViewActivity.this);
                mMyadapter.setmJiazuId(mJiazuId);
                mRecyclerView.setAdapter(mMyadapter);
            }
        });
        // The book is requested right after the listener is registered. setBookCataLogAndBg calls
        // the adapter directly, so its data must arrive after the first layout has created it.
        showDialog();
        mPresenter.getJiazuPedigree(this.mJiazuId);
    }

    public int[] getPage(TextView textView, String str) {

        // 文字
        textView.setText(str);

        // 新文字行数
        int lines = textView.getLineCount();
        // 获取一页行数

        int onePager = getPageLineCount(textView);

        // 页数 取整数部分，余数不要
        int pagers = lines / onePager;
        int pagerBegin = 0;
        int[] out = new int[pagers];
        for (int i = 0; i < pagers; i++) {
            Layout layout = textView.getLayout();
            // getLineEnd gives the offset just past the last character of that page's final line,
            // so each entry works as an exclusive end for substring.
            out[i] = layout.getLineEnd(pagerBegin + onePager - 1);
            pagerBegin = pagerBegin + onePager;
        }
        return out;
    }

    /**
     * 获取textView一页行数
     *
     * @param textView
     * @return
     */
    private int getPageLineCount(TextView textView) {
        // The usable height excludes only the top padding. The first line is counted with its own
        // height and the rest of the space is filled with lines as tall as the second line. For
        // example, a height of 600 with a first line of 24 and a second of 20 gives (600-24)/20+1
        // = 29 lines.
        int height = (textView.getBottom() - textView.getTop())
                - textView.getPaddingTop();

        int onePager = (height - getLineHeight(0, textView))
                / getLineHeight(1, textView) + 1;
        return onePager;
    }

    /**
     * 获得TextView某行行高
     *
     * @param line
     * @param textView
     * @return
     */
    private int getLineHeight(int line, TextView textView) {
        Rect rect = new Rect();
        textView.getLineBounds(line, rect);
        return rect.bottom - rect.top;
    }

    /**
     * Resets the page list and rebuilds its head: the cover at index 0, then the catalog pages.
     * datas keeps the entries that still need content, in the order they arrived, for
     * getCatalogFinish to walk.
     */
    public void setBookCataLogAndBg(FamilyBookCatalogAndBgBean.DataBean data) {
        mData.setList(data.getList());
        mDataList.clear();
        datas.clear();
        datas.addAll(data.getList());

        // noExist collects the entries whose exist is 1; removing them leaves in datas the entries
        // whose content is fetched later.
        List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> noExist = new ArrayList<>();
        for (FamilyBookCatalogAndBgBean.DataBean.CatalogBean bean : datas) {
            if (bean.getExist() == 1) {
                noExist.add(bean);
            }
        }
        datas.removeAll(noExist);
        mHistoryId = data.getJiazuPedigree().getId();
        mJiazuName = data.getJiazuPedigree().getPedigreeName();
        mMyadapter.setmBookBg(data.getJiazuPedigree().getPedigreeContentImg());
        mMyadapter.setmBookName(data.getJiazuPedigree().getPedigreeName());

        // The cover takes its text from stime, its name from the editor and its image from the
        // background image. onActivityResult later casts index 0 back to FamilyBookCoverBean, so
        // the cover has to stay first.
        FamilyBookCoverBean coverBean = new FamilyBookCoverBean();
        coverBean.setContent(data.getJiazuPedigree().getStime());
        coverBean.setName(data.getJiazuPedigree().getPedigreeEditor());
        coverBean.setImg(data.getJiazuPedigree().getPedigreeBackGroundImg());
        mDataList.add((T) coverBean);
        mMyadapter.setmHistoryId(mHistoryId);
        List<FamilyBookCatalogBean.CatalogBean> books = new ArrayList<>();
        // Only entries with exist 0 get catalog lines, while datas keeps every entry whose exist
        // is not 1; the two sets match only while exist is 0 or 1.
        for (FamilyBookCatalogAndBgBean.DataBean.CatalogBean catalogBean : data.getList()) {

            if (catalogBean.getExist() == 0) {
                books.add(new FamilyBookCatalogBean.CatalogBean(catalogBean.getName(), catalogBean.getCatalogId(), 0, 0));
                // Catalog 7 also lists one heading per generation, followed by its members. Their
                // positions count from 1 within this catalog. Each catalog's own entry has offset
                // 0, so its page is the start that sercatlagaPages fills in later.
                if (catalogBean.getCatalogId() == 7) {
                    // 世系条目的序号在该目录内从1开始计数
                    int position = 0;
                    // With two generations of 3 and 2 members, this adds positions 1 to 7 after
                    // the catalog's own line: a heading, 3 names, a heading, 2 names. The leading
                    // spaces indent headings by two and names by four.
                    for (int i = 0; i < catalogBean.getList().size(); i++) {
                        books.add(new FamilyBookCatalogBean.CatalogBean("  " + "第" + ChineseNumberUtil.toChineseNumber(i+ 1) + "世", catalogBean.getCatalogId(), ++position, 0));
                        for (int j = 0; j < catalogBean.getList().get(i).size(); j++) {
                            books.add(new FamilyBookCatalogBean.CatalogBean("    " + catalogBean.getList().get(i).get(j).getUserName(), catalogBean.getCatalogId(), ++position, 0));
                        }
                    }
                }
            }
        }

        // Catalog entries are cut into pages of mCatalogPageLines. For example, 30 entries give
        // (30-1)/13+1 = 3 pages holding 13, 13 and 4 entries. A page takes a full slice only while
        // strictly more entries remain after it.
        for (int i = 0; i < ((books.size() - 1) / mCatalogPageLines) + 1; i++) {
            // With no entries the loop still runs once, because (0-1)/13 is 0 in integer division,
            // so one empty catalog page is added.
            FamilyBookCatalogBean catalogBean = new FamilyBookCatalogBean();
            catalogBean.catalogBeans.clear();
            catalogBean.titleName = "目录";
            // The test is strict. Exactly 26 entries give (25/13)+1 = 2 pages, and the second page
            // takes the else branch, ending at books.size().
            if (books.size() - (i + 1) * mCatalogPageLines > 0) {
                catalogBean.catalogBeans.addAll(books.subList(i * mCatalogPageLines, (i + 1) * mCatalogPageLines));
            } else {
                catalogBean.catalogBeans.addAll(books.subList(i * mCatalogPageLines, books.size()));
            }
            mDataList.add((T) catalogBean);
            // Each catalog page is also kept in mCatalogBeans, so sercatlagaPages can later write
            // start positions into its entries.
            mMyadapter.notifyItemChanged(mDataList.size() - 1);
            mCatalogBeans.add(catalogBean);
        }
    }

    /**
     * 根据目录 id 定位 数据位置
     *
     * @param index
     * @param catalogId
     */
    public void sercatlagaPages(int index, int catalogId) {

        // Writes index into every entry of catalogId whose startPosition is still 0. Callers pass
        // mDataList.size(), which is at least 1 once the cover is in, so the first call for a
        // catalog wins and later calls leave its entries alone. Catalog 7's generation and member
        // lines share the catalog id, so they all get the same start page.
        for (FamilyBookCatalogBean item : mCatalogBeans) {
            for (FamilyBookCatalogBean.CatalogBean bean : item.catalogBeans) {

                if (bean.catalogId == catalogId && bean.startPosition == 0) {
                    bean.startPosition = index;
                }

            }
        }
    }

    /**
     * 这根据datas去取数据
     *
     * @param index
     */
    public void getCatalogFinish(int index) {
        // Requests the entry after index, passing along its catalog id, position, name and id.
        // With 3 entries, index 1 requests datas[2] and index 2 requests nothing, so nothing
        // follows the last entry; an index of -1 requests the first.
        if (datas.size() > 0){
            if (datas.size() > index + 1) {
            mPresenter.selectHistoryDetailsByCatalog(mJiazuId,datas.get(index + 1).getCatalogId(), index + 1, datas.get(index + 1).getName(), datas.get(index + 1).getId());
             }
        }
    }

    /**
     * 设置普通文本目录
     *
     * @param data
     * @param catalogName
     * @param catalogId
     */
    public void setBookPageData(List<FamilyBookDetailsByCatalogBean.DataBean> data, String catalogName, int catalogId, int id) {
        // Runs before any page is appended, so the catalog's entries point at its first text page.
        sercatlagaPages(mDataList.size(), catalogId);

        StringBuilder builders = new StringBuilder();
        int lastzId = 0;
        for (FamilyBookDetailsByCatalogBean.DataBean item : data) {
            builders = builders.append(item.text).append("\n");
            lastzId = item.id;
        }
        // All items are joined with a newline after each and cut into pages of
        // mPageTextMaxEms*mPageTextsMaxLines = 360 characters. For 800 characters the loop runs
        // 800/360+1 = 3 times, giving 0-360, 360-720 and 720-800. At an exact multiple such as
        // 720, the third pass matches neither branch and its page gets no content, and so does the
        // single page made from empty data. Every page stores the full text and the last item's
        // id, which is 0 for empty data.
        for (int j = 0; j < (builders.length() / (mPageTextMaxEms * mPageTextsMaxLines)) + 1; j++) {

            FamilyBookTextBean bean = new FamilyBookTextBean();
            if (builders.length() > (j + 1) * mPageTextMaxEms * mPageTextsMaxLines) {

                bean.content = builders.substring(j * mPageTextMaxEms * mPageTextsMaxLines, (j + 1) * mPageTextMaxEms * mPageTextsMaxLines);

            } else {
                if (builders.length() > j * mPageTextMaxEms * mPageTextsMaxLines) {
                    bean.content = builders.substring(j * mPageTextMaxEms * mPageTextsMaxLines);
                }
            }

            bean.titleName = catalogName;
            bean.catalogId = catalogId;
            bean.id = lastzId;
            bean.allText = builders.toString();
            sercatlagaPages(mDataList.size(), catalogId);
            mDataList.add((T) bean);
            mMyadapter.notifyItemChanged(mDataList.size() - 1);
        }
    }

    /**
     * 历史名人等海报
     *
     * @param dataOfCelebrities
     * @param catalogName
     * @param catalogId
     */
    public void setBookPageDataofCelebrities(List<FamilyBookDetailsByCatalogOfCelebritiesBean.Data> dataOfCelebrities, String catalogName, int catalogId) {
        // Each notable gets a poster page. An introduction longer than
        // mCelebritiesMaxEms*mCelebritiesMaxLines = 322 characters is split: the poster holds the
        // first 322 and the rest goes on text pages of 360. For 1000 characters the overflow is
        // 678, giving 678/360+1 = 2 text pages, covering 322-682 and 682-1000.
        sercatlagaPages(mDataList.size(), catalogId);
        for (FamilyBookDetailsByCatalogOfCelebritiesBean.Data item : dataOfCelebrities) {
            FamilyBookCelebritiesBean bean = new FamilyBookCelebritiesBean();
            bean.setImg(item.getImg());

            if (mCelebritiesMaxEms * mCelebritiesMaxLines < item.getIntroductory().length()) {
                bean.setIntroductory(item.getIntroductory().substring(0, mCelebritiesMaxEms * mCelebritiesMaxLines));
                bean.setIntroductory2(item.getDescribe());
                bean.setBirth(item.getBirth());
                bean.setDie(item.getDie());
                bean.setName(item.getName());
                bean.catalogId = catalogId;
                mDataList.add((T) bean);
                mMyadapter.notifyItemChanged(mDataList.size() - 1);
                for (int j = 0; j < ((item.getIntroductory().length() - mCelebritiesMaxEms * mCelebritiesMaxLines) / (mPageTextMaxEms * mPageTextsMaxLines) + 1); j++) {
                    FamilyBookTextBean bean1 = new FamilyBookTextBean();
                    bean1.titleName = catalogName;
                    bean1.catalogId = catalogId;
                    if ((item.getIntroductory().length() - mCelebritiesMaxEms * mCelebritiesMaxLines) > (j + 1) * (mPageTextMaxEms * mPageTextsMaxLines))
                        bean1.content = item.getIntroductory().substring(mCelebritiesMaxEms * mCelebritiesMaxLines + j * (mPageTextMaxEms * mPageTextsMaxLines), mCelebritiesMaxEms * mCelebritiesMaxLines + (j + 1) * (mPageTextMaxEms * mPageTextsMaxLines));
                    else {
                        bean1.content = item.getIntroductory().substring(mCelebritiesMaxEms * mCelebritiesMaxLines + j * (mPageTextMaxEms * mPageTextsMaxLines));
                    }
                    mDataList.add((T) bean1);
                    sercatlagaPages(mDataList.size(), catalogId);
                    mMyadapter.notifyItemChanged(mDataList.size() - 1);
                }
            } else {
                bean.setIntroductory(item.getIntroductory());
                bean.setIntroductory2(item.getDescribe());
                bean.setBirth(item.getBirth());
                bean.setDie(item.getDie());
                bean.setName(item.getName());
                bean.catalogId = catalogId;
                bean.setId(item.getId());
                bean.setJiazuId(mJiazuId);
                mDataList.add((T) bean);
                sercatlagaPages(mDataList.size(), catalogId);
                mMyadapter.notifyItemChanged(mDataList.size() - 1);
            }
        }
        // A blank poster with id 0 ends the catalog. When it comes back with result 1003, id 0
        // selects addJiazuPedigreeCelebrities instead of the update, and uploadMediaSuccess and
        // showTimeSelect choose the same way.
        FamilyBookCelebritiesBean bean = new FamilyBookCelebritiesBean();
        bean.setIntroductory("");
        bean.setIntroductory2("");
        bean.setBirth("");
        bean.setDie("");
        bean.setName("");
        bean.catalogId = catalogId;
        bean.setId(0);
        bean.setJiazuId(mJiazuId);
        sercatlagaPages(mDataList.size(), catalogId);
        mDataList.add((T) bean);
        mMyadapter.notifyItemChanged(mDataList.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FamilyPagerSnapHelperAdapter.REQUEST_CODE) {
            // 1000 changes only the local page, a text page or a stored event. 1001 also sends the
            // new text to the presenter under that page's catalog id.
            if (resultCode == 1000) {
                if (data != null) {
                    // The page index comes from the position extra and is 0 when the extra is
                    // missing. Any page that is not a FamilyBookBigThingBean is cast to
                    // FamilyBookTextBean, and both content and allText take the returned text.
                    if (mDataList.get(data.getIntExtra("position", 0)) instanceof FamilyBookBigThingBean)
                        ((FamilyBookBigThingBean) mDataList.get(data.getIntExtra("position", 0))).content = ((FamilyBookBigThingBean) mDataList.get(data.getIntExtra("position", 0))).allText = data.getStringExtra("content");
                    else ((FamilyBookTextBean) mDataList.get(data.getIntExtra("position", 0))).content = ((FamilyBookTextBean) mDataList.get(data.getIntExtra("position", 0))).allText = data.getStringExtra("content");
                    mMyadapter.notifyItemChanged(data.getIntExtra("position", 0));
                }
            }

            if (resultCode == 1001) {
                if (data != null) {
                    ((FamilyBookBigThingBean) mDataList.get(data.getIntExtra("position", 0))).content = ((FamilyBookBigThingBean) mDataList.get(data.getIntExtra("position", 0))).allText = data.getStringExtra("content");
                    mMyadapter.notifyItemChanged(data.getIntExtra("position", 0));
                    mPresenter.addFamilyBookDetailsFeaturesOrEvent(mHistoryId, mJiazuId, ((FamilyBookBigThingBean) mDataList.get(data.getIntExtra("position", 0))).catalogId, data.getStringExtra("content"));
                }
            }

            if (resultCode == 1003) {
                if (data != null) {
                    // The edited notable comes back whole as a serializable extra. A zero id, as
                    // on the blank closing poster, leads to add and any other id to update; either
                    // way the returned bean replaces the page in the list.
                    FamilyBookCelebritiesBean bean = (FamilyBookCelebritiesBean) data.getSerializableExtra("pageCelebritiesBean");
                    showDialog();
                    if (bean.getId() == 0) {
                        mPresenter.addJiazuPedigreeCelebrities(bean.getName(), bean.getImg(), bean.getIntroductory(), bean.getIntroductory2(), bean.getBirth(), bean.getDie(), bean.getJiazuId());
                    } else {
                        mPresenter.updateJiazuPedigreeCelebrities(bean.getName(), bean.getImg(), bean.getIntroductory(), bean.getIntroductory2(), bean.getBirth(), bean.getDie(), bean.getJiazuId(), bean.getId());
                    }
                    mDataList.set(data.getIntExtra("position", 0), (T) bean);
                    mMyadapter.notifyItemChanged(data.getIntExtra("position", 0));
                }
            }
        }
        // Results from EditCoverActivity rewrite the cover's author, time and book name. The cover
        // is redrawn even when no data came back.
        if (requestCode == 10091) {
            if (resultCode == 10091) {
                if (data != null) {
                    ((FamilyBookCoverBean) mDataList.get(0)).setName(data.getStringExtra("name"));
                    ((FamilyBookCoverBean) mDataList.get(0)).setContent(data.getStringExtra("time"));
                    mJiazuName = data.getStringExtra("bookName");
                    mMyadapter.setmBookName(mJiazuName);
                }
                mMyadapter.notifyItemChanged(0);
            }
        }
        if (requestCode == 10092 && resultCode == RESULT_CODE_OF_COVERBG) {
            if (data != null) {
                ((FamilyBookCoverBean) mDataList.get(0)).setImg(data.getStringExtra("url"));
                mMyadapter.notifyItemChanged(0);
            }
        }
        // The content background is set on the adapter for all pages, so every page is redrawn
        // rather than one.
        if (requestCode == 10092 && resultCode == RESULT_CODE_OF_CONTENTBG) {
            if (data != null) {
                mMyadapter.setmBookBg(data.getStringExtra("url"));
                mMyadapter.notifyDataSetChanged();
            }
        }
        // A new catalog background reloads the whole book through getJiazuPedigree instead of
        // patching pages, and unlike the other two branches it reads nothing from data.
        if (requestCode == 10092 && resultCode == RESULT_CODE_OF_CATALOGBG) {
            showDialog();
            mPresenter.getJiazuPedigree(this.mJiazuId);
        }

        // The picked file is handed to putFileToOss. The page it belongs to is not in this result;
        // it comes from the selection fields stored before the gallery opened.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            // 压缩过的取压缩路径，否则取原图路径
            pathList = new ArrayList<>();
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    pathList.add(media.getCompressPath());
                } else {
                    pathList.add(media.getPath());

                }
            }
            putFileToOss(pathList);
        }

    }

    private List<LocalMedia> selectList;
    private ArrayList<String> pathList;

    /**
     * Pairs images two to a page. The first, third and fifth items open a new page in slot one,
     * and each item after them fills slot two. Five items give pages 1+2, 3+4 and 5 alone,
     * followed by a blank page with empty strings. Only that final page triggers
     * notifyItemChanged.
     */
    public void setBookPageDataofStyles(List<FamilyBookDetailsByCatalogOfFamilyPictrueBean.DataBean> dataOfCelebrities, String catalogName, int catalogId) {
        sercatlagaPages(mDataList.size(), catalogId);
        boolean isOne = true;
        FamilyBookPictrueBean pageBean = null;
        for (FamilyBookDetailsByCatalogOfFamilyPictrueBean.DataBean item : dataOfCelebrities) {
            if (isOne) {
                pageBean = new FamilyBookPictrueBean();
                pageBean.imgOne = item.text;
                pageBean.imgOneId = item.id;
                pageBean.catalogId = catalogId;
                mDataList.add((T) pageBean);
                isOne = false;
            } else {
                pageBean.imgTwo = item.text;
                pageBean.imgTwoId = item.id;
                isOne = true;
            }
        }
        FamilyBookPictrueBean bean = new FamilyBookPictrueBean();
        bean.imgOne = "";
        bean.imgTwo = "";
        bean.catalogId = catalogId;
        mDataList.add((T) bean);
        mMyadapter.notifyItemChanged(mDataList.size() - 1);
    }

    /**
     * Uses request code 10091; onActivityResult applies the returned author, time and book name to
     * the cover page.
     */
    public void goToEditCover() {
        Intent intent = new Intent(FamilyBookPreViewActivity.this, EditCoverActivity.class);
        intent.putExtra("jiazuId", mJiazuId);
        intent.putExtra("jiazuName", mJiazuName);
        startActivityForResult(intent, 10091);
    }

    /**
     * Stores which page and slot will receive the image, because the picker result arrives later
     * in onActivityResult and the upload result later still. Without read permission it requests
     * both storage permissions and returns without opening the gallery. The picker takes exactly
     * one image and compresses it into getPath().
     */
    public void photoAndCamera(int type, int position, int oneOrTwo) {
        mSelectType = type;
        mSelectPosition = position;
        mSelectOneOrTwo = oneOrTwo;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .videoMaxSecond(30)//显示多少秒以内的视频or音频也可适用
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .synOrAsy(true)//同步true或异步false 压缩
                .compress(true)// 是否压缩
                .compressSavePath(getPath())//压缩图片保存地址
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    private String getPath() {
        // The same directory under external storage is returned whether mkdirs created it or not;
        // mkdirs also returns false when the directory already exists.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    private void putFileToOss(List<String> pathList) {
        showDialog();
        // Each object key is image/family, the day as yyyyMMdd, the family id, the current
        // milliseconds and seven digits from (1+random)*1000000. That value lies between 1000000
        // and 2000000, so its first seven characters are the integer digits; random 0.2345678
        // gives 1234567. A failure on one file is printed and the loop moves on to the next.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String dateString = sdf.format(date);
        for (String item : pathList) {
            try {
                MyApplication.getInstance().functionManager.uploadFile("image/family" + dateString + "/" + mJiazuId + "/" + System.currentTimeMillis() + ((1 + Math.random()) * 1000000 + "").substring(0, 7) + ".jpeg",
                        item, (int) new File(item).length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies an uploaded image to the page in mSelectPosition. On a picture page the chosen
     * slot's id decides: 0 adds a new detail under the page's catalog, otherwise that detail is
     * updated. The slot's image field is written only by updateFeaturesOrEventSuceess, and a
     * mSelectOneOrTwo other than 1 or 2 sends nothing. On a notable's page the new image name goes
     * to update when the bean has an id and to add when it is 0.
     */
    public void uploadMediaSuccess() {

        dismissDialog();
        if (mSelectType == FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_FAMILYPICTRUE) {

            if (mSelectOneOrTwo == 1) {
                if (((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).imgOneId == 0) {
                    mPresenter.addFamilyBookDetailsFeaturesOrEvent(mHistoryId, mJiazuId, ((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).catalogId, mSelectFileName.toString());
                } else {

                    mPresenter.updateJiazuPedigreeDetails(((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).imgOneId, mJiazuId, mHistoryId, ((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).catalogId, mSelectFileName, 0);
                }
            } else if (mSelectOneOrTwo == 2) {

                if (((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).imgTwoId == 0) {
                    mPresenter.addFamilyBookDetailsFeaturesOrEvent(mHistoryId, mJiazuId, ((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).catalogId, mSelectFileName.toString());
                } else {
                    mPresenter.updateJiazuPedigreeDetails(((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).imgTwoId, mJiazuId, mHistoryId, ((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).catalogId, mSelectFileName, 0);
                }
            }
        } else if (mSelectType == FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CELEBRITIES) {
            showDialog();
            FamilyBookCelebritiesBean bean = (FamilyBookCelebritiesBean) mDataList.get(mSelectPosition);
            if (bean.getId() != 0) {

                mPresenter.updateJiazuPedigreeCelebrities(bean.getName(), mSelectFileName,
                        bean.getIntroductory(), bean.getIntroductory2(), bean.getBirth(), bean.getDie(), bean.getJiazuId(), bean.getId());
            } else {
                showDialog();
                mPresenter.addJiazuPedigreeCelebrities(bean.getName(), mSelectFileName,
                        bean.getIntroductory(), bean.getIntroductory2(), bean.getBirth(), bean.getDie(), bean.getJiazuId());
            }


        }
    }

    public void uploadMediaFailed() {

    }

    /**
     * For any id other than 9, writes the uploaded name into slot one when mSelectOneOrTwo is 1
     * and into slot two otherwise, then redraws every page.
     */
    public void updateFeaturesOrEventSuceess(int id) {
        if (id != 9) {
            showDialog();
            if (mSelectOneOrTwo == 1)
                ((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).imgOne = mSelectFileName;
            else ((FamilyBookPictrueBean) mDataList.get(mSelectPosition)).imgTwo = mSelectFileName;
            mMyadapter.notifyDataSetChanged();
        }
    }

    public void updateSuccess() {
    }

    /**
     * One page per event, with content and allText both set to its text, followed by a trailing
     * page labelled 编辑添加 that gets no id. Only the first sercatlagaPages call for the catalog
     * takes effect, so its entries point at the first event page.
     */
    public void setBookPageDataofBigThing(List<FamilyBookDetailsByCatalogOfBigThingBean.DataBean> dataList, String catalogName, int catalogId) {
        sercatlagaPages(mDataList.size(), catalogId);
        for (FamilyBookDetailsByCatalogOfBigThingBean.DataBean item : dataList) {
            FamilyBookBigThingBean bigThingBean = new FamilyBookBigThingBean();
            bigThingBean.catalogId = catalogId;
            bigThingBean.titleName = catalogName;
            bigThingBean.jiazuId = mJiazuId;
            bigThingBean.content = item.getText();
            bigThingBean.allText = item.getText();
            bigThingBean.id = item.getId();
            mDataList.add((T) bigThingBean);
            sercatlagaPages(mDataList.size(), catalogId);
        }
        FamilyBookBigThingBean bean = new FamilyBookBigThingBean();
        bean.catalogId = catalogId;
        bean.titleName = catalogName;
        bean.jiazuId = mJiazuId;
        bean.content = "编辑添加";
        mDataList.add((T) bean);

        mMyadapter.notifyDataSetChanged();
    }

    private int mItemHeightPX;
    private int mItemWidthPX;
    private int mSpacePX;

    /**
     * 得到 每一辈最大人数
     *
     * @return
     */
    public int getLineageViewMaxElement() {
        // Counts how many rows fit on the screen height, each row a cell plus one gap: 1920 px
        // with 120 px cells and 30 px gaps gives 1920/150 = 12. initView must have set the pixel
        // sizes first, otherwise the divisor is 0.
        int mRowNumber = DensityUtil.getScreenHeight() / (mItemHeightPX + mSpacePX);

        return mRowNumber;
    }

    public void setFamilyBookLineAgeView(List<FamilyBookDetailsByCatalogOfLineAgeViewBean.Data> data, String catalogName, int catalogId) {
        // Splits generations into pages of LineageView.mRowNumber and steps back one after the
        // first page, so each later page repeats the previous page's last generation. With
        // mRowNumber 5 and 12 generations, i runs 0, 4 and 8, giving generations 1-5, 5-9 and
        // 9-12; the next step reaches 13 and ends the loop.
        for (int i = 0; i < data.size() ; i+=LineageView.mRowNumber) {
            FamilyBookLineViewBean bean = new FamilyBookLineViewBean();
            List<FamilyLineAgeNumberBean> numberBeans = new ArrayList<>();
            // This local mData hides the field of the same name and holds only this page's
            // members, each tagged through setAlgebra with its 1-based generation.
            List<FamilyBookUserInfoBean> mData = new ArrayList<>();
            if (i !=0)
                i -=1;
            for (int j = i; j < LineageView.mRowNumber+i; j++) {
                if(j < data.size()){
                    FamilyLineAgeNumberBean familyLineAgeNumberBean = new FamilyLineAgeNumberBean();
                    // The boy count comes from getB and the girl count from getA of the
                    // generation's getNum().
                    familyLineAgeNumberBean.setLineAgeBoy(data.get(j).getNum().getB());
                    familyLineAgeNumberBean.setLineAgeGril(data.get(j).getNum().getA());
                    familyLineAgeNumberBean.setLineAgeNumber(j+1);
                    numberBeans.add(familyLineAgeNumberBean);
                    for (int k = 0; k < data.get(j).getInfo().size(); k++) {
                        FamilyBookUserInfoBean userInfoBean = new FamilyBookUserInfoBean();
                        userInfoBean.setAlgebra(j+1);
                        userInfoBean.setUserId(data.get(j).getInfo().get(k).getUserId());
                        userInfoBean.setUserName(data.get(j).getInfo().get(k).getUserName());
                        userInfoBean.setPartnarId(data.get(j).getInfo().get(k).getPanartId());
                        mData.add(userInfoBean);
                    }
                }
            }
            bean.setNumbers(numberBeans);
            bean.setData(mData);
            bean.setJiazuId(mJiazuId);
            bean.setCatalogId(catalogId);
            mDataList.add((T) bean);
            sercatlagaPages(mDataList.size(), catalogId);
            mMyadapter.notifyItemChanged(mDataList.size() - 1);
        }
    }


    /**
     * Adds one page per member, in generation order and then member order; the generation number
     * is i+1, written by ChineseNumberUtil as a Chinese numeral.
     */
    public void setFamilyBookLineAgeMemberInfos(List<List<FamilyBookDetailsByCatalogOfLineAgeMemberBean.Data>> data, String catalogName, int catalogId) {
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j< data.get(i).size() ; j++) {

                FamilyBookLineageMemberInfoBean memberInfoBean = new FamilyBookLineageMemberInfoBean();
                memberInfoBean.setBirthday(data.get(i).get(j).getBirthday());
                memberInfoBean.setHoudaiUserName(data.get(i).get(j).getHoudaiUserName());
                memberInfoBean.setUserName(data.get(i).get(j).getUserName());
                memberInfoBean.setPeiouuserName(data.get(i).get(j).getPeiouuserName());
                memberInfoBean.setPeiouuserNameBirthday(data.get(i).get(j).getPeiouuserNameBirthday());
                memberInfoBean.setMemo(data.get(i).get(j).getMemo());
                memberInfoBean.setLostDatetime(data.get(i).get(j).getLostDatetime());
                memberInfoBean.setUserPhoto(data.get(i).get(j).getUserPhoto());
                memberInfoBean.setLineAgeNumeber(ChineseNumberUtil.toChineseNumber(i+1));
                mDataList.add((T) memberInfoBean);
                mMyadapter.notifyItemChanged(mDataList.size() - 1);
                sercatlagaPages(mDataList.size(), catalogId);
            }
        }
    }

    /**
     * Runs the same gallery flow as photoAndCamera for a notable's portrait but leaves
     * mSelectOneOrTwo unchanged; the notable branch of uploadMediaSuccess does not read it.
     */
    public void goSelectUserHead(int type, int mSelectPosition, FamilyBookCelebritiesBean bean) {
        mSelectType = type;
        this.mSelectPosition = mSelectPosition;
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .videoMaxSecond(30)//显示多少秒以内的视频or音频也可适用
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .synOrAsy(true)//同步true或异步false 压缩
                .compress(true)// 是否压缩
                .compressSavePath(getPath())//压缩图片保存地址
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    public void goSelectDate(int type, String date, TextView textView, FamilyBookCelebritiesBean bean) {
        showTimeSelect(type, date, textView, bean);
    }

    private TimePickerView timePickerView;

    /**
     * Shows a year-month-day picker titled with the given date and opening on today. On confirm
     * the text view shows yyyy-MM-dd, and the new date goes in as the birth when type is 1 and as
     * the die value otherwise. It is sent through add when the bean's id is 0 and through update
     * when not, and the bean itself keeps its old dates.
     */
    private void showTimeSelect(int type, String date, TextView textView, FamilyBookCelebritiesBean bean) {


        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are January and December. Dates outside this
        // range cannot be picked. It starts at year 1, as a family's notables may be ancestors of
        // any age.
        startDate.set(1, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029, 11, 28);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(getTimes(date));
                showDialog();
                if (bean.getId() == 0) {
                    if (type == 1) {
                        mPresenter.addJiazuPedigreeCelebrities(bean.getName(), bean.getImg(), bean.getIntroductory(), bean.getIntroductory2(), getTimes(date), bean.getDie(), bean.getJiazuId());
                    } else {
                        mPresenter.addJiazuPedigreeCelebrities(bean.getName(), bean.getImg(), bean.getIntroductory(), bean.getIntroductory2(), bean.getBirth(), getTimes(date), bean.getJiazuId());
                    }
                } else {
                    if (type == 1) {
                        mPresenter.updateJiazuPedigreeCelebrities(bean.getName(), bean.getImg(), bean.getIntroductory(), bean.getIntroductory2(), getTimes(date), bean.getDie(), bean.getJiazuId(), bean.getId());
                    } else {
                        mPresenter.updateJiazuPedigreeCelebrities(bean.getName(), bean.getImg(), bean.getIntroductory(), bean.getIntroductory2(), bean.getBirth(), getTimes(date), bean.getJiazuId(), bean.getId());
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText(date)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(getResources().getColor(R.color.black4))
                .setSubmitColor(getResources().getColor(R.color.base_color))
                .setCancelColor(getResources().getColor(R.color.base_color))
                .setTextColorCenter(getResources().getColor(R.color.base_color))
                .setTextColorOut(getResources().getColor(R.color.black4))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)

                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "", "", "")

                .isCenterLabel(false)
                .isDialog(false)
                .build();
        timePickerView.show();
    }

    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * Renders every page into one PDF. A page view that is not attached is laid out by
     * RecyclerPageUtil.layoutPage, and after each page the list scrolls one width to the right.
     * Each PDF page takes the view's measured size and i as its number, and PageInfo.Builder
     * rejects sizes of zero or less, so every view must be measured. The view then draws itself
     * onto the page canvas.
     */
    private void ceatePdfFile() {
        PdfDocument document = new PdfDocument();
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        for (int i = 0; i < mDataList.size(); i++) {

            View child = layoutManager.findViewByPosition(i);
            if (child == null) child = RecyclerPageUtil.layoutPage(mRecyclerView, i);
            mRecyclerView.scrollBy(mRecyclerView.getWidth(), 0);
            // crate a page info with attributes
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(child.getMeasuredWidth(), child.getMeasuredHeight(), i).create();
            // create a new page from the PageInfo
            PdfDocument.Page page = document.startPage(pageInfo);

            // draw the page view onto the canvas
            child.draw(page.getCanvas());

            // do final processing of the page
            document.finishPage(page);
        }

        showDialog();
        saveFile(document);
    }

    private void saveFile(PdfDocument document) {

        try {
            // Each export writes flcc/familyBook.pdf under external storage and deletes an
            // existing file of that name before writing.
            String filePath = Environment.getExternalStorageDirectory() + File.separator + "flcc/familyBook.pdf";

            File dir = new File(filePath);
            if (dir.exists()) dir.delete();
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(dir);
                document.writeTo(out);
            } finally {
                document.close();
                if (out != null) out.close();
            }
            // The document and the stream are closed either way. The dialog is dismissed in both
            // cases, and the toast is shown only after a successful write.
            dismissDialog();
            showToast("生成族谱已保存至" + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            dismissDialog();
        }
    }
}
