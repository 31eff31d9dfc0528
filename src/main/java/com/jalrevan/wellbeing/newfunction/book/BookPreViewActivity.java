/*
 * Shows a community history as a horizontally swiped book and lets editors change its pages,
 * images and backgrounds. Every page is a bean in one list whose index is the page number. The
 * cover and catalog come first, then each catalog's content pages are appended by the page-filling
 * methods. Those methods record where each catalog starts and call loadNextCatalog to request the
 * following catalog in order. Images are picked, uploaded through the app-wide OSS uploader (which
 * reports back through this activity's handler) and saved through the presenter. The whole list
 * can also be drawn into a PDF file.
 */
package com.jalrevan.wellbeing.newfunction.book;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.adapter.BookPageAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfStylesBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageBigThingBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCatalogBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCoverBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageDevelopBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageStyleBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageTextBean;
import com.jalrevan.wellbeing.newfunction.book.editcover.EditCoverActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.oss.OssListener;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.util.RecyclerPageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * T exists only for the unchecked casts that put cover, catalog, text, person, family, style and
 * event beans into one list. Code that reads a page back casts it to the type it expects for that
 * index.
 */
public class BookPreViewActivity<T> extends BaseActivity {
    private RecyclerView mRecyclerView = null;
    private BookPageAdapter bookAdapter = null;
    //数据源列表
    private ArrayList<T> mDataList = new ArrayList<>();
    /**
     * Items returned by the image picker. Only the latest pick is kept.
     */
    private List<LocalMedia> selectList;
    /**
     * Local file paths taken from selectList, preferring the compressed copy. These are handed to
     * putFileToOss.
     */
    private ArrayList<String> pathList;
    /**
     * Index in mDataList of the style page whose image is being replaced. Set by choosePicture and
     * read again only after the upload and save callbacks return.
     */
    private int mSelectPosition;
    /**
     * Which image of that style page is targeted: 1 means imgOne/imgOneId, 2 means
     * imgTwo/imgTwoId.
     */
    private int imageSlot = 1;
    /**
     * Catalogs still to be paged, in server order: those whose exist flag is not 1.
     * loadNextCatalog walks this list by index.
     */
    private List<CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean> datas = new ArrayList<>();
    /**
     * Only its catalog name list is filled (in fillCoverAndCatalog). It is passed whole to the
     * settings screen.
     */
    private CommunityHistoryCatalogAndBgBean.DataBean catalogData = new CommunityHistoryCatalogAndBgBean.DataBean();
    /**
     * Id of the community history, taken from the catalog response. It is sent with every page
     * update.
     */
    private int mHistoryId;
    /**
     * Name of the uploaded file. putFileToOss clears it and the handler appends the name reported
     * by the uploader.
     */
    private String mFileName = "";
    private int communityId;//村id
    /**
     * Person pages hold mCelebritiesMaxEms * mCelebritiesMaxLines characters of introduction;
     * anything past that overflows into text pages.
     */
    public int mCelebritiesMaxEms = 14;//人物
    public int mCelebritiesMaxLines = 14;//人物
    /**
     * Plain text pages hold mPageTextMaxEms * mPageTextsMaxLines characters, 264 with these
     * values.
     */
    public int mPageTextMaxEms = 12;
    public int mPageTextsMaxLines = 22;

    /**
     * These three result codes are matched only with request code 10092, the one setting() uses.
     * They decide whether to refresh the cover image, restyle every page's background, or reload
     * the catalog.
     */
    public static int RESULT_CODE_OF_COVERBG = 10092;
    public static int RESULT_CODE_OF_CONTENTBG = 10093;
    public static int RESULT_CODE_OF_CATALOGBG = 10094;
    private TextView iv_back;
    private TextView tv_title;
    private TextView iv_setting;
    private PageCatalogBean catalogPage = new PageCatalogBean();
    /**
     * Static, so its value is shared by every instance and outlives this screen.
     * checkEditPermission sets it.
     */
    public static boolean mCanEdit = false;//权限  是否能操作管理按钮
    private ImageView uploadPdfButton;


