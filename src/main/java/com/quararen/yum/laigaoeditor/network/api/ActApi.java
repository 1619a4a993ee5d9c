/*
 * Declares Retrofit endpoints that list volunteer activities by type and page, fetch one
 * activity's details, and apply to an activity, each returned as an RxJava Observable.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.ActBean;
import com.quararen.yum.laigaoeditor.model.entities.ActDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every argument here is an int placed in the path or a form field, so none can be null; for
 * example getActList(2, 1) requests .../type/2/page/1 under the base URL.
 */
public interface ActApi {

    /**
     * 获取报名团体客断
     *
     * @param type
     * @param page
     */
    @GET("api/volunteer/get_activity_list/ym_id/358/type/{type}/page/{page}")
    Observable<ActBean> getActList(
            @Path("type") int type,
            @Path("page") int page
    );

    /**
     * 获取报名团体客断详情
     *
     * @param id
     */
    @GET("api/volunteer/get_activity_info/activity_id/{id}/appid/358")
    Observable<ActDetailBean> getActDetail(
            @Path("id") int id
    );

    /**
     * 我要报名
     *
     * @param activity_id
     * @param user_id
     */
    @POST("api/volunteer/apply_activity/ym_id/358")
    @FormUrlEncoded
    Observable<BaseBean> onBaoming(
            @Field("activity_id") int activity_id,
            @Field("user_id") int user_id
    );

}
