/*
 * Dialog that collects a WeChat (type 1) or QQ (type 2) account plus an image, uploads the image
 * in chunks and then submits the binding. Listener classes in this package write account and
 * selectedMedia; the commit listener dismisses the dialog and calls onMediaSelected, which hashes
 * the file and asks whether it is already stored. The rest runs as a chain of presenter callbacks
 * sharing fileMd5, fileExt, imageFile, chunkIndex and totalChunks: check each chunk, upload the
 * missing ones, merge after the last, then submit the account with the resulting file id. onCreate
 * must run first, since it creates the presenter and reads userId.
 */
package com.dornelio.mimi.widget.pop.bindthridaccount;

import android.content.Context;
import android.text.InputType;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.dornelio.mimi.util.cache.FileMd5Util;
import com.dornelio.mimi.widget.pop.BindSuccessPop;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BindThridAccount extends CenterPopupView implements BindThridAccountContract.View2 {
    // 第一步title
    private TextView firstTitle;
    // 第一步副标题
    private TextView firstSubtitle;
    // 第二步title
    private TextView secondTitle;
    // 第二步副标题
    private TextView secondSubtitle;
    // 输入账号
    EditText accountEdit;
    // 二维码容器
    private ConstraintLayout qrCodeLayout;
    // 二维码
    private ImageView qrImage;
    // 二维码布局
    private LinearLayout qrLayout;
    // 提交
    private Button commitButton;
    // 上传图片
    List<LocalMedia> selectedMedia;
    // 第二步补充说明括号
    private TextView secondBracket;
    // 第一步删除按钮
    private ImageView deleteButton;
    // 二维码上面提示
    private TextView qrTip;
    // 账号
    String account;
    // 1为微信 2为qq
    int accountType = 1;

    // pictureSelector样式
    int pictureStyle = R.style.picture_default_style;

    /**
     * Package-private so the listener classes can use it; onCreate casts it to AppCompatActivity
     * and the pick listener to Activity.
     */
    Context context;
    private BindThridAccountPresenter presenter;
    /**
     * Created and shown by the first showLoading call.
     */
    private com.luck.picture.lib.dialog.b_2 loadingDialog;
    /**
     * Stays null when no user is stored at onCreate, and submitAccount then sends a null userId.
     */
    private String userId;
    /**
     * Set by prepareChunkUpload and split into chunks in onBindSuccess.
     */
    private File imageFile;
    // 分块大小
    public static final int CHUNK_SIZE = 10 * 1024 * 1024;
    /**
     * Starts at 1 and is replaced in onBindSuccess by the count splitFile returns; the chain
     * treats indices 0 to totalChunks - 1 as chunks, so 3 gives 0, 1 and 2.
     */
    private int totalChunks = 1;
    /**
     * Index of the chunk currently checked or uploaded; reset to 0 by prepareChunkUpload and
     * advanced by onCheckSuccess and onUnbindFailure.
     */
    private int chunkIndex;

    /**
     * accountType also picks the texts in initViews and is sent as sourceType by submitAccount.
     */
    public BindThridAccount(@NonNull Context context, int accountType) {
        super(context);
        this.context = context;
        this.accountType = accountType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_thrid_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        presenter = new BindThridAccountPresenter(this, new BindThridAccountModel());
        // Registering the presenter as an observer of the activity lifecycle ties it to that
        // activity rather than to this popup.
        presenter.attachActivity((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);

        // initViews must come first, because bindClickListeners attaches listeners to the views it
        // looks up.
        initViews();
        bindClickListeners();

        // userId is read once here, so a user stored after the dialog is created is not seen.
        if (UserRepository.getInstance().getUser() != null) {
            userId = String.valueOf(UserRepository.getInstance().getUser().getUserId());
        }
    }

    /**
     * A null or empty list only shows a toast for the account type. Otherwise the loading dialog
     * is shown and the path of the first item is taken from a() or f() depending on j(); the
     * extension and upper-cased MD5 are derived from the file at f().
     */
    final void onMediaSelected(List<LocalMedia> selectedList) {
        if (selectedList == null || selectedList.size() == 0) {
            if (accountType == 1) {
                ToastUtils.showShort("请上传微信二维码");
            } else if (accountType == 2) {
                ToastUtils.showShort("请上传QQ二维码");
            }
            return;
        }

        showLoading(false);

        String picturePath = selectedList.get(0).j() ? selectedList.get(0).a() : selectedList.get(0).f();
        // fileExt and fileMd5 are fields because every later callback in the chain reuses them.
        fileExt = FileUtils.getFileExtension(new File(selectedList.get(0).f()));
        fileMd5 = FileMd5Util.getMd5(new File(selectedList.get(0).f())).toUpperCase();
        LogUtils.d(fileMd5);
        LogUtils.d(picturePath);

        prepareChunkUpload(picturePath);
    }

    /**
     * The file is not split yet; that waits for onBindSuccess, reached when the whole-file check
     * does not report it as stored.
     */
    private void prepareChunkUpload(String picturePath) {
        imageFile = new File(picturePath);
        chunkIndex = 0;
        checkFileExist(fileMd5, fileExt);
    }

    /**
     * The reply arrives at onBindSuccess, or at onBindFailure when the file already exists.
     */
    private void checkFileExist(String fileMd5, String fileExt) {
        Map<String, String> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("fileExt", fileExt);
        presenter.unbindAccount(params);
    }

    /**
     * The reply arrives at onUnbindSuccess, which uploads this chunk, or at onUnbindFailure, which
     * skips it on code 20001.
     */
    private void checkChunkExist(String fileMd5, int chunkNumber) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("chunk", chunkNumber);
        presenter.submitBind(params);
    }

    /**
     * Sends one chunk as a multipart form of fileMd5, chunk index and file; success continues at
     * onCheckSuccess.
     */
    private void uploadChunk(File chunkFile, String fileMd5, int chunkNumber) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), chunkFile);
        String fileName = "";
        // Chunk files are named by index, so chunk "2" stays "2" once encoded; UTF-8 is always
        // supported in Java, so the catch is not expected to run.
        try {
            fileName = URLEncoder.encode(chunkFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        List<MultipartBody.Part> body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("fileMd5", fileMd5)
                .addFormDataPart("chunk", chunkNumber + "")
                .addFormDataPart("file", fileName, requestFile)
                .build()
                .parts();

        presenter.uploadFiles(body);
    }

    /**
     * Called after the last chunk is uploaded or found present; the merged file's id comes back
     * through onUploadSuccess.
     */
    private void mergeChunks(String fileMd5, String fileExt) {
        Map<String, Object> params = new HashMap<>();
        params.put("fileMd5", fileMd5);
        params.put("fileExt", fileExt);
        presenter.uploadFile(params);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only a call that finds loadingDialog null creates and shows one; later calls do nothing,
     * whatever cancel is.
     */
    @Override
    public void showLoading(boolean cancel) {
        if (loadingDialog == null) {
            loadingDialog = new com.luck.picture.lib.dialog.b_2(context, cancel);
            loadingDialog.show();
        }
    }

    @Override
    public void onError(String e) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * Set by onMediaSelected and read by every later request in the chain.
     */
    private String fileMd5;
    private String fileExt;

    @Override
    public void onUploadSuccess(FileIdBean file) {

        // This id becomes sourceUrlKey in submitAccount.
        String fileId = file.getFileId();

        // 合并完成后删除本地分片文件
        for (int i = 0; i < totalChunks; i++) {
            // Uses the same chunk-dir-plus-index naming as onUnbindSuccess, so every chunk from 0
            // to totalChunks - 1 is removed.
            File chunkFile = new File(CacheDirUtil.getChunkDir() + "/" + i);
            if (CacheDirUtil.exists(chunkFile)) {
                CacheDirUtil.delete(chunkFile);
            }
        }

        submitAccount(fileId);

    }

    @Override
    public void onUnbindSuccess() {
        // Reached when the chunk check reports the chunk missing; chunk 2, for example, is read
        // from the chunk dir plus "/2".
        File chunkFile = new File(CacheDirUtil.getChunkDir() + "/" + chunkIndex);
        LogUtils.d("分片文件路径=" + chunkFile.getAbsolutePath());
        uploadChunk(chunkFile, fileMd5, chunkIndex);
    }

    @Override
    public void onUnbindFailure(int errorCode, String message) {
        // 20001 means the chunk is already stored, so its upload is skipped and the chain moves on
        // like onCheckSuccess: with totalChunks 3, a hit at index 1 checks index 2, and a hit at
        // index 2 merges.
        if (errorCode == 20001) {
            LogUtils.d("第" + chunkIndex + "分片已存在");
            if (chunkIndex == totalChunks - 1) {
                LogUtils.d("这是最后一个分片检查失败了，将进行合并");
                mergeChunks(fileMd5, fileExt);
            } else {
                chunkIndex++;
                checkChunkExist(fileMd5, chunkIndex);
            }
        } else {
            // Any other code ends the chain with only the loading dialog removed.
            dismissLoading();
        }
    }

    @Override
    public void onRefreshSuccess(){
        // Final step: the binding request succeeded, so BindSuccessPop is shown.
        dismissLoading();
        new XPopup.Builder(context)
                .asCustom(new BindSuccessPop(context))
                .show();
    }

    @Override
    public void onRefreshFailure(int errorCode, String message) {
        // This and the other failure callbacks only remove the loading dialog; nothing retries or
        // shows a message.
        dismissLoading();
    }

    @Override
    public void onUploadFailure(int errorCode, String message) {
        dismissLoading();
    }

    @Override
    public void onBindSuccess() {
        // Splitting happens only here, with chunkIndex still 0 from prepareChunkUpload; each chunk
        // is at most CHUNK_SIZE, 10 * 1024 * 1024 = 10,485,760 bytes.
        totalChunks = CacheDirUtil.splitFile(imageFile, CHUNK_SIZE);

        // 先检验第一个是否上传了
        checkChunkExist(fileMd5, chunkIndex);
    }

    @Override
    public void onCheckSuccess() {
        // After a chunk upload: with totalChunks 3, indices 0 and 1 go on to check the next chunk,
        // and index 2 starts the merge.
        if (chunkIndex == totalChunks - 1) {
            LogUtils.d("这是最后一个分片上传成功，将进行合并");
            mergeChunks(fileMd5, fileExt);
        } else {
            chunkIndex++;
            checkChunkExist(fileMd5, chunkIndex);
        }
    }

    @Override
    public void onBindFailure(int errorCode, String message) {

        // Code 20001 means the file exists, and message is passed on as the file id. Other codes
        // end the chain here.
        if (errorCode == 20001) {
            LogUtils.d(message + "文件已存在,提交下一个文件");
            submitAccount(message);
        } else {
            dismissLoading();
        }

    }

    /**
     * Sends userId, the typed account, the file id and accountType as text, such as "2" for QQ;
     * reached from onUploadSuccess, or from onBindFailure when the whole file already exists.
     */
    private void submitAccount(String fileId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("sourceNum", account);
        params.put("sourceUrlKey", fileId);
        params.put("sourceType", accountType + "");
        presenter.bindAccount(params);
    }

    @Override
    public void onCheckFailure(int errorCode, String message) {
        dismissLoading();
    }

    /**
     * Texts, hint and input type are set only for accountType 1 or 2; any other value leaves the
     * layout's own. WeChat takes any text, QQ takes digits only, and QQ also hides the second
     * bracket and clears the hint.
     */
    private void initViews() {
        firstTitle = findViewById(R.id.context_first);
        firstSubtitle = findViewById(R.id.context_first_small);
        secondTitle = findViewById(R.id.context_second);
        secondSubtitle = findViewById(R.id.context_second_small);

        accountEdit = findViewById(R.id.et_first);

        qrCodeLayout = findViewById(R.id.cl_qrcode);
        qrImage = findViewById(R.id.iv_qr);
        qrLayout = findViewById(R.id.ll_qr);

        commitButton = findViewById(R.id.commit);

        secondBracket = findViewById(R.id.context_second_kuohao);
        deleteButton = findViewById(R.id.delete_phone);
        qrTip = findViewById(R.id.qr_tv);

        if (accountType == 1) {
            secondBracket.setVisibility(VISIBLE);

            firstTitle.setText("请填写您的微信号");
            firstSubtitle.setText("(微信-我-微信号)");
            secondTitle.setText("上传您的微信认证视频");
            secondSubtitle.setText("(录制从微信-我-点击头像-我的二维码止，不少于3s视频)");

            accountEdit.setHint("*请注意微信字母的大小写（填写手机号将审核不通过）");
            accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);

            qrTip.setText("上传微信认证视频");

        } else if (accountType == 2) {
            secondBracket.setVisibility(GONE);
            firstTitle.setText("请填写您的QQ号");
            firstSubtitle.setText("(打开QQ-点击QQ头像)");
            secondTitle.setText("上传您的QQ号二维码");
            secondSubtitle.setText("(QQ-点击头像-二维码-保存图片)");
            qrTip.setText("上传QQ二维码");
            accountEdit.setHint("");
            accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }



    }

    /**
     * Each listener holds this dialog and uses its package-private fields: the watcher keeps
     * account in sync, the pick listener starts a PictureSelector request, the commit listener
     * validates and starts the upload, and the delete button clears the account.
     */
    private void bindClickListeners() {
        accountEdit.addTextChangedListener(new BindThridAccountTextWatcher(this));

        qrCodeLayout.setOnClickListener(new BindThridAccountPickClickListener(this));


        commitButton.setOnClickListener(new BindThridAccountCommitListener(this));


        deleteButton.setOnClickListener(new BindThridAccountClearListener(this));
    }


    /**
     * Stores the list even when it is null or empty, hides the prompt layout, and shows the first
     * item in qrImage. Glide loads the path chosen by k() and j(), centre-cropped, with
     * disable_gray as placeholder and all results cached on disk.
     */
    public void setImage(List<LocalMedia> images){
        selectedMedia = images;

        // qrLayout is only set once initViews has run.
        if (qrLayout != null) {
            qrLayout.setVisibility(GONE);
        }

        if (images != null && images.size() > 0) {
            LocalMedia media = images.get(0);
            media.d();
            String path;
            if (media.k() && !media.j()) {

                path = media.b();
            } else {
                path = !media.j() && (!media.k() || !media.j()) ? media.f() : media.a();
            }

            if (media.j()) {
                Log.i("compress image result:", new File(media.a()).length() / 1024 + "k");
                Log.i("压缩地址::", media.a());
            }

            com.luck.picture.lib.config.b_2.h(media.g());
            if (media.k()) {
                Log.i("裁剪地址::", media.b());
            }

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.disable_gray)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(qrImage);
        }

    }
}
