/*
 * Finds the two password EditTexts and the two clear-icon views by id in the inflated layout and
 * assigns them to the activity's fields. The findRequired calls throw if an id is missing, naming
 * the field in the message. unbind first calls the base unbind, then nulls all four fields so the
 * activity no longer holds the views.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.base.BackActivity_ViewBinding;

public class EditPasswordActivity_ViewBinding<T extends EditPasswordActivity> extends BackActivity_ViewBinding<T> {
  public EditPasswordActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mEtOldpassword = Utils.findRequiredViewAsType(source, R.id.et_oldpassword, "field 'mEtOldpassword'", EditText.class);
    target.mIvClearOldpassword = Utils.findRequiredView(source, R.id.iv_clear_oldpassword, "field 'mIvClearOldpassword'");
    target.mEtNewpassword = Utils.findRequiredViewAsType(source, R.id.et_newpassword, "field 'mEtNewpassword'", EditText.class);
    target.mIvClearNewpassword = Utils.findRequiredView(source, R.id.iv_clear_newpassword, "field 'mIvClearNewpassword'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mEtOldpassword = null;
    target.mIvClearOldpassword = null;
    target.mEtNewpassword = null;
    target.mIvClearNewpassword = null;
  }
}
