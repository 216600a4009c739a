/*
 * Screen for composing a letter: text up to 2000 characters, picked pictures or videos, an
 * optional voice recording, background music, a writing paper, a send way, a home-page public flag
 * and a home-page pin. Choices made on other screens arrive as RxBus events and are kept in
 * fields, and the send step reads those fields later. Sending uploads the media entries one at a
 * time through presenter callbacks, then passes the letter map to fetchLetter. The returned letter
 * id then does one of three things: it starts a paid paper order, it submits a form for the random
 * way, or it is forwarded to the time-choosing screen. Recording and playback each run a
 * one-second counter thread that posts ticks to a Handler, and the Handler updates the UI on the
 * main thread.
 */
package com.dornelio.mimi.ui.activity.write;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.ChooseMusicAdapter;
import com.dornelio.mimi.adapter.TopAdapter;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.buy.BeTopBean;
import com.dornelio.mimi.bean.buy.RandomLetterBean;
import com.dornelio.mimi.bean.buy.WritingPaper;
import com.dornelio.mimi.bean.event.BaseEvent;
import com.dornelio.mimi.bean.event.ChooseWayEvent;
import com.dornelio.mimi.bean.event.DeleteEvent;
import com.dornelio.mimi.bean.event.UpdateLetterEvent;
import com.dornelio.mimi.bean.event.WallPagerEvent;
import com.dornelio.mimi.bean.event.WexEvent;
import com.dornelio.mimi.bean.pay.WEXModel;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.net.ErrorCode;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.JsonUtils;
import com.dornelio.mimi.util.PermissionHelper;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.dornelio.mimi.util.audio.AudioFileHelper;
import com.dornelio.mimi.util.audio.AudioRecordPlayer;
import com.dornelio.mimi.util.audio.AudioRecorder;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.dornelio.mimi.util.cache.FileMd5Util;
import com.dornelio.mimi.util.pay.PayLauncher;
import com.dornelio.mimi.widget.list.FullyGridLayoutManager;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.dornelio.mimi.widget.pop.WriteSuccessPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.luck.picture.lib.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@Route(path = "/activity/write/WriteActivity")
public class WriteActivity extends BaseActivity<WriteConstract.Persenter> implements WriteConstract.WriteView, View.OnClickListener, GridImageAdapter.a_2, CompoundButton.OnCheckedChangeListener {
    /**
     * Value that stopRecording gives recordState; it equals STATE_STARTED.
     */
    private static final int STATE_OPEN = 1;
    private static final String TAG = "WriteActivity";
    private String pendingFileName;
    private GridImageAdapter photoAdapter;
    private LinearLayout commitLayout;
    LinearLayout writeLayout;
    private EditText writeEditText;
    private ImageView backImage;
    private TextView wayText;
    private TextView codeText;
    private RecyclerView photoRecycler;
    List<LocalMedia> selectedMedia = new ArrayList<>();
    private LinearLayout chooseWayLayout;
    private LinearLayout groupLayout;
    private LinearLayout chooseMusicLayout;
    private LinearLayout openLayout;
    private ImageView wayImage;
    private LinearLayout upLayout;
    private CheckBox upCheckBox;
    private CheckBox openCheckBox;
    TextView editNumText;
    private LinearLayout audioLayout;
    TextView addAudioText;
    ImageView addAudioImage;
    private TextView replyIdText;
    ImageView featherImage;

    private LinearLayout paperLayout;
    /**
     * Style resource passed to the image preview when a picked image is tapped.
     */
    int pictureStyle = R.style.picture_default_style;
    /**
     * Expiry in epoch milliseconds from the self-user response; compared with
     * System.currentTimeMillis() in both showSelfUser and onLetterFailed.
     */
    private long vipExpireTime;
    /**
     * Set only by showSelfUser, so it stays false until that response arrives and earlier picks
     * get the non-VIP limits.
     */
    private boolean isVip;
    /**
     * Non-null only after a paperLetter option list has opened PagerPop; showLetter starts the
     * paper payment only when it is set.
     */
    private PagerPop pagerPop;
    /**
     * Together with fileExt and fileMd5, describes the one file currently in the chunked upload;
     * chunk checks, chunk uploads and the merge all read these shared fields, so files upload
     * strictly one after another.
     */
    private File uploadFile;
    private String fileExt;
    private String fileMd5;
    /**
     * Chunk currently being checked or uploaded; prepareUpload resets it to 0 for every file.
     */
    private int chunkIndex = 0;
    /**
     * Number of chunks returned by CacheDirUtil.splitFile; the chunk at index chunkCount - 1
     * triggers the merge.
     */
    private int chunkCount = 1;
    String letterContent = "";
    /**
     * Empty when no music is chosen, and still put into the letter map under musicId.
     */
    String musicId = "";
    /**
     * Filled from ChooseWayEvent; shown as the code for way 2 and sent only when non-empty.
     */
    private String letterSetId = "";
    String mobile = "";
    /**
     * 1 after a pin is confirmed in UpPop, 0 after it is cancelled or home-page publishing is
     * turned off.
     */
    private int topState = 0;
    /**
     * Sent as isInIndex: 1 shows the letter publicly on the home page, 0 keeps it off. onCreate
     * starts replies at 0 and other letters at 1.
     */
    private int isInIndex = 1;
    /**
     * Page requested from fetchMusicList; each request asks for 10 records.
     */
    int musicPage = 1;
    /**
     * Holds every fetched page in order; ChooseMusicPop's adapter is given this same list object.
     */
    List<MusicList.RecordsBean> musicList = new ArrayList<>();
    /**
     * -1 means no selection; otherwise showMusicList marks that entry checked and playing again
     * before appending a page.
     */
    int selectedMusicIndex = -1;
    int currentMusicIndex = -1;
    /**
     * Non-empty when replying. initViews then sets sendWay to 8 and hides the way chooser, and the
     * value is sent as reUserId.
     */
    @Autowired(name = "reUserId")
    String replyUserId;
    /**
     * Not used in this screen apart from being forwarded to the time-choosing screen, along with
     * remailPrice.
     */
    @Autowired(name = "remailItemId")
    int remailItemId;
    @Autowired(name = "remailPrice")
    int remailPrice;
    private String qq;
    private String wx;
    /**
     * "QN_" plus the qq value, else "WX_" plus the wx value, else empty; sent as sourceNum in the
     * letter map and as wxorqq to the time screen.
     */
    String sourceNum;
    private String address;
    private String receivePhone;
    private String receiverName;

    /**
     * Price of the pin option in topId; forwarded as "0" when empty.
     */
    String topMoney;
    String widPrice;
    /**
     * Send way code from ChooseWayEvent, or 8 for replies. 4 and 7 take their own branches in
     * showLetter, and 7 also locks the chooser.
     */
    int sendWay;
    private String preSendTime;
    private int isSend;
    /**
     * Non-zero blocks reopening the send way chooser; forwarded to the time screen.
     */
    int notifyItem;
    String notifyMoney;
    /**
     * Decides whether uploadNextMedia appends the recording and treats the last uploaded id as
     * voiceKey.
     */
    boolean hasVoice = false;
    /**
     * Turned false the first time the recording is appended to the media list, so later calls in
     * the same chain don't add it again.
     */
    private boolean needVoiceUpload = true;
    /**
     * Letter id from showLetter; used in the paper order, the random-way form, the extras map and
     * the success popup.
     */
    String letterId;
    /**
     * Time of the last handled back press, used to ignore a repeat within 1000 ms.
     */
    private long lastBackTime = 0;
    ChooseMusicPop chooseMusicPop;
    private UpPop upPop;

    /**
     * Writing paper from WallPagerEvent. A wallItemId of 0 means no paper, and then
     * onSubmitSuccess adds no writingPaper item.
     */
    int wallItemId;
    int wid;
    boolean widVip;

