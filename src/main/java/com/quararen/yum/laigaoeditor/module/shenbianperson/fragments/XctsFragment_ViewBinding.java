/*
 * Binds XctsFragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor writes straight into the target's fields, so those fields
 * cannot be private. unbind releases the views and the target, and it can run only once.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quararen.yum.laigaoeditor.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XctsFragment_ViewBinding<T extends XctsFragment> implements Unbinder {
    protected T target;
    public XctsFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source, and names the field in the message.
        target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.segmentTab = Utils.findRequiredViewAsType(source, R.id.segmentTab, "field 'segmentTab'", SlidingTabLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.segmentTab = null;
        this.target = null;
    }
}
