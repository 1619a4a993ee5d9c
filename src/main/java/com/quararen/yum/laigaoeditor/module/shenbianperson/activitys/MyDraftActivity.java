/*
 * Hosts the drafts list: initWidget sets the page title and adds MyDraftFragment into fl_content.
 * cv_right opens a search fragment. A chosen keyword is written into et_keyword and posted on the
 * default EventBus as a GaoKuSearchEvent for any subscriber.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.widget.EditText;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.module.shenbianperson.fragments.MyDraftFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.MyDraftActivity)
public class MyDraftActivity extends BackActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_my_gaojian;
    }

    protected TextView tv_title;
    protected EditText et_keyword;
    private String keyword = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_title.setText("我的草稿");
        addFragment(R.id.fl_content, MyDraftFragment.instantiate());
    }

    /**
     * Each call creates a new SearchFragment, shows it, and then attaches a new listener to it.
     */
    public void cv_right() {
        SearchFragment searchFragment = SearchFragment.newInstance();
        searchFragment.showFragment(getSupportFragmentManager(), "SearchFragment");
        searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String searchKeyword) {
                keyword = searchKeyword;
                et_keyword.setText(keyword);
                GaoKuSearchEvent event = new GaoKuSearchEvent();
                event.setKeyword(searchKeyword);
                // The event is posted on every search, even when the keyword repeats the previous
                // one.
                EventBus.getDefault().post(event);
            }
        });
    }
}
