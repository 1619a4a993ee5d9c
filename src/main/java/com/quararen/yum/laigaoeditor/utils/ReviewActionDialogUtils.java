/*
 * Builds bottom action sheets with the AlertView library and turns the chosen entry into work:
 * ARouter navigation, a clipboard copy or browser open, a Handler message, or an RxJava network
 * call whose reply is shown as a toast. Each method puts its action labels into a sheet, then on
 * click looks up the label by position and runs every branch whose keyword the label contains,
 * since the checks are separate ifs and not else-if. Two static fields hold the sheets built most
 * recently, and the network callbacks dismiss whatever sheet the field holds when the reply
 * arrives. Network calls are subscribed on the io scheduler and observed on the Android main
 * thread.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseActivity;
import com.quararen.yum.laigaoeditor.model.entities.laigao.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDealShenHeActionBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YqsbListBean;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds only static helpers and no instance state. The sheets are kept in static fields that are
 * shared across calls.
 */
public class ReviewActionDialogUtils {
    /**
     * Sheet from the latest showBottomUpDialog call, which replaces any earlier one. The review
     * callbacks dismiss it when isInActivity is false.
     */
    private static AlertView alertView;

    /**
     *  稿件审核底部弹出窗口
     */
    public static void showBottomUpDialog(final Activity activity, final List<String> actionlist, final String id, int show_type, final boolean isInActivity, final ReviewListBean.DataBean.ListBean... listBeans){
        // An empty list shows a toast and returns without building a sheet. A non-empty list goes
        // on to build one.
        if (actionlist != null && actionlist.size() == 0) {
            BaseApplication.showToast("没有操作");
            return;
        }
        // The sheet takes a String[], so the labels are copied in order, and click position i maps
        // back to actionlist.get(i).
        String[] strings = new String[actionlist.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = actionlist.get(i);
        }
        // No title or message is set, so the cancel text is the only entry besides the actions.
        alertView = new AlertView(null, null, "取消", null,
                strings,
                activity, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Negative positions do not index actionlist, so they end the click
                        // without running any action.
                        if (position < 0) {
                            return;
                        }
                        // Labels are matched with contains against string resources. Any label
                        // that includes a resource's text triggers that branch, and a single label
                        // can trigger several branches.
                        String actionItem=actionlist.get(position);
                        if(actionItem.contains(activity.getResources().getString( R.string.xiugai))) {
                            // A show_type of 2 opens the Tj edit screen and every other value
                            // opens the Tw one. Both get isEidt true and the article id.
                            if (show_type!= 2) {
                                ARouter.getInstance().build("/shenbian/ADDGaoJianTwDetailsActivity").withBoolean("isEidt", true).withString("id", id).navigation();
                            } else {
                                ARouter.getInstance().build("/shenbian/ADDGaoJianTjDetailsActivity").withBoolean("isEidt", true).withString("id", id).navigation();
                            }

                        }
                        if(actionItem.contains(activity.getResources().getString( R.string.tuigao))) {

                            // The input dialog opens 1000 ms later, posted through a Handler bound
                            // to the current thread's Looper.
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    // The input dialog calls this Handler back with the entered
                                    // text as a String in msg.obj. That text is sent with the id
                                    // to newsRejection.
                                    DialogHelper.showInputDialog(activity, R.layout.alertext_form, new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);
                                            String content = (String)msg.obj;
                                            Network.getmGaokuApi().newsRejection(id + "", content)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                                        @Override
                                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                                            // A non-null reply shows its message, then finishes
                                                            // the whole activity when isInActivity is true, or
                                                            // only dismisses the shared sheet otherwise. A null
                                                            // reply shows a fixed failure toast. Stream errors
                                                            // go to BaseApplication.TOAST_ERROR. The branches
                                                            // below handle replies the same way, each with its
                                                            // own failure text.
                                                            if(bean!=null){
                                                                BaseApplication.showToast(bean.getMsg());
                                                                if(isInActivity){
                                                                    activity.finish();
                                                                }else {
                                                                    alertView.dismiss();
                                                                }
                                                            }else {
                                                                BaseApplication.showToast("退稿失败");
                                                            }
                                                        }
                                                    }, BaseApplication.TOAST_ERROR);
                                        }
                                    });
                                }
                            }, 1000);

                        }
                        if(actionItem.contains(activity.getResources().getString( R.string.quxiaofabu))) {
                            // Cancels publishing right away, with no confirmation step. The reply
                            // is handled as in the rejection branch.
                            Network.getmGaokuApi().newsCancel(id + "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                        @Override
                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                            if(bean!=null){
                                                BaseApplication.showToast(bean.getMsg());
                                                if(isInActivity){
                                                    activity.finish();
                                                }else {
                                                    alertView.dismiss();
                                                }
                                            }else {
                                                BaseApplication.showToast("取消发布失败");
                                            }
                                        }
                                    }, BaseApplication.TOAST_ERROR);
                        }
                        // Deletes right away, with no confirmation step. The reply is handled the
                        // same way as in the other branches.
                        if(actionItem.contains(activity.getResources().getString( R.string.shanchu))) {
                            Network.getmGaokuApi().newsDelete(id + "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                        @Override
                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                            if(bean!=null){
                                                BaseApplication.showToast(bean.getMsg());
                                                if(isInActivity){
                                                    activity.finish();
                                                }else {
                                                    alertView.dismiss();
                                                }
                                            }else {
                                                BaseApplication.showToast("删除失败");
                                            }
                                        }
                                    }, BaseApplication.TOAST_ERROR);

                        }
                        if(actionItem.contains(activity.getResources().getString( R.string.zhiding))) {
                            // The current top flag comes from the last non-null bean in listBeans.
                            // With no beans or only null ones, status stays 0.
                            int status = 0;
                            if (listBeans != null) {
                                for (ReviewListBean.DataBean.ListBean listBean : listBeans) {
                                    if (listBean != null) {
                                        status = listBean.getIs_top();
                                    }
                                }
                            }

                            // The flag is flipped before sending. An is_top of 1 sends "0", while
                            // 0 or any other value sends "1", so the menu entry toggles the
                            // current state.
                            status = status == 1 ? 0 : 1;
                            Network.getmGaokuApi().newsSetting(id + "", status + "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                        @Override
                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                            if(bean!=null){
                                                BaseApplication.showToast(bean.getMsg());
                                                if(isInActivity){
                                                    activity.finish();
                                                }else {
                                                    alertView.dismiss();
                                                }
                                            }else {
                                                BaseApplication.showToast("置顶失败");
                                            }
                                        }
                                    }, BaseApplication.TOAST_ERROR);

                        }
                        if(actionItem.contains(activity.getResources().getString( R.string.shezhitoutu))) {
                            // The head flag comes from the last non-null bean's is_head, and
                            // defaults to 0 when none is given.
                            int status = 0;
                            if (listBeans != null) {
                                for (ReviewListBean.DataBean.ListBean listBean : listBeans) {
                                    if (listBean != null) {
                                        status = listBean.getIs_head();
                                    }
                                }
                            }

                            // Flipped the same way as the top flag: 1 sends "0", and anything else
                            // sends "1".
                            status = status == 1 ? 0 : 1;
                            Network.getmGaokuApi().newsSettingHead(id + "", status + "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                        @Override
                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                            if(bean!=null){
                                                BaseApplication.showToast(bean.getMsg());
                                                if(isInActivity){
                                                    activity.finish();
                                                }else {
                                                    alertView.dismiss();
                                                }
                                            }else {
                                                BaseApplication.showToast("设置头图失败");
                                            }
                                        }
                                    }, BaseApplication.TOAST_ERROR);

                        }
                        if(actionItem.contains(activity.getResources().getString( R.string.shenhe))) {
                            // Sends the audit request for the id. The reply is handled like the
                            // other review actions.
                            Network.getmGaokuApi().Audit(id + "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                        @Override
                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                            if(bean!=null){
                                                BaseApplication.showToast(bean.getMsg());
                                                if(isInActivity){
                                                    activity.finish();
                                                }else {
                                                    alertView.dismiss();
                                                }
                                            }else {
                                                BaseApplication.showToast("审核操作失败");
                                            }
                                        }
                                    }, BaseApplication.TOAST_ERROR);

                        }
                    }
                });
        alertView.setCancelable(true).show();
    }
    /**
     * Sheet built by showBroswersBottomUpDialog or showYqBottomUpDialog, whichever ran last. Both
     * methods write this one field.
     */
    private static AlertView alertViewBroswer;
    /**
     * Builds the link menu for url. It can copy the link to the clipboard, open it in an external
     * browser, or signal the caller through handler. None of these actions finish the activity or
     * make a network call.
     */
    public static void showBroswersBottomUpDialog(final BaseActivity activity, final List<String> actionlist, final String url, final Handler handler){

        // An empty list calls activity.showProgress with the text and returns without building a
        // sheet.
        if (actionlist != null && actionlist.size() == 0) {
            activity.showProgress("没有操作");
            return;
        }
        String[] strings = new String[actionlist.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = actionlist.get(i);
        }
        alertViewBroswer = new AlertView(null, null, "取消", null,strings, activity, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position < 0) {
                            return;
                        }
                        String actionItem=actionlist.get(position);
                        // Labels are matched with contains against string resources, as in the
                        // review sheet, so one label can trigger several actions.
                        if(actionItem.contains(activity.getResources().getString( R.string.fuzhilianjie))) {
                            ClipBoardUtil.copy(activity, url);
                        }

                        if(actionItem.contains(activity.getResources().getString( R.string.liulanqidakai))) {
                            UIHelper.openExternalBrowser(activity,url);
                        }
                        if(actionItem.contains(activity.getResources().getString( R.string.shuaxin))) {
                            // Only sends a signal: a message with what set to 1 goes to the
                            // caller's handler, and what follows depends on that handler.
                            Message msg = new Message();
                            msg.what=1;
                            handler.sendMessage(msg);
                        }
                    }
                });
        alertViewBroswer.setCancelable(true).show();
    }

    /**
     * Builds the edit and delete menu for a YqsbListBean entry. Labels are matched against fixed
     * Chinese words instead of string resources, and the delete result is passed back through
     * handler.
     */
    public static void showYqBottomUpDialog(final Activity activity, String[] actionlist, final YqsbListBean.DataBean dataBean, final Handler handler){

        // An empty array shows a toast and returns. A non-empty array goes on to build the sheet.
        if (actionlist != null && actionlist.length == 0) {
            BaseApplication.showToast("没有操作");
            return;
        }
        // Unlike the other sheets, this one has a title and uses the array as given, so click
        // positions index actionlist directly.
        alertViewBroswer = new AlertView("选择操作", null, "取消", null,actionlist, activity, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position < 0) {
                            return;
                        }
                        String actionItem=actionlist[position];
                        if(actionItem.contains("编辑")) {
                            // Opens the edit screen with the entry's id turned into a string. No
                            // network call is made here.
                            ARouter.getInstance().build("/shenbianperson/EditYqDetailActivity").withString("id", dataBean.getId()+"").navigation();

                        }

                        if(actionItem.contains("删除")) {
                            // On a non-null reply the message is shown as a toast, and the reply
                            // is passed to handler as msg.obj, with what left at 0. A null reply
                            // shows nothing and sends nothing.
                            Network.getmTaskApi().yqDelete(dataBean.getId()+"")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<BaseBean>() {
                                        @Override
                                        public void accept(BaseBean baseBean) throws Exception {
                                            if(baseBean!=null){
                                                BaseApplication.showToast(baseBean.getMsg());
                                                Message msg = new Message();
                                                msg.obj =baseBean;
                                                handler.sendMessage(msg);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            throwable.getMessage();
                                        }
                                    });
                        }

                    }
                });
    // With cancelable set, the sheet can be closed without choosing an item, and then no listener
    // branch runs.
    alertViewBroswer.setCancelable(true).show();

    }
}
