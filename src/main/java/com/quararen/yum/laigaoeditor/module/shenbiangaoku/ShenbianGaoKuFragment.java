/*
 * Fragment that shows three child list fragments in a ViewPager, keeps a segment tab bar in step
 * with the pager, and reloads the visible list when a search keyword or spinner choice changes.
 * The binding class fills the view fields before initData runs; initData then builds the child
 * fragments and hands them to the adapter in setIndicator. PostRefrash sends no direct call to a
 * child: it posts an EventBus event whose class depends on the current page, carrying the shared
 * keyword and, for page 1 only, a type taken from the spinner.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BasePagerFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuLaiGaoEvent;
import com.quararen.yum.laigaoeditor.evenbus.JiZheGaoJianEvent;
import com.quararen.yum.laigaoeditor.evenbus.YumListEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.module.shenbian.adapter.MyPagerAdapter;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.fragment.JiZheGaoJianItemListFragment;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.fragment.LaiGaoItemListFragment;
import com.quararen.yum.laigaoeditor.module.shenbiangaoku.fragment.YumItemListFragment;
import com.quararen.yum.laigaoeditor.utils.PopuwindowsUtils;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShenbianGaoKuFragment extends BasePagerFragment {

    /**
     * These fields are set and later nulled by ShenbianGaoKuFragment_ViewBinding, which sits in
     * the same package, so they are package or protected rather than private.
     */
    ViewPager view_pager;
    protected SegmentTabLayout segmentTL;
    protected SegmentTabLayout mTabLayout_3;
    protected EditText et_keyword;
    protected View cv_dropdown;
    protected View rl_top;
    protected View add;
    protected MaterialSpinner spinner_mater;
    /**
     * Order must match the order fragments are added in initData, since tab position, pager
     * position and the switch in PostRefrash all use the same index.
     */
    private String[] titles = {"记者稿件", "来稿", "云媒号"};
    /**
     * Filled in initData and passed to MyPagerAdapter, so it must hold all three fragments before
     * setIndicator runs.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    List<ColumnBean.Data> list;

    /**
     * Spinner labels; the selected index is offset in PostRefrash, so index 0 sends type 2 and
     * index 1 sends type 3.
     */
    private String[] types = {"稿件", "直播"};

    public static ShenbianGaoKuFragment newInstance() {
        return new ShenbianGaoKuFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shenbian_gaoku;
    }

    String column_id = "0";
    private String news_type;

    @Override
    public void onEvent(BaseEvent event) {

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

    }

    /**
     * Relies on the view fields already being bound; the three adds must come before setIndicator
     * because the adapter is built from the fragments list.
     */
    @Override
    protected void initData() {
        super.initData();

        // The pager starts on page 0, and the tab listener shows the dropdown only for position 1,
        // so it starts hidden.
        cv_dropdown.setVisibility(View.GONE);
        JiZheGaoJianItemListFragment gaoJianItemListFragment = new JiZheGaoJianItemListFragment();
        fragments.add(gaoJianItemListFragment);

        LaiGaoItemListFragment laiGaoItemListFragment = new LaiGaoItemListFragment();
        fragments.add(laiGaoItemListFragment);

        YumItemListFragment yumItemListFragment = new YumItemListFragment();
        fragments.add(yumItemListFragment);
        setIndicator();
        initSpinner();
    }


    /**
     * Any spinner selection reposts the refresh event for the current page, so the page-1 list
     * reloads with the new type.
     */
    private void initSpinner() {

        spinner_mater.setItems(types);
        // Index 0 becomes type 2 once PostRefrash adds its offset.
        spinner_mater.setSelectedIndex(0);
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                PostRefrash();
            }
        });

        spinner_mater.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
    }


    /**
     * Wires two-way sync: choosing a tab moves the pager, and a page change from swiping moves the
     * tab bar.
     */
    private void setIndicator() {

        // With three pages, a limit of 3 keeps both off-screen pages retained, so none of the
        // child fragments' views are torn down while switching.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));

        mTabLayout_3.setTabData(titles);

        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The dropdown holding the spinner is shown only for page 1, the only page whose
                // refresh event uses the spinner value.
                if (position == 1) {
                    cv_dropdown.setVisibility(View.VISIBLE);
                } else {
                    cv_dropdown.setVisibility(View.GONE);
                }

                // Moving the pager also fires onPageSelected below, which sets the tab bar to this
                // same position.
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    add.setVisibility(View.GONE);
                } else {
                    add.setVisibility(View.GONE);
                }
                // Keeps the tab bar matching the page when the user swipes instead of tapping a
                // tab.
                mTabLayout_3.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Last keyword from the search dialog; it is shared by all three pages, so refreshing another
     * page reuses it.
     */
    private String keyword = "";

    /**
     * Opened by clicks on several views through the binding class; the dialog reports the typed
     * keyword back through the listener.
     */
    public void cv_right() {
        SearchFragment searchFragment = SearchFragment.newInstance();
        searchFragment.showFragment(getChildFragmentManager(), "SearchFragment");
        searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyword) {
                ShenbianGaoKuFragment.this.keyword = keyword;
                // The edit text only mirrors the keyword; tapping it opens this dialog again
                // rather than editing in place.
                et_keyword.setText(ShenbianGaoKuFragment.this.keyword);
                PostRefrash();
            }
        });
    }

    /**
     * Picks the event class from the current page index: 0 posts JiZheGaoJianEvent, 1 posts
     * GaoKuLaiGaoEvent and 2 posts YumListEvent; any other index posts nothing.
     */
    private void PostRefrash() {
        switch (view_pager.getCurrentItem()) {
            case 0:
                JiZheGaoJianEvent gaoJianEvent = new JiZheGaoJianEvent();
                gaoJianEvent.setKeyword(keyword);
                EventBus.getDefault().post(gaoJianEvent);
                break;
            case 1:
                GaoKuLaiGaoEvent gaoKuLaiGaoEvent = new GaoKuLaiGaoEvent();
                gaoKuLaiGaoEvent.setKeyword(keyword);
                // Example: with the spinner on its second entry, getSelectedIndex returns 1, so
                // the event carries type 3.
                int type = spinner_mater.getSelectedIndex() + 2;
                gaoKuLaiGaoEvent.setType(type);
                EventBus.getDefault().post(gaoKuLaiGaoEvent);
                break;
            case 2:
                YumListEvent yumListEvent = new YumListEvent();
                yumListEvent.setKeyword(keyword);
                EventBus.getDefault().post(yumListEvent);
                break;
        }

    }


    /**
     * Bound to the add view's click; the popup is shown from the current activity, anchored to
     * rl_top.
     */
    protected void add() {
        PopuwindowsUtils.openTwAndTjWindow(getActivity(), R.layout.dialog_anylayer, rl_top);
    }
}
