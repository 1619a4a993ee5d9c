/*
 * Builds the Retrofit service proxies the app calls, all backed by one OkHttpClient that the
 * static block configures with 30-second timeouts, a 20 MB disk cache, body-level logging and a
 * persistent cookie store. Each getter pairs that client with a base URL, the shared Gson
 * converter and the RxJava 2 call adapter; most keep the created proxy in a static field and
 * return it on later calls, while the URL-taking MeApi overload and both YmhApi getters build a
 * new one every time. Base URLs pass through root(), so the laigao.server property can send every
 * host to one server.
 */
package com.quararen.yum.laigaoeditor.network;

import android.os.Environment;

import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.network.api.AccountApi;
import com.quararen.yum.laigaoeditor.network.api.ActApi;
import com.quararen.yum.laigaoeditor.network.api.AllCategoryApi;
import com.quararen.yum.laigaoeditor.network.api.AskApi;
import com.quararen.yum.laigaoeditor.network.api.BaokanApi;
import com.quararen.yum.laigaoeditor.network.api.BaoliaoApi;
import com.quararen.yum.laigaoeditor.network.api.CityApi;
import com.quararen.yum.laigaoeditor.network.api.CollectionApi;
import com.quararen.yum.laigaoeditor.network.api.FileApi;
import com.quararen.yum.laigaoeditor.network.api.GaoKuApi;
import com.quararen.yum.laigaoeditor.network.api.LgApi;
import com.quararen.yum.laigaoeditor.network.api.MeApi;
import com.quararen.yum.laigaoeditor.network.api.NewsApi;
import com.quararen.yum.laigaoeditor.network.api.OpenApi;
import com.quararen.yum.laigaoeditor.network.api.OtherApi;
import com.quararen.yum.laigaoeditor.network.api.PersonApi;
import com.quararen.yum.laigaoeditor.network.api.RelationApi;
import com.quararen.yum.laigaoeditor.network.api.ServiceApi;
import com.quararen.yum.laigaoeditor.network.api.TaskApi;
import com.quararen.yum.laigaoeditor.network.api.WeatherApi;
import com.quararen.yum.laigaoeditor.network.api.WenzhengApi;
import com.quararen.yum.laigaoeditor.network.api.WpApi;
import com.quararen.yum.laigaoeditor.network.api.YmhApi;
import com.quararen.yum.laigaoeditor.network.api.ZhengwuApi;
import com.quararen.yum.laigaoeditor.network.cookie.PersistentCookieStore;
import com.quararen.yum.laigaoeditor.utils.TLog;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {

    /**
     * Evaluated once when the class is first loaded, so laigao.server must be set before then to
     * affect these four; getters that call root() inline instead read the property on their own
     * first call.
     */
    public static final String LaiGao_Root_Url = root("https://editor.example/");
    public static final String Collection_ROOT_URL = root("http://gatherer.example/");
    public static final String YUM_ROOT_URL = root("http://www.portal.example/");
    public static final String YMH_ROOT_URL = root("http://media.portal.example/");

    /**
     * The given URLs are the defaults. The system property "laigao.server" (e.g. http://127.0.0.1:8080/)
     * points every root at that server instead, keeping the path of the given URL.
     */
    public static String root(String url) {
        String server = System.getProperty("laigao.server");
        return server == null ? url : server + url.replaceFirst("^https?://[^/]+/", "");
    }
    /**
     * Cached proxies, each null until its getter first runs and then reused; mYmhApi differs in
     * being overwritten by every getYmhApi or getVYmhApi call, so it holds whichever ran last.
     */
    private static YmhApi mYmhApi;
    private static OpenApi mOpenApi;
    private static BaokanApi mBaokanApi;
    private static ZhengwuApi mZhengwuApi;
    private static WeatherApi mWeatherApi;
    private static OtherApi mOtherApi;
    private static ActApi mActApi;
    private static RelationApi mRelationApi;
    private static WenzhengApi mWenzhengApi;
    private static ServiceApi mServiceApi;
    private static WpApi mWpApi;
    private static BaoliaoApi mBaoliaoApi;
    private static MeApi mMeApi;
    private static CityApi sCityApi;
    private static NewsApi sNewsApi;
    private static AskApi sAskApi;
    private static AllCategoryApi mAllCategoryApi;
    private static AccountApi mAccountApi;
    private static TaskApi mTaskApi;
    private static FileApi mFileApi;
    private static GaoKuApi gaoKuApi;
    private static PersonApi personApi;
    private static CollectionApi collectionApi;
    private static LgApi lgApi;

    /**
     * Reads okHttpClient and the two factories, which the static block further down assigns; class
     * initialization, fields and block in source order, finishes before any static method runs, so
     * they are set by the time this is called.
     */
    public static AccountApi getAccountApi() {
        if (mAccountApi == null) {
            mAccountApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
                    .create(AccountApi.class);
        }
        return mAccountApi;
    }

    /**
     * In seconds; applied separately to connect, write and read in the static block, so each phase
     * gets its own 30-second limit.
     */
    private static final int TimeOut = 30;//超时时间

    /**
     * 1024 * 1024 * 20 = 20,971,520 bytes, the most the OkHttp disk cache may hold before it
     * evicts entries.
     */
    private static final long cacheSize = 1024 * 1024 * 20;//缓存20M

    /**
     * The concatenation uses the external storage root's path, giving a folder named okttpcaches
     * directly under it.
     */
    private static String cacheDirectory = Environment.getExternalStorageDirectory() + "/okttpcaches";
    /**
     * Must stay above the static block: static initializers run in source order, and the block
     * passes this cache to the builder, which would receive null if the field were initialized
     * later.
     */
    private static Cache cache = new Cache(new File(cacheDirectory), cacheSize);
    /**
     * Shared by every Retrofit instance built here, so all services share one connection pool,
     * cache and cookie jar; it is assigned only in the static block.
     */
    private static OkHttpClient okHttpClient;
    private static Converter.Factory gsonConverterFactory;
    private static CallAdapter.Factory rxJavaCallAdapterFactory;
    /**
     * Log tag that HttpLogger passes to TLog.i for every line the logging interceptor emits.
     */
    private static String TAGStr = "HttpLog";
    /**
     * Keeps cookies in a PersistentCookieStore and, under ACCEPT_ALL, stores cookies from any
     * host; OkHttp reaches it through the JavaNetCookieJar set in the static block.
     */
    private static CookieManager cookieManager;
    /**
     * Returns a TLS socket factory whose only trust manager is MyX509TrustManager, so a connection
     * made with it accepts a server only after that class's pinning checks; the null first
     * argument leaves the choice of key managers to the provider.
     */
    private static SSLSocketFactory getSSLSocketFactory()
            throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[] { new MyX509TrustManager() },
                new SecureRandom());
        return sslContext.getSocketFactory();
    }
    /**
     * 静态代码块
     * 初始化所需各种数据
     */
    static {
        // Runs when Network is first loaded and needs BaseApplication's instance to exist already,
        // since the cookie store is built from it; an exception here fails class initialization
        // and with it every later use of Network.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TimeOut, TimeUnit.SECONDS);
        builder.writeTimeout(TimeOut, TimeUnit.SECONDS);
        builder.readTimeout(TimeOut, TimeUnit.SECONDS);
        // Lets OkHttp retry a request on another route or connection after certain connectivity
        // failures instead of reporting them at once.
        builder.retryOnConnectionFailure(true);
        //设置缓存
        builder.cache(cache);
        //添加日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //设置log拦截级别
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // As a network interceptor it logs each request as actually sent, including redirects and
        // headers OkHttp adds, while responses served from the cache never pass through it; BODY
        // level writes full headers and bodies.
        builder.addNetworkInterceptor(httpLoggingInterceptor);
        // 保存Cookie
        // 设置cookie管理器
        cookieManager = new CookieManager(new PersistentCookieStore(BaseApplication.getInstance()),CookiePolicy.ACCEPT_ALL);
        // JavaNetCookieJar adapts the java.net CookieManager to OkHttp's cookie interface, so
        // responses store cookies and later requests to matching hosts send them back.
        builder.cookieJar(new JavaNetCookieJar(cookieManager));
        //实例化okhttpClient
        okHttpClient = builder.build();
        //设置解码器
        gsonConverterFactory = GsonConverterFactory.create();
        //支持rxjava 的解析包
        rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    }

    /**
     * Same pattern as getAccountApi: built on the first call against YUM_ROOT_URL and reused
     * afterwards.
     */
    public static AskApi getAskApi() {
        if (sAskApi == null) {
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sAskApi = retrofit.create(AskApi.class);
        }
        return sAskApi;
    }

    public static NewsApi getNewsApi() {
        if (sNewsApi == null) {
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sNewsApi = retrofit.create(NewsApi.class);
        }
        return sNewsApi;
    }

    public static AllCategoryApi getAllCategoryApi() {
        if (mAllCategoryApi == null) {
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mAllCategoryApi = retrofit.create(AllCategoryApi.class);
        }
        return mAllCategoryApi;
    }

    /**
     * root() is evaluated inside the null check, so laigao.server is read only on the first call
     * and the base URL stays fixed afterwards.
     */
    public static CityApi getCityApi() {
        if (sCityApi == null) {
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(root("https://api.heweather.com/"))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sCityApi = retrofit.create(CityApi.class);
        }
        return sCityApi;
    }
    /**
     * Builds a fresh, uncached Retrofit for the caller's base URL on each call and leaves mMeApi
     * untouched; rootUrl must be a valid URL ending in a slash or Retrofit's builder throws.
     */
    public static MeApi getMeApi(String rootUrl){
        Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(rootUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
        return retrofit.create(MeApi.class);
    }
    /**
     * Cached proxy against YUM_ROOT_URL, kept apart from any proxy the URL-taking overload
     * returns.
     */
    public static MeApi getMeApi(){
        if(mMeApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mMeApi = retrofit.create(MeApi.class);
        }
        return mMeApi;
    }
    public static ServiceApi getServiceApi(){
        if(mServiceApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mServiceApi = retrofit.create(ServiceApi.class);
        }
        return mServiceApi;
    }
    public static WenzhengApi getWenzhengApi(){
        if(mWenzhengApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mWenzhengApi = retrofit.create(WenzhengApi.class);
        }
        return mWenzhengApi;
    }
    public static OtherApi getOtherApi(){
        if(mOtherApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mOtherApi = retrofit.create(OtherApi.class);
        }
        return mOtherApi;
    }

    /**
     * Builds a TLS socket factory that checks peers through PlatformTrustManager; any exception
     * during setup is printed and null returned, so a caller receives null instead of an
     * exception.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;

        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new PlatformTrustManager()}, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sSLSocketFactory;
    }

    public static BaoliaoApi getBaoliaoApi(){
        if(mBaoliaoApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mBaoliaoApi = retrofit.create(BaoliaoApi.class);
        }
        return mBaoliaoApi;
    }
    /**
     * Uses YMH_ROOT_URL, as does getZhengwuApi, while most other getters here use YUM_ROOT_URL.
     */
    public static ActApi getActApi(){
        if(mActApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YMH_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mActApi = retrofit.create(ActApi.class);
        }
        return mActApi;
    }
    public static RelationApi getRelationApi(){
        if(mRelationApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mRelationApi = retrofit.create(RelationApi.class);
        }
        return mRelationApi;
    }
    public static ZhengwuApi getZhengwuApi(){
        if(mZhengwuApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YMH_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mZhengwuApi = retrofit.create(ZhengwuApi.class);
        }
        return mZhengwuApi;
    }
    public static BaokanApi getBaokanApi(){
        if(mBaokanApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mBaokanApi = retrofit.create(BaokanApi.class);
        }
        return mBaokanApi;
    }

    /**
     * No null check: every call builds a new Retrofit and proxy on YUM_ROOT_URL and overwrites
     * mYmhApi.
     */
    public static YmhApi getYmhApi(){
        mYmhApi = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(YUM_ROOT_URL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build().create(YmhApi.class);
        return mYmhApi;
    }
    /**
     * Same interface as getYmhApi but on YMH_ROOT_URL, also rebuilt on each call and stored in the
     * same field.
     */
    public static YmhApi getVYmhApi(){
        mYmhApi = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(YMH_ROOT_URL)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build()
                .create(YmhApi.class);
        return mYmhApi;
    }
    /**
     * The base URL comes from root() at the first call, so with laigao.server set the requests go
     * to that server instead of the public host.
     */
    public static OpenApi getOpenApi(){
        if(mOpenApi == null){
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(root("https://api.weixin.qq.com/"))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mOpenApi = retrofit.create(OpenApi.class);
        }
        return mOpenApi;
    }

    /**
     * The base keeps the v5/ path, so relative endpoint paths in WeatherApi resolve under it; with
     * laigao.server set, root() turns it into the server plus v5/.
     */
    public static WeatherApi getWeatherApi() {
        if (mWeatherApi == null) {
            Retrofit retrofit = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(root("https://free-api.heweather.com/v5/"))
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            mWeatherApi = retrofit.create(WeatherApi.class);
        }
        return mWeatherApi;
    }

    /**
     * 任务接口
     */
    public static TaskApi getmTaskApi(){
        if(mTaskApi == null){
            mTaskApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(TaskApi.class);
        }
        return mTaskApi;
    }

    public static FileApi getmFileApi(){
        if(mFileApi == null){
            mFileApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(FileApi.class);
        }
        return mFileApi;
    }

    public static WpApi getmWpApi(){
        if(mWpApi == null){
            mWpApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(WpApi.class);
        }
        return mWpApi;
    }

    public static GaoKuApi getmGaokuApi(){
        if(gaoKuApi == null){
            gaoKuApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(GaoKuApi.class);
        }
        return gaoKuApi;
    }

    public static PersonApi getmPensonApi(){
        if(personApi == null){
            personApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(YUM_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(PersonApi.class);
        }
        return personApi;
    }

    /**
     * The only getter on Collection_ROOT_URL, a plain http root.
     */
    public static CollectionApi getmColletionApi(){
        if(collectionApi == null){
            collectionApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(Collection_ROOT_URL)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(CollectionApi.class);
        }
        return collectionApi;
    }
    /**
     * The only getter on LaiGao_Root_Url.
     */
    public static LgApi getmLgApi(){
        if(lgApi == null){
            lgApi = new Retrofit.Builder().client(okHttpClient)
                    .baseUrl(LaiGao_Root_Url)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build().create(LgApi.class);
        }
        return lgApi;
    }




    /**
     * 使用系统默认证书校验的TrustManager
     */
    private static class PlatformTrustManager implements X509TrustManager {

        /**
         * Builds a new TrustManagerFactory on each call, initialized with a null KeyStore so it
         * uses the platform's default trusted certificates, and returns its first
         * X509TrustManager; lookup failures are rethrown as CertificateException so the check
         * methods report them through their declared exception.
         */
        private X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager trustManager : tmf.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager) trustManager;
                    }
                }
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Delegates entirely to the platform check, so a chain the system store does not trust
            // is rejected with that check's exception.
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // getAcceptedIssuers cannot throw a checked exception, so a failed lookup yields an
            // empty array instead.
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }

    }

    /**
     * 这里实现了HostnameVerifier接口，交由系统默认的HostnameVerifier校验
     */
    private static class DefaultHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Defers to HttpsURLConnection's process-wide default verifier, looked up on each
            // call, so a change made through setDefaultHostnameVerifier also applies here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    }
    /**
     * 自定义日志信息拦截器
     */
    private static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Forwards each line from the logging interceptor to TLog at info level under the
            // HttpLog tag.
            TLog.i(TAGStr, message);
        }
    }
}
