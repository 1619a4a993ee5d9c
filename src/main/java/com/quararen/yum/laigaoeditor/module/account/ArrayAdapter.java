/*
 * Shows one row per UserLoginBean, with its username and a delete icon that reports the clicked
 * bean through DeleteI. The adapter keeps the list passed to its constructor, and that list's size
 * drives getCount.
 */
package com.quararen.yum.laigaoeditor.module.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserLoginBean;

import java.util.List;

public class ArrayAdapter extends BaseAdapter {

    private Context mContext;
    private List<UserLoginBean> loginList;
    /**
     * Read each time a row is built, so setDeleteI must be called before rows appear for their
     * delete icons to respond.
     */
    private DeleteI deleteI;

    public void setDeleteI(DeleteI deleteI) {
        this.deleteI = deleteI;
    }

    public ArrayAdapter(Context context, List<UserLoginBean> list) {
        mContext = context;
        loginList = list;
    }

    @Override
    public int getCount() {
        return loginList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId, which return null and 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_simple, parent, false);

        TextView textView = view.findViewById(R.id.account_tv);
        ImageView delete = view.findViewById(R.id.account_delete);
        textView.setText(loginList.get(position).getUsername());
        if (deleteI!=null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteI.deleteClick(loginList.get(position));
                }
            });
        }
        return view;
    }

    public interface DeleteI{
        public void deleteClick(UserLoginBean userLoginBean);
    }
}
