/*
 * Composes a circle post or a reply from text, picked photos and videos, an optional voice
 * recording, background music, a wallpaper and a pin option, then uploads and sends it.
 * uploadMedia takes one file at a time by currentMediaIndex and appends the recording after the
 * picks; each file goes through a check, a chunk-by-chunk upload and a merge via the presenter,
 * whose callbacks re-enter uploadMedia and add each server id to uploadedFileIds. Once every file
 * has an id the letter fields are posted, onLetterSent shows SurePop with the costs, and submit()
 * pays for any chosen pin and paper items. Recording and playback each start a thread that posts a
 * tick every second to progressHandler, which updates the views on the main thread and stops a
 * recording at the VIP or non-VIP limit.
 */
package com.dornelio.mimi.function;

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
import android.widget.Button;
import android.widget.CheckBox;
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
import com.bumptech.glide.Glide;
import com.dornelio.mimi.adapter.ChooseMusicAdapter;
import com.dornelio.mimi.adapter.TopAdapter;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.buy.BeTopBean;
import com.dornelio.mimi.bean.buy.WritingPaper;
import com.dornelio.mimi.bean.event.WallPagerEvent;
import com.dornelio.mimi.common.AppPrefs;
import com.dornelio.mimi.net.ErrorCode;
import com.dornelio.mimi.util.JsonUtils;
import com.dornelio.mimi.util.PermissionHelper;
import com.dornelio.mimi.util.audio.AudioFileHelper;
import com.dornelio.mimi.util.audio.AudioRecordPlayer;
import com.dornelio.mimi.util.audio.AudioRecorder;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.dornelio.mimi.util.cache.FileMd5Util;
import com.dornelio.mimi.service.MusicPlayer;
import com.dornelio.mimi.widget.list.FullyGridLayoutManager;
import com.dornelio.mimi.widget.list.OffsetLinearLayoutManager;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.widget.pop.SingleBtnPop2;
import com.dornelio.mimi.widget.pop.SuccessPop;
import com.dornelio.mimi.widget.pop.share.SharePop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 写密圈信件：附件先分片上传换取文件 id，再把信件内容和文件 id 提交到服务器。
 */
@Route(path = "/function/write/WriteQZActivity")
public class WriteQZActivity extends BaseActivity<WriteQZConstract.Presenter> implements WriteQZConstract.WriteQZView, View.OnClickListener, GridImageAdapter.a_2 {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private static final int MAX_PHOTO_COUNT = 9;
    /**
     * Tick limits for VIP and other users; ProgressHandler and onSelfUserLoaded use the same
     * numbers as literals.
     */
    private static final int VIP_MAX_RECORD_SECONDS = 1000;
    private static final int NORMAL_MAX_RECORD_SECONDS = 30;
    /**
     * Return value of AudioRecorder.startRecord that startRecording treats as success.
     */
    private static final int RECORD_START_OK = 1000;
    /**
     * Codes carried under the "cmd" key of a message Bundle; ProgressHandler.handleMessage
     * switches on them.
     */
    private static final int MSG_RECORD_TICK = 2000;
    private static final int MSG_RECORD_ERROR = 2001;
    private static final int MSG_RECORD_STOP = 2002;
    private static final int MSG_PLAY_TICK = 2003;
    private static final int MSG_PLAY_STOP = 2004;
    private static final int NO_VALUE = -1;
    /**
     * Values of recordState; its initial value of -1 means nothing has been recorded or played
     * yet.
     */
    private static final int STATE_RECORD_START = 0;
    private static final int STATE_RECORD_STOP = 1;
    private static final int STATE_PLAY_START = 2;
    private static final int STATE_PLAY_STOP = 3;
    /**
     * The permission requested before the audio toggle runs.
     */
    private static String[] REQUIRED_PERMISSIONS = {"android.permission.RECORD_AUDIO"};

    private TextView chooseWayTv;
    private long vipExpireTime;
    private EditText contentEt;
    private boolean isVip;
    private RecyclerView photoRecyclerView;
    /**
     * Seconds of the current recording, updated on each record tick; playback stops once its own
     * tick passes this value, and mergeChunks sends it as length when it is nonzero.
     */
    int recordSeconds;
    private GridImageAdapter photoAdapter;
    private String voiceFilePath;
    private String tempAudioName;
    private int paperItemId;
    private LinearLayout musicLayout;
    private int paperWid;
    private ImageView backIv;
    private String paperPrice;
    private LinearLayout commitLayout;
    SVGAImageView svgaView;
    private LinearLayout upLayout;
    View svgaLine;
    ChooseMusicPop musicPop;
    RecordTimerTask recordTimer;
    TextView editNumTv;
    PlayTimerTask playTimer;
    private UpPop upPop;
    ProgressHandler progressHandler;
    ImageView featherIv;
    private CheckBox upCheckBox;
    private boolean paperVip;
    private LinearLayout paperLayout;
    private LinearLayout audioLayout;
    private TextView replyIdTv;
    private ImageView recordIv;
    TextView recordTv;
    LinearLayout recordLayout;
    ImageView addAudioIv;
    LinearLayout writeLayout;
    TextView addAudioTv;
    private File voiceFile;
    private String fileExt;
    private String fileMd5;
    /**
     * Index into the list passed to uploadMedia; once it equals the list's size, the letter is
     * posted.
     */
    int currentMediaIndex;
    /**
     * Server ids of uploaded files, each added with a leading comma, as in ",a,b"; uploadMedia
     * strips the first comma before posting.
     */
    StringBuffer uploadedFileIds;
    private String letterId;
    String topSellPrice;
    String topItemDesc;
    @Autowired(
            name = "reUserId"
    )
    String replyUserId;
    @Autowired(
            name = "remailItemId"
    )
    int remailItemId;
    @Autowired(
            name = "remailPrice"
    )
    int remailPrice;
    @Autowired(
            name = "circleId"
    )
    int circleId;
    @Autowired(
            name = "circleName"
    )
    String circleName;
    @Autowired(
            name = "sort"
    )
    int sort;
    String recordPath;
    List<LocalMedia> selectedMedia = new ArrayList<>();
    int pictureStyle = com.dornelio.mimi.R.style.picture_default_style;
    /**
     * The chunk being checked or uploaded (reset to 0 for each file) and the chunk count computed
     * in onPostSuccess; the last chunk is index chunkCount - 1.
     */
    private int chunkIndex = 0;
    private int chunkCount = 1;
    String letterContent = "";
    String musicId = "";
    /**
     * 0 when a reply target id was passed in, otherwise 1.
     */
    private int replyMode = 1;
    int sendMode = 1;
    List<MusicList.RecordsBean> musicList = new ArrayList<>();
    /**
     * Positions in musicList, with -1 meaning none; onMusicListLoaded marks the playing entry as
     * checked and playing again.
     */
    int playingMusicIndex = -1;
    int selectedMusicIndex = -1;
    /**
     * Time of the last back press that showed the exit popup; presses within one second of it are
     * ignored.
     */
    private long lastBackClickTime = 0L;
    /**
     * "0" means no pin is chosen; submit skips the pin for "0", and SurePop skips it for "0" or an
     * empty value.
     */
    String topItemId = "0";
    /**
     * hasVoice marks that a recording should go with the letter. voicePending lets uploadMedia
     * append the recording only once and turns false when it does.
     */
    boolean hasVoice = false;
    private boolean voicePending = true;
    /**
     * One of the STATE_ values, or -1 before any recording or playback.
     */
    int recordState = -1;
    /**
     * Passed to the photo adapter's constructor in setupPhotoRecycler.
     */
    private GridImageAdapter.b_2 photoClickListener = new AddImageListener(this);

