/*
 * Runs the family book preview screen by passing requests to FamilyBookPreviewModel and turning
 * replies into calls on the bound activity view. selectHistoryDetailsByCatalog picks one of six
 * request and reply shapes from the catalog id. Each of those branches reports getCatalogFinish
 * with the caller's position, whether the request completes or fails. getJiazuPedigree loads the
 * catalog and background and reports -1 when it completes. Read requests register their
 * subscriptions under GET_FAMILY_BOOK, uploads under UPLOAD_FILE and detail updates under
 * UPDATE_BOOK. The add-feature and celebrity calls do not register theirs. The upload, add, update
 * and celebrity calls, and getJiazuPedigree, close the loading dialog on a reply and on an error,
 * but the catalog loads close it only on an error.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.google.gson.Gson;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfFamilyPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfLineAgeMemberBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfLineAgeViewBean;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 预览回忆录的Presenter
 */

public class FamilyBookPreViewPresenter extends BasePresenter<FamilyBookPreViewActivity> {
    /**
     * Created once in the constructor, so every request from this presenter goes through the same
     * model instance.
     */
    private FamilyBookPreviewModel model;
    public FamilyBookPreViewPresenter(){
         model = new FamilyBookPreviewModel();
    }
    /**
     * 根据目录查询族谱内容
     *
     * @param jiaZuId   家族Id
     * @param catalogId 目录Id
     */
    public void selectHistoryDetailsByCatalog(final int jiaZuId, final int catalogId, final int position, final String itemname, final int historyId) {
        // The catalog id picks both the model call and the view setter. 5, 6, 7, 8 and 9 each have
        // their own branch, and every other id falls to the generic detail request at the end. For
        // example, catalogId 6 takes the raw-body branch and calls setFamilyBookLineAgeView.
        // catalogId 3 matches no special case and ends in setBookPageData. position and itemname
        // are passed back to the view, so the view can tell which catalog entry a reply belongs
        // to.
        if (catalogId == 5) {
            model.selectFamilyBookByCatalogOfFamilyPictrue(jiaZuId, catalogId, new Observer<FamilyBookDetailsByCatalogOfFamilyPictrueBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Every catalog branch registers under GET_FAMILY_BOOK, the same key
                    // getJiazuPedigree uses.
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);
                }

                @Override
                public void onNext(FamilyBookDetailsByCatalogOfFamilyPictrueBean familyBookDetailsByCatalogOfFamilyPictrueBean) {
                    // None of the catalog branches close the dialog in onNext. A false status
                    // shows nothing, and onComplete still reports the position finished.
                    if (familyBookDetailsByCatalogOfFamilyPictrueBean.status) {
                        view.setBookPageDataofStyles(familyBookDetailsByCatalogOfFamilyPictrueBean.data, itemname, catalogId);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed load still closes the dialog and reports the position, so the view
                    // hears about this position on the success path and the failure path alike.
                    view.dismissDialog();
                    view.getCatalogFinish(position);
                }

                @Override
                public void onComplete() {
                    // After an error onComplete is not called, so onError reports getCatalogFinish
                    // for this position.
                    view.getCatalogFinish(position);
                }
            });


        } else if (catalogId == 6) {
            // This branch takes the raw response body because its JSON text is edited before Gson
            // parses it.
            model.selectFamilyBookByCatalogofLineAgeView(jiaZuId, catalogId, new Observer<ResponseBody>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    FamilyBookDetailsByCatalogOfLineAgeViewBean bean = null;
                    try {
                        // string() reads the whole body in one go and can throw IOException, which
                        // the catch below handles.
                        String result = responseBody.string();
                        // Both replacements only match a digit wrapped directly in double quotes,
                        // anywhere in the text, whether key or value. For example,
                        // {"1":x,"2":y,"12":z} becomes {"a":x,"b":y,"12":z}. The "12" is unchanged
                        // because a quote does not follow the 1. The second replace runs on the
                        // output of the first.
                        String newStr = result.replace("\"" + "1" + "\"", "\"" + "a" + "\"");
                        String newStr1 = newStr.replace("\"" + "2" + "\"", "\"" + "b" + "\"");
                        Log.i("lineview", newStr1);
                        Gson gson = new Gson();
                        bean = gson.fromJson(newStr1, FamilyBookDetailsByCatalogOfLineAgeViewBean.class);
                        if (bean.getStatus()) {
                            view.setFamilyBookLineAgeView(bean.getData(), itemname, catalogId);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissDialog();
                    view.getCatalogFinish(position);
                }

                @Override
                public void onComplete() {
                    view.getCatalogFinish(position);

                }
            });
        } else if (catalogId == 8) {
            // Catalog 8 reads status and data through getters, while catalogs 5 and 9 use public
            // fields.
            model.selectFamilyBookByCatalogOfCelebtrities(jiaZuId, catalogId, new Observer<FamilyBookDetailsByCatalogOfCelebritiesBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);
                }

                @Override
                public void onNext(FamilyBookDetailsByCatalogOfCelebritiesBean bean) {
                    if (bean.getStatus()) {
                        view.setBookPageDataofCelebrities(bean.getData(), itemname, catalogId);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissDialog();
                    view.getCatalogFinish(position);
                }

                @Override
                public void onComplete() {
                    view.getCatalogFinish(position);
                }
            });
        } else if (catalogId == 7) {
            // Catalog 7 hands the member list to setFamilyBookLineAgeMemberInfos, with the same
            // finish reporting as the other branches.
            model.selectFamilyBookByCatalogofLineAgeMember(jiaZuId, catalogId, new Observer<FamilyBookDetailsByCatalogOfLineAgeMemberBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);

                }

                @Override
                public void onNext(FamilyBookDetailsByCatalogOfLineAgeMemberBean bean) {
                    if (bean.getStatus()) {
                        view.setFamilyBookLineAgeMemberInfos(bean.getData(), itemname, catalogId);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissDialog();
                    view.getCatalogFinish(position);
                }

                @Override
                public void onComplete() {
                    view.getCatalogFinish(position);
                }
            });
        } else if (catalogId == 9) {
            // Catalog 9 uses the big-thing reply type and calls setBookPageDataofBigThing.
            model.selectFamilyBookByCatalogOfBigThing(jiaZuId, catalogId, new Observer<FamilyBookDetailsByCatalogOfBigThingBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);
                }

                @Override
                public void onNext(FamilyBookDetailsByCatalogOfBigThingBean familyBookDetailsByCatalogOfBigThingBean) {
                    if (familyBookDetailsByCatalogOfBigThingBean.status) {
                        view.setBookPageDataofBigThing(familyBookDetailsByCatalogOfBigThingBean.data, itemname, catalogId);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissDialog();
                    view.getCatalogFinish(position);
                }

                @Override
                public void onComplete() {
                    view.getCatalogFinish(position);
                }
            });

        } else {
            // Any catalog id other than 5 to 9 lands here. This is the only branch that passes
            // historyId on to the view, through setBookPageData.
            model.selectFamilyBookDetailsByCatalog(jiaZuId, catalogId, new Observer<FamilyBookDetailsByCatalogBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);

                }

                @Override
                public void onNext(FamilyBookDetailsByCatalogBean familyBookDetailsByCatalogBean) {
                    if (familyBookDetailsByCatalogBean.status) {
                        view.setBookPageData(familyBookDetailsByCatalogBean.data, itemname, catalogId, historyId);

                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.dismissDialog();
                    view.getCatalogFinish(position);
                }

                @Override
                public void onComplete() {
                    view.getCatalogFinish(position);
                }
            });

        }

    }


    /**
     * Loads the book's catalog and background for one family. The dialog closes on any reply,
     * whatever its status, and also on an error.
     */
    public void getJiazuPedigree(int jiaZuId) {
        model.getJiazuPedigree(jiaZuId, new Observer<FamilyBookCatalogAndBgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_FAMILY_BOOK, d);

            }

            @Override
            public void onNext(FamilyBookCatalogAndBgBean familyBookCatalogAndBgBean) {
                if (familyBookCatalogAndBgBean.getStatus()) {
                    view.setBookCataLogAndBg(familyBookCatalogAndBgBean.getData());
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                // -1 is reported here instead of a catalog position, and only on completion. An
                // error closes the dialog but never calls getCatalogFinish.
                view.getCatalogFinish(-1);
            }
        });

    }

    /**
     * The upload request is registered under UPLOAD_FILE. The status decides between
     * uploadMediaSuccess and uploadMediaFailed.
     */
    public void uploadMediaFile(String path, int jiazuId, int type, long fileLength) {
        model.uploadMediaFile(path, jiazuId, type, fileLength, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.UPLOAD_FILE, d);

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.uploadMediaSuccess();
                } else {
                    view.uploadMediaFailed();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only closes the dialog, so the view receives neither
                // uploadMediaSuccess nor uploadMediaFailed.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * catalogId is final because the observer captures it and hands it back to
     * updateFeaturesOrEventSuceess.
     */
    public void addFamilyBookDetailsFeaturesOrEvent(int historyId, int jiazuId, final int catalogId, String text) {
        model.addFamilyBookDetailsFeaturesOrEvent(historyId, jiazuId, catalogId, text, new Observer<CommonBean>() {
            // The subscription is not registered with the disposable manager, so nothing tracks
            // this request under a request type.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.updateFeaturesOrEventSuceess(catalogId);
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("保存失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }


        });
    }

    /**
     * 添加家族名人
     */
    public void addJiazuPedigreeCelebrities(String name,String birthDate,String deathDate, String introduction,  String image, String detail, int jiazuId){
        // The outcome of this request is reported to the view with a toast.
        model.addJiazuPedigreeCelebrities(name, birthDate, deathDate, introduction, image, detail, jiazuId, new Observer<CommonBean>() {
            // Not registered with the disposable manager, unlike the catalog loads and detail
            // updates.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                // A success shows a fixed message, and a false status shows the server's info text
                // instead. The dialog closes either way.
                if (commonBean.status){
                    view.showToast("添加成功");
                }else{
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On an error the dialog closes before the toast, while onNext shows the toast
                // first.
                view.dismissDialog();
                view.showToast("添加失败");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * A toast is shown for either status and on error, and the loading dialog is dismissed.
     */
    public void updateJiazuPedigreeCelebrities(String name,String birthDate,String deathDate,String introduction, String image, String detail,int celebritiesId,int jiazuId){
        // celebritiesId identifies the record to change. The other fields match
        // addJiazuPedigreeCelebrities.
        model.updateJiazuPedigreeCelebrities(name, birthDate, deathDate, introduction, image, detail, celebritiesId, jiazuId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status){
                    view.showToast("更新成功");
                }else{
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showToast("更新失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Behaves the same as EditBookContentPresenter.updateJiazuPedigreeDetails. It registers under
     * UPDATE_BOOK, and a false status only closes the dialog without a message.
     */
    public void updateJiazuPedigreeDetails(int id, int jiazuId, int historyId, int catalogId, String text, int isdel ){
        model.updateJiazuPedigreeDetails(id, jiazuId, historyId, catalogId, text, isdel, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK,d);

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status){
                    view.updateSuccess();
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("保存失败");
                view.dismissDialog();

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
