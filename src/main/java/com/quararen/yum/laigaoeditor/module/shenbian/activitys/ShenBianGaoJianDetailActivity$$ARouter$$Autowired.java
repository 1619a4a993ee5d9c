/*
 * When ARouter injects this activity, copies the "id" string extra from the launching intent into
 * its id field; if the extra is absent, getStringExtra returns null and replaces the empty
 * default.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShenBianGaoJianDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShenBianGaoJianDetailActivity substitute = (ShenBianGaoJianDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