    /**
     * Created in a field initializer while the activity is being built on the main thread, so
     * handleMessage runs on the main looper. That makes it safe to touch views and the presenter
     * there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 carries the uploaded object name in obj and a value in arg1 that is passed
            // straight to uploadMedia. Because only one image can be picked and putFileToOss
            // clears mFileName first, mFileName ends up equal to that single name.
            if (msg.what == 1) {
                mFileName = mFileName.concat((String) msg.obj);
                showDialog();
                ((BookPreViewPresenter) mPresenter).uploadMedia((String) msg.obj, communityId, 1, msg.arg1, getID());
            }
        }
    };

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // initUI must run first: it builds the views and starts the first requests.
        initUI();
        // The uploader lives on the application object and is reused across screens. It is built
        // on a worker thread only the first time. Each time this screen starts, the uploader's
        // handler is pointed at this activity's mHandler so upload results arrive here.
        if (MyApplication.getInstance().functionManager == null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    MyApplication.getInstance().functionManager = initOSS(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName, null);
                    MyApplication.getInstance().functionManager.setHandler(mHandler);
                }
            }.start();

        } else {
            MyApplication.getInstance().functionManager.setHandler(mHandler);
        }
    }

    /**
     * 初始化
     *
     * @param endpoint     endpoint地址
     * @param bucketName   bucket名字
     * @param ossListener  处理监听回调
     * @return Oss 处理器
     */
    public OssUploader initOSS(String endpoint, String bucketName, OssListener ossListener) {
        // Credentials are fetched from the app's token URL by the OSS SDK provider instead of
        // being stored in the app. Requests time out after 15 s, at most 5 run at once, and a
        // failed one is retried twice.
        OSSAuthCredentialsProvider ossAuthProvider =
                new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient mOss = new OSSClient(getApplicationContext(), endpoint, ossAuthProvider, conf);
        OssUploader ossUploader = new OssUploader(mOss, bucketName);
        return ossUploader;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Lists the request types this screen issues: the book load and the file upload.
        ArrayList<Object> cancelAPI = new ArrayList<>();
        cancelAPI.add(RequestType.GET_FCOMMUNITY_BOOK);
        cancelAPI.add(RequestType.UPLOAD_FILE);
        return cancelAPI;
    }


    /**
     * 获取访问网络的方法对象
     */
    protected BookPreViewPresenter createPresenter() {
        return new BookPreViewPresenter();
    }

    /**
     * Takes a View so it can serve as a click handler. It only closes the screen.
     */
    public void back(View view) {
        finish();
    }

    public void setting(View view) {
        // Uses request code 10092. onActivityResult pairs that code with the three
        // RESULT_CODE_OF_* values.
        Intent intent = new Intent(this, SetBookConfigActivity.class);
        intent.putExtra("communityId", communityId);
        intent.putExtra("historyId", mHistoryId);
        intent.putExtra("catalogData", catalogData);
        startActivityForResult(intent, 10092);
    }

