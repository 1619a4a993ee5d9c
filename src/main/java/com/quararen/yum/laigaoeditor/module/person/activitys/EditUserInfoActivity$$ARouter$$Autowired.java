/*
 * Fills EditUserInfoActivity.mInfo from the launching intent. It looks up ARouter's
 * SerializationService on each inject call and parses the "mInfo" string extra into a
 * UserInformation. If no such service is registered, the field keeps its prior value and an error
 * is logged.
 */
package com.quararen.yum.laigaoeditor.module.person.activitys;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quararen.yum.laigaoeditor.model.entities.laigao.UserInformation;

public class EditUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditUserInfoActivity substitute = (EditUserInfoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type UserInformation, so the parser
      // gets the full target type.
      substitute.mInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("mInfo"), new TypeWrapper<UserInformation>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mInfo' in class 'EditUserInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
