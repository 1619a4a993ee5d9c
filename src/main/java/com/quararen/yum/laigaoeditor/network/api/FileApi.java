/*
 * Declares Retrofit multipart uploads for images and videos, each answered with an UploadFileBean.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadFileBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface FileApi {

    @POST("/api/common/uploadImage/appid/358")
    @Multipart
    Observable<UploadFileBean> NewImgUpload(
            @Part MultipartBody.Part file
    );


    /**
     * Each key in the map becomes the name of an extra form part sent alongside the file.
     */
    @POST("api/common/uploadVideo")
    @Multipart
    Observable<UploadFileBean> NewVideoUpload(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params
    );


}
