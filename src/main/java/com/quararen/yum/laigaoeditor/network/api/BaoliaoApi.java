/*
 * Declares Retrofit endpoints under api/scoop for categories, a paged list, details, praise, and
 * posting an entry, each as an RxJava Observable. Its methods match AskApi's, with scoop addresses
 * in place of questions.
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
 * Arguments bind by name rather than by order, so getBaoliaoList(3, 1, 20) requests
 * page/1/id/3/size/20. onPraise shares its address and fields with AskApi.onPraise. In
 * onPubBaoliao, images and video are plain strings in the form body rather than file parts, and
 * any null string field is left out.
 */
public interface BaoliaoApi {

    /**
     * 获取爆料分类
     */
    @GET("api/scoop/category/appid/358")
    Observable<BaoliaoCateBean> getBaoliaoCategory();

    /**
     * 获取爆料列表
     *
     * @param id   分类id
     * @param page
     * @param size 为 每页展示条数
     */
    @GET("api/scoop/list/appid/358/page/{page}/id/{id}/size/{size}")
    Observable<BaoliaoBean> getBaoliaoList(
            @Path("id") int id,
            @Path("page") int page,
            @Path("size") int size
    );

    /**
     * 获取爆料详情
     *
     * @param id
     */
    @GET("api/scoop/detail/appid/358/id/{id}")
    Observable<BaoliaoDetails> getBaoliaoDetails(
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
     * 发布爆料
     */
    @POST("api/scoop/add/appid/358")
    @FormUrlEncoded
    Observable<BaseBean> onPubBaoliao(
            @Field("title") String title,
            @Field("content") String content,
            @Field("category_id") int category_id,
            @Field("images") String images,
            @Field("video") String video,
            @Field("appid") String appid
    );


}
