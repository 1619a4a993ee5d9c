/*
 * Copies the launching intent's "id" string extra into TaskDetailActivity.id when ARouter
 * injection runs, before initWidget parses that id as an integer.
 */
package com.quararen.yum.laigaoeditor.module.task.activitys;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TaskDetailActivity substitute = (TaskDetailActivity)target;
    // A missing extra leaves id null, so the later Integer.parseInt in initWidget would throw.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
