/*
 * Opens the task list screen: after the base setup, initWidget sets the title and attaches an
 * XctsFragment to fl_content. tv_title comes from XctsActivity_ViewBinding and must be bound
 * before initWidget runs.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.shenbianperson.fragments.XctsFragment;

@Route(path = AroutePath.MyXctsActivity)
public class XctsActivity extends BackActivity {
  protected TextView tv_title;

  @Override
  protected void initWidget() {
    super.initWidget();
    tv_title.setText("我的任务");
    addFragment(R.id.fl_content, XctsFragment.newInstance());
  }
  @Override
  protected int getContentView() {
    return R.layout.activity_my_xcts;
  }
}
