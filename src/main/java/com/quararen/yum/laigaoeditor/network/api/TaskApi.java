/*
 * Declares the reporter-side requests for draft submission, task lists and detail, media linking,
 * messages, public opinion reports and collaborative tasks. Most write calls are form posts whose
 * values are all Strings, so numeric ids and page numbers travel as text, and Retrofit leaves a
 * field out of the body when its value is null. Paths that begin with "/" replace the base URL's
 * path, while "api/reporter/taskList/", "api/reporter/yqList/" and "api/reporter/xcTaskList/" are
 * resolved relative to it. Several pairs share one endpoint and differ only in the fields they
 * send.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.laigao.AddArticleBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UploadRelImageToTask;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.XctsTaskDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbListBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.AddTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageDetailBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MessageListBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.TaskItemBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UnReadMessageBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * SubmitCg and SubmitCgNoTask both post to documentAdd, and SubmitEditCg and SubmitEditCgNoTask
 * both post to documentEdit; the NoTask forms omit task_id and topic_id, so calling a task form
 * with null for both sends the same body. yqSubmit and yqEdit both post to yqSubmit, with the edit
 * form adding id. The BaseBean returned here is the laigao entity and the MessageListBean is the
 * zsgp one, which differ from the BaseBean in NewsApi and the MessageListBean in PersonApi.
 */
public interface TaskApi {


    /**
     * 任务提交(有任务id)
     *
     * @param taskid
     * @param topicid
     * @param appid
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/documentAdd")
    Observable<AddArticleBean> SubmitCg(@Field("task_id") String taskid,
                                        @Field("topic_id") String topicid,
                                        @Field("appid") String appid,
                                        @Field("title") String title,
                                        @Field("content") String content,
                                        @Field("images") String images,
                                        @Field("videos") String videos,
                                        @Field("id") String id);


    /**
     * 提交我的草稿
     *
     * @param appid
     * @param title
     * @param content
     * @param images
     * @param videos
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/documentAdd")
    Observable<AddArticleBean> SubmitCgNoTask(@Field("appid") String appid,
                                              @Field("title") String title,
                                              @Field("content") String content,
                                              @Field("images") String images,
                                              @Field("videos") String videos,
                                              @Field("id") String id);



    /**
     * 草稿箱提交编辑(有任务id)
     *
     * @param taskid
     * @param topicid
     * @param appid
     * @param title
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/documentEdit")
    Observable<AddArticleBean> SubmitEditCg(@Field("task_id") String taskid,
                                            @Field("topic_id") String topicid,
                                            @Field("appid") String appid,
                                            @Field("title") String title,
                                            @Field("content") String content,
                                            @Field("images") String images,
                                            @Field("videos") String videos,
                                            @Field("id") String id);

    /**
     * 草稿箱提交编辑(无任务id)
     *
     * @param appid
     * @param title
     * @param content
     * @param images
     * @param videos
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/documentEdit")
    Observable<AddArticleBean> SubmitEditCgNoTask(@Field("appid") String appid,
                                                  @Field("title") String title,
                                                  @Field("content") String content,
                                                  @Field("images") String images,
                                                  @Field("videos") String videos,
                                                  @Field("id") String id);

    /**
     * 我的任务列表
     *
     * @param status
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/taskList/")
    Observable<TaskItemBean> getMyTasks(@Field("status") String status,
                                        @Field("page") String page);

    /**
     * 任务详情
     *
     * @param id
     * @return
     */
    @GET("/api/reporter/taskDetail/")
    Observable<DetailTaskBean> getMyTaskDetail(@Query("id") String id);


    /**
     * Posts ten String fields to /api/archives/add and yields the zsgp AddTaskBean; values such as
     * word_count and channel_id go as text. Any null argument is dropped from the form, so a call
     * with image set to null sends nine fields. Unlike the reporter endpoints, it sends no appid
     * field.
     */
    @FormUrlEncoded
    @POST("/api/archives/add")
    Observable<AddTaskBean> addTask(
            @Field("collect_url") String collect_url,
            @Field("channel_id") String channel_id,
            @Field("task_id") String task_id,
            @Field("title") String title,
            @Field("special_id") String special_id,
            @Field("image") String image,
            @Field("content") String content,
            @Field("tags") String tags,
            @Field("author") String author,
            @Field("word_count") String word_count
    );

