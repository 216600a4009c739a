/*
 * Turns a grid tap into the picker's result: it writes the chosen category into the activity's
 * intent and finishes with RESULT_OK.
 */
package com.dornelio.mimi.function.chooseqz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter;

class CircleItemClickListener implements BaseRecyclerViewAdapter.a_2 {
    final ChooseQZActivity activity;

    CircleItemClickListener(ChooseQZActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view, Object o, int position) {
        // The intent that launched the activity is reused as the result, so any extras it arrived
        // with are returned too.
        Intent intent = activity.getIntent();
        // Position is zero-based and sort is one-based: the first cell gives sort 1, and the third
        // gives 3.
        intent.putExtra("sort", position + 1);
        intent.putExtra("circleId", activity.categories.get(position).getCircleId());
        intent.putExtra("circleName", activity.categories.get(position).getCircleName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
