/*
 * Declares Retrofit endpoints under api/questions for categories, a paged list, details, praise,
 * and posting a question, each returned as an RxJava Observable.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaoliaoBean;
import com.quararen.yum.laigaoeditor.model.entities.BaoliaoCateBean;
import com.quararen.yum.laigaoeditor.model.entities.BaoliaoDetails;
import com.quararen.yum.laigaoeditor.model.entities.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getAskList binds its arguments by name, not by their position in the template, so getAskList(5,
 * 2, 10) requests page/2/id/5/size/10. onPraise posts to the news praise address, the same one
 * BaoliaoApi.onPraise uses, and it sends type as a form field. In onPubAsk, images and video
 * travel as plain strings in the form body rather than as file parts, and any null string field is
 * left out.
 */
public interface AskApi {

    /**
     * 获取提问分类
     */
    @GET("/api/questions/category/appid/358")
    Observable<BaoliaoCateBean> getCategory();

    /**
     * 获取提问列表
     *
     * @param id
     * @param page
     * @param size
     */
    @GET("api/questions/list/appid/358/page/{page}/id/{id}/size/{size}")
    Observable<BaoliaoBean> getAskList(
            @Path("id") int id,
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 获取提问详情
     *
     * @param id
     */
    @GET("api/questions/detail/appid/358/id/{id}")
    Observable<BaoliaoDetails> getAskDetails(
            @Path("id") int id
    );

    /**
     * 点赞
     */
    @POST("api/news/praise/appid/358")
    @FormUrlEncoded
    Observable<BaseBean> onPraise(
            @Field("id") int id,
            @Field("type") int type,
            @Field("appid") String appid
    );


    /**
     * 发布提问
     */
    @POST("api/questions/add/appid/358")
    @FormUrlEncoded
    Observable<BaseBean> onPubAsk(
            @Field("title") String title,
            @Field("content") String content,
            @Field("category_id") int category_id,
            @Field("images") String images,
            @Field("video") String video,
            @Field("appid") String appid
    );


}
