/*
 * Fetches one item's detail and pages through its comments over Network's RxJava APIs. Work runs
 * on the io scheduler and results come back on the Android main thread. Detail and comment-post
 * results go to both View and EmptyView, favourite results only to EmptyView, and relation and
 * comment-page results only to View. Only the latest detail request and the latest comment request
 * are kept as Disposables, so a new one cancels the old and unsubscribe cancels both. mPage is
 * shared by refresh and load-more and moves forward only when a page arrives.
 */
package com.quararen.yum.laigaoeditor.module.video_detail;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.CommentModel;
import com.quararen.yum.laigaoeditor.model.entities.NewsDetail;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述: 媒体详情Presenter
 */

public class DetailPresenter implements DetailContract.Presenter {
    // View
    private final DetailContract.View mView;
    private final DetailContract.EmptyView mEmptyView;

    // data
    private NewsDetail mBean;
    /**
     * When non-null, getCache shows it at once and getDetail keeps it on screen instead of
     * switching to an error layout.
     */
    private NewsDetail mCacheBean;
    /**
     * Identifier of the item whose detail and comments are requested; set once by the constructor.
     */
    private int mIdent;
    /**
     * Next 1-based comment page to request. Example: a refresh asks for page 1 and success sets it
     * to 2, so the next load-more asks for page 2.
     */
    private int mPage;
    private Disposable mDetialDisposable;
    private Disposable mCommentDisposable;

    private static final int PAGE_SIZE = 20;

    DetailPresenter(DetailContract.View view, DetailContract.EmptyView emptyView, int ident) {
        mView = view;
        mIdent = ident;
        mEmptyView = emptyView;
        // Registers with the view so the fragment's callbacks can call back into this presenter.
        mView.setPresenter(this);
        mPage = 1;
    }

    @Override
    public void getCache() {
        if (mCacheBean == null) return;
        mView.showGetDetailSuccess(mCacheBean);
        mEmptyView.showGetDetailSuccess(mCacheBean);
    }

    @Override
    public void getDetail() {
        // Cancels an unfinished detail request so an older response can't arrive after, and
        // overwrite, a newer one.
        unsubscribeDetail();

        mDetialDisposable = Network.getNewsApi().getNewsDetail(mIdent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewsDetail>() {
                    @Override
                    public void accept(NewsDetail newsDetail) throws Exception {
                        // Only code 1 counts as success. A null or rejected response shows error
                        // type 3, while a thrown error shows type 1.
                        if (newsDetail == null || newsDetail.getCode() != 1) {
                            // If a cached detail is already shown, a failed fetch leaves it in
                            // place.
                            if(mCacheBean!=null){return;}
                            mEmptyView.showErrorLayout(3);
                            return;
                        }
                        mBean = newsDetail;
                        mView.showGetDetailSuccess(mBean);
                        mEmptyView.showGetDetailSuccess(mBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mCacheBean!=null){return;}
                        mEmptyView.showErrorLayout(1);
                    }
                });
    }

