/*
 * Drives a list screen of letter records and the paid notify and send dialogs opened from its
 * items, acting as the view half of a presenter pair. Pages of records arrive through showRecords
 * and are appended to one shared list that the adapter and the video scroll helper also hold. Item
 * actions open one of three dialogs (SMS, phone/voice, or WeChat/QQ notify); each dialog asks the
 * presenter for its price options and, on confirm, for the balance. showBalance then compares the
 * chosen price with the balance and calls sendLetter or updateSettings. Their success callbacks
 * (onSendSuccess, onUpdateSuccess) update the record and show a short confirmation.
 */
package com.dornelio.mimi.ui.fragment.send;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.SendAdapter;
import com.dornelio.mimi.base.BaseFragment;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.event.MusicEvent;
import com.dornelio.mimi.util.VideoScrollHelper;
import com.dornelio.mimi.widget.FrameLayout4Loading;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.list.SpacesItemDecoration;
import com.dornelio.mimi.widget.listener.FeedActionListener;
import com.dornelio.mimi.widget.listener.ImageClickCallback;
import com.dornelio.mimi.widget.pop.ExtendValidity.ExtendValidtiyPop;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.dornelio.mimi.widget.pop.comment.CommentPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives image, feed and music clicks from the adapter and answers the presenter's callbacks.
 * Dialog state lives in fragment fields shared with the inner dialog classes, so only the most
 * recently opened notify/SMS dialog is referenced at a time.
 */
public class SendFragment extends BaseFragment<SendConstract.Presenter> implements SendConstract.SendView, ImageClickCallback, FeedActionListener {

    private FrameLayout4Loading loadingLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Created in initViews with the same records list the adapter gets, so both see every page
     * appended later.
     */
    VideoScrollHelper videoLayoutHelper;
    OffsetLinearLayoutManager layoutManager;
    SendAdapter adapter;
    // 延期弹窗
    private ExtendValidtiyPop extendValidityPop;
    // 通知弹窗
    private NotifyPopPhone notifyPhonePop;
    private NotifyPop notifyPop;
    // 短信弹窗
    private SMSPop smsPop;
    /**
     * The single backing list for the feed. showRecords only appends to it, and item positions
     * from the adapter index into it.
     */
    ArrayList<TopBean.RecordsBean> records = new ArrayList<>();

