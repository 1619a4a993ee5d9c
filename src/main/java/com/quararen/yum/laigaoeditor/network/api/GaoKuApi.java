/*
 * Declares the Retrofit endpoints behind the reporter manuscript workflow: listing, searching and
 * collecting documents, checking and recording use, adding, editing, auditing, rejecting,
 * cancelling, deleting and flagging news items, and the column tree. Every method is a
 * form-encoded POST that returns an RxJava Observable, so each call sends its @Field values in the
 * body, and Retrofit leaves out any field whose value is null. Ids travel as strings. Page and
 * size are ints, except getNewsList's page, so those values can never be null and are always sent.
 * No path here has a leading slash, so each one resolves under the base URL's path.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.laigao.AddEditReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.CheckFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DealFavBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DeleteDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.LaigaoListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MyGaojianListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDealShenHeActionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UsingDraftBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * newsAdd and newsEdit post nearly the same fields: newsEdit adds news_id to name the item and has
 * no source_author, and both carry is_draft and imgList as plain strings. newsSetting and
 * newsSettingHead share one address, and each posts only one flag, is_top or is_head. laigaoUse
 * posts the same fields as caiYong plus live_id. doCollection and checkCollection take the same id
 * and type pair. MyHistoryDocumentList is the only list call that also posts appid.
 * getShenbianDetailBean and getGaoKuDetailBean both send their argument under the field name id,
 * even though the Java names are news_id and document_id.
 */
public interface GaoKuApi {
    /**
     * 来稿库列表
     *
     * @param page
     * @param size
     * @param keyword
     */
    @FormUrlEncoded
    @POST("api/reporter/documentList")
    Observable<MyGaojianListBean> MyGaoKuDocumentList(@Field("page") int page, @Field("size") int size
            , @Field("keyword") String keyword);

    /**
     * 历史列表
     *
     * @param page
     * @param size
     * @param keyword
     */

    @FormUrlEncoded
    @POST("api/reporter/historyList/")
    Observable<MyGaojianListBean> MyHistoryDocumentList(@Field("page") int page, @Field("size") int size
            , @Field("keyword") String keyword,@Field("appid") String appid);

    /**
     * 收藏列表
     *
     * @param page
     * @param size
     * @param keyword
     */

    @FormUrlEncoded
    @POST("api/reporter/collectionList/appid/358")
    Observable<MyGaojianListBean> MyShoucangDocumentList(@Field("page") int page, @Field("size") int size
            , @Field("keyword") String keyword);

    /**
     * 添加/取消收藏
     *
     * @param id
     * @param type
     */

    @FormUrlEncoded
    @POST("api/reporter/doCollection/appid/358")
    Observable<DealFavBean> doCollection(@Field("id") String id, @Field("type") String type);

    /**
     * 判断是否收藏
     *
     * @param id
     * @param type
     */

    @FormUrlEncoded
    @POST("api/reporter/checkCollection/appid/358")
    Observable<CheckFavBean> checkCollection(@Field("id") String id, @Field("type") String type);

    /**
     * 根据栏目获取来稿列表
     *
     * @param page
     */

    @FormUrlEncoded
    @POST("api/reporter/newsList/")
    Observable<ReviewListBean> getNewsList(@Field("news_type") String news_type, @Field("keyword") String keyword,
                                           @Field("column_id") String column_id, @Field("page") String page,@Field("size") int size);

    /**
     * 判断是否已采用
     *
     * @param document_id
     * @param column_id
     */

    @FormUrlEncoded
    @POST("api/reporter/documentUse")
    Observable<UsingDraftBean> caiYong(@Field("document_id") String document_id, @Field("column_id") String column_id);

    /**
     * 稿件审核
     *
     * @param news_id
     */

    @FormUrlEncoded
    @POST("api/reporter/newsCheck")
    Observable<ReviewDealShenHeActionBean> Audit(@Field("news_id") String news_id);

    /**
     * 今日来稿记录
     *
     * @param page
     * @param size
     * @param keyword
     */

    @FormUrlEncoded
    @POST("api/reporter/laigaoList")
    Observable<LaigaoListBean> laigaoList(@Field("page") int page, @Field("size") int size
            , @Field("keyword") String keyword, @Field("type") String type);

    /**
     * 判断来稿是否采用
     *
     * @param document_id
     * @param live_id
     * @param column_id
     */

