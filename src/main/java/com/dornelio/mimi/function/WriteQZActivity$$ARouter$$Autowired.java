/*
 * Copies the launch intent's extras named reUserId, remailItemId, remailPrice, circleId,
 * circleName and sort into the matching WriteQZActivity fields when ARouter injects it.
 */
package com.dornelio.mimi.function;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WriteQZActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WriteQZActivity substitute = (WriteQZActivity) target;
        // A missing string extra becomes null, while each int extra falls back to the field's
        // current value, so the initializers on the activity's fields act as defaults.
        substitute.replyUserId = substitute.getIntent().getStringExtra("reUserId");
        substitute.remailItemId = substitute.getIntent().getIntExtra("remailItemId", substitute.remailItemId);
        substitute.remailPrice = substitute.getIntent().getIntExtra("remailPrice", substitute.remailPrice);
        substitute.circleId = substitute.getIntent().getIntExtra("circleId", substitute.circleId);
        substitute.circleName = substitute.getIntent().getStringExtra("circleName");
        substitute.sort = substitute.getIntent().getIntExtra("sort", substitute.sort);
    }
}
