/*
 * Shows a bottom sheet of share targets and runs a share in two steps. A click stores the
 * SHARE_MEDIA target and asks the presenter for share content. A later view callback fills in
 * defaults, hands the content to ShareHelper and starts the share with a listener suited to the
 * target. shareMode picks the visible targets, and fromType separates ordinary shares (0) from
 * invite shares, which use the invite request and listeners. onCreate must run first, since it
 * builds the presenter, the views and shapeShareType. The listener classes read presenter, shareId
 * and letterId from this object when the platform reports back.
 */
package com.dornelio.mimi.widget.pop.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.utils.TextUtils;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.common.SHAPE_SHARE_TYPE;
import com.dornelio.mimi.storage.dbmanager.UserRepository;
import com.dornelio.mimi.storage.entity.User;
import com.dornelio.mimi.util.share.ShareHelper;
import com.dornelio.mimi.widget.pop.GetVipPop;
import com.dornelio.mimi.widget.pop.SingleBtnPop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享弹窗
 */
public class SharePop extends BottomPopupView implements View.OnClickListener, ShareConstract.ShareView {
    /**
     * Package-visible so the share listener classes can submit reports through it.
     */
    SharePresenter presenter;
    private Context context;
    private TextView cancelView, titleView;
    private LinearLayout circleLayout;
    private LinearLayout friendLayout;
    private LinearLayout qqFriendLayout, qqSpaceLayout;
    /**
     * 0 shows all four targets, 1 only the two friend targets, and 2 only the two broadcast
     * targets. Any other value leaves the layout's own visibility.
     */
    private int shareMode;
    private SHAPE_SHARE_TYPE shapeShareType;
    /**
     * Set by onClick before the content request and read when the content arrives to choose the
     * platform and listener. It is null until a target is tapped.
     */
    private SHARE_MEDIA shareMedia;
    /**
     * Package-visible because ShareResultListener reads it, and onClick can overwrite it with a
     * letter share type before the request.
     */
    String shareId; //分享类型
    /**
     * These persist across callbacks, so values from an earlier response stay when a later
     * ShareBean is null.
     */
    private String imageUrl, shareTitle, shareContent, shareUrl; //分享到第三方平台需要的
    /**
     * A non-empty letterId makes the content callbacks extend the link and makes the listeners
     * send a letter report.
     */
    String letterId; //指定信分享时使用
    private String titleText;
    private int fromType; //分享内容来源：0-普通分享；其他-邀请好友

    public SharePop(@NonNull Context context, int shareMode, String shareId, String letterId, String titleText, int fromType) {
        super(context);
        this.context = context;
        this.shareMode = shareMode;
        this.shareId = shareId;
        this.letterId = letterId;
        this.fromType = fromType;
        this.titleText = titleText;
    }

