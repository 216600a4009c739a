/*
 * Turns the submitted search form into filter parameters and opens the result page with them.
 * Blank fields are dropped, sex is mapped to a code, and the map travels as the serializable extra
 * "map".
 */
package com.dornelio.mimi.function.henj;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.widget.view.FillMessageView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 表单搜索
 */
class HenJSearchSubmitListener implements FillMessageView.FormSubmitListener {

    final HenJSearchActivity activity;

    HenJSearchSubmitListener(HenJSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmit(Map<String, String> map) {

        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();

        Map<String, String> hs = new HashMap<>();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Empty values are left out so they add no filter. The submitted map is only read,
            // never changed.
            if (EmptyCheckUtils.isNotEmpty((Object) entry.getValue())) {
                if (entry.getKey().equals("sex")) {
                    // Sex becomes "1" only for the exact value 男 and "0" for any other non-empty
                    // value. For example, 女 gives "0".
                    hs.put(entry.getKey(), entry.getValue().equals("男") ? "1" : "0");
                } else {
                    hs.put(entry.getKey(), entry.getValue());
                }
            }
        }

        Log.i(activity.getClass().getSimpleName(), "onResult: map =  " + hs.toString());

        Intent results = new Intent(activity, HenJResultActivity.class);
        Bundle bundle = new Bundle();
        // The cast holds because hs is created as a HashMap, which is Serializable as Bundle
        // requires.
        bundle.putSerializable("map", (HashMap<String, String>) hs);
        results.putExtras(bundle);
        activity.startActivity(results);

    }
}
