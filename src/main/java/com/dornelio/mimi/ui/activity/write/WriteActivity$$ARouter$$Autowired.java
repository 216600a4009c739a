/*
 * Copies launch Intent extras into a WriteActivity when ARouter injection runs on it. A missing
 * reUserId leaves replyUserId null. The two int extras fall back to the field's current value, so
 * they keep their default of 0 when absent.
 */
package com.dornelio.mimi.ui.activity.write;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WriteActivity substitute = (WriteActivity)target;
    substitute.replyUserId = substitute.getIntent().getStringExtra("reUserId");
    substitute.remailItemId = substitute.getIntent().getIntExtra("remailItemId", substitute.remailItemId);
    substitute.remailPrice = substitute.getIntent().getIntExtra("remailPrice", substitute.remailPrice);

  }
}
