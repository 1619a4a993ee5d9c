/*
 * Shows the public-opinion report list. initWidget sets the title and hosts YqsbFragment in
 * fl_content. Any search control calls cv_right, which opens a SearchFragment whose callback
 * copies the keyword into et_keyword and posts it as a YqsbSearchEvent on the default EventBus.
 * add opens the report entry screen through ARouter. YqsbActivity_ViewBinding wires both handlers
 * and both view fields, so they need binding before use.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.evenbus.YqsbSearchEvent;
import com.quararen.yum.laigaoeditor.module.shenbianperson.fragments.YqsbFragment;
import com.quararen.yum.laigaoeditor.utils.searchbox.IOnSearchClickListener;
import com.quararen.yum.laigaoeditor.utils.searchbox.SearchFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 舆情上报记录Activity
 */
@Route(path = AroutePath.YqsbActivity)
public class YqsbActivity extends BackActivity {

  @Override
  protected void initWidget() {
    super.initWidget();
    tv_title.setText("舆情上报");
    addFragment(R.id.fl_content, YqsbFragment.instantiate());
  }

  protected TextView tv_title;
  protected EditText et_keyword;
  private String keyword = "";

  @Override
  protected int getContentView() {
    return R.layout.activity_my_yqsb;
  }

  public void cv_right() {
    SearchFragment fragment = SearchFragment.newInstance();
    fragment.showFragment(getSupportFragmentManager(), "SearchFragment");
    fragment.setOnSearchClickListener(new IOnSearchClickListener() {
      @Override
      public void OnSearchClick(String keyword) {
        YqsbActivity.this.keyword = keyword;
        et_keyword.setText(YqsbActivity.this.keyword);
          YqsbSearchEvent event = new YqsbSearchEvent();
          event.setKeyword(keyword);
          EventBus.getDefault().post(event);
      }
    });
  }

  public void add(){
    // The path is a literal string, so it must match the route annotation of the activity it
    // targets exactly.
    ARouter.getInstance().build("/shenbian/AddYqDetailActivity").navigation();
  }
}
