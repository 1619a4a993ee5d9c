/*
 * Copies the launch intent's "id" and "Param_TaskNam" string extras into AddXctsFeedBackActivity's
 * id and taskname fields when ARouter injects that activity.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddXctsFeedBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddXctsFeedBackActivity substitute = (AddXctsFeedBackActivity)target;
    // getStringExtra yields null for a missing extra, which replaces the field's empty default.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.taskname = substitute.getIntent().getStringExtra("Param_TaskNam");
  }
}
