/*
 * Fetches ymh categories and lists, lists and uses drafts, and shows one news item. getCateList's
 * path begins with "/" and so replaces the base URL's path, while the others are resolved relative
 * to it.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.YmhCateBean;
import com.quararen.yum.laigaoeditor.model.entities.YmhListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.LaigaoListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UsingDraftBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YumDetailBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * ymhList always sends page and size because they are ints, but drops keyword when it is null;
 * yunmUse sends both ids as text.
 */
public interface YmhApi {
    /**
     * 云媒会分类
     *
     * @return
     */
    @GET("/api/ymh/typeList/appid/358")
    Observable<YmhCateBean> getCateList();


    /**
     * 云媒会列表
     *
     * @param type_id
     * @return
     */
    @GET("api/ymh/list/appid/358/type_id/{type_id}/page/{page}")
    Observable<YmhListBean> getYmhList(@Path("type_id") int type_id, @Path("page") int page);

    /**
     *
     * 我的所有草稿
     * @param page
     * @param size
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/ymhList")
    Observable<LaigaoListBean> ymhList(@Field("page") int page, @Field("size") int size, @Field("keyword") String keyword);


    /**
     *
     * 使用草稿
     * @param ymh_aid
     * @param column_id
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/ymhUse")
    Observable<UsingDraftBean> yunmUse(@Field("ymh_aid") String ymh_aid,
                                       @Field("column_id") String column_id);

    /**
     * The String id is URL-encoded into one path segment; a null id makes Retrofit throw rather
     * than send.
     */
    @GET("api/news/show/id/{id}")
    Observable<YumDetailBean> show(@Path("id") String id);

}
