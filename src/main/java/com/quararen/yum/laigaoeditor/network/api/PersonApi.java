/*
 * Fetches the user's own comments and the message centre list, and deletes a message; the list and
 * delete calls post form fields to reporter endpoints.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.CommentBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MessageListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDealShenHeActionBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PersonApi {
    /**
     * Paging is in the path with app id 358 fixed, unlike MyMessageList below, which sends appid,
     * page and size as form fields; messagedel takes appid as an int, sent as its decimal text.
     */
    @GET("api/user/comment/appid/358/page/{page}/size/{size}")
    Observable<CommentBean> getComments(@Path("page") int page, @Path("size") int size);




    /**
     *
     * 消息中心
     * @param appid
     * @param page
     * @param size
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/messageList/")
    Observable<MessageListBean> MyMessageList(@Field("appid") String appid,
                                              @Field("page") int page,
                                              @Field("size") int size);

    /**
     *
     * 消息中心删除
     * @param appid
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/messageDel")
    Observable<ReviewDealShenHeActionBean> messagedel(@Field("appid") int appid,
                                                      @Field("id") int id);

}
