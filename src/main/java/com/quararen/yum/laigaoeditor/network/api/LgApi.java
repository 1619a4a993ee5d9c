/*
 * Declares one Retrofit GET that fetches a document by id as an RxJava Observable.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuLaiGaoDetailBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * A null id makes Retrofit throw, because path values cannot be null.
 */
public interface LgApi {

    /**
     * 稿件使用
     *
     * @param id
     */
    @GET("api/yunapi/documentshow/id/{id}")
    Observable<GaoKuLaiGaoDetailBean> documentUse(@Path("id") String id);
}
