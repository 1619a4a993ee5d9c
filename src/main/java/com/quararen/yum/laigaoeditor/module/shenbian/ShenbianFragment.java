/*
 * Shows three list pages (ShenbianItemListFragment, one per type code) in a ViewPager kept in step
 * with a segment tab bar, with a column spinner and a search entry above them. initData makes the
 * presenter, asks it for the column tree, builds the pages and then wires tabs and pager together.
 * getColumnResult fills the spinner, and picking a column or submitting a search updates the
 * shared column_id and keyword fields. Each such change posts a ColumnAndSearchEvent with those
 * values and the type code of the current page. UpdateMyShenPiNavNumEvent sets a count badge on
 * the first tab, and the view fields are assigned by ShenbianFragment_ViewBinding.
 */
package com.quararen.yum.laigaoeditor.module.shenbian;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BasePagerFragment;
import com.quararen.yum.laigaoeditor.evenbus.BaseEvent;
import com.quararen.yum.laigaoeditor.evenbus.ColumnAndSearchEvent;
import com.quararen.yum.laigaoeditor.evenbus.UpdateMyShenPiNavNumEvent;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.module.shenbian.adapter.MyPagerAdapter;
import com.quararen.yum.laigaoeditor.module.shenbian.contract.ColumnContract;
import com.quararen.yum.laigaoeditor.module.shenbian.fragment.ShenbianItemListFragment;
import com.quararen.yum.laigaoeditor.module.shenbian.presenter.ColumnPresenter;
import com.quararen.yum.laigaoeditor.utils.PopuwindowsUtils;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShenbianFragment extends BasePagerFragment implements ColumnContract.View {
    protected SegmentTabLayout segmentTL;
    protected SegmentTabLayout mTabLayout_3;
    protected EditText et_keyword;
    protected View cv_dropdown;
    protected View rl_top;
    protected View add;
    protected MaterialSpinner spinner_mater;
    ViewPager view_pager;
    List<ColumnBean.Data> list;

    /**
     * Type codes for the three pages; PostRefrash maps page index 0, 1 and 2 to these, so their
     * order must match fragments and titles.
     */
    public static final String MyShenPiType = "1";
    public static final String MyGaoJianType = "2";
    public static final String YiFaGaoType = "3";
    /**
     * Set only in PostRefrash, from the page currently showing.
     */
    private String news_type;

    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Stays "0" until a column is chosen, so a search made first is posted with column "0".
     */
    String column_id = "0";
    /**
     * Same order as the pages; used both as pager titles and as tab labels.
     */
    private String[] titles = new String[]{"我的审批", "我的稿件", "已发稿件"};
    /**
     * Kept across column changes, so a new column is still filtered by the last search.
     */
    private String keyword = "";

    public static ShenbianFragment newInstance() {
        return new ShenbianFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
        cv_dropdown.setVisibility(View.VISIBLE);
        mPresenter = new ColumnPresenter(this);
        ((ColumnPresenter) mPresenter).getColumnTree("1");
        // Page order here fixes which index has which type code; PostRefrash and the add-button
        // check at index 1 depend on it.
        ShenbianItemListFragment shenPiFragment = new ShenbianItemListFragment();
        shenPiFragment.setNews_type(MyShenPiType);
        fragments.add(shenPiFragment);
        ShenbianItemListFragment gaoJianFragment = new ShenbianItemListFragment();
        gaoJianFragment.setNews_type(MyGaoJianType);
        fragments.add(gaoJianFragment);
        ShenbianItemListFragment yiFaGaoFragment = new ShenbianItemListFragment();
        yiFaGaoFragment.setNews_type(YiFaGaoType);
        fragments.add(yiFaGaoFragment);
        setIndicator();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shenbian;
    }

    private void setIndicator() {
        // With only three pages, a limit of 3 keeps every page alive when switching tabs.
        view_pager.setOffscreenPageLimit(3);
        // Pages are nested in this fragment, so they go through the child fragment manager.
        view_pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout_3.setTabData(titles);
        mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The add button shows only on the second page; the same rule is repeated in
                // onPageSelected so a tap and a swipe leave it in the same state.
                if (position == 1)
                    add.setVisibility(View.VISIBLE);
                else
                    add.setVisibility(View.GONE);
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
                if (position == 1)
                    add.setVisibility(View.VISIBLE);
                else
                    add.setVisibility(View.GONE);
                // Keeps the tab bar on the swiped-to page; a tab tap also ends up here through
                // setCurrentItem.
                mTabLayout_3.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof UpdateMyShenPiNavNumEvent) {
            int num = ((UpdateMyShenPiNavNumEvent) event).getNum();
            // A count of 0 or below does nothing, so any earlier badge stays as shown.
            if (num > 0) {
                mTabLayout_3.showMsg(0, num);
            }
        }
    }

    @Override
    public void getColumnResult(ColumnBean bean) {
        List<String> slist = new ArrayList<>();
        // Kept in the field so the spinner listener can turn a position into a column id; each new
        // result replaces it.
        list = bean.getData();
        for (ColumnBean.Data data : list) {
            slist.add(data.getText());
        }
        spinner_mater.setItems(slist);
        spinner_mater.setSelectedIndex(0);
        spinner_mater.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The spinner position indexes list directly, e.g. position 2 gives
                // list.get(2).getId(), turned into a string by the "" + prefix.
                column_id = "" + list.get(position).getId();
                PostRefrash();
            }
        });
        spinner_mater.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                int index = spinner.getSelectedIndex();
            }
        });
    }

    /**
     * Called by the binding from four clickable views; the entered keyword is stored, echoed into
     * et_keyword and then broadcast.
     */
    public void cv_right() {
        SearchFragment mSearchFragment = SearchFragment.newInstance();
        mSearchFragment.showFragment(getChildFragmentManager(), "SearchFragment");
        mSearchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyword) {
                ShenbianFragment.this.keyword = keyword;
                et_keyword.setText(ShenbianFragment.this.keyword);
                PostRefrash();
            }
        });
    }

    // Broadcasts the current column, keyword and tab type so the list pages reload
    private void PostRefrash() {
        // The type code is taken from the page on screen: index 0 gives "1", 1 gives "2" and any
        // other index gives "3", e.g. the third page (index 2) posts "3".
        int index = view_pager.getCurrentItem();
        if (index == 0) {
            news_type = MyShenPiType;
        } else if (index == 1) {
            news_type = MyGaoJianType;
        } else {
            news_type = YiFaGaoType;
        }
        ColumnAndSearchEvent columnAndSearchEvent = new ColumnAndSearchEvent();
        columnAndSearchEvent.setColumn_id(column_id);
        columnAndSearchEvent.setKeyword(keyword);
        columnAndSearchEvent.setNews_type(news_type);
        EventBus.getDefault().post(columnAndSearchEvent);
    }

    /**
     * Called from the add button's click binding; the popup is anchored to rl_top.
     */
    protected void add() {
        PopuwindowsUtils.openTwAndTjWindow(getActivity(), R.layout.dialog_anylayer, rl_top);
    }
}
