package com.quararen.yum.laigaoeditor.module.me.fragments;

import android.support.v4.app.Fragment;

/**
 * 我的订阅
 */
public class MySubscribeFragment extends Fragment {
}