    //初始化UI
    public void initUI() {
        // Falls back to 0 when the starting intent carries no community id.
        communityId = getIntent().getIntExtra("communityId", 0);
        iv_back = (TextView) findViewById(R.id.tv_back_topstyle);
        tv_title = (TextView) findViewById(R.id.tv_title_topstyle);
        iv_setting = (TextView) findViewById(R.id.tv_setting_topstyle);
        tv_title.setText("村史");
        uploadPdfButton = (ImageView) findViewById(R.id.iv_upload_pdffile);
        uploadPdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the PDF from the pages currently in mDataList.
                ceatePdfFile();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_books);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Snaps to one whole page per fling. Both overrides only delegate to the default
        // behaviour.
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }

            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {

                return super.findSnapView(layoutManager);
            }
        }.attachToRecyclerView(mRecyclerView);
        // Horizontal scrolling gives the left-to-right page turning.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter needs the RecyclerView's measured width and height, so it is created on the
        // first global layout. The listener removes itself first so this happens only once. Until
        // then bookAdapter is null, and every page-filling method dereferences it.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                bookAdapter = new BookPageAdapter<>(mDataList, mRecyclerView.getWidth(), mRecyclerView.getHeight(), BookPreViewActivity.this);
                bookAdapter.setCommunityId(communityId);
                mRecyclerView.setAdapter(bookAdapter);
            }
        });
        // Starts two independent requests: the member list, which feeds checkEditPermission, and
        // the catalog with its backgrounds, starting from position 0.
        showDialog();
        ((BookPreViewPresenter) mPresenter).loadVillageMembers(communityId);

        ((BookPreViewPresenter) mPresenter).loadCatalogAndBackground(communityId, 0);
    }

    /**
     * 根据内容和TextView(必须设置好宽高)布局来获取需要的Page 使用返回每页最后一个字符的位置来标记
     *
     * @param view
     * @param txt
     * @return
     */
    public int[] getPage(TextView view, String txt) {
        // The text must be set before getLineCount and getLayout can reflect it. The view must
        // already be laid out with its final size.
        view.setText(txt);// 设置内容
        int lines = view.getLineCount();//总行数
        int pageLineCount = getPageLineCount(view);//每页行数
        int[] end = new int[lines / pageLineCount];
        for (int i = 0; i < end.length; i++) {
            // Each entry is the character offset just after the last line of that page.
            end[i] = view.getLayout().getLineEnd((i + 1) * pageLineCount - 1);
        }
        return end;
    }

    /**
     * 获取一页有多少行
     *
     * @param tv
     * @return
     */
    private int getPageLineCount(TextView tv) {
        int height = tv.getBottom() - tv.getTop() - tv.getPaddingTop() - getLineHeight(0, tv);
        int lineCount = height / getLineHeight(1, tv);
        return lineCount + 1;
    }

    /**
     * 获取某行的高度
     *
     * @param line
     * @param tv
     * @return
     */
    private int getLineHeight(int line, TextView tv) {
        Rect r = new Rect();
        // getLineBounds fills r with the line's box, so bottom minus top is its height in pixels.
        tv.getLineBounds(line, r);
        return r.bottom - r.top;
    }


    //填充封面和目录
    public void fillCoverAndCatalog(CommunityHistoryCatalogAndBgBean.DataBean data) {
        // Runs on every catalog reload, including after settings or page edits, so the whole book
        // is rebuilt from an empty list.
        catalogData.setCatalogName(data.getCatalogName());
        mDataList.clear();
        datas.clear();
        // Tells the adapter the list is now empty before the cover and catalog are added again.
        bookAdapter.notifyDataSetChanged();
        datas.addAll(data.getCatalogName());
        List<CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean> saves = new ArrayList<>();
        for (CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean catalogBean : datas) {
            if (catalogBean.getExist() == 1) {
                saves.add(catalogBean);
            }
        }
        // datas keeps every catalog whose exist flag is not 1. The catalog page below lists only
        // those with flag 0.
        datas.removeAll(saves);
        mHistoryId = data.getCommunityHistory().getId();
        bookAdapter.setmBookBg(data.getCommunityHistory().getHistoryContentImg());
        bookAdapter.setmBookName(data.getCommunityHistory().getHistoryName());
        // The cover is always index 0. onActivityResult casts index 0 to PageCoverBean.
        PageCoverBean pageCoverBean = new PageCoverBean();
        pageCoverBean.content = data.getCommunityHistory().getUtime();
        pageCoverBean.name = data.getCommunityHistory().getHistoryEditor();
        pageCoverBean.img = data.getCommunityHistory().getHistoryBackGroundImg();
        mDataList.add((T) pageCoverBean);
        bookAdapter.setmHistoryId(mHistoryId);
        List<PageCatalogBean.CatalogBean> catalogBeans = new ArrayList<>();
        for (CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean catalogBean : data.getCatalogName()) {
            if (catalogBean.getExist() == 0)
                catalogBeans.add(new PageCatalogBean.CatalogBean(catalogBean.getCatalogId(), catalogBean.getName()));
        }
        // catalogPage is a reused field, so its entries are cleared. sercatlagaPages later writes
        // page numbers into these same entry objects.
        catalogPage.catalogBeans.clear();
        catalogPage.titleName = "目录";
        catalogPage.catalogBeans.addAll(catalogBeans);//填充目录数据
        // The catalog page is always index 1, so content pages start at index 2.
        mDataList.add((T) catalogPage);
        bookAdapter.notifyItemChanged(mDataList.size() - 1);
    }

    /**
     * 储存各个目录首页的数据
     *
     * @param pages
     * @param catalogId
     */
    public void sercatlagaPages(int pages, int catalogId) {
        // Stores the first page index on every catalog entry with a matching id. An id with no
        // entry changes nothing.
        for (PageCatalogBean.CatalogBean catalogId1 : catalogPage.catalogBeans) {
            if (catalogId1.catalogId==catalogId){
                catalogId1.pages = pages;
            }
        }
    }

    /**
     * 回调请求下一个目录
     */
    public void loadNextCatalog(int position, int historyId) {
        // position is the index in datas of the catalog just paged. With 3 catalogs, a call with 2
        // becomes 3, no request is sent, and the loading chain ends.
        position++;
        if (datas.size()>0 && datas.size()>position) {
            ((BookPreViewPresenter) mPresenter).loadBookPage(communityId, datas.get(position).getCatalogId(), position, datas.get(position).getName(), datas.get(position).getId(), historyId);
        }
    }

    /**
     * 根据传回来的目录内容分页
     */
    public void setBookPageData(List<HistoryDetailsByCatalogBean.DataBean> data, String catalogName, int catalogId, int historyId) {
        // Taken before any page is appended, so it is this catalog's first page. For the first
        // catalog that is 2, after the cover and catalog pages.
        sercatlagaPages(mDataList.size(), catalogId);
        StringBuilder content = new StringBuilder();
        int mId = 0;
        // All items are joined with a newline after each one. mId ends as the last item's id and
        // is shared by every page of this catalog.
        for (HistoryDetailsByCatalogBean.DataBean datum : data) {
            content.append(datum.text).append("\n");
            mId = datum.id;
        }
        // Text is cut by character count, not by measured layout: 12 * 22 = 264 chars per page.
        // E.g. 600 chars gives 3 pages, [0,264), [264,528), [528,600). Empty data still yields
        // one page whose content is not assigned here.
        for (int i = 0; i < Math.max(1, (content.length() + mPageTextMaxEms * mPageTextsMaxLines - 1) / (mPageTextMaxEms * mPageTextsMaxLines)); i++) {
            PageTextBean pageTextBean = new PageTextBean();
            // Full pages take an exact 264-character slice. The last page takes whatever remains.
            if (content.length() > mPageTextMaxEms * mPageTextsMaxLines * (i + 1))
                pageTextBean.content = content.toString().substring(mPageTextMaxEms * mPageTextsMaxLines * i, mPageTextMaxEms * mPageTextsMaxLines * (i + 1));
            else if (content.length() > mPageTextMaxEms * mPageTextsMaxLines * i)
                pageTextBean.content = content.toString().substring(mPageTextMaxEms * mPageTextsMaxLines * i);
            pageTextBean.id=mId;
            pageTextBean.titleName = catalogName;
            pageTextBean.catalogId = catalogId;
            // Every page also keeps the whole catalog text, not just its own slice.
            pageTextBean.allText = content.toString();
            mDataList.add((T) pageTextBean);
            bookAdapter.notifyItemChanged(mDataList.size() - 1);
        }
    }

    //村发展展页

    /**
     * 村发展数据设置
     *
     * @param dataBean
     * @param catalogName
     */
    public void setDevelopPageData(HistoryDetailsByCatalogOfDevelopHistoryBean.DataBean dataBean, String catalogName, int catalogId) {
        // The development history is always one page, however long its text is.
        PageDevelopBean pageDevelopBean = new PageDevelopBean();
        pageDevelopBean.content = dataBean.communityDevelop;
        pageDevelopBean.titleName = catalogName;
        pageDevelopBean.catalogId = catalogId;
        sercatlagaPages(mDataList.size(), catalogId);
        mDataList.add((T) pageDevelopBean);
        bookAdapter.notifyItemChanged(mDataList.size() - 1);
    }

    /**
     * 家族数据设置
     */
    public void setFamilyPageData(List<HistoryDetailsByCatalogOfFamilyBean.DataBean> data, String catalogName, int catalogId) {
        // One page per family. Its content is three lines: the family name, the ctime value and
        // the development text.
        sercatlagaPages(mDataList.size(), catalogId);
        for (HistoryDetailsByCatalogOfFamilyBean.DataBean datum : data) {
            PageFamilyBean pageFamilyBean = new PageFamilyBean();
            pageFamilyBean.titleName = catalogName;
            pageFamilyBean.content = datum.jiazuName
                    .concat("\n")
                    .concat(datum.jiazuDevelopHistory.ctime)
                    .concat("\n")
                    .concat(datum.jiazuDevelopHistory.jiazuDevelop);
            pageFamilyBean.catalogId = catalogId;
            // The id comes from the nested development record, not from the family item.
            pageFamilyBean.id=datum.jiazuDevelopHistory.id;
            mDataList.add((T) pageFamilyBean);
            bookAdapter.notifyItemChanged(mDataList.size() - 1);
        }
    }

    public void setBookPageDataofCelebrities(List<HistoryDetailsByCatalogOfCelebritiesBean.Data> data, String catalogName, int catalogId) {
        // Every person starts on a new page, and each one may add overflow text pages.
        sercatlagaPages(mDataList.size(), catalogId);
        for (HistoryDetailsByCatalogOfCelebritiesBean.Data data1 : data) {
            PageCelebritiesBean pageCelebritiesBean = new PageCelebritiesBean();
            pageCelebritiesBean.setImg(data1.getImg());
            // A person page holds up to 14 * 14 = 196 chars; the rest spills into plain text pages
            // of 264. E.g. 500 chars gives 196 on the person page, then 2 pages, [196,460) and
            // [460,500).
            if ((mCelebritiesMaxEms * mCelebritiesMaxLines) < data1.getIntroductory().length()) {
                pageCelebritiesBean.setIntroductory(data1.getIntroductory().substring(0, (mCelebritiesMaxEms * mCelebritiesMaxLines)));
                pageCelebritiesBean.setBirth(data1.getBirth());
                pageCelebritiesBean.setDie(data1.getDie());
                pageCelebritiesBean.setName(data1.getName());
                pageCelebritiesBean.catalogId = catalogId;
                mDataList.add((T) pageCelebritiesBean);
                bookAdapter.notifyItemChanged(mDataList.size() - 1);
                // Rounds the overflow up to whole 264-character pages. For example, 197 characters
                // leave 1 over, which gives one page.
                for (int j = 0; j < ((data1.getIntroductory().length() - (mCelebritiesMaxEms * mCelebritiesMaxLines)) + mPageTextMaxEms * mPageTextsMaxLines - 1) / (mPageTextMaxEms * mPageTextsMaxLines); j++) {
                    PageTextBean pageTextBean = new PageTextBean();
                    pageTextBean.titleName = catalogName;
                    pageTextBean.catalogId = catalogId;
                    // A full slice is offset by the 196 characters already shown on the person
                    // page.
                    if ((data1.getIntroductory().length() - (mCelebritiesMaxEms * mCelebritiesMaxLines)) > mPageTextMaxEms * mPageTextsMaxLines * (j + 1))

                        pageTextBean.content = data1.getIntroductory().substring(mCelebritiesMaxEms * mCelebritiesMaxLines + mPageTextMaxEms * mPageTextsMaxLines * j, mCelebritiesMaxEms * mCelebritiesMaxLines + mPageTextMaxEms * mPageTextsMaxLines * (j + 1));
                    else if (data1.getIntroductory().length() > mCelebritiesMaxEms * mCelebritiesMaxLines + mPageTextMaxEms * mPageTextsMaxLines * j)
                        pageTextBean.content = data1.getIntroductory().substring(mCelebritiesMaxEms * mCelebritiesMaxLines + mPageTextMaxEms * mPageTextsMaxLines * j);
                    mDataList.add((T) pageTextBean);
                    bookAdapter.notifyItemChanged(mDataList.size() - 1);
                }
            } else {
                // An introduction of 196 characters or fewer fits on the person page, so no text
                // pages follow it.
                pageCelebritiesBean.setIntroductory(data1.getIntroductory());
                pageCelebritiesBean.setBirth(data1.getBirth());
                pageCelebritiesBean.setDie(data1.getDie());
                pageCelebritiesBean.setName(data1.getName());
                pageCelebritiesBean.catalogId = catalogId;
                mDataList.add((T) pageCelebritiesBean);
                bookAdapter.notifyItemChanged(mDataList.size() - 1);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens started by the adapter. The page index comes back in the "position"
        // extra and defaults to 0.
        if (requestCode == BookPageAdapter.REQUEST_CODE) {//BookPageAdapter
            // Result 1000 reloads the whole book, passing the returned position along with the
            // request.
            if (resultCode == 1000 && data != null) {
                showDialog();
                ((BookPreViewPresenter) mPresenter).loadCatalogAndBackground(communityId, data.getIntExtra("position", 0));
            }
            // Result 1001 assumes the page at that position is an event page. The new text is
            // shown at once and then saved through the presenter with that page's catalog id.
            if (resultCode == 1001 && data != null) {
                ((PageBigThingBean) mDataList.get(data.getIntExtra("position", 0))).content = data.getStringExtra("content");
                bookAdapter.notifyItemChanged(data.getIntExtra("position", 0));
                ((BookPreViewPresenter) mPresenter).updateFeatureOrEvent(mHistoryId, communityId, ((PageBigThingBean) mDataList.get(data.getIntExtra("position", 0))).catalogId, data.getStringExtra("content"));
            }

        }
        // Returned from goToEditCover. Only the name and time on the cover are replaced, and the
        // cover is redrawn even when no data came back.
        if (requestCode == 10091 && resultCode == 10091) {//编辑封面返回数据刷新
            if (data != null) {
                //刷新封面
                ((PageCoverBean) mDataList.get(0)).name = data.getStringExtra("name");
                ((PageCoverBean) mDataList.get(0)).content = data.getStringExtra("time");

            }
            bookAdapter.notifyItemChanged(0);
        }
        if (requestCode == 10092 && resultCode == RESULT_CODE_OF_COVERBG && data != null) {
            ((PageCoverBean) mDataList.get(0)).img = data.getStringExtra("url");
            bookAdapter.notifyItemChanged(0);
        }
        if (requestCode == 10092 && resultCode == RESULT_CODE_OF_CONTENTBG && data != null) {
            // The content background is shared by all pages, so every item is rebound.
            bookAdapter.setmBookBg(data.getStringExtra("url"));
            bookAdapter.notifyDataSetChanged();
        }
        // Rebuilds the book from the server. Unlike the other two settings results, this branch
        // needs no returned data.
        if (requestCode == 10092 && resultCode == RESULT_CODE_OF_CATALOGBG) {
            showDialog();
            ((BookPreViewPresenter) mPresenter).loadCatalogAndBackground(communityId, 0);
        }
        // CHOOSE_REQUEST is the request code passed to the picker's forResult. The compressed copy
        // is used when the picker made one.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Only the picked images' paths are gathered here; the upload itself starts in
            // putFileToOss.
            selectList = PictureSelector.obtainMultipleResult(data);
            pathList = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                if (localMedia.isCompressed()) {
                    pathList.add(localMedia.getCompressPath());
                } else {
                    pathList.add(localMedia.getPath());
                }
            }
            putFileToOss(pathList);
        }
    }

    /**
     * Each item gets its own page, alternating between the first and second image slot. Three
     * items give pages with imgOne, imgTwo, imgOne, and the unused slot's id stays 0. Only the
     * text before the first comma is used as the image.
     */
    public void setBookPageDataofStyles(List<HistoryDetailsByCatalogOfStylesBean.DataBean> data, String catalogName, int catalogId) {
        sercatlagaPages(mDataList.size(), catalogId);
        boolean isone = true;
        for (HistoryDetailsByCatalogOfStylesBean.DataBean datum : data) {
            PageStyleBean pageStyleBean = new PageStyleBean();
            if (isone) {
                pageStyleBean.imgOne = datum.text.split(",")[0];
                pageStyleBean.imgOneId = datum.id;
                isone = false;
            } else {
                pageStyleBean.imgTwo = datum.text.split(",")[0];
                pageStyleBean.imgTwoId = datum.id;
                isone = true;
            }
            pageStyleBean.catalogId = catalogId;
            mDataList.add((T) pageStyleBean);
            bookAdapter.notifyItemChanged(mDataList.size() - 1);
        }
        //末尾追加一条空数据 用来提示增加风格
        PageStyleBean pageStyleBean = new PageStyleBean();
        // The extra empty page comes after all the content pages, so it is the last page of this
        // catalog.
        pageStyleBean.imgOne = "";
        pageStyleBean.imgTwo = "";
        pageStyleBean.catalogId = catalogId;
        mDataList.add((T) pageStyleBean);
        bookAdapter.notifyItemChanged(mDataList.size() - 1);
    }

    public void goToEditCover() {
        // Request code 10091 is the one onActivityResult checks for the cover edit.
        Intent intent = new Intent(this, EditCoverActivity.class);
        intent.putExtra("communityId", communityId);
        startActivityForResult(intent, 10091);
    }

    //打开相册
    public void choosePicture(int mSelectPosition, int imageSlot) {
        // Both values are saved before the picker opens. The result arrives in onActivityResult
        // and reaches uploadMediaSuccess only after the upload finishes.
        this.mSelectPosition = mSelectPosition;
        this.imageSlot = imageSlot;
        // Without read permission it only asks for both storage permissions, with request code 1.
        // The gallery does not open until choosePicture is called again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            // Picks exactly one image and compresses it into the folder returned by getPath.
            PictureSelector.create(BookPreViewActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .videoMaxSecond(30)
                    .selectionMode(2)
                    .previewImage(true)
                    .synOrAsy(true)
                    .compress(true)
                    .compressSavePath(getPath())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    //打开相册获取图片路径
    private String getPath() {
        // mkdirs returns false when the folder already exists, so both branches return the same
        // path.
        String path = Environment.getExternalStorageDirectory() + "/flcc/media/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * 上传到OSS服务器
     */
    private void putFileToOss(List<String> list) {
        // Cleared so the handler's append produces just this upload's name.
        mFileName = "";
        showDialog();
        // Uploads are grouped into one folder per day.
        java.text.DateFormat format = new SimpleDateFormat("yyyyMMdd");
        String time = format.format(new Date());
        for (String str : list) {
            try {

                // The object key is image/community/<day>/<communityId>/<millis><7 digits>.jpeg.
                // Math.random() + 1 lies in [1, 2), so times 1000000 its string starts with seven
                // integer digits. For example, 0.5 gives "1500000.0", and the first seven
                // characters are "1500000". The file size is passed as an int.
                MyApplication.getInstance().functionManager.uploadFile("image/community/" + time + "/" + communityId + "/" + System.currentTimeMillis() + ("" + (Math.random() + 1) * 1000000).subSequence(0, 7) + ".jpeg", str, (int) new File(str).length());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed upload only hides the dialog, so no success callback follows it.
                dismissDialog();
            }
        }
    }


    //上传成功
    public void uploadMediaSuccess() {
        // A slot whose id is 0 has no stored image and is sent through updateFeatureOrEvent.
        // Otherwise the stored record is updated by id through updateBookPage. Either way the page
        // at mSelectPosition must be a PageStyleBean.
        dismissDialog();

        if (imageSlot == 1) {
            if (((PageStyleBean) mDataList.get(mSelectPosition)).imgOneId == 0) {
                ((BookPreViewPresenter) mPresenter).updateFeatureOrEvent(mHistoryId, communityId, ((PageStyleBean) mDataList.get(mSelectPosition)).catalogId, mFileName);
            } else
                ((BookPreViewPresenter) mPresenter).updateBookPage(((PageStyleBean) mDataList.get(mSelectPosition)).imgOneId, communityId, mHistoryId, ((PageStyleBean) mDataList.get(mSelectPosition)).catalogId, mFileName, 0);
        } else if (imageSlot == 2) {
            if (((PageStyleBean) mDataList.get(mSelectPosition)).imgTwoId == 0) {
                ((BookPreViewPresenter) mPresenter).updateFeatureOrEvent(mHistoryId, communityId, ((PageStyleBean) mDataList.get(mSelectPosition)).catalogId, mFileName);
            } else
                ((BookPreViewPresenter) mPresenter).updateBookPage(((PageStyleBean) mDataList.get(mSelectPosition)).imgTwoId, communityId, mHistoryId, ((PageStyleBean) mDataList.get(mSelectPosition)).catalogId, mFileName, 0);
        }
    }


    //新增事件数据回调
    public void updateFeaturesOrEventSuceess(int status) {
        // For any status other than 8, the uploaded name is written into the chosen slot. An
        // imageSlot other than 1 writes the second slot.
        if (status != 8) {
            dismissDialog();
            if (imageSlot == 1) {
                ((PageStyleBean) mDataList.get(mSelectPosition)).imgOne = mFileName;

            } else {
                ((PageStyleBean) mDataList.get(mSelectPosition)).imgTwo = mFileName;
            }
            bookAdapter.notifyItemChanged(mSelectPosition);
        }
    }

    public void setBookPageDataofBigThing(List<HistoryDetailsByCatalogOfBigThingBean.DataBean> data, String catalogName, int catalogId) {
        // Each event gets a page. A final page with the "编辑添加" text and no id is then added, and
        // the whole list is refreshed once.
        sercatlagaPages(mDataList.size(), catalogId);
        for (HistoryDetailsByCatalogOfBigThingBean.DataBean datum : data) {
            PageBigThingBean pageBigThingBean = new PageBigThingBean();
            pageBigThingBean.catalogId = catalogId;
            pageBigThingBean.titleName = catalogName;
            pageBigThingBean.communityId = communityId;
            pageBigThingBean.content = datum.getText();
            pageBigThingBean.id = datum.getId();
            mDataList.add((T) pageBigThingBean);
        }
        PageBigThingBean pageBigThingBean = new PageBigThingBean();
        pageBigThingBean.catalogId = catalogId;
        pageBigThingBean.titleName = catalogName;
        pageBigThingBean.communityId = communityId;
        pageBigThingBean.content = "编辑添加";
        mDataList.add((T) pageBigThingBean);
        bookAdapter.notifyDataSetChanged();
    }

    /**
     * 检查当前用户是否具有编辑权限
     * @param memberData
     */
    public void checkEditPermission(List<VillageCommunityMemberBean.DataBean.MemberData> memberData) {
        for (VillageCommunityMemberBean.DataBean.MemberData memberData1 : memberData) {
            // Edit rights come from the current user's own row carrying an administration flag;
            // the loop stops at that row. An empty list leaves the static flag as it was.
            if (memberData1.getAdministration() != 0 && memberData1.getUserId() == getID()) {
                mCanEdit = true;
                iv_setting.setVisibility(View.VISIBLE);
                break;
            } else {
                // Every row that does not match resets the flag and hides the settings button. So
                // when no row matches, the screen ends up not editable with the button hidden.
                mCanEdit = false;
                iv_setting.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Draws every page in list order into one PDF page each. The page size is the view's measured
     * size and the page number is the list index.
     */
    private void ceatePdfFile(){
        PdfDocument document =new PdfDocument();
        LinearLayoutManager manager=(LinearLayoutManager) mRecyclerView.getLayoutManager();
        for (int i = 0; i < mDataList.size(); i++) {
            // findViewByPosition returns null for pages that are not attached. Those pages are
            // laid out separately by RecyclerPageUtil.
            View view= manager.findViewByPosition(i);
            if (view == null) view = RecyclerPageUtil.layoutPage(mRecyclerView, i);
            // Moves one page width to the right after each page is taken.
            mRecyclerView.scrollBy(mRecyclerView.getWidth(),0);
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(view.getMeasuredWidth(),view.getMeasuredHeight(),i).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            view.draw(page.getCanvas());
            document.finishPage(page);
        }
        // The dialog appears only after all pages are drawn, and saveFile dismisses it.
        showDialog();
        saveFile(document);
    }

    private void saveFile(PdfDocument document){
        // The file path is fixed, so each export replaces the previous file.
        String filePath=Environment.getExternalStorageDirectory() + File.separator+"flcc/communityBook.pdf";
        try {
            File file=new File(filePath);
            if (file.exists()){
                file.delete();
            }
            // The stream is closed by try-with-resources, and the document is closed in finally
            // even if writing fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } finally {
                document.close();
            }
            dismissDialog();
            // The toast shows the full path of the saved file.
            showToast("生成族谱已保存至"+filePath);
        } catch (IOException e) {
            e.printStackTrace();
            dismissDialog();
        }

    }

    public void placeholder() {

    }

    @Override
    protected int setupView() {
        // Supplies the layout that initUI looks up its views in.
        return R.layout.activity_bookpreview;
    }

}
