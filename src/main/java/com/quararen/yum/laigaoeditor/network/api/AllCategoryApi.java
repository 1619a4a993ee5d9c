/*
 * Declares Retrofit GET endpoints for navigation categories and news columns, each returned as an
 * RxJava Observable.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.AllCategoryBean;
import com.quararen.yum.laigaoeditor.model.entities.NewsCateBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * getAllCategory and getFootCategory differ only in the foot/0 versus foot/1 segment; a null pid
 * makes Retrofit throw.
 */
public interface AllCategoryApi {

    /**
     * 获取全部分类
     */
    @GET("api/app/navigation/foot/0/appid/358")
    Observable<AllCategoryBean> getAllCategory();


    /**
     * 获取新闻分类
     */
    @GET("api/news/column/appid/358/pid/{pid}")
    Observable<NewsCateBean> getNewsCategory(
            @Path("pid") String pid
    );

    /**
     * 底部栏目导航
     */
    @GET("api/app/navigation/foot/1/appid/358")
    Observable<AllCategoryBean> getFootCategory();


}