    /**
     * 上传图片关联到任务
     *
     * @param taskId
     * @param topic_id
     * @param appid
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/imageRelate")
    Observable<UploadRelImageToTask> imageRelate(@Field("task_id") String taskId,
                                                 @Field("topic_id") String topic_id,
                                                 @Field("appid") String appid,
                                                 @Field("url") String url);

    /**
     * 上传视频关联到任务
     *
     * @param taskId
     * @param topic_id
     * @param appid
     * @param url
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/videoRelate")
    Observable<UploadRelImageToTask> videoRelate(@Field("task_id") String taskId,
                                                 @Field("topic_id") String topic_id,
                                                 @Field("appid") String appid,
                                                 @Field("url") String url);


    /**
     * 消息(全部)列表
     *
     * @param page
     * @param pagesize
     * @return
     */
    @GET("/api/message/index")
    Observable<MessageListBean> getMessageList(@Query("page") String page,
                                               @Query("pagesize") String pagesize);

    /**
     * 根据消息id获取详情
     *
     * @param id
     * @return
     */
    @GET("/api/message/detail")
    Observable<MessageDetailBean> getMessageDetail(@Query("id") String id);

    /**
     * 是否有未读消息
     *
     * @return
     */
    @GET("/api/message/noread")
    Observable<UnReadMessageBean> getUnReadMessageDetail();

    /**
     * 提交舆情上报
     *
     * @param url
     * @param title
     * @param content
     * @param video
     * @param address
     * @param lng
     * @param lat
     * @param contact_person
     * @param contact_phone
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/yqSubmit")
    Observable<BaseBean> yqSubmit(@Field("collect_url") String url,
                                  @Field("title") String title,
                                  @Field("content") String content,
                                  @Field("video") String video,
                                  @Field("address") String address,
                                  @Field("lng") String lng,
                                  @Field("lat") String lat,
                                  @Field("contact_person") String contact_person,
                                  @Field("contact_phone") String contact_phone);



    /**
     * 编辑舆情上报提交
     *
     * @param id
     * @param collect_url
     * @param title
     * @param content
     * @param video
     * @param address
     * @param lng
     * @param lat
     * @param contact_person
     * @param contact_phone
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/yqSubmit")
    Observable<BaseBean> yqEdit(@Field("id") String id,
                                @Field("collect_url") String collect_url,
                                @Field("title") String title,
                                @Field("content") String content,
                                @Field("video") String video,
                                @Field("address") String address,
                                @Field("lng") String lng,
                                @Field("lat") String lat,
                                @Field("contact_person") String contact_person,
                                @Field("contact_phone") String contact_phone);

    /**
     * 舆情删除
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/yqDelete/")
    Observable<BaseBean> yqDelete(@Field("id") String id);


    /**
     * 舆情列表
     *
     * @param keyword
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/yqList/")
    Observable<YqsbListBean> getQqList(@Field("keyword") String keyword,
                                       @Field("page") String page);


    /**
     * 舆情详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/yqDetail/")
    Observable<YqsbDetailBean> yqDetail(@Field("id") String id);

    /**
     * 协采提示列表
     *
     * @param status
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("api/reporter/xcTaskList/")
    Observable<XctsListBean> getXcts(@Field("status") String status,
                                     @Field("page") String page);

    /**
     * 协采提示详情
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/xcTaskDetail/")
    Observable<XctsTaskDetailBean> getXcTaskDetail(@Field("id") String id);

    /**
     * 协采提示线索提交
     *
     * @param id
     * @param feedback
     * @return
     */
    @FormUrlEncoded
    @POST("/api/reporter/xcTaskSubmit/")
    Observable<BaseBean> addXcTaskSubmit(@Field("id") String id,
                                        @Field("feedback") String feedback);


}
