/*
 * Uploads images and videos as multipart requests and checks for a version update; each upload
 * sends one file part plus a map of extra named parts.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.UploadBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.NewUpdateBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface OtherApi {
    /**
     * Each map entry becomes its own part, named by its key, alongside the file part; the caller
     * builds that file part, including its name and file name.
     */
    @Multipart
    @POST("api/common/uploadImage")
    Observable<UploadBean> onUploadImage(@Part MultipartBody.Part part, @PartMap Map<String,RequestBody> params);

    @Multipart
    @POST("api/common/uploadVideo")
    Observable<UploadBean> onUploadVideo(@Part MultipartBody.Part part, @PartMap Map<String,RequestBody> params);



    /**
     *
     * 版本更新
     * @param appid
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/checkUpdate/")
    Observable<NewUpdateBean> getVersion(@Field("appid") String appid);

}