    private void initViews() {
        cancelView = findViewById(R.id.cancel_tv);
        circleLayout = findViewById(R.id.share_circle);
        friendLayout = findViewById(R.id.share_friend);
        qqFriendLayout = findViewById(R.id.qq_friend);
        qqSpaceLayout = findViewById(R.id.qq_space);
        titleView = findViewById(R.id.title);

        titleView.setText(titleText);
        cancelView.setOnClickListener(this);
        circleLayout.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
        qqFriendLayout.setOnClickListener(this);
        qqSpaceLayout.setOnClickListener(this);

        switch (shareMode){
            case 0: //显示所有
                circleLayout.setVisibility(VISIBLE);
                friendLayout.setVisibility(VISIBLE);
                qqFriendLayout.setVisibility(VISIBLE);
                qqSpaceLayout.setVisibility(VISIBLE);
                break;
            case 1: //仅微信好友和QQ好友
                circleLayout.setVisibility(GONE);
                qqSpaceLayout.setVisibility(GONE);
                qqFriendLayout.setVisibility(VISIBLE);
                friendLayout.setVisibility(VISIBLE);
                break;
            case 2: //仅朋友圈和QQ空间
                circleLayout.setVisibility(VISIBLE);
                qqSpaceLayout.setVisibility(VISIBLE);
                friendLayout.setVisibility(GONE);
                qqFriendLayout.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setRefreshing(boolean show) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onInviteRecorded(BaseResponse baseResponse) {

    }

    @Override
    public void onShareLimitReached(BaseResponse baseResponse){
        // Only ordinary shares react. A message equal to gift:vip opens GetVipPop, and any other
        // message opens a SingleBtnPop saying the share gift was already used. Invite shares show
        // nothing.
        if(fromType == 0){
            if("gift:vip".equals(baseResponse.getMessage())){
                XPopup.Builder builder = new XPopup.Builder(context);
                GetVipPop getVipPop = new GetVipPop(context);
                builder.asCustom(getVipPop).show();
            }else{
                XPopup.Builder builder = new XPopup.Builder(context);
                SingleBtnPop singleBtnPop = new SingleBtnPop(context, "您已经享受过分享送会员，无法再\n享受此特权，感谢您的分享", "shareMoments");
                builder.asCustom(singleBtnPop).show();
            }
        }
    }

    @Override
    public void onShareLetterError(int errorCode, String error){

    }

    @Override
    public void onShareRecordError(int errorCode, String error){

    }


    /**
     * 获取分享信息后设置分享内容并发起分享
     * @param shareBean
     */
    @Override
    public void onShareDataRefreshed(ShareBean shareBean) {
        // A null shareBean leaves the fields as they were, so content falls back to earlier values
        // or the defaults below.
        if (shareBean != null) {
            imageUrl = shareBean.getImageUrl();
            shareTitle = shareBean.getTitle();
            shareContent = shareBean.getContent();
            shareUrl = shareBean.getUrl();
        }
        //默认内容处理
        if (TextUtils.isEmpty(imageUrl)) {
            ShareHelper.setImage(R.mipmap.ic_launcher);
        } else {
            ShareHelper.setImage(imageUrl);
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getResources().getString(R.string.share_mimi);
        }
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = getResources().getString(R.string.share_slogon);
        }

        // For letter shares, the current user's nickname and the letter id are appended after a
        // "?". For example, link L with nickname nick and letter 42 becomes
        // L?userId=nick&letterId=42. This step is skipped when no user is stored or no link came
        // back.
        if (!TextUtils.isEmpty(letterId) && !TextUtils.isEmpty(shareUrl)) {
            User user = UserRepository.getInstance().getUser();
            if (user != null) {
                shareUrl = shareUrl + "?userId=" + user.getNickname() + "&letterId=" + letterId;
            }
        }

        // When no link came back, a fixed fallback link is shared.
        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "https://h5.share.example/index.html?a=1123";
        }
        // The image and link content are set on ShareHelper before share is called.
        ShareHelper.shareLink(shareUrl, shareTitle, shareContent);

        //按分享平台发起分享
        if(shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE ||  shareMedia == SHARE_MEDIA.QZONE){
            // Broadcast targets use ShareResultListener, which reports after the platform returns
            // a result.
            shapeShareType.setType(3);
            ShareHelper.share(shareMedia, shapeShareType, new ShareResultListener(this));
        }else if(shareMedia == SHARE_MEDIA.WEIXIN ||  shareMedia == SHARE_MEDIA.QQ){
            // Friend targets use ShareStartListener, which reports a letter share as soon as the
            // share starts. Any other shareMedia, including null, starts no share at all.
            shapeShareType.setType(3);
            ShareHelper.share(shareMedia, shapeShareType, new ShareStartListener(this));
        }
    }

    /**
     * 获取邀请分享信息后设置分享内容并发起分享
     * @param shareBean
     */
    @Override
    public void onShareDataReady(ShareBean shareBean) {
        // Same content handling as onShareDataRefreshed, and only the listeners differ. Changes to
        // defaults or link building therefore need making in both methods.
        if (shareBean != null) {
            imageUrl = shareBean.getImageUrl();
            shareTitle = shareBean.getTitle();
            shareContent = shareBean.getContent();
            shareUrl = shareBean.getUrl();
        }
        //默认内容处理
        if (TextUtils.isEmpty(imageUrl)) {
            ShareHelper.setImage(R.mipmap.ic_launcher);
        } else {
            ShareHelper.setImage(imageUrl);
        }
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getResources().getString(R.string.share_mimi);
        }
        if (TextUtils.isEmpty(shareContent)) {
            shareContent = getResources().getString(R.string.share_slogon);
        }

        // The same nickname and letter-id suffix as in onShareDataRefreshed, added only when both
        // the letter id and the returned link are present.
        if (!TextUtils.isEmpty(letterId) && !TextUtils.isEmpty(shareUrl)) {
            User user = UserRepository.getInstance().getUser();
            if (user != null) {
                shareUrl = shareUrl + "?userId=" + user.getNickname() + "&letterId=" + letterId;
            }
        }

        if (TextUtils.isEmpty(shareUrl)) {
            shareUrl = "https://h5.share.example/index.html?a=1123";
        }
        ShareHelper.shareLink(shareUrl, shareTitle, shareContent);

