/*
 * Renders each DocumentBean in _data as a freshly inflated item_cg row whose title is prefixed
 * with its one-based position. For example, position 0 with title "Intro" shows "(1)Intro".
 */
package com.quararen.yum.laigaoeditor.module.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.ListBaseAdapter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;

public class CgAdapter extends ListBaseAdapter {
    private static final String TAG = CgAdapter.class.getSimpleName();
    Context context;

    public CgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getRealView(final int position, View convertView, final ViewGroup parent) {
        // _data is inherited from ListBaseAdapter, and the cast requires every entry to be a
        // DocumentBean.
        DetailTaskBean.DataBean.DocumentBean modelDetail = (DetailTaskBean.DataBean.DocumentBean) _data.get(position);
        // convertView is not reused, so every call inflates a new row.
        View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_cg, null);
        RelativeLayout line_parent = view.findViewById(R.id.ll_parent);
        TextView tv_title = view.findViewById(R.id.tv_title);

        String title = modelDetail.getTitle();
        // A null or empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText("(" + (position + 1) + ")" + title);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
