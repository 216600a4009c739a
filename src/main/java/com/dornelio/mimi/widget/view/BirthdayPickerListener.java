/*
 * Receives the date confirmed in the birthday time picker, formats it with
 * DateFormatUtils.FORMAT_YEAR_CN and shows the text in the owning FillMessageView's birthdayChoose
 * field. onTimeChanged is empty, so only confirmation updates the field.
 */
package com.dornelio.mimi.widget.view;

import android.view.View;

import com.dornelio.mimi.util.DateFormatUtils;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Date;

class BirthdayPickerListener implements TimePickerListener {
    final FillMessageView owner;

    BirthdayPickerListener(FillMessageView view) {
        this.owner = view;
    }

    @Override
    public void onTimeConfirm(Date date, View v) {
        String timeStr = DateFormatUtils.formatDate(date, DateFormatUtils.FORMAT_YEAR_CN);
        this.owner.birthdayChoose.setTvMsg(timeStr);
    }

    @Override
    public void onTimeChanged(Date date) {
    }
}
