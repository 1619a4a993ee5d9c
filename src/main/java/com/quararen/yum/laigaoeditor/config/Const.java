/*
 * Gathers app-wide constants: preference and intent keys, request and result codes, broadcast
 * actions and storage paths. Literal strings and ints are compile-time constants, so Java copies
 * them into the code that uses them. Only the path fields are computed, and that happens when
 * Const is first initialized.
 */
package com.quararen.yum.laigaoeditor.config;

import android.os.Environment;

import com.quararen.yum.laigaoeditor.app.BaseApplication;

import java.io.File;

/** 常量定义类 */
public class Const {

    public static final String KEY_LOAD_IMAGE = "KEY_LOAD_IMAGE";

    /**
     * APP_KEY相关
     */

    public static final String YUMAPP_ID = "358";
    /**
     * channel_id 87=党建 88=单位
     */
    public static final int djChannelId = 87;
    public static final int unitChannelId = 88;

    public static final String huanxingPsw= "YOUR_HUANXIN_PASSWORD";

    public static final String ZDYTS = "自定义推送"; //自定义推送
    public static final String XXTS = "消息推送"; //消息推送
    public static final String SLLMS = "省流量模式"; //省流量模式

    public static final String Default_City = "田林";//默认城市

    /**
     *  其他
     */
    public static final String FIRST_OPEN = "first_open";

    /**
     * 默认save图片来源路径
     */
    public final static String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory() + File.separator + "appstorage" + File.separator;

    /**
     * Appends Sound directly to the image path, which already ends in a separator, giving a Sound
     * folder inside appstorage.
     */
    public final static String DEFAULT_SAVA_SOUND_PATH = DEFAULT_SAVE_IMAGE_PATH + "Sound";

    /**
     * 默认save下载文件来源路径
     */
    public final static String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "appstorage" + File.separator + "download" + File.separator;

    /**
     * Calls BaseApplication.getInstance() during class initialization, so the first access to any
     * path field must come after that instance is available, or loading Const fails.
     */
    public final static String APP_SAVA_ROOT_PATH = Environment.getExternalStorageDirectory() + File.separator + BaseApplication.getInstance().getPackageName() + File.separator;

    /**
     *  自定义的actions
     */

    /** 广播权限 */
    public static final String BROADCAST_PERMISSION_DISC = "com.quararen.yum.laigaoeditor.myper";

    /** 退出的TAG */
    public static final String TAG_EXIT = "TAG_EXIT";

    /** 注销/退出登录的广播 */
    public static final String INTENT_ACTION_LOGOUT = "com.losngusnhd.yum.app.action.LOGOUT";
    /** 获取用户信息广播 */
    public static final String INTENT_ACTION_USER_CHANGE = "com.losngusnhd.yum.app.action.USER_CHANGE";
    /** 更新用户信息广播 */
    public static final String INTENT_ACTION_UPDATA_USER_INFO = "com.losngusnhd.yum.app.action.USER_INFO_UPDATE";

    /**
     *  自定义传值接口
     */

    public static final int NEWSFRAGMENT_CATEGORYACTIVITY_REQUESTCODE = 1;
    /**
     * Result code paired with the request code above; the two must stay the same values that
     * caller and callee compare.
     */
    public static final int NEWSFRAGMENT_CATEGORYACTIVITY_RESULTCODE = 16;

    public static final int REQUEST_CODE_ADDRESS = 0x1100;
    public static final int RESULTES_CODE_ADDRESS = 0X1110;
    public static final int SLLMS_IMG_TAG = 0X1111;
    public static final int REQUEST_CODE_ADDRESS_WEATHER = 0X1199;

    public static final String OPENNEWS = "OPENNEWS";

    public static final String paramShowAddButton = "showAddButton";

    public static final String STAR_IS_OPEN = "today_in_history";

    public static final String JOKE_IS_OPEN = "joke";

    public static final String STUFF_IS_OPEN = "stuff";
    /* 存储显示位置  */
    public static final String FAB_LOCATION = "fab_location";

    //用户地址存储
    public static final String USER_ADDRESS_ID="user_address_id";//区号
    public static final String USER_ADDRESS_CITY="user_address_city";//市
    public static final String USER_ADDRESS_CNTY="user_address_cnty";//区
    public static final String USER_ADDRESS_LAT="user_address_lat";//纬度
    public static final String USER_ADDRESS_LON="user_address_lon";//经度
    public static final String USER_ADDRESS_PROV="user_address_prov";//省

}
