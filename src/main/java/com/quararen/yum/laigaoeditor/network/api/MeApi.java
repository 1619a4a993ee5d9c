/*
 * Declares Retrofit GET endpoints for per-user pages: guestbook posts, comments, messages,
 * history, collections, scoops, follows and volunteer applications, plus feedback submission.
 * Every paged call puts page and size in path segments, so all its values land in the URL rather
 * than in a query string or body.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaoMingBean;
import com.quararen.yum.laigaoeditor.model.entities.BaoliaoBean;
import com.quararen.yum.laigaoeditor.model.entities.CollectionBean;
import com.quararen.yum.laigaoeditor.model.entities.CommentBean;
import com.quararen.yum.laigaoeditor.model.entities.FeekBackBean;
import com.quararen.yum.laigaoeditor.model.entities.HistoryBean;
import com.quararen.yum.laigaoeditor.model.entities.MessageBean;
import com.quararen.yum.laigaoeditor.model.entities.MySubscribeBean;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * page and size are ints bound by name, so getComments(2, 15) requests
 * api/user/comment/appid/358/page/2/size/15. The fixed segment name differs between addresses:
 * some use ym_id and others use appid. submitFeekBack sends user text in the path of a GET.
 * Retrofit URL-encodes each value, including any slash, and binds by name, so content fills the
 * earlier segment even though title comes first in the signature. getBaoMing takes uid as a
 * string, and a null uid makes Retrofit throw.
 */
public interface MeApi {

    /**
     * 投稿提问列表
     *
     * @param page
     * @param size
     */
    @GET("api/guestbook/my/ym_id/358/page/{page}/size/{size}")
    Observable<WenzhengBean> getMyWenZheng(
            @Path("page") int page,
            @Path("size") int size
    );


    /**
     * 我的回复列表
     *
     * @param page
     * @param size
     */
    @GET("api/user/comment/appid/358/page/{page}/size/{size}")
    Observable<CommentBean> getComments(
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 信息列表
     *
     * @param page
     * @param size
     */
    @GET("api/user/message/appid/358/page/{page}/size/{size}")
    Observable<MessageBean> getMessages(
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 浏览记录列表
     *
     * @param page
     * @param size
     */
    @GET("api/user/history/appid/358/page/{page}/size/{size}")
    Observable<HistoryBean> getHistorys(
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 收藏记录列表
     *
     * @param page
     * @param size
     */
    @GET("api/user/collection/appid/358/page/{page}/size/{size}")
    Observable<CollectionBean> getCollection(
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 我的爆料列表
     *
     * @param page
     * @param size
     */
    @GET("api/user/scoop/appid/358/page/{page}/size/{size}")
    Observable<BaoliaoBean> getMyBaoLiao(
            @Path("page") int page,
            @Path("size") int size
    );


    /**
     * 我的订阅列表
     *
     * @param page
     * @param size
     */
    @GET("api/follow/my/ym_id/358/page/{page}/size/{size}")
    Observable<MySubscribeBean> getSubscribes(
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 提交意见反馈
     *
     * @param title
     * @param content
     */
    @GET("api/user/feedback/appid/358/content/{content}/title/{title}")
    Observable<FeekBackBean> submitFeekBack(
            @Path("title") String title,
            @Path("content") String content
    );

    /**
     * 我的报名列表
     *
     * @param uid
     * @param page
     * @param size
     */
    @GET("api/volunteer/get_my_apply_list/ym_id/358/uid/{uid}/page/{page}/size/{size}")
    Observable<BaoMingBean> getBaoMing(
            @Path("uid") String uid,
            @Path("page") int page,
            @Path("size") int size
    );

}
