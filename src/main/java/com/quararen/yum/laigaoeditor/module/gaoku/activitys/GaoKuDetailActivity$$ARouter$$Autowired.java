/*
 * Fills GaoKuDetailActivity's routed fields from its launch Intent. "id" is read as a string
 * extra, and "showCaiYong" as a boolean whose default is the field's current value, false unless
 * set earlier.
 */
package com.quararen.yum.laigaoeditor.module.gaoku.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GaoKuDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GaoKuDetailActivity substitute = (GaoKuDetailActivity)target;
    // A missing "id" extra yields null, replacing the "" default.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.showCaiYong = substitute.getIntent().getBooleanExtra("showCaiYong", substitute.showCaiYong);
  }
}
