/*
 * Shows the signed-in user's profile screen. Each time the fragment resumes, it asks AccountHelper
 * for the user information, stores the returned object in mBean and copies the name, avatar and
 * several totals into the bound views. The unread-message and undone-task counts are drawn as
 * badges, and a positive undone-task count is also posted on the default EventBus as a
 * TaskXctsNumEvent. Clicks on the avatar, the settings icon and the row layouts all arrive in
 * onClick, which routes by view id to an ARouter path; the avatar route also passes mBean so the
 * editing screen starts from the loaded data.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;
import com.quararen.yum.laigaoeditor.evenbus.TaskXctsNumEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.utils.GlideUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.ViewUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ShenBianPersonFragment extends BaseFragment {
    @BindView(R.id.iv_avatar)
    protected ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    protected TextView mTvName;
    @BindView(R.id.tv_fgs_num)
    protected TextView tv_fgs_num;
    @BindView(R.id.tv_sgs_num)
    protected TextView tv_sgs_num;
    @BindView(R.id.tv_tgs_num)
    protected TextView tv_tgs_num;
    @BindView(R.id.tv_msgUnread)
    protected TextView tv_msgUnread;
    @BindView(R.id.tv_xcts)
    protected TextView tv_xcts;
    @BindView(R.id.tv_wdgj)
    protected TextView tv_wdgj;
    @BindView(R.id.tv_wdzb)
    protected TextView mTvLive;
    @BindView(R.id.iv_setting)
    protected View iv_setting;

    private Disposable mDisposable;
    /**
     * Last user information delivered to the handler; fillUI and the avatar route both read it, so
     * it stays null until the first load answers.
     */
    private UserInformation mBean;
    public static ShenBianPersonFragment newInstance(){
        return  new ShenBianPersonFragment();
    }
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the shown totals current after the user comes back from
        // the screens that onClick opens.
        loadUserInfo();
    }

    public void loadUserInfo(){

        // A Handler built without a Looper argument binds to the calling thread's looper; called
        // from onResume, that is the main thread, so fillUI may touch views.
        AccountHelper.getUserInformation(getActivity(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // The handler requires msg.obj to hold a UserInformation; any other type makes
                // this cast throw.
                mBean = (UserInformation) msg.obj;
                fillUI();
            }
        });
    }

    private void fillUI() {
        // An empty avatar path skips loading, leaving whatever image the view already shows;
        // otherwise the path goes through StringUtils.fullUrl before Glide loads it as a round
        // image.
        if (!TextUtils.isEmpty(mBean.getData().getUserinfo().getAvatar())) {
            GlideUtils.loadRoundCircleImage(getContext(), StringUtils.fullUrl(mBean.getData().getUserinfo().getAvatar()), mIvAvatar);
        }
        mTvName.setText(mBean.getData().getUserinfo().getNickname());
        // Concatenating with an empty string hands setText text rather than a number, so a total
        // of 12 shows as "12" and is not taken as a resource id.
        tv_fgs_num.setText(""+mBean.getData().getArchivesTotal());
        tv_sgs_num.setText(""+ mBean.getData().getChecksTotal());
        tv_tgs_num.setText(""+ mBean.getData().getRejectionTotal());
        mTvLive.setText(""+ mBean.getData().getLiveTotal());
        tv_wdgj.setText(""+ mBean.getData().getDocumentTotal());
        ViewUtils.seteBadgeView(getActivity(), Gravity.CENTER, tv_msgUnread, mBean.getData().getMsgUnread());
        ViewUtils.seteBadgeView(getActivity(), Gravity.CENTER, tv_xcts, mBean.getData().getXcTaskUndone());
        // The event is posted only for counts above zero, so a count that drops to 0 sends nothing
        // and listeners keep the last positive number they received.
        if (mBean.getData().getXcTaskUndone() > 0){
            TaskXctsNumEvent taskXctsNumEvent = new TaskXctsNumEvent();
            taskXctsNumEvent.setNum(mBean.getData().getXcTaskUndone());
            EventBus.getDefault().post(taskXctsNumEvent);
        }
    }
    public void onClick(View v){
        // Each id here belongs to a view whose click listener forwards to this method; an id
        // without a case does nothing.
        switch (v.getId()){
            case R.id.iv_avatar:
                // withObject hands mBean to the target screen under the key mInfo; before the
                // first load finishes, it is still null.
                ARouter.getInstance().build("/person/EditUserInfoActivity")
                        .withObject("mInfo", mBean)
                        .navigation();
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/person/SettingActivity")
                        .navigation();
                break;
            case R.id.ll_wdcg://我的草稿
                ARouter.getInstance().build("/shenbianperson/MyDraftActivity")
                        .navigation();
                break;
            case R.id.ll_wdsc://我的收藏
                ARouter.getInstance().build("/person/MyShouCang")
                        .navigation();
                break;
            case R.id.ll_llls://浏览历史
                ARouter.getInstance().build("/person/MyHistory")
                        .navigation();
                break;
            case R.id.ll_xtxx://系统消息
                ARouter.getInstance().build("/person/Message")
                        .navigation();
                break;

            case R.id.ll_recycler://跳转 编辑回收站
                 ARouter.getInstance().build("/shenbianperson/MyRecyclerListActivity")
                     .navigation();
                break;

            case R.id.ll_xcts:
                ARouter.getInstance().build("/shenbianperson/MyXctsActivity")
                        .navigation();
                break;

            case R.id.ll_yqsb:
                ARouter.getInstance().build("/shenbianperson/YqsbActivity")
                        .navigation();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void unsubscribe() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shenbian_person;
    }
}
