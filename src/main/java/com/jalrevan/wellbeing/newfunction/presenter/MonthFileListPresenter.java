/*
 * Loads one page of the user's cloud-space files, grouped by year and month and filtered by file
 * type, and passes the grouped data to MoreFileListModifyActivity. A false status shows the
 * server's info as a toast. A network error prints the stack trace and shows a fixed prompt. Both
 * outcomes switch off the refresh indicator, so a pull-to-refresh ends whether the request
 * succeeds or fails.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.MoreFileListModifyActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.YearAndMonthFileDataBean;
import com.jalrevan.wellbeing.newfunction.request.SpaceFileRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 云空间按年月分组的文件列表 Presenter
 */
public class MonthFileListPresenter extends BasePresenter<MoreFileListModifyActivity> {

    /**
     * Created in the constructor; every loadPage call goes through this one instance.
     */
    private SpaceFileRepository fileRepository;

    public MonthFileListPresenter() {
        fileRepository = new SpaceFileRepository();
    }

    /**
     * 加载某一页的月份分组
     */
    public void loadPage(int userId, int page, int fileType) {
        fileRepository.loadYearMonthFiles(userId, page, fileType, new Observer<YearAndMonthFileDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(YearAndMonthFileDataBean bean) {
                if (bean.status) {
                    // bean.data is handed to the view as it is; page merging is left to the view.
                    view.showFileList(bean.data);
                } else {
                    view.showToast(bean.info);
                }
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.setRefreshing(false);
                view.showToast("请检查网络");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
