/*
 * Builds a profile form from four free-text InputCustomView fields and six ChooseCustomView rows,
 * each row opening a popup picker when tapped. initView finds the children, sets keypad types,
 * builds each popup once and registers a FillMessageSubmitCallback for this view on the object
 * from FillMessageCallbacks.getInstance. onClick routes a tap by view id to the matching popup,
 * and each picker listener is given this view. validateForm rebuilds the rule set on that same
 * object and runs it, while setListener stores a FormSubmitListener whose onSubmit takes a map of
 * strings.
 */
package com.dornelio.mimi.widget.view;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.EditTextUtils;
import com.dornelio.mimi.util.validator.FillMessageCallbacks;
import com.dornelio.mimi.util.validator.FormRuleFactory;
import com.dornelio.mimi.widget.BaseLayoutView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Calendar;
import java.util.Map;

public class FillMessageView extends BaseLayoutView implements View.OnClickListener {
    // 用下拉框选择的
    ChooseCustomView sexChoose;
    ChooseCustomView birthdayChoose;
    ChooseCustomView heightChoose;
    ChooseCustomView birthCityChoose;
    ChooseCustomView studyCityChoose;
    ChooseCustomView lifeCityChoose;

    // 自己填的
    InputCustomView nameInput;
    InputCustomView wxInput;
    InputCustomView phoneInput;
    InputCustomView qqInput;

    /**
     * Both bottom-list popups are built once in initView and shown again on every tap instead of
     * being rebuilt.
     */
    private BottomListPopupView sexPopup;// 性别选择弹框
    private BottomListPopupView heightPopup;// 身高选择弹框

    /**
     * These are typed as BasePopupView because each wraps a custom TimePickerPopup or
     * CityPickerPopup through XPopup.Builder.asCustom.
     */
    private BasePopupView birthdayPopup; // 生日选择弹框
    private BasePopupView birthCityPopup;
    private BasePopupView studyCityPopup;
    private BasePopupView lifeCityPopup;

    /**
     * Stays null until setListener is called.
     */
    FormSubmitListener submitListener;

    /**
     * Assigned in initView, so validateForm depends on initView having run.
     */
    private FillMessageCallbacks formManager;

    public FillMessageView(@NonNull Context context) {
        this(context, null);
    }


    public FillMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        nameInput = findViewById(R.id.icv_name);
        wxInput = findViewById(R.id.icv_wx);
        phoneInput = findViewById(R.id.icv_phone);
        qqInput = findViewById(R.id.icv_qq);

        sexChoose = findViewById(R.id.ccv_sex);
        birthdayChoose = findViewById(R.id.ccv_birthday);
        heightChoose = findViewById(R.id.ccv_height);
        birthCityChoose = findViewById(R.id.ccv_birth_city);

        studyCityChoose = findViewById(R.id.ccv_study_city);
        lifeCityChoose = findViewById(R.id.ccv_life_city);

        birthdayChoose.setOnClickListener(this);
        heightChoose.setOnClickListener(this);
        birthCityChoose.setOnClickListener(this);
        lifeCityChoose.setOnClickListener(this);
        studyCityChoose.setOnClickListener(this);
        sexChoose.setOnClickListener(this);

        // The phone field gets the phone keypad and the QQ field digits only; name and WeChat keep
        // the input type from their layout.
        phoneInput.getEtInput().setInputType(InputType.TYPE_CLASS_PHONE);
        qqInput.getEtInput().setInputType(InputType.TYPE_CLASS_NUMBER );
        // Popups are built here during initView, so they exist before any tap can reach onClick
        // and call show on them.
        createLifeCityPopup();
        createBirthCityPopup();
        createStudyCityPopup();
        createHeightPopup();
        createSexPopup();
        createBirthdayPopup();

