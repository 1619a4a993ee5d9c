package com.quararen.yum.laigaoeditor.module.task.activitys;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.module.task.fragments.MyMessageFragment;

/**
 * Screen that only hosts MyMessageFragment inside fl_content.
 */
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
