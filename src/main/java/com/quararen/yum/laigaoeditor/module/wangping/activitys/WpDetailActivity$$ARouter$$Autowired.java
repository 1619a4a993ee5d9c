/*
 * Copies the "id" int extra from the launching Intent into WpDetailActivity.id. When the extra is
 * absent, the field keeps its current value, 0 by default.
 */
package com.quararen.yum.laigaoeditor.module.wangping.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WpDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WpDetailActivity substance = (WpDetailActivity)target;
    // Passing substance.id as the default is what keeps the declared initial value when no extra
    // was sent.
    substance.id = substance.getIntent().getIntExtra("id", substance.id);
  }
}
