/*
 * Runs process-wide startup for the app and holds static state and helpers that other code reads
 * through the class. onCreate first sets up the chat helper, the push error listener, speech, the
 * web view, the image picker and the screen metrics. It then stops early in the LeakCanary
 * analyzer process; in other processes it goes on to set up video, logging, the security provider,
 * accounts, update preferences, ARouter, the database and crash handling. The static helpers cover
 * toasts, version and language lookups, per-config read-state stores, a weather-icon mapping, and
 * logout, which finishes the main activities that are held in static fields. Every toast overload
 * ends in the four-argument String overload, so toasts need _context, which is set partway through
 * onCreate.
 */
package com.quararen.yum.laigaoeditor.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.hyphenate.util.EMLog;
import com.iflytek.cloud.SpeechUtility;
import com.imnjh.imagepicker.PickerConfig;
import com.imnjh.imagepicker.SImagePicker;
import com.quararen.yum.hx.DemoHelper;
import com.quararen.yum.hx.ui.EaseUI;
import com.quararen.yum.hx.ui.UserActivityLifecycleCallbacks;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.greendao.db.GreedDaoManager;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.mains.MainsActivity;
import com.quararen.yum.laigaoeditor.module.mains.ShenBianMainsActivity;
import com.quararen.yum.laigaoeditor.module.update.OSCSharedPreference;
import com.quararen.yum.laigaoeditor.utils.Log.Logg;
import com.quararen.yum.laigaoeditor.utils.Log.config.LoggConfiguration;
import com.quararen.yum.laigaoeditor.utils.MD5;
import com.quararen.yum.laigaoeditor.utils.ReadStateHelper;
import com.quararen.yum.laigaoeditor.utils.TLog;
import com.quararen.yum.laigaoeditor.utils.imagepicker.imageloader.FrescoImageLoader;
import com.quararen.yum.laigaoeditor.widget.SimplexToast;
import com.squareup.leakcanary.LeakCanary;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.ycbjie.webviewlib.X5WebUtils;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.UUID;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class BaseApplication extends Application {


    /**
     * 是否为测试模式
     */
    public static final boolean DEBUG = true;

    /**
     * 是否使用假数据，用于测试界面
     */
    public static final boolean USE_SAMPLE_DATA = false;

    /**
     * Stays null until the Umeng register callback in initUmeng reports success, and the callback
     * arrives asynchronously, so readers must allow for null.
     */
    public static String DEVICE_TOKEN;

    /**
     * Assigned as the first step of onCreate. getVersion, getLanguage, getInstance and
     * getReadState all read it, so calling them before onCreate sees null.
     */
    private static BaseApplication mInstance;

    public static final String TAG = "com.quararen.yum.laigaoeditor";

    public static UserInformation userInformation;

    public static MainsActivity sMainActivity;

    public static ShenBianMainsActivity shenbianMainActivity;
    /**
     * 适用于application的context
     */

    static Context _context;

    /**
     * Synchronized on the class, but it only reads the field and casts it. Before onCreate assigns
     * _context it returns null.
     */
    public static synchronized BaseApplication context() {
        return (BaseApplication) _context;
    }


    //activity生命周期
    private static UserActivityLifecycleCallbacks mLifecycleCallbacks = new UserActivityLifecycleCallbacks();


    /**
     * Registers the shared callbacks object with the framework, so the activity events go into the
     * instance that getLifecycleCallbacks returns.
     */
    private void registerActivityLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(mLifecycleCallbacks);
    }

    public static UserActivityLifecycleCallbacks getLifecycleCallbacks() {
        return mLifecycleCallbacks;
    }

    /**
     * 小米、魅族推送所需的应用id和key
     */
    public static final String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String MEIZU_APPID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APPKEY = "YOUR_MEIZU_APP_KEY";


    //腾讯bugly
    public static final String BUGLY_APPKEY = "YOUR_BUGLY_APP_KEY";
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";


    @Override
    public void onCreate() {
        super.onCreate();

        // Set before DemoHelper.init, so any code reached during that init that calls getInstance
        // or getVersion sees this object and not null.
        mInstance = this;

        DemoHelper.getInstance().init(mInstance);

        // The push error listener is set only in the main process; secondary processes of the app
        // skip it.
        if (EaseUI.getInstance().isMainProcess(this)) {
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                    EMLog.e("PushClient", "Push client occur a error: " + pushType + " - " + errorCode);
                }
            });
        }

        // 初始化讯飞语音
        SpeechUtility.createUtility(this, "appid=" + "YOUR_IFLYTEK_APP_ID");

        X5WebUtils.init(this);
        SImagePicker.init(new PickerConfig.Builder().setAppContext(this)
                .setImageLoader(new FrescoImageLoader())
                .setToolbaseColor(getResources().getColor(R.color.colorPrimary))
                .build());
        initScreenSize();

        // Toasts requested before this assignment are dropped by the null check in the String
        // showToast overload.
        _context = getApplicationContext();


        // Everything above this check runs in every process, including LeakCanary's heap-analysis
        // process; everything below runs only in the other processes.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }


        initVideo();
        initLogg();
        // Asks Google Play services to update the platform security provider. Both failure types
        // are only printed, and startup continues with the existing provider.
        try {
            ProviderInstaller.installIfNeeded(this);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        // Account setup runs after logging and video are configured and before the update
        // preferences and ARouter.
        AccountHelper.init(this);


        initUpdateSetting();
        initAroute();
        initAroute();

        // Database setup comes after routing is ready and before the crash screen is installed.
        GreedDaoManager.init(this);

        // Installs the library's uncaught-exception handling, which shows its error activity
        // instead of the default crash. It is the last step of onCreate.
        CustomActivityOnCrash.install(this);
    }

    private void initLogg() {
        // DEBUG is the compile-time constant true, so logging is configured in debug mode under
        // the tag "ALL".
        LoggConfiguration loggConfiguration = new LoggConfiguration.Buidler()
                .setDebug(DEBUG)
                .setTag("ALL")
                .build();
        Logg.init(loggConfiguration);
    }

    private void initVideo() {
        // Builds one global configuration that VideoViewManager keeps for the video views created
        // after startup.
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
    }


    private void initAroute() {

        // 这两行必须写在init之前，否则这些配置在init过程中将无效
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();   // 开启调试模式

        ARouter.init(this);
    }


    /**
     * <p>
     * 初始化软件更新所必须的内容
     */
    private void initUpdateSetting() {
        // 初始化，必须设置
        OSCSharedPreference.init(this, "osc_update_sp");

        // Creates the device id once: it takes ANDROID_ID, or, when that is empty, a random UUID
        // with its dashes removed (32 hex characters). Either value is stored as its 32-character
        // MD5, so later launches find it and keep the same id.
        if (TextUtils.isEmpty(OSCSharedPreference.getInstance().getDeviceUUID())) {
            String android_id = Settings.System.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(android_id))
                android_id = UUID.randomUUID().toString().replaceAll("-", "");

            OSCSharedPreference.getInstance().putDeviceUUID(MD5.get32MD5Str(android_id));
        }

        // Runs only when hasShowUpdate is already true and the stored update version is below 7.
        // For a stored 6 it writes true again; for 7 or more it writes nothing.
        if (OSCSharedPreference.getInstance().hasShowUpdate() &&
                7 > OSCSharedPreference.getInstance().getUpdateVersion()) {
            OSCSharedPreference.getInstance().putShowUpdate(true);
        }
    }


    public static void logout() {
        // Each activity is finished and its static reference is cleared, so the finished activity
        // is not kept reachable through this class. userInformation is left untouched here.
        if (sMainActivity != null) {
            sMainActivity.finish();
            sMainActivity = null;
        }

        if (shenbianMainActivity != null) {
            shenbianMainActivity.finish();
            shenbianMainActivity = null;
        }
    }


    private void initUmeng() {

        // Turns on Umeng logging, then initializes the SDK as a phone device type before
        // registering for push.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_APP_KEY");

        TLog.i(TAG, "UMConfigure.init");

        // Registration reports back asynchronously: success stores the token in DEVICE_TOKEN and
        // logs it, and failure is only logged.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回 deviceToken deviceToken是推送消息的唯一标志
                DEVICE_TOKEN = deviceToken;
                TLog.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                TLog.i(TAG, "register failed: " + errCode + " " + errDesc);
            }
        });

        // After Umeng registration, the Xiaomi and Huawei vendor push channels are registered,
        // with the Xiaomi id and key constants.
        MiPushRegistar.register(this, XIAOMI_ID, XIAOMI_KEY);
        HuaWeiRegister.register(this);

    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersion() {
        // Reads versionName from the package's PackageInfo. Any exception, including a null
        // mInstance before onCreate, is printed, and "" is returned.
        try {
            PackageManager manager = mInstance.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mInstance.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Returns the same object as mInstance, typed as Context; it is null before onCreate.
     */
    public static Context getInstance() {
        return mInstance;
    }


    /**
     * The result comes only from the default Locale, so for Chinese in mainland China it returns
     * "zh_CN". A null mInstance before onCreate throws here.
     */
    public static String getLanguage() {
        Resources resources = mInstance.getResources();
        Configuration configuration = resources.getConfiguration();
        return Locale.getDefault().toString();
    }

    private void initScreenSize() {
        // Takes a one-time snapshot at startup; nothing in this class updates it later. For a
        // 1080x1920 screen with density 3.0, the static fields hold 1080, 1920 and 3.0, which is
        // 360 dp of width.
        Resources resources = getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }

    public static int screenWidth;//UI屏幕宽度，单位px
    public static int screenHeight;//UI屏幕高度，单位px
    public static float screenDensity;//屏幕密度参数

    /**
     * Only the MainsActivity reference has a setter; shenbianMainActivity is assigned directly.
     * logout finishes whichever of the two it holds.
     */
    public static void setMainActivity(MainsActivity mainActivity) {
        sMainActivity = mainActivity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, after super.attachBaseContext and before onCreate, so
        // classes in secondary dex files can be loaded by the time onCreate initializes the
        // libraries.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    private static final String CONFIG_READ_STATE_PRE = "CONFIG_READ_STATE_PRE_";

    /**
     * Each configName gets its own store: "news" maps to "CONFIG_READ_STATE_PRE_news". Every call
     * builds a new wrapper over a helper that ReadStateHelper.create returns for that name, with
     * 100 passed as its third argument.
     */
    public static ReadState getReadState(String configName) {
        return new ReadState(ReadStateHelper.create(BaseApplication.getInstance(),
                CONFIG_READ_STATE_PRE + configName, 100));
    }

    /**
     * Thin wrapper that forwards long and String ids to the helper. Its constructor is
     * package-private, so code outside the package gets instances only through getReadState.
     */
    public static class ReadState {
        ReadState(ReadStateHelper readStateHelper) {
            helper = readStateHelper;
        }

        public void put(long newsId) {
            helper.put(newsId);
        }

        public void put(String tId) {
            helper.put(tId);
        }

        public boolean already(long messageId) {
            return helper.already(messageId);
        }

        public boolean already(String tId) {
            return helper.already(tId);
        }

        private ReadStateHelper helper;
    }

    /**
     * 弹出吐司，显示时间较短
     *
     * @param msg 显示内容
     */
    public static void showToastShort(int msg) {
        // Goes through the three-argument int overload, which adds bottom gravity and then
        // resolves the string id.
        showToast(msg, Toast.LENGTH_SHORT, 0);
    }

    public static void showToastShort(String msg) {
        showToast(msg, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
    }

    /**
     * 弹出吐司，显示时间较短
     *
     * @param msgId  显示内容
     * @param params 吐司字符串中需要填充的参数
     */
    public static void showToastShort(int msgId, Object... params) {
        // The string resource is formatted with params, so a resource of "%1$d items" with 3 shows
        // "3 items".
        showToast(msgId, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM, params);
    }

    /**
     * 弹出吐司
     *
     * @param msg 显示的内容
     */
    public static void showToast(int msg) {
        showToast(msg, Toast.LENGTH_LONG, 0);
    }

    public static void showToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
    }

    /**
     * Error consumer of a request whose failure is only told: it toasts the error's message.
     */
    public static final Consumer<Throwable> TOAST_ERROR = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Shows the throwable's message as a long toast at the bottom, through the String
            // overload.
            showToast(throwable.getMessage());
        }
    };


    /**
     * 弹出吐司
     *
     * @param msg    显示的内容
     * @param offset X轴偏移
     */
    public static void showToast(int msg, int offset) {
        showToast(msg, Toast.LENGTH_LONG, offset);
    }

    /**
     * 弹出吐司
     *
     * @param msg    显示的内容
     * @param offset X轴偏移
     */
    public static void showToast(String msg, int offset) {
        showToast(msg, Toast.LENGTH_LONG, offset, Gravity.BOTTOM);
    }

    /**
     * Matches with exact equals, so "多云转晴" shows the duoyun icon. A type with no branch leaves the
     * ImageView's current image unchanged, and a null type throws.
     */
    public static void setWeatherImageSmall(ImageView mWeatherPng, String mWeatherType) {
        /**
         * 多云 多云转阴 多云转晴
         * 中雨 中到大雨
         * 雷阵雨
         * 阵雨 阵雨转多云
         * 暴雪
         * 暴雨
         * 大暴雨
         * 大雪
         * 大雨 大雨转中雨
         * 雷阵雨冰雹
         * 晴
         * 沙尘暴
         * 特大暴雨
         * 雾 雾霾
         * 小雪
         * 小雨
         * 阴
         * 雨夹雪
         * 阵雪
         * 中雪
         */
        if (mWeatherType.equals("多云") || mWeatherType.equals("多云转阴") || mWeatherType.equals("多云转晴")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_duoyun);
        } else if (mWeatherType.equals("中雨") || mWeatherType.equals("中到大雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_zhongyu);
        } else if (mWeatherType.equals("雷阵雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_leizhenyu);
        } else if (mWeatherType.equals("阵雨") || mWeatherType.equals("阵雨转多云")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_zhenyu);
        } else if (mWeatherType.equals("暴雪")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_baoxue);
        } else if (mWeatherType.equals("暴雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_baoyu);
        } else if (mWeatherType.equals("大暴雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_dabaoyu);
        } else if (mWeatherType.equals("大雪")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_daxue);
        } else if (mWeatherType.equals("大雨") || mWeatherType.equals("大雨转中雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_dayu);
        } else if (mWeatherType.equals("雷阵雨冰雹")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_leizhenyubingbao);
        } else if (mWeatherType.equals("晴")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_qing);
        } else if (mWeatherType.equals("沙尘暴")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_shachenbao);
        } else if (mWeatherType.equals("特大暴雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_tedabaoyu);
        } else if (mWeatherType.equals("雾") || mWeatherType.equals("雾霾")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_wu);
        } else if (mWeatherType.equals("小雪")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_xiaoxue);
        } else if (mWeatherType.equals("小雨")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_xiaoyu);
        } else if (mWeatherType.equals("阴")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_yin);
        } else if (mWeatherType.equals("雨夹雪")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_yujiaxue);
        } else if (mWeatherType.equals("阵雪")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_zhenxue);
        } else if (mWeatherType.equals("中雪")) {
            mWeatherPng.setImageResource(R.drawable.icon_weather_zhongxue);
        }
    }

    public static void showToast(int msgId, int length, int offset) {
        // Fills in bottom gravity and passes on to the overload that resolves the string id.
        showToast(msgId, length, offset, Gravity.BOTTOM);
    }

    /**
     * 弹出吐司
     *
     * @param msgId   显示的内容
     * @param length  持续时间
     * @param offset  X轴偏移
     * @param gravity 相对于父View的位置
     */
    public static void showToast(int msgId, int length, int offset, int gravity) {
        // Resolves the string through context(), so unlike the String overload this throws while
        // _context is still null.
        showToast(context().getString(msgId), length, offset, gravity);
    }

    /**
     * 弹出吐司
     *
     * @param msgId   显示的内容
     * @param length  持续时间
     * @param offset  X轴偏移
     * @param gravity 相对于父View的位置
     * @param params  显示内容的字符串中需要填充的参数
     */
    public static void showToast(int msgId, int length, int offset, int gravity, Object... params) {
        // getString(msgId, params) formats the resource with the given arguments before the text
        // reaches the shared String overload.
        showToast(context().getString(msgId, params), length, offset, gravity);
    }

    /**
     * 弹出吐司
     *
     * @param msg     显示的内容
     * @param length  持续时间
     * @param offset  X轴偏移
     * @param gravity 相对于父View的位置
     */
    public static void showToast(String msg, int length, int offset, int gravity) {
        // The only overload that actually shows a toast; the others all end here. A null _context
        // drops the toast without an error.
        if (_context != null) {
            SimplexToast.show(_context, msg, gravity, length);
        }
    }

}
