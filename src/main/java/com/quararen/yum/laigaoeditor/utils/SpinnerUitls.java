package com.quararen.yum.laigaoeditor.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.quararen.yum.laigaoeditor.model.entities.laigao.ColumnBean;
import com.quararen.yum.laigaoeditor.widget.nicespinner.MaterialSpinner;

import java.util.List;

/**
 * 栏目下拉框
 */
public class SpinnerUitls {

    /**
     * Spinner adapter with the text of every column of bean, in bean's order, so position i is
     * bean.getData().get(i).
     */
    public static ArrayAdapter<CharSequence> getSpinnerListAdapter(Context context, ColumnBean bean) {
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        for (ColumnBean.Data data : bean.getData()) {
            adapter.add(data.getText());
        }
        return adapter;
    }

    /**
     * Selects in spinner the column of list whose id is columnId and returns columnId, which is
     * the id the caller keeps. With no list yet (columns not loaded) or no such column the
     * spinner is left as it is.
     */
    public static int setSpinerSelection(List<ColumnBean.Data> list, MaterialSpinner spinner, int columnId) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == columnId) {
                    spinner.setSelectedIndex(i);
                    break;
                }
            }
        }
        return columnId;
    }
}
