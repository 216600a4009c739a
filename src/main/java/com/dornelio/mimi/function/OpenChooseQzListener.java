/*
 * Click listener that starts ChooseQZActivity for a result with request code 100; the activity's
 * result handling must match 100 to pick up that result.
 */
package com.dornelio.mimi.function;

import android.content.Intent;
import android.view.View;

import com.dornelio.mimi.function.chooseqz.ChooseQZActivity;

class OpenChooseQzListener implements View.OnClickListener {

    final WriteQZActivity activity;

    OpenChooseQzListener(WriteQZActivity writeQZActivity) {
        activity = writeQZActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChooseQZActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
