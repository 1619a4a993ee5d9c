/*
 * Shows tasks in two tabs, not submitted and submitted, each backed by a TaskItemListFragment
 * built through ARouter and given its status. initWidget creates the presenter, and initData uses
 * it to request unread messages before building the pager. The sliding tab bar is tied to the
 * ViewPager with the two tab titles. Through the event bus, a TaskDoingNumEvent puts its count as
 * a badge on the first tab.
 */
package com.quararen.yum.laigaoeditor.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BasePagerFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.TaskDoingNumEvent;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.TaskItemBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.UnReadMessageBean;
import com.quararen.yum.laigaoeditor.module.home.HomePagerAdapter;
import com.quararen.yum.laigaoeditor.module.task.contract.TaskFragmentContract;
import com.quararen.yum.laigaoeditor.module.task.fragments.TaskItemListFragment;
import com.quararen.yum.laigaoeditor.module.task.presenter.TaskFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskFragment extends BasePagerFragment implements TaskFragmentContract.View {

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @BindView(R.id.title_bar)
    View mTitleBar;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.segmentTab)
    protected SlidingTabLayout segmentTab;

    /**
     * Tab titles; their order must match the fragment list built in initData, since setViewPager
     * pairs titles with pages by index.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // initData casts mPresenter to TaskFragmentPresenter, so it relies on this assignment
        // having run first.
        mPresenter = new TaskFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TaskFragmentPresenter) mPresenter).getUnReadMessage();
        mList.add("未提交");
        mList.add("已提交");

        List<Fragment> list = new ArrayList<>();
        // Index 0 gets the unSubmit status and index 1 the isSubmit status, matching the titles
        // 未提交 and 已提交 in mList.
        TaskItemListFragment fragment = (TaskItemListFragment) ARouter.getInstance().build("/task/ItemFragment").navigation();
        fragment.setStatus(TaskItemBean.unSubmit);
        list.add(fragment);
        TaskItemListFragment fragmentSubmitted = (TaskItemListFragment) ARouter.getInstance().build("/task/ItemFragment").navigation();
        fragmentSubmitted.setStatus(TaskItemBean.isSubmit);
        list.add(fragmentSubmitted);


        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), list));

        segmentTab.setViewPager(mViewPager, mList.toArray(new String[mList.size()]));
    }

    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof TaskDoingNumEvent){
            // The badge goes on tab 0, the not-submitted tab, and any other event type is ignored.
            segmentTab.showMsg(0, ((TaskDoingNumEvent) event).getNum());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void showUnReadMes(UnReadMessageBean bean) {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
