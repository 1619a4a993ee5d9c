/*
 * When the router injects into an ADDGaoJianTjDetailActivity, this copies the launching Intent's
 * "id" and "isEidt" extras into its id and edit fields, which must not be private.
 */
package com.quararen.yum.laigaoeditor.module.shenbian.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ADDGaoJianTjDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ADDGaoJianTjDetailActivity substitute = (ADDGaoJianTjDetailActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    // The field's own value is the default, so a missing "isEidt" leaves edit false; a missing
    // "id" extra makes id null rather than "".
    substitute.edit = substitute.getIntent().getBooleanExtra("isEidt", substitute.edit);
  }
}
