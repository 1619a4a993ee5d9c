/*
 * Supplies activity_score as the layout and, after the base widget setup, places a
 * ScoreRecordFragment in its fl_content container.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.person.fragments.ScoreRecordFragment;

/**
 * 积分记录界面
 */
@Route(path = AroutePath.ScoreActivity)
public class ScoreRecordActivity extends BackActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_score;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, ScoreRecordFragment.instantiate());
    }
}
