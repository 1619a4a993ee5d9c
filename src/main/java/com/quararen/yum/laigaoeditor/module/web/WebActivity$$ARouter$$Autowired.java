/*
 * Fills a WebActivity's routed fields from the Intent that started it. inject reads the title,
 * url, id and source type as strings and the show flag as a boolean. It uses the same keys that
 * WebActivity declares as constants.
 */
package com.quararen.yum.laigaoeditor.module.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("param_titile");
    substitute.mUrl = substitute.getIntent().getStringExtra("param_url");
    substitute.id = substitute.getIntent().getStringExtra("param_id");
    substitute.source_type = substitute.getIntent().getStringExtra("param_source_type");
    // The current field value is passed as the default, so show_cy keeps its initial false when
    // the Intent lacks the flag.
    substitute.show_cy = substitute.getIntent().getBooleanExtra("param_showCy", substitute.show_cy);
  }
}
