/*
 * Shows the user's messages page by page and lets each one be opened in a dialog or deleted by
 * long press. requestData loads the user through AccountHelper first. The Handler callback stores
 * the UserInformation, disposes any earlier request and asks the person API for page mPage of
 * PAGE_SIZE messages for the user's appid. Results go to the base class's mConsumer and errors to
 * mThrowableConsumer. The stored userInformation is shared with onLongClick, which needs the appid
 * to delete, so a long press relies on a user lookup having answered first. A click shows either a
 * task jump dialog or a plain message dialog, and a GaoKuSearchEvent clears and reloads the list.
 */
package com.quararen.yum.laigaoeditor.module.person.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;
import com.quararen.yum.laigaoeditor.base.fragments.BaseRecyclerViewFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.MessageListBean;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.JiFenJiLuBean;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.person.adapter.MyMessageAdapter;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.DialogHelper;
import com.quararen.yum.laigaoeditor.utils.MessageActionDialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyMessageFragment extends BaseRecyclerViewFragment<MessageListBean.DataBean> implements BaseRecyclerAdapter.OnItemLongClickListener {


    private Disposable mDisposable;
    private String keyword;
    /**
     * Set by each user lookup in requestData and read again by onLongClick.
     */
    UserInformation userInformation;

    public static Fragment instantiate() {
        return new MyMessageFragment();
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }


    @Override
    protected void requestData() {
        super.requestData();
        // This disposes a request that has already started. A user lookup that is still pending is
        // not cancelled; when it answers it disposes the request started before its own.
        unsubscribe();
        // the message list needs the user's appid, so load the user first
        AccountHelper.getUserInformation(getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                userInformation = (UserInformation) msg.obj;
                unsubscribe();
                // The appid comes first in this call, before page and page size, and is sent as a
                // string.
                mDisposable = Network.getmPensonApi()
                        .MyMessageList(""+userInformation.getData().getUserinfo().getAppid(), mPage, PAGE_SIZE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<MessageListBean, List<MessageListBean.DataBean>>() {
                            @Override
                            public List<MessageListBean.DataBean> apply(MessageListBean result) throws Exception {
                                int code = result.getCode();
                                // Only a response code of 1 passes its data list on.
                                if (code == 1) {
                                    return result.getData();
                                }
                                return null;
                            }
                        })
                        .subscribe(mConsumer, mThrowableConsumer);
            }
        });
    }


    @Override
    protected BaseRecyclerAdapter<MessageListBean.DataBean> getRecyclerAdapter() {
        // Registering the fragment as listener is how a long press on a row reaches onLongClick.
        MyMessageAdapter adapter = new MyMessageAdapter(getContext(), BaseRecyclerAdapter.ONLY_FOOTER);
        adapter.setOnItemLongClickListener(this);
        return adapter;
    }


    @Override
    protected Type getType() {
        return new TypeToken<List<JiFenJiLuBean.DataBean>>() {
        }.getType();
    }

    @Override
    public void onItemClick(int position, long id) {

        // A null item for the position makes the click do nothing.
        MessageListBean.DataBean itemData = mAdapter.getItem(position);
        if (itemData == null) {
            return;
        }

        // messages linked to a task offer a jump to the task details
        int task_id = itemData.getTask_id();
        // A task_id of 0 or below counts as no task, so such messages open the plain dialog
        // instead.
        if (task_id > 0) {
            // Only the positive button opens the task details; any other button falls to the else
            // branch and shows a toast. The anonymous listener can capture task_id because the
            // local is never reassigned.
            DialogHelper.getConfirmDialog(getActivity(), "你有一个任务", itemData.getContent(), "跳转", "确定", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        // The id travels as a string extra, so a task_id of 42 reaches the route
                        // as "42".
                        ARouter.getInstance()
                                .build("/task/TaskDetailActivity")
                                .withString("id", task_id+"")
                                .navigation();
                    } else {
                        BaseApplication.showToast("确定");


                    }
                }
            }).show();
        }else {
            // With only a title and content, this dialog shows the message and offers no task
            // jump.
            DialogHelper.getConfirmDialog(getActivity(), "系统消息", itemData.getContent()).show();
        }



    }

    /**
     * Does nothing when no request exists yet or the last one is already disposed.
     */
    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }


    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // The keyword in the event is not read here; a search event only clears the rows and
        // reloads them.
        if (event instanceof GaoKuSearchEvent) {
            if (mAdapter != null) {
                mAdapter.clear();
            }
            onRefreshing();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running request from delivering results to a destroyed fragment.
        unsubscribe();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedCache() {
        return false;
    }


    @Override
    protected boolean isNeedEmptyView() {
        return false;
    }

    @Override
    public void onLongClick(int position, long id) {
        // Delete is the only action offered. The message id and appid are passed on, and the
        // handler reloads the list once the server has answered.
        List<String> items = new ArrayList<>();
        items.add("删除");
        // getItem(position) and userInformation are dereferenced directly, so the row must exist
        // and a user lookup must have answered before a long press.
        MessageActionDialogUtils.showBroswersBottomUpDialog(getActivity(), items, mAdapter.getItem(position).getId(), userInformation.getData().getUserinfo().getAppid(), false, new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Clearing first drops the old rows, including the deleted one, before the reload
                // fills the list again.
                mAdapter.clear();
                onRefreshing();
            }
        });
    }
}
