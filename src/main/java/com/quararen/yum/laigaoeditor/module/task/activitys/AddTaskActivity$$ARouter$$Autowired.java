package com.quararen.yum.laigaoeditor.module.task.activitys;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;

/**
 * Copies intent extras into AddTaskActivity fields using the same keys as its Param_ constants.
 * Absent string extras become null, replacing the "" defaults, while isEdit keeps its current
 * value.
 */
public class AddTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTaskActivity substitute = (AddTaskActivity)target;
    substitute.taskTitle = substitute.getIntent().getStringExtra("taskTitle");
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    substitute.task_id = substitute.getIntent().getStringExtra("task_id");
    substitute.topic_id = substitute.getIntent().getStringExtra("topic_id");
    substitute.currentID = substitute.getIntent().getStringExtra("id");
    // gaoKuDetailBean is filled only when a SerializationService is registered; otherwise it stays
    // unset and only a log line is written.
    if (null != serializationService) {
      substitute.gaoKuDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("Param_gaokuDetailBean"), new TypeWrapper<GaoKuDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'gaoKuDetailBean' in class 'AddTaskActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
