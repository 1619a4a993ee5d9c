/*
 * Holds the route path strings that ARouter uses to find screens. They are grouped by module: main
 * screens, personal pages, the network-disk detail, tasks, the inspection and report pages,
 * manuscript editing and the web page. Each value has the form /group/name, and ARouter takes the
 * first segment as the route group. Each string must equal the path its target registers, and no
 * two constants may share one string, or navigation reaches the wrong screen or none.
 */
package com.quararen.yum.laigaoeditor.config;

/**
 * ARouter使用本地路由管理类
 * */
public class AroutePath {
    /**
     * 主窗体路由管理
     * */
    public static final String MainActivity = "/mains/MainActivity";
    public static final String ShenBianMainActivity = "/mains/ShenBianMainActivity";

    /**
     * My模块以下为路由管理
     * */
    public static final String MyHistoryActivity = "/person/MyHistory";          // 历史
    public static final String MyShouCangActivity = "/person/MyShouCang";        // 收藏
    public static final String LoginActivity = "/account/LoginActivity";                         // 登录
    public static final String EditUserInfoActivity = "/person/EditUserInfoActivity";            //编辑用户信息
    public static final String EditPswActivity = "/person/EditPsw";       //修改密码
    public static final String SettingActivity = "/person/SettingActivity";      //设置
    public static final String MyMessageActivity = "/person/Message";          // 消息
    public static final String MyGaojianActivity = "/person/MyGaojian";          // 我的稿件
    public static final String ScoreActivity = "/person/ScoreActivity";          // 我的积分
    public static final String YeJiActivity = "/person/YeJiActivity";          //我的绩效

    /**
     * 网盘详情
     * */
    public static final String WpDetailActivity = "/wp/WpDetailActivity";      //网盘详情

    /**
     * Task模块以下为路由管理
     * */
    public static final String MessageActivity = "/task/MessageActivity";     //消息通知界面
    public static final String AddTaskActivity = "/task/AddTaskActivity";     //新建任务
    /**
     * Points at a fragment rather than an activity, so navigating this route with ARouter returns
     * a fragment instance instead of starting a screen.
     */
    public static final String TaskItemFragment = "/task/ItemFragment";     //任务子页面
    public static final String TaskDetailActivity = "/task/TaskDetailActivity";     //任务详情

    /**
     * 巡查通识
     * */
    public static final String YqsbActivity = "/shenbianperson/YqsbActivity";     //疫情上报
    public static final String XctsTaskDetailActivity = "/shenbianperson/XctsTaskDetailActivity";     //巡查通识任务详情
    /**
     * Uses the shenbian group, unlike the shenbianperson neighbours it is listed with, so it is
     * registered and loaded with that group.
     */
    public static final String AddYqDetailActivity = "/shenbian/AddYqDetailActivity";     //新增疫情详情
    public static final String EditYqDetailActivity = "/shenbianperson/EditYqDetailActivity";     //编辑
    public static final String YqsbDetailActivity = "/shenbianperson/YqsbDetailActivity";     //疫情详情
    public static final String AddXctsFeedBackActivity = "/shenbianperson/AddXctsFeedBackActivity";     //巡查反馈
    public static final String MyXctsActivity = "/shenbianperson/MyXctsActivity";     //我的巡查
    /**
     * Also a fragment route, used the same way as the task item fragment above.
     */
    public static final String XctsItemListFragment = "/shenbianperson/XctsItemListFragment";     //任务子页面
    public static final String MyDraftActivity = "/shenbianperson/MyDraftActivity";     //草稿箱
    public static final String MyRecyclerListActivity = "/shenbianperson/MyRecyclerListActivity";     //回收列表

    /**
     * 输稿
     * */
    public static final String EditLaiGaoTwDetailsActivity = "/shenbian/EditLaiGaoTwDetailsActivity";     //新加图文类型
    public static final String ShenBianGaoJianDetailsActivity = "/shenbian/ShenBianGaoJianDetailsActivity";     //查看输稿文详细
    public static final String GaoKuDetailsActivity = "/gaoku/GaoKuDetailsActivity";     //稿库
    public static final String ADDGaoJianTwDetailsActivity = "/shenbian/ADDGaoJianTwDetailsActivity";
    public static final String EditGaoJianTwDetailsActivity = "/shenbian/EditGaoJianTwDetailsActivity";     //ADDGaoJianTwDetailsActivity详情编辑
    public static final String ADDGaoJianTjDetailsActivity = "/shenbian/ADDGaoJianTjDetailsActivity";
    /**
     * The constant's name and the path's last segment differ; navigation matches on the path
     * string only.
     */
    public static final String EditYumTwDetailsActivity = "/shenbian/EditYumDetailTwDetailActivity";

    /**
     * 网页
     * */
    public static final String WebActivityActivity = "/web/WebActivityActivity";
}
