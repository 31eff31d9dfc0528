/*
 * Loads pages of one file type from the user's cloud space and deletes single uploads. The
 * repository is created once in the constructor and serves both calls. A good page goes to
 * showFileList. A successful delete asks the view to reload from page one, so the removed file
 * disappears. Neither observer registers its subscription.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MoreFileListActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.request.SpaceFileRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 云空间某一类文件列表 Presenter：分页加载、删除文件
 */
public class FileListPresenter extends BasePresenter<MoreFileListActivity> {

    private SpaceFileRepository fileRepository;

    public FileListPresenter() {
        fileRepository = new SpaceFileRepository();
    }

    /**
     * 加载某一页文件
     */
    public void loadPage(int userId, int page, int fileType) {
        // fileType chooses which category is listed; page is passed through unchanged.
        fileRepository.loadSpaceFiles(userId, page, fileType, new Observer<SpaceSeeMoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SpaceSeeMoreBean bean) {
                if (bean.status) {
                    view.showFileList(bean);
                } else {
                    // A failed reply shows the server's info text, and the list stays as it was.
                    view.showToast(bean.info);
                }
                // Refreshing stops for good and failed replies alike.
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // An error stops refreshing and shows a fixed network message.
                view.setRefreshing(false);
                view.showToast("请检查网络");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 删除文件，成功后重新加载第一页
     */
    public void deleteFile(int uploadRecordId) {
        fileRepository.deleteUploadRecord(uploadRecordId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonBean bean) {
                if (bean.status) {
                    view.showToast("删除成功");
                    // A reload starts only when the server reports success.
                    view.reloadFirstPage();
                } else {
                    // On failure the server's reason is shown, and the list is left unchanged.
                    view.showToast(bean.info);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A network or parsing error gets a fixed delete-failed message; refreshing is not
                // touched here.
                view.showToast("删除失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
