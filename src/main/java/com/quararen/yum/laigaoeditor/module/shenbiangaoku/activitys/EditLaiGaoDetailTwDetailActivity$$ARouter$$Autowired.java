/*
 * Copies launch Intent extras into an EditLaiGaoDetailTwDetailActivity's public fields. The
 * "column_id_int" int falls back to the field's current value, and the "source_type" string goes
 * into show_type. gaoKuDetailBean is filled only when an ARouter SerializationService can be
 * found, which is looked up on each inject call.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuLaiGaoDetailBean;

public class EditLaiGaoDetailTwDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditLaiGaoDetailTwDetailActivity substitute = (EditLaiGaoDetailTwDetailActivity)target;
    substitute.column_id_int = substitute.getIntent().getIntExtra("column_id_int", substitute.column_id_int);
    substitute.show_type = substitute.getIntent().getStringExtra("source_type");
    if (null != serializationService) {
      // The extra is read as a string and turned into a GaoKuLaiGaoDetailBean through the service.
      // Without a service, the field keeps its value and only an error is logged.
      substitute.gaoKuDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("gaoKuDetailBean"), new TypeWrapper<GaoKuLaiGaoDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'gaoKuDetailBean' in class 'EditLaiGaoDetailTwDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
