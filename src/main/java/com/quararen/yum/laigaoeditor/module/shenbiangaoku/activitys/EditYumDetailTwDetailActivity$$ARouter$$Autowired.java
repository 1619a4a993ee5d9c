/*
 * Fills the edit screen's routed fields from its launching Intent when ARouter injects it. The int
 * extra "column_id_int" falls back to the field's current value, "source_type" lands in show_type,
 * and "yumDetailBean" is a string extra that the router's SerializationService parses into a
 * YumDetailBean. With no such service, the bean is left untouched and an error is logged.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.YumDetailBean;

public class EditYumDetailTwDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditYumDetailTwDetailActivity substitute = (EditYumDetailTwDetailActivity)target;
    substitute.column_id_int = substitute.getIntent().getIntExtra("column_id_int", substitute.column_id_int);
    substitute.show_type = substitute.getIntent().getStringExtra("source_type");
    if (null != serializationService) {
      substitute.yumDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("yumDetailBean"), new TypeWrapper<YumDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'yumDetailBean' in class 'EditYumDetailTwDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
