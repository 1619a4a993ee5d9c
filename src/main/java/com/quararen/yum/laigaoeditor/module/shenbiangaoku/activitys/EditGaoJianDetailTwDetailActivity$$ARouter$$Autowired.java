/*
 * Fills an EditGaoJianDetailTwDetailActivity's fields from the Intent that started it: an int
 * column id, a show type, and a GaoKuDetailBean that ARouter's SerializationService parses from a
 * string extra.
 */
package com.quararen.yum.laigaoeditor.module.shenbiangaoku.activitys;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.GaoKuDetailBean;

public class EditGaoJianDetailTwDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This is looked up again on every call; with no SerializationService registered it is null,
    // so gaoKuDetailBean is left unset and only a log line is written.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditGaoJianDetailTwDetailActivity substitute = (EditGaoJianDetailTwDetailActivity)target;
    // The field's current value is the default, so a missing extra leaves column_id_int unchanged.
    substitute.column_id_int = substitute.getIntent().getIntExtra("column_id_int", substitute.column_id_int);
    // show_type is read from the "source_type" key, and without that extra it becomes null.
    substitute.show_type = substitute.getIntent().getStringExtra("source_type");
    if (null != serializationService) {
      substitute.gaoKuDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("gaoKuDetailBean"), new TypeWrapper<GaoKuDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'gaoKuDetailBean' in class 'EditGaoJianDetailTwDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
