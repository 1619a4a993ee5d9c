/*
 * Declares the Retrofit endpoints for accounts: SMS codes, registration, password reset and
 * change, profile edits, third-party and reporter login, reporter profile and list, and paged
 * score and credit records. Each method returns an RxJava Observable, so no request is sent until
 * a caller subscribes, and each subscription issues its own request. Form-encoded calls put their
 * @Field values in the body, and Retrofit leaves out any field whose value is null; null @Query
 * values are also dropped. Paths that begin with a slash resolve from the host root, while the
 * rest are appended to the base URL's path, so the two groups can reach different prefixes.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.LoginBean;
import com.quararen.yum.laigaoeditor.model.entities.RegistBean;
import com.quararen.yum.laigaoeditor.model.entities.SendCodeBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.EditorInfo;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.MyNewPerformanceModel;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Callers get an implementation from Retrofit.create(AccountApi.class), and the Observable return
 * types only work when that Retrofit instance has an RxJava 2 call adapter registered. Both
 * getSendCode overloads hit the same address: calling the two-argument form with a null event
 * sends the same body as the one-argument form, because the null field is omitted. onEditNickName
 * and onEditSex share one address and differ only in whether nickname or gender is posted. Each of
 * them sends appid as a field as well as the fixed path segment. getReporterList is a POST with no
 * parameters, so Retrofit sends an empty body.
 */
public interface AccountApi {

    /**
     * 获取验证码
     *
     * @param mobile
     */
    @POST("api/sms/send/")
    @FormUrlEncoded
    Observable<SendCodeBean> getSendCode(
            @Field("mobile") String mobile
    );
    /**
     * 获取验证码
     *
     * @param mobile
     */
    @POST("api/sms/send/")
    @FormUrlEncoded
    Observable<SendCodeBean> getSendCode(
            @Field("mobile") String mobile,
            @Field("event") String event
    );


    /**
     * 注册
     *
     * @param password
     * @param mobile
     * @param captcha
     */
    @POST("api/user/register/")
    @FormUrlEncoded
    Observable<RegistBean> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("captcha") String captcha,
            @Field("safe") String safe,
            @Field("appid") String appid
    );


    /**
     * 修改头像和昵称(来稿采集)
     */
    @FormUrlEncoded
    @POST("/api/reporter/infoEdit")
    Observable<EditorInfo> postInfo(@Field("avatar") String avatar, @Field("nickname") String nickname);

    /**
     * 重置密码
     *
     * @param password
     * @param mobile
     * @param captcha
     */
    @POST("api/user/resetpwd/")
    @FormUrlEncoded
    Observable<RegistBean> reset(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("captcha") String captcha,
            @Field("appid") String appid
    );

    /**
     * 修改昵称
     *
     * @param nick_name
     */
    @POST("api/user/infoedit/appid/358")
    @FormUrlEncoded
    Observable<BaseBean> onEditNickName(
            @Field("nickname") String nick_name,
            @Field("appid") String appid
    );

    /**
     * 修改性别
     */
    @POST("api/user/infoedit/appid/358")
    @FormUrlEncoded
    Observable<BaseBean> onEditSex(
            @Field("gender") String sex,
            @Field("appid") String appid
    );


    /**
     * 修改头像
     */
    @POST("api/common/uploadAvatar")
    @Multipart
    Observable<BaseBean> onEditFace(
            @Part MultipartBody.Part file,
            @PartMap Map<String, RequestBody> params
    );


    /**
     * 修改密码
     */
    @POST("api/user/infoEdit")
    @FormUrlEncoded
    Observable<BaseBean> onEditPassword(
            @Field("old_password") String old_password,
            @Field("new_password") String new_password,
            @Field("appid") String appid
    );
    /**
     * Posts the same old_password and new_password fields as onEditPassword, but to the reporter
     * infoEdit address, with no appid field, and it maps the reply to EditorInfo. postInfo names
     * the same address with a leading slash, so it resolves from the host root, while this call
     * resolves under the base URL's path.
     */
    @POST("api/reporter/infoEdit")
    @FormUrlEncoded
    Observable<EditorInfo> onEditPasswordLG(
            @Field("old_password") String old_password,
            @Field("new_password") String new_password
    );

    /**
     * 登录
     */
    @POST("api/user/new_apilogin/appid/358")
    @FormUrlEncoded
    Observable<LoginBean> onApiLogin(
            @Field("access_token") String access_token,
            @Field("openid") String openid,
            @Field("expires_in") String expires_in,
            @Field("api_platform") int api_platform,
            @Field("platform") int platform,
            @Field("appid") String appid

    );

    /**
     * 我的信息
     */
    @GET("/api/reporter/info")
    Observable<UserInformation> getMyInformation();

    /**
     * 新的绩效
     *
     * @param page 页码
     */
    @GET("/api/scorecenter/index")
    Observable<MyNewPerformanceModel> getNewMyPerformances(@Query("page") String page);

    /**
     * 登录之后
     *
     * @param username 名字
     * @param password
     */
    @FormUrlEncoded
    @POST("api/reporter/login")
    Observable<UserBean> onLogin(@Field("username") String username, @Field("password") String password);

    /**
     * 我的记者列表
     */
    @POST("api/reporter/getReporterList")
    Observable<ReporterListBean> getReporterList();
    /**
     *  积分记录
     */
    @GET("/api/credit/mylist")
    Observable<JiFenJiLuBean> getJifen(@Query("page") String page,@Query("pagesize") String pagesize);

}
