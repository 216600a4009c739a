/*
 * Assembles a letter draft and publishes it. The text and media come back from HenJWriteActivity,
 * and tags reach labelView through the presenter. Publishing uploads the media items one by one
 * and then sends the form. Each file is keyed by its uppercase MD5: the server is first asked
 * about the whole file, then about each chunk, missing chunks are uploaded, and a merge call
 * returns the file id. The presenter answers through the View2 callbacks, and each answer starts
 * the next request using the shared fields mediaIndex, chunkIndex, chunkCount, fileMd5 and
 * fileExt. Once mediaIndex reaches the list size, the collected ids, tags and form fields are
 * committed in one call.
 */
package com.dornelio.mimi.function.henj;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.base.ActivityStack;
import com.dornelio.mimi.base.BaseActivity;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.ImpressionTagBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.event.BaseEvent;
import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.util.JsonUtils;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.dornelio.mimi.util.cache.FileMd5Util;
import com.dornelio.mimi.widget.pop.LackBalancePop;
import com.dornelio.mimi.widget.view.FillMessageView;
import com.dornelio.mimi.widget.view.HenJLabelView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/activity/henj/henjcommit")
public class HenJCommitActivity extends BaseActivity<HenJCommitContract.Presenter> implements HenJCommitContract.View2 {
    /**
     * Uppercase MD5 of the file being uploaded, set in uploadNextMedia and sent with every check,
     * chunk and merge request for that file.
     */
    private String fileMd5;
    private File chunkFile;
    /**
     * Reset to 0 in startUploadFile; the chunk callbacks advance it until it equals chunkCount -
     * 1, which leads to the merge.
     */
    private int chunkIndex = 0;//第几个分片
    /**
     * Replaced by the count from splitAndCheckChunks; it also bounds the chunk-file cleanup in
     * onChunkMerged.
     */
    private int chunkCount = 1;//总共多少片
    private String fileExt;
    /**
     * Set from the write screen's result; when true and the audio file exists, the audio is
     * uploaded last and its id is sent as voiceKey.
     */
    private boolean addAudio = false;
    private HenJLabelView labelView;
    /**
     * Keyed by tag id. Holds every tag toggled in labelView, with its check flag.
     */
    Map<Integer, HenJListBean.TagInfosBean> tagMap = new HashMap<>();
    /**
     * Comma-terminated ids of checked type-0 tags, e.g. "3,7,", rebuilt by collectCheckedTags and
     * sent as "tags".
     */
    private StringBuffer tagIds = new StringBuffer();
    /**
     * Same format for checked type-1 tags; when it is empty at commit time, no tag purchase
     * follows.
     */
    StringBuffer impressionTagIds = new StringBuffer();
    /**
     * Must hold the SurePop on screen, because its confirm button dismisses this field and not the
     * dialog itself.
     */
    BasePopupView popup;
    private String letterContent = "";
    /**
     * Length value returned by the write screen; merge requests include it only when it is
     * nonzero.
     */
    private int letterLength;
    /**
     * Each stored file adds ",id", so two files give ",12,34"; the commit strips the leading
     * comma.
     */
    private StringBuffer fileIds = new StringBuffer();
    TextView writeText;
    private String audioName;
    /**
     * Index of the next media item to upload. It advances once a file is stored on the server and
     * is reset when the write screen returns a new draft.
     */
    private int mediaIndex;
    /**
     * Keeps the audio from being appended to the list more than once per draft; cleared when a new
     * draft returns.
     */
    private boolean audioAttached;
    List<LocalMedia> selectedMedia = new ArrayList<>();
    FillMessageView messageView;
    /**
     * Copied into the commit map: empty values are sent as "" and "sex" is turned into 1 or 0.
     */
    Map<String, String> formFields = new HashMap<>();

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.toolbar_henji_commit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_henj_commit;
    }

    @Override
    protected HenJCommitContract.Presenter createPresenter() {
        return new HenJCommitPresenter(this, new CommitModel());
    }

    @Override
    protected void initViews() {
        getTitleView().setText("记录");
        getRightView().setText("发布");

        labelView = (HenJLabelView) findViewById(R.id.henj_label_view);
        messageView = (FillMessageView) findViewById(R.id.fill_message_view);
        writeText = (TextView) findViewById(R.id.write_et);

        labelView.setLabelCheckListener(new HenJCommitLabelListener(this));

        // The tag list arrives later through showTags, which fills labelView.
        mPresenter.getTagList();
    }


    @Override
    protected void bindListeners() {
        messageView.setListener(new HenJCommitFillListener(this));

        // The toolbar arrow goes through onBackPressed, so it shows the same leave confirmation.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 发布: the letter must have a text and the form must pass its rules; the form's listener
        // then collects the tags and asks to confirm the price of impression tags, if any.
        getRightView().setOnClickListener(new HenJCommitSubmitListener(this));

        // Tapping the letter text reopens the write screen with the current draft.
        writeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openWriteActivity();
            }
        });
    }

    /**
     * Rebuilds both id buffers from tagMap, keeping only checked entries and sorting them by tag
     * type; types other than 0 and 1 are ignored. With an empty tagMap it only logs and leaves the
     * buffers as they were. Ids follow HashMap order, so checked type-0 tags 3 and 7 give "3,7,"
     * or "7,3,".
     */
    final void collectCheckedTags() {
        if (tagMap.size() == 0) {
            Log.i(TAG, "getTags: " + impressionTagIds + "   " + tagIds);
        } else {
            impressionTagIds.delete(0, impressionTagIds.length());
            tagIds.delete(0, tagIds.length());
            for (Map.Entry entry : tagMap.entrySet()) {
                if (tagMap.get(entry.getKey()).getTagType() == 1) {//印象标签
                    if (tagMap.get(entry.getKey()).isCheck()) {
                        impressionTagIds.append(tagMap.get(entry.getKey()).getTagId() + ",");
                    }
                }
                if (tagMap.get(entry.getKey()).getTagType() == 0) {//标签
                    if (tagMap.get(entry.getKey()).isCheck()) {
                        tagIds.append(tagMap.get(entry.getKey()).getTagId() + ",");
                    }
                }
            }
        }
    }

    /**
     * Hands the whole draft to HenJWriteActivity under request code 100; these extra keys must
     * match the ones read back in onActivityResult. selectedMedia may still end with the audio
     * item appended by an earlier publish attempt.
     */
    final void openWriteActivity() {
        Intent intent = new Intent(HenJCommitActivity.this, HenJWriteActivity.class);
        intent.putExtra("addAudio", addAudio);
        intent.putExtra("audioName", audioName);
        intent.putParcelableArrayListExtra("selectList", (ArrayList<? extends Parcelable>) selectedMedia);
        intent.putExtra("letterContent", letterContent);
        intent.putExtra("length", letterLength);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onNotice(int code, String message) {

    }

    /**
     * fileMd5 and fileExt must already describe this file, as uploadNextMedia arranges; chunkIndex
     * restarts at 0 so that the file's chunks begin from the first.
     */
    private void startUploadFile(String filePath) {
        chunkFile = new File(filePath);
        //提交文件
        chunkIndex = 0;
        checkFileExists(fileMd5, fileExt);
    }

    @Override
    public void showTags(List<HenJListBean.TagInfosBean> data) {
        labelView.setData(data);
    }

    @Override
    public void onCheckFileError(int errorCode, String errorInfo) {
        hideLoading();
    }

    @Override
    public void onFileExists(int errorCode, String errorInfo) {
        //文件已存在，跳过分片上传
        if (errorCode == 20001) {
            //直接添加下一个文件
            LogUtils.d(errorInfo + "文件已存在,提交下一个文件");
            // On 20001 the server already has the whole file, and errorInfo carries its id, which
            // is stored like a merged file id. Other codes hide the loading.
            fileIds.append("," + errorInfo);
            mediaIndex++;
            uploadNextMedia(selectedMedia);
        } else {
            hideLoading();
        }
    }

    /**
     * On 20001 the chunk at chunkIndex is skipped: the last index leads to the merge, and any
     * other index leads to a check of the next one. With chunkCount 3, indexes 0, 1 and 2 are
     * checked and the merge follows index 2. Any other code ends the chain with the loading
     * hidden.
     */
    @Override
    public void onChunkExists(int errorCode, String errorInfo) {
        if (errorCode == 20001) {
            LogUtils.d("第" + chunkIndex + "分片已存在");
            if (chunkIndex == chunkCount - 1) {
                LogUtils.d("这是最后一个分片检查失败了，将进行合并");
                mergeFile(fileMd5, fileExt);
            } else {
                //检查下一个分片
                chunkIndex++;
                checkChunk(fileMd5, chunkIndex);
            }
        } else {
            hideLoading();
        }
    }

    /**
     * Runs after a chunk upload and advances the same way as a skipped chunk, so every index from
     * 0 to chunkCount - 1 is either found or uploaded before the merge.
     */
    @Override
    public void uploadNextChunk() {
        if (chunkIndex == chunkCount - 1) {
            LogUtils.d("这是最后一个分片上传成功，将进行合并");
            mergeFile(fileMd5, fileExt);
        } else {
            //检查下一个分片
            chunkIndex++;
            checkChunk(fileMd5, chunkIndex);
        }
    }

    @Override
    public void splitAndCheckChunks() {
        // Piece size is 10 * 1024 * 1024 = 10,485,760 bytes; checking starts at chunkIndex, which
        // startUploadFile set to 0.
        chunkCount = CacheDirUtil.splitFile(chunkFile, 10 * 1024 * 1024);
        //检查第一个分片
        checkChunk(fileMd5, chunkIndex);
    }

    @Override
    public void uploadChunk() {
        // A chunk file is named by its index inside the chunk directory, the same path that
        // onChunkMerged deletes.
        File file = new File(CacheDirUtil.getChunkDir() + "/" + chunkIndex);
        LogUtils.d("分片文件路径=" + file.getAbsolutePath());
        uploadChunkFile(file, fileMd5, chunkIndex);
    }

    @Override
    public void onUploadError(int errorCode, String errorInfo) {
        hideLoading();
    }

    /**
     * Only request 100 with RESULT_OK is handled, so cancelling the write screen keeps the old
     * draft.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            selectedMedia = data.getParcelableArrayListExtra("selectList");
            // The draft handed on ends with the attached audio, which the next publish attaches again.
            int last = selectedMedia.size() - 1;
            if (audioAttached && last >= 0 && audioName.equals(selectedMedia.get(last).f())) {
                selectedMedia.remove(last);
            }
            addAudio = data.getBooleanExtra("addAudio", false);
            audioName = data.getStringExtra("audioName");
            letterLength = data.getIntExtra("length", 0);
            letterContent = data.getStringExtra("letterContent");
            audioAttached = false;
            mediaIndex = 0;
            // Ids stored for the previous draft are dropped, since the list they matched is gone
            // and the next publish uploads every item again.
            fileIds.setLength(0);
            writeText.setText(letterContent);
            messageView.hideKeyboards();
        }
    }

    @Override
    public void onBuyTagsResult(HenJListBean.ImpressionInfoBean impressionInfoBean) {
        hideLoading();
        //没有选择印象标签
        if (!EmptyCheckUtils.isNotEmpty(impressionTagIds.toString())) {
            // Posts the same BaseEvent(1) as a successful publish before closing.
            RxBus.getDefault().post(new BaseEvent(1));
            finish();
        } else {
            buyTags(impressionInfoBean);
        }
    }

    /**
     * Stores the merged file's id, deletes whichever chunk files 0 to chunkCount - 1 still exist,
     * and moves on to the next media item.
     */
    @Override
    public void onChunkMerged(FileIdBean fileIdBean) {
        fileIds.append("," + fileIdBean.getFileId());
        for (int i = 0; i < chunkCount; i++) {
            File file = new File(CacheDirUtil.getChunkDir() + "/" + i);
            if (CacheDirUtil.isFileExists(file)) {
                CacheDirUtil.deleteFile(file);
            }
        }
        //开始提交下一个文件
        mediaIndex++;
        uploadNextMedia(selectedMedia);
    }

    @Override
    public void onPublishSuccess(BaseResponse baseResponse) {
        com.blankj.utilcode.util.ToastUtils.showShort("发布成功");
        RxBus.getDefault().post(new BaseEvent(1));
        // Removes this screen from ActivityStack before finishing, as the leave dialog's confirm
        // button does.
        ActivityStack.removeActivity(HenJCommitActivity.this);
        finish();
    }

    @Override
    public void showError(int errorCode, String errorInfo) {
        hideLoading();
        com.blankj.utilcode.util.ToastUtils.showShort("code =" + errorCode + " message = " + errorInfo);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the screen closes only through this dialog's confirm button.
        BasePopupView leavePop = new XPopup.Builder(HenJCommitActivity.this).asCustom(new NormalPop(this, "您确定返回首页吗,信息将不保存,\n您可以先复制信件的文字再回首页"));
        leavePop.show();
    }

    private void checkFileExists(String fileMd5, String fileExt) {
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("fileMd5", fileMd5);
        fileMap.put("fileExt", fileExt);
        // Asks about the whole file by MD5 and extension before anything is split.
        mPresenter.checkFile(fileMap);
    }

    private void checkChunk(String fileMd5, int chunkIndex) {
        Map<String, Object> chunkMap = new HashMap<>();
        chunkMap.put("fileMd5", fileMd5);
        // The index goes in as an Integer here, while the multipart upload sends it as text.
        chunkMap.put("chunk", chunkIndex);
        mPresenter.checkChunk(chunkMap);
    }

    /**
     * Sends one chunk as a multipart form with the MD5, the index as text and the file under its
     * URL-encoded name, which for chunk files is the index itself.
     */
    private void uploadChunkFile(File chunkFile, String fileMd5, int chunkIndex) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), chunkFile);
        String name = "";
        try {
            // UTF-8 is a charset every Java platform must support, so the name is not left empty
            // in practice.
            name = URLEncoder.encode(chunkFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<MultipartBody.Part> partList = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)//表单类型
                .addFormDataPart("fileMd5", fileMd5)
                .addFormDataPart("chunk", "" + chunkIndex)
                .addFormDataPart("file", name, requestFile)
                .build().parts();
        mPresenter.uploadChunk(partList);
    }

    @Override
    public void onCommitError(int errorCode, String errorInfo) {
        // Only code 20001 is acted on: the exact balance-too-low message opens LackBalancePop, and
        // any other message is shown as a toast.
        if (errorCode == 20001) {
            if ("失败，用户钱包余额不足".equals(errorInfo)) {
                BasePopupView layoutPop = new XPopup.Builder(HenJCommitActivity.this).asCustom(new LackBalancePop(this, getResources().getString(R.string.lack), 0));
                layoutPop.show();
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort(errorInfo);
            }
        }
    }

    /**
     * Builds the purchase request: itemIds is a fixed value, and impressionTag is JSON holding the
     * impression id and the comma-terminated impression tag ids. The local tagMap hides the field
     * of the same name.
     */
    private void buyTags(HenJListBean.ImpressionInfoBean impressionInfoBean) {
        Log.i(TAG, "buyTags: infobean" + impressionInfoBean.toString());
        Map<String, String> tagMap = new HashMap<>();
        StringBuffer impressionBuffer = new StringBuffer();
        impressionBuffer.append("80001");
        ImpressionTagBean impressionTagBean = new ImpressionTagBean();
        impressionTagBean.setImpressionId(impressionInfoBean.getImpressionId());
        impressionTagBean.setTags(impressionTagIds.toString());
        tagMap.put("itemIds", impressionBuffer.toString());
        tagMap.put("impressionTag", JsonUtils.toJson(impressionTagBean));
        Log.i(TAG, "buyTags: map = " + tagMap.toString());
        mPresenter.buyTags(tagMap);
    }


    //合并分片
    private void mergeFile(String fileMd5, String fileExt) {
        Map<String, Object> fileMap = new HashMap<>();
        fileMap.put("fileMd5", fileMd5);
        fileMap.put("fileExt", fileExt);
        // Because of this check, a draft with length 0 sends only the MD5 and the extension.
        if (letterLength != 0) {
            fileMap.put("length", letterLength + "");
        }
        mPresenter.mergeFile(fileMap);
    }

    /**
     * Runs one step of the publish chain: it commits the letter once every item is stored, or else
     * starts the upload of the item at mediaIndex. mediaList is changed in place, so the audio
     * item added here stays in the caller's list.
     */
    final void uploadNextMedia(List<LocalMedia> mediaList) {

        showLoading(false);
        //如果有添加音频, 那么在最后一个位置
        if (addAudio && !audioAttached && new File(audioName).exists()) {
            audioAttached = true;
            LocalMedia audioMedia = new LocalMedia();
            audioMedia.a(audioName);
            audioMedia.c(audioName);
            mediaList.add(audioMedia);
        }
        //媒体文件全部上传成功 提交表单
        if (mediaIndex == mediaList.size()) {
            String value = fileIds.toString();
            if (!TextUtils.isEmpty(value) && ",".equals(value.charAt(0) + "")) {
                // Example: ",12,34,56" becomes "12,34,56".
                value = value.substring(1, value.length());
            }
            Map<String, String> commitMap = new HashMap<>();
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                String key = entry.getKey();
                String val = entry.getValue();
                commitMap.put(key, EmptyCheckUtils.isNotEmpty(val) ? val : "");
                if (key.equals("sex")) {
                    // Overwrites the copied value: "男" becomes "1" and any other text becomes "0".
                    commitMap.put(key, String.valueOf(val.equals("男") ? 1 : 0));
                }
            }

            commitMap.put("tags", tagIds.toString());
            commitMap.put("letterContent", letterContent);
            // The audio was appended last, so its id is the last one: "12,34,56" gives voiceKey
            // "56" and dataContent "12,34", and a single id "56" gives only voiceKey. Without
            // audio, every id goes to dataContent.
            if (addAudio) {
                if (!value.contains(",")) {
                    commitMap.put("voiceKey", value);
                } else {
                    //有其他文件也有音频
                    String voiceKey = value.substring(value.lastIndexOf(",") + 1, value.length());
                    String dataContent = value.substring(0, value.lastIndexOf(","));
                    commitMap.put("voiceKey", voiceKey);
                    commitMap.put("dataContent", dataContent);
                }
            } else {
                commitMap.put("dataContent", value);
            }
            Log.i(TAG, "commit: map = " + commitMap.toString());
            mPresenter.commitLetter(commitMap);
            return;
        }
        // When j() is true the upload reads a(), otherwise f(); the extension and MD5 are always
        // taken from f().
        String filePath = mediaList.get(mediaIndex).j() ? mediaList.get(mediaIndex).a() : mediaList.get(mediaIndex).f();
        fileExt = com.blankj.utilcode.util.FileUtils.getFileExtension(new File(mediaList.get(mediaIndex).f()));
        fileMd5 = FileMd5Util.getFileMd5(new File(mediaList.get(mediaIndex).f())).toUpperCase();
        LogUtils.d(fileMd5);
        startUploadFile(filePath);
        // Advanced only after the file is stored, so a failed file is retried on the next call.
    }


    /**
     * Leave confirmation: cancel only dismisses the dialog, while confirm also removes this screen
     * from ActivityStack and finishes it.
     */
    class NormalPop extends CenterPopupView {
        String message;
        final HenJCommitActivity activity = HenJCommitActivity.this;

        public NormalPop(@NonNull Context context, String message) {
            super(context);
            this.message = message;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView title = (TextView) findViewById(R.id.title);
            Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
            Button sureBtn = (Button) findViewById(R.id.btn_sure);
            title.setText(message);
            btn_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            sureBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    ActivityStack.removeActivity(HenJCommitActivity.this);
                    finish();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.normal_pop;
        }


    }


    /**
     * Confirm dialog showing the cost. Confirming starts the upload chain with the list it was
     * given. HenJCommitFillListener passes 5 密币 per impression tag.
     */
    class SurePop extends CenterPopupView {
        private Button sureButton;
        private TextView tagView;
        private TextView totalView;
        private int coinAmount;
        List<LocalMedia> mediaList;
        final HenJCommitActivity activity = HenJCommitActivity.this;

        public SurePop(@NonNull Context context, int coinAmount, List<LocalMedia> mediaList) {
            super(context);
            this.coinAmount = coinAmount;
            this.mediaList = mediaList;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            sureButton = (Button) findViewById(R.id.btn_sure);
            tagView = (TextView) findViewById(R.id.tv_biaoqian);
            totalView = (TextView) findViewById(R.id.tv_total);
            // The total equals the tag cost, so both text views show the same number.
            int total = coinAmount + 0;

            tagView.setText(coinAmount + "密币");
            totalView.setText(total + "密币");

            sureButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the chain with the list given at construction, then dismisses the
                    // activity's popup field.
                    uploadNextMedia(mediaList);
                    popup.dismiss();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_sure_letter4;
        }



    }
}
