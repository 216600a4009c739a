/*
 * Copies the route's intent extras into the package-visible fields of a ChooseTimeActivity when
 * ARouter injects it, reading each extra under its route key, not the field name.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChooseTimeActivity, or this cast throws.
    ChooseTimeActivity substitute = (ChooseTimeActivity)target;
    // A missing String extra comes back as null and overwrites any earlier value of the field.
    substitute.mobile = substitute.getIntent().getStringExtra("mobile");
    // Int and boolean reads pass the field's current value as the default, so a missing key leaves
    // the field unchanged. The key is "wallItemid", whose case differs from the field name.
    substitute.wallItemId = substitute.getIntent().getIntExtra("wallItemid", substitute.wallItemId);
    substitute.writingPaperId = substitute.getIntent().getIntExtra("wid", substitute.writingPaperId);
    substitute.writingPaperVip = substitute.getIntent().getBooleanExtra("widVip", substitute.writingPaperVip);
    substitute.writingPaperPrice = substitute.getIntent().getStringExtra("widPrice");
    substitute.letterId = substitute.getIntent().getStringExtra("letterId");
    substitute.replyUserId = substitute.getIntent().getStringExtra("reUserId");
    substitute.remailItemId = substitute.getIntent().getIntExtra("remailItemId", substitute.remailItemId);
    substitute.remailPrice = substitute.getIntent().getIntExtra("remailPrice", substitute.remailPrice);
    substitute.notifyItemId = substitute.getIntent().getIntExtra("notifyItem", substitute.notifyItemId);
    // The notification number and its price come from keys "wxorqq" and "notifyMoney".
    substitute.notifySource = substitute.getIntent().getStringExtra("wxorqq");
    substitute.notifyPrice = substitute.getIntent().getStringExtra("notifyMoney");
    substitute.topItemId = substitute.getIntent().getStringExtra("topItem");
    substitute.topPrice = substitute.getIntent().getStringExtra("topMoney");
    substitute.topDesc = substitute.getIntent().getStringExtra("topDesc");
    substitute.way = substitute.getIntent().getIntExtra("way", substitute.way);
  }
}