    private GridImageAdapter.b_2 pictureListener = new AddPicClickListener(this);
    private static final int MEDIA_TYPE_IMAGE = 1, MAX_PHOTO_COUNT = 9;
    private static final int MEDIA_TYPE_VIDEO = 2, MAX_VIDEO_COUNT = 3;
    /**
     * Posted as a BaseEvent from onDestroy; onDeleteSuccess sets it to 0 before finishing.
     */
    int eventType;
    /**
     * Server ids of the stored files, each appended as "," + id, so the text starts with a comma,
     * e.g. ",p1,p2".
     */
    StringBuffer fileIds;
    /**
     * The message codes below are stored under the "cmd" Bundle key and read by RecordHandler; the
     * "msg" key carries a second count, a state or an error code.
     */
    private static final int MSG_RECORD_TICK = 2000;
    private static final int MSG_RECORD_ERROR = 2001;
    private static final int MSG_RECORD_STOP = 2002;
    private static final int MSG_PLAY_TICK = 2003;
    private static final int MSG_PLAY_END = 2004;
    /**
     * Position of the next media entry to upload; once it equals the list size, uploadNextMedia
     * builds the letter instead.
     */
    int uploadIndex;
    private ImageView recordImage;
    TextView recordText;
    LinearLayout recordLayout;
    SVGAImageView svgaImage;
    RecordHandler handler;
    /**
     * Tick count of the latest recording. Playback stops once its own count passes this value, and
     * mergeFile sends it as length.
     */
    int recordSeconds;
    private static final int STATE_NONE = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_STOPPED = 2;
    private static final int STATE_PAUSED = 3;
    /**
     * -1 before any action. startRecording sets 0, stopRecording 1, startPlayback 2 and
     * stopPlayback 3; onDestroy stops the recorder only at 0.
     */
    int recordState = -1;
    /**
     * The only startRecord return value that starts the timer.
     */
    private static final int RECORD_START_SUCCESS = 1000;
    /**
     * Recording caps in seconds. They are passed to AudioRecordPlayer.setMaxDuration and compared
     * with each record tick in RecordHandler.
     */
    private static final int NON_VIP_MAX_RECORD_SECONDS = 30;
    private static final int VIP_MAX_RECORD_SECONDS = 1000;
    private static final int RESULT_OK_CODE = -1;
    PlayTimer playTimer;
    RecordTimer recordTimer;
    /**
     * File played back and uploaded as the voice; uploadNextMedia attaches it only when the file
     * exists.
     */
    String audioPath;