    @FormUrlEncoded
    @POST("api/reporter/laigaoUse")
    Observable<UsingDraftBean> laigaoUse(@Field("document_id") String document_id, @Field("live_id") String live_id, @Field("column_id") String column_id);

    /**
     * 获取栏目树
     *
     * @param all
     */

    @FormUrlEncoded
    @POST("api/reporter/columnTree/")
    Observable<ColumnBean> getColumnTree(@Field("all") String all);

    /**
     * 添加审编稿
     */

    @FormUrlEncoded
    @POST("api/reporter/newsAdd")
    Observable<AddEditReviewDetailBean> newsAdd(@Field("column_id") String column_id,
                                                @Field("title") String title,
                                                @Field("content") String content,
                                                @Field("cover") String cover,
                                                @Field("show_type") String show_type,    //封面方式
                                                @Field("copyfrom") String copyfrom,
                                                @Field("editor") String editor,
                                                @Field("video_url") String video_url,
                                                @Field("document_id") String document_id,
                                                @Field("position") String position,
                                                @Field("latitude") String latitude,
                                                @Field("longitude") String longitude,
                                                @Field("is_draft") String is_draft,
                                                @Field("source_author") String source_author,
                                                @Field("imgList") String imgList,
                                                @Field("image_intor") String image_intor
    );

    /**
     * 获取稿件详情(审编稿)
     *
     * @param news_id
     */

    @FormUrlEncoded
    @POST("api/news/detail")
    Observable<ReviewDetailBean> getShenbianDetailBean(@Field("id") String news_id);

    /**
     * 获取稿件详情(来稿库)
     *
     * @param document_id
     */

    @FormUrlEncoded
    @POST("api/reporter/documentDetail")
    Observable<GaoKuDetailBean> getGaoKuDetailBean(@Field("id")
                                                           String document_id);

    /**
     * 修改审编稿
     */

    @FormUrlEncoded
    @POST("api/reporter/newsEdit")
    Observable<AddEditReviewDetailBean> newsEdit(@Field("news_id") String news_id,
                                                 @Field("column_id") String column_id,
                                                 @Field("title") String title,
                                                 @Field("content") String content,
                                                 @Field("cover") String cover,
                                                 @Field("show_type") String show_type,    //封面方式
                                                 @Field("copyfrom") String copyfrom,
                                                 @Field("editor") String editor,
                                                 @Field("video_url") String video_url,
                                                 @Field("document_id") String document_id,
                                                 @Field("position") String position,
                                                 @Field("latitude") String latitude,
                                                 @Field("longitude") String longitude,
                                                 @Field("is_draft") String is_draft,
                                                 @Field("imgList") String imgList,
                                                 @Field("image_intor") String image_intor
    );


    /**
     * 稿件删除
     *
     * @param news_id
     */
    @FormUrlEncoded
    @POST("api/reporter/newsDelete")
    Observable<ReviewDealShenHeActionBean> newsDelete(@Field("news_id") String news_id);

    /**
     * 置顶/ 取消
     *
     * @param news_id
     */
    @FormUrlEncoded
    @POST("api/reporter/newsSetting")
    Observable<ReviewDealShenHeActionBean> newsSetting(@Field("news_id") String news_id, @Field("is_top") String is_top);

    /**
     * 焦点 / 取消
     *
     * @param news_id
     */
    @FormUrlEncoded
    @POST("api/reporter/newsSetting")
    Observable<ReviewDealShenHeActionBean> newsSettingHead(@Field("news_id") String news_id, @Field("is_head") String is_head);

    /**
     * 驳回
     *
     * @param news_id
     */
    @FormUrlEncoded
    @POST("api/reporter/newsRejection")
    Observable<ReviewDealShenHeActionBean> newsRejection(@Field("news_id") String news_id, @Field("reason") String reason);

    /**
     * 撤销
     *
     * @param news_id
     */
    @FormUrlEncoded
    @POST("api/reporter/newsCancel")
    Observable<ReviewDealShenHeActionBean> newsCancel(@Field("news_id") String news_id);

    /**
     * 来稿库稿件删除
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("api/reporter/documentDelete/")
    Observable<DeleteDetailBean> documentDelete(@Field("id") String id);

    /**
     * 稿件库列表
     *
     * @param page
     * @param size
     * @param keyword
     */
    @FormUrlEncoded
    @POST("api/reporter/libraryList")
    Observable<MyGaojianListBean> libraryList(@Field("page") int page, @Field("size") int size
            , @Field("keyword") String keyword);
}
