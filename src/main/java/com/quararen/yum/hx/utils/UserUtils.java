package com.quararen.yum.hx.utils;

import com.quararen.yum.laigaoeditor.greendao.db.GreedDaoManager;
import com.quararen.yum.laigaoeditor.model.entities.laigao.ReporterListBean;

/**
 * Looks up a chat user in the reporter list stored at login (greenDAO).
 */
public class UserUtils {

    private static UserUtils instance;

    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    /**
     * The stored reporter whose chat (easemob) name is username, or null when there is none.
     */
    public ReporterListBean.DataBean getModel(String username) {
        for (ReporterListBean bean : GreedDaoManager.getReporterListBeanDao().loadAll()) {
            if (bean.getData() == null) {
                continue;
            }
            for (ReporterListBean.DataBean dataBean : bean.getData()) {
                if (username != null && username.equals(dataBean.getEasemob())) {
                    return dataBean;
                }
            }
        }
        return null;
    }
}