        //按分享平台发起分享
        if(shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE ||  shareMedia == SHARE_MEDIA.QZONE){
            // Invite broadcast shares use InviteResultListener, which records inviteAll once a
            // result arrives.
            shapeShareType.setType(3);
            ShareHelper.share(shareMedia, shapeShareType, new InviteResultListener(this));
        }else if(shareMedia == SHARE_MEDIA.WEIXIN ||  shareMedia == SHARE_MEDIA.QQ){
            shapeShareType.setType(3);
            // Invite friend shares use InviteFriendShareListener instead of ShareStartListener.
            ShareHelper.share(shareMedia, shapeShareType, new InviteFriendShareListener(this));
        }
    }

    @Override
    public void onInviteError(int errorCode, String error) {

    }

    @Override
    public void onShareInfoError(int errorCode, String error) {

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The presenter is attached to and observes the hosting activity's lifecycle, so the
        // context must be an AppCompatActivity.
        presenter = new SharePresenter(this, new ShareModelImpl());
        presenter.attach((AppCompatActivity) context);
        ((AppCompatActivity) context).getLifecycle().addObserver(presenter);
        initViews();

        // ShareHelper is initialised with the activity, and shapeShareType is created here. Both
        // must exist before a content callback starts a share.
        ShareHelper.init((Activity) context);
        shapeShareType = new SHAPE_SHARE_TYPE();
    }

    @Override
    public void onClick(View view) {
        // Each target stores shareMedia, issues the content request, then dismisses, and the
        // request's callback later uses shareMedia to pick the platform. For example, with
        // fromType 0, shareId shareIndex and no letter, the QQ target requests shareIndexFriend.
        // Any letter id switches shareId to shareLetterFriend.
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.qq_friend: //QQ好友
                shareMedia = SHARE_MEDIA.QQ;
                // On friend targets with fromType 0, a shareId other than shareIndex and no letter
                // id sends no request, so no share starts.
                if(fromType == 0){
                    if ("shareIndex".equals(shareId)) { //首页分享
                        presenter.fetchShareInfo("shareIndexFriend");
                    }
                    // This check is separate from the one above, so shareIndex together with a
                    // letter id sends two content requests.
                    if (!TextUtils.isEmpty(letterId)) { //指定信分享给朋友
                        shareId = "shareLetterFriend";
                        presenter.fetchShareInfo("shareLetterFriend");
                    }
                }else{
                    presenter.fetchInviteShare("inviteFriend");
                }
                dismiss();
                break;
            case R.id.qq_space: //QQ空间
                shareMedia = SHARE_MEDIA.QZONE;
                if(fromType == 0){
                    // On broadcast targets, shareMoments is requested under its own id, while
                    // shareIndex maps to shareIndexAll.
                    if ("shareMoments".equals(shareId)) {
                        presenter.fetchShareInfo(shareId);
                    }
                    if ("shareIndex".equals(shareId)) { //首页分享
                        presenter.fetchShareInfo("shareIndexAll");
                    }
                    // A letter id rewrites shareId to shareLetterAll, so ShareResultListener later
                    // reports the letter under that type.
                    if (!TextUtils.isEmpty(letterId)) {
                        shareId = "shareLetterAll";
                        presenter.fetchShareInfo("shareLetterAll");
                    }
                }else{
                    presenter.fetchInviteShare("inviteAll");
                }
                dismiss();
                break;
            case R.id.share_circle: //朋友圈
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                if(fromType == 0){
                    if ("shareMoments".equals(shareId)) {
                        presenter.fetchShareInfo(shareId);
                    }
                    if ("shareIndex".equals(shareId)) { //首页分享
                        presenter.fetchShareInfo("shareIndexAll");
                    }
                    if (!TextUtils.isEmpty(letterId)) { //指定信分享朋友圈
                        shareId = "shareLetterAll";
                        presenter.fetchShareInfo("shareLetterAll");
                    }
                }else{
                    // Invite shares ignore shareId and letterId and request inviteAll for both
                    // broadcast targets.
                    presenter.fetchInviteShare("inviteAll");
                }

                dismiss();
                break;
            case R.id.share_friend: //好友
                shareMedia = SHARE_MEDIA.WEIXIN;
                if(fromType == 0){
                    if ("shareIndex".equals(shareId)) { //首页分享
                        presenter.fetchShareInfo("shareIndexFriend");
                    }
                    if (!TextUtils.isEmpty(letterId)) { //指定信分享给朋友
                        shareId = "shareLetterFriend";
                        presenter.fetchShareInfo("shareLetterFriend");
                    }
                }else{
                    // Invite shares ignore shareId and letterId and request inviteFriend for both
                    // friend targets.
                    presenter.fetchInviteShare("inviteFriend");
                }
                dismiss();
                break;
        }
    }
}