        formManager = FillMessageCallbacks.getInstance();
        formManager.setCallback(new FillMessageSubmitCallback(this));
    }


    @Override
    protected int getLayout() {
        return R.layout.fill_message_view;
    }

    public void validateForm() {
        // Rules are cleared first; without this, each call would add both rules again on top of
        // the old ones. Then at least one of name, phone, QQ or WeChat must be filled, and the
        // text shown in the sex row must not be empty.
        formManager.clearRules();
        formManager.addRule(FormRuleFactory.anyNotEmpty(1, "名字、手机号、微信号、QQ号必须填写一项"
                , nameInput.getEtInput(), phoneInput.getEtInput(), qqInput.getEtInput(), wxInput.getEtInput()));
        formManager.addRule(FormRuleFactory.notEmpty(1, "请选择性别", sexChoose.getTvMsg()));
        formManager.validate();
    }

    public void setListener(FormSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Ids are compared against the six ChooseCustomView ids from the layout; a click from any
        // other view is ignored.
        if (v.getId() == R.id.ccv_sex) {
            sexPopup.show();
        } else if (v.getId() == R.id.ccv_birthday) {
            birthdayPopup.show();
        } else if (v.getId() == R.id.ccv_height) {
            heightPopup.show();
        } else if (v.getId() == R.id.ccv_birth_city) {
            birthCityPopup.show();
        } else if (v.getId() == R.id.ccv_study_city) {
            studyCityPopup.show();
        } else if (v.getId() == R.id.ccv_life_city) {
            lifeCityPopup.show();
        }
    }

    private void createSexPopup() {
        // Options are listed in the fixed order 男 then 女, and SexPickerListener is given this
        // view.
        sexPopup = new XPopup.Builder(context)
                .asBottomList("请选择性别", new String[]{"男", "女"}, new SexPickerListener(this));
    }

    private void createHeightPopup() {
        // Seven height ranges; the trailing comma after the last entry is legal Java and adds no
        // eighth element.
        heightPopup = new XPopup.Builder(context)
                .asBottomList("请选择身高", new String[]{"150cm以下", "150-160cm", "160-165cm", "165-170cm"
                        , "170-175cm", "175-180cm", "180cm以上",}, new HeightPickerListener(this));
    }


    private void createBirthdayPopup() {
        TimePickerPopup pickerPopup = new TimePickerPopup(context);
        // Years 1950 to 2100 in year-only mode, with the current date at build time preselected.
        pickerPopup.setYearRange(1950, 2100);// 设置年份区间
        pickerPopup.setMode(TimePickerPopup.Mode.Y);// 设置模式
        pickerPopup.setDefaultDate(Calendar.getInstance());// 设置默认选中的日期
        pickerPopup.setTimePickerListener(new BirthdayPickerListener(this));
        birthdayPopup = new XPopup.Builder(context).asCustom(pickerPopup);
    }

    // 省市县弹框
    private void createBirthCityPopup() {
        // Each of the three city pickers is a separate CityPickerPopup with its own listener, so
        // birth, study and living city choices don't share picker state.
        CityPickerPopup pickerPopup = new CityPickerPopup(context);
        pickerPopup.setCityPickerListener(new BornCityPickerListener(this));
        birthCityPopup = new XPopup.Builder(context).asCustom(pickerPopup);
    }

    private void createStudyCityPopup() {
        CityPickerPopup pickerPopup = new CityPickerPopup(context);
        pickerPopup.setCityPickerListener(new StuCityPickerListener(this));
        studyCityPopup = new XPopup.Builder(context).asCustom(pickerPopup);
    }

    private void createLifeCityPopup() {
        CityPickerPopup pickerPopup = new CityPickerPopup(context);
        pickerPopup.setCityPickerListener(new LiveCityPickerListener(this));
        lifeCityPopup = new XPopup.Builder(context).asCustom(pickerPopup);
    }


    /**
     * Only a field that currently has focus is passed to EditTextUtils.disableEditText. The cast
     * requires this view to have been created with an Activity context; any other context throws
     * ClassCastException.
     */
    public void hideKeyboards() {
        if (nameInput.getEtInput().hasFocus()){
            EditTextUtils.disableEditText(nameInput.getEtInput(), (Activity) context);
        }
        if (phoneInput.getEtInput().hasFocus()){
            EditTextUtils.disableEditText(phoneInput.getEtInput(), (Activity) context);
        }
        if (qqInput.getEtInput().hasFocus()){
            EditTextUtils.disableEditText(qqInput.getEtInput(), (Activity) context);
        }
        if (wxInput.getEtInput().hasFocus()){
            EditTextUtils.disableEditText(wxInput.getEtInput(), (Activity) context);
        }
    }

    /**
     * Callback for a submitted form; onSubmit receives a map of string keys to string values.
     */
    public interface FormSubmitListener {
        void onSubmit(Map<String, String> map);
    }
}
