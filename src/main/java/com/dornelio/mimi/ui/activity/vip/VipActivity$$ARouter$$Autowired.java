/*
 * ARouter injection helper for VipActivity. inject casts the target and reads the boolean "me"
 * extra from its intent into isFromMe. When the extra is absent, the field keeps its current
 * value. It also looks up a SerializationService through ARouter.
 */
package com.dornelio.mimi.ui.activity.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VipActivity substitute = (VipActivity)target;
    substitute.isFromMe = substitute.getIntent().getBooleanExtra("me", substitute.isFromMe);
  }
}
