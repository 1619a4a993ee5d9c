/*
 * Fills an XctsTaskDetailActivity from its launch intent: inject casts the target and reads the
 * "id" and "prama_type" string extras, whose keys match the activity's prama_id and prama_type
 * constants.
 */
package com.quararen.yum.laigaoeditor.module.shenbianperson.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XctsTaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XctsTaskDetailActivity substitute = (XctsTaskDetailActivity)target;
    // getStringExtra returns null for a missing key, and initWidget then fails when it parses a
    // null id.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getStringExtra("prama_type");
  }
}
