/*
 * Hosts this module's list screen and answers the taps wired by its view binding. On setup it
 * places a GaoKuListFragment into R.id.fl_content and hands it the et_keyword field. A search tap
 * opens a SearchFragment. The chosen keyword is shown in et_keyword and posted as a
 * GaoKuSearchEvent on the default EventBus, so the list side hears of it through the bus, not a
 * direct call. The add tap routes to the task editor in create mode.
 */
package com.quararen.yum.laigaoeditor.module.gaoku;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.module.gaoku.fragments.GaoKuListFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class GaoKuFragment extends BaseFragment {


    protected EditText et_keyword;
    /**
     * Last keyword chosen in the search box; starts as the empty string and is overwritten on each
     * search click.
     */
    private String keyword = "";

    private Disposable mDisposable;

    public static Fragment instantiate() {
        return new GaoKuFragment();
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace rather than add, so running this again swaps the list fragment instead of
        // stacking a second one in fl_content.
        transaction.replace(R.id.fl_content, GaoKuListFragment.instantiate(et_keyword));
        transaction.commit();

    }

    @Override
    protected void initData() {
        super.initData();
    }


    public void cv_right() {
        SearchFragment mSearchFragment = SearchFragment.newInstance();
        mSearchFragment.showFragment(getChildFragmentManager(), "SearchFragment");
        mSearchFragment.setOnSearchClickListener(new IOnSearchClickListener() {

            @Override
            public void OnSearchClick(String keyword) {
                // Stores the keyword, mirrors it into the field, then posts the event with the
                // same value the search box passed in.
                GaoKuFragment.this.keyword = keyword;
                et_keyword.setText(GaoKuFragment.this.keyword);
                GaoKuSearchEvent gaoku = new GaoKuSearchEvent();
                gaoku.setKeyword(keyword);
                EventBus.getDefault().post(gaoku);
            }
        });
    }

    protected void iv_add() {
        // isEdit false opens the editor for a new entry; the detail screen uses the same path with
        // isEdit true to edit one.
        ARouter.getInstance().build("/task/AddTaskActivity").withBoolean("isEdit", false).navigation();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gaoku;
    }

}
