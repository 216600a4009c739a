/*
 * Letter-writing screen that gathers text, up to 9 picked images or videos and one recorded voice
 * clip, then returns them to the caller as result extras. initView restores the draft from the
 * launching intent, and saveAndFinish writes the same keys back, so the two must stay in step.
 * Recording and playback each run a timer thread that sends a message every second to
 * ProgressHandler, which updates the views and enforces the voice length limit. isVip starts false
 * and only showSelfUser changes it, so every limit acts as for a non-member until that call
 * arrives.
 */
package com.dornelio.mimi.function.henj;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.net.ErrorCode;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.util.PermissionHelper;
import com.dornelio.mimi.util.audio.AudioFileHelper;
import com.dornelio.mimi.util.audio.AudioRecordPlayer;
import com.dornelio.mimi.util.audio.AudioRecorder;
import com.dornelio.mimi.widget.list.FullyGridLayoutManager;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.luck.picture.lib.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.SVGAImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as the MVP view, the click listener for back and audio, and the
 * GridImageAdapter item listener a_2, which is handled in a.
 */
public class HenJWriteActivity extends BaseActivity<HenJWriteConstract.Presenter> implements HenJWriteConstract.View2, View.OnClickListener, GridImageAdapter.a_2 {

    private static final int MAX_PHOTO_COUNT = 9;//图片最大选择数量
    /**
     * Replaced by the intent extra in initView and by the picker result in onActivityResult, then
     * written back in saveAndFinish.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();

    int themeStyle = R.style.picture_default_style;

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private GridImageAdapter photoAdapter;
    private ImageView backIv;
    private RecyclerView photoRecycler;
    private EditText contentEt;
    TextView editNumTv,recordTv;
    ImageView featherIv;
    private LinearLayout writeLayout, audioLayout;
    String letterContent = "";
    boolean addAudio = false;
    String audioName;
    /**
     * state starts at -1, which matches no STATE_ constant, so onDestroy stops neither recorder
     * nor player if nothing ever started. audioLength is overwritten on each record tick and ends
     * playback.
     */
    int audioLength, state = -1;
    SVGAImageView svgaIv;
    View svgaLine;
    private boolean isVip;
    LinearLayout recordLayout;
    private ImageView recordIv;
    ImageView addAudioIv;
    TextView addAudioTv;

    /**
     * Handed to the GridImageAdapter constructor in initPhotoList.
     */
    private GridImageAdapter.b_2 photoListener = new HenJWriteImagePickerListener(this);


    /**
     * Must run after initView has replaced selectedMedia with the intent extra, so that the
     * adapter shows the restored items; it passes selectedMedia to e and MAX_PHOTO_COUNT to c
     * before attaching the adapter.
     */
    private void initPhotoList() {
        FullyGridLayoutManager llProductManager = new FullyGridLayoutManager(HenJWriteActivity.this, 7, 1, false);
        photoRecycler.setLayoutManager(llProductManager);

        photoAdapter = new GridImageAdapter(this, photoListener);

        photoAdapter.e(selectedMedia);
        photoAdapter.c(MAX_PHOTO_COUNT);
        photoRecycler.setAdapter(photoAdapter);
    }

