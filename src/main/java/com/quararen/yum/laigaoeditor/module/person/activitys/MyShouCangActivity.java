/*
 * Hosts a MyShouCangFragment in fl_content. A SearchFragment dialog, opened from the controls
 * wired in MyShouCangActivity_ViewBinding, writes its keyword into et_keyword and posts it on the
 * default EventBus as a GaoKuSearchEvent. cv_right depends on et_keyword having been bound before
 * any search is submitted.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.widget.EditText;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.module.person.fragments.MyShouCangFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.MyShouCangActivity)
public class MyShouCangActivity extends BackActivity{
    protected EditText et_keyword;
    private String keyword="";

    @Override
    protected int getContentView() {
        return R.layout.activity_myshoucang;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, MyShouCangFragment.instantiate());
    }

    public void cv_right() {
            // Every tap builds a fresh dialog under the same tag and attaches the listener only
            // after showFragment.
            SearchFragment searchFragment = SearchFragment.newInstance();
            searchFragment.showFragment(getSupportFragmentManager(), "SearchFragment");
            searchFragment.
                    setOnSearchClickListener(new IOnSearchClickListener() {
                        @Override
                        public void OnSearchClick(String keyword) {
                            MyShouCangActivity.this.keyword = keyword;
                            et_keyword.setText(MyShouCangActivity.this.keyword);
                            // No emptiness check is made here, so every submission, including an
                            // empty keyword, is posted to EventBus subscribers.
                            GaoKuSearchEvent event = new GaoKuSearchEvent();
                            event.setKeyword(keyword);
                            EventBus.getDefault().post(event);
                        }
                    });
    }
}
