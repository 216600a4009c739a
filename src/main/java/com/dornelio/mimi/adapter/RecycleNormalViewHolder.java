/*
 * Fills a letter card row from one record. bindData loads the paper background or the default one,
 * the letter text, the comment and like counts and the audio bar. It then sets up one media view
 * picked by item type: a single image, a video player, a two-column grid or a nine-image grid. The
 * one-letter overrides implement the a_2 chained setters: each looks up a view by id with b(int),
 * changes it and returns this. Media fields set by bindData stay set afterwards, and
 * ReceiveAdapter reads them to attach listeners, so bindData runs first. Grid sizes are worked out
 * once per holder from the screen width.
 */
package com.dornelio.mimi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dornelio.mimi.R;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.function.GridItemDecoration;
import com.dornelio.mimi.util.JsonFormatUtils;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.dornelio.mimi.util.glide.ImageLoader;
import com.dornelio.mimi.widget.CustomPlayLinearLayout;
import com.dornelio.mimi.widget.list.GridSpacingItemDecoration;
import com.dornelio.mimi.widget.list.ImageGridLayoutHelper;
import com.dornelio.mimi.widget.list.NineImageView;
import com.dornelio.mimi.widget.video.SampleCoverVideo;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class RecycleNormalViewHolder<T extends TopBean.RecordsBean> extends BaseRecyclerViewHolder implements com.zhouyou.recyclerview.adapter.h.a_2<RecycleNormalViewHolder> {
    public static final String TAG = "RecycleNormalViewHolder";
    /**
     * The card root; any Glide Target stored on it under key R.id.item is cleared on the next
     * bind.
     */
    ConstraintLayout itemLayout;

    protected TextView contentText;
    protected ImageView zanIcon;
    protected TextView zanText;
    protected ImageView shareIcon;

    private ImageView wallImage;

    /**
     * Corner radius passed to the single-image load.
     */
    private int cornerRadius = 6;

    protected CustomPlayLinearLayout audioPlayer;

    protected RecyclerView twoGridView;

    protected GridTwoAdapter gridAdapter;

    private GridLayoutManager gridLayoutManager;

    protected ImageView singleImage;

    protected SampleCoverVideo videoPlayer;

    protected NineImageView nineImageView;

    /**
     * Sizes in pixels, fixed when the holder is created. On a 1080 px wide screen at density 3, 16
     * dp is 48 px and 3 dp is 9 px. That makes gridWidth (1080 - 96) * 3 / 4 = 738 and
     * gridItemWidth (738 - 27) / 3 = 237, which is also the square cell size and the single-image
     * minimum. The multiplication by 3 runs before the integer division by 4.
     */
    private int itemSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(3.0F);
    private int gridWidth = (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(16.0F) * 2) * 3/4;
    private int maxImageHeight = gridWidth;
    private int gridItemWidth = (gridWidth - itemSpacing * 3) / 3;
    private int gridItemHeight = gridItemWidth;
    private int singleMaxWidth = gridItemWidth;
    private int singleMaxHeight = singleMaxWidth;

    /**
     * Column count for the two-image grid's layout manager; createLayoutHelper declares its own
     * local with the same name.
     */
    private int spanCount = 2;
    private int gridSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(5.0F);
    private boolean includeEdge = false;

    private final GridSpacingItemDecoration gridDecoration = new GridSpacingItemDecoration(spanCount, gridSpacing, includeEdge);

    protected TextView commentText;
    protected ImageView commentIcon;

    private OrientationUtils orientationUtils;

    /**
     * The view fields are filled by bindData, not here.
     */
    public RecycleNormalViewHolder(View view, int viewType) {
        super(view, viewType);
    }

    /**
     * Resolves the colour resource through the item view's resources before setting it.
     */
    @Override
    public RecycleNormalViewHolder c(int viewId, int textColorRes) {
        TextView view = b(viewId);
        view.setTextColor(itemView.getResources().getColor(textColorRes));
        return this;
    }

    @Override
    public RecycleNormalViewHolder d(int viewId, int backgroundRes) {
        b(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    @Override
    public RecycleNormalViewHolder e(int viewId, int textColor) {
        TextView view = b(viewId);
        view.setTextColor(textColor);
        return this;
    }

    @Override
    public RecycleNormalViewHolder f(int viewId, int drawableRes) {
        // Loads the drawable resource and hands it to a(int, Drawable).
        return a(viewId, itemView.getResources().getDrawable(drawableRes));
    }

    @Override
    public RecycleNormalViewHolder g(int viewId, int imageRes) {
        ImageView view = b(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    @Override
    public RecycleNormalViewHolder h(int viewId, int color) {
        b(viewId).setBackgroundColor(color);
        return this;
    }

    @Override
    public RecycleNormalViewHolder b(int viewId, String value) {
        TextView view = b(viewId);
        view.setText(value);
        return this;
    }

    @Override
    public RecycleNormalViewHolder b(int viewId, boolean checked) {
        Checkable view = b(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * API 11 and up sets alpha directly; older versions use a zero-length AlphaAnimation with
     * fillAfter so the value stays after it ends.
     */
    @Override
    public RecycleNormalViewHolder b(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= 11) {
            b(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            b(viewId).startAnimation(alpha);
        }
        return this;
    }

    @Override
    public RecycleNormalViewHolder b(int viewId, int progress) {
        ProgressBar view = b(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Precondition: for item types 1 and 2 the file list must hold at least one entry, since
     * get(0) throws on an empty or null list.
     */
    @SuppressLint("NewApi")
    public void bindData(Context context, int pos, T mBean){

        itemLayout = b(R.id.item);
        // A paper image still loading for the record this holder showed before is dropped.
        if (itemLayout.getTag(R.id.item) instanceof Target) {
            Glide.with(context).clear((Target<?>) itemLayout.getTag(R.id.item));
        }

        wallImage = b(R.id.wall_iv);
        wallImage.setVisibility(View.GONE);

        // The paper image load is posted to the card's message queue, so it runs after this method
        // returns; without a paper URL the default background is set right away.
        if (mBean.getPaperInfo() != null && !TextUtils.isEmpty(mBean.getPaperInfo().getImageUrl())) {
            itemLayout.post(new LoadBackgroundTask(this,context,mBean));
        }
        else
            itemLayout.setBackground(context.getDrawable(R.mipmap.index_item_bg));

        contentText = (TextView) b(R.id.index_item_context);
        contentText.setText(mBean.getLetterContent());

        commentIcon = b(R.id.item_comment_iv);
        commentText = (TextView) b(R.id.item_comment_tv);
        int commentNum = mBean.getCommentNum();
        String commentTxt = commentNum + "";
        // Counts of 1000 or more show in thousands with one decimal: 1234 becomes "1.2k", while
        // 999 stays "999". A count of 0 hides the text.
        if (commentNum >= 1000){
            double value = ((double)commentNum/1000);
            DecimalFormat df = new DecimalFormat(("0.0"));
            commentTxt = df.format(value) + "k";
        }
        commentText.setText(commentTxt);
        if (commentNum == 0)
            commentText.setVisibility(View.GONE);
        else
            commentText.setVisibility(View.VISIBLE);

        zanIcon = (ImageView) b(R.id.item_zan);
        zanText = (TextView) b(R.id.item_zan_tv);
        // 是否点赞
        if (mBean.isIsThumple()) {
            // The like state picks the text colour, the icon image and whether the icon is
            // clickable.
            zanText.setTextColor(context.getResources().getColor(R.color.zan_bold));
            zanIcon.setClickable(false);
            zanIcon.setImageResource(R.mipmap.zan_light);
        }else {
            zanText.setTextColor(context.getResources().getColor(R.color.zan_default));
            zanIcon.setClickable(true);
            zanIcon.setImageResource(R.mipmap.item_zan_default);
        }
        // Like counts use the same thousands format, and 0 hides the text.
        int thumpleNum = mBean.getThumbupNum();
        String thumpleTxt = thumpleNum + "";
        if (thumpleNum >= 1000){
            double value = ((double)thumpleNum/1000);
            DecimalFormat df = new DecimalFormat(("0.0"));
            thumpleTxt = df.format(value) + "k";
        }
        zanText.setText(thumpleTxt);
        if (thumpleNum == 0)
            zanText.setVisibility(View.GONE);
        else
            zanText.setVisibility(View.VISIBLE);

        shareIcon = (ImageView) b(R.id.item_share);

        audioPlayer = b(R.id.ll_audio);
        TopBean.RecordsBean.VoiceFile voiceFile = mBean.getVoiceFile();
        // Without a voice file the bar is hidden and reset to a 0 duration and an empty URL, so a
        // recycled holder keeps no earlier audio.
        if (voiceFile != null) {
            audioPlayer.setVisibility(View.VISIBLE);
            audioPlayer.setMaxTime(voiceFile.getDuration());
            audioPlayer.setUrl(voiceFile.getFileUrl());
        }else {
            audioPlayer.setVisibility(View.GONE);
            audioPlayer.setMaxTime(0);
            audioPlayer.setUrl("");
        }

        int itemType = mBean.getItemType();
        List<TopBean.RecordsBean.FileinfosBean> fileinfos = mBean.getFileinfos();
        // Only the view matching the item type is looked up and set up; other type values add no
        // media.
        switch (itemType) {
            case 1:
                singleImage = (ImageView) b(R.id.single_iv);
                singleImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithSize(context, fileinfos.get(0).getFileUrl(), singleImage,
                        R.mipmap.default_icon, R.mipmap.default_icon, cornerRadius);
                break;
            case 2:
                videoPlayer = (SampleCoverVideo) b(R.id.video);

                videoPlayer.setIsTouchWiget(true);

                videoPlayer.setVisibility(View.VISIBLE);

                // The first file's URL serves both as the cover image and as the video source.
                String fileUrl = fileinfos.get(0).getFileUrl();
                videoPlayer.loadCover(fileUrl, R.mipmap.default_icon);
                videoPlayer.setNeedShowWifiTip(false);
                // The true argument lets the player cache the stream into the video cache
                // directory while it plays; the title is empty.
                videoPlayer.setUp(fileUrl, true, new File(CacheDirUtil.getVideoCacheDir()), "");
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                //设置全屏按键功能
                videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this, context));
                // The tag and row position mark which list row owns this player.
                videoPlayer.setPlayTag(TAG);
                videoPlayer.setPlayPosition(pos);
                videoPlayer.setReleaseWhenLossAudio(false);
                videoPlayer.setShowFullAnimation(true);
                videoPlayer.setIsTouchWiget(false);

                break;
            case 3:
                twoGridView = (RecyclerView) b(R.id.two_cl);
                // A new adapter and layout manager are made on every bind.
                gridAdapter = new GridTwoAdapter(fileinfos, context, R.layout.two_item);
                gridLayoutManager = new GridLayoutManager(context, spanCount);
                // Decorations survive recycling, so one is added only when the grid has none,
                // which keeps spacing from stacking on rebinds.
                if (twoGridView.getItemDecorationCount() == 0) {
                    GridItemDecoration gridItemDecoration = new GridItemDecoration
                            .Builder(context)
                            .setColor(context.getResources().getColor(R.color.transparent))
                            .setHorizontalSpacing(20.0F)
                            .setVerticalSpacing(20.0F)
                            .build();
                    twoGridView.addItemDecoration(gridItemDecoration);
                }
                twoGridView.setLayoutManager(gridLayoutManager);
                twoGridView.setAdapter(gridAdapter);
                gridAdapter.notifyDataSetChanged();
                break;
            case 4:
                // Cell layout for the nine-image grid comes from createLayoutHelper.
                nineImageView = (NineImageView) b(R.id.item_grid);
                nineImageView.setShowLoading(false)
                        .setEnableItemClick(true)
                        .setPlaceholder(R.mipmap.default_icon)
                        .setErrorPlaceholder(R.mipmap.default_icon)
                        .setCornerRadius(6)
                        .setData(fileinfos, createLayoutHelper(fileinfos));
                break;
        }


    }

    /**
     * Builds the nine-image layout from the image count. One image gets a size fitted to its own
     * proportions; more images get fixed square cells in up to 3 columns.
     */
    private ImageGridLayoutHelper createLayoutHelper(List<TopBean.RecordsBean.FileinfosBean> list) {
        int spanCount = JsonFormatUtils.getCollectionSize(list);
        Log.i(TAG, "getLayoutHelper: spanCount=" + spanCount);
        if(spanCount == 1){ // 单独处理单张图片的逻辑
            int realWidth = list.get(0).realWidth;
            int realHeight = list.get(0).realHeight;
            int itemWidth;
            int itemHeight;

            // Missing or non-positive dimensions fall back to the square cell size.
            if(realWidth > 0 && realHeight > 0){
                float aspectRatio = realWidth * 1.0f / realHeight;

                if(realWidth > realHeight) {
                    // 宽图：以最大宽度为基准
                    itemWidth = Math.max(singleMaxWidth, Math.min(realWidth, gridWidth));
                    // With the sizes above, a 1000x500 image has ratio 2, so width is max(237,
                    // min(1000, 738)) = 738 and height is max(237, 369) = 369.
                    itemHeight = Math.max(singleMaxHeight, (int)(itemWidth / aspectRatio));
                } else {
                    // 竖图：以最大高度为基准
                    itemHeight = Math.max(singleMaxHeight, Math.min(realHeight, maxImageHeight));
                    // A 300x900 image gets height max(237, min(900, 738)) = 738 and width max(237,
                    // 246) = 246. Square images also land here, so 500x500 stays 500 by 500.
                    itemWidth = Math.max(singleMaxWidth, (int)(itemHeight * aspectRatio));
                }
            } else {
                // 默认情况使用网格尺寸
                itemWidth = gridItemWidth;
                itemHeight = gridItemHeight;
            }
            return new ImageGridLayoutHelper(spanCount, itemWidth, itemHeight, itemSpacing);

        }
        else{ // 处理多张图片
            int totalItems = spanCount;
            if (totalItems > 3) { // 超过3张图片
            // 4 images give 2 columns, 5 to 9 give 3, and 10 give 4, which the cap below cuts to
            // 3. 2 or 3 images give that many columns, and a count of 0 gives 0 columns.
            spanCount = (int)Math.ceil(Math.sqrt(totalItems)); // 向上取整的平方根
            }else{
                spanCount = totalItems; // 不超过3张时按数量排列
            }
            if (spanCount > 3) { // 最多3列
                spanCount = 3;
            }
            return new ImageGridLayoutHelper(spanCount, gridItemWidth, gridItemHeight, itemSpacing);
    }
    }
    @Override
    public RecycleNormalViewHolder a(int viewId, Drawable drawable) {
        ImageView view = b(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, String imageUri) {
        ImageView view = b(viewId);
        // An empty URI returns without touching the view, so the previous image stays.
        if(TextUtils.isEmpty(imageUri))return this;
        view.setImageURI(Uri.parse(imageUri));
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, Bitmap bitmap) {
        ImageView view = b(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Hidden views use GONE, so they take no layout space.
     */
    @Override
    public RecycleNormalViewHolder a(int viewId, boolean visible) {
        View view = b(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, Object tag) {
        View view = b(viewId);
        view.setTag(tag);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, int key, Object tag) {
        View view = b(viewId);
        view.setTag(key, tag);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, Adapter adapter) {
        AdapterView view = b(viewId);
        view.setAdapter(adapter);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView view = b(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /**
     * Turns web addresses, emails, phone numbers and map addresses in the text into links.
     */
    @Override
    public RecycleNormalViewHolder a(int viewId) {
        TextView view = b(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, Typeface typeface) {
        TextView view = b(viewId);
        view.setTypeface(typeface);
        // The subpixel flag is OR'd in so the existing paint flags are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Same as the single-view typeface setter, applied to each id in turn.
     */
    @Override
    public RecycleNormalViewHolder a(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = b(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, int progress, int max) {
        ProgressBar view = b(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, int max) {
        ProgressBar view = b(viewId);
        view.setMax(max);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, float rating) {
        RatingBar view = b(viewId);
        view.setRating(rating);
        return this;
    }

    @Override
    public RecycleNormalViewHolder a(int viewId, float rating, int max) {
        RatingBar view = b(viewId);
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * Used by ReceiveAdapter to wire the action buttons; returns this for chaining like the
     * overrides.
     */
    public  RecycleNormalViewHolder setOnClickListener2(int viewId, View.OnClickListener onClickListener) {
        b(viewId).setOnClickListener(onClickListener);
        return this;
    }

    public RecycleNormalViewHolder setOnTouchListener2(int viewId, View.OnTouchListener onTouchListener) {
        b(viewId).setOnTouchListener(onTouchListener);
        return this;
    }

    public RecycleNormalViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener onLongClickListener) {
        b(viewId).setOnLongClickListener(onLongClickListener);
        return this;
    }

}
