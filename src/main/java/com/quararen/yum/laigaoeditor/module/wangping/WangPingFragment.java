/*
 * Builds a four-tab pager of list fragments and links the sliding tab strip to it with four
 * titles. initData dereferences mViewPager and segmentTab, so the companion binding class must
 * assign them before it runs. Tab i shows a WpItemListFragment given the type string "i", from "0"
 * to "3".
 */
package com.quararen.yum.laigaoeditor.module.wangping;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BasePagerFragment;
import com.quararen.yum.laigaoeditor.module.home.HomePagerAdapter;
import com.quararen.yum.laigaoeditor.module.wangping.fragments.WpItemListFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WangPingFragment extends BasePagerFragment {
    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;
    public static WangPingFragment newInstance() {
        return new WangPingFragment();
    }

    protected SlidingTabLayout segmentTab;
    private List<String> mList = new ArrayList<>();
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
        // Titles are matched to pages by position: the i-th string labels the i-th fragment added
        // below, so both lists must keep the same order.
        mList.add("全部");
        mList.add("待审核");
        mList.add("已审核");
        mList.add("未通过");
        List<Fragment> fragmentList = new ArrayList<>();
        new WpItemListFragment();
        WpItemListFragment wpItemListFragment0 = new WpItemListFragment();
        // The type string is what sets the four list fragments apart; the second tab gets "1", and
        // so on.
        wpItemListFragment0.setType("0");
        fragmentList.add(wpItemListFragment0);
        WpItemListFragment wpItemListFragment1 = new WpItemListFragment();
        wpItemListFragment1.setType("1");
        fragmentList.add(wpItemListFragment1);
       WpItemListFragment wpItemListFragment2 = new WpItemListFragment();
        wpItemListFragment2.setType("2");
        fragmentList.add(wpItemListFragment2);
        WpItemListFragment wpItemListFragment3 = new WpItemListFragment();
        wpItemListFragment3.setType("3");
        fragmentList.add(wpItemListFragment3);
        // Child fragment manager is used because these pages are nested inside this fragment.
        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(),fragmentList));

        // The title array has four entries, matching the four pages in the adapter.
        segmentTab.setViewPager(mViewPager, mList.toArray(new String[mList.size()]));

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_wp;
    }


}
