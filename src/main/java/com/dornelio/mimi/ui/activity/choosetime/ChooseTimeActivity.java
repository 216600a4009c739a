/*
 * Lets the user choose when a letter goes out (at once, at a set time, or not at all) and whether
 * to add SMS or manual voice notification, then confirms the charges and submits them. Route
 * extras are injected in onCreate. initView asks the presenter for the "sendNotice" and
 * "voiceNotice" options, which both return through showOptions and are told apart only by list
 * size. The confirm button checks the phone number and time, then opens SurePop, which totals the
 * prices. submitSendState sends the chosen send state. onSubmitSuccess then joins the item ids of
 * every purchase and calls updateTime, or finishes at once when nothing was bought.
 * postUpdateAndFinish posts an UpdateLetterEvent describing the send type.
 */
package com.dornelio.mimi.ui.activity.choosetime;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.wheelview2.entity.DateTimeEntity;
import com.example.wheelview2.formatter.DefaultDateFormatter;
import com.example.wheelview2.formatter.DefaultTimeFormatter;
import com.example.wheelview2.widget.DateTimeWheelLayout;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.buy.BackLetterBean;
import com.dornelio.mimi.bean.buy.BaseBean;
import com.dornelio.mimi.bean.buy.BeTopBean;
import com.dornelio.mimi.bean.buy.QQNoticeBean;
import com.dornelio.mimi.bean.buy.SendNoticeBean;
import com.dornelio.mimi.bean.buy.VoiceNoticeBean;
import com.dornelio.mimi.bean.buy.WritingPaper;
import com.dornelio.mimi.bean.buy.WxNoticeBean;
import com.dornelio.mimi.bean.event.UpdateLetterEvent;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.util.JsonUtils;
import com.dornelio.mimi.widget.CheckLinearLayout;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.List;

/**
 * Description:选择时间页
 */
