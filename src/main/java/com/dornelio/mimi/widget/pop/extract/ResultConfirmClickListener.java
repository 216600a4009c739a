/*
 * Closes the result pop when its button is tapped; only for a successful extraction does it also
 * post a BaseEvent built with 3 on the default RxBus.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.view.View;

import com.dornelio.mimi.bean.event.BaseEvent;
import com.luck.picture.lib.rxbus2.RxBus;

class ResultConfirmClickListener implements View.OnClickListener{
    final ExtractResultPop pop;

    ResultConfirmClickListener(ExtractResultPop extractResultPop) {
        this.pop = extractResultPop;
    }

    @Override
    public void onClick(View v) {
        pop.dismiss();
        if (pop.success){
            RxBus.getDefault().post(new BaseEvent(3));
        }
    }
}
