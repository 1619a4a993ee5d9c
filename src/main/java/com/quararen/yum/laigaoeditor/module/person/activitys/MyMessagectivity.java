/*
 * Hosts a MyMessageFragment in the fl_content container. When the search controls are tapped, it
 * opens a SearchFragment dialog, copies the submitted keyword into et_keyword and broadcasts it on
 * the default EventBus as a GaoKuSearchEvent. et_keyword is assigned only by
 * MyMessagectivity_ViewBinding, which also routes the clicks here, so a search can only be
 * submitted after that binding has run.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.text.TextUtils;
import android.widget.EditText;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.module.person.fragments.MyMessageFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import org.greenrobot.eventbus.EventBus;

@Route(path = AroutePath.MyMessageActivity)
public class MyMessagectivity extends BackActivity{
    protected EditText et_keyword;
    /**
     * Holds the last submitted keyword. It starts empty and is overwritten on every submission,
     * including an empty one.
     */
    private String keyword="";

    @Override
    protected int getContentView() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, MyMessageFragment.instantiate());
    }

    public void cv_right() {
            // Each tap creates and shows a new dialog fragment under the same tag, and the
            // listener is attached after it is shown.
            SearchFragment searchFragment = SearchFragment.newInstance();
            searchFragment.showFragment(getSupportFragmentManager(), "SearchFragment");
            searchFragment.
                    setOnSearchClickListener(new IOnSearchClickListener() {
                        @Override
                        public void OnSearchClick(String keyword) {
                            MyMessagectivity.this.keyword = keyword;
                            et_keyword.setText(MyMessagectivity.this.keyword);
                            // An empty or null keyword still updates the text field but posts no
                            // event, so subscribers only receive non-empty searches.
                            if (!TextUtils.isEmpty(keyword)) {
                                GaoKuSearchEvent event = new GaoKuSearchEvent();
                                event.setKeyword(keyword);
                                EventBus.getDefault().post(event);
                            }
                        }
                    });
    }
}
