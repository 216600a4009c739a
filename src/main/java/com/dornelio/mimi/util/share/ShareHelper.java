/*
 * Builds and fires a Umeng share from static state: the activity, image and web link set by
 * earlier calls stay in place across shares until they are replaced, so the calls must follow the
 * order given above.
 */
package com.dornelio.mimi.util.share;

import android.app.Activity;

import com.dornelio.mimi.common.SHAPE_SHARE_TYPE;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享：init(activity) → setImage → shareLink → share(平台, 形式, 回调)
 */
public class ShareHelper {
    private static Activity activity;
    private static UMImage image;
    private static UMWeb web;

    private ShareHelper() {
    }

    public static void init(Activity activity) {
        ShareHelper.activity = activity;
    }

    public static void setImage(int resId) {
        // Needs init to have run first, because the image is built against the stored activity.
        image = new UMImage(activity, resId);
    }

    public static void setImage(String url) {
        image = new UMImage(activity, url);
    }

    /** The link takes the image set before as its thumbnail. */
    public static void shareLink(String url, String title, String desc) {
        web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // The thumbnail is the image current at this call; a later setImage does not change a link
        // that is already built.
        web.setThumb(image);
    }

    public static void share(SHARE_MEDIA platform, SHAPE_SHARE_TYPE type, UMShareListener listener) {
        // The WEB type sends the link; any other type sends the image alone.
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(type.getType() == SHAPE_SHARE_TYPE.WEB ? web : image)
                .setCallback(listener)
                .share();
    }
}
