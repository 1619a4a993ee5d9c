/*
 * Lists, adds, checks and removes follows of a media user; add and delete post media_uid, type and
 * appid, while list and check use path segments.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.RelationBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * checkRelation expects a bare Integer body, so the converter must turn the response into a
 * number; delRelation carries appid/358 in its path and also sends appid as a form field.
 */
public interface RelationApi {
    /**
     * 我的关注
     *
     * @param page
     * @return
     */
    @GET("api/follow/my/ym_id/358/page/{page}")
    Observable<RelationBean> getRelatinoList(@Path("page") int page);


    /**
     * 加关注
     *
     * @param media
     * @return
     */
    @FormUrlEncoded
    @POST("api/follow/add/")
    Observable<BaseBean> addRelation(@Field("media_uid") int media, @Field("type") int type, @Field("appid") String appid);

    /**
     * 检查媒体是否已被关注
     *
     * @param media
     * @return
     */
    @GET("api/follow/check/appid/358/media_uid/{media_uid}")
    Observable<Integer> checkRelation(@Path("media_uid") int media);

    /**
     * 删除关注
     *
     * @param media
     * @return
     */
    @FormUrlEncoded
    @POST("api/follow/del/appid/358")
    Observable<BaseBean> delRelation(@Field("media_uid") int media, @Field("type") int type, @Field("appid") String appid);
}
