/*
 * Lists related clues. Each ClueBean in _data becomes an item_glxs row with its one-based index,
 * title and content, plus a nested ListView fed by a new FileAdapter over the clue's image paths.
 * The nested list is hidden when the clue has no paths, and shown otherwise.
 */
package com.quararen.yum.laigaoeditor.module.task.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.ListBaseAdapter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.DetailTaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关线索
 */
public class GlxsAdapter extends ListBaseAdapter {
    private static final String TAG = GlxsAdapter.class.getSimpleName();
    /**
     * This field is overwritten on every row build, so it only refers to the nested adapter of the
     * most recently built row.
     */
    FileAdapter glxs_adapter;
    Context context;

    public GlxsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public View getRealView(final int position, View convertView, final ViewGroup parent) {
        DetailTaskBean.DataBean.ClueBean modelDetail = (DetailTaskBean.DataBean.ClueBean) _data.get(position);
        View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_glxs, null);

        RelativeLayout line_parent = view.findViewById(R.id.ll_parent);
        TextView tv_xsmc = view.findViewById(R.id.tv_xsmc);
        TextView tv_xsnr = view.findViewById(R.id.tv_xsnr);
        TextView tv_index = view.findViewById(R.id.tv_index);
        ListView lv_glxs = view.findViewById(R.id.lv_glxs1);

        tv_xsmc.setText(modelDetail.getTitle());
        tv_xsnr.setText(modelDetail.getContent());
        tv_index.setText("(" + (position + 1) + ")");

        List<String> files = new ArrayList<>();
        // The empty list created above is replaced by getImages(). The result must be non-null,
        // because size() is called on it below.
        files = modelDetail.getImages();
        //布局相关线索的listview控件
        glxs_adapter = new FileAdapter(context);
        glxs_adapter.addData(files);

        lv_glxs.setAdapter(glxs_adapter);
        if (files.size() > 0) {
            lv_glxs.setVisibility(View.VISIBLE);
        } else {
            lv_glxs.setVisibility(View.GONE);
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
