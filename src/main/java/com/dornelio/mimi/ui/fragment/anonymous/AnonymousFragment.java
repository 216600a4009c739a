/*
 * Lets the user pick one delivery channel (phone, secret, zhizhi, person code, things, WeChat or
 * QQ), checks the matching input, and posts a ChooseWayEvent on RxBus before closing the host
 * activity. Each option click goes through onClick, which calls resetSelection and then highlights
 * and enables only the chosen row. The fields mobile, qq, wx, letterSetId and way are shared
 * between the confirm path in onClick and the paid-notice path (SurePop, then showOptions, then
 * showBalance). The presenter's results arrive through the AnonymousView callbacks. Two popups let
 * the user pick an earlier person code or confirm a paid notice.
 */
package com.dornelio.mimi.ui.fragment.anonymous;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.ExpandableAdapter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.LetterSetIdBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.event.ChooseWayEvent;
import com.dornelio.mimi.bean.history.ChildBean;
import com.dornelio.mimi.bean.history.ExpandableGroupBean;
import com.dornelio.mimi.bean.history.HistroyBean;
import com.dornelio.mimi.util.DateFormatUtils;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnonymousFragment extends BaseFragment<AnonymousConstract.Presenter> implements AnonymousConstract.AnonymousView, View.OnClickListener {
    private ConstraintLayout phoneLayout;
    private CheckBox phoneCheck;
    private TextView choosePhoneTv;
    private TextView chooseSecretTv;
    private TextView chooseZhizhiTv;
    private TextView chooseWxTv;
    private TextView chooseQqTv;
    private TextView choosePersonTv;
    private TextView chooseThingsTv;
    private EditText phoneEt;
    private Button historyBtn;
    private ConstraintLayout secretLayout;
    private CheckBox secretCheck;
    private ConstraintLayout zhizhiLayout;
    private CheckBox zhizhiCheck;
    private ConstraintLayout personLayout;
    private CheckBox personCheck;
    TextView personEt;
    private ConstraintLayout wxLayout;
    private CheckBox wxCheck;
    private EditText wxEt;
    private Button openWxBtn;
    private ConstraintLayout qqLayout;
    private CheckBox qqCheck;
    private EditText qqEt;
    private Button openQqBtn;
    private ConstraintLayout thingsLayout;
    private CheckBox thingsCheck;
    private TextView thingsEt;
    private Button sureBtn;
    private Button newCodeBtn;
    private TextView pointPhone3Tv;
    private TextView pointPhone2Tv;
    private TextView pointPhone1Tv;
    private TextView pointPerson4Tv;
    private TextView pointPerson3Tv;
    private TextView pointPerson2Tv;
    private TextView pointPerson1Tv;
    private TextView chooseThingsTip;
    /**
     * Channel code carried by the event: 1 phone, 2 person code, 3 things, 4 secret, 5 WeChat, 6
     * QQ. It stays 0 until a confirm path assigns it.
     */
    private int way;
    /**
     * The contact values below are read when an event is built. Each confirm branch blanks the
     * ones that don't belong to the chosen channel.
     */
    String mobile;
    String qq;
    String wx;
    String letterSetId;
    /**
     * The most recently shown notice popup. showOptions writes the fetched price into it and does
     * nothing while it is still null.
     */
    private SurePop surePop;
    /**
     * Sell price of the first option from showOptions, sent as the notify money. It stays null if
     * no options have arrived.
     */
    private String price;
    private ImageView choosePhoneIv;
    private ImageView chooseSecretIv;
    private ImageView chooseWxIv;
    private ImageView chooseQqIv;
    private ImageView choosePersonIv;
    private ImageView chooseThingsIv;
    private ImageView chooseZhizhiIv;
    /**
     * The host activity, cast in onAttach. The zhizhi paths call it with "1".
     */
    private ChooseListener chooseListener;
    /**
     * Item id of the first option from showOptions, sent with the paid-notice event. It is 0 until
     * options arrive.
     */
    private int itemId;

    /**
     * Callback the host activity must implement, because onAttach casts the activity to it.
     */
    public interface ChooseListener{
        void onChoose(String type);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anonymous;
    }

    /**
     * Returns every row to its unselected look, so that after any option click exactly one
     * checkbox is left checked. The confirm logic in onClick depends on that, since it tests the
     * checkboxes one after another.
     */
    private void resetSelection() {
        phoneCheck.setChecked(false);
        phoneEt.setEnabled(false);
        // Turning off both focus flags, not just enabled, stops a greyed field from taking focus
        // or opening the keyboard. enableInput turns them back on.
        phoneEt.setFocusable(false);
        phoneEt.setFocusableInTouchMode(false);
        personCheck.setChecked(false);
        personEt.setEnabled(false);
        personEt.setFocusable(false);
        personEt.setFocusableInTouchMode(false);
        // The history, new-code and open buttons are disabled here, and only the person, WeChat or
        // QQ branch of onClick enables its own buttons again.
        historyBtn.setEnabled(false);
        newCodeBtn.setEnabled(false);
        thingsCheck.setChecked(false);
        thingsEt.setEnabled(false);
        thingsEt.setFocusable(false);
        thingsEt.setFocusableInTouchMode(false);
        secretCheck.setChecked(false);
        zhizhiCheck.setChecked(false);
        openQqBtn.setEnabled(false);
        openWxBtn.setEnabled(false);
        wxCheck.setChecked(false);
        wxEt.setEnabled(false);
        wxEt.setFocusable(false);
        wxEt.setFocusableInTouchMode(false);
        qqCheck.setChecked(false);
        qqEt.setEnabled(false);
        qqEt.setFocusable(false);
        qqEt.setFocusableInTouchMode(false);
        // Unselected colours differ by row: phone, WeChat, QQ and zhizhi labels use the DBC18E
        // resource, while secret, things and person labels use a grey.
        choosePhoneTv.setTextColor(getResources().getColor(R.color.DBC18E));
        chooseSecretTv.setTextColor(Color.parseColor("#999999"));
        chooseWxTv.setTextColor(getResources().getColor(R.color.DBC18E));
        chooseThingsTv.setTextColor(Color.parseColor("#999999"));
        chooseQqTv.setTextColor(getResources().getColor(R.color.DBC18E));
        choosePersonTv.setTextColor(Color.parseColor("#999999"));
        chooseZhizhiTv.setTextColor(getResources().getColor(R.color.DBC18E));
        phoneEt.setTextColor(Color.parseColor("#cccccc"));
        wxEt.setTextColor(Color.parseColor("#cccccc"));
        qqEt.setTextColor(Color.parseColor("#cccccc"));
        personEt.setTextColor(Color.parseColor("#cccccc"));
        choosePhoneIv.setImageResource(R.mipmap.choose_phone);
        chooseSecretIv.setImageResource(R.mipmap.choose_secret);
        chooseWxIv.setImageResource(R.mipmap.choose_wx);
        chooseQqIv.setImageResource(R.mipmap.choose_qq);
        choosePersonIv.setImageResource(R.mipmap.choose_person);
        chooseThingsIv.setImageResource(R.mipmap.choose_things);
        chooseZhizhiIv.setImageResource(R.mipmap.choose_zhizhi);
    }

    /**
     * Registers this fragment as the click handler for every row and its checkbox, so all
     * selection goes through onClick. It needs the view fields set in initViews, or each call
     * throws a NullPointerException.
     */
    private void bindListeners() {
        phoneLayout.setOnClickListener(this);
        phoneCheck.setOnClickListener(this);
        secretLayout.setOnClickListener(this);
        secretCheck.setOnClickListener(this);
        zhizhiLayout.setOnClickListener(this);
        zhizhiCheck.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        personCheck.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        wxCheck.setOnClickListener(this);
        openWxBtn.setOnClickListener(this);
        openQqBtn.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qqCheck.setOnClickListener(this);
        personLayout.setOnClickListener(this);
        personCheck.setOnClickListener(this);
        thingsLayout.setOnClickListener(this);
        thingsCheck.setOnClickListener(this);
        historyBtn.setOnClickListener(new LoadHistoryClickListener(this));
        sureBtn.setOnClickListener(this);
        newCodeBtn.setOnClickListener(this);
        phoneEt.addTextChangedListener(new TitleTextWatcher(this));
        personEt.addTextChangedListener(new ContentTextWatcher(this));
        wxEt.addTextChangedListener(new NicknameTextWatcher(this));
        qqEt.addTextChangedListener(new ReceiverTextWatcher(this));
    }

    /**
     * Builds the groups for the history popup, one group per year string formatted from each
     * entry's create time. A child is created for each history entry, holding its letterSetId and
     * create time. An empty list gives no groups.
     */
    private ArrayList<ExpandableGroupBean> groupByYear(List<HistroyBean> histroyDatas) {
        ArrayList<ExpandableGroupBean> groups = new ArrayList<>();
        // The years keep the order of the input list, so the first entry (checked) is group 0, child 0.
        Map<Object, Object> map = new LinkedHashMap<>();
        for(int i=0; i<histroyDatas.size(); i++){
            String groupKey = DateFormatUtils.formatMillis(histroyDatas.get(i).getCreateTime(), "yyyy年");
            // Entries from a year already seen are added to that year's existing list, even when
            // they are not next to each other. For example, years A, B, A give two groups: A with
            // two children and B with one.
            ArrayList<ChildBean> groupDatas = (ArrayList<ChildBean>) map.get(groupKey);
            if (groupDatas == null){
                groupDatas = new ArrayList<>();
            }
            ChildBean childBean = new ChildBean(histroyDatas.get(i).getLetterSetId());
            if (i == 0){
                childBean.setChecked(true);
            }
            childBean.setCreateTime(histroyDatas.get(i).getCreateTime());
            groupDatas.add(childBean);
            // Putting the same list back under the key is harmless, and it stores the new list the
            // first time a year appears.
            map.put(groupKey, groupDatas);
        }
        for(Map.Entry<Object, Object> entry : map.entrySet()){
            String key = (String) entry.getKey();
            ArrayList<ChildBean> values = (ArrayList<ChildBean>) entry.getValue();
            // The group title is the year string, for example the formatted text for the entry's
            // year followed by "年".
            ExpandableGroupBean groupBean = new ExpandableGroupBean(key, "", values, true);
            groups.add(groupBean);
        }
        return groups;
    }

    /**
     * Popup listing past person codes grouped by year. The click and confirm listeners receive
     * this popup so they can reach its adapter, groups and the enclosing fragment.
     */
    class ChooseHistroyCodePop extends CenterPopupView{

        private RecyclerView recyclerView;
        private ExpandableAdapter adapter;
        private Button sureBtn;
        /**
         * Gives the listener classes a handle to the fragment that opened this popup.
         */
        final AnonymousFragment fragment = AnonymousFragment.this;
        ArrayList<ExpandableGroupBean> expandableGroups;
        private List<HistroyBean> histories;
        int selectedGroupPosition;
        int selectedChildPosition;

        public ChooseHistroyCodePop(@NonNull Context context, List<HistroyBean> histories) {
            super(context);
            this.histories = histories;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.choose_histroy_code_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // initViews must come first, because bindEvents attaches listeners to the adapter and
            // button that initViews creates.
            initViews();
            bindEvents();
        }

        @Override
        protected int getMaxWidth() {
            // 96% of the width from XPopupUtils.d, cut down to an int. For example, 1080 gives 1036.
            return (int) (XPopupUtils.d(getContext()) * 0.96f);
        }

        private void bindEvents() {
            adapter.setOnGroupClickListener(new ChooseHistoryGroupClickListener(this));
            adapter.setOnChildClickListener(new ChooseHistoryChildClickListener(this));
            sureBtn.setOnClickListener(new ChooseHistoryConfirmListener(this));
        }

        private void initViews() {
            // The history list is turned into groups only when the popup is created, not in the
            // constructor.
            expandableGroups = groupByYear(histories);
            sureBtn = findViewById(R.id.btn_sure);
            recyclerView = findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(AnonymousFragment.this.getActivity()));
            adapter = new ExpandableAdapter(AnonymousFragment.this.getActivity(), expandableGroups);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Confirmation popup for a paid QQ or WeChat notice. Creating it asks the presenter for the
     * price, and its confirm button asks for the balance, which leads to showBalance.
     */
    class SurePop extends CenterPopupView implements View.OnClickListener{

        private TextView titleTv;
        private String type;
        private Button cancelBtn;
        private Button sureBtn;
        private String priceText;

        public SurePop(@NonNull Context context, String type) {
            super(context);
            this.type = type;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_open_notify_sure;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            titleTv = findViewById(R.id.title);
            cancelBtn = findViewById(R.id.btn_cancel);
            sureBtn = findViewById(R.id.btn_sure);
            cancelBtn.setOnClickListener(this);
            sureBtn.setOnClickListener(this);
            //获取开启通知的价格
            if(type.equals("qq")){
                // The option key depends only on type: "qq" asks for "qqNotice", and any other
                // type asks for "wxNotice". The reply comes back through showOptions.
                mPresenter.fetchOptions("qqNotice");
            }else{
                mPresenter.fetchOptions("wxNotice");
            }
        }

        /**
         * Rewrites the title with the fetched price and colours the price together with its
         * currency suffix. For example, s = "5" colours "5密币" inside the full title.
         */
        public void setTitle(String s) {
            this.priceText = s;
            String title;
            if(type.equals("qq")){
                title = "开启人工通知需支付" + s + "密币";
            }else{
                title = "开启人工通知需支付" + s + "密币";
            }
            HighlightTextUtils.getInstance().setColorSpan(titleTv, title, s+"密币", getResources().getColor(R.color.D7B07E));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_cancel:
                    dismiss();
                    break;
                case R.id.btn_sure:
                    //查询余额
                    mPresenter.fetchBalance();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    protected void initData() {

    }

    /**
     * Only looks up views. Listeners are attached later in onViewCreated by bindListeners.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        phoneLayout = rootView.findViewById(R.id.cl_phone);
        phoneCheck = rootView.findViewById(R.id.check_phone);
        choosePhoneTv = rootView.findViewById(R.id.choose_phone_tv);
        chooseSecretTv = rootView.findViewById(R.id.choose_secret_tv);
        chooseZhizhiTv = rootView.findViewById(R.id.choose_zhizhi_tv);
        chooseWxTv = rootView.findViewById(R.id.choose_wx_tv);
        chooseQqTv = rootView.findViewById(R.id.choose_qq_tv);
        choosePersonTv = rootView.findViewById(R.id.choose_person_tv);
        chooseThingsTv = rootView.findViewById(R.id.choose_things_tv);
        phoneEt = rootView.findViewById(R.id.phone_et);
        historyBtn = rootView.findViewById(R.id.history);
        secretLayout = rootView.findViewById(R.id.cl_secret);
        secretCheck = rootView.findViewById(R.id.check_secret);
        zhizhiLayout = rootView.findViewById(R.id.cl_zhizhi);
        zhizhiCheck = rootView.findViewById(R.id.check_zhizhi);
        personLayout = rootView.findViewById(R.id.cl_person);
        personCheck = rootView.findViewById(R.id.check_person);
        personEt = rootView.findViewById(R.id.person_et);
        wxLayout = rootView.findViewById(R.id.cl_wx);
        wxCheck = rootView.findViewById(R.id.check_wx);
        wxEt = rootView.findViewById(R.id.wx_et);
        openWxBtn = rootView.findViewById(R.id.open_wx);
        qqLayout = rootView.findViewById(R.id.cl_qq);
        qqCheck = rootView.findViewById(R.id.check_qq);
        qqEt = rootView.findViewById(R.id.qq_et);
        openQqBtn = rootView.findViewById(R.id.open_qq);
        thingsLayout = rootView.findViewById(R.id.cl_things);
        thingsCheck = rootView.findViewById(R.id.check_things);
        thingsEt = rootView.findViewById(R.id.things_et);
        sureBtn = rootView.findViewById(R.id.btn_sure);
        newCodeBtn = rootView.findViewById(R.id.new_code);
        pointPhone3Tv = rootView.findViewById(R.id.point_phone3_tv);
        pointPhone2Tv = rootView.findViewById(R.id.point_phone2_tv);
        pointPhone1Tv = rootView.findViewById(R.id.point_phone1_tv);
        pointPerson4Tv = rootView.findViewById(R.id.point_person4_tv);
        pointPerson3Tv = rootView.findViewById(R.id.point_person3_tv);
        pointPerson2Tv = rootView.findViewById(R.id.point_person2_tv);
        pointPerson1Tv = rootView.findViewById(R.id.point_person1_tv);
        chooseThingsTip = rootView.findViewById(R.id.choose_things_tip);
        choosePhoneIv = rootView.findViewById(R.id.choose_phone_iv);
        chooseSecretIv = rootView.findViewById(R.id.choose_secret_iv);
        chooseWxIv = rootView.findViewById(R.id.choose_wx_iv);
        chooseQqIv = rootView.findViewById(R.id.choose_qq_iv);
        choosePersonIv = rootView.findViewById(R.id.choose_person_iv);
        chooseThingsIv = rootView.findViewById(R.id.choose_things_iv);
        chooseZhizhiIv = rootView.findViewById(R.id.choose_zhizhi_iv);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }

    @Override
    protected AnonymousConstract.Presenter createPresenter() {
        // The presenter is built with this fragment as its view and a new model instance.
        return new AnonymousPresenter(this, new AnonymousModelImpl());
    }

    @Override
    public void onSendError(int code, String msg) {

    }

    @Override
    public void showLetterSetId(LetterSetIdBean letterSetIdBean) {
        personEt.setText(letterSetIdBean.getLetterSetId());
    }

    @Override
    public void onSubmitError(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showOptions(List<OptionsBean> optionsBeans) {
        if(optionsBeans != null){
            if(surePop != null){
                price = optionsBeans.get(0).getSellPrice();
                surePop.setTitle(price);
                itemId = optionsBeans.get(0).getItemId();
            }
        }
    }

    @Override
    public void onOptionsError(int code, String msg) {

    }

    @Override
    public void showBalance(BalanceBean balanceBean) {
        //只有qq和微信处理
        if(qqCheck.isChecked()){
            way = 6;
            letterSetId = "";
            mobile = "";
            wx = "";
            if(TextUtils.isEmpty(qq)){
                ToastUtils.showShort("QQ号不能为空");
                return;
            }
        }
        if(wxCheck.isChecked()){
            way = 5;
            letterSetId = "";
            mobile = "";
            qq = "";
            if(TextUtils.isEmpty(wx)){
                ToastUtils.showShort("微信号不能为空");
                return;
            }
        }

        // Unlike the plain confirm path, this event also sets the notify item and money fields.
        ChooseWayEvent chooseWayEvent = new ChooseWayEvent();
        chooseWayEvent.setLetterSetId(letterSetId);
        chooseWayEvent.setMobile(mobile);
        chooseWayEvent.setWay(way);
        chooseWayEvent.setQq(qq);
        chooseWayEvent.setWx(wx);
        chooseWayEvent.setNottigyItem(itemId);
        chooseWayEvent.setNotifyMoney(price);
        Log.i(TAG, "getBalanceBeanSuccess: price = " + price);
        RxBus.getDefault().post(chooseWayEvent);
        // Finishes the host activity and then removes it from ActivityStack. Both steps are
        // skipped if the fragment is already detached.
        if(getActivity() != null){
            getActivity().finish();
            ActivityStack.removeActivity(getActivity());
        }
    }

    @Override
    public void onBalanceError(int code, String msg) {

    }

    @Override
    public void showHistory(List<HistroyBean> histroyDatas) {
        if(histroyDatas != null){
            new XPopup.Builder(getActivity())
                    .asCustom(new ChooseHistroyCodePop(getActivity(), histroyDatas))
                    .show();

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement ChooseListener.
        chooseListener = (ChooseListener) getActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //选中手机
            case R.id.cl_phone:
            case R.id.check_phone:
                // Phone, WeChat and QQ use enableInput, which checks the box and focuses its
                // field. The other options only check their box.
                resetSelection();
                enableInput(phoneCheck, phoneEt);
                choosePhoneTv.setTextColor(getResources().getColor(R.color.theme_color));
                phoneEt.setTextColor(getResources().getColor(R.color.theme_color));
                choosePhoneIv.setImageResource(R.mipmap.choose_phone_light);
                break;
            //选中匿名
            case R.id.cl_secret:
            case R.id.check_secret:
                resetSelection();
                secretCheck.setChecked(true);
                chooseSecretTv.setTextColor(getResources().getColor(R.color.theme_color));
                chooseSecretIv.setImageResource(R.mipmap.choose_secret_light);
                break;
            //选中纸质
            case R.id.cl_zhizhi:
            case R.id.check_zhizhi:
                resetSelection();
                zhizhiCheck.setChecked(true);
                chooseZhizhiTv.setTextColor(getResources().getColor(R.color.theme_color));
                chooseZhizhiIv.setImageResource(R.mipmap.choose_zhizhi_light);
                // Selecting zhizhi notifies the host activity right away, and the confirm button
                // does the same again.
                chooseListener.onChoose("1");
                break;
            //选中人物编码
            case R.id.cl_person:
            case R.id.check_person:
                resetSelection();
                personCheck.setChecked(true);
                choosePersonTv.setTextColor(getResources().getColor(R.color.theme_color));
                personEt.setTextColor(getResources().getColor(R.color.theme_color));
                // Only the person option enables the history and new-code buttons, and the next
                // resetSelection disables them again.
                historyBtn.setEnabled(true);
                newCodeBtn.setEnabled(true);
                choosePersonIv.setImageResource(R.mipmap.choose_person_light);
                break;
            //选中微信
            case R.id.cl_wx:
            case R.id.check_wx:
                resetSelection();
                enableInput(wxCheck, wxEt);
                openWxBtn.setEnabled(true);
                chooseWxTv.setTextColor(getResources().getColor(R.color.theme_color));
                wxEt.setTextColor(getResources().getColor(R.color.theme_color));
                chooseWxIv.setImageResource(R.mipmap.choose_wx_light);
                break;
            //选中qq
            case R.id.cl_qq:
            case R.id.check_qq:
                resetSelection();
                enableInput(qqCheck, qqEt);
                openQqBtn.setEnabled(true);
                chooseQqTv.setTextColor(getResources().getColor(R.color.theme_color));
                qqEt.setTextColor(getResources().getColor(R.color.theme_color));
                chooseQqIv.setImageResource(R.mipmap.choose_qq_light);
                break;
            //选中物品编码
            case R.id.cl_things:
            case R.id.check_things:
                resetSelection();
                thingsCheck.setChecked(true);
                chooseThingsTv.setTextColor(getResources().getColor(R.color.theme_color));
                chooseThingsIv.setImageResource(R.mipmap.choose_things_light);
                break;
            //点击确认选择
            case R.id.btn_sure:
                // Zhizhi stops here without posting an event or closing the activity. The host is
                // told with "1" and a toast asks for recipient details.
                if(zhizhiCheck.isChecked()){
                    chooseListener.onChoose("1");
                    ToastUtils.showShort("请填写收件人信息");
                    return;
                }
                // With one box checked, only one of the following branches runs. If nothing is
                // checked, no branch runs, way keeps its last value, and the event is still
                // posted.
                if(phoneCheck.isChecked()){
                    way = 1;
                    letterSetId = "";
                    // Rejects a mobile that does not match the library's exact mobile-number
                    // pattern, and posts nothing.
                    if(!RegexUtils.isMobileExact(mobile)){
                        ToastUtils.showShort("请填写正确的手机号");
                        return;
                    }
                }
                if(personCheck.isChecked()){
                    way = 2;
                    mobile = "";
                    if(TextUtils.isEmpty(letterSetId)){
                        ToastUtils.showShort("人物编码不能为空");
                        return;
                    }
                }
                // Things needs no input, so only the code and the blanked fields go out.
                if(thingsCheck.isChecked()){
                    way = 3;
                    letterSetId = "";
                    mobile = "";
                }
                // For example, with QQ checked and qq "12345", the event carries way 6, qq
                // "12345", and empty letterSetId, mobile and wx.
                if(qqCheck.isChecked()){
                    way = 6;
                    letterSetId = "";
                    mobile = "";
                    wx = "";
                    if(TextUtils.isEmpty(qq)){
                        ToastUtils.showShort("QQ号不能为空");
                        return;
                    }
                }
                if(wxCheck.isChecked()){
                    way = 5;
                    letterSetId = "";
                    mobile = "";
                    qq = "";
                    if(TextUtils.isEmpty(wx)){
                        ToastUtils.showShort("微信号不能为空");
                        return;
                    }
                }
                // Secret blanks all four contact fields, so the event carries only way 4.
                if(secretCheck.isChecked()){
                    way = 4;
                    letterSetId = "";
                    mobile = "";
                    qq = "";
                    wx = "";
                }
                // This event leaves the notify item and money unset. Those are only set on the
                // paid path in showBalance.
                ChooseWayEvent chooseWayEvent = new ChooseWayEvent();
                chooseWayEvent.setLetterSetId(letterSetId);
                chooseWayEvent.setMobile(mobile);
                chooseWayEvent.setWay(way);
                chooseWayEvent.setQq(qq);
                chooseWayEvent.setWx(wx);
                RxBus.getDefault().post(chooseWayEvent);
                if(getActivity() != null){
                    getActivity().finish();
                    ActivityStack.removeActivity(getActivity());
                }
                break;
            //点击生成新的标识码
            case R.id.new_code:
                // Requests a new code with an empty parameter map. A success shows the code
                // through showLetterSetId, and a failure is toasted by onSubmitError.
                HashMap<String, String> params = new HashMap<>();
                mPresenter.submitLetter(params);
                break;
            case R.id.open_qq:
                LogUtils.d("打开qq");
                // The popup opens only when a QQ number is present. The same check runs again in
                // showBalance before anything is posted.
                if(TextUtils.isEmpty(qq)){
                    ToastUtils.showShort("请填写QQ号");
                    return;
                }
                // The returned popup is kept in surePop so that showOptions can set its title once
                // the price arrives.
                surePop = (SurePop) new XPopup.Builder(getActivity())
                        .asCustom(new SurePop(getActivity(), "qq"))
                        .show();
                break;
            case R.id.open_wx:
                LogUtils.d("打开wx");
                if(TextUtils.isEmpty(wx)){
                    ToastUtils.showShort("请填写微信号");
                    return;
                }
                surePop = (SurePop) new XPopup.Builder(getActivity())
                        .asCustom(new SurePop(getActivity(), "wx"))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the box and makes its field editable and focusable again, reversing what
     * resetSelection did for that row, then moves focus into the field.
     */
    private void enableInput(CheckBox view, EditText editText){
        view.setChecked(true);
        editText.setEnabled(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}
