/*
 * Shows an action sheet of the given labels for one system message and, when a delete action is
 * chosen, calls the message delete service. The reply is handled on the main thread, and the
 * result is passed to the caller's handler after the sheet or activity closes.
 */
package com.quararen.yum.laigaoeditor.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDealShenHeActionBean;
import com.quararen.yum.laigaoeditor.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 系统消息长按的底部操作菜单
 */
public class MessageActionDialogUtils {

    /**
     * Shared by every call: it holds the most recent sheet, and the delete reply dismisses
     * whichever sheet is stored here.
     */
    private static AlertView alertView;

    /**
     * Action sheet for one message. "删除" deletes message id of appid; on a reply its msg is
     * shown, the activity finishes (isInActivity) or the sheet closes, and handler gets a message
     * with the reply as obj.
     */
    public static void showBroswersBottomUpDialog(final Activity activity, final List<String> actionlist, final int id, final int appid, final boolean isInActivity, final Handler handler) {
        // An empty list shows a toast and opens no sheet.
        if (actionlist != null && actionlist.size() == 0) {
            BaseApplication.showToast("没有操作");
            return;
        }
        String[] strings = new String[actionlist.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = actionlist.get(i);
        }
        // The labels become the sheet items in list order, so a clicked position indexes straight
        // into actionlist; "取消" is the cancel button.
        alertView = new AlertView(null, null, "取消", null, strings, activity, AlertView.Style.ActionSheet,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // A negative position is not an index into actionlist, so it is ignored.
                        if (position < 0) {
                            return;
                        }
                        // Only a label containing "删除" triggers a request; other labels do nothing
                        // here.
                        if (actionlist.get(position).contains("删除")) {
                            // The request runs on an io thread and its reply is observed on the
                            // main thread, so the toast, finish and dismiss calls run on the UI
                            // thread.
                            Network.getmPensonApi().messagedel(appid, id)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<ReviewDealShenHeActionBean>() {
                                        @Override
                                        public void accept(ReviewDealShenHeActionBean bean) throws Exception {
                                            if (bean != null) {
                                                BaseApplication.showToast(bean.getMsg());
                                                if (isInActivity) {
                                                    activity.finish();
                                                } else {
                                                    alertView.dismiss();
                                                }
                                                // The handler gets the whole reply bean, after the
                                                // screen or sheet has already been closed.
                                                Message msg = new Message();
                                                msg.obj = bean;
                                                handler.sendMessage(msg);
                                            } else {
                                                BaseApplication.showToast("删除失败");
                                            }
                                        }
                                    }, BaseApplication.TOAST_ERROR);
                        }
                    }
                });
        alertView.setCancelable(true).show();
    }
}
