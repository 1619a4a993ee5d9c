/*
 * Shows the recycle-bin screen. initWidget sets the title and hosts MyRecyclerFragment in
 * fl_content. cv_right runs when the view binding reports a click on a search control. It opens a
 * SearchFragment whose callback copies the chosen keyword into et_keyword and posts it as a
 * GaoKuSearchEvent on the default EventBus for any subscriber. tv_title and et_keyword are filled
 * by the binding, so they must be bound before initWidget or a search runs.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.widget.EditText;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.GaoKuSearchEvent;
import com.quararen.yum.laigaoeditor.module.shenbianperson.fragments.MyRecyclerFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 回收站页面
 */
@Route(path = AroutePath.MyRecyclerListActivity)
public class MyRecyclerListActivity extends BackActivity {
  @Override
  protected void initWidget() {

    super.initWidget();
    tv_title.setText("回收站");
    addFragment(R.id.fl_content, MyRecyclerFragment.instantiate());
  }
  protected TextView tv_title;
  protected EditText et_keyword;
  private String keyword = "";

  @Override
  protected int getContentView() {
    // This layout must contain every id that MyRecyclerListActivity_ViewBinding looks up, or
    // binding fails when it starts.
    return R.layout.activity_my_gaojian;
  }

  public void cv_right() {
    SearchFragment fragment = SearchFragment.newInstance();
    fragment.showFragment(getSupportFragmentManager(), "SearchFragment");
    fragment.setOnSearchClickListener(new IOnSearchClickListener() {
      @Override
      public void OnSearchClick(String keyword) {
        MyRecyclerListActivity.this.keyword = keyword;
        et_keyword.setText(MyRecyclerListActivity.this.keyword);
          GaoKuSearchEvent event = new GaoKuSearchEvent();
          event.setKeyword(keyword);
          EventBus.getDefault().post(event);
      }
    });
  }
}
