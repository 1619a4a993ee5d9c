/*
 * Copies the "id" string extra of the launching intent into the target AddYqDetailActivity's id
 * field when inject is called, after fetching ARouter's serialization service.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddYqDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddYqDetailActivity substitute = (AddYqDetailActivity)target;
    // getStringExtra gives null when the intent has no "id" extra.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