@Route(path = "/choosetime/ChooseTimeActivity")
public class ChooseTimeActivity extends BaseActivity<ChooseTImeConstract.Presenter> implements ChooseTImeConstract.ChooseTimeView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Comes from the route. When the letter is not a reply, the confirm button replaces it with
     * the number typed in the SMS or voice field.
     */
    @Autowired(name = "mobile")
    String mobile;   //对方手机号

    @Autowired(name = "wallItemid")
    int wallItemId; //写信纸消耗的itemid

    @Autowired(name = "wid")
    int writingPaperId; //选择的写信纸id

    @Autowired(name = "widVip")
    boolean writingPaperVip; //选择的写信纸是否为vip写信纸

    @Autowired(name = "widPrice")
    String writingPaperPrice; //选择的写信纸定价

    @Autowired(name = "letterId")
    String letterId;    //编辑信件的id

    @Autowired(name = "reUserId")
    String replyUserId;    //回复信对方的id

    @Autowired(name = "remailItemId")
    int remailItemId;   //回信消耗的itemid

    @Autowired(name = "remailPrice")
    int remailPrice;    //回信定价

    @Autowired(name = "notifyItem")
    int notifyItemId;    //微信通知/Qq通知消耗的itemid

    @Autowired(name = "wxorqq")
    String notifySource;   //微信通知/Qq通知号码

    @Autowired(name = "notifyMoney")
    String notifyPrice; // 微信通知或Qq通知的定价

    @Autowired(name = "topItem")
    String topItemId; //置顶消耗的itemid

    @Autowired(name = "topMoney")
    String topPrice; //置顶的定价

    @Autowired(name = "topDesc")
    String topDesc; //置顶的描述

    @Autowired(name = "way")
    int way; //通信方式

    private StringBuffer itemIdBuffer;
    /**
     * Holds only lists longer than one, because showOptions routes lists of size one to voice.
     * Indices 0 and 1 can therefore always be read.
     */
    private List<OptionsBean> smsOptions; //短信通知的两条选项
    private List<OptionsBean> voiceOptions; //人工语音通知的选项
    /**
     * Uses the "yyyy-MM-dd HH:mm" format. It is reset to null on each confirm tap and set only
     * while the timing switch is on, so it reflects the last confirm.
     */
    private String preSendTime; //定时发送的时间

    private DateTimeWheelLayout timeWheel;
    private CheckLinearLayout optionOneLayout, optionTwoLayout;
    public CheckBox optionOneCheck, optionTwoCheck;
    public Switch smsSwitch, sendSwitch, timingSwitch;
    private TextView optionTwoText, optionOneText;
    private Button sureButton;
    private EditText smsPhoneEdit, phoneEdit;
    private TextView artificialPriceText;
    private CheckBox artificialCheck;
    private LinearLayout smsPriceLayout;

    private boolean loaded;
    /**
     * A numeric string that SurePop parses with Integer.parseInt. It follows the tapped SMS option
     * and defaults to the second option's price once options load.
     */
    private String smsPrice = "0"; //短信通知时，单价
    private String voicePrice = "0";  //人工语音通知时，单价


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs after super.onCreate and fills the @Autowired fields from the launching
        // intent's extras.
        super.onCreate(savedInstanceState);
        // 注入 @Autowired 参数
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void initView() {

        getTitleView().setText("选择寄信时间");
        timeWheel = findViewById(R.id.wheel_layout);
        optionOneLayout = findViewById(R.id.ll_one);
        optionTwoLayout = findViewById(R.id.ll_two);
        optionOneCheck = findViewById(R.id.check_one);
        optionTwoCheck = findViewById(R.id.check_two);
        optionOneText = findViewById(R.id.tv_one);
        optionTwoText = findViewById(R.id.tv_two);
        smsSwitch = findViewById(R.id.switch_sms);
        sendSwitch = findViewById(R.id.switch_send);
        timingSwitch = findViewById(R.id.switch_timing);
        sureButton = findViewById(R.id.btn_sure);
        smsPhoneEdit = findViewById(R.id.et_phone_sms);
        phoneEdit = findViewById(R.id.et_phone_shouji);
        artificialPriceText = findViewById(R.id.tv_artificial);
        artificialCheck = findViewById(R.id.check_artificial);
        smsPriceLayout = findViewById(R.id.ll_sms_price);
        initTimeWheel();
        // A non-empty replyUserId means the reply flow. The recipient's number stays hidden and
        // both phone fields are locked, and the confirm button then skips phone validation.
        if (!TextUtils.isEmpty(replyUserId)) {
            smsPhoneEdit.setHint("*对方手机号已保密*");
            smsPhoneEdit.setEnabled(false);
            smsPhoneEdit.setClickable(false);
            phoneEdit.setHint("*对方手机号已保密*");
            phoneEdit.setEnabled(false);
            phoneEdit.setClickable(false);
        } else {
            smsPhoneEdit.setHint("请输入对方手机号");
            smsPhoneEdit.setEnabled(true);
            smsPhoneEdit.setClickable(true);
            phoneEdit.setHint("*请输入对方手机号*");
            phoneEdit.setEnabled(true);
            phoneEdit.setClickable(true);
        }

        //获取配置项
        presenter.getOptions("sendNotice");
        presenter.getOptions("voiceNotice");
    }

    @Override
    protected void initListener() {
        optionOneLayout.setOnClickListener(this);
        optionTwoLayout.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        smsSwitch.setOnCheckedChangeListener(this);
        sendSwitch.setOnCheckedChangeListener(this);
        timingSwitch.setOnCheckedChangeListener(this);
        artificialCheck.setOnCheckedChangeListener(this);
    }

    //取消两条选项的选中状态
    private void resetOptions() {
        optionOneCheck.setChecked(false);
        optionTwoCheck.setChecked(false);
        optionOneText.setTextColor(Color.parseColor("#999999"));
        optionTwoText.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Marks one option as chosen by checking its box and tinting its label with the theme color.
     */
    private void selectOption(CheckBox checkBox, TextView textView) {
        checkBox.setChecked(true);
        textView.setTextColor(getResources().getColor(R.color.theme_color));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                // Taps are ignored until the SMS options have loaded, because the price lookup
                // below needs smsOptions.
                if (smsOptions == null) break;
                resetOptions();
                selectOption(optionOneCheck, optionOneText);
                smsPrice = smsOptions.get(0).getSellPrice();
                break;
            case R.id.ll_two:
                if (smsOptions == null) break;
                resetOptions();
                selectOption(optionTwoCheck, optionTwoText);
                smsPrice = smsOptions.get(1).getSellPrice();
                break;
            case R.id.btn_sure:
                // Phone numbers are validated only outside the reply flow. SMS and voice exclude
                // each other (see onCheckedChanged), so at most one of the two checks below
                // applies.
                if (TextUtils.isEmpty(replyUserId)) {
                    if (smsSwitch.isChecked()) {
                        mobile = smsPhoneEdit.getText().toString().trim();
                        if (!RegexUtils.isMobileExact(mobile)) {
                            new com.lxj.xpopup.XPopup.Builder(this)
                                    .asCustom(new SingleBtnPop2(this, "请输入正确的手机号")).show();
                            return;
                        }
                    }
                    if (artificialCheck.isChecked()) {
                        mobile = phoneEdit.getText().toString().trim();
                        if (!RegexUtils.isMobileExact(mobile)) {
                            new com.lxj.xpopup.XPopup.Builder(this)
                                    .asCustom(new SingleBtnPop2(this, "请输入正确的手机号")).show();
                            return;
                        }
                    }
                }

                // Picks the label shown in the popup: immediate send by default, a "will not be
                // sent" notice when both switches are off, and the chosen time when timing is on.
                String timeValue = "立即寄出";
                preSendTime = null;
                if (!timingSwitch.isChecked() && !sendSwitch.isChecked()) {
                    //信件将不会寄出，可在【寄信箱】中寄出
                    timeValue = "信件将不会寄出，可前往寄信箱寄出";
                }
                if (timingSwitch.isChecked()) {
                    // Each part below 10 gets a leading zero, so month 3, day 7, hour 9 and minute
                    // 5 format as "03", "07", "09" and "05".
                    int year = timeWheel.getSelectedYear(), month = timeWheel.getSelectedMonth(), day = timeWheel.getSelectedDay(),
                            hour = timeWheel.getSelectedHour(), minute = timeWheel.getSelectedMinute();
                    preSendTime = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? "0" + day : day)
                            + " " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
                    timeValue = year + "年" + ((month < 10 ? ("0" + month) : month)) + "月" + (day < 10 ? "0" + day : day) + "日" +
                            ((hour < 10 ? "0" + hour : hour)) + ":" + (minute < 10 ? "0" + minute : minute);
                    //判断寄信时间
                    if (DateFormatUtils.compareDateTimes(DateFormatUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                            preSendTime, "yyyy-MM-dd HH:mm") > 0) {
                        new com.lxj.xpopup.XPopup.Builder(this)
                                .asCustom(new SingleBtnPop2(this, "请您选择正确的定时发送信件的时间")).show();
                        return;
                    }
                }

                //确认信息的页面
                String paperValue = writingPaperVip ? "会员免费" : ("0".equals(writingPaperPrice) ? "未购买" : writingPaperPrice + "密币");

                // SMS shows the recipient's number only when its switch is on. Voice shows
                // voicePrice plus the currency only when checked. Notify is "0" when not bought.
                SurePop surePop = new SurePop(ChooseTimeActivity.this, timeValue,
                        smsSwitch.isChecked() ? mobile : "未开通", artificialCheck.isChecked() ? (voicePrice + "密币") : "未开通", paperValue
                        , "0".equals(notifyPrice) ? "未开通" : notifyPrice + "密币");
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(surePop).show();
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps two pairs mutually exclusive: the SMS switch with the voice check, and the timing
        // switch with the send switch. Unchecking the partner calls this listener again with
        // false, which hides the partner's input.
        switch (buttonView.getId()) {
            case R.id.switch_sms:
                if (isChecked) {
                    smsPhoneEdit.requestFocus();
                    smsPriceLayout.setVisibility(View.VISIBLE);
                    smsPhoneEdit.setVisibility(View.VISIBLE);
                    artificialCheck.setChecked(false);
                } else {
                    smsPriceLayout.setVisibility(View.GONE);
                    smsPhoneEdit.setVisibility(View.GONE);
                }
                break;
            case R.id.switch_timing:
                if (isChecked) {
                    // Turning on timed sending turns off immediate sending. The nested callback
                    // for switch_send does nothing when it is unchecked.
                    sendSwitch.setChecked(false);
                }
                if (isChecked) {
                    timeWheel.setVisibility(View.VISIBLE);
                } else {
                    timeWheel.setVisibility(View.GONE);
                }
                break;
            case R.id.switch_send:
                if (isChecked) {
                    timingSwitch.setChecked(false);
                }
                break;
            case R.id.check_artificial:
                if (isChecked) {
                    phoneEdit.requestFocus();
                    phoneEdit.setVisibility(View.VISIBLE);
                    smsSwitch.setChecked(false);
                } else {
                    phoneEdit.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //提交立即寄出/定时寄出的设置
    final void submitSendState() {
        // Maps the two switches to the request: send only gives isSend "1"; timing only gives
        // isSend "1" plus preSendTime; neither gives isSend "0". Both on cannot occur because the
        // switches exclude each other.
        HashMap<String, Object> map = new HashMap<>();
        if (sendSwitch.isChecked() && !timingSwitch.isChecked()) {
            map.put("isSend", "1");
        } else if (!sendSwitch.isChecked() && timingSwitch.isChecked()) {
            map.put("isSend", "1");
            // preSendTime comes from the last confirm tap, so submitting depends on onClick having
            // run with the timing switch on.
            map.put("preSendTime", preSendTime);
        } else if (!sendSwitch.isChecked() && !timingSwitch.isChecked()) {
            map.put("isSend", "0");
        }
        Log.i(TAG, "update: map  = " + map.toString());
        presenter.submitTime(letterId, map);
    }

    @Override
    public void showOptions(List<OptionsBean> optionsBeans) {
        // Lists longer than one are treated as the SMS options and a single-entry list as the
        // voice option. Null and empty lists are ignored.
        if (optionsBeans != null && optionsBeans.size() > 1) {   //短信通知
            bindSmsOptions(optionsBeans);
        }
        if (optionsBeans != null && optionsBeans.size() == 1) {  //语音通知
            bindVoiceOptions(optionsBeans);
        }
    }

    @Override
    public void showBalance(BalanceBean balanceBean) {

    }

    @Override
    public void onPaySuccess() {
        postUpdateAndFinish();
    }

    /**
     * Each purchase adds ",id" to the buffer and its JSON under its own key. For example,
     * topItemId "12" with wallItemId 30 builds ",12,30", which is trimmed to "12,30" below.
     */
    @Override
    public void onSubmitSuccess() {
        StringBuffer stringBuffer = new StringBuffer();
        BaseBean baseBean = new BaseBean();
        HashMap<String, String> map = new HashMap<>();

        //置顶
        if (!TextUtils.isEmpty(topItemId) && !"0".equals(topItemId)) {
            //置顶consumeItemId
            stringBuffer.append(",").append(topItemId);
            BeTopBean beTopBean = new BeTopBean();
            beTopBean.setLetterId(letterId);
            baseBean.setBeTop(beTopBean);
            map.put("beTop", JsonUtils.toJson(beTopBean));

        }

        //回复信
        if (remailItemId != 0) {
            //回复信consumeItemId
            stringBuffer.append(",").append(remailItemId);
            BackLetterBean backLetterBean = new BackLetterBean();
            backLetterBean.setLetterId(letterId);
            backLetterBean.setReUserId(replyUserId);
            baseBean.setBackLetter(backLetterBean);
            map.put("backLetter", JsonUtils.toJson(backLetterBean));
        }

        //写信纸
        if (wallItemId != 0) {
            //写信纸consumeItemId
            stringBuffer.append(",").append(wallItemId);
            WritingPaper writingPaper = new WritingPaper();
            writingPaper.setLetterId(letterId);
            writingPaper.setWid(String.valueOf(writingPaperId));
            baseBean.setWritingPaper(writingPaper);
            map.put("writingPaper", JsonUtils.toJson(writingPaper));
        }

        //短信通知
        if (smsSwitch.isChecked()) {
            // The second SMS option is the default, and the first is used only when its checkbox
            // is checked. smsOptions always has at least two entries, so get(1) is in range.
            if (smsOptions != null && smsOptions.size() != 0) {
                int itemId = smsOptions.get(1).getItemId();
                if (optionOneCheck.isChecked()) {
                    itemId = smsOptions.get(0).getItemId();
                }
                //短信通知consumeItemId
                stringBuffer.append(",").append(itemId);
                SendNoticeBean sendNoticeBean = new SendNoticeBean();
                sendNoticeBean.setLetterId(letterId);
                // The recipient's number is sent only outside the reply flow, where it was
                // validated in onClick.
                if (TextUtils.isEmpty(replyUserId)) {
                    sendNoticeBean.setMobile(mobile);
                }
                // The scheduled time goes only on the SMS notice and only when timed sending was
                // chosen.
                if (!TextUtils.isEmpty(preSendTime)) {
                    sendNoticeBean.setPreSendTime(preSendTime);
                }
                baseBean.setSendNotice(sendNoticeBean);
                map.put("sendNotice", JsonUtils.toJson(sendNoticeBean));
            }
        }

        //人工语音通知
        if (artificialCheck.isChecked()) {  //人工语音通知只接收1条
            // Voice notification has a single option, so its first entry supplies the item id. The
            // type is fixed at "0".
            if (voiceOptions != null && voiceOptions.size() != 0) {
                int itemId = voiceOptions.get(0).getItemId();
                //语音通知consumeItemId
                stringBuffer.append(",").append(itemId);
                VoiceNoticeBean voiceNoticeBean = new VoiceNoticeBean();
                voiceNoticeBean.setLetterId(letterId);
                voiceNoticeBean.setType("0");
                if (TextUtils.isEmpty(replyUserId)) {
                    voiceNoticeBean.setSourceNum(mobile);
                }
                baseBean.setVoiceNotice(voiceNoticeBean);
                map.put("voiceNotice", JsonUtils.toJson(voiceNoticeBean));
            }
        }

        //微信通知/Qq通知
        if (!TextUtils.isEmpty(notifySource) && notifyItemId != 0) {
            //微信通知consumeItemId
            stringBuffer.append(",").append(notifyItemId);
            //通知类型[1:微信,2:QQ]
            int type = 2;
            if (notifySource.contains("WX_")) {
                type = 1;
            }
            notifySource = notifySource.substring(3, notifySource.length());

            WxNoticeBean wxNoticeBean = new WxNoticeBean();
            wxNoticeBean.setLetterId(letterId);
            wxNoticeBean.setSourceNum(notifySource);
            wxNoticeBean.setType(String.valueOf(type));

            QQNoticeBean qqNoticeBean = new QQNoticeBean();
            qqNoticeBean.setLetterId(letterId);
            qqNoticeBean.setSourceNum(notifySource);
            qqNoticeBean.setType(String.valueOf(type));

            // Both beans are built, but only the one matching the type goes into the request.
            if (type == 1) {
                baseBean.setWxNotice(wxNoticeBean);
                map.put("wxNotice", JsonUtils.toJson(wxNoticeBean));
            } else {
                baseBean.setQqNotice(qqNoticeBean);
                map.put("qqNotice", JsonUtils.toJson(qqNoticeBean));
            }

        }
        String itemIds = stringBuffer.toString();
        // An empty buffer means nothing was bought, so the update call is skipped and the screen
        // closes at once.
        if (!TextUtils.isEmpty(itemIds)) {
            // Removes the leading comma added before the first id.
            itemIds = itemIds.substring(1, stringBuffer.length());//获取itemIds
            baseBean.setItemIds(itemIds);
            map.put("itemIds", itemIds);
            LogUtils.d("map = " + map.toString());
            presenter.updateTime(map);
        } else {
            postUpdateAndFinish();
        }


    }

    /**
     * Sets the send type in this order: 1 when the letter is not sent, else 3 for SMS, 4 for
     * voice, and 2 for a plain immediate or timed send. An unsent letter is reported as 1 even if
     * SMS is on.
     */
    private void postUpdateAndFinish() {
        UpdateLetterEvent event = new UpdateLetterEvent();
        if (!sendSwitch.isChecked() && !timingSwitch.isChecked()) { //不立即寄出也不定时寄出
            event.setSendType(1);
        } else if (smsSwitch.isChecked()) {
            event.setSendType(3);
        } else if (artificialCheck.isChecked()) {
            event.setSendType(4);
        } else {
            event.setSendType(2);
        }
        RxBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onSubmitError(int code, String msg) {
        // Only code 20001 is shown. A non-VIP paper message or the insufficient-balance message is
        // reworded before the LackBalancePop appears, and other codes are ignored.
        switch (code) {
            case 20001:
                if (!StringUtils.isEmpty(msg) && msg.contains("非vip")) {
                    msg = "您不是VIP，无法选择VIP壁纸";
                } else if ("失败，用户钱包余额不足".equals(msg)) {
                    msg = getResources().getString(R.string.lack);
                }
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LackBalancePop(ChooseTimeActivity.this,msg,0)).show();
                break;
            default:
                break;
        }

    }

    /**
     * 消耗余额失败
     */
    @Override
    public void onPayError(int code, String msg) {
        // The insufficient-balance message for code 20001 opens LackBalancePop with the lack
        // string, and any other 20001 message appears as a toast. Other codes are ignored.
        switch (code) {
            case 20001:
                if ("失败，用户钱包余额不足".equals(msg)) {
                    new com.lxj.xpopup.XPopup.Builder(this)
                            .asCustom(new LackBalancePop(ChooseTimeActivity.this, getResources().getString(R.string.lack), 0)).show();
                } else {
                    ToastUtils.showShort(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFlowSuccess() {

    }

    @Override
    public void onFlowError(int code, String msg) {

    }

    @Override
    public void onCancelSuccess() {
        // The only place this flag is set.
        loaded = true;

    }

    @Override
    public void onCancelError() {

    }

    @Override
    public void onBalanceError(int code, String msg) {

    }

    @Override
    public void onOptionsError(int code, String msg) {

    }

    /**
     * 绑定语音通知
     */
    private void bindVoiceOptions(List<OptionsBean> optionsBeans) {
        // Only the first entry supplies the voice price and its label.
        if (optionsBeans != null && optionsBeans.size() > 0) {
            voiceOptions = optionsBeans;
            voicePrice = optionsBeans.get(0).getSellPrice();
            artificialPriceText.setText(optionsBeans.get(0).getSellPrice() + "密币");
        }
    }

    /**
     * 绑定短信通知
     */
    private void bindSmsOptions(List<OptionsBean> optionsBeans) {
        // Reads indices 0 and 1, so it needs at least two entries. showOptions calls it only for
        // lists longer than one.
        if (optionsBeans == null || optionsBeans.size() == 0) {
            return;
        }
        smsOptions = optionsBeans;
        optionOneText.setText(optionsBeans.get(0).getItemDesc());
        optionTwoText.setText(optionsBeans.get(1).getItemDesc());
        smsPrice = optionsBeans.get(1).getSellPrice();
    }

    /**
     * The selectable range runs from the current minute to the same minute thirty years ahead, and
     * the wheel starts on the current time.
     */
    private void initTimeWheel() {
        timeWheel.setMode(0, 1);
        int year = DateFormatUtils.getCurrentYear();
        int month = DateFormatUtils.getCurrentMonth();
        int day = DateFormatUtils.getDayOfMonth();
        int hour = DateFormatUtils.getCurrentHour();
        int minute = DateFormatUtils.getCurrentMinute();
        //设置时间区间
        DateTimeEntity startDate = new DateTimeEntity(year, month, day, hour, minute);
        DateTimeEntity endDate = new DateTimeEntity(year + 30, month, day, hour, minute);
        timeWheel.setRange(startDate, endDate, DateTimeEntity.now());
        DefaultDateFormatter dateFormatter = new DefaultDateFormatter();
        DefaultTimeFormatter timeFormatter = new DefaultTimeFormatter();
        timeWheel.setDateFormatter(dateFormatter);
        timeWheel.setTimeFormatter(timeFormatter);
        timeWheel.setDateLabel("年", "月", "日");
        timeWheel.setTimeLabel("时", "分", "");
    }

    @Override
    protected ChooseTImeConstract.Presenter createPresenter() {
        return new ChooseTImePresenter(this, new ChooseTimeModelImpl());
    }

    /**
     * Confirmation dialog listing the send time, the purchases and their summed price. It reads
     * the activity's price fields directly, so each price that counts toward the total must be an
     * integer string.
     */
    class SurePop extends CenterPopupView {

        private TextView writeWayText, timeText, smsText, voiceText, bizhiText, notifyText, topText, totalText;
        private Button confirmButton;
        private String timeValue, smsValue, bizhiValue, voiceValue, notifyValue;
        final ChooseTimeActivity activity = ChooseTimeActivity.this;

        public SurePop(@NonNull Context context, String time, String sms, String voice, String bizi, String notify_wx_qq) {
            super(context);
            timeValue = time;
            smsValue = sms;
            bizhiValue = bizi;
            voiceValue = voice;
            notifyValue = notify_wx_qq;

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            writeWayText = findViewById(R.id.tv_writeway);
            timeText = findViewById(R.id.tv_time);
            smsText = findViewById(R.id.tv_sms);
            voiceText = findViewById(R.id.tv_voice);
            confirmButton = findViewById(R.id.btn_sure);
            bizhiText = findViewById(R.id.tv_bizhi);
            notifyText = findViewById(R.id.tv_notifyWxOrQQ);
            topText = findViewById(R.id.tv_zhiding);
            totalText = findViewById(R.id.tv_total);

            // The total adds each charged item. For example, a top price of "10", an SMS price of
            // "5" and a voice price of "20" give "35密币".
            int total = 0;
            //通信方式
            switch (way) {
                case 1: //手机号
                    writeWayText.setText("手机编码");
                    break;
                case 2: //人物
                    writeWayText.setText("人物编码");
                    break;
                case 3: //信件
                    writeWayText.setText("信件编码");
                    break;
                case 5: //微信
                    writeWayText.setText("微信号");
                    break;
                case 6: //QQ
                    writeWayText.setText("QQ号");
                    break;
                default:
                    break;
            }

            if (TextUtils.isEmpty(topItemId) || "0".equals(topItemId)) {
                topText.setText("未置顶");
            } else {
                topText.setText(topDesc);
                total += Integer.parseInt(topPrice);
            }

            // In a reply, this text replaces the way label with "回复信件", followed by the remail
            // price highlighted when it is non-zero.
            if (!TextUtils.isEmpty(replyUserId) && !"0".equals(replyUserId)) {
                String remailText = "";
                if (remailPrice != 0) {
                    remailText = "(" + remailPrice + "密币)";
                    total += remailPrice;
                }
                HighlightTextUtils.getInstance().setColorSpan(writeWayText, "回复信件" + remailText, remailText, getResources().getColor(R.color.DAB483));
            }
            timeText.setText(timeValue);
            // The SMS price is added only when the popup received a phone number instead of the
            // "未开通" marker.
            if ("未开通".equals(smsValue)) {
                smsText.setText(smsValue);
            } else {
                total += Integer.parseInt(smsPrice);
                HighlightTextUtils.getInstance().setColorSpan(smsText, smsValue + "(" + smsPrice + "密币)", "(" + smsPrice + "密币)", getResources().getColor(R.color.DAB483));
            }
            // Paper price counts only when it was bought and is not free for members, the same
            // labels that onClick produced.
            if (!"未购买".equals(bizhiValue) && !"会员免费".equals(bizhiValue)) {
                total += Integer.parseInt(writingPaperPrice);
            }
            bizhiText.setText(bizhiValue);
            if (!("未开通").equals(voiceValue)) {
                total += Integer.parseInt(voicePrice);
            }
            voiceText.setText(voiceValue);
            if (!"未开通".equals(notifyValue)) {
                total += Integer.parseInt(notifyPrice);
            }
            notifyText.setText(notifyValue);
            totalText.setText((total + "密币"));
            // Confirmation is handed to SurePopClickListener with this popup.
            confirmButton.setOnClickListener(new SurePopClickListener(this));
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_sure_letter2;
        }
    }
}
