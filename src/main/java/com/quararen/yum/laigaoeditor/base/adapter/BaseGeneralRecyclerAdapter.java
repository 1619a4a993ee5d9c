/*
 * Stores the host's time Callback as given, null included, so that subclasses can ask the host for
 * the current time.
 */
package com.quararen.yum.laigaoeditor.base.adapter;

import android.content.Context;

import com.quararen.yum.laigaoeditor.base.BaseRecyclerAdapter;

import java.util.Date;

/**
 * 需要“当前时间”的列表适配器的基类（例如显示“几分钟前”）：时间由宿主通过 Callback 提供。
 */
public abstract class BaseGeneralRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    protected Callback mCallBack;

    public BaseGeneralRecyclerAdapter(Callback callback, Context context, int mode) {
        super(context, mode);
        mCallBack = callback;
    }

    public interface Callback {
        Date getSystemTime();
    }
}
