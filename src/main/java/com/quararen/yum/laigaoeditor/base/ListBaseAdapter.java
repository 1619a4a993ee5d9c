/*
 * Supports ListView adapters: subclasses build rows in getRealView, which also receives
 * convertView for reuse, and they cast the elements of the untyped data list themselves.
 */
package com.quararen.yum.laigaoeditor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：数据放在 _data 里（元素由子类自己转型），子类在 getRealView 里生成每一行。
 */
public abstract class ListBaseAdapter extends BaseAdapter {

    protected ArrayList _data = new ArrayList();

    @Override
    public int getCount() {
        return _data.size();
    }

    @Override
    public Object getItem(int position) {
        return _data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when rows are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);

    public ArrayList getData() {
        return _data;
    }

    public void setData(ArrayList data) {
        // Puts the caller's list in place without notifying, so call notifyDataSetChanged
        // afterwards; addData, by contrast, notifies even when given null.
        _data = data;
    }

    public void addData(List data) {
        if (data != null) {
            _data.addAll(data);
        }
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
