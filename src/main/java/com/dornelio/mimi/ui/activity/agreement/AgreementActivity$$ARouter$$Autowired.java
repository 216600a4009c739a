/*
 * Fills the index field of an AgreementActivity from its launching Intent. ARouter runs this step
 * when the activity calls ARouter.getInstance().inject(this).
 */
package com.dornelio.mimi.ui.activity.agreement;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgreementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgreementActivity substitute = (AgreementActivity)target;
    // Passing the field's current value as the default keeps -1 when the Intent has no "index"
    // extra.
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
