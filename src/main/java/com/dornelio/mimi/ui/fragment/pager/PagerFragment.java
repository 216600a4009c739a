/*
 * Collects a receiver's name, phone and address, plus a choice between sending at once and sending
 * on a picked date, then posts a ChooseWayEvent on RxBus and closes the host activity.
 * onCheckedChanged keeps the two switches from being on together, and the DateTimeWheelLayout
 * supplies the date when the timing switch is on. The confirm button checks name, then phone, then
 * address, and stops with a toast at the first failure. The sample link opens another screen
 * through ARouter, and the presenter and model hold no logic.
 */
package com.dornelio.mimi.ui.fragment.pager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.wheelview2.entity.DateTimeEntity;
import com.example.wheelview2.formatter.DefaultDateFormatter;
import com.example.wheelview2.formatter.DefaultTimeFormatter;
import com.example.wheelview2.widget.DateTimeWheelLayout;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.event.ChooseWayEvent;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;

public class PagerFragment extends BaseFragment<PagerConstract.Presenter> implements PagerConstract.PagerView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private DateTimeWheelLayout wheelLayout;
    private EditText nameEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private Switch sendSwitch;
    private Switch timingSwitch;
    private Button sureButton;
    private TextView sampleView;

    @Override
    protected PagerConstract.Presenter createPresenter() {
        return new PagerPresenter(this, new PagerModelImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pager;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        wheelLayout = view.findViewById(R.id.wheel_layout);
        nameEdit = view.findViewById(R.id.receiver_name_et);
        phoneEdit = view.findViewById(R.id.receiver_phone_et);
        addressEdit = view.findViewById(R.id.receiver_adress_et);
        sendSwitch = view.findViewById(R.id.switch_send);
        timingSwitch = view.findViewById(R.id.switch_timing);
        sureButton = view.findViewById(R.id.btn_sure);
        sampleView = view.findViewById(R.id.sample);
        initWheelLayout();
    }

    @Override
    protected void loadData() {

    }

    private void bindListeners() {
        sureButton.setOnClickListener(this);
        sendSwitch.setOnCheckedChangeListener(this);
        timingSwitch.setOnCheckedChangeListener(this);
        sampleView.setOnClickListener(this);
    }

    private void initWheelLayout() {
        wheelLayout.setMode(0, -1);

        int year = DateFormatUtils.getCurrentYear();
        int month = DateFormatUtils.getCurrentMonth();
        int day = DateFormatUtils.getDayOfMonth();
        int hour = DateFormatUtils.getCurrentHour();
        int minute = DateFormatUtils.getCurrentMinute();

        // The wheel's range starts at the current year, month, day, hour and minute from
        // DateFormatUtils and ends at the same moment 30 years later; the initial value comes from
        // DateTimeEntity.defaultValue().
        DateTimeEntity today = new DateTimeEntity(year, month, day, hour, minute);
        DateTimeEntity year30A = new DateTimeEntity(year + 30, month, day, hour, minute);

        wheelLayout.setRange(today, year30A, DateTimeEntity.defaultValue());
        DefaultDateFormatter mDateFormatter = new DefaultDateFormatter();
        DefaultTimeFormatter mTimeFormatter = new DefaultTimeFormatter();
        wheelLayout.setDateFormatter(mDateFormatter);
        wheelLayout.setTimeFormatter(mTimeFormatter);
        wheelLayout.setDateLabel("年", "月", "日");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning one switch on turns the other off, so at most one is checked; turning a switch
        // off leaves the other unchanged, so both can end up off.
        switch (buttonView.getId()) {
            case R.id.switch_send:
                if (isChecked) timingSwitch.setChecked(false);
                break;
            case R.id.switch_timing:
                if (isChecked) sendSwitch.setChecked(false);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                //先判断所有数据是否填完
                String name = nameEdit.getText().toString().trim();
                String phone = phoneEdit.getText().toString().trim();
                String address = addressEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }
                // Submission stops here when RegexUtils.isMobileExact returns false for the trimmed phone.
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请输入地址");
                    return;
                }
                // Every submission uses way 7, and the receiver fields are copied before the send
                // mode is decided.
                ChooseWayEvent event = new ChooseWayEvent();
                event.setWay(7);
                event.setName(name);
                event.setReceivePhone(phone);
                event.setAdress(address);
                // With send on, isSend is 1 and there is no preset time; with timing on, isSend is
                // 0 and preSendTime holds the picked date; with both off, this method sets neither
                // value.
                if (sendSwitch.isChecked() && !timingSwitch.isChecked()) {
                    event.setIsSend(1);
                    event.setPreSendTime(null);
                } else if (!sendSwitch.isChecked() && timingSwitch.isChecked()) {
                    //设置预约时间，要判断是否预约时间在当天之前，如果之前，则提示时间设置不正确
                    int year = wheelLayout.getSelectedYear();
                    int month = wheelLayout.getSelectedMonth();
                    int day = wheelLayout.getSelectedDay();
                    // Builds a yyyy-MM-dd string and zero-pads a month or day below 10, so month 3
                    // and day 12 become -03-12 after the year.
                    String time = year + "-" + ((month < 10) ? ("0" + month) : month)
                            + "-" + ((day < 10) ? ("0" + day) : day);
                    LogUtils.d(time);
                    String date = DateFormatUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
                    // Compares today's date string with the picked one using the same pattern;
                    // only the sign of the result is used below.
                    int i = DateFormatUtils.compareDateTimes(date, time, "yyyy-MM-dd");
                    LogUtils.d("i ==" + i);
                    if (i > 0) {
                        // When the comparison is positive, the picked day is parsed with
                        // FORMAT_DATE. If that instant is before now, a popup asks for a correct
                        // send time, and nothing is posted or closed.
                        long todayInMorning = DateFormatUtils.parseMillis(time, DateFormatUtils.FORMAT_DATE);
                        if (todayInMorning < System.currentTimeMillis()) {
                            //说明时间不对
                            new XPopup.Builder(getActivity()).asCustom(new SingleBtnPop2(getActivity(), "请您选择正确的寄信时间")).show();
                            return;
                        }
                    }
                    event.setIsSend(0);
                    event.setPreSendTime(time);
                }
                // The host activity is finished and removed from ActivityStack before the event is
                // posted on RxBus.
                getActivity().finish();
                ActivityStack.removeActivity(getActivity());
                RxBus.getDefault().post(event);
                break;
            case R.id.sample:
                // Opens the sample screen by its ARouter path, while this fragment stays open.
                ARouter.getInstance().build("/activity/SampleActivity").navigation();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the only call to bindListeners; without it the button, the sample link and the
        // switches would not react.
        bindListeners();
    }
}
