/*
 * Exchanges an authorization code for an access token and open id, with the other query parameters
 * fixed in the path string.
 */
package com.quararen.yum.laigaoeditor.network.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OpenApi {
    @GET("sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&" +
            "secret=YOUR_WECHAT_APP_SECRET&" +
            "grant_type=authorization_code")
    Observable<Object> getAccessTokenAndOpenId(@Query("code") String code);
}
