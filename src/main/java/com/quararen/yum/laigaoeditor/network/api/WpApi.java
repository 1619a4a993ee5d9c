/*
 * Fetches a paged, state-filtered list and a single entry by id; both paths begin with "/", so
 * they replace the base URL's path, and null query values are omitted.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WpApi {

    /**
     * 获取我的稿件列表
     * @return
     */
    @GET("/api/archives/index")
    Observable<WangPingListBean> getWangPingList(@Query("state") String state,
                                                 @Query("page") String page);

    /**
     * 稿件详情
     * @param id
     * @return
     */
    @GET("/api/archives/detail")
    Observable<WangPingDetailBean> getWangPingDetail(@Query("id") String id);

}
