/*
 * Declares Retrofit GET endpoints for newspapers: a paged paper list, the issue menu for one paper
 * and year value, an issue's layout, and one article, each as an RxJava Observable.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaokanBean;
import com.quararen.yum.laigaoeditor.model.entities.BaokanLayoutBean;
import com.quararen.yum.laigaoeditor.model.entities.BaokanNewsBean;
import com.quararen.yum.laigaoeditor.model.entities.QikanBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The Java parameter names do not match the path names: getQikanList binds qishuId to {pid}, and
 * getPaper and getNewsDetail bind pid to {id}. A null date makes Retrofit throw.
 */
public interface BaokanApi {

    /**
     * 获取报刊列表
     */
    @GET("api/newspaper/index/appid/358/page/{page}")
    Observable<BaokanBean> getBaokanList(
            @Path("page") int page
    );

    /**
     * 获取期刊列表
     *
     * @param qishuId
     */
    @GET("api/newspaper/menu/appid/358/pid/{pid}/years/{date}")
    Observable<QikanBean> getQikanList(
            @Path("pid") int qishuId,
            @Path("date") String date
    );

    /**
     * 获取期刊内容
     *
     * @param pid
     */
    @GET("api/newspaper/list/appid/358/id/{id}")
    Observable<BaokanLayoutBean> getPaper(
            @Path("id") int pid
    );

    /**
     * 获取期刊内容(新闻)
     *
     * @param pid
     */
    @GET("api/newspaper/detail/appid/358/id/{id}")
    Observable<BaokanNewsBean> getNewsDetail(
            @Path("id") int pid
    );

}
