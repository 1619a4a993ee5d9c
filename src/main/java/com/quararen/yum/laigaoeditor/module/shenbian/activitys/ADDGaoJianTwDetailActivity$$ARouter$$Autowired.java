/*
 * Copies the launching intent's extras into the activity's fields during ARouter injection: the
 * "id" string goes into id, and the "isEidt" boolean goes into edit, which keeps its current value
 * when that extra is absent.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ADDGaoJianTwDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ADDGaoJianTwDetailActivity substitute = (ADDGaoJianTwDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.edit = substitute.getIntent().getBooleanExtra("isEidt", substitute.edit);
  }
}
