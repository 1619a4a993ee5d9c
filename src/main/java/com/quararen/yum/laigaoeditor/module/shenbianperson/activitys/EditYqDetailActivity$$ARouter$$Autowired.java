/*
 * Copies two launch extras into EditYqDetailActivity when ARouter injects it: the record id and
 * the isEidt flag.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditYqDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditYqDetailActivity substitute = (EditYqDetailActivity)target;
    // A missing "id" extra yields null, which replaces the field's empty default.
    substitute.id = substitute.getIntent().getStringExtra("id");
    // A missing isEidt extra keeps edit's current value as the default.
    substitute.edit = substitute.getIntent().getBooleanExtra("isEidt", substitute.edit);
  }
}
