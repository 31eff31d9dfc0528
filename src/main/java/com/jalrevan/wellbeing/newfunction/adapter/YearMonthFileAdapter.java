/*
 * Renders a list of month groups, each holding a nested four-column grid of that month's files,
 * and keeps one selection that spans every month for publishing. Image months (fileType 1) open a
 * pager on tap and allow up to nine selections. Type 2 months play the video on tap, and selecting
 * a video clears the previously selected one in whichever grid held it. When editable, a long
 * press offers deletion. The load-more icon fetches further pages from SpaceFileRepository into
 * that month's grid, and publishSelected turns the shared selection into parcelable beans for the
 * publish screen.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.newfunction.activity.PlayVideoActivity;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.bean.YearAndMonthFileDataBean;
import com.jalrevan.wellbeing.newfunction.request.SpaceFileRepository;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import de.greenrobot.event.EventBus;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class YearMonthFileAdapter extends BaseQuickAdapter<YearAndMonthFileDataBean.DataBean, BaseViewHolder> {

    /**
     * Grid and position of the last video selected, so that choosing another video in any month
     * can unselect it. They are not cleared when that video is unselected by tapping it again; the
     * isselect check before unselecting covers that case.
     */
    private FileListAdapter lastSelectedAdapter;//记录上一次选中的adapter
    private int lastSelectedPosition;//上次选中的adapter position
    /**
     * Holds the same bean objects as the grids' lists. Items are added and removed here in step
     * with their isselect flag, and it counts images and a video together.
     */
    private ArrayList<YearAndMonthFileDataBean.DataBean.FileListBean> selectedFiles = new ArrayList<>();//媒体选中的

    private int spanCount;
    private boolean editable = true; //是否可编辑

    private Context mContext;

    /**
     * A reused buffer, cleared and refilled from the tapped grid on every image tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private SpaceFileRepository fileRepository;

    public YearMonthFileAdapter(int layoutResId, @Nullable List<YearAndMonthFileDataBean.DataBean> data, Context context,boolean editable) {
        super(layoutResId,data);
        this.mContext = context;
        fileRepository = new SpaceFileRepository();
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, YearAndMonthFileDataBean.DataBean item) {
          bindMonthRow(helper,item);
    }

    protected void bindMonthRow(BaseViewHolder helper,final YearAndMonthFileDataBean.DataBean month){
        helper.setText(R.id.morelistfile_month,month.fileTime);

        final RecyclerView recyclerView = helper.getView(R.id.morelistfile_recyclerview);



        // A new grid adapter is built on each bind from a copy of month.fileList. Pages appended
        // later live only in this copy and in the adapter's page counter, and both start over from
        // month.fileList when the row binds again.
        final ArrayList<YearAndMonthFileDataBean.DataBean.FileListBean> dataList = new ArrayList<>();
        dataList.addAll(month.fileList);
        final FileListAdapter curFileAdapter = new FileListAdapter(R.layout.item_media,dataList,mContext);
        recyclerView.setAdapter(curFileAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));

        curFileAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(month.fileType ==1){
                    imageUrls.clear();
                    // The URL list is rebuilt from the grid's current data, including appended
                    // pages, so the tapped position indexes the same list the pager receives.
                    for (YearAndMonthFileDataBean.DataBean.FileListBean curFile: curFileAdapter.getData()) {
                        imageUrls.add(curFile.fileName);
                    }
                    imageBrower(position,imageUrls);//点击图片放大显示
                }else if(month.fileType == 2){
                    playVideo(dataList.get(position).fileName);//播放视频
                }

            }
        });

        // Long-press deletion is attached only when editable. A confirmed delete goes through
        // deleteFile, which does not remove the item from this grid itself.
        if(editable){
            curFileAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("删除此文件？");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteFile(dataList.get(position).uploadRecordId);//删除文件
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    return true;
                }
            });
        }


        curFileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(month.fileType == 1){
                    if(dataList.get(position).isselect){//如果被选中，取消选中，移除数据
                        dataList.get(position).isselect = false;
                        selectedFiles.remove(dataList.get(position));
                        curFileAdapter.notifyItemChanged(position);
                    }else{//如果没被选中，判断已选数量是否达到9张
                        // The limit counts the whole shared selection across months. With nine
                        // already selected, tapping a tenth image only redraws it unselected and
                        // shows a toast.
                        if (YearMonthFileAdapter.this.selectedFiles.size() < 9) {//限制选中的最多是9张
                            dataList.get(position).isselect = true;
                            selectedFiles.add(dataList.get(position));
                            curFileAdapter.notifyItemChanged(position);
                        }else{//已满9张不加数据
                            dataList.get(position).isselect = false;
                            curFileAdapter.notifyItemChanged(position);
                            Toast.makeText(mContext,"最多只能选9张图片",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{//视频选择
                    if(dataList.get(position).isselect){//如果被选中，取消选中，移除数据
                        dataList.get(position).isselect = false;
                        selectedFiles.remove(dataList.get(position));
                        curFileAdapter.notifyItemChanged(position);
                    }else{//如果没被选中，先取消上次选中的视频

                        // Single video selection. With month A's position 2 selected, selecting
                        // month B's position 0 unselects A's item, removes it from selectedFiles,
                        // redraws it, and then records B and 0 as the new last selection.
                        if(lastSelectedAdapter!=null)//判断是否为空
                        {
                            if(lastSelectedAdapter.getItem(lastSelectedPosition).isselect){//不为空，是否被选中
                                lastSelectedAdapter.getItem(lastSelectedPosition).isselect = false;//上次选中的刷新UI
                                selectedFiles.remove(lastSelectedAdapter.getItem(lastSelectedPosition));
                                lastSelectedAdapter.notifyItemChanged(lastSelectedPosition);
                            }
                        }
                        lastSelectedAdapter = curFileAdapter;//将这次选中的记录到lastSelectedAdapter ,用于记录是哪个Adapter
                        lastSelectedPosition = position;//选中的位置
                        dataList.get(position).isselect = true;
                        selectedFiles.add(dataList.get(position));
                        curFileAdapter.notifyItemChanged(position);
                    }
                }
            }
        });

        final ImageView loadMore = helper.getView(R.id.morelistfile_loadmore);
        // A full month page holds 8 files, so a count that is not a multiple of 8 means nothing
        // more to load. For example, 13 files hides the icon, while 16 or 0 shows it.
        if(dataList.size()%8 != 0)//不是8的整数倍说明没有更多，隐藏加载更多图标
            loadMore.setVisibility(View.GONE);
        else
            loadMore.setVisibility(View.VISIBLE);
        loadMore.setOnClickListener(new View.OnClickListener() {//加载更多图片
            @Override
            public void onClick(View v) {
                // The user id comes from the shared preference key searchUserID. The page counter
                // is incremented on the grid adapter before the request so that loadMoreFiles can
                // step it back on failure.
                int id = com.ab.util.AbSharedUtil.getInt(mContext, "searchUserID");
                int page = ++curFileAdapter.page;
                loadMoreFiles(loadMore,id,page,month.fileTime,month.fileType,curFileAdapter,dataList);
            }
        });

    }

    /**
     * Opens the player with the file name as the url extra.
     */
    public void playVideo(String curFilePath) {
        Intent intentVideo = new Intent(mContext,PlayVideoActivity.class);
        intentVideo.putExtra("url",curFilePath);
        mContext.startActivity(intentVideo);
    }

    /**
     * Passes the whole URL list plus the start index, so the pager can swipe through every loaded
     * image of that month.
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intentImage = new Intent(mContext, ImagePagerActivity.class);
        intentImage.putExtra("image_urls", urls2);
        intentImage.putExtra("image_index", position);
        mContext.startActivity(intentImage);
    }

    /**
     * Fetches one more page for a month and appends it to that row. A false status shows the
     * server's info, and an error prints the trace; in both cases the page counter is stepped back
     * and the icon stays visible.
     */
    public void loadMoreFiles(final View loadMore,int id,int page,String fileTime,int fileType,
                                final FileListAdapter curFileAdapter, final ArrayList<YearAndMonthFileDataBean.DataBean.FileListBean> dataList){

        fileRepository.loadSpaceFilesByTime(id, page, fileType, fileTime, new Observer<SpaceSeeMoreBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(SpaceSeeMoreBean dynamicFiles) {
                if(dynamicFiles.status)
                    handleSpaceFiles(dynamicFiles);
                else {
                   curFileAdapter.page--;
                   Toast.makeText(mContext,dynamicFiles.info,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                curFileAdapter.page--;
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }

            // Null or empty data hides the icon and adds nothing. Fewer than 8 results are
            // appended and hide the icon; for example, 5 results add five cells. Exactly 8 results
            // keep it visible for another page. Each result is copied field by field into the
            // grid's bean type, including isselect.
            public void handleSpaceFiles(final SpaceSeeMoreBean dynamicFiles) {
                List<YearAndMonthFileDataBean.DataBean.FileListBean> curLoadFiles = new ArrayList<>();
                if (dynamicFiles.data ==null){
                    loadMore.setVisibility(View.GONE);
                }else if(dynamicFiles.data.size() == 0){
                    loadMore.setVisibility(View.GONE);
                }else{
                    if (dynamicFiles.data.size()<8)
                    {
                        loadMore.setVisibility(View.GONE);
                    }
                    for (SpaceSeeMoreBean.DataBean dataBean : dynamicFiles.data) {
                        //转换类型
                        YearAndMonthFileDataBean.DataBean.FileListBean newtFile = new YearAndMonthFileDataBean.DataBean.FileListBean(dataBean.uploadRecordId,
                                dataBean.userId,dataBean.fileName,dataBean.fileSize,dataBean.fileType,dataBean.fileSource,dataBean.createTime,
                                dataBean.fileSourceName,dataBean.isselect);
                        curLoadFiles.add(newtFile);
                    }
                    curFileAdapter.addData(curLoadFiles);
                }

            }
        });

    }

    /**
     * Deletes a record on the server. On success it posts the integer 1 on the default EventBus
     * and shows a toast, while this adapter's grids and selectedFiles are left unchanged. A false
     * status shows the server's info, and an error shows a failure toast.
     */
    public void deleteFile(int uploadRecordId){
        fileRepository.deleteUploadRecord(uploadRecordId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if(commonBean.status) {
                    EventBus.getDefault().post(1);
                    Toast.makeText(mContext,"删除成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext,commonBean.info,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext,"删除失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Converts the shared selection, in the order it was made, into parcelable beans. An empty
     * selection only shows a toast. Otherwise the publish screen starts with type "Cloud" and the
     * list under "datas".
     */
    public void publishSelected(){
        ArrayList<SpaceSeeMoreBean.DataBean> curSelectedFiles = new ArrayList<>();
            for (YearAndMonthFileDataBean.DataBean.FileListBean curFile:
                    selectedFiles) {
                SpaceSeeMoreBean.DataBean newtFile = new SpaceSeeMoreBean.DataBean(curFile.uploadRecordId,
                        curFile.userId,curFile.fileName,curFile.fileSize,curFile.fileType,curFile.fileSource,curFile.createTime,
                        curFile.fileSourceName,curFile.isselect);
                curSelectedFiles.add(newtFile);
            }
        if(curSelectedFiles.size() == 0)
            Toast.makeText(mContext,"请选择要发布的图片或视频",Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent(mContext, PublishDynamicActivity.class);
            intent.putExtra("type", "Cloud");
            intent.putParcelableArrayListExtra("datas", curSelectedFiles);
            mContext.startActivity(intent);
        }

    }


}
