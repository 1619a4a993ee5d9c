/*
 * Fragment for the launch ad screen that inflates mod_fragment_ad and holds a countdown view and
 * an ad image; its click handler does nothing.
 */
package com.quararen.yum.laigaoeditor.module.start.welcome;

import android.view.View;
import android.widget.ImageView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.fragments.BaseFragment;

/**
 * 启动广告页（由 AdFragment_ViewBinding 绑定）
 */
public class AdFragment extends BaseFragment {

    CountDownView mCountDownView;
    ImageView mImageAd;

    @Override
    public int getLayoutId() {
        return R.layout.mod_fragment_ad;
    }

    /**
     * Taps are accepted and ignored, so no navigation happens.
     */
    public void onClick(View view) {
        // 没有广告链接可打开
    }
}
