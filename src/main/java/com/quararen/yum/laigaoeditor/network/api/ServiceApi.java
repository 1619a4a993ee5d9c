/*
 * Reads the service index and the recommended services, both with a fixed app id and category in
 * the path.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.ServiceBean;
import com.quararen.yum.laigaoeditor.model.entities.ServiceListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface ServiceApi {
    @GET("api/service/index/appid/358")
    Observable<ServiceListBean> getServiceList();

    @GET("api/service/list/appid/358/category_id/31")
    Observable<ServiceBean> getRecService();

}
