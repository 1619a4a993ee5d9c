package com.quararen.yum.laigaoeditor.base.fragments;

/**
 * 主页各 tab 里“顶部标签 + ViewPager 分页”的 Fragment 的基类，生命周期与 BaseFragment 相同；
 * 子类在 initData 里创建分页并交给 getChildFragmentManager()。
 */
public abstract class BasePagerFragment extends BaseFragment {
}