    /**
     * Sell price and item id of the option picked in whichever SMS/notify dialog is open.
     * setItemOptions defaults them to the second option, and showBalance parses the price as a
     * double.
     */
    private String selectedPrice;
    /**
     * Record index the open SMS or notify dialog acts on, set by showSmsPop and showNotifyPop and
     * read by showBalance and the success callbacks.
     */
    private int position;
    int page = 1;
    /**
     * Written by the NormalPop constructor, so it always holds the index of the last delete prompt
     * shown.
     */
    int pendingIndex;
    // 选择的提醒方式
    public int sendType;
    private int selectedItemId;
    /**
     * Index of the record whose music is marked playing; -1 means none.
     */
    private int playingPosition = -1;
    /**
     * Price and item id of the voice notice, filled by NotifyPopPhone.setPriceOptions and used
     * when its SMS switch is off.
     */
    private String phonePrice;
    private int phoneItemId;
    /**
     * Price and item id of the manual WeChat/QQ notice, filled by NotifyPop.setPriceOptions.
     */
    private String notifyPrice;
    private int notifyItemId;
    /**
     * Set in showNotifyPop before NotifyPopPhone is created, because that dialog reads it in
     * onCreate to lock its phone fields and showBalance reads it to leave the number out.
     */
    public boolean phoneProtected = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send;
    }

    @Override
    protected SendConstract.Presenter createPresenter() {
        return new SendPresenter(this, new SendModelImpl());
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        loadingLayout = rootView.findViewById(R.id.frameLayout4Loading);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        // 以屏幕中部为范围创建视频滚动助手
        int screedMin = ScreenUtils.getScreenHeight() / 2 - SizeUtils.dp2px(180);
        int screedMax = SizeUtils.dp2px(180) + ScreenUtils.getScreenHeight() / 2;
        // The band is the screen centre ±180 dp. For example, a 1920 px tall screen at density 3
        // gives 960 − 540 = 420 and 960 + 540 = 1500 px.
        videoLayoutHelper = new VideoScrollHelper(R.id.video, screedMin, screedMax, records);

        // Vertical list whose manager must be the custom offset subclass rather than a plain
        // LinearLayoutManager.
        layoutManager = new OffsetLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // One adapter for five item layouts (none, single image, single video, two videos, nine
        // images); this fragment receives its image clicks.
        adapter = new SendAdapter(getActivity(), this, R.layout.send_item_none, R.layout.send_item_single, R.layout.send_item_single_video, R.layout.send_item_twovideo, R.layout.send_item_nineimage);
        adapter.setItemClickListener(this);

        // 给rv设置适配器
        recyclerView.setAdapter(adapter);
        // 添加数据
        adapter.appendAll(records);
        // 设置间隔
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10), LinearLayout.VERTICAL));

        // Auto load-more lets the footer fire the load-more listener as the list nears its end,
        // with no pull needed.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // The extend dialog is built once here and reused by showExtendPop.
        extendValidityPop = (ExtendValidtiyPop) new XPopup.Builder(getActivity()).asCustom(new ExtendValidtiyPop(getActivity()));
        // Must run after the adapter, refresh layout and loading layout above exist, because it
        // attaches listeners to each of them.
        bindListeners();
    }

    @Override
    protected void refreshData() {
        // Starts the header animation, which fires the refresh listener set in bindListeners,
        // which in turn asks for data.
        refreshLayout.autoRefresh();
    }

    private void bindListeners() {
        // Each listener class gets this fragment, so the paging, scrolling and retry logic calls
        // back into it.
        adapter.setItemClickListener(this);
        refreshLayout.setOnRefreshListener(new SendRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SendLoadMoreListener(this));
        recyclerView.addOnScrollListener(new SendScrollListener(this));
        loadingLayout.setRefreashClickListener(new SendClickListener(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击效果
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onImageClick(int pos, int adapterPos) {
        // pos is the image index inside the record and adapterPos the record's index in records.
        // The empty check stops a click arriving after the list was emptied.
        if (records.size() != 0) {
            openImageBrowser(pos, records.get(adapterPos).getFileinfos());
        }
    }

    @Override
    public void showOptions(List<OptionsBean> bean) {
        // Routing depends only on the first entry's item type, so the list must not be empty.
        // "sendNotice" item options go to every dialog that is open, while voice prices go only to
        // the phone dialog and QQ/WeChat prices only to NotifyPop.
        if ("sendNotice".equals(bean.get(0).getItemType())) {
            if (smsPop != null) {
                smsPop.setItemOptions(bean);
            }
            if (notifyPhonePop != null) {
                notifyPhonePop.setItemOptions(bean);
            }
            if (notifyPop != null) {
                notifyPop.setItemOptions(bean);
            }
        }
        // A voice price list goes only to the phone dialog.
        if ("voiceNotice".equals(bean.get(0).getItemType())) {
            if (notifyPhonePop != null) {
                notifyPhonePop.setPriceOptions(bean);
            }
        }
        // QQ and WeChat prices both feed the same manual-notice entry of NotifyPop. Whichever
        // reply arrives last sets notifyPrice.
        if ("qqNotice".equals(bean.get(0).getItemType())) {
            if (notifyPop != null) {
                notifyPop.setPriceOptions(bean);
            }
        }
        if ("wxNotice".equals(bean.get(0).getItemType())) {
            if (notifyPop != null) {
                notifyPop.setPriceOptions(bean);
            }
        }

    }

    @Override
    public void showCommentPop(int pos) {
        // A fresh comment dialog per click, starting on page 1 for the record's letter id.
        CommentPop pop = (CommentPop) new XPopup.Builder(getActivity()).asCustom(new CommentPop(getActivity()));
        pop.setLetterId(records.get(pos).getLetterId());
        pop.setPage(1);
        pop.setCommentCount(records.get(pos).getCommentNum());
        pop.show();
    }

    @Override
    public void showExtendPop(int pos) {
        // The isDismiss check keeps a second tap from re-showing the already visible instance.
        if (extendValidityPop.isDismiss()) {
            extendValidityPop.show();
        }

    }

    @Override
    public void thumbUp(int pos) {
        // A record already marked liked only gets a toast. Otherwise the record is marked liked
        // and its count goes up by one locally, then that row is redrawn.
        if (records.get(pos).isIsThumple()) {
            ToastUtils.showShort("该内容您已点赞");
        } else {
            // 点赞并将图标改为高亮(颜色)
            presenter.deleteLetter(records.get(pos).getLetterId());
            records.get(pos).setIsThumple(true);
            records.get(pos).setThumbupNum(records.get(pos).getThumbupNum() + 1);
            // The non-null payload 0 makes RecyclerView pass a partial-bind payload to the adapter
            // rather than doing a full rebind.
            adapter.notifyItemChanged(pos, 0);
        }
    }

    @Override
    public void showSmsPop(int pos) {
        clearPops();
        // clearPops first drops any earlier dialog reference, so showBalance and the success
        // callbacks only see this SMS dialog. The dismiss listener gets the same index.
        smsPop = (SMSPop) new XPopup.Builder(getActivity()).setPopupCallback(new SendPopDismissListener(this, pos)).asCustom(new SMSPop(getActivity())).show();
        // position is set after show() returns. onCreate's option request is answered later
        // through showOptions, so position is set before any confirm click can use it.
        position = pos;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicEvent(MusicEvent event) {
        int position = event.getPosition();
        boolean palying = event.isPaly();
        // Before marking the new item, the item that was playing is switched off and redrawn. This
        // happens only if it is a different item, still inside the list and still has music.
        // Example: item 2 playing, event for item 5 → item 2 set to false and redrawn.
        if (playingPosition != -1 && playingPosition != position && playingPosition < records.size() && records.get(playingPosition).getMusic() != null) {
            records.get(playingPosition).getMusic().setPalying(false);
            adapter.notifyItemChanged(playingPosition, 0);
        }
        // position −1 or an empty list leaves playingPosition unchanged. Otherwise the item takes
        // the event's play flag, so a pause on the same item sets false without changing
        // playingPosition.
        if (records.size() != 0 && position != -1 && records.get(position).getMusic() != null) {
            playingPosition = position;
            records.get(position).getMusic().setPalying(palying);
            // 刷新被点击item
            adapter.notifyItemChanged(position, 0);
        }
    }

    /**
     * The cast needs the list to be an ArrayList of Parcelable items at runtime, or it throws
     * ClassCastException.
     */
    protected void openImageBrowser(int pos, List<TopBean.RecordsBean.FileinfosBean> list) {
        // 打开新Activity，查看大图
        ARouter.getInstance()
                .build("/imagebrowser/ImagePagerActivity")
                .withInt("image_index", pos)
                .withTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                .withParcelableArrayList("image_urls", (ArrayList<? extends Parcelable>) list)
                .navigation();
    }

    /**
     * Confirmation dialog for deleting a letter. Its button listeners get the dialog and reach the
     * fragment through the fragment field.
     */
    class NormalPop extends CenterPopupView {

        String message;
        final SendFragment fragment = SendFragment.this;

        public NormalPop(@NonNull Context context, String message, int pos) {
            super(context);
            this.message = message;
            // Writes the outer fragment's pendingIndex rather than a field of this dialog, so a
            // later prompt overwrites an earlier one.
            pendingIndex = pos;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.normal_pop;
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            TextView titleText = findViewById(R.id.title);
            Button cancelButton = findViewById(R.id.btn_cancel);
            Button sureButton = findViewById(R.id.btn_sure);
            titleText.setText(message);
            // Listeners are built from this dialog object, so they can dismiss it and read
            // fragment and message.
            cancelButton.setOnClickListener(new SendCancelClickListener(this));
            sureButton.setOnClickListener(new SendConfirmClickListener(this));
        }

    }

    /**
     * 对方密信已过保存期
     */

    public class OverDuePop extends CenterPopupView {

        String message;
        int position;
        final SendFragment fragment = SendFragment.this;

        private Button cancelButton;
        private Button sureButton;

        /**
         * Unlike NormalPop, it stores the index in its own field, so the shared pendingIndex is
         * not touched.
         */
        public OverDuePop(@NonNull Context context, String message, int pos) {
            super(context);
            this.position = pos;
            this.message = message;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.normal_pop;
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            TextView titleText = findViewById(R.id.title);
            cancelButton = findViewById(R.id.btn_cancel);
            sureButton = findViewById(R.id.btn_sure);
            // Reuses normal_pop but relabels the buttons: cancel becomes send now and confirm
            // becomes extend now, with a retry and a VIP listener.
            cancelButton.setText("立即寄出");
            sureButton.setText("立即延期");
            titleText.setText(message);
            cancelButton.setOnClickListener(new SendOverDueRetryListener(this));
            sureButton.setOnClickListener(new SendOverDueVipListener(this));
        }

    }

    /**
     * 通知弹窗
     */

    class NotifyPop extends CenterPopupView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * WeChat/QQ notify dialog. Options 1 and 2 are the SMS plan choices, and the artificial
         * check selects a manual notice to the WeChat/QQ id typed in wxqqEdit.
         */
        private LinearLayout oneLayout, twoLayout;
        private CheckBox oneCheck, twoCheck;
        public CheckBox artificialCheck;
        private TextView oneText, twoText, artificialText;
        private EditText smsPhoneEdit, wxqqEdit;
        public Switch smsSwitch;
        private Button cancelButton, sureButton;
        private Group smsGroup;
        /**
         * itemOptions holds the SMS plans (at least two entries are read); priceOptions holds the
         * manual-notice price list.
         */
        private List<OptionsBean> itemOptions;
        private List<OptionsBean> priceOptions;
        /**
         * Read by showBalance after confirm. Both stay null unless the matching validation branch
         * in onClick ran.
         */
        public String phone;
        public String qqNumber;

        public NotifyPop(@NonNull Context context) {
            super(context);

        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_notify;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            oneLayout = findViewById(R.id.ll_one);
            twoLayout = findViewById(R.id.ll_two);
            oneCheck = findViewById(R.id.check_one);
            twoCheck = findViewById(R.id.check_two);
            oneText = findViewById(R.id.tv_one);
            twoText = findViewById(R.id.tv_two);
            artificialCheck = findViewById(R.id.check_artificial);
            wxqqEdit = findViewById(R.id.et_wxqq);
            smsPhoneEdit = findViewById(R.id.et_phone_sms);
            smsSwitch = findViewById(R.id.switch_sms);
            cancelButton = findViewById(R.id.btn_cancel);
            sureButton = findViewById(R.id.btn_sure);
            artificialText = findViewById(R.id.tv_artificial);
            smsGroup = findViewById(R.id.group);

            // Listeners are bound before the options load, and onClick ignores option taps until
            // itemOptions is set.
            bindListeners();

            // Three requests, each answered through showOptions. Because they share one callback,
            // NotifyPop must be the notifyPop field by then for the replies to reach it.
            presenter.loadOptions("sendNotice");
            presenter.loadOptions("qqNotice");
            presenter.loadOptions("wxNotice");
        }

        /**
         * Indices 0 and 1 are read, so a non-empty list needs at least two entries. Option 2
         * becomes the default fragment-wide selection, although no check box is set on screen.
         */
        public void setItemOptions(List<OptionsBean> list) {
            if (list != null && list.size() != 0) {
                itemOptions = list;
                oneText.setText(itemOptions.get(0).getItemDesc());
                twoText.setText(itemOptions.get(1).getItemDesc());
                selectedPrice = itemOptions.get(1).getSellPrice();
                selectedItemId = itemOptions.get(1).getItemId();
            }
        }

        /**
         * Only the first entry is used; its price is shown with the currency suffix and kept in
         * notifyPrice/notifyItemId for showBalance.
         */
        public void setPriceOptions(List<OptionsBean> list) {
            if (list != null && list.size() != 0) {
                priceOptions = list;
                // 人工通知的价格
                artificialText.setText(priceOptions.get(0).getSellPrice() + "密币");
                notifyPrice = priceOptions.get(0).getSellPrice();
                notifyItemId = priceOptions.get(0).getItemId();
            }
        }

        private void bindListeners() {
            oneLayout.setOnClickListener(this);
            twoLayout.setOnClickListener(this);
            oneCheck.setOnClickListener(this);
            twoCheck.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            sureButton.setOnClickListener(this);
            smsSwitch.setOnCheckedChangeListener(this);
            artificialCheck.setOnCheckedChangeListener(this);
        }


        private void selectOption(CheckBox check, TextView text) {
            check.setChecked(true);
            text.setTextColor(getResources().getColor(R.color.theme_color));
        }

        /**
         * Clears both check boxes and greys both labels, so selectOption then leaves exactly one
         * option highlighted.
         */
        private void resetOptionStates() {
            oneCheck.setChecked(false);
            twoCheck.setChecked(false);
            oneText.setTextColor(Color.parseColor("#999999"));
            twoText.setTextColor(Color.parseColor("#999999"));
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The SMS switch and the artificial check are kept opposite. Each change flips the
            // other, and the recursion stops because CompoundButton only calls the listener when
            // the state really changes. Example: switch on → artificial unchecked → its listener
            // sets the switch to true, which it already is.
            switch (buttonView.getId()) {
                case R.id.switch_sms:
                    if (isChecked) {
                        smsGroup.setVisibility(View.VISIBLE);
                        artificialCheck.setChecked(false);
                    } else {
                        smsGroup.setVisibility(View.GONE);
                        artificialCheck.setChecked(true);
                    }
                    break;
                case R.id.check_artificial:
                    if (isChecked) {
                        wxqqEdit.setVisibility(View.VISIBLE);
                        smsSwitch.setChecked(false);
                    } else {
                        wxqqEdit.setVisibility(View.GONE);
                        smsSwitch.setChecked(true);
                    }
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_one:
                case R.id.check_one:
                    if (itemOptions == null) break;
                    resetOptionStates();
                    selectOption(oneCheck, oneText);
                    // Ignored until setItemOptions has filled itemOptions. It writes the
                    // fragment-wide selection that showBalance charges.
                    selectedPrice = itemOptions.get(0).getSellPrice();
                    selectedItemId = itemOptions.get(0).getItemId();

                    break;
                case R.id.ll_two:
                case R.id.check_two:
                    if (itemOptions == null) break;
                    resetOptionStates();
                    selectOption(twoCheck, twoText);
                    selectedPrice = itemOptions.get(1).getSellPrice();
                    selectedItemId = itemOptions.get(1).getItemId();
                    break;
                case R.id.btn_cancel:
                    dismiss();
                    break;
                case R.id.btn_sure:
                    // Each enabled channel is validated on its own, and a failed check returns
                    // before any balance request.
                    if (smsSwitch.isChecked()) {
                        // 短信通知
                        // 验证手机号码
                        phone = smsPhoneEdit.getText().toString().trim();
                        // RegexUtils.isMobileExact rejects an empty string, so a blank field also
                        // shows the toast.
                        if (!RegexUtils.isMobileExact(phone)) {
                            ToastUtils.showShort("请输入正确的手机号");
                            return;
                        }
                    }
                    if (artificialCheck.isChecked()) {
                        // 人工通知
                        qqNumber = wxqqEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(qqNumber)) {
                            ToastUtils.showShort("请填写微信号或者QQ号");
                            return;
                        }
                    }
                    // Only asks for the balance. The charge and the settings update happen in
                    // showBalance, which reads this dialog's switch and fields.
                    presenter.loadBalance();
                    break;
            }

        }
    }


    /**
     * 通知弹窗（短信通知或语音通知）
     */

    class NotifyPopPhone extends CenterPopupView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * Phone dialog: the switch picks an SMS notice (two plans in itemOptions), and the
         * artificial check picks a voice notice whose single price comes from priceOptions.
         */
        private LinearLayout oneLayout, twoLayout;
        private CheckBox oneCheck, twoCheck;
        public CheckBox artificialCheck;
        private TextView oneText, twoText, artificialText;
        private EditText smsPhoneEdit, phoneEdit;
        public Switch smsSwitch;
        private Button cancelButton, sureButton;
        private Group smsGroup;
        private List<OptionsBean> itemOptions;
        private List<OptionsBean> priceOptions;
        public String phone;


        public NotifyPopPhone(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.sms_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            oneLayout = findViewById(R.id.ll_one);
            twoLayout = findViewById(R.id.ll_two);
            oneCheck = findViewById(R.id.check_one);
            twoCheck = findViewById(R.id.check_two);
            oneText = findViewById(R.id.tv_one);
            twoText = findViewById(R.id.tv_two);
            smsSwitch = findViewById(R.id.switch_sms);
            smsPhoneEdit = findViewById(R.id.et_phone_sms);
            phoneEdit = findViewById(R.id.et_phone2);

            // phoneProtected must already be set by showNotifyPop. When true, both number fields
            // are disabled with a masked hint, and onClick skips number validation.
            if (phoneProtected) {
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

            cancelButton = findViewById(R.id.btn_cancel);
            sureButton = findViewById(R.id.btn_sure);
            artificialCheck = findViewById(R.id.check_artificial);
            artificialText = findViewById(R.id.tv_artificial);
            smsGroup = findViewById(R.id.group);


            bindListeners();

            // Answers come back through showOptions: "sendNotice" fills the plans and
            // "voiceNotice" the voice price.
            presenter.loadOptions("sendNotice");
            presenter.loadOptions("voiceNotice");
        }

        public void setItemOptions(List<OptionsBean> list) {
            if (list != null && list.size() != 0) {
                itemOptions = list;
                oneText.setText(itemOptions.get(0).getItemDesc());
                twoText.setText(itemOptions.get(1).getItemDesc());
                selectedPrice = itemOptions.get(1).getSellPrice();
                selectedItemId = itemOptions.get(1).getItemId();
            }
        }

        /**
         * First entry only. It feeds the label and phonePrice/phoneItemId, which showBalance
         * charges when the SMS switch is off.
         */
        public void setPriceOptions(List<OptionsBean> list) {
            if (list != null && list.size() != 0) {
                priceOptions = list;
                // 语音通知的价格
                artificialText.setText(priceOptions.get(0).getSellPrice() + "密币");
                phonePrice = priceOptions.get(0).getSellPrice();
                phoneItemId = priceOptions.get(0).getItemId();
            }
        }


        private void bindListeners() {
            oneLayout.setOnClickListener(this);
            twoLayout.setOnClickListener(this);
            oneCheck.setOnClickListener(this);
            twoCheck.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            sureButton.setOnClickListener(this);
            smsSwitch.setOnCheckedChangeListener(this);
            artificialCheck.setOnCheckedChangeListener(this);
        }


        private void selectOption(CheckBox check, TextView text) {
            check.setChecked(true);
            text.setTextColor(getResources().getColor(R.color.theme_color));
        }

        private void resetOptionStates() {
            oneCheck.setChecked(false);
            twoCheck.setChecked(false);
            oneText.setTextColor(Color.parseColor("#999999"));
            twoText.setTextColor(Color.parseColor("#999999"));
        }

        /**
         * Same mutual-exclusion rule as NotifyPop, but the artificial side shows the second phone
         * field for the voice notice.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.switch_sms:
                    if (isChecked) {
                        smsGroup.setVisibility(View.VISIBLE);
                        artificialCheck.setChecked(false);
                    } else {
                        smsGroup.setVisibility(View.GONE);
                        artificialCheck.setChecked(true);
                    }
                    break;
                case R.id.check_artificial:
                    if (isChecked) {
                        phoneEdit.setVisibility(View.VISIBLE);
                        smsSwitch.setChecked(false);
                    } else {
                        phoneEdit.setVisibility(View.GONE);
                        smsSwitch.setChecked(true);
                    }
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_one:
                case R.id.check_one:
                    if (itemOptions == null) break;
                    resetOptionStates();
                    selectOption(oneCheck, oneText);
                    selectedPrice = itemOptions.get(0).getSellPrice();
                    selectedItemId = itemOptions.get(0).getItemId();

                    break;
                case R.id.ll_two:
                case R.id.check_two:
                    if (itemOptions == null) break;
                    resetOptionStates();
                    selectOption(twoCheck, twoText);
                    selectedPrice = itemOptions.get(1).getSellPrice();
                    selectedItemId = itemOptions.get(1).getItemId();
                    break;
                case R.id.btn_cancel:
                    dismiss();
                    break;
                case R.id.btn_sure:
                    // With a protected number nothing is validated and phone stays null.
                    // showBalance then sends no number.
                    if (!phoneProtected) {
                        // 没有保密
                        if (smsSwitch.isChecked()) {
                            // 短信通知
                            // 验证手机号码
                            phone = smsPhoneEdit.getText().toString().trim();
                            if (!RegexUtils.isMobileExact(phone)) {
                                ToastUtils.showShort("请输入正确的手机号");
                                return;
                            }
                        } else {
                            // The voice branch reads the second field, so phone holds whichever
                            // number matches the active channel.
                            phone = phoneEdit.getText().toString().trim();
                            if (!RegexUtils.isMobileExact(phone)) {
                                ToastUtils.showShort("请输入正确的手机号");
                                return;
                            }
                        }
                    }

                    // Continues in showBalance, where the notifyPhonePop branch dismisses this
                    // dialog and charges SMS or voice.
                    presenter.loadBalance();
                    break;
            }
        }
    }

    /**
     * 短信弹窗
     */

    class SMSPop extends CenterPopupView implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        private LinearLayout oneLayout, twoLayout;
        private CheckBox oneCheck, twoCheck;
        private TextView oneText, twoText;
        private Button cancelButton, sureButton;
        private Switch smsSwitch;
        private Group smsGroup;
        private EditText smsPhoneEdit;
        private List<OptionsBean> itemOptions;
        private String phone;

        public SMSPop(@NonNull Context context) {

            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_send_sms;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            oneLayout = findViewById(R.id.ll_one);
            twoLayout = findViewById(R.id.ll_two);
            oneCheck = findViewById(R.id.check_one);
            twoCheck = findViewById(R.id.check_two);
            oneText = findViewById(R.id.tv_one);
            twoText = findViewById(R.id.tv_two);
            smsSwitch = findViewById(R.id.switch_sms);
            cancelButton = findViewById(R.id.btn_cancel);
            sureButton = findViewById(R.id.btn_sure);
            smsGroup = findViewById(R.id.group);
            smsPhoneEdit = findViewById(R.id.et_phone_sms);


            bindListeners();

            // The reply comes back through showOptions, which reaches this dialog only while it is
            // the smsPop field.
            presenter.loadOptions("sendNotice");
        }

        /**
         * Private, yet showOptions calls it from the outer class, which Java allows for nested
         * classes. It needs at least two entries and defaults the selection to the second plan.
         */
        private void setItemOptions(List<OptionsBean> list) {
            if (list != null && list.size() != 0) {
                itemOptions = list;
                oneText.setText(list.get(0).getItemDesc());
                twoText.setText(list.get(1).getItemDesc());
                selectedPrice = itemOptions.get(1).getSellPrice();
                selectedItemId = itemOptions.get(1).getItemId();
            }
        }

        private void resetOptionStates() {
            oneCheck.setChecked(false);
            twoCheck.setChecked(false);
            oneText.setTextColor(Color.parseColor("#999999"));
            twoText.setTextColor(Color.parseColor("#999999"));
        }

        private void bindListeners() {
            oneLayout.setOnClickListener(this);
            twoLayout.setOnClickListener(this);
            oneCheck.setOnClickListener(this);
            twoCheck.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            sureButton.setOnClickListener(this);
            smsSwitch.setOnCheckedChangeListener(this);

        }

        /**
         * Overwrites itemOptions without touching the labels or the fragment-wide selection,
         * unlike setItemOptions.
         */
        public void setOptions(List<OptionsBean> options) {
            this.itemOptions = options;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.switch_sms:
                    if (isChecked) {
                        // The phone field gets focus as its group appears, so the number can be
                        // typed at once.
                        smsPhoneEdit.requestFocus();
                        smsGroup.setVisibility(View.VISIBLE);
                    } else {
                        smsGroup.setVisibility(View.GONE);
                    }
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_one:
                case R.id.check_one:
                    if (itemOptions == null) break;
                    resetOptionStates();
                    selectOption(oneCheck, oneText);
                    selectedPrice = itemOptions.get(0).getSellPrice();
                    selectedItemId = itemOptions.get(0).getItemId();

                    break;
                case R.id.ll_two:
                case R.id.check_two:
                    if (itemOptions == null) break;
                    resetOptionStates();
                    selectOption(twoCheck, twoText);
                    selectedPrice = itemOptions.get(1).getSellPrice();
                    selectedItemId = itemOptions.get(1).getItemId();
                    break;
                case R.id.btn_cancel:
                    dismiss();
                    break;
                case R.id.btn_sure:
                    // Paid path: a valid number leads to a balance request, and showBalance then
                    // sends the letter.
                    if (smsSwitch.isChecked()) {
                        // 验证手机号码
                        phone = smsPhoneEdit.getText().toString().trim();
                        if (!RegexUtils.isMobileExact(phone)) {
                            ToastUtils.showShort("请输入正确的手机号");
                            return;
                        }
                        presenter.loadBalance();
                        break;
                    }
                    // 不需要短信通知，直接寄出
                    Map<String, Object> params = new HashMap<>();
                    params.put("isSend", "1");
                    // Free path: the letter at position is sent with isSend 1, and the dialog
                    // closes after 200 ms without any balance check.
                    presenter.sendLetter(records.get(position).getLetterId(), params);
                    delayDismiss(200L);
                    break;
            }
        }

        public String getPhone() {
            return phone;
        }

        public List<OptionsBean> getOptions() {
            return itemOptions;
        }

        private void selectOption(CheckBox check, TextView text) {
            check.setChecked(true);
            text.setTextColor(getResources().getColor(R.color.theme_color));
        }
    }


    /**
     * Called for each page from refresh or load-more. It stops both animations first, because
     * either one may be running.
     */
    @Override
    public void showRecords(TopBean bean) {
        refreshLayout.finishRefresh();// 完成刷新
        refreshLayout.finishLoadMore();// 完成加载
        if (bean != null) {
            // An empty or missing batch turns on no-more-data, so the footer stops asking for
            // further pages.
            if (bean.getRecords() == null || bean.getRecords().size() == 0) {
                refreshLayout.setNoMoreData(true);// 没有更多数据
            }
            if (bean.getRecords() != null) {
                records.addAll(bean.getRecords());// 添加加载到的数据
            }
            // The empty view appears only when the accumulated list is still empty, so an empty
            // later page keeps the rows already loaded.
            if (records.size() == 0) {
                loadingLayout.showEmptyView();
                refreshLayout.setVisibility(View.INVISIBLE);
            } else {
                loadingLayout.showContentView();
                refreshLayout.setVisibility(View.VISIBLE);
                adapter.d(records);
            }
        }

    }


    @Override
    public void onRecordsError(int code, String msg) {
        // Undoes one page step so that the next load-more asks for the same page again.
        page--;
        refreshLayout.finishRefresh();// 完成刷新
        refreshLayout.finishLoadMore();// 完成加载
        // Only these three codes hide the list and show the error view, whose retry click goes to
        // SendClickListener. Other codes just stop the animations.
        if (code == 4000 || code == 4001 || code == 4002) {
            refreshLayout.setVisibility(View.INVISIBLE);
            loadingLayout.showErrorView(90001);
        }
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onCancelSuccess() {
        final SuccessPop dialog = (SuccessPop) new XPopup.Builder(getActivity()).asCustom(new SuccessPop(getActivity(), "删除成功")).show();
        // After 2000 ms the dialog is handed to SendRemoveTask.
        dialog.postDelayed(new SendRemoveTask(this, dialog), 2000);

    }

    @Override
    public void onCommitError(int code, String msg) {

    }

    @Override
    public void onCancelError(int code, String msg) {
        final SuccessPop dialog = (SuccessPop) new XPopup.Builder(getActivity()).asCustom(new SuccessPop(getActivity(), "删除失败")).show();
        dialog.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    @Override
    public void onOptionsError(int code, String msg) {

    }

    @Override
    public void onBalanceError(int code, String msg) {

    }

    @Override
    public void showBalance(BalanceBean bean) {
        // Only one dialog field is normally set, because showSmsPop and showNotifyPop call
        // clearPops first. Each branch dismisses its dialog before comparing the price with the
        // balance.
        if (smsPop != null) {
            smsPop.dismiss();
            // Both values are decimal strings. For example, price "2.5" against money "3" → 2.5 ≤
            // 3.0 → enough. A null selectedPrice (no options yet) would throw here.
            boolean enough = Double.parseDouble(selectedPrice) <= Double.parseDouble(bean.getMoney());
            if (enough) {

                Map<String, Object> params = new HashMap<>();
                params.put("isSend", "1");
                // On success, onSendSuccess sees the SMS switch still on and posts the SMS plan
                // through updateSettings.
                presenter.sendLetter(records.get(position).getLetterId(), params);

            } else {

                new XPopup.Builder(getActivity()).asCustom(new LackBalancePop(getActivity(), getResources().getString(R.string.lack), 0)).show();
            }
        }

        if (notifyPhonePop != null) {
            notifyPhonePop.dismiss();
            double notifyNeed;
            int selectedItem;
            // The SMS switch picks the SMS plan. Otherwise the voice price from setPriceOptions is
            // charged, with type "0".
            if (notifyPhonePop.smsSwitch.isChecked()) {
                notifyNeed = Double.parseDouble(selectedPrice);
                selectedItem = selectedItemId;
            } else {
                notifyNeed = Double.parseDouble(phonePrice);
                selectedItem = phoneItemId;
            }
            boolean enough = notifyNeed <= Double.parseDouble(bean.getMoney());
            if (enough) {
                // 通知发出
                Map<String, String> params = new HashMap<>();
                params.put("itemId", selectedItem + "");
                params.put("letterId", records.get(position).getLetterId());

                if (!notifyPhonePop.smsSwitch.isChecked()) {
                    params.put("type", "0");
                }
                // For a protected number neither mobile nor sourceNum is sent. Otherwise the voice
                // number goes in sourceNum and the SMS number in mobile.
                if (!phoneProtected) {
                    if (!notifyPhonePop.smsSwitch.isChecked()) {
                        params.put("sourceNum", notifyPhonePop.phone);
                    } else {
                        params.put("mobile", notifyPhonePop.phone);
                    }
                }
                presenter.updateSettings(params);

            } else {

                new XPopup.Builder(getActivity()).asCustom(new LackBalancePop(getActivity(), getResources().getString(R.string.lack), 0)).show();
            }
        }
        // Manual or SMS notice for a WeChat/QQ recipient, priced the same way with
        // notifyPrice/notifyItemId when the switch is off.
        if (notifyPop != null) {
            notifyPop.dismiss();
            double notifyNeed;
            int selectedItem;
            if (notifyPop.smsSwitch.isChecked()) {
                notifyNeed = Double.parseDouble(selectedPrice);
                selectedItem = selectedItemId;
            } else {
                notifyNeed = Double.parseDouble(notifyPrice);
                selectedItem = notifyItemId;
            }
            boolean enough = notifyNeed <= Double.parseDouble(bean.getMoney());
            if (enough) {
                // 通知发出
                Map<String, String> params = new HashMap<>();
                params.put("itemId", selectedItem + "");
                params.put("letterId", records.get(position).getLetterId());

                // Each field is sent only if its validation branch in NotifyPop.onClick filled it.
                // type is the sendType worked out in showNotifyPop.
                if (!TextUtils.isEmpty(notifyPop.phone)) {
                    params.put("mobile", notifyPop.phone);
                }
                if (!TextUtils.isEmpty(notifyPop.qqNumber)) {
                    params.put("sourceNum", notifyPop.qqNumber);
                }
                params.put("type", sendType + "");

                presenter.updateSettings(params);

            } else {

                new XPopup.Builder(getActivity()).asCustom(new LackBalancePop(getActivity(), getResources().getString(R.string.lack), 0)).show();
            }
        }
    }


    @Override
    public void onSendSuccess() {
        // A send with the SMS switch on needs a second step: the plan is posted with
        // updateSettings, and onUpdateSuccess marks the record as sent. Without the switch (or
        // without an SMS dialog), the record is marked at once.
        if (smsPop != null && smsPop.smsSwitch.isChecked()) {
            List<OptionsBean> options = smsPop.getOptions();
            if (options != null && options.size() != 0) {
                int itemid = options.get(1).getItemId();
                Map<String, String> params = new HashMap<>();
                // The first plan is used only if its check box is ticked. Otherwise the second
                // plan is used, which matches the default set by setItemOptions.
                params.put("itemId", (smsPop.oneCheck.isChecked() ? options.get(0).getItemId() + "" : options.get(1).getItemId() + ""));
                params.put("letterId", records.get(position).getLetterId());
                params.put("mobile", smsPop.getPhone());
                presenter.updateSettings(params);
            }
        } else {
            // isSend 1 plus a payload redraw updates the row's sent state without a full rebind.
            records.get(position).setIsSend(1);
            adapter.notifyItemChanged(position, 0);
            final SuccessPop dialog = (SuccessPop) new XPopup.Builder(getActivity()).asCustom(new SuccessPop(getActivity(), "寄出成功")).show();
            dialog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        }
    }

    @Override
    public void onSendError(int code, String msg) {

    }

    @Override
    public void onUpdateError(int code, String msg) {

    }

    @Override
    public void onUpdateSuccess() {
        // The smsPop check comes first, so an SMS plan update reports "sent". Otherwise a notify
        // purchase reports "bought".
        if (smsPop != null) {
            records.get(position).setIsSend(1);
            adapter.notifyItemChanged(position, 0);
            final SuccessPop dialog = (SuccessPop) new XPopup.Builder(getActivity()).asCustom(new SuccessPop(getActivity(), "寄出成功")).show();
            dialog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        } else if (notifyPhonePop != null || notifyPop != null) {
            final SuccessPop dialog = (SuccessPop) new XPopup.Builder(getActivity()).asCustom(new SuccessPop(getActivity(), "购买成功")).show();
            dialog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        }
    }

    @Override
    public void showOverDue(int pos) {
        new XPopup.Builder(getActivity()).asCustom(new OverDuePop(getActivity(), "该信件已过保存期,对方需要付费才能,\n查看,您是否立即寄出", pos)).show();
    }

    @Override
    public void showNotifyPop(int pos) {
        // Drops the previous dialog references before this flow picks a new one, so showBalance
        // and onUpdateSuccess see only this dialog.
        clearPops();
        // 开启短信通知
        // 先判断发送类型
        String postType = records.get(pos).getPostTypeJson().getPostType();
        // 微信类型是WX_x
        String postTypeNum = records.get(pos).getPostTypeJson().getPostTypeNum();
        if (!TextUtils.isEmpty(postTypeNum)) {
            // Example: "WX_123" → index 0 → 1, while "QQ_123" → 2. An empty postTypeNum keeps the
            // previous sendType.
            sendType = postTypeNum.indexOf("WX_") == 0 ? 1 : 2;
        }
        // Must be set before the phone dialog is created, because its onCreate reads it.
        if ("userId".equals(postType)) {
            phoneProtected = true;
        } else {
            phoneProtected = false;
        }

        position = pos;
        // A "sourceId" post type opens the WeChat/QQ dialog. Every other type, including "userId",
        // opens the phone dialog.
        if ("sourceId".equals(postType)) {
            notifyPop = (NotifyPop) new XPopup.Builder(getActivity()).asCustom(new NotifyPop(getActivity())).show();
        } else {
            notifyPhonePop = (NotifyPopPhone) new XPopup.Builder(getActivity()).asCustom(new NotifyPopPhone(getActivity())).show();
        }
    }

    @Override
    public void showShare(int pos) {
        // The share dialog gets the record's letter id and the share text resource.
        new XPopup.Builder(getActivity()).asCustom(new SharePop(getActivity(), 0, "", records.get(pos).getLetterId(), getResources().getString(R.string.share_text), 0)).show();
    }

    @Override
    public void showDeletePop(int pos) {
        // Builds a NormalPop for pos, whose constructor stores pos in pendingIndex for the confirm
        // listener.
        new XPopup.Builder(getActivity()).asCustom(new NormalPop(getActivity(), "您确定删除这封信件吗\n删除后无法恢复", pos)).show();
    }

    /**
     * Only drops the references. Dialogs already on screen are not dismissed here.
     */
    private void clearPops() {
        if (smsPop != null) {
            smsPop = null;
        }
        if (notifyPop != null) {
            notifyPop = null;
        }
        if (notifyPhonePop != null) {
            notifyPhonePop = null;
        }
    }

    public void onItemSent(int pos) {

    }

    public void onItemHidden(int pos) {

    }

    public void onItemDisabled(int pos) {

    }


}