    /**
     * "0" means no pin; otherwise the id of the chosen pin option, which becomes an itemIds entry
     * for the random way.
     */
    String topId = "0";
    String topDesc = "";
    /**
     * Set true once the time-choosing screen is opened; onDeleteSuccess sets it back to false.
     */
    boolean isNavigating;
    private boolean isFinishing;
    View svgaLine;
    private static String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO};

    /**
     * Needs initViews to have run, because every view and photoAdapter used here are assigned
     * there.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        groupLayout.setOnClickListener(this);
        paperLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        photoAdapter.a(this);
        chooseWayLayout.setOnClickListener(this);
        chooseMusicLayout.setOnClickListener(this);
        openLayout.setOnClickListener(this);
        upLayout.setOnClickListener(this);
        audioLayout.setOnClickListener(this);
        // The record button, the send button and the text box use separate listener objects that
        // hold this activity.
        recordImage.setOnClickListener(new RecordClickListener(this));
        commitLayout.setOnClickListener(new SendClickListener(this));
        writeEditText.setOnTouchListener(new InputTouchListener(this));
        writeEditText.addTextChangedListener(new ContentTextWatcher(this));
        writeEditText.setOnFocusChangeListener(new ContentFocusListener(this));
    }

    @Override
    protected boolean isTitleVisible() {
        return false;
    }

    /**
     * Looks up all views, builds the photo grid, requests the first music page and picks the reply
     * or normal layout for the send way row.
     */
    @Override
    protected void initViews() {
        svgaLine = findViewById(R.id.svga_line);
        writeLayout = findViewById(R.id.ll_write);
        backImage = findViewById(R.id.back_iv);
        chooseWayLayout = findViewById(R.id.choose_way_ll);
        writeEditText = findViewById(R.id.write_et);
        // Caps the letter text at 2000 characters; longer input is cut by the filter.
        writeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
        photoRecycler = findViewById(R.id.snpl_moment_add_photos);
        chooseMusicLayout = findViewById(R.id.ll_choose_music);
        commitLayout = findViewById(R.id.btn_commit);
        openLayout = findViewById(R.id.ll_open);
        upLayout = findViewById(R.id.ll_up);
        upCheckBox = findViewById(R.id.up_tv);
        openCheckBox = findViewById(R.id.open_tv);
        groupLayout = findViewById(R.id.group);
        wayText = findViewById(R.id.way_tv);
        codeText = findViewById(R.id.code_tv);
        wayImage = findViewById(R.id.way_iv);
        editNumText = findViewById(R.id.edit_num);
        wayImage = findViewById(R.id.way_iv);
        featherImage = findViewById(R.id.feather);
        replyIdText = findViewById(R.id.reuserid_tv);
        paperLayout = findViewById(R.id.ll_paper);
        audioLayout = findViewById(R.id.ll_audio);
        recordImage = findViewById(R.id.record_iv);
        recordText = findViewById(R.id.record_tv);
        recordLayout = findViewById(R.id.ll_record);
        addAudioImage = findViewById(R.id.add_audio);
        addAudioText = findViewById(R.id.add_audio_tv);
        svgaImage = findViewById(R.id.svga_iv);
        initPhotoGrid();
        // Loads page 1 with 10 records so the list is ready before the music popup opens;
        // showMusicList appends the result.
        mPresenter.fetchMusicList(musicPage, 10);
        // A reply has a fixed recipient, so only the reply id is shown. A normal letter shows the
        // way chooser, and groupLayout stays hidden until a ChooseWayEvent arrives.
        if (!TextUtils.isEmpty(replyUserId)) {
            sendWay = 8;
            replyIdText.setText("回复ID：" + replyUserId);
            replyIdText.setVisibility(View.VISIBLE);
            chooseWayLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.GONE);
        } else {
            replyIdText.setVisibility(View.GONE);
            chooseWayLayout.setVisibility(View.VISIBLE);
            groupLayout.setVisibility(View.GONE);
        }

    }

    private void initPhotoGrid() {
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 7, 1, false);
        photoRecycler.setLayoutManager(layoutManager);
        photoAdapter = new GridImageAdapter(this, pictureListener);
        photoAdapter.e(selectedMedia);
        photoAdapter.c(MAX_PHOTO_COUNT);
        photoRecycler.setAdapter(photoAdapter);
    }

    @Override
    protected WriteConstract.Persenter createPresenter() {
        // Every network request goes through this presenter, and results come back through the
        // WriteView callbacks below.
        return new WritePresenter(this, new WriteModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write;
    }

    /**
     * Handles the taps on the screen's rows; the record button, send button and text box have
     * their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                // Same leave confirmation as onBackPressed, warning that the letter is not saved.
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new NormalPop(this, "您确定返回首页吗,该信件将不保存,\n您可以先复制信件的文字再回首页", 1)).show();
                break;
            case R.id.ll_audio:
                // Recording needs RECORD_AUDIO, and AudioPermissionCallback continues once the
                // request is answered.
                PermissionHelper.getInstance().setNeedRationale(true);
                PermissionHelper.getInstance().requestPermissions(this, PERMISSIONS, new AudioPermissionCallback(this));

                break;
            case R.id.ll_choose_music:
                // The instance is kept so showMusicList can push later pages into it, and so
                // onDestroy knows a completion listener was set.
                chooseMusicPop = (ChooseMusicPop) new com.lxj.xpopup.XPopup.Builder(this).setPopupCallback(new MusicPopCallback(this)).asCustom(new ChooseMusicPop(this)).show();
                break;
            case R.id.ll_open:
                // The label is set from the old value before the toggle. If isInIndex was 1, the
                // label becomes "首页公开" and the value 0; if it was 0, the label becomes "已公开" and
                // the value 1.
                openCheckBox.setText(isInIndex == 0 ? "已公开" : "首页公开");
                isInIndex = isInIndex == 0 ? 1 : 0;
                // Turning home-page publishing off also drops any pin and restores the pin label;
                // UpPop's confirm turns publishing back on.
                if (isInIndex == 0) {
                    topState = 0;
                    topId = "0";
                    topDesc = "";
                    upCheckBox.setText("首页置顶");
                }
                break;
            case R.id.ll_up:
                // UpPop requests the pin options when it is created, and showOptions fills the
                // list when they arrive.
                upPop = (UpPop) new com.lxj.xpopup.XPopup.Builder(this)
                        .d(false)
                        .asCustom(new UpPop(this)).show();
                break;
            case R.id.ll_paper:
                // The chosen paper comes back as a WallPagerEvent.
                ARouter.getInstance().build("/wallpaper/WallpaperActivity").navigation();
                break;
            case R.id.choose_way_ll:
            case R.id.group:
                // The send way is locked once paper mailing (7) is chosen or a notify item is on.
                // Otherwise the chooser screen opens and answers with a ChooseWayEvent.
                if (sendWay == 7) {
                    //纸质寄信不允许更改
                    new com.lxj.xpopup.XPopup.Builder(this).asCustom(new SingleBtnPop2(this, "您已选择纸质信件邮寄，不可更改\n为其它邮寄方式")).show();
                    return;
                }
                if (notifyItem != 0) {
                    //开启微信或QQ通知后不能修改发送方式
                    new com.lxj.xpopup.XPopup.Builder(this).asCustom(new SingleBtnPop2(this, "您已开启微信或QQ通知，不可更改\n为其它邮寄方式")).show();
                    return;
                }

                ARouter.getInstance().build("/writeway/ChooseWayActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Registers for bus events, injects the route extras, loads the user, may show the guide, sets
     * the default public flag and creates the handler and player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe methods; onDestroy unregisters them.
        RxBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        // The response goes to showSelfUser, which sets isVip and the recording cap.
        mPresenter.fetchSelfUser("_self");
        if (AppPrefs.isFirstWrite()) {
            showGuide();
        }
        // Replies start off the home page, other letters start public; the labels match what the
        // ll_open toggle would show.
        if (!TextUtils.isEmpty(replyUserId)) {
            isInIndex = 0;
            openCheckBox.setText("首页公开");
        } else {
            isInIndex = 1;
            openCheckBox.setText("已公开");
        }
        // Timers, stopRecording and showResultAfterDelay post to this handler, so they rely on
        // onCreate having created it.
        handler = new RecordHandler(this);
        MusicPlayer.getInstance().init(this);

    }

    /**
     * The delete result arrives in onDeleteSuccess, which closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteEvent event) {
        if (event != null) {
            mPresenter.deleteItem(event.getLetterId());
        }
    }

    /**
     * Payment result. Code 0 matters only for paper mailing (7), where it shows the success popup
     * with pager type 2. Code -1 toasts with the code, and -2 shows a cancel popup that closes
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWexEvent(WexEvent event) {
        if (event != null) {
            int errCode = event.getErrCode();
            switch (errCode) {
                case 0:
                    if (sendWay == 7) {
                        ToastUtils.showShort("购买纸质成功");
                        showResultAfterDelay(2);
                    }
                    break;
                case -1:
                    ToastUtils.showShort("微信支付失败" + event.getErrCode());
                    break;
                case -2:
                    showCancelPop("取消支付");
                    break;
            }
        }
    }

    /**
     * Copies every value chosen on the way screen into fields; showLetter and uploadNextMedia read
     * them later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseWayEvent(ChooseWayEvent event) {
        if (event != null) {
            sendWay = event.getWay();
            mobile = event.getMobile();
            letterSetId = event.getLetterSetId();
            wx = event.getWx();
            qq = event.getQq();
            preSendTime = event.getPreSendTime();
            isSend = event.getIsSend();
            notifyItem = event.getNottigyItem();
            notifyMoney = event.getNotifyMoney();
            // qq wins over wx: qq "123" gives "QN_123", and wx "abc" alone gives "WX_abc".
            if (!TextUtils.isEmpty(qq)) {
                sourceNum = "QN_" + qq;
            } else if (!TextUtils.isEmpty(wx)) {
                sourceNum = "WX_" + wx;
            } else {
                sourceNum = "";
            }
            address = event.getAdress();
            receivePhone = event.getReceivePhone();
            receiverName = event.getName();
            LogUtils.d("adress = " + address + "  receivePhone=" + receivePhone + "   name= " + receiverName);

            // Updates the icon, label and code for the chosen way. Ways 3, 4 and 7 show no code,
            // and any other value leaves the row as it was.
            switch (sendWay) {
                case 1://手机邮寄
                    wayImage.setImageResource(R.mipmap.choose_phone);
                    wayText.setText("手机编码:");
                    codeText.setText(mobile);
                    break;
                case 2://人物邮寄
                    wayImage.setImageResource(R.mipmap.choose_person);
                    wayText.setText("人物编码:");
                    codeText.setText(letterSetId);
                    break;
                case 3:
                    wayImage.setImageResource(R.mipmap.choose_things);
                    wayText.setText("信件编码");
                    codeText.setText("");
                    break;
                case 4:
                    wayImage.setImageResource(R.mipmap.choose_secret);
                    wayText.setText("随机信件");
                    codeText.setText("");
                    break;
                case 5:
                    wayImage.setImageResource(R.mipmap.choose_wx);
                    wayText.setText("微信号:");
                    codeText.setText(wx);
                    break;
                case 6:
                    wayImage.setImageResource(R.mipmap.choose_qq);
                    wayText.setText("QQ号:");
                    codeText.setText(qq);
                    break;
                case 7:
                    wayImage.setImageResource(R.mipmap.choose_things);
                    wayText.setText("纸质信件");
                    codeText.setText("");
                    break;
                default:
                    break;
            }
            // After any choice the chosen-way row replaces the chooser and the reply id is hidden.
            replyIdText.setVisibility(View.GONE);
            chooseWayLayout.setVisibility(View.GONE);
            groupLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the chosen paper's item id, wid, price and VIP flag. When the image url is non-empty,
     * Glide loads it into a BackgroundTarget.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallPagerEvent(WallPagerEvent event) {
        if (event != null) {
            String imgUrl = event.getImgUrl();
            wallItemId = event.getItemid();
            wid = event.getWid();
            widPrice = event.getPrice();
            widVip = event.isVip();
            Log.i(TAG, "writeLetterSuccess3333: widPrice = " + widPrice);
            if (!TextUtils.isEmpty(imgUrl)) {
                BackgroundTarget wallImageTarget = new BackgroundTarget(this);
                com.bumptech.glide.Glide.with(this).load(imgUrl).into(wallImageTarget);
            }
        }
    }

    /**
     * The event's sendType becomes the pager type of the success popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLetterEvent(UpdateLetterEvent event) {
        LogUtils.d("fjlkasjfksladjfkal; + " + event.toString());
        if (event != null) {
            showResultAfterDelay(event.getSendType());
        }
    }

    /**
     * Checks the picked media for the video rules below before showing them in the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The result replaces the whole selection. Any rejection below clears all of it and
            // empties the grid, so nothing from that pick is kept.
            if (requestCode == 188) {
                // 图片选择结果回调
                selectedMedia = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                long currentTimeMillis = System.currentTimeMillis();
                //计算视频数量
                int videoCount = 0;
                // Counts entries whose type string contains "video" and checks each one's length.
                // The first failing entry ends the method.
                for (int i = 0; i < selectedMedia.size(); i++) {
                    String pictureType = selectedMedia.get(i).g();
                    LogUtils.d("pictureType" + pictureType);
                    if (pictureType.contains("video")) {
                        videoCount++;
                        // The value divided by 1000 is compared with 300, which the toast calls
                        // five minutes, and with 10. Exactly 300 passes both tests, and a non-VIP
                        // video at exactly 10 is allowed.
                        long duration = selectedMedia.get(i).c() / 1000;
                        if (duration > 300) {
                            //超过5分钟
                            selectedMedia.clear();
                            photoAdapter.e(selectedMedia);
                            photoAdapter.notifyDataSetChanged();
                            ToastUtils.showShort("单个视频时长不能超过5分钟");
                            return;
                        } else if (duration < 300 && duration > 10 && !isVip) {
                            //非会员不允许10秒以上视频
                            new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LimitPop(this,
                                    "抱歉,非会员只能上传1个时长10s的\n视频，您可以选择", R.mipmap.to_vip, 2)).show();
                            selectedMedia.clear();
                            photoAdapter.e(selectedMedia);
                            photoAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                //限制视频的数量
                if (videoCount > MAX_VIDEO_COUNT) {
                    // 4 or more videos are rejected for everyone, 2 or 3 only for non-VIP users,
                    // and a single short video passes.
                    ToastUtils.showShort("每封信件最多上传3个视频");
                    selectedMedia.clear();
                    photoAdapter.e(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    return;
                } else if (videoCount <= MAX_VIDEO_COUNT && videoCount > 1 && !isVip) {
                    //多个视频时，检查是否是VIP
                    new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LimitPop(this,
                            "抱歉,非会员只能上传1个时长10s的\n视频，您可以选择", R.mipmap.to_vip, 2)).show();
                    selectedMedia.clear();
                    photoAdapter.e(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    return;
                }

                photoAdapter.e(selectedMedia);
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - lastBackTime) < 1000) {
            return;
        }
        lastBackTime = System.currentTimeMillis();
        new com.lxj.xpopup.XPopup.Builder(this).asCustom(new NormalPop(this, "您确定返回首页吗,该信件将不保存,\n您可以先复制信件的文字再回首页", 1)).show();
    }

    /**
     * Confirmation dialog built from the message; its buttons go to NormalPopCancelListener and
     * NormalPopConfirmListener, which receive this popup.
     */
    class NormalPop extends CenterPopupView {
        String message;
        int style;
        WeakReference<Activity> activityRef;
        final WriteActivity activity = WriteActivity.this;

        public NormalPop(@NonNull Context context, String message, int style) {
            super(context);
            this.message = message;
            this.style = style;
            activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.normal_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView title = findViewById(R.id.title);
            Button cancel = findViewById(R.id.btn_cancel);
            Button sure = findViewById(R.id.btn_sure);

            title.setText(message);

            cancel.setOnClickListener(new NormalPopCancelListener(this));
            sure.setOnClickListener(new NormalPopConfirmListener(this));
        }
    }

    /**
     * Bottom sheet listing the shared musicList. More pages are requested by MusicLoadMoreListener
     * and arrive through appendMusic.
     */
    class ChooseMusicPop extends BottomPopupView {

        private RecyclerView musicRecycler;
        ChooseMusicAdapter musicAdapter;
        final WriteActivity activity = WriteActivity.this;

        private WeakReference<Activity> activityRef;
        private SmartRefreshLayout refreshLayout;

        public ChooseMusicPop(@NonNull Context context) {
            super(context);
            activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.choose_music_layout;
        }

        @Override
        protected int getMaxHeight() {
            return (int) (com.lxj.xpopup.util.XPopupUtils.c(getContext()) * .85f);
        }

        @Override
        protected int getPopupHeight() {
            return (int) (com.lxj.xpopup.util.XPopupUtils.c(getContext()) * .85f);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            refreshLayout = findViewById(R.id.refreshLayout);
            musicRecycler = findViewById(R.id.choose_recycleview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
            musicRecycler.setLayoutManager(layoutManager);
            musicAdapter = new ChooseMusicAdapter(activityRef.get(), R.layout.choose_music_item);
            musicRecycler.setAdapter(musicAdapter);
            musicAdapter.setData(musicList);
            // Pull-down refresh is off; only loading more at the bottom is used.
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setRefreshHeader(new ClassicsHeader(activityRef.get()));
            refreshLayout.setRefreshFooter(new ClassicsFooter(activityRef.get()));

            bindListeners();


        }

        @Override
        protected void onDismiss() {
        }

        private void bindListeners() {
            musicAdapter.setOnItemClickListener(new MusicItemClickListener(this));
            // The listener is set on the shared MusicPlayer's MediaPlayer, so it outlives this
            // popup; onDestroy clears it.
            MusicPlayer.getInstance().getMediaPlayer().setOnCompletionListener(new MusicCompletionListener(this));
            refreshLayout.setOnLoadMoreListener(new MusicLoadMoreListener(this));
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        /**
         * Rebinds the whole shared list, because showMusicList has already added the records. It
         * ends the load-more spinner and stops further paging when a page has fewer than 10
         * records, e.g. a page of 7.
         */
        final void appendMusic(List<MusicList.RecordsBean> records) {
            musicAdapter.setData(musicList);
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            if (records == null) {
                return;
            }
            if (records.size() < 10) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    /**
     * Runs on its own thread and sends a MSG_RECORD_TICK with the elapsed count 1, 2, 3 and so on
     * to handler each second. The first tick goes out at once, before the first sleep.
     */
    class RecordTimer implements Runnable {
        int seconds = 0;
        boolean running = true;
        private WeakReference<Activity> activityRef;

        public RecordTimer(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            while (running) {
                seconds += 1;
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt("cmd", MSG_RECORD_TICK);
                data.putInt("msg", seconds);
                msg.setData(data);
                handler.sendMessage(msg);
                try {
                    // An interrupt does not end the loop; only stop() does.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * The loop exits at its next check of running, which comes after the current one-second
         * sleep.
         */
        public void stop() {
            running = false;
        }
    }

    /**
     * Same one-second counter as RecordTimer but sends MSG_PLAY_TICK; RecordHandler stops playback
     * once the count passes recordSeconds.
     */
    class PlayTimer implements Runnable {
        int seconds = 0;
        boolean running = true;
        private WeakReference<Activity> activityRef;

        public PlayTimer(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            while (running) {
                seconds += 1;
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putInt("cmd", MSG_PLAY_TICK);
                data.putInt("msg", seconds);
                msg.setData(data);
                handler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void stop() {
            running = false;
        }
    }

    /**
     * Shows WriteSuccessPop with the send way, contact fields and letter id as they are when it
     * runs, 300 ms after showResultAfterDelay. SuccessPopCallback receives the popup's callbacks.
     */
    class WriteSuccessTask implements Runnable {
        private int pagerType;
        private WeakReference<Activity> activityRef;
        final WriteActivity activity = WriteActivity.this;

        public WriteSuccessTask(Activity activity, int pagerType) {
            this.activityRef = new WeakReference<>(activity);
            this.pagerType = pagerType;
        }

        @Override
        public void run() {
            new com.lxj.xpopup.XPopup.Builder(WriteActivity.this).setPopupCallback(new SuccessPopCallback(this)).asCustom(new WriteSuccessPop(activityRef.get(), sendWay, pagerType, mobile, letterSetId, letterId, qq, wx)).show();
        }
    }

    /**
     * Only a return of RECORD_START_SUCCESS (1000) starts the counter thread and sets recordState
     * to 0. Any other return leaves the state and UI unchanged.
     */
    final void startRecording() {
        int state = AudioRecorder.getInstance().startRecord(this);
        if (state == RECORD_START_SUCCESS) {
            recordTimer = new RecordTimer(this);
            new Thread(recordTimer).start();
            recordState = 0;
        }
    }

    /**
     * Plays audioPath through the shared MusicPlayer and starts the play counter, whose ticks end
     * playback after recordSeconds.
     */
    final void startPlayback() {
        MusicPlayer.getInstance().play(audioPath, false);
        playTimer = new PlayTimer(this);
        new Thread(playTimer).start();
        recordState = STATE_STOPPED;
    }

    /**
     * Hides the animation view and shows the static svga_line view in its place.
     */
    private void stopSvgaAnimation() {
        svgaImage.c();
        svgaLine.setVisibility(View.VISIBLE);
        svgaImage.setVisibility(View.GONE);
    }

    /**
     * Stops the recorder and the tick thread, then queues MSG_RECORD_STOP one second later with
     * recordState (1) as its msg value. RecordHandler then logs the file size and resets the
     * record button.
     */
    final void stopRecording() {
        LogUtils.d("stopRecord");
        AudioRecorder.getInstance().stop();
        recordState = STATE_OPEN;
        if (recordTimer != null) {
            recordTimer.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(recordTimer);
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("cmd", MSG_RECORD_STOP);
        data.putInt("msg", recordState);
        msg.setData(data);
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Stops the player and the play counter, sends MSG_PLAY_END at once and sets recordState to 3.
     * RecordHandler also calls it when the play count passes recordSeconds.
     */
    final void stopPlayback() {
        MusicPlayer.getInstance().stop();
        if (playTimer != null) {
            playTimer.stop();
        }
        if (handler != null) {
            handler.removeCallbacks(playTimer);
        }
        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("cmd", MSG_PLAY_END);
        msg.setData(data);
        handler.sendMessage(msg);
        recordState = STATE_PAUSED;
    }

    /**
     * Each call either starts the next file's upload or, once uploadIndex reaches the list size,
     * builds the letter map and sends it. onUpdateFailed and onFileUploaded call it again, passing
     * selectedMedia, after each stored file.
     */
    final void uploadNextMedia(List<LocalMedia> list) {

        // Called at the start of every step, so the loading stays up across the whole chain;
        // failure callbacks hide it.
        showLoading(false);
        // The recording is appended once, after all picked media, so its id is the last one in
        // fileIds. The voiceKey split below relies on that order.
        if (hasVoice && needVoiceUpload) {
            File file = new File(audioPath);
            if (file.exists()) {
                LocalMedia audioMedia = new LocalMedia();
                audioMedia.a(audioPath);
                audioMedia.c(audioPath);
                list.add(audioMedia);
                needVoiceUpload = !needVoiceUpload;
            }
        }
        if (uploadIndex == list.size()) {
            //全部上传完毕
            String fileId = fileIds.toString();
            // Removes the comma that the first append put in front, e.g. ",p1,p2,v1" becomes
            // "p1,p2,v1".
            if (!TextUtils.isEmpty(fileId) && ",".equals("" + fileId.charAt(0))) {
                fileId = fileId.substring(1, fileId.length());
            }
            Map<String, String> map = new HashMap<>();
            // Without voice every id goes to dataContent. With voice a single id is the voice
            // ("v1" gives only voiceKey), otherwise the last id is split off.
            if (!hasVoice) {
                //没有上传语音
                map.put("dataContent", fileId);
            } else {
                //判断有没有分隔符
                if (!fileId.contains(",")) {
                    map.put("voiceKey", fileId);
                } else {
                    // "p1,p2,v1" gives voiceKey "v1" and dataContent "p1,p2".
                    String voiceId = fileId.substring(fileId.lastIndexOf(",") + 1, fileId.length());
                    String dataContent = fileId.substring(0, fileId.lastIndexOf(","));
                    map.put("voiceKey", voiceId);
                    map.put("dataContent", dataContent);
                }

            }
            // letterSetId, mobile, sourceNum and reUserId are added only when non-empty.
            // letterContent, musicId, isInIndex and region are always sent.
            if (!TextUtils.isEmpty(letterSetId)) {
                map.put("letterSetId", letterSetId);
            }

            map.put("letterContent", letterContent);
            map.put("musicId", musicId);
            if (!TextUtils.isEmpty(mobile)) {
                map.put("mobile", mobile);
            }
            map.put("isInIndex", isInIndex + "");
            if (!TextUtils.isEmpty(sourceNum)) {
                map.put("sourceNum", sourceNum);
            }
            map.put("region", AppPrefs.getRegion());

            if (!TextUtils.isEmpty(replyUserId)) {
                map.put("reUserId", replyUserId);
            }
            // The answer comes back in showLetter, or in onLetterFailed on error.
            mPresenter.fetchLetter(map);


        } else {
            //上传媒体
            String filePath = list.get(uploadIndex).j() ? list.get(uploadIndex).a() : list.get(uploadIndex).f();
            // filePath is one of two paths of the entry, picked by its j() check, while the
            // extension and MD5 always come from f().
            fileExt = com.blankj.utilcode.util.FileUtils.getFileExtension(new File(list.get(uploadIndex).f()));
            // The upper-cased MD5 identifies the file in the existence check, in every chunk
            // request and in the merge.
            fileMd5 = FileMd5Util.getFileMd5(new File(list.get(uploadIndex).f())).toUpperCase();
            LogUtils.d(fileMd5);
            prepareUpload(filePath);
            // The index moves on now, since the next call comes from a later callback once this
            // file is stored.
            uploadIndex += 1;
        }
    }

    /**
     * Publishes eventType, stops the timers and any active recorder, drops queued handler work and
     * detaches the music completion listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Tells the bus which eventType this screen ended with; after a delete that is 0.
        RxBus.getDefault().post(new BaseEvent(eventType));
        hasVoice = false;
        if (playTimer != null) {
            playTimer.stop();
            if (handler != null) {
                handler.removeCallbacks(playTimer);
            }
        }
        if (recordTimer != null) {
            Log.i(TAG, "onDestroy: fjkajfkajfa;");
            recordTimer.stop();
            // recordState 0 means startRecording succeeded and stopRecording has not run, so the
            // recorder is still going.
            if (recordState == 0) {
                AudioRecorder.getInstance().stop();
            }
            if (handler != null) {
                handler.removeCallbacks(recordTimer);
            }
        }

        if (handler != null) {
            // Removes pending ticks, the delayed stop message and any queued WriteSuccessTask, so
            // none of them reach views after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        if (chooseMusicPop != null) {
            // Set only when the music popup was opened, because that popup put a listener on the
            // shared MediaPlayer.
            MusicPlayer.getInstance().getMediaPlayer().setOnCompletionListener(null);
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showBalanceError(int code, String msg) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * PermissionHelper handles the answer and, with the message given here, can send the user to
     * the settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults, "当前应用缺少存储权限，部分功能将不能使用，点击【确定】前往设置，并打开【存储】权限");
    }

    @Override
    public void onLetterFailed(int code, String msg) {
        hideLoading();
        // 20003：当天首页公开信件次数限制
        if (code == 20003) {
            long now = System.currentTimeMillis();
            // Same VIP rule as showSelfUser: membership counts while the expiry time is not in the
            // past.
            if (vipExpireTime >= now) {
                LogUtils.d("message = " + msg);
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LimitPop(this, "亲爱的密密会员，您今天首页公开5封\n信件已用完，您还可以写私密信哦",
                        R.mipmap.open_box, 1)).show();
            } else {
                // 20003：首页公开信件次数限制，普通用户
                LogUtils.d("message = " + msg);
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LimitPop(this, "非会员在首页每天只能免费公开一封\n信件，您已到达上限，您可以选择",
                        R.mipmap.open_box, 2)).show();
            }
        } else if (code == 20001) {
            // 20001 is split by an exact match on the server message; any other text under 20001
            // is treated as low balance.
            if ("您今日首页公开5封信件已用完，还可以写非首页公开信件".equals(msg)) {
                LogUtils.d("message = " + msg);
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LimitPop(this, "亲爱的密密会员，您今天首页公开5封\n信件已用完，您还可以写私密信哦",
                        R.mipmap.open_box, 1)).show();
            } else {
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LackBalancePop(this, getResources().getString(R.string.lack), 0)).show();
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Upload chain for one file. This whole-file check leads either to onUpdateSuccess
     * (split the file, check chunk 0) or to onUpdateFailed with 20001 (the file is already stored
     * and msg is its id). For each chunk, checkChunk leads to onOrderSuccess (upload it) or
     * onOrderFailed with 20001 (skip it). After an upload, onUploadSuccess moves to the next
     * chunk. The last chunk leads to mergeFile, then onFileUploaded.
     */
    private void checkFileExists(String fileMd5, String fileExt) {

        // The same MD5 and extension are sent again by mergeFile once every chunk is stored.
        Map<String, String> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("fileExt", fileExt);
        mPresenter.updateProfile(params);
    }


    /**
     * onOrderSuccess and onFileUploaded expect the pieces at getChunkDir()/0 up to
     * getChunkDir()/(chunkCount - 1). chunkIndex is already 0 from prepareUpload.
     */
    @Override
    public void onUpdateSuccess() {
        //1.计算分片文件个数，每片10MB
        chunkCount = CacheDirUtil.splitFile(uploadFile, 10485760L);
        //2.检查分片文件是否存在
        checkChunk(fileMd5, chunkIndex);
    }

    @Override
    public void onUploadSuccess() {
        // With chunkCount 3: after chunk 0 the index becomes 1, after chunk 1 it becomes 2, and
        // after chunk 2 mergeFile runs.
        if (chunkIndex == chunkCount - 1) {
            LogUtils.d("这是最后一个分片上传成功，将进行合并");
            mergeFile(fileMd5, fileExt);
            return;
        }
        chunkIndex += 1;
        checkChunk(fileMd5, chunkIndex);
    }

    @Override
    public void onUpdateFailed(int code, String msg) {
        // For 20001, msg holds the stored file's id, so it is recorded like a fresh upload and the
        // chain moves on. Other codes end the chain with the loading hidden.
        if (code == 20001) {
            LogUtils.d(msg + "文件已存在,提交下一个文件");
            fileIds.append("," + msg);
            uploadNextMedia(selectedMedia);

        } else {
            hideLoading();
        }
    }

    /**
     * The random-way extras were saved, so the success popup is shown with pager type 2.
     */
    @Override
    public void onDraftSaved() {
        showResultAfterDelay(2);
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void showOptions(List<OptionsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // "beTop" options fill an open UpPop; they are dropped if no UpPop has been created.
        if ("beTop".equals(list.get(0).getItemType())) {
            if (upPop != null) {
                upPop.addOptions(list);
            }
        }
        // "paperLetter" opens the price dialog with the first option's price and item id, and the
        // dialog is kept in pagerPop for showLetter.
        if ("paperLetter".equals(list.get(0).getItemType())) {

            pagerPop = (PagerPop) new com.lxj.xpopup.XPopup.Builder(this)
                    .asCustom(new PagerPop(this, list.get(0).getSellPrice(), list.get(0).getItemId())).show();

        }
    }

    @Override
    public void onOptionsFailed(int code, String msg) {
    }

    @Override
    public void onSubmitFailed(int code, String msg) {
    }

    /**
     * Runs after the random-way form was submitted and only acts for sendWay 4. It builds itemIds
     * and a JSON entry for each extra, then saves them with saveDraft.
     */
    @Override
    public void onSubmitSuccess() {
        HashMap<String, String> map = new HashMap<>();
        StringBuffer itemIds = new StringBuffer();
        // Item 40001 always comes first, then the pin and the paper when chosen, e.g. topId "12"
        // and wallItemId 7 give ",40001,12,7".
        if (sendWay == 4) {
            //选择的是随机信件
            itemIds.append(",");
            itemIds.append(40001);
            RandomLetterBean randomAddress = new RandomLetterBean();
            randomAddress.setLetterId(letterId);
            map.put("randomLetter", JsonUtils.toJson(randomAddress));

            // topId "0" means no pin was confirmed.
            if (!"0".equals(topId)) {
                //置顶设置
                itemIds.append(",");
                itemIds.append(topId);
                BeTopBean beTopBean = new BeTopBean();
                beTopBean.setLetterId(letterId);
                map.put("beTop", JsonUtils.toJson(beTopBean));
            }

            // wallItemId 0 means no paper was chosen.
            if (0 != wallItemId) {
                //wallpaper
                itemIds.append(",");
                itemIds.append(wallItemId);
                WritingPaper writingPaper = new WritingPaper();
                writingPaper.setLetterId(letterId);
                writingPaper.setWid(wid + "");
                map.put("writingPaper", JsonUtils.toJson(writingPaper));
            }

            String options = itemIds.toString();

            // substring(1, ...) drops the leading comma; itemIds.length() equals options.length(),
            // so ",40001,12,7" is sent as "40001,12,7". The answer arrives in onDraftSaved.
            if (!TextUtils.isEmpty(options)) {
                //去掉最前的逗号
                map.put("itemIds", options.substring(1, itemIds.length()));
                LogUtils.d("map = " + map.toString());
                mPresenter.saveDraft(map);

            } else {
                showResultAfterDelay(2);
            }
        }


    }

    /**
     * Closes the screen after the server deletes the letter. eventType 0 is then what onDestroy
     * posts, and the player is stopped first.
     */
    @Override
    public void onDeleteSuccess() {
        isFinishing = true;
        isNavigating = false;
        eventType = 0;
        MusicPlayer.getInstance().stop();
        ActivityStack.removeActivity(this);
        finish();
    }

    @Override
    public void onDeleteFailed() {

    }

    @Override
    public void showLetter(LetterBean bean) {
        hideLoading();
        letterId = bean.getLetterId();
        // Paper mailing pays only when PagerPop has been shown; otherwise nothing more happens
        // here.
        if (sendWay == 7) {
            //允许购买纸信
            if (pagerPop != null) {
                Map<String, String> map = new HashMap<>();
                map.put("itemId", "30003");
                map.put("channel", "weixin_pay");
                map.put("letterId", letterId);
                map.put("reMobile", receivePhone);//收件人电话
                map.put("address", address);
                map.put("reName", receiverName);
                // When preSendTime is given it replaces isSend in the order.
                if (TextUtils.isEmpty(preSendTime)) {
                    map.put("isSend", String.valueOf(isSend));
                } else {
                    map.put("preSendTime", preSendTime);
                }
                mPresenter.fetchWexPay(map);
            }
        } else if (sendWay == 4) {
            //选择的是随机信件，此时调用表单的接口
            Map<String, Object> map = new HashMap<>();
            // Random way: the form goes out with isSend "1", and onSubmitSuccess then saves any
            // extras.
            map.put("isSend", "1");
            mPresenter.submitForm(letterId, map);
        } else {
            // Every other way, replies included, continues on the time-choosing screen with all
            // option and price fields; empty price strings are sent as "0".
            ARouter.getInstance()
                    .build("/choosetime/ChooseTimeActivity")
                    .withInt("remailItemId", remailItemId)
                    .withInt("remailPrice", remailPrice)
                    .withString("reUserId", replyUserId)
                    .withString("letterId", letterId)
                    .withString("topItem", topId)
                    .withString("topDesc", topDesc)
                    .withString("topMoney", TextUtils.isEmpty(topMoney) ? "0" : topMoney)
                    .withInt("notifyItem", notifyItem)
                    .withInt("wid", wid)
                    .withInt("wallItemid", wallItemId)
                    .withBoolean("widVip", widVip)
                    .withString("widPrice", TextUtils.isEmpty(widPrice) ? "0" : widPrice)
                    .withString("mobile", mobile)
                    .withString("wxorqq", sourceNum)
                    .withString("notifyMoney", (!TextUtils.isEmpty(notifyMoney) ? notifyMoney : "0"))
                    .withInt("way", sendWay)
                    .navigation();
            isNavigating = true;
        }

    }

    /**
     * Only 20001 is handled. The exact low-balance message opens the top-up popup, other messages
     * become a toast, and other codes are ignored.
     */
    @Override
    public void onPayError(int code, String msg) {
        if (code == 20001) {
            if ("失败，用户钱包余额不足".equals(msg)) {
                new com.lxj.xpopup.XPopup.Builder(this).asCustom(new LackBalancePop(this, getResources().getString(R.string.lack), 0)).show();
            } else {
                ToastUtils.showShort(msg);
            }
        }

    }

    @Override
    public void onDraftFailed(int code, String msg) {

    }

    /**
     * The chunk file is named by its index, e.g. chunk 0 is getChunkDir()/0.
     */
    @Override
    public void onOrderSuccess() {
        File file = new File(CacheDirUtil.getChunkDir() + "/" + chunkIndex);
        LogUtils.d("分片文件路径=" + file.getAbsolutePath());
        //上传分片文件
        uploadChunkFile(file, fileMd5, chunkIndex);
    }

    @Override
    public void onOrderFailed(int code, String msg) {
        // 20001 means this chunk is already stored, so it is skipped. Any other code ends the
        // chain for this file and hides the loading.
        if (code == 20001) {
            LogUtils.d("第" + chunkIndex + "分片已存在");
            //1.存在，查看是否是最后一个分片
            if (chunkIndex == chunkCount - 1) {
                LogUtils.d("这是最后一个分片检查失败了，将进行合并");
                //最后一个分片，合并文件
                mergeFile(fileMd5, fileExt);
            } else {
                //不是最后一个分片
                chunkIndex += 1;
                checkChunk(fileMd5, chunkIndex);
            }
        } else {
            hideLoading();
        }
    }

    /**
     * Records the merged file's id, deletes the chunk files 0 to chunkCount - 1 that exist so the
     * next file's pieces start fresh, then moves to the next media entry.
     */
    @Override
    public void onFileUploaded(FileIdBean bean) {
        fileIds.append("," + bean.getFileId());
        for (int i = 0; i < chunkCount; i++) {
            File file = new File(CacheDirUtil.getChunkDir() + "/" + i);
            if (CacheDirUtil.isFileExists(file)) {
                CacheDirUtil.deleteFile(file);
            }

        }
        uploadNextMedia(selectedMedia);
    }

    @Override
    public void onFileIdFailed(int code, String msg) {
        hideLoading();
    }

    @Override
    public void onUploadFailed(int code, String msg) {
        hideLoading();
    }

    /**
     * Resets chunkIndex so every file's checks start at chunk 0. fileMd5 and fileExt must already
     * be set, as uploadNextMedia does before calling this.
     */
    private void prepareUpload(String path) {
        uploadFile = new File(path);
        chunkIndex = 0;
        checkFileExists(fileMd5, fileExt);
    }

    private void checkChunk(String fileMd5, int index) {
        // Unlike the String maps elsewhere, chunk is put as an Integer in an Object map.
        Map<String, Object> map = new HashMap<>();
        map.put("fileMd5", fileMd5);
        map.put("chunk", index);
        mPresenter.submitOrder(map);
    }

    private void uploadChunkFile(File file, String fileMd5, int index) {

        // The multipart body carries fileMd5, the chunk index as text and the chunk bytes under
        // "file"; the presenter sends the parts.
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        String fileName = "";
        try {
            // UTF-8 is always supported, so the name is the encoded chunk file name, which is just
            // its index such as "0".
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<okhttp3.MultipartBody.Part> parts = new okhttp3.MultipartBody.Builder()
                .setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("fileMd5", fileMd5)
                .addFormDataPart("chunk", index + "")
                .addFormDataPart("file", fileName, requestBody)
                .build().parts();
        mPresenter.uploadFiles(parts);
    }

    /**
     * Previews the tapped entry by the type code that b_2.j returns for its type string. 1
     * previews images across the whole list starting at position, 2 plays a video and 3 plays
     * audio; other codes do nothing.
     */
    @Override
    public void a(int position, View v) {
        LocalMedia media = selectedMedia.get(position);
        int mediaType = com.luck.picture.lib.config.b_2.j(media.g());
        switch (mediaType) {
            case MEDIA_TYPE_IMAGE:
                // 预览图片
                com.luck.picture.lib.PictureSelector.create(WriteActivity.this).c(pictureStyle).a(position, selectedMedia);
                break;
            case MEDIA_TYPE_VIDEO:
                // 预览视频
                com.luck.picture.lib.PictureSelector.create(WriteActivity.this).b(media.f());
                break;

            case 3:
                // 预览音频
                com.luck.picture.lib.PictureSelector.create(WriteActivity.this).a(media.f());
                break;
            default:
                break;
        }

    }

    /**
     * Asks the server to join the stored chunks; the answer comes back in onFileUploaded or
     * onFileIdFailed.
     */
    private void mergeFile(String fileMd5, String fileExt) {
        Map<String, Object> map = new HashMap<>();
        map.put("fileMd5", fileMd5);
        map.put("fileExt", fileExt);
        // length is the recordSeconds field from the latest recording and is added whenever it is
        // non-zero.
        if (recordSeconds != 0) {
            map.put("length", recordSeconds + "");
        }

        mPresenter.uploadFileId(map);
    }

    /**
     * Hands the pay content from the order response to PayLauncher.
     */
    @Override
    public void showWexPay(WEXModel data) {
        PayLauncher.getInstance().startPay(data.getPayHtml());
    }

    /**
     * Price dialog for paper mailing; the buttons go to PagerPopCancelListener and
     * PagerPopConfirmListener, which receive this popup.
     */
    class PagerPop extends CenterPopupView {
        private String price;
        private int itemId;
        private WeakReference<Activity> activityRef;
        final WriteActivity activity = WriteActivity.this;

        public PagerPop(@NonNull Context context, String price, int itemId) {
            super(context);
            this.price = price;
            this.itemId = itemId;
            activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.normal_pop;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView title = findViewById(R.id.title);
            Button cancel = findViewById(R.id.btn_cancel);
            Button sure = findViewById(R.id.btn_sure);

            // The price text is colored with the theme color wherever it appears in the message.
            HighlightTextUtils.getInstance().setColorSpan(title, "受限于制作，保管，快递等成本，精美的纸质信件快递服务需要支付" + price + "元，请您理解!", "" + price, getResources().getColor(R.color.theme_color));

            cancel.setText("再想想");
            sure.setText("立即支付");

            cancel.setOnClickListener(new PagerPopCancelListener(this));
            sure.setOnClickListener(new PagerPopConfirmListener(this));
        }

        public int getItemId2() {
            return itemId;
        }

    }

    /**
     * Limit dialog with two modes. limitType 1 hides the share button and its main button only
     * closes the dialog. limitType 2 shows sharing and a main button that opens the VIP screen.
     */
    class LimitPop extends CenterPopupView implements View.OnClickListener {
        String message;
        int iconRes;
        int limitType;
        private WeakReference<Activity> activityRef;

        public LimitPop(@NonNull Context context, String message, int iconRes, int limitType) {
            super(context);
            this.message = message;
            this.iconRes = iconRes;
            this.limitType = limitType;
            activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialot_limit;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView title = findViewById(R.id.limit_title);
            Button shareBtn = findViewById(R.id.limit_share);
            Button vipBtn = findViewById(R.id.to_vip);
            if (limitType == 1) {
                shareBtn.setVisibility(View.GONE);
                vipBtn.setText("我知道了");
            } else if (limitType == 2) {
                shareBtn.setVisibility(View.VISIBLE);
                vipBtn.setText("成为会员");
            }
            ImageView image = findViewById(R.id.limit_iv);
            title.setText(message);
            image.setImageResource(iconRes);
            shareBtn.setOnClickListener(this);
            vipBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Sharing closes this dialog first, then opens SharePop on the activity.
                case R.id.limit_share:
                    dismiss();
                    //去分享
                    new com.lxj.xpopup.XPopup.Builder(WriteActivity.this).asCustom(new SharePop(WriteActivity.this, 2, "shareMoments",
                            "", getResources().getString(R.string.share_text), 0)).show();
                    break;
                case R.id.to_vip:
                    dismiss();
                    // With limitType 1 the main button only closes the dialog.
                    if (limitType == 2) {
                        //成为会员
                        ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
                    }
                    break;
            }
        }
    }

    /**
     * Pin dialog. It lists the beTop options, preselects the first one and writes the choice into
     * the activity's pin fields; cancel clears them.
     */
    class UpPop extends CenterPopupView implements View.OnClickListener {
        List<OptionsBean> options = new ArrayList<>();
        private RecyclerView optionsRecycler;
        int selectedIndex;
        private Button cancelButton;
        private Button sureButton;
        private WeakReference<Activity> activityRef;
        private OffsetLinearLayoutManager offsetLayoutManager;
        TopAdapter topAdapter;
        final WriteActivity activity = WriteActivity.this;

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_index_pop;
        }

        public UpPop(@NonNull Context context) {
            super(context);
            activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            cancelButton = findViewById(R.id.btn_cancel);
            sureButton = findViewById(R.id.btn_sure);

            optionsRecycler = findViewById(R.id.recyclerView);

            // 首页置顶
            offsetLayoutManager = new OffsetLinearLayoutManager(activityRef.get());
            offsetLayoutManager.setOrientation(OffsetLinearLayoutManager.VERTICAL);
            optionsRecycler.setLayoutManager(offsetLayoutManager);

            topAdapter = new TopAdapter(options, WriteActivity.this, R.layout.dialot_buy_top);
            optionsRecycler.setAdapter(topAdapter);


            cancelButton.setOnClickListener(this);
            sureButton.setOnClickListener(this);

            topAdapter.setOnItemClickListener(new TopOptionClickListener(this));

            // The options arrive later through showOptions and addOptions, so the list starts
            // empty.
            mPresenter.fetchOptions("beTop");
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    dismiss();
                    // Cancelling clears any pin, including one confirmed earlier.
                    topState = 0;
                    topId = "0";
                    topDesc = "";
                    upCheckBox.setText("首页置顶");
                    break;
                // Confirming a pin also turns home-page publishing on, because turning publishing
                // off through ll_open drops the pin.
                case R.id.btn_sure:
                    //保存已经选择的元素
                    topState = 1;
                    isInIndex = 1;
                    openCheckBox.setText("已公开");
                    upCheckBox.setText("已置顶");
                    dismiss();
                    break;
            }
        }

        /**
         * Preselects the first option and copies its id, price and description into topId,
         * topMoney and topDesc, so confirming without tapping uses that first option.
         */
        private void addOptions(List<OptionsBean> list) {
            if (topAdapter != null) {
                // list is non-empty here because showOptions returns early on empty input.
                options.addAll(list);
                // 选中
                options.get(0).setCheck(true);
                topId = options.get(0).getItemId() + "";
                topMoney = options.get(0).getSellPrice();
                topDesc = options.get(0).getItemDesc();
                topAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void showBalance(BalanceBean balance) {

    }

    /**
     * Appends a fetched page to the shared list and passes its records to the music popup when one
     * exists.
     */
    @Override
    public void showMusicList(MusicList musicList1) {
        // selectedMusicIndex points into entries already in the list, so it stays valid when the
        // page is appended after it.
        if (selectedMusicIndex != -1) {
            musicList.get(selectedMusicIndex).setChecked(true);
            musicList.get(selectedMusicIndex).setPlay(true);
        }
        musicList.addAll(musicList1.getRecords());
        if (chooseMusicPop != null) {
            chooseMusicPop.appendMusic(musicList1.getRecords());
        }

    }

    /**
     * Sets isVip and the recorder's maximum length from the expiry time: 30 seconds when expired,
     * 1000 otherwise.
     */
    @Override
    public void showSelfUser(SelfUserBean bean) {
        vipExpireTime = bean.getVipExpireTime();
        long system = System.currentTimeMillis();
        if (vipExpireTime < system) {
            isVip = false;
            AudioRecordPlayer.getInstance(this).setMaxDuration(NON_VIP_MAX_RECORD_SECONDS);
        } else {
            isVip = true;
            AudioRecordPlayer.getInstance(this).setMaxDuration(VIP_MAX_RECORD_SECONDS);
        }
    }

    @Override
    public void onSendError(int code, String msg) {

    }

    /**
     * The popup appears 300 ms later on the handler; onDestroy's removeCallbacksAndMessages
     * cancels it if the screen closes first.
     */
    private void showResultAfterDelay(int type) {

        handler.postDelayed(new WriteSuccessTask(this, type), 300);
    }

    /**
     * Runs on the main thread. It turns the counter threads' ticks and the stop and end messages
     * into text, icon, animation and popup updates, and it enforces the recording caps.
     */
    class RecordHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public RecordHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            int code = data.getInt("cmd");
            switch (code) {
                case MSG_RECORD_TICK:
                    int time = data.getInt("msg");
                    // The first tick (1) starts the visuals, so a recording that never ticks shows
                    // no animation.
                    if (time == 1) {
                        showSuccessPop("开始录音");
                        //开始播放svga动画
                        playRecordAnimation();
                        recordImage.setImageResource(R.mipmap.stop_record);
                    }
                    recordText.setText(time + " s");
                    recordSeconds = time;
                    LogUtils.d("Vtime = " + time);
                    // A VIP recording stops at 1000 ticks and a non-VIP one at 30; a non-VIP user
                    // also gets a dialog offering membership.
                    if (isVip) {
                        if (time >= VIP_MAX_RECORD_SECONDS) {
                            // 免费用户(录音30s)， VIP(录音)1000s
                            ToastUtils.showShort("录音最长时间10分钟！");
                            stopSvgaAnimation();
                            stopRecording();
                        }
                    } else {
                        if (time >= NON_VIP_MAX_RECORD_SECONDS) {
                            // 非会员最大只能录制30s语音
                            //停止录音
                            stopSvgaAnimation();
                            stopRecording();
                            new com.lxj.xpopup.XPopup.Builder(activityRef.get())
                                    .asCustom(new LimitPop(activityRef.get(), "抱歉,您还不是会员,只能添加30s的\n语音,会员可以添加10min语音",
                                            R.mipmap.voice_no_vip, 2)).show();
                        }
                    }
                    break;
                case MSG_RECORD_ERROR:
                    // The msg value is an error code that ErrorCode turns into readable text.
                    int code2 = data.getInt("msg");
                    String reason = ErrorCode.getRecordMessage(activityRef.get(), code2);
                    recordText.setText("录音失败：" + reason);
                    //停止动画
                    stopSvgaAnimation();
                    break;
                // Arrives one second after stopRecording and shows the final tick count; the stop
                // popup appears only when hasVoice is set.
                case MSG_RECORD_STOP:
                    //录音已停止
                    long size = new File(AudioFileHelper.getRecordFilePath()).length();
                    LogUtils.d("录音已停止.录音文件:" + AudioFileHelper.getRecordFilePath() + "\n" + "文件大小：" + size);
                    recordText.setText(recordSeconds + " s");
                    // 录制结束
                    if (hasVoice) {
                        showSuccessPop("停止录音");
                    }
                    stopSvgaAnimation();
                    recordImage.setImageResource(R.mipmap.start_record);
                    break;


                case MSG_PLAY_TICK:
                    int palyTime = data.getInt("msg");
                    if (palyTime == 1) {
                        showSuccessPop("开始播放");
                        //开始播放svga动画
                        playRecordAnimation();

                        recordImage.setImageResource(R.mipmap.stop_record);
                    }
                    recordText.setText(palyTime + " s");
                    // With recordSeconds 5, tick 6 calls stopPlayback, which sends MSG_PLAY_END.
                    if (palyTime > recordSeconds) {
                        //播放结束
                        stopPlayback();
                    }
                    break;

                // Sent by stopPlayback; resets the animation and the record icon.
                case MSG_PLAY_END:
                    //播放结束
                    showSuccessPop("播放结束");
                    stopSvgaAnimation();
                    recordImage.setImageResource(R.mipmap.start_record);
                    break;
            }
        }
    }

    /**
     * The popup closes itself when DismissPopTask runs on it 2000 ms later; showSuccessPop below
     * works the same way.
     */
    private void showCancelPop(String msg) {
        Activity context = this;
        SuccessPop pop = (SuccessPop) new com.lxj.xpopup.XPopup.Builder(context).asCustom(new SuccessPop(context, msg)).show();
        pop.postDelayed(new DismissPopTask(this, pop), 2000);
    }

    final void showSuccessPop(String msg) {
        Activity context = this;
        final SuccessPop pop = (SuccessPop) new com.lxj.xpopup.XPopup.Builder(context).asCustom(new SuccessPop(context, msg)).show();
        pop.postDelayed(new DismissPopTask(this, pop), 2000);
    }

    /**
     * Parses the record.svga asset; SvgaLoadCallback gets the result, and a parse exception is
     * only printed.
     */
    private void playRecordAnimation() {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.a("record.svga", new SvgaLoadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fade-in and fade-out each take 400 ms; the guide is shown only when
     * AppPrefs.isFirstWrite() is true.
     */
    private void showGuide() {
        //淡入动画
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(400);
        enterAnimation.setFillAfter(true);

        //淡出动画
        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(400);
        exitAnimation.setFillAfter(true);
        // WriteGuideListener is told when the guide is shown and removed.
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("page")
                .alwaysShow(true)
                .setOnGuideChangedListener(new WriteGuideListener(this))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_writemail, new int[]{R.id.writemail})
                        .setBackgroundColor(getResources().getColor(R.color.guide_black))
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation))
                .build()
                .show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        }
    }
}
