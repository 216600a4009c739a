/*
 * Shows the study city confirmed in a city picker in the owner's studyCityChoose field, as
 * province plus city, with the area left out.
 */
package com.dornelio.mimi.widget.view;

import android.view.View;

import com.lxj.xpopupext.listener.CityPickerListener;

class StuCityPickerListener implements CityPickerListener {
    final FillMessageView owner;

    StuCityPickerListener(FillMessageView view) {
        this.owner = view;
    }

    @Override
    public void onCityConfirm(String province, String city, String area, View view) {
        // Equal names are shown once: province "A" and city "A" give "A", while "A" and "B" give
        // "AB".
        if (province.equals(city)) {
            this.owner.studyCityChoose.setTvMsg(province);
        } else {
            this.owner.studyCityChoose.setTvMsg(province + city);
        }

    }

    @Override
    public void onCityChange(String province, String city, String area) {
    }
}
