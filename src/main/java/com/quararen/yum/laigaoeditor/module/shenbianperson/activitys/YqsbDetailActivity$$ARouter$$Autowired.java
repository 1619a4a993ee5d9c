/*
 * Injector for YqsbDetailActivity. It casts the target to the activity, fetches the router's
 * SerializationService, and copies the intent's "id" string extra into the activity's id field.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YqsbDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YqsbDetailActivity substance = (YqsbDetailActivity)target;
    // If the launching intent has no "id" extra, getStringExtra returns null and id is set to
    // null.
    substance.id = substance.getIntent().getStringExtra("id");
  }
}
