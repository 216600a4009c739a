/*
 * Displays a read-only summary of one HenJListBean. Its tag list goes to a HenJLabelView2, and ten
 * ShowItemView rows show the contact and profile fields of its impression info. setData needs
 * initView to have found the rows first, and each call overwrites all ten rows and the tag view.
 */
package com.dornelio.mimi.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.widget.BaseLayoutView;

public class HenJHeadView extends BaseLayoutView {
    private ShowItemView nameItem;
    private ShowItemView wxItem;
    private ShowItemView phoneItem;
    private ShowItemView qqItem;
    private ShowItemView sexItem;
    private ShowItemView birthdayItem;
    private ShowItemView studyCityItem;
    private ShowItemView lifeCityItem;
    private ShowItemView heightItem;
    private ShowItemView birthCityItem;
    private HenJLabelView2 labelView;


    public HenJHeadView(@NonNull Context context) {
        this(context, null);
    }

    public HenJHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HenJHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        labelView = findViewById(R.id.label_view2);
        nameItem = findViewById(R.id.siv_name);
        wxItem = findViewById(R.id.siv_wx);
        phoneItem = findViewById(R.id.siv_phone);
        qqItem = findViewById(R.id.siv_qq);
        sexItem = findViewById(R.id.siv_sex);
        birthdayItem = findViewById(R.id.siv_birthday);
        studyCityItem = findViewById(R.id.siv_study_city);
        lifeCityItem = findViewById(R.id.siv_life_city);
        birthCityItem = findViewById(R.id.siv_birth_city);
        heightItem = findViewById(R.id.siv_height);
    }

    /**
     * listBean and its impression info are dereferenced without checks, so both must be non-null.
     */
    public void setData(HenJListBean listBean) {
        HenJListBean.ImpressionInfoBean impressionInfo = listBean.getImpressionInfo();
        Log.i("TAG", "setData: =111"+listBean.getTagInfos());

        labelView.setData(listBean.getTagInfos());
        // Each text field falls back to 无 when EmptyCheckUtils reports it empty. The cast to
        // Object makes Java pick the Object overload of isNotEmpty.
        nameItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getName()) ? impressionInfo.getName() : "无");
        wxItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getWxNum()) ? impressionInfo.getWxNum() : "无");
        phoneItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getMobile()) ? impressionInfo.getMobile() : "无");
        qqItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getQqNum()) ? impressionInfo.getQqNum() : "无");
        // Sex has no empty case: 1 shows 男, and every other value, including 0, shows 女.
        sexItem.setMsg(impressionInfo.getSex() == 1 ? "男" : "女");
        heightItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getHeight()) ? impressionInfo.getHeight() : "无");
        birthCityItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getBornCity()) ? impressionInfo.getBornCity() : "无");
        birthdayItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getBirthday()) ? impressionInfo.getBirthday() : "无");
        studyCityItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getStuCity()) ? impressionInfo.getStuCity() : "无");
        lifeCityItem.setMsg(EmptyCheckUtils.isNotEmpty((Object) impressionInfo.getLiveCity()) ? impressionInfo.getLiveCity() : "无");
    }

    @Override
    protected int getLayout() {
        return R.layout.henj_head_view;
    }
}
