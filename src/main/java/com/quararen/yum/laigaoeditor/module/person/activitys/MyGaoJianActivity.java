/*
 * Hosts MyGaoJianFragment in fl_content and offers a keyword search. cv_right, bound to four views
 * by the binding class, opens a new SearchFragment each time. A submitted keyword is stored, shown
 * in et_keyword and posted as a GaoKuSearchEvent on the default EventBus. Any subscriber to that
 * event receives the keyword.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.widget.EditText;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.module.person.fragments.MyGaoJianFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * @ Description   描述：我的稿件
 */

@Route(path = AroutePath.MyGaojianActivity)
public class MyGaoJianActivity extends BackActivity {
    /**
     * Starts empty and is overwritten by each search; its only use is to fill et_keyword.
     */
    private String keyword="";
    @Override
    protected int getContentView() {
        return R.layout.activity_my_gaojian;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, MyGaoJianFragment.instantiate());
    }
    /**
     * Assigned by the binding, which also makes tapping this field open the search.
     */
    protected EditText et_keyword;
    /**
     * 关键字搜索按钮
     */
    public void cv_right() {
        SearchFragment fragment = SearchFragment.newInstance();
        fragment.showFragment(getSupportFragmentManager(), "SearchFragment");
        // The listener is attached after showFragment returns, so it only receives keywords
        // submitted after that point.
        fragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyword) {
                MyGaoJianActivity.this.keyword=keyword;
                et_keyword.setText(MyGaoJianActivity.this.keyword);
                GaoKuSearchEvent event=new GaoKuSearchEvent();
                event.setKeyword(keyword);
                EventBus.getDefault().post(event);
            }
        });
    }
}
