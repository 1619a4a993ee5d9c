/*
 * Hosts a two-tab pager whose pages are XctsItemListFragment lists, each fixed to one status.
 * initWidget creates the TaskFragmentPresenter. initData casts mPresenter to that class, asks it
 * for unread messages and then builds the tabs, so it depends on initWidget having run first.
 * Titles in mList and pages in fragmentList are added in matching order, because segmentTab pairs
 * them by index.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.fragments;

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
import com.quararen.yum.laigaoeditor.module.task.presenter.TaskFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XctsFragment extends BasePagerFragment implements TaskFragmentContract.View {

    @BindView(R.id.title_bar)
    View mTitleBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.segmentTab)
    protected SlidingTabLayout segmentTab;

    /**
     * Tab titles, whose index must match the page order in fragmentList.
     */
    private List<String> mList=new ArrayList<>();

    public static XctsFragment newInstance() {
        return new XctsFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xcts;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // mPresenter must be set here, because initData casts it and calls getUnReadMessage on it.
        mPresenter=new TaskFragmentPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TaskFragmentPresenter)mPresenter).getUnReadMessage();
        mList.add("未提交");
        mList.add("已提交");
        List<Fragment> fragmentList = new ArrayList<>();
        // navigation() returns Object, so the cast holds only while this route path resolves to
        // XctsItemListFragment. setStatus is called before the page is added, so its requests
        // carry this tab's status.
        XctsItemListFragment unSubmitFragment = (XctsItemListFragment) ARouter.getInstance().build("/shenbianperson/XctsItemListFragment").navigation();
        unSubmitFragment .setStatus(TaskItemBean.unSubmit);
        fragmentList.add(unSubmitFragment );
        XctsItemListFragment isSubmitFragment = (XctsItemListFragment) ARouter.getInstance().build("/shenbianperson/XctsItemListFragment").navigation();
        isSubmitFragment .setStatus(TaskItemBean.isSubmit);
        fragmentList.add(isSubmitFragment );
        // Uses the child fragment manager because these pages live inside this fragment.
        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(),fragmentList));
        // Titles go in as an array in page order: "未提交" pairs with the first page and "已提交" with
        // the second.
        segmentTab.setViewPager(mViewPager, mList.toArray(new String[mList.size()]));
    }



    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof TaskDoingNumEvent){
        }
    }

    @Override
    public void showUnReadMes(UnReadMessageBean bean) {

    }
}