    /**
     * Binds the photo grid to selectedMedia. Because onActivityResult replaces selectedMedia with
     * the picker's result, it hands the adapter the new list after each pick.
     */
    private void setupPhotoRecycler() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 7, 1, false);
        this.photoRecyclerView.setLayoutManager(manager);
        this.photoAdapter = new GridImageAdapter(this, this.photoClickListener);
        this.photoAdapter.e(this.selectedMedia);
        this.photoAdapter.c(9);
        this.photoRecyclerView.setAdapter(this.photoAdapter);
    }

    /**
     * Pays for the extra items chosen for the sent letter, using letterId from onLetterSent. Each
     * chosen item adds its id after a comma and a JSON body keyed by its type. For example, with
     * topItemId "12" and paperItemId 5, itemIdBuff is ",12,5" and itemIds becomes "12,5". If
     * neither item is chosen, nothing is bought and the screen closes at once.
     */
    final void submit() {
        Map<String, String> payMap = new HashMap<>();
        StringBuffer itemIdBuff = new StringBuffer();
        BeTopBean beTopBean;
        if (!"0".equals(this.topItemId)) {
            itemIdBuff.append(",").append(this.topItemId);
            beTopBean = new BeTopBean();
            beTopBean.setLetterId(this.letterId);
            payMap.put("beTop", JsonUtils.toJson(beTopBean));
        }

        if (this.paperItemId != 0) {
            itemIdBuff.append(",").append(this.paperItemId);
            WritingPaper writingPaper = new WritingPaper();
            writingPaper.setLetterId(this.letterId);
            writingPaper.setWid(String.valueOf(this.paperWid));
            payMap.put("writingPaper", JsonUtils.toJson(writingPaper));
        }

        String itemIds = itemIdBuff.toString();
        if (!TextUtils.isEmpty(itemIds)) {
            // substring(1, ...) drops the leading comma; itemIdBuff and itemIds have the same
            // length.
            payMap.put("itemIds", itemIds.substring(1, itemIdBuff.length()));
            LogUtils.d("map = " + payMap.toString());
            ((WriteQZConstract.Presenter)this.presenter).submitPost(payMap);
        } else {
            LogUtils.d("xixin sort = " + this.sort);
            LogUtils.d("xixin circleName = " + this.circleName);
            // A sort of -1 means no circle sort was passed, so no TaggedValue is posted.
            if (this.sort != -1) {
                RxBus.getDefault().post(new TaggedValue(this.sort));
            }

            this.finish();
        }

    }

    /**
     * Starts the record animation from the asset "record.svga" with SvgaCallback. Any exception is
     * printed and dropped, so a failed load leaves recording or playback running.
     */
    private void playRecordSvga() {
        SVGAParser svgaParser = new SVGAParser(this);

        try {
            svgaParser.a("record.svga", new SvgaCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays recordPath through the MusicPlayer instance and starts a tick thread; ProgressHandler
     * stops playback once a tick exceeds recordSeconds.
     */
    final void startPlayback() {
        MusicPlayer.getInstance().playUrl(this.recordPath, false);
        this.playTimer = new PlayTimerTask(this);
        (new Thread(this.playTimer)).start();
        this.recordState = STATE_PLAY_START;
    }

    final void startRecording() {
        // Only a return of RECORD_START_OK starts the tick thread and sets STATE_RECORD_START; any
        // other value changes nothing else.
        int ret = AudioRecorder.getInstance().startRecord(this);
        if (ret == RECORD_START_OK) {
            this.recordTimer = new RecordTimerTask(this);
            (new Thread(this.recordTimer)).start();
            this.recordState = STATE_RECORD_START;
        }

    }

    /**
     * Stops the recorder and tells the tick thread to end; the thread exits after its current
     * one-second sleep.
     */
    final void stopRecording() {
        LogUtils.d("stopRecord");
        AudioRecorder.getInstance().stop();
        this.recordState = STATE_RECORD_STOP;
        if (this.recordTimer != null) {
            this.recordTimer.stop();
        }

        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacks(this.recordTimer);
        }

        Message message = new Message();
        Bundle data = new Bundle();
        data.putInt("cmd", MSG_RECORD_STOP);
        data.putInt("msg", this.recordState);
        message.setData(data);
        // progressHandler is used here without the null check above, so it must already have been
        // created in onCreate. The stop message is handled one second later, after any tick
        // already queued, and it resets the record view.
        this.progressHandler.sendMessageDelayed(message, 1000L);
    }

    /**
     * Swaps the animation view for the static line view: 0 is View.VISIBLE and 8 is View.GONE.
     */
    private void resetRecordView() {
        this.svgaView.c();
        this.svgaLine.setVisibility(0);
        this.svgaView.setVisibility(8);
    }

    /**
     * Unlike stopRecording, this sends the stop message without delay; the handler shows the end
     * notice and restores the start icon.
     */
    final void stopPlayback() {
        MusicPlayer.getInstance().stop();
        if (this.playTimer != null) {
            this.playTimer.stop();
        }

        if (this.progressHandler != null) {
            this.progressHandler.removeCallbacks(this.playTimer);
        }

        Message message = new Message();
        Bundle data = new Bundle();
        data.putInt("cmd", MSG_PLAY_STOP);
        message.setData(data);
        this.progressHandler.sendMessage(message);
        this.recordState = STATE_PLAY_STOP;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled result changes nothing.
        if (resultCode == -1) {
            int videoCount;
            int i;
            long duration;
            switch (requestCode) {
                // Request 100 returns a chosen circle. Missing int extras become -1, and the label
                // is rebuilt with the new name.
                case 100:
                    this.sort = data.getIntExtra("sort", -1);
                    this.circleId = data.getIntExtra("circleId", -1);
                    this.circleName = data.getStringExtra("circleName");
                    this.chooseWayTv.setText("发布圈子:" + this.circleName + " ＞＞");
                    LogUtils.d("sort = " + this.sort);
                    LogUtils.d("circleName = " + this.circleName);
                    break;
                // Request 188 returns the picker's selection. The checks run in this order: any
                // video over 300 after the division by 1000 clears the whole selection; for a
                // non-VIP, a video above 10 and below 300 does the same and shows LimitPop; more
                // than three videos, or two or three for a non-VIP, also clear it. For example, a
                // non-VIP who picks two photos and one video of 8 keeps all three.
                case 188:
                    this.selectedMedia = PictureSelector.obtainMultipleResult(data);
                    System.currentTimeMillis();
                    videoCount = 0;

                    for(i = 0; i < this.selectedMedia.size(); ++i) {
                        String pictureType = this.selectedMedia.get(i).g();
                        LogUtils.d("pictureType" + pictureType);
                        if (pictureType.contains("video")) {
                            ++videoCount;
                            // Integer division truncates, so a raw value of 10999 gives 10, which
                            // passes the non-VIP check.
                            duration = this.selectedMedia.get(i).c() / 1000L;
                            if (duration > 300L) {
                                // Each rejection clears the list and gives it back to the adapter,
                                // so the grid shows nothing picked.
                                this.selectedMedia.clear();
                                this.photoAdapter.e(this.selectedMedia);
                                this.photoAdapter.notifyDataSetChanged();
                                ToastUtils.showShort("单个视频时长不能超过5分钟");
                                return;
                            }

                            if (duration < 300L && duration > 10L && !this.isVip) {
                                BasePopupView popupView = new XPopup.Builder(this).asCustom(
                                        new LimitPop(this, "抱歉,非会员只能上传1个时长10s的\n视频，您可以选择", com.dornelio.mimi.R.mipmap.to_vip, 2));
                                popupView.show();
                                this.selectedMedia.clear();
                                this.photoAdapter.e(this.selectedMedia);
                                this.photoAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    }

                    if (videoCount > 3) {
                        ToastUtils.showShort("每封信件最多上传3个视频");
                        this.selectedMedia.clear();
                        this.photoAdapter.e(this.selectedMedia);
                        this.photoAdapter.notifyDataSetChanged();
                        return;
                    }

                    if (videoCount <= 3 && videoCount > 1 && !this.isVip) {
                        BasePopupView popupView = new XPopup.Builder(this).asCustom(
                                new LimitPop(this, "抱歉,非会员只能上传1个时长10s的\n视频，您可以选择", com.dornelio.mimi.R.mipmap.to_vip, 2));
                        popupView.show();
                        this.selectedMedia.clear();
                        this.photoAdapter.e(this.selectedMedia);
                        this.photoAdapter.notifyDataSetChanged();
                        return;
                    }

                    // Reached only when every check passes.
                    this.photoAdapter.e(this.selectedMedia);
                    this.photoAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Presses within one second of the last popup are ignored. super.onBackPressed is never
        // called, so the back key alone does not close the screen.
        if (System.currentTimeMillis() - this.lastBackClickTime >= 1000L) {
            this.lastBackClickTime = System.currentTimeMillis();
            BasePopupView popupView = new XPopup.Builder(this).asCustom(
                    new NormalPop(this, "您确定返回首页吗,该信件将不保存,\n您可以先复制信件的文字再回首页", 1));
            popupView.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case com.dornelio.mimi.R.id.back_iv:
                BasePopupView backPop = new XPopup.Builder(this).asCustom(
                        new NormalPop(this, "您确定返回首页吗,该信件将不保存,\n您可以先复制信件的文字再回首页", 1));
                backPop.show();
                break;
            case com.dornelio.mimi.R.id.ll_audio:
                // Recording needs RECORD_AUDIO; AudioToggleListener is passed to the helper to
                // handle the permission result.
                PermissionHelper.getInstance().setNeedRationale(true);
                PermissionHelper.getInstance().requestPermissions(this, REQUIRED_PERMISSIONS, new AudioToggleListener(this));
                break;
            case com.dornelio.mimi.R.id.ll_choose_music:
                // The popup is kept so that onMusicListLoaded can refresh it and onDestroy knows
                // to clear the completion listener it installs.
                this.musicPop = (ChooseMusicPop) new XPopup.Builder(this).setPopupCallback(new PopupStateListener(this)).asCustom(new ChooseMusicPop(this)).show();
                break;
            case com.dornelio.mimi.R.id.ll_paper:
                // No result is read here; the paper state is set only in onWallPaperEvent.
                ARouter.getInstance().build("/wallpaper/WallpaperActivity").navigation();
                break;
            case com.dornelio.mimi.R.id.ll_up:
                // Opens the pin popup; its onCreate requests the pin options.
                this.upPop = (UpPop) new XPopup.Builder(this).d(false).asCustom(new UpPop(this)).show();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering lets onWallPaperEvent receive events until onDestroy unregisters.
        RxBus.getDefault().register(this);
        // inject must run before replyUserId is read below.
        ARouter.getInstance().inject(this);
        // The user result sets isVip and the recording cap in onSelfUserLoaded.
        this.presenter.getSelfUser("_self");
        if (!TextUtils.isEmpty(this.replyUserId)) {
            this.replyMode = 0;
        } else {
            this.replyMode = 1;
        }

        // Created on the main thread, so messages from the tick threads are handled there.
        this.progressHandler = new ProgressHandler(this);
        MusicPlayer.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        this.hasVoice = false;
        // Ends both tick threads so they post nothing more; the recorder itself is stopped only
        // while a recording is in progress.
        if (this.playTimer != null) {
            this.playTimer.stop();
            if (this.progressHandler != null) {
                this.progressHandler.removeCallbacks(this.playTimer);
            }
        }

        if (this.recordTimer != null) {
            Log.i(TAG, "onDestroy: fjkajfkajfa;");
            this.recordTimer.stop();
            if (this.recordState == STATE_RECORD_START) {
                AudioRecorder.getInstance().stop();
            }
            if (this.progressHandler != null) {
                this.progressHandler.removeCallbacks(this.recordTimer);
            }
        }

        if (this.progressHandler != null) {
            // Drops every queued message, including a delayed record stop, so none reach the views
            // after destruction.
            this.progressHandler.removeCallbacksAndMessages(null);
        }
        if (this.musicPop != null) {
            // MusicPlayer is a single shared instance; clearing the completion listener set in
            // ChooseMusicPop.setupListeners stops it from calling back into this screen.
            MusicPlayer.getInstance().getMediaPlayer().setOnCompletionListener(null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper together with the text it shows when a
        // permission is missing.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults, "当前应用缺少存储权限，部分功能将不能使用，点击【确定】前往设置，并打开【存储】权限");
    }

    // 依次上传附件（含录音），全部上传完后提交信件
    final void uploadMedia(List<LocalMedia> medias) {
        // Re-entered from onFileUploaded and onFileExists after each file, so showLoading runs on
        // every step.
        this.showLoading(false);
        // The recording is appended to the list passed in (selectedMedia on the later calls). It
        // is added at most once, because voicePending turns false; if the recording file is
        // missing, it is not added.
        if (this.hasVoice && this.voicePending && (new File(this.recordPath)).exists()) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.a(this.recordPath);
            localMedia.c(this.recordPath);
            medias.add(localMedia);
            this.voicePending = !this.voicePending;
        }

        // All files have ids. For example, ids ",a,b,v" become "a,b,v". With a recording, voiceKey
        // is "v" and dataContent is "a,b"; a recording alone gives voiceKey "v" and no
        // dataContent; without a recording, all ids go to dataContent.
        if (this.currentMediaIndex == medias.size()) {
            String allUploadedIds = this.uploadedFileIds.toString();
            if (!TextUtils.isEmpty(allUploadedIds)) {
                String firstChar = "" + allUploadedIds.charAt(0);
                if (",".equals(firstChar)) {
                    allUploadedIds = allUploadedIds.substring(1, allUploadedIds.length());
                }
            }

            Map<String, String> params = new HashMap<>();
            if (!this.hasVoice) {
                params.put("dataContent", allUploadedIds);
            } else if (!allUploadedIds.contains(",")) {
                params.put("voiceKey", allUploadedIds);
            } else {
                // 录音最后上传，所以最后一个 id 是语音
                int lastCommaIndex = allUploadedIds.lastIndexOf(",");
                String voiceKey = allUploadedIds.substring(lastCommaIndex + 1, allUploadedIds.length());
                String dataContent = allUploadedIds.substring(0, allUploadedIds.lastIndexOf(","));
                params.put("voiceKey", voiceKey);
                params.put("dataContent", dataContent);
            }

            params.put("letterContent", this.letterContent);
            params.put("musicId", this.musicId);
            params.put("region", AppPrefs.getRegion());
            // Replies post reUserId with isSend "1" through the presenter's getLetterDetail; other
            // letters post circleId through getLetterList.
            if (!TextUtils.isEmpty(this.replyUserId)) {
                params.put("reUserId", this.replyUserId);
                params.put("isSend", "1");
                ((WriteQZConstract.Presenter)this.presenter).getLetterDetail(params);
            } else {
                params.put("circleId", "" + this.circleId);
                ((WriteQZConstract.Presenter)this.presenter).getLetterList(params);
            }
        } else {
            // The upload path comes from a(), or from f() when nothing was compressed. The
            // extension and MD5 are taken from the file at f().
            LocalMedia media = medias.get(this.currentMediaIndex);
            // The upper-cased MD5 is sent as fileMd5 in the file check, each chunk and the merge.
            String filePath = media.j() ? media.a() : media.f();
            this.fileExt = com.blankj.utilcode.util.FileUtils.getFileExtension(new File(media.f()));
            this.fileMd5 = FileMd5Util.computeMd5(new File(media.f())).toUpperCase();
            LogUtils.d(this.fileMd5);
            this.startUpload(filePath);
            // Advanced while the upload is still in flight, so the next call here, from
            // onFileUploaded or onFileExists, takes the following entry.
            ++this.currentMediaIndex;
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    protected void bindListeners() {
        // These listeners attach to views found in initViews, so initViews must have run first.
        this.backIv.setOnClickListener(this);
        this.photoAdapter.a(this);
        this.musicLayout.setOnClickListener(this);
        this.upLayout.setOnClickListener(this);
        this.paperLayout.setOnClickListener(this);
        this.audioLayout.setOnClickListener(this);
        this.chooseWayTv.setOnClickListener(new OpenChooseQzListener(this));
        this.recordIv.setOnClickListener(new ImageMenuClickListener(this));
        this.commitLayout.setOnClickListener(new SendClickListener(this));
        this.contentEt.setOnTouchListener(new PopupTouchListener(this));
        this.contentEt.addTextChangedListener(new ContentTextWatcher(this));
        this.contentEt.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    @Override
    protected void initViews() {
        this.chooseWayTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.choose_way_ll);
        // Uses circleName from the extras; onActivityResult rebuilds the same label after a circle
        // is chosen.
        this.chooseWayTv.setText("发布圈子:" + this.circleName + " ＞＞");
        this.svgaLine = this.findViewById(com.dornelio.mimi.R.id.svga_line);
        this.writeLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.ll_write);
        this.backIv = (ImageView)this.findViewById(com.dornelio.mimi.R.id.back_iv);
        this.contentEt = (EditText)this.findViewById(com.dornelio.mimi.R.id.write_et);
        // Limits the letter text to 2000 characters.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(2000)};
        this.contentEt.setFilters(filters);
        this.photoRecyclerView = (RecyclerView)this.findViewById(com.dornelio.mimi.R.id.snpl_moment_add_photos);
        this.musicLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.ll_choose_music);
        this.commitLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.btn_commit);
        this.upLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.ll_up);
        this.upCheckBox = (CheckBox)this.findViewById(com.dornelio.mimi.R.id.up_tv);
        this.editNumTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.edit_num);
        this.featherIv = (ImageView)this.findViewById(com.dornelio.mimi.R.id.feather);
        this.replyIdTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.reuserid_tv);
        this.paperLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.ll_paper);
        this.audioLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.ll_audio);
        this.recordIv = (ImageView)this.findViewById(com.dornelio.mimi.R.id.record_iv);
        this.recordTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.record_tv);
        this.recordLayout = (LinearLayout)this.findViewById(com.dornelio.mimi.R.id.ll_record);
        this.addAudioIv = (ImageView)this.findViewById(com.dornelio.mimi.R.id.add_audio);
        this.addAudioTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.add_audio_tv);
        this.svgaView = (SVGAImageView)this.findViewById(com.dornelio.mimi.R.id.svga_iv);
        this.setupPhotoRecycler();
        // Loads the first page of 10 tracks; ChooseMusicPop treats any page shorter than 10 as the
        // last.
        this.presenter.getMusicList(this.sendMode, 10);
        // Without a reply target the circle chooser is shown; with one, the reply id label takes
        // its place.
        if (TextUtils.isEmpty(this.replyUserId)) {
            this.replyIdTv.setVisibility(8);
            this.chooseWayTv.setVisibility(0);
        } else {
            this.replyIdTv.setText("回复ID：" + this.replyUserId);
            this.replyIdTv.setVisibility(0);
            this.chooseWayTv.setVisibility(8);
        }

    }

    @Override
    protected WriteQZConstract.Presenter createPresenter() {
        return new WriteQZPresenter(this, new WriteQZModel());
    }

    @Override
    protected int getLayoutId() {
        return com.dornelio.mimi.R.layout.activity_write_qz;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onFileUploaded(FileIdBean fileIdBean) {
        // The merge has finished: the file's server id is added, the local chunk files 0 to
        // chunkCount - 1 are deleted, and the next file starts.
        this.uploadedFileIds.append("," + fileIdBean.getFileId());

        for(int i = 0; i < this.chunkCount; ++i) {
            File file = new File(CacheDirUtil.getChunkDir() + "/" + i);
            if (CacheDirUtil.exists(file)) {
                CacheDirUtil.delete(file);
            }
        }

        this.uploadMedia(this.selectedMedia);
    }

    @Override
    public void onFileUploadError(int code, String message) {
        // The chain stops here; currentMediaIndex already points past the failed file.
        this.hideLoading();
    }

    @Override
    public void onPostError(int code, String message) {
    }

    @Override
    public void onCommitError(int code, String message) {
    }

    @Override
    public void onSendError(int code, String message) {
        this.hideLoading();
        // The daily limit is recognised by its exact message text: non-VIPs get a popup offering
        // VIP, and VIPs get a come-back-tomorrow popup. Any other message is shown in
        // SingleBtnPop2.
        if ("对不起，您今天的密圈数量已达到上限".equals(message)) {
            if (!this.isVip) {
                BasePopupView noSendLetterTimerPop = new XPopup.Builder(this).asCustom(
                        new NormalPop(this, "成为会员每日可发布五个密圈", 2));
                noSendLetterTimerPop.show();
            } else {
                BasePopupView noSendLetterTimerPop = new XPopup.Builder(this).asCustom(
                        new NormalPop(this, " 尊敬的密密会员您今日已经发了5个密圈，请明日在来！", 0));
                noSendLetterTimerPop.show();
            }
        } else {
            BasePopupView singleBtnPop = new XPopup.Builder(this).asCustom(new SingleBtnPop2(this, message));
            singleBtnPop.show();
        }

    }

    @Override
    public void onDeleteError(int code, String message) {
        // Code 20001 here means the chunk is already on the server, as the log says, so it is not
        // uploaded. The last chunk goes straight to the merge; any other chunk moves on to the
        // next check. With chunkCount 3, chunkIndex 2 merges. Other codes stop the chain.
        if (code == 20001) {
            LogUtils.d("第" + this.chunkIndex + "分片已存在");
            if (this.chunkIndex == this.chunkCount - 1) {
                LogUtils.d("这是最后一个分片检查失败了，将进行合并");
                this.mergeChunks(this.fileMd5, this.fileExt);
            } else {
                ++this.chunkIndex;
                this.checkChunkExist(this.fileMd5, this.chunkIndex);
            }
        } else {
            this.hideLoading();
        }

    }

    @Override
    public void a(int position, View v) {
        // Acts on the picker's type code for the tapped item: code 1 opens a preview across
        // selectedMedia at this position using pictureStyle; codes 2 and 3 pass the item's path to
        // other PictureSelector calls; other codes do nothing.
        LocalMedia media = this.selectedMedia.get(position);
        int mediaType = com.luck.picture.lib.config.b_2.j(media.g());
        switch(mediaType) {
            case 1:
                PictureSelector.create(this).c(this.pictureStyle).a(position, this.selectedMedia);
                break;
            case 2:
                PictureSelector.create(this).b(media.f());
                break;
            case 3:
                PictureSelector.create(this).a(media.f());
        }

    }

    @Override
    public void onFileExists(int code, String message) {
        // Code 20001 means the server already has the whole file and the message carries its id,
        // so chunking is skipped and the next file starts.
        if (code == 20001) {
            LogUtils.d(message + "文件已存在,提交下一个文件");
            this.uploadedFileIds.append("," + message);
            this.uploadMedia(this.selectedMedia);
        } else {
            this.hideLoading();
        }

    }

    @Override
    public void onLetterSent(LetterBean letterBean) {
        // letterId is kept for submit. For payText: no paper price gives "未购买" and sets paperPrice
        // to "0"; a VIP paper gives "会员免费"; otherwise the price followed by "密币", such as "30密币",
        // unless the price is "0".
        this.hideLoading();
        this.letterId = letterBean.getLetterId();
        String payText = "";
        if (TextUtils.isEmpty(this.paperPrice)) {
            this.paperPrice = "0";
            payText = "未购买";
        } else if (this.paperVip) {
            payText = "会员免费";
        } else {
            payText = !"0".equals(this.paperPrice) ? this.paperPrice + "密币" : "未购买";
        }

        BasePopupView surePop = new XPopup.Builder(this).asCustom(new SurePop(this, payText));
        surePop.show();
    }

    public void onPayError(int code, String message) {
        // Only code 20001 shows anything: the low-balance message opens LackBalancePop, and any
        // other message shows as a toast.
        if (code == 20001) {
            if ("失败，用户钱包余额不足".equals(message)) {
                BasePopupView singleBtnPop = new XPopup.Builder(this).asCustom(
                        new LackBalancePop(this, this.getResources().getString(com.dornelio.mimi.R.string.lack), 0));
                singleBtnPop.show();
            } else {
                ToastUtils.showShort(message);
            }
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onSelfUserLoaded(SelfUserBean selfUserBean) {
        // An expiry before now means non-VIP with a recording cap of 30; otherwise the user is VIP
        // with a cap of 1000. An expiry of 0, for example, gives non-VIP.
        this.vipExpireTime = selfUserBean.getVipExpireTime();
        long currentTimeMs = System.currentTimeMillis();
        if (this.vipExpireTime < currentTimeMs) {
            this.isVip = false;
            AudioRecordPlayer.getInstance(this).setMaxDuration(30);
        } else {
            this.isVip = true;
            AudioRecordPlayer.getInstance(this).setMaxDuration(1000);
        }

    }

    final void showSuccessPop(String text) {
        // The popup closes itself after two seconds through DismissRunnable.
        SuccessPop pop = (SuccessPop) new XPopup.Builder(this).asCustom(new SuccessPop(this, text)).show();
        pop.postDelayed(new DismissRunnable(this, pop), 2000L);
    }

    /**
     * voiceFile holds whichever file is being uploaded, not only the recording. onPostSuccess
     * sizes the chunks from it.
     */
    private void startUpload(String path) {
        this.voiceFile = new File(path);
        // Each file starts at chunk 0; the first request asks whether the server already has the
        // whole file.
        this.chunkIndex = 0;
        this.checkFileExist(this.fileMd5, this.fileExt);
    }

    private void checkChunkExist(String fileMd5, int chunkIdx) {
        // Asks whether one chunk exists through the presenter's deleteLetter; see checkFileExist
        // for the replies.
        Map<String, Object> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("chunk", chunkIdx);
        ((WriteQZConstract.Presenter)this.presenter).deleteLetter(params);
    }

    public void onTimeout() {
    }

    @Override
    public void onChunkUploaded() {
        // Advances the same way as onDeleteError: after the last chunk it merges, otherwise it
        // checks the next index.
        if (this.chunkIndex == this.chunkCount - 1) {
            LogUtils.d("这是最后一个分片上传成功，将进行合并");
            this.mergeChunks(this.fileMd5, this.fileExt);
        } else {
            ++this.chunkIndex;
            this.checkChunkExist(this.fileMd5, this.chunkIndex);
        }

    }

    @Override
    public void onDeleteSuccess() {
        // Chunk files are read from the chunk directory and named only by their index, such as
        // "<chunkDir>/0".
        File file = new File(CacheDirUtil.getChunkDir() + "/" + this.chunkIndex);
        LogUtils.d("分片文件路径=" + file.getAbsolutePath());
        // Reached when the chunk check finds the chunk missing on the server; onChunkUploaded
        // follows a successful upload.
        this.uploadChunkFile(file, this.fileMd5, this.chunkIndex);
    }

    @Override
    public void onChunkError(int code, String message) {
        // The chain stops and the loading view is hidden.
        this.hideLoading();
    }

    /**
     * Upload chain for one file, under the contract's names: the file check (postLetter) leads to
     * onPostSuccess (split, check chunk 0) or onFileExists; each chunk check (deleteLetter) leads
     * to onDeleteSuccess (upload it, then onChunkUploaded) or onDeleteError with 20001 (skip it);
     * after the last chunk the merge (uploadFile) leads to onFileUploaded.
     */
    private void checkFileExist(String fileMd5, String fileExt) {
        Map<String, String> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("fileExt", fileExt);
        ((WriteQZConstract.Presenter)this.presenter).postLetter(params);
    }

    private void uploadChunkFile(File file, String fileMd5, int chunkIdx) {
        // Form fields are fileMd5, chunk and file. The file name is URL-encoded as UTF-8, falling
        // back to an empty name if encoding throws. Only the parts are passed to the presenter.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String fileName;
        try {
            fileName = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            fileName = "";
        }
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("fileMd5", fileMd5)
                .addFormDataPart("chunk", "" + chunkIdx)
                .addFormDataPart("file", fileName, fileBody)
                .build().parts();
        ((WriteQZConstract.Presenter)this.presenter).uploadFiles(parts);
    }

    @Override
    public void onPostSuccess() {
        // Counts the chunks of the current file, where 10485760 is 10 × 1024 × 1024. chunkIndex is
        // still 0 from startUpload, so checking starts at the first chunk.
        this.chunkCount = CacheDirUtil.getChunkCount(this.voiceFile, 10485760L);
        this.checkChunkExist(this.fileMd5, this.chunkIndex);
    }

    private void mergeChunks(String fileMd5, String fileExt) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("fileExt", fileExt);
        // length is added whenever recordSeconds is nonzero, for any file merged after a
        // recording.
        if (this.recordSeconds != 0) {
            params.put("length", "" + this.recordSeconds);
        }

        ((WriteQZConstract.Presenter)this.presenter).uploadFile(params);
    }

    @Override
    public void onMusicListLoaded(MusicList musicList) {
        // The playing entry is marked again before the new page is added; the page is then
        // appended to the list that the popup's adapter shares.
        if (this.playingMusicIndex != -1) {
            ((MusicList.RecordsBean)this.musicList.get(this.playingMusicIndex)).setChecked(true);
            ((MusicList.RecordsBean)this.musicList.get(this.playingMusicIndex)).setPlay(true);
        }

        this.musicList.addAll(musicList.getRecords());
        if (this.musicPop != null) {
            this.musicPop.refreshMusicList(musicList.getRecords());
        }

    }

    @Override
    public void showTopOptions(List<OptionsBean> optionsBeans) {
        // Applied only to a non-empty list whose first item is a beTop option, and only while the
        // pin popup exists.
        if (optionsBeans != null && optionsBeans.size() != 0 && "beTop".equals(((OptionsBean)optionsBeans.get(0)).getItemType()) && this.upPop != null) {
            this.upPop.updateOptions(optionsBeans);
        }

    }

    @Override
    public void onBatchBuySuccess() {
        ToastUtils.showShort("批量购买成功");
        if (this.sort != -1) {
            RxBus.getDefault().post(new TaggedValue(this.sort));
        }

        this.finish();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onWallPaperEvent(WallPagerEvent event) {
        // Stores the paper choice for submit and SurePop and, when there is an image URL, loads it
        // into DrawableTarget on the main thread.
        if (event != null) {
            String imgUrl = event.getImgUrl();
            this.paperItemId = event.getItemid();
            this.paperWid = event.getWid();
            this.paperPrice = event.getPrice();
            this.paperVip = event.isVip();
            if (!TextUtils.isEmpty(imgUrl)) {
                DrawableTarget target = new DrawableTarget(this);
                Glide.with(this).load(imgUrl).into(target);
            }
        }

    }

    @Override
    public void onLoadStart() {
    }

    public void onLoadFinish() {
    }

    public void onNetworkChanged() {
    }

    /**
     * Contract callbacks that change nothing here: a failed option load (UpPop's list stays
     * empty), the results of clearLetters and sendLetter, which this screen never requests, and
     * onRecordComplete, which no observer calls (ProgressHandler ends the recording).
     */
    @Override
    public void onOptionsError(int code, String message) {
    }

    @Override
    public void onClearError() {
    }

    @Override
    public void onClearSuccess() {
    }

    @Override
    public void onPayComplete() {
    }

    @Override
    public void onRecordComplete() {
    }

    /**
     * Pin-to-top popup: onCreate asks for beTop options, and showTopOptions passes them to
     * updateOptions, which preselects the first one. Cancel resets topItemId to "0"; confirm keeps
     * the choice.
     */
    class UpPop extends CenterPopupView implements View.OnClickListener {
        private TextView titleTv;
        private Button cancelBtn;
        private Button sureBtn;
        private RecyclerView optionRecyclerView;
        private OffsetLinearLayoutManager layoutManager;
        TopAdapter optionAdapter;
        int selectedPosition;
        List<OptionsBean> optionList = new ArrayList<>();
        private WeakReference<Activity> activityRef;
        final WriteQZActivity activity = WriteQZActivity.this;

        public UpPop(@NonNull Context context) {
            super(context);
            this.activityRef = new WeakReference<>((Activity)context);
        }

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case com.dornelio.mimi.R.id.btn_cancel:
                    this.dismiss();
                    WriteQZActivity.this.topItemId = "0";
                    WriteQZActivity.this.upCheckBox.setText("圈子置顶");
                    break;
                case com.dornelio.mimi.R.id.btn_sure:
                    WriteQZActivity.this.replyMode = 1;
                    WriteQZActivity.this.upCheckBox.setText("已置顶");
                    this.dismiss();
            }

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            this.titleTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.title);
            this.titleTv.setText("您确定在密圈中置顶该封信件,请您选择置顶的时长");
            this.cancelBtn = (Button)this.findViewById(com.dornelio.mimi.R.id.btn_cancel);
            this.sureBtn = (Button)this.findViewById(com.dornelio.mimi.R.id.btn_sure);
            this.optionRecyclerView = (RecyclerView)this.findViewById(com.dornelio.mimi.R.id.recyclerView);
            this.layoutManager = new OffsetLinearLayoutManager((Context)this.activityRef.get());
            this.layoutManager.setOrientation(1);
            this.optionRecyclerView.setLayoutManager(this.layoutManager);
            this.optionAdapter = new TopAdapter(this.optionList, (Context)this.activityRef.get(), com.dornelio.mimi.R.layout.dialot_buy_top);
            this.optionRecyclerView.setAdapter(this.optionAdapter);
            this.cancelBtn.setOnClickListener(this);
            this.sureBtn.setOnClickListener(this);
            this.optionAdapter.a(new UpPopOptionClickListener(this));
            ((WriteQZConstract.Presenter)WriteQZActivity.this.presenter).getOptions("beTop");
        }

        @Override
        protected int getImplLayoutId() {
            return com.dornelio.mimi.R.layout.dialog_index_pop;
        }

        /**
         * Preselects the first option and copies its id, price and description for submit and
         * SurePop; does nothing until onCreate has built the adapter.
         */
        private void updateOptions(List<OptionsBean> optionsBeans) {
            if (this.optionAdapter != null) {
                this.optionList.addAll(optionsBeans);
                ((OptionsBean)this.optionList.get(0)).setCheck(true);
                WriteQZActivity.this.topItemId = "" + this.optionList.get(0).getItemId();
                WriteQZActivity.this.topSellPrice = ((OptionsBean)this.optionList.get(0)).getSellPrice();
                WriteQZActivity.this.topItemDesc = ((OptionsBean)this.optionList.get(0)).getItemDesc();
                this.optionAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Two-button confirm popup. Cancel goes to NormalPopDismissListener and confirm to
     * NormalPopActionListener, both built with this popup.
     */
    class NormalPop extends CenterPopupView {
        String message;
        int type;
        WeakReference<Activity> activityRef;
        final WriteQZActivity activity = WriteQZActivity.this;

        public NormalPop(@NonNull Context context, String message, int type) {
            super(context);
            this.message = message;
            this.type = type;
            this.activityRef = new WeakReference<>((Activity)context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView content = (TextView)this.findViewById(com.dornelio.mimi.R.id.title);
            Button cancelBtn = (Button)this.findViewById(com.dornelio.mimi.R.id.btn_cancel);
            Button sureBtn = (Button)this.findViewById(com.dornelio.mimi.R.id.btn_sure);
            content.setText(this.message);
            cancelBtn.setOnClickListener(new NormalPopDismissListener(this));
            sureBtn.setOnClickListener(new NormalPopActionListener(this));
        }

        @Override
        protected int getImplLayoutId() {
            return com.dornelio.mimi.R.layout.normal_pop;
        }
    }

    /**
     * Limit popup: type 1 hides sharing and shows a single acknowledgement button; type 2 shows
     * sharing and a VIP button that opens VipActivity. Every use in this class passes type 2.
     */
    class LimitPop extends CenterPopupView implements View.OnClickListener {
        String message;
        int iconRes;
        int type;
        private WeakReference<Activity> activityRef;

        public LimitPop(@NonNull Context context, String message, int iconRes, int type) {
            super(context);
            this.message = message;
            this.iconRes = iconRes;
            this.type = type;
            this.activityRef = new WeakReference<>((Activity)context);
        }

        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case com.dornelio.mimi.R.id.limit_share:
                    this.dismiss();
                    // Sharing replaces this popup with SharePop.
                    BasePopupView popupView = new XPopup.Builder(WriteQZActivity.this).asCustom(new SharePop(WriteQZActivity.this, 2, "shareMoments", "", this.getResources().getString(com.dornelio.mimi.R.string.share_text), 0));
                    popupView.show();
                    break;
                case com.dornelio.mimi.R.id.to_vip:
                    this.dismiss();
                    if (this.type == 2) {
                        ARouter.getInstance().build("/activity/vip/VipActivity").navigation();
                    }
            }

        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView limitTitle = (TextView)this.findViewById(com.dornelio.mimi.R.id.limit_title);
            Button limitShare = (Button)this.findViewById(com.dornelio.mimi.R.id.limit_share);
            Button toVip = (Button)this.findViewById(com.dornelio.mimi.R.id.to_vip);
            if (this.type == 1) {
                limitShare.setVisibility(8);
                toVip.setText("我知道了");
            } else if (this.type == 2) {
                limitShare.setVisibility(0);
                toVip.setText("成为会员");
            }

            ImageView limitIv = (ImageView)this.findViewById(com.dornelio.mimi.R.id.limit_iv);
            limitTitle.setText(this.message);
            limitIv.setImageResource(this.iconRes);
            limitShare.setOnClickListener(this);
            toVip.setOnClickListener(this);
        }

        @Override
        protected int getImplLayoutId() {
            return com.dornelio.mimi.R.layout.dialot_limit;
        }
    }

    /**
     * Handles the tick and stop messages on the main thread, chosen by the "cmd" value, with a
     * count or code under "msg".
     */
    class ProgressHandler extends Handler {
        private WeakReference<Activity> activityRef;

        public ProgressHandler(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            switch(data.getInt("cmd")) {
                case MSG_PLAY_TICK:
                    int tickLen = data.getInt("msg");
                    // Tick 1 starts the animation and shows the stop icon. Playback stops once the
                    // tick passes recordSeconds: with recordSeconds 5, tick 6 stops it.
                    if (tickLen == 1) {
                        WriteQZActivity.this.showSuccessPop("开始播放");
                        WriteQZActivity.this.playRecordSvga();
                        WriteQZActivity.this.recordIv.setImageResource(com.dornelio.mimi.R.mipmap.stop_record);
                    }

                    WriteQZActivity.this.recordTv.setText(tickLen + " s");
                    if (tickLen > WriteQZActivity.this.recordSeconds) {
                        WriteQZActivity.this.stopPlayback();
                    }
                    break;
                case MSG_PLAY_STOP:
                    WriteQZActivity.this.showSuccessPop("播放结束");
                    WriteQZActivity.this.resetRecordView();
                    WriteQZActivity.this.recordIv.setImageResource(com.dornelio.mimi.R.mipmap.start_record);
                    break;
                case MSG_RECORD_STOP:
                    // Shows the final length; the stop notice appears only while hasVoice is set.
                    long length = AudioRecorder.getInstance().getDuration();
                    LogUtils.d("录音已停止.录音文件:" + AudioFileHelper.getFilePath() + "\n文件大小：" + length);
                    WriteQZActivity.this.recordTv.setText(WriteQZActivity.this.recordSeconds + " s");
                    if (WriteQZActivity.this.hasVoice) {
                        WriteQZActivity.this.showSuccessPop("停止录音");
                    }

                    WriteQZActivity.this.resetRecordView();
                    WriteQZActivity.this.recordIv.setImageResource(com.dornelio.mimi.R.mipmap.start_record);
                    break;
                case MSG_RECORD_ERROR:
                    int errorCode = data.getInt("msg");
                    // ErrorCode turns the code into a message, using the activity held by the weak
                    // reference.
                    String message = ErrorCode.getRecordMessage((Activity)this.activityRef.get(), errorCode);
                    WriteQZActivity.this.recordTv.setText("录音失败：" + message);
                    WriteQZActivity.this.resetRecordView();
                    break;
                case MSG_RECORD_TICK:
                    int tick = data.getInt("msg");
                    if (tick == 1) {
                        WriteQZActivity.this.showSuccessPop("开始录音");
                        WriteQZActivity.this.playRecordSvga();
                        WriteQZActivity.this.recordIv.setImageResource(com.dornelio.mimi.R.mipmap.stop_record);
                    }

                    WriteQZActivity.this.recordTv.setText(tick + " s");
                    // recordSeconds follows the tick, so it ends at the recording's length. VIPs
                    // stop at tick 1000 with a toast; others stop at 30 and are shown the VIP
                    // offer.
                    WriteQZActivity.this.recordSeconds = tick;
                    LogUtils.d("Vtime = " + tick);
                    if (WriteQZActivity.this.isVip) {
                        if (tick >= 1000) {
                            ToastUtils.showShort("录音最长时间10分钟！");
                            WriteQZActivity.this.resetRecordView();
                            WriteQZActivity.this.stopRecording();
                        }
                    } else if (tick >= 30) {
                        WriteQZActivity.this.resetRecordView();
                        WriteQZActivity.this.stopRecording();
                        BasePopupView limitPop = new XPopup.Builder((Activity)this.activityRef.get()).asCustom(
                                new LimitPop((Activity)this.activityRef.get(), "抱歉,您还不是会员,只能添加30s的\n语音,会员可以添加10min语音", com.dornelio.mimi.R.mipmap.voice_no_vip, 2));
                        limitPop.show();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Playback clock: posts MSG_PLAY_TICK with a count starting at 1, once a second, until stop()
     * is called; the loop ends after its current sleep.
     */
    class PlayTimerTask implements Runnable {
        int tick = 0;
        boolean running = true;
        private WeakReference<Activity> activityRef;

        public PlayTimerTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public void stop() {
            this.running = false;
        }

        @Override
        public void run() {
            while (this.running) {
                ++this.tick;
                Message message = new Message();
                Bundle data = new Bundle();
                data.putInt("cmd", WriteQZActivity.MSG_PLAY_TICK);
                data.putInt("msg", this.tick);
                message.setData(data);
                WriteQZActivity.this.progressHandler.sendMessage(message);

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Recording clock; works like PlayTimerTask but posts MSG_RECORD_TICK.
     */
    class RecordTimerTask implements Runnable {
        int tick = 0;
        boolean running = true;
        private WeakReference<Activity> activityRef;

        public RecordTimerTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        public void stop() {
            this.running = false;
        }

        @Override
        public void run() {
            while (this.running) {
                ++this.tick;
                Message message = new Message();
                Bundle data = new Bundle();
                data.putInt("cmd", MSG_RECORD_TICK);
                data.putInt("msg", this.tick);
                message.setData(data);
                WriteQZActivity.this.progressHandler.sendMessage(message);

                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Bottom music picker. Its adapter shares the activity's musicList, more pages arrive through
     * LoadMoreListener and refreshMusicList, and it sets MusicPlayer's completion listener.
     */
    class ChooseMusicPop extends BottomPopupView {
        private RecyclerView musicRecyclerView;
        ChooseMusicAdapter musicAdapter;
        private SmartRefreshLayout refreshLayout;
        private WeakReference<Activity> activityRef;
        final WriteQZActivity activity = WriteQZActivity.this;

        public ChooseMusicPop(@NonNull Context context) {
            super(context);
            this.activityRef = new WeakReference<>((Activity)context);
        }

        @Override
        protected int getImplLayoutId() {
            return com.dornelio.mimi.R.layout.choose_music_layout;
        }

        @Override
        protected int getPopupHeight() {
            return (int)((float)XPopupUtils.c(this.getContext()) * 0.85F);
        }

        @Override
        protected int getMaxHeight() {
            return (int)((float)XPopupUtils.c(this.getContext()) * 0.85F);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            this.refreshLayout = (SmartRefreshLayout)this.findViewById(com.dornelio.mimi.R.id.refreshLayout);
            this.musicRecyclerView = (RecyclerView)this.findViewById(com.dornelio.mimi.R.id.choose_recycleview);
            LinearLayoutManager layoutManager = new LinearLayoutManager((Context)this.activityRef.get());
            this.musicRecyclerView.setLayoutManager(layoutManager);
            this.musicAdapter = new ChooseMusicAdapter(WriteQZActivity.this, com.dornelio.mimi.R.layout.choose_music_item);
            this.musicRecyclerView.setAdapter(this.musicAdapter);
            this.musicAdapter.d(WriteQZActivity.this.musicList);
            // Only load-more is enabled; pull-to-refresh is off.
            this.refreshLayout.setEnableAutoLoadMore(true);
            this.refreshLayout.setEnableRefresh(false);
            this.refreshLayout.setRefreshHeader(new ClassicsHeader((Context)this.activityRef.get()));
            this.refreshLayout.setRefreshFooter(new ClassicsFooter((Context)this.activityRef.get()));
            this.setupListeners();
        }

        final void refreshMusicList(List<MusicList.RecordsBean> records) {
            // The adapter is given the whole shared list again, which already includes the new
            // page.
            this.musicAdapter.d(WriteQZActivity.this.musicList);
            if (this.refreshLayout != null) {
                this.refreshLayout.finishLoadMore();
            }

            // For a null page, this returns after ending the load animation.
            if (records == null) {
                return;
            }

            // A page shorter than the size of 10 requested in initViews leads to
            // refreshLayout.setNoMoreData(true).
            if (records.size() < 10) {
                this.refreshLayout.setNoMoreData(true);
            }

        }

        private void setupListeners() {
            this.musicAdapter.a(new ChooseMusicItemClickListener(this));
            MusicPlayer.getInstance().getMediaPlayer().setOnCompletionListener(new MusicCompletionListener(this));
            this.refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected void onDismiss() {
        }
    }

    /**
     * Confirmation popup showing the letter's costs; the total adds the pin price and the paper
     * price.
     */
    class SurePop extends CenterPopupView {
        private Button sureBtn;
        private TextView coinTv;
        private TextView topTv;
        private TextView totalTv;
        private String payText;
        final WriteQZActivity activity = WriteQZActivity.this;

        public SurePop(@NonNull Context context, String payText) {
            super(context);
            this.payText = payText;
        }

        @Override
        protected int getImplLayoutId() {
            return com.dornelio.mimi.R.layout.dialog_sure_letter3;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            this.sureBtn = (Button)this.findViewById(com.dornelio.mimi.R.id.btn_sure);
            this.coinTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.tv_bizhi);
            this.topTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.tv_zhiding);
            this.totalTv = (TextView)this.findViewById(com.dornelio.mimi.R.id.tv_total);
            // Example: a pin price of "20" plus payText "30密币" with paperPrice "30" gives a total
            // of 50密币. An empty price string counts as 0.
            int total = 0;
            if (!TextUtils.isEmpty(WriteQZActivity.this.topItemId) && !"0".equals(WriteQZActivity.this.topItemId)) {
                this.topTv.setText(WriteQZActivity.this.topItemDesc);
                int topPrice = Integer.parseInt(TextUtils.isEmpty(WriteQZActivity.this.topSellPrice) ? "0" : WriteQZActivity.this.topSellPrice);
                total += topPrice;
            } else {
                this.topTv.setText("未置顶");
            }

            // 未购买或会员免费时不计信纸价格
            if (!"未购买".equals(this.payText) && !"会员免费".equals(this.payText)) {
                int paperPrice = Integer.parseInt(!TextUtils.isEmpty(WriteQZActivity.this.paperPrice) ? WriteQZActivity.this.paperPrice : "0");
                total += paperPrice;
            }

            this.coinTv.setText(this.payText);
            this.totalTv.setText(total + "密币");
            this.sureBtn.setOnClickListener(new SurePopConfirmListener(this));
        }
    }
}
