/*
 * Declares one Retrofit POST that submits a source URL for collection.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.laigao.CollectionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The fixed ubb and gather_type query values are part of the address, while s_url goes in the form
 * body.
 */
public interface CollectionApi {
    /**
     * 收集
     *
     * @param sUrl
     */
    @POST("collect/index.php?ubb=0&gather_type=1")
    @FormUrlEncoded
    Observable<CollectionBean> collect(@Field("s_url") String sUrl);
}
