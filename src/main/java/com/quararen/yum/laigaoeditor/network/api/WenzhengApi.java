/*
 * Reads guestbook lists, details, comments, categories, counts and branches, and posts comments
 * and new entries. Reads use path segments with 358 fixed after ym_id or appid, while writes send
 * form fields and put the caller's app id in the ym_id field.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengBean;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengCat;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengComment;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengCount;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengDept;
import com.quararen.yum.laigaoeditor.model.entities.WenzhengDetails;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WenzhengApi {
    /**
     * {keyword} sits directly before "size" with no slash, so a non-empty keyword brings its own
     * segment and slash: with typeid 3, keyword "keyword/k/" and size 10, the path ends
     * typeid/3/keyword/k/size/10. It is passed encoded, so its "/" stays a slash.
     */
    @GET("api/guestbook/list/ym_id/358/page/{page}/typeid/{typeid}/{keyword}size/{size}")
    Observable<WenzhengBean> getWenzhengList(@Path("typeid") int typeid, @Path(value = "keyword", encoded = true) String keyword,
                                             @Path("page") int page, @Path("size") int size);

    @GET("api/guestbook/show/appid/358/id/{id}")
    Observable<WenzhengDetails> getWenzhengDetails(@Path("id") int id);

    /**
     * The id argument fills the rel_id segment, matching the rel_id form field that onComment
     * sends.
     */
    @GET("api/guestbook/commentList/ym_id/358/rel_id/{id}/page/{page}")
    Observable<WenzhengComment> getWenzhengComments(@Path("id") int id, @Path("page") int page);

    @GET("api/guestbook/typeList/ym_id/358")
    Observable<WenzhengCat> getWenzhengCat();

    @GET("api/guestbook/getCount/ym_id/358")
    Observable<WenzhengCount> getWenzhengCount();

    @GET("api/guestbook/branchList/ym_id/358")
    Observable<WenzhengDept> getWenzhengDept();

    /**
     * pid is an int and so is always sent, unlike content or appid, which are dropped from the
     * form when null.
     */
    @FormUrlEncoded
    @POST("api/guestbook/addComment")
    Observable<BaseBean> onComment(@Field("rel_id") int id, @Field("content") String content, @Field("pid") int pid, @Field("ym_id") String appid);

    /**
     * Besides the ym_id field, the path fixes appid 358; images and video are single Strings, and
     * a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/guestbook/add/appid/358")
    Observable<BaseBean> onPubWenzheng(@Field("title") String title, @Field("introduce") String introduce, @Field("typeid") int typeid,
                                       @Field("adminId") int adminId, @Field("images") String images, @Field("video") String video, @Field("ym_id") String ymid);
}
