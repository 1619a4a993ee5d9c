/*
 * Binds the profile screen's avatar image, nickname label, reset-password row and logout button to
 * the activity's fields. It attaches a click listener to each of the four clickable views:
 * reset-password, logout, nickname and avatar rows. Every listener forwards to target.onClick,
 * which dispatches on the view id. unbind calls the base unbind, nulls the fields, then detaches
 * each stored listener.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserInfoActivity_ViewBinding<T extends EditUserInfoActivity> extends BackActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View lyResetPwdView;
  private View btnLogoutView;
  private View lyNickView;
  private View lyHeadViewView;

  public EditUserInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickName'", TextView.class);
    View view;
    // This view is both stored in a field and clickable. castView checks that it is a LinearLayout
    // before the assignment.
    view = Utils.findRequiredView(source, R.id.ly_reset_pwd, "field 'mLyResetPwd' and method 'onClick'");
    target.mLyResetPwd = Utils.castView(view, R.id.ly_reset_pwd, "field 'mLyResetPwd'", LinearLayout.class);
    lyResetPwdView = view;
    // DebouncingOnClickListener passes the click on to the activity's single onClick handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    target.mBtnLogout = view;
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The nickname and avatar rows get only a listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ly_nick, "method 'onClick'");
    lyNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_headView, "method 'onClick'");
    lyHeadViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mLyResetPwd = null;
    target.mBtnLogout = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // to the activity.
    lyResetPwdView.setOnClickListener(null);
    lyResetPwdView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    lyNickView.setOnClickListener(null);
    lyNickView = null;
    lyHeadViewView.setOnClickListener(null);
    lyHeadViewView = null;
  }
}
