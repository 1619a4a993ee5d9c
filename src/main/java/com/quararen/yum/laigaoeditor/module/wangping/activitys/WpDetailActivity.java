/*
 * Shows the detail of one item chosen by an int id that the router injects. initWidget creates the
 * presenter and asks it for that id's detail; the presenter then calls showGetDetailSuccess, which
 * fills the bound views. The view fields are assigned by the companion binding class.
 */
package com.quararen.yum.laigaoeditor.module.wangping.activitys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quararen.yum.laigaoeditor.config.AroutePath;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.app.BaseApplication;
import com.quararen.yum.laigaoeditor.base.BackActivity;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.WangPingDetailBean;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;
import com.quararen.yum.laigaoeditor.module.wangping.contract.WpDetailContract;
import com.quararen.yum.laigaoeditor.module.wangping.presenter.WpDetailPresenter;
import com.quararen.yum.laigaoeditor.utils.BroswerUtils;
import com.quararen.yum.laigaoeditor.utils.MNImageUtils;
import com.quararen.yum.laigaoeditor.utils.StringUtils;

@Route(path = AroutePath.WpDetailActivity)
public class WpDetailActivity extends BackActivity implements WpDetailContract.View {
    public static final String prama_id = "id";
    protected TextView tv_name;
    protected TextView tv_sj;
    protected TextView tv_channel;
    protected TextView tv_yuanwen;
    protected TextView tv_gsrw;
    protected TextView tv_title;
    protected TextView tv_dec;
    protected View gsrw;
    protected ImageView iv_jt;

    @Override
    protected int getContentView() {
        return R.layout.activity_wp_detail;
    }

    /**
     * Stays 0 if the launching Intent carries no "id" extra.
     */
    @Autowired(name = prama_id)//接受id
    protected int id = 0;

    private void initUI() {

    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // The int is sent as a string, so an id of 42 is requested as "42".
        mPresenter = new WpDetailPresenter(this);
        ((WpDetailPresenter) mPresenter).getDetail("" + id);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void showGetDetailSuccess(final WangPingDetailBean bean) {
        // The name comes from the logged-in account, not from the detail bean.
        tv_name.setText(AccountHelper.getUser().getName());
        // createtime is in seconds; the 1000L operand makes the product a long, so 1,500,000,000
        // becomes 1,500,000,000,000 ms without int overflow.
        tv_sj.setText(dateFormat.format(Long.valueOf(bean.getData().getCreatetime() * 1000L)));
        tv_channel.setText(bean.getData().getChannel().getName());
        // An empty title or description leaves the layout's existing text in place.
        if (!TextUtils.isEmpty(bean.getData().getTitle())) {
            tv_title.setText(bean.getData().getTitle());
        }
        if (!TextUtils.isEmpty(bean.getData().getDescription())) {
            tv_dec.setText(bean.getData().getDescription());
        }
        // Without a task, the whole gsrw block is hidden rather than showing an empty title.
        if (bean.getData().getTask() == null) {
            gsrw.setVisibility(View.GONE);
        } else {
            tv_gsrw.setText(bean.getData().getTask().getTitle());
        }
        // The image is loaded and made tappable only when a path is present; fullUrl is applied
        // both for loading and for the full-screen view.
        if (!TextUtils.isEmpty(bean.getData().getImage())) {
            getImageLoader().load(StringUtils.fullUrl(bean.getData().getImage())).into(iv_jt);
            iv_jt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageUtils.showImageUrl(WpDetailActivity.this, StringUtils.fullUrl(bean.getData().getImage()), 0, iv_jt);

                }
            });
        }
        // Captured as final so the click listener can read it; an empty link shows a toast instead
        // of opening a browser.
        final String collect_url = bean.getData().getCollect_url();
        tv_yuanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(collect_url)) {
                    BroswerUtils.openBrowser(WpDetailActivity.this, collect_url);
                } else {
                    BaseApplication.showToast("外链为空");
                }
            }
        });
    }
}
