package com.quararen.yum.laigaoeditor.module.task.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.task.fragments.MyMessageFragment;

/**
 * Screen that only hosts MyMessageFragment inside fl_content.
 */
@Route(path = AroutePath.MessageActivity)
public class MessageActivity extends BackActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,MyMessageFragment.instantiate());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }
}