    /**
     * Back arrow and system back both end here, so leaving the screen always returns the draft
     * with RESULT_OK rather than discarding it.
     */
    void saveAndFinish() {
        ToastUtils.showShort("内容保存成功");
        ActivityStack.removeActivity(HenJWriteActivity.this);
        // Reuses the launching intent, so extras that are not overwritten here go back to the
        // caller unchanged.
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectedMedia);
        intent.putExtra("addAudio", addAudio);
        intent.putExtra("audioName", audioName);
        intent.putExtra("length", audioLength);
        intent.putExtra("letterContent", letterContent);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Parses the bundled record.svga asset and lets HenJWriteSvgaCallback handle the result; a
     * parse exception is only printed, which leaves the animation hidden.
     */
    private void playRecordAnim() {
        com.opensource.svgaplayer.SVGAParser parser = new com.opensource.svgaplayer.SVGAParser(HenJWriteActivity.this);
        try {
            parser.a("record.svga", new HenJWriteSvgaCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each message carries its kind under the bundle key "cmd", not in msg.what, and
     * ProgressHandler switches on that key.
     */
    private static final int CMD_RECORD_TICK = 2000;
    private static final int CMD_RECORD_ERROR = 2001;
    private static final int CMD_RECORD_STOP = 2002;
    private static final int CMD_PLAY_TICK = 2003;
    private static final int CMD_PLAY_STOP = 2004;


    private static final int RESULT_OK = -1;
    private static final int STATE_RECORDING = 0;
    private static final int STATE_RECORD_STOPPED = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PLAY_STOPPED = 3;


    RecordTimer recordTimer;
    PlayTimer playTimer;

    ProgressHandler handler;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates it (initView). The timer threads only post messages, and all view changes happen in
     * handleMessage on that thread.
     */
    class ProgressHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ProgressHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int cmd = bundle.getInt("cmd");
            switch (cmd) {
                case CMD_RECORD_TICK:
                    int i = bundle.getInt("msg");

                    // The timer sends its first tick as soon as its thread starts, with i = 1, so
                    // the start popup, the animation and the stop icon appear at once.
                    if (i == 1) {
                        showSuccessPop("开始录音");
                        playRecordAnim();
                        recordIv.setImageResource(R.mipmap.stop_record);
                    }
                    recordTv.setText(i + " s");

                    audioLength = i;
                    LogUtils.d("Vtime = " + i);
                    // Free users stop at tick 30, which stops recording and shows LimitPop type 2;
                    // members stop at tick 1000 with a toast. These literals match
                    // MAX_FREE_VOICE_SECONDS and MAX_VIP_VOICE_SECONDS, which showSelfUser passes
                    // to AudioRecordPlayer, so change both together.
                    if (isVip) {
                        if (i >= 1000) {
                            ToastUtils.showShort("录音最长时间10分钟！");
                            resetSvgAnim();
                            stopRecording();
                        }
                    } else {
                        if (i >= 30) {
                            resetSvgAnim();
                            stopRecording();

                            new com.lxj.xpopup.XPopup.Builder(activityRef.get())
                                    .asCustom(new LimitPop(activityRef.get(), "抱歉,您还不是会员,只能添加30s的\n语音,会员可以添加10min语音", R.mipmap.voice_no_vip, 2)).show();
                        }
                    }
                    break;
                case CMD_RECORD_ERROR:
                    int err = bundle.getInt("msg");
                    // The error code arrives in "msg" and ErrorCode turns it into readable text;
                    // the animation is reset, but the timer and state are left as they were.
                    String errString = ErrorCode.getRecordMessage(activityRef.get(), err);
                    recordTv.setText("录音失败：" + errString);
                    resetSvgAnim();
                    break;
                case CMD_RECORD_STOP:
                    // Arrives one second after stopRecording; the recorder's duration is only
                    // logged, and the label shows audioLength, the last tick count.
                    long nMillis = AudioRecorder.getInstance().getDuration();
                    LogUtils.d("录音已停止.录音文件:" + AudioFileHelper.getFilePath()
                            + "\n" + "文件大小：" + nMillis);
                    recordTv.setText(audioLength + " s");
                    // The stop popup is shown only while addAudio is true.
                    if (addAudio)
                        showSuccessPop("停止录音");
                    resetSvgAnim();
                    recordIv.setImageResource(R.mipmap.start_record);

                    break;
                case CMD_PLAY_TICK:
                    int u = bundle.getInt("msg");

                    if (u == 1) {
                        showSuccessPop("开始播放");
                        playRecordAnim();
                        recordIv.setImageResource(R.mipmap.stop_record);
                    }

                    recordTv.setText(u + " s");

                    // Playback ends on the first tick past the clip length: with audioLength 5,
                    // tick 6 calls stopPlayback.
                    if (u > audioLength)
                        stopPlayback();
                    break;
                case CMD_PLAY_STOP:
                    showSuccessPop("播放结束");
                    resetSvgAnim();
                    recordIv.setImageResource(R.mipmap.start_record);
                    break;

            }
        }
    }

    /**
     * Runs on its own thread and sends CMD_RECORD_TICK with a count of 1, 2, 3 and so on once a
     * second. cancel clears begin, and the loop ends at its next check, after the current sleep.
     */
    class RecordTimer implements Runnable {
        int i = 0;
        boolean begin = true;
        private WeakReference<Activity> activityRef;

        public RecordTimer(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        public void cancel() {
            begin = false;
        }

        @Override
        public void run() {
            while (begin) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("cmd", CMD_RECORD_TICK);

                i++;
                bundle.putInt("msg", i);
                msg.setData(bundle);
                handler.sendMessage(msg);

                // An interrupt is only printed; the loop goes on while begin is true.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Same one-second tick loop as RecordTimer, but it sends CMD_PLAY_TICK, which ProgressHandler
     * compares with audioLength.
     */
    class PlayTimer implements Runnable {
        int i = 0;
        boolean begin = true;
        private WeakReference<Activity> activityRef;

        public PlayTimer(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        public void cancel() {
            begin = false;
        }

        @Override
        public void run() {
            while (begin) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("cmd", CMD_PLAY_TICK);

                i++;
                bundle.putInt("msg", i);
                msg.setData(bundle);
                handler.sendMessage(msg);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private static final int MAX_FREE_VOICE_SECONDS = 30;
    private static final int MAX_VIP_VOICE_SECONDS = 1000;

    /**
     * Requested through PermissionHelper when the audio area (ll_audio) is clicked.
     */
    private static String[] PERMISSIONS =
            {Manifest.permission.RECORD_AUDIO};


    /**
     * Only a result code of 1000 from startRecord starts the tick thread and sets STATE_RECORDING;
     * any other code leaves state and the timer as they were.
     */
    void startRecording() {
        int resultCode = AudioRecorder.getInstance().startRecord(this);
        if (resultCode == 1000) {
            recordTimer = new RecordTimer(HenJWriteActivity.this);
            new Thread(recordTimer).start();
            state = STATE_RECORDING;
        }
    }

    /**
     * Ends a live recording, and initView also calls it to show a restored clip; in both cases the
     * delayed CMD_RECORD_STOP resets the icon and shows audioLength. It needs handler to exist,
     * which initView ensures by creating it first.
     */
    void stopRecording() {
        LogUtils.d("stopRecord");
        AudioRecorder.getInstance().stop();
        state = STATE_RECORD_STOPPED;

        if (recordTimer != null) {
            recordTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(recordTimer);
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("cmd", CMD_RECORD_STOP);
        bundle.putInt("msg", state);
        message.setData(bundle);
        // The one-second delay lets the last tick message be handled before the stop message sets
        // the final label.
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Stops the SVGA view through c, hides it and shows the plain line in its place.
     */
    private void resetSvgAnim() {
        svgaIv.c();
        svgaLine.setVisibility(View.VISIBLE);
        svgaIv.setVisibility(View.GONE);
    }

    /**
     * Plays the clip named by audioName through MusicPlayer and starts a fresh PlayTimer each
     * time, so the count always restarts at 1.
     */
    void startPlayback() {
        MusicPlayer.getInstance().playUrl(audioName, false);
        playTimer = new PlayTimer(HenJWriteActivity.this);
        new Thread(playTimer).start();
        state = STATE_PLAYING;

    }

    void stopPlayback() {
        //停止播放
        MusicPlayer.getInstance().stop();
        if (playTimer != null) {
            playTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(playTimer);
        }
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("cmd", CMD_PLAY_STOP);
        message.setData(bundle);
        // Unlike the recording stop, this message is sent at once, so the end popup and start icon
        // follow right away.
        handler.sendMessage(message);

        state = STATE_PLAY_STOPPED;
    }


    /**
     * Limit dialog: limitType 1 hides the share button and labels the main button "我知道了"; type 2
     * shows sharing and a membership button. Any other type leaves the layout's defaults.
     */
    class LimitPop extends CenterPopupView implements View.OnClickListener {
        String message;
        int imageRes;
        int limitType;

        public LimitPop(@NonNull Context context, String message, int imageRes, int limitType) {
            super(context);
            this.message = message;
            this.imageRes = imageRes;
            this.limitType = limitType;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.to_vip:
                    dismiss();
                    // Only type 2 opens the VIP route through ARouter; type 1 just closes the
                    // dialog.
                    if (limitType == 2)
                        ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
                    break;
                case R.id.limit_share:
                    dismiss();
                    // Closes the limit dialog and opens SharePop over the activity with the app's
                    // share_text string.
                    new com.lxj.xpopup.XPopup.Builder(HenJWriteActivity.this).asCustom(new SharePop(HenJWriteActivity.this, 2, "shareMoments", "", getResources().getString(R.string.share_text), 0)).show();
                    break;
                default:
                    break;
            }

        }


        @Override
        protected int getImplLayoutId() {
            return R.layout.dialot_limit;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView limitTitle = findViewById(R.id.limit_title);
            Button shareTv = findViewById(R.id.limit_share);
            Button limitBtn = findViewById(R.id.to_vip);

            if (limitType == 1) {
                shareTv.setVisibility(View.GONE);
                limitBtn.setText("我知道了");
            } else if (limitType == 2) {
                shareTv.setVisibility(View.VISIBLE);
                limitBtn.setText("成为会员");
            }

            ImageView limitIv = findViewById(R.id.limit_iv);
            limitTitle.setText(message);
            limitIv.setImageResource(imageRes);
            shareTv.setOnClickListener(this);
            limitBtn.setOnClickListener(this);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindListeners() {
        backIv.setOnClickListener(this);
        photoAdapter.a(this);
        audioLayout.setOnClickListener(this);

        // Saving, the record button, text changes and focus are handled by separate listener
        // classes that keep a reference to this activity.
        findViewById(R.id.btn_save).setOnClickListener(new HenJWriteSubmitListener(this));

        recordIv.setOnClickListener(new HenJWriteAudioButtonListener(this));


        contentEt.addTextChangedListener(new HenJWriteTextWatcher(this));
        contentEt.setOnFocusChangeListener(new HenJWriteFocusListener(this));
    }

    @Override
    protected void initView() {

        // Created before anything else here, because stopRecording, called further down, sends
        // through it.
        handler = new ProgressHandler(this);

        // Reads the same extra keys that saveAndFinish writes, so a draft survives a round trip
        // through the caller.
        addAudio = getIntent().getBooleanExtra("addAudio", false);
        audioName = getIntent().getStringExtra("audioName");
        audioLength = getIntent().getIntExtra("length", 0);
        letterContent = getIntent().getStringExtra("letterContent");
        selectedMedia = getIntent().getParcelableArrayListExtra("selectList");
        svgaLine = findViewById(R.id.svga_line);
        writeLayout = findViewById(R.id.ll_write);
        audioLayout = findViewById(R.id.ll_audio);
        backIv = findViewById(R.id.back_iv);
        contentEt = findViewById(R.id.write_et);
        // Caps the letter text at 2000 characters.
        contentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});

        photoRecycler = findViewById(R.id.snpl_moment_add_photos);
        editNumTv = findViewById(R.id.edit_num);
        featherIv = findViewById(R.id.feather);

        recordIv = findViewById(R.id.record_iv);
        recordTv = findViewById(R.id.record_tv);
        recordLayout = findViewById(R.id.ll_record);
        addAudioIv = findViewById(R.id.add_audio);
        addAudioTv = findViewById(R.id.add_audio_tv);
        svgaIv = findViewById(R.id.svga_iv);


        initPhotoList();

        // Restored text hides the feather image and fills the editor.
        if (EmptyCheckUtils.isNotEmpty(letterContent)) {
            contentEt.setText(letterContent);
            featherIv.setVisibility(View.GONE);
        }

        // A restored clip is shown only when it has both a name and a positive length;
        // stopRecording then shows its length and the start icon.
        if (addAudio) {
            if (EmptyCheckUtils.isNotEmpty(audioName) && audioLength > 0) {
                recordLayout.setVisibility(View.VISIBLE);

                stopRecording();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result (-1) for request 188 is handled; any other result leaves the
        // current selection alone.
        if (resultCode == -1 && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);

            long l = System.currentTimeMillis();

            int videoLength = 0;
            for (int i = 0; i < selectedMedia.size(); i++) {
                String pictureType = selectedMedia.get(i).g();
                LogUtils.d("pictureType" + pictureType);
                if (pictureType.contains("video")) {
                    videoLength++;
                    // The value c() / 1000 is checked per video, and the loop stops at the first
                    // rejected one. Above 300 the whole selection is dropped with a toast, so 301
                    // fails and 300 passes.
                    long videoTime = selectedMedia.get(i).c() / 1000;

                    if (videoTime > 300) {
                        selectedMedia.clear();
                        photoAdapter.e(selectedMedia);
                        photoAdapter.notifyDataSetChanged();

                        ToastUtils.showShort("单个视频时长不能超过5分钟");
                        return;
                    }

                    // Strictly between 10 and 300, a non-member gets the membership popup and
                    // loses the whole selection; exactly 10 or 300 passes this check.
                    if (videoTime < 300 && videoTime > 10) {

                        if (!isVip) {
                            new com.lxj.xpopup.XPopup.Builder(this)
                                    .asCustom(new LimitPop(this, "抱歉,非会员只能上传1个时长10s的\n视频，您可以选择", R.mipmap.to_vip, 2)).show();

                            selectedMedia.clear();
                            photoAdapter.e(selectedMedia);
                            photoAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }

            // After the loop: more than 3 videos clears the selection for everyone, 2 or 3 clears
            // it for non-members with the popup, and 0 or 1 is accepted.
            if (videoLength > 3) {
                ToastUtils.showShort("每封信件最多上传3个视频");
                selectedMedia.clear();
                photoAdapter.e(selectedMedia);
                photoAdapter.notifyDataSetChanged();
                return;
            } else if (videoLength <= 3 && videoLength > 1) {

                if (!isVip) {
                    new com.lxj.xpopup.XPopup.Builder(this)
                            .asCustom(new LimitPop(this, "抱歉,非会员只能上传1个时长10s的\n视频，您可以选择", R.mipmap.to_vip, 2)).show();
                    selectedMedia.clear();
                    photoAdapter.e(selectedMedia);
                    photoAdapter.notifyDataSetChanged();
                    return;
                }
            }
            photoAdapter.e(selectedMedia);
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        saveAndFinish();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                saveAndFinish();
                break;
            case R.id.ll_audio:
                // The rationale is turned on before asking for RECORD_AUDIO;
                // HenJWriteAudioRecordCallback gets the outcome.
                PermissionHelper.getInstance().setNeedRationale(true);
                PermissionHelper.getInstance().requestPermissions(this, PERMISSIONS, new HenJWriteAudioRecordCallback(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with RxBus.getDefault().unregister(this) in onDestroy.
        RxBus.getDefault().register(HenJWriteActivity.this);
        ARouter.getInstance().inject(HenJWriteActivity.this);

        MusicPlayer.getInstance().init(this);

        // Starts the presenter request with the fixed argument "_self"; its response goes to
        // HenJWriteUserObserver.
        presenter.submit("_self");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);

        addAudio = false;

        // Only the active device is stopped, chosen by state; STATE_RECORD_STOPPED and
        // STATE_PLAY_STOPPED need nothing.
        if (state == STATE_RECORDING) {
            AudioRecorder.getInstance().stop();
        } else if (state == STATE_PLAYING) {
            MusicPlayer.getInstance().stop();
        }

        if (playTimer != null) {
            playTimer.cancel();
            if (handler != null)
                handler.removeCallbacks(playTimer);
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            if (handler != null)
                handler.removeCallbacks(recordTimer);
        }
        // Clears every pending message, including a delayed CMD_RECORD_STOP and queued ticks, so
        // none reaches the views after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults, "当前应用缺少存储权限，部分功能将不能使用，点击【确定】前往设置，并打开【存储】权限");
    }

    void showSuccessPop(String message) {
        SuccessPop pop = (SuccessPop) new com.lxj.xpopup.XPopup.Builder(HenJWriteActivity.this).asCustom(new SuccessPop(this, message)).show();
        // The popup closes itself: HenJWriteDismissTask is posted on the popup's own view 2000 ms
        // after it appears.
        pop.postDelayed(new HenJWriteDismissTask(this, pop), 2000);
    }

    @Override
    protected HenJWriteConstract.Presenter createPresenter() {
        return new HenJWritePresenter(this, new HenJWriteModelImpl());
    }


    /**
     * Item click from GridImageAdapter: it branches on the int that b_2.j returns for the item's
     * g(). Case 1 passes the position and the whole list with themeStyle, cases 2 and 3 pass the
     * item's f() to b and a, and any other value does nothing.
     */
    @Override
    public void a(int position, View view) {

        LocalMedia media = selectedMedia.get(position);
        int pictureType = com.luck.picture.lib.config.b_2.j(media.g());
        switch (pictureType) {
            case 1:
                PictureSelector.create(this)
                        .c(themeStyle)//主题样式设置 具体参考 values/styles
                        .a(position, selectedMedia);
                break;
            case 2:
                PictureSelector.create(this).b(media.f());
                break;
            case 3:
                PictureSelector.create(this).a(media.f());
                break;
        }
    }

    @Override
    public void showSelfUser(SelfUserBean selfUserBean) {
        // An expiry time equal to the current millisecond still counts as a member; only a time
        // strictly earlier sets the free limit.
        if (selfUserBean.getVipExpireTime() < System.currentTimeMillis()) {
            isVip = false;
            AudioRecordPlayer.getInstance(HenJWriteActivity.this).setMaxDuration(MAX_FREE_VOICE_SECONDS);
        } else {
            isVip = true;
            AudioRecordPlayer.getInstance(HenJWriteActivity.this).setMaxDuration(MAX_VIP_VOICE_SECONDS);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_henj_write;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }
}
