/*
 * Backs a list of image entries, where each row shows an image loaded through GlideUtils and its
 * intro text in an editable field. Taps on the image, on the right-hand area and on the delete
 * icon are each forwarded to the Click callback with the row's position. addOneDate appends a
 * blank entry and refreshes the list. Every getRealView call inflates a new row view from the
 * layout rather than reusing convertView.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.ListBaseAdapter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReviewDetailBean;
import com.quararen.yum.laigaoeditor.utils.GlideUtils;

import java.util.ArrayList;

public class DragListAdapter extends ListBaseAdapter {

    private static final String TAG = DragListAdapter.class.getSimpleName();

    /**
     * Null until setClick is called; each listener checks for null, so taps before then do
     * nothing.
     */
    private Click click;

    public void setClick(Click click) {
        this.click = click;
    }

    public interface Click {
        void getPic(int positon);

        void itemClick(int position);

        void delete(int position);
    }


    public DragListAdapter() {
    }


    @Override
    public View getRealView(final int position, View convertView, ViewGroup parent) {
        // Items in _data must be ImgListBean instances, or this cast fails.
        final ReviewDetailBean.DataBean.ImgListBean imgListBean = (ReviewDetailBean.DataBean.ImgListBean) _data.get(position);
        View rowView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_tj_listview, null);
        RelativeLayout rlRight = rowView.findViewById(R.id.rl_right);
        final ImageView ivPic = rowView.findViewById(R.id.iv);
        ImageView ivDelete = rowView.findViewById(R.id.iv_delete);

        EditText etTitle = rowView.findViewById(R.id.et_title);
        GlideUtils.loadImage(parent.getContext(), imgListBean.getImage_url(), ivPic);
        etTitle.setText(imgListBean.getImage_intor());
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured when the row is built, so the callback receives the index
                // the row had at bind time.
                if (click != null)
                    click.getPic(position);
            }
        });
        rlRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null)
                    click.itemClick(position);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null)
                    click.delete(position);
            }
        });
        return rowView;
    }

    /**
     * Gets the current list, creating an empty one if there is none, appends a new ImgListBean
     * with no fields set here, stores it back and redraws; for example, a list of 2 becomes 3
     * rows, the last one blank.
     */
    public void addOneDate() {
        ArrayList<ReviewDetailBean.DataBean.ImgListBean> data = getData();
        if (data == null) {
            data = new ArrayList<>();
        }
        data.add(new ReviewDetailBean.DataBean.ImgListBean());
        setData(data);
        this.notifyDataSetChanged();
    }
}
