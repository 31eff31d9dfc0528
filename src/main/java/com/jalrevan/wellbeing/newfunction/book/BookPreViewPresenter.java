/*
 * Drives the book preview screen by turning view requests into remote calls and pushing the
 * results back into BookPreViewActivity. loadCatalogAndBackground fills the cover and catalog,
 * then starts a chain by calling view.loadNextCatalog. After that, each loadBookPage call fetches
 * one catalog's page and ends in loadNextCatalog on both completion and error, so the view
 * advances through the catalogs one request at a time. The remaining methods cover editing:
 * submitting or updating page text, uploading media, and loading members so the view can check
 * edit permission. Every result is delivered on the main thread, so callbacks call view methods
 * directly.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfStylesBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The view field used throughout comes from BasePresenter and is typed as BookPreViewActivity.
 */
public class BookPreViewPresenter extends BasePresenter<BookPreViewActivity> {

    /**
     * Created once in the constructor; every request of this presenter goes through it.
     */
    private BookRemoteDataSource remoteSource;

    public BookPreViewPresenter() {
        remoteSource = new BookRemoteDataSource();
    }

    //加载书的每一页数据
    public void loadBookPage(int communityId, int catalogId, int position, String titleName, int id, int curpage) {
        // catalogId picks both the loader and the bean type. The values 4 to 8 each have their own
        // typed request and view setter. Any other value falls to the generic loader, which is
        // also the only branch that passes id on to the view. For example, catalogId 9 goes to
        // loadHistoryDetails and then to setBookPageData(data, titleName, catalogId, id).
        if (catalogId == 4) {
            //发展历程
            remoteSource.loadDevelopHistory(communityId, catalogId, new Observer<HistoryDetailsByCatalogOfDevelopHistoryBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // All book reads register their disposable under the same GET_FCOMMUNITY_BOOK
                    // key, whichever catalog they load.
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
                }

                @Override
                public void onNext(HistoryDetailsByCatalogOfDevelopHistoryBean historyDetailsByCatalogOfDevelopHistoryBean) {
                    handleDevelopHistory(historyDetailsByCatalogOfDevelopHistoryBean);
                }

                @Override
                public void onError(Throwable e) {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                // onComplete also runs when status is false, so the chain moves on to the next
                // catalog even if this page had no data. After onError, RxJava never calls
                // onComplete, so onError moves the chain on itself.
                @Override
                public void onComplete() {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                public void handleDevelopHistory(HistoryDetailsByCatalogOfDevelopHistoryBean historyDetailsByCatalogOfDevelopHistoryBean) {
                    // The page is filled only when status is true. titleName and catalogId from
                    // the loadBookPage call are handed back to the view unchanged.
                    if (historyDetailsByCatalogOfDevelopHistoryBean.status) {
                        view.setDevelopPageData(historyDetailsByCatalogOfDevelopHistoryBean.data, titleName, catalogId);
                    }
                }
            });
        } else if (catalogId == 5) {
            //家风
            remoteSource.loadFamilyHistory(communityId, catalogId, new Observer<HistoryDetailsByCatalogOfFamilyBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
                }

                @Override
                public void onNext(HistoryDetailsByCatalogOfFamilyBean historyDetailsByCatalogOfFamilyBean) {
                    handleFamilyHistory(historyDetailsByCatalogOfFamilyBean);
                }

                @Override
                public void onError(Throwable e) {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                @Override
                public void onComplete() {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                public void handleFamilyHistory(HistoryDetailsByCatalogOfFamilyBean historyDetailsByCatalogOfFamilyBean) {
                    if (historyDetailsByCatalogOfFamilyBean.status) {
                        view.setFamilyPageData(historyDetailsByCatalogOfFamilyBean.data, titleName, catalogId);
                    }
                }
            });
        } else if (catalogId == 6) {
            //民风
            remoteSource.loadStylesHistory(communityId, catalogId, new Observer<HistoryDetailsByCatalogOfStylesBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
                }

                @Override
                public void onNext(HistoryDetailsByCatalogOfStylesBean historyDetailsByCatalogOfStylesBean) {
                    handleStylesHistory(historyDetailsByCatalogOfStylesBean);
                }

                @Override
                public void onError(Throwable e) {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                @Override
                public void onComplete() {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                public void handleStylesHistory(HistoryDetailsByCatalogOfStylesBean historyDetailsByCatalogOfStylesBean) {
                    if (historyDetailsByCatalogOfStylesBean.status) {
                        view.setBookPageDataofStyles(historyDetailsByCatalogOfStylesBean.data, titleName, catalogId);
                    }
                }
            });
        } else if (catalogId == 7) {
            //名人名事
            remoteSource.loadCelebritiesHistory(communityId, catalogId, new Observer<HistoryDetailsByCatalogOfCelebritiesBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
                }

                @Override
                public void onNext(HistoryDetailsByCatalogOfCelebritiesBean historyDetailsByCatalogOfCelebritiesBean) {
                    handleCelebritiesHistory(historyDetailsByCatalogOfCelebritiesBean);
                }

                @Override
                public void onError(Throwable e) {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                @Override
                public void onComplete() {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                public void handleCelebritiesHistory(HistoryDetailsByCatalogOfCelebritiesBean historyDetailsByCatalogOfCelebritiesBean) {
                    // This bean is read through getStatus() and getData(), where the other
                    // branches read public fields.
                    if (historyDetailsByCatalogOfCelebritiesBean.getStatus()) {
                        view.setBookPageDataofCelebrities(historyDetailsByCatalogOfCelebritiesBean.getData(), titleName, catalogId);
                    }
                }
            });
        } else if (catalogId == 8) {
            //大事记
            remoteSource.loadBigThingHistory(communityId, catalogId, new Observer<HistoryDetailsByCatalogOfBigThingBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
                }

                @Override
                public void onNext(HistoryDetailsByCatalogOfBigThingBean historyDetailsByCatalogOfBigThingBean) {
                    handleBigThingHistory(historyDetailsByCatalogOfBigThingBean);
                }

                @Override
                public void onError(Throwable e) {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                @Override
                public void onComplete() {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                public void handleBigThingHistory(HistoryDetailsByCatalogOfBigThingBean historyDetailsByCatalogOfBigThingBean) {
                    if (historyDetailsByCatalogOfBigThingBean.status) {
                        view.setBookPageDataofBigThing(historyDetailsByCatalogOfBigThingBean.data, titleName, catalogId);
                    }
                }
            });
        } else {
            //其余的目录
            remoteSource.loadHistoryDetails(communityId, catalogId, new Observer<HistoryDetailsByCatalogBean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
                }

                @Override
                public void onNext(HistoryDetailsByCatalogBean historyDetailsByCatalogBean) {
                    handleHistoryDetails(historyDetailsByCatalogBean);
                }

                // This branch also dismisses the dialog on failure, then continues to the next
                // catalog like the others.
                @Override
                public void onError(Throwable e) {
                    view.dismissDialog();
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                @Override
                public void onComplete() {
                    BookPreViewPresenter.this.view.loadNextCatalog(position, curpage);
                }

                public void handleHistoryDetails(HistoryDetailsByCatalogBean historyDetailsByCatalogBean) {
                    if (historyDetailsByCatalogBean.status) {
                        // id is forwarded only in this generic branch. The typed setters above
                        // take no id.
                        view.setBookPageData(historyDetailsByCatalogBean.data, titleName, catalogId, id);
                    }
                }
            });
        }
    }

    /**
     * This is the first step of the preview. Passing -1 as the position in onComplete hands the
     * start of the page chain to the view.
     */
    public void loadCatalogAndBackground(int communityId, int curpage) {
        remoteSource.loadCatalogAndBackground(communityId, new Observer<CommunityHistoryCatalogAndBgBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_FCOMMUNITY_BOOK, disposable);
            }

            @Override
            public void onNext(CommunityHistoryCatalogAndBgBean communityHistoryCatalogAndBgBean) {
                handleCatalogAndBackground(communityHistoryCatalogAndBgBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is dismissed. onComplete does not follow an error, so
                // loadNextCatalog is not called and the page chain never starts.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.loadNextCatalog(-1, curpage);
            }

            public void handleCatalogAndBackground(CommunityHistoryCatalogAndBgBean communityHistoryCatalogAndBgBean) {
                if (communityHistoryCatalogAndBgBean.getStatus()) {
                    view.fillCoverAndCatalog(communityHistoryCatalogAndBgBean.getData());
                }
                // The dialog is dismissed whether or not status is true. This happens before
                // onComplete starts the page chain.
                view.dismissDialog();
            }
        });
    }

    /**
     * Registered under UPLOAD_FILE rather than the book key. Each emitted reply or error dismisses
     * the dialog, so onComplete has nothing left to do.
     */
    public void uploadMedia(String videoAddress, int communityId, int type, long size, int userId) {
        remoteSource.uploadMedia(videoAddress, communityId, type, size, userId, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.UPLOAD_FILE, disposable);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.uploadMediaSuccess();
                } else {
                    // When the server returns status false, its own info message is shown instead
                    // of the success callback.
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("上传失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * catalogId is final because the anonymous observer captures it for the success callback. No
     * disposable is registered, and an error only dismisses the dialog, with no message.
     */
    public void updateFeatureOrEvent(int historyId, int communityId, final int catalogId, String text) {
        remoteSource.submitHistoryText(historyId, communityId, catalogId, text, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    // Success triggers the same view callback that updateBookPage uses.
                    view.updateFeaturesOrEventSuceess(catalogId);
                } else {
                    view.showToast(commonBean.info);
                }

                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadVillageMembers(int communityId) {
        remoteSource.loadVillageMembers(communityId, new Observer<VillageCommunityMemberBean>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(VillageCommunityMemberBean villageCommunityMemberBean) {
                handleVillageMembers(villageCommunityMemberBean);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            // getData() is a list of groups, each a list of DataBean. For each bean, its scattered
            // users are added before its house users. For example, two groups each holding one
            // bean with 2 scattered and 3 house users give a flat list of 10. When status is
            // false, checkEditPermission is never called, but the dialog is still dismissed.
            public void handleVillageMembers(VillageCommunityMemberBean villageCommunityMemberBean) {
                if (villageCommunityMemberBean.getStatus()) {
                    List<VillageCommunityMemberBean.DataBean.MemberData> list = new ArrayList<>();
                    for (List<VillageCommunityMemberBean.DataBean> memberBeans : villageCommunityMemberBean.getData()) {
                        for (VillageCommunityMemberBean.DataBean bean : memberBeans) {
                            list.addAll(bean.getScatteredUser());
                            list.addAll(bean.getHouseUsers());
                        }
                    }
                    view.checkEditPermission(list);
                }

                view.dismissDialog();
            }
        });
    }

    //更新历史详情
    public void updateBookPage(int id, int communityId, int historyId, final int catalogId, String text, int isdel) {
        // Registered under UPDATE_BOOK. A transport error shows a fixed save-failed toast, while a
        // false status shows the server's info.
        remoteSource.updateHistoryText(id, communityId, historyId, catalogId, text, isdel, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK, disposable);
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

}
