/*
 * Supplies activity_yeji as the layout and, after the base widget setup, adds a YeJiFragment to
 * fl_content. The route annotation lets other screens open it through ARouter by path.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.person.fragments.YeJiFragment;

@Route(path = AroutePath.YeJiActivity)
public class YeJiActivity extends BackActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_yeji;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, YeJiFragment.instantiate());
    }
}
