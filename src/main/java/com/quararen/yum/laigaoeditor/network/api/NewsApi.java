/*
 * Retrofit interface for news lists, detail, search, favourites and comments; GET methods put
 * their arguments in path segments with app id 358 fixed, while POST methods send form fields and
 * take appid as an argument.
 */
package com.quararen.yum.laigaoeditor.network.api;

import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.CommentModel;
import com.quararen.yum.laigaoeditor.model.entities.NewsDetail;
import com.quararen.yum.laigaoeditor.model.entities.NewsItem;
import com.quararen.yum.laigaoeditor.model.entities.SearchBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface NewsApi {
    /**
     * Path values are URL-encoded before substitution, so a columnid containing "/" arrives as one
     * segment, and a null columnid makes Retrofit throw instead of sending.
     */
    @GET("api/news/list/appid/358/columnid/{columnid}/page/{page}/size/{size}")
    Observable<NewsItem> getNews(@Path("columnid") String columnid, @Path("page") int page, @Path("size") int size);

    @GET("api/news/detail/appid/358/id/{id}")
    Observable<NewsDetail> getNewsDetail(@Path("id") int id);

    @GET("api/news/search/appid/358/keyword/{keyword}/page/{page}")
    Observable<SearchBean> getSearch(@Path("keyword") String kwd, @Path("page") int page);

    /**
     * onFavReverse and checkFav post the same three fields to different endpoints; a null appid is
     * left out of the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/news/collection")
    Observable<BaseBean> onFavReverse(@Field("id") int newsid, @Field("type") int col, @Field("appid") String appid);

    @FormUrlEncoded
    @POST("api/news/checkcollection")
    Observable<BaseBean> checkFav(@Field("id") int newsid, @Field("type") int col, @Field("appid") String appid);

    @FormUrlEncoded
    @POST("api/comment/add")
    Observable<BaseBean> onComment(@Field("id") int newsid, @Field("type") int col, @Field("content") String content, @Field("pid") int pid, @Field("appid") String appid);

    /**
     * Placeholders are filled by name, not position: newsid goes to the id segment and col goes to
     * the type segment, which comes before it in the path.
     */
    @GET("api/comment/index/appid/358/type/{type}/id/{id}/page/{page}/size/{size}")
    Observable<CommentModel> getNewsComments(@Path("id") int newsid, @Path("type") int col, @Path("page") int page, @Path("size") int size);
}