    @Override
    public void favReverse(int id,int ident) {
        Network.getNewsApi().onFavReverse(id,ident,Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if(bean.getCode()==1){
                            // The returned value is read through its string as a Double, so both
                            // "1" and "1.0" work. Example: "1.0" becomes 1.0, then 1, then
                            // showFavReverseSuccess(true). A non-1 code sends nothing to the
                            // views.
                            Double data = Double.valueOf(bean.getData().toString());
                            int is_fav = data.intValue();
                            mEmptyView.showFavReverseSuccess(is_fav == 1);
                        }

                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void checkFav(int id,int ident) {
        Network.getNewsApi().checkFav(id,ident,Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {

                        // Code 1 means favourited; any other code is shown as not favourited.
                        mEmptyView.showCheckFav(bean.getCode()==1);
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void addComment(int id, int userId, String comment, int is_show) {
        Network.getNewsApi().onComment(id,userId,comment,is_show,Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Both views get the response whatever its code; checking it is left to
                        // them.
                        mView.showCommentSuccess(bean);
                        mEmptyView.showCommentSuccess(bean);
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void checkRelation(int id) {
        Network.getRelationApi().checkRelation(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer is_book) throws Exception {
                        // The Integer is unboxed here and passed straight to the view as the
                        // follow flag.
                        mView.showCheckRelation(is_book);
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void addUserRelation(int id, int type) {
        Network.getRelationApi().addRelation(id,type,Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.showAddRelationSuccess(bean);
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void delUserRelation(int id, int type) {
        Network.getRelationApi().delRelation(id,type,Const.YUMAPP_ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        mView.showDelRelationSuccess(bean);
                    }
                }, BaseApplication.TOAST_ERROR);
    }

    @Override
    public void onRefresh() {
        // Cancels any comment page still loading, so a late load-more result can't land after the
        // list restarts at page 1.
        unsubscribeComment();
        mPage = 1;
        mCommentDisposable = Network.getNewsApi().getNewsComments(mIdent,1, mPage, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCommentRefreshConsumer, mCommentThrowable);
    }

    @Override
    public void onLoadMore() {
        unsubscribeComment();
        // Uses mPage unchanged. If the last request was cancelled before it succeeded, mPage was
        // not advanced, so the same page is asked for again.
        mCommentDisposable = Network.getNewsApi().getNewsComments(mIdent ,1, mPage, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mCommentMoreConsumer, mCommentThrowable);
    }

    /**
     * On code 1 it advances mPage even for an empty page, hands the list to the view, and shows
     * no-more if the list is empty. A null or failed response only shows no-more. onComplete
     * always runs last to end the refresh indicator.
     */
    Consumer<CommentModel> mCommentRefreshConsumer = new Consumer<CommentModel>() {
        @Override
        public void accept(CommentModel commentModel) throws Exception {
            if(commentModel!=null && commentModel.getCode()==1){
                List<CommentModel.DataBean> dataBeanList = commentModel.getData();
                mPage++;
                mView.onRefreshSuccess(dataBeanList);
                if(dataBeanList.size()==0){
                    mView.showNoMore();
                }
            }else{
                mView.showNoMore();
            }
            mView.onComplete();

        }
    };
    /**
     * Same steps as the refresh consumer, but it reports through onLoadMoreSuccess.
     */
    Consumer<CommentModel> mCommentMoreConsumer = new Consumer<CommentModel>() {
        @Override
        public void accept(CommentModel commentModel) throws Exception {
            if(commentModel!=null && commentModel.getCode()==1){
                List<CommentModel.DataBean> dataBeanList = commentModel.getData();
                mPage++;
                mView.onLoadMoreSuccess(dataBeanList);
                if(dataBeanList.size()==0){
                    mView.showNoMore();
                }
            }else{
                mView.showNoMore();
            }
            mView.onComplete();

        }
    };
    /**
     * A failed comment request is shown as the end of the list, and the indicator is still
     * stopped.
     */
    Consumer<Throwable> mCommentThrowable = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // 评论加载出错
            mView.showNoMore();
            mView.onComplete();
        }
    };


    /**
     * Only the tracked detail and comment requests are cancelled; favourite, comment-post and
     * relation requests still deliver to the views.
     */
    @Override
    public void unsubscribe() {
        unsubscribeComment();
        unsubscribeDetail();
    }

    private void unsubscribeComment() {
        if (mCommentDisposable != null && !mCommentDisposable.isDisposed()) {
            mCommentDisposable.dispose();
        }
    }

    private void unsubscribeDetail() {
        if (mDetialDisposable != null && !mDetialDisposable.isDisposed()) {
            mDetialDisposable.dispose();
        }
    }

    /**
     * Always false: the comment bar is never hidden.
     */
    boolean isHideCommentBar() {
        return false;
    }
}
