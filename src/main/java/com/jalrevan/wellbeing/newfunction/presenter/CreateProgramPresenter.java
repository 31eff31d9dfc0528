/*
 * Backs the program create and edit screen of CreatProgramActivity through one
 * CreateProgramRepository. It loads the program types, creates a program, loads an existing
 * program's detail, and updates a program. Create and update send the same three arguments: a
 * string built by the caller plus the user id and chat group arrays. Both report through the same
 * view callbacks, onCreateSucceeded and onCreateFailed. Type and detail replies are cast and
 * passed to private handlers, and no subscription is registered with a disposable manager.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.CreatProgramActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramTypeBean;
import com.jalrevan.wellbeing.newfunction.request.CreateProgramRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 创建活动
 */
public class CreateProgramPresenter extends BasePresenter<CreatProgramActivity> {

    private CreateProgramRepository programModel = new CreateProgramRepository();

    /**
     * 加载活动节目类型
     */
    public void loadProgramTypes() {
        programModel.getProgramTypes(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                handleTypes(((ProgramTypeBean) value));
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("活动类型加载失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理节目类型
     */
    private void handleTypes(ProgramTypeBean value) {
        // A false status loads no types and shows nothing; only onError produces the load-failed
        // toast.
        if (value.status) {
            view.onTypesLoaded(value.data);
        }
    }

    /**
     * 创建活动
     */
    public void createProgram(String gsonStr, int[] userIds, String[] chatGroups) {
        // userIds and chatGroups are passed on unchanged, so their element order must match
        // what uploadProgramInfo reads.
        programModel.uploadProgramInfo(gsonStr, userIds, chatGroups, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean value) {
                // On failure the view is told first and then shows the server's info message. The
                // dialog is dismissed after either branch.
                if (value.status) {
                    view.onCreateSucceeded();
                } else {
                    view.onCreateFailed();
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // An error shows a fixed message and dismisses the dialog without calling
                // onCreateFailed.
                view.showToast("活动创建失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载活动详情
     */
    public void loadProgramDetail(String actId, int type) {
        // type is sent along with actId, and the detail reply is handed to the view as the whole
        // bean.
        programModel.getProgramDetail(actId, type, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                handleDetail(((ProgramDetailInfoBean) value));
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("活动创建失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理详情
     */
    private void handleDetail(ProgramDetailInfoBean value) {
        // A false status shows nothing, but the dialog is still dismissed.
        if (value.getStatus()) {
            view.showProgramDetail(value);
        }
        view.dismissDialog();
    }

    /**
     * 更新活动
     */
    public void updateProgram(String gsonStr, int[] userIds, String[] chatGroups) {
        // Takes the same arguments and handles the reply the same way as createProgram; only the
        // repository call differs.
        programModel.updateProgramInfo(gsonStr, userIds, chatGroups, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean value) {
                if (value.status) {
                    view.onCreateSucceeded();
                } else {
                    view.onCreateFailed();
                    view.showToast(value.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("活动创建失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
