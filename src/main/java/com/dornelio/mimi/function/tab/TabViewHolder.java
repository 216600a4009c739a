/*
 * Binds one feed record into a card row and supplies chainable view setters. bindItem first resets
 * the parts a recycled holder could carry over: the wall image, the background and the audio
 * block. It then fills the text and audio and picks one media layout from the record's item type:
 * a single image, a video player, a two-column image grid, or a nine-image grid sized by
 * computeImageLayout. The size fields are derived once per holder from the screen width. Each
 * setter override acts on the view returned by b(viewId) and returns this, so calls can be
 * chained.
 */
package com.dornelio.mimi.function.tab;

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

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.GridTwoAdapter;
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
import java.util.List;

/**
 * Each view-typed setter casts the view from b(viewId) without a check, so the id must name a view
 * of that type or a ClassCastException is thrown.
 */
public class TabViewHolder<T extends TopBean.RecordsBean> extends BaseRecyclerViewHolder
        implements com.zhouyou.recyclerview.adapter.h.a_2<TabViewHolder> {

    /**
     * Shared play tag for every video player bound here; bindItem pairs it with the row position.
     */
    public static final String TAG = "TabViewHolder";
    /**
     * 卡片根布局
     */
    ConstraintLayout itemLayout;

    private ImageView wallImage;

    /**
     * 卡片内容(纯文本内容)
     */
    protected TextView contentText;

    /**视频控件*/
    protected SampleCoverVideo videoPlayer;

    /**单图*/
    protected ImageView singleImage;

    /**双图*/
    protected RecyclerView twoRecyclerView;
    /**
     * Replaced with a new GridTwoAdapter on each two-image bind.
     */
    protected GridTwoAdapter twoAdapter;
    private GridLayoutManager gridLayoutManager;

    /**九宫格*/
    protected NineImageView nineImageView;

    protected CustomPlayLinearLayout audioLayout;

    private OrientationUtils orientationUtils;

    // 配置参数定义
    private int cornerRadius = 6;
    /**
     * Gap between grid images in pixels: 3 dp, converted using the device density.
     */
    private int itemSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(3.0F);
    /**
     * Worked example: if ScreenUtils.getScreenWidth() gives 1080 and i.a(16.0F) gives 48, this is (1080 - 96) * 3 / 4 =
     * 738. It caps the width and height of a single image.
     */
    private int imageWidth = (ScreenUtils.getScreenWidth() - com.blankj.utilcode.util.SizeUtils.dp2px(16.0F) * 2) * 3 / 4;
    /**
     * The sizes below rely on Java's textual initializer order: each one reads fields already set
     * above it, so moving a line up would make it read 0. A single image's height is capped at the
     * same value as its width.
     */
    private int maxImageHeight = imageWidth;
    /**
     * Worked example: with imageWidth 738 and itemSpacing 9, three squares and three gaps fit,
     * giving (738 - 27) / 3 = 237.
     */
    private int squareSize = (imageWidth - itemSpacing * 3) / 3;
    /**
     * fallbackSize and both minimums equal squareSize, so with the numbers above each one is 237.
     */
    private int fallbackSize = squareSize;
    private int minWidth = squareSize;
    private int minHeight = minWidth;
    /**
     * Column count for the two-image grid's GridLayoutManager and for gridSpacingDecoration.
     */
    private int spanCount = 2;
    private int decorationSpacing = com.blankj.utilcode.util.SizeUtils.dp2px(5.0F);
    private boolean includeEdge = false;
    
    private final GridSpacingItemDecoration gridSpacingDecoration = new GridSpacingItemDecoration(
            spanCount, decorationSpacing, includeEdge);

    public TabViewHolder(View itemView, int viewType) {
        super(itemView, viewType);
    }

    /**
     * Sets the text color from a color resource id, resolved through the item view's resources.
     */
    @Override
    public TabViewHolder c(int viewId, int textColorId) {
        TextView view = (TextView) b(viewId);
        view.setTextColor(this.itemView.getResources().getColor(textColorId));
        return this;
    }

    @Override
    public TabViewHolder d(int viewId, int resourceId) {
        View view = b(viewId);
        view.setBackgroundResource(resourceId);
        return this;
    }

    /**
     * Unlike c, the int here is an already resolved color value, not a resource id.
     */
    @Override
    public TabViewHolder e(int viewId, int textColor) {
        TextView view = (TextView) b(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * Loads the drawable resource and delegates to a(viewId, Drawable).
     */
    @Override
    public TabViewHolder f(int viewId, int imageResourceId) {
        return a(viewId, this.itemView.getResources().getDrawable(imageResourceId));
    }

    @Override
    public TabViewHolder g(int viewId, int imageResourceId) {
        ImageView view = (ImageView) b(viewId);
        view.setImageResource(imageResourceId);
        return this;
    }

    @Override
    public TabViewHolder h(int viewId, int color) {
        View view = b(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    @Override
    public TabViewHolder b(int viewId, String value) {
        TextView view = (TextView) b(viewId);
        view.setText(value);
        return this;
    }

    @Override
    public TabViewHolder b(int viewId, boolean checked) {
        Checkable view = (Checkable) b(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 设置控件透明度
     */
    @Override
    public TabViewHolder b(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= 11) {
            b(viewId).setAlpha(value);
        } else {
            // 低版本用动画实现透明度
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            // A zero-length animation with fillAfter keeps the target alpha on the view after it
            // ends, which is how releases before API 11 hold it.
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            b(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * Sets progress only; a(viewId, max) sets the maximum, and a(viewId, progress, max) sets both.
     */
    @Override
    public TabViewHolder b(int viewId, int progress) {
        ProgressBar view = (ProgressBar) b(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * Fills the holder for one record. position is handed to the video player as its play
     * position. The NewApi suppression covers Context.getDrawable, which needs API 21. For item
     * types 1 and 2, fileinfos must hold at least one entry, because both read index 0.
     */
    @SuppressLint("NewApi")
    public void bindItem(Context context, int position, T bean) {

        itemLayout = (ConstraintLayout) b(R.id.item);
        // A paper image still loading for the record this holder showed before is dropped.
        if (itemLayout.getTag(R.id.item) instanceof Target) {
            Glide.with(context).clear((Target<?>) itemLayout.getTag(R.id.item));
        }
        // The wall image is hidden on every bind, so a recycled holder does not keep showing it
        // from the previous record.
        wallImage = (ImageView) b(R.id.wall_iv);
        wallImage.setVisibility(View.GONE);
        // 主题背景设置
        if (bean.getPaperInfo() != null && !TextUtils.isEmpty(bean.getPaperInfo().getImageUrl())) {
            // When the record has a paper image URL, a CoverLoadTask is posted to the card, so it
            // runs on the UI thread after this bind returns rather than within it.
            itemLayout.post(new CoverLoadTask(this, context, bean));
        } else {
            // The default background is set explicitly so a recycled card does not keep an earlier
            // record's paper.
            itemLayout.setBackground(context.getDrawable(R.mipmap.index_item_bg));
        }

        // 纯文本内容
        contentText = (TextView) b(R.id.index_item_context);
        contentText.setText(bean.getLetterContent());

        // 音频
        audioLayout = (CustomPlayLinearLayout) b(R.id.ll_audio);
        TopBean.RecordsBean.VoiceFile voiceFile = bean.getVoiceFile();
        // A voice file shows the audio block with its duration and URL; playback starts
        // immediately only when the record's play flag is set at bind time.
        if (voiceFile != null) {
            audioLayout.setVisibility(View.VISIBLE);
            audioLayout.setMaxTime(voiceFile.getDuration());
            audioLayout.setUrl(voiceFile.getFileUrl());
            if (voiceFile.isPlay()) {
                audioLayout.startPlay();
            }
            LogUtils.d(voiceFile.getFileUrl());
        } else {
            // Without a voice file the block is hidden and its time and URL are reset to 0 and
            // empty, so a recycled holder does not keep the previous record's audio.
            audioLayout.setVisibility(View.GONE);
            audioLayout.setMaxTime(0);
            audioLayout.setUrl("");
        }
        // 显示内容
        final List<TopBean.RecordsBean.FileinfosBean> fileinfos = bean.getFileinfos();
        // Item types: 1 single image, 2 video, 3 two images, 4 nine-image grid; any other value
        // binds only the text and audio.
        switch (bean.getItemType()) {
            // 单图
            case 1:
                singleImage = (ImageView) b(R.id.single_iv);
                singleImage.setVisibility(View.VISIBLE);
                // The placeholder and error image are both the default icon; the corners use
                // cornerRadius.
                ImageLoader.getInstance().loadImageWithSize(context, fileinfos.get(0).getFileUrl(), singleImage, R.mipmap.default_icon, R.mipmap.default_icon, cornerRadius);
                break;
            // 视频
            case 2:
                videoPlayer = (SampleCoverVideo) b(R.id.video);
                videoPlayer.setIsTouchWiget(true);
                videoPlayer.setVisibility(View.VISIBLE);
                final String url = fileinfos.get(0).getFileUrl();
                // The cover is loaded from the same URL as the video.
                videoPlayer.loadCover(url, R.mipmap.default_icon);
                videoPlayer.setNeedShowWifiTip(false);
                // true turns on caching while playing, into the video cache directory; the title
                // is empty, and the next line hides its view.
                videoPlayer.setUp(url, true, new File(CacheDirUtil.getVideoCacheDir()), "");
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this, context));
                // TAG and position identify this player's row; GSYVideoPlayer uses the pair to
                // tell list players apart when holders are recycled.
                videoPlayer.setPlayTag(TAG);
                videoPlayer.setPlayPosition(position);
                // Playback is not released when audio focus is lost.
                videoPlayer.setReleaseWhenLossAudio(false);
                videoPlayer.setShowFullAnimation(true);
                // 关闭触摸手势
                videoPlayer.setIsTouchWiget(false);
                break;
            // 双图
            case 3:
                twoRecyclerView = (RecyclerView) b(R.id.two_cl);
                twoAdapter = new GridTwoAdapter(fileinfos, context, R.layout.two_item);
                // A new adapter and layout manager are built on every bind, so the grid shows this
                // record's fileinfos.
                gridLayoutManager = new GridLayoutManager(context, spanCount);

                // Decorations accumulate on a RecyclerView, so the spacing is added only when none
                // is attached yet; adding it on every bind would widen the gaps with each rebind.
                if (twoRecyclerView.getItemDecorationCount() == 0) {
                    GridItemDecoration spacesItemDecoration = new GridItemDecoration.Builder(context)
                            .setColor(context.getResources().getColor(R.color.transparent))
                            .setSpacing(20.0F).setVerticalSpacing(20.0F)
                            .build();
                    twoRecyclerView.addItemDecoration(spacesItemDecoration);
                }

                twoRecyclerView.setLayoutManager(gridLayoutManager);
                twoRecyclerView.setAdapter(twoAdapter);
                twoAdapter.notifyDataSetChanged();
                break;
            // 九宫格
            case 4:
                nineImageView = (NineImageView) b(R.id.item_grid);
                // The grid is read-only with preview turned on; computeImageLayout supplies the
                // sizes for this record's images.
                nineImageView.setEditable(false)
                        .setPreviewEnabled(true)
                        .setPlaceholder(R.mipmap.default_icon)
                        .setErrorImage(R.mipmap.default_icon)
                        .setCornerRadius(6)
                        .setData(fileinfos, computeImageLayout(fileinfos));
                break;
        }
    }

    /**
     * Returns the grid sizing for the nine-image view. A single image keeps its aspect ratio
     * within bounds; several images use squareSize tiles with a row value of at most 3. The local
     * imageWidth shadows the field, so the caps read this.imageWidth.
     */
    private ImageGridLayoutHelper computeImageLayout(List<TopBean.RecordsBean.FileinfosBean> dataList){
        int imageCount = JsonFormatUtils.getCollectionSize(dataList);
        if(imageCount == 1){
            int actualWidth = dataList.get(0).realWidth;
            int actualHeight= dataList.get(0).realHeight;
            int imageWidth, imageHeight;
            // With the minimums at 237 and this.imageWidth at 738: a 1920x1080 image gives width
            // 738 and height (int)(738 / 1.778) = 415. A 1080x1920 image gives height 738 and
            // width (int)(738 * 0.5625) = 415. A 100x2000 image gives height 738 and a width
            // floored to 237.
            if(actualWidth > 0 && actualHeight > 0) {
                float aspectRatio = (1.0f * actualWidth) / actualHeight;
                // A square image, with equal sides, takes the height-first branch.
                if(actualWidth > actualHeight){
                    imageWidth = Math.max(minWidth, Math.min(actualWidth, this.imageWidth));
                    imageHeight = Math.max(minHeight, (int)(imageWidth / aspectRatio));
                }else{
                    imageHeight = Math.max(minHeight, Math.min(actualHeight, maxImageHeight));
                    imageWidth = Math.max(minWidth, (int)(imageHeight * aspectRatio));
                }
            } else{
                // Missing or non-positive sizes fall back to a squareSize by fallbackSize tile.
                imageWidth = squareSize;
                imageHeight = fallbackSize;
            }
            return new ImageGridLayoutHelper(imageCount, imageWidth, imageHeight, itemSpacing);
        }else{
            // 为多张图片计算网格布局
            // 如果图片超过3张，计算平方根以确定行数，最多3
            if (imageCount > 3) {
                // More than 3 images becomes ceil(sqrt(n)): 4 gives 2, 5 to 9 give 3, and 10 or
                // more give 4, which the next line caps to 3. Counts 2 and 3 pass through
                // unchanged, and a count of 0 stays 0.
                imageCount = (int) Math.ceil(Math.sqrt(imageCount));
            }
            int gridRows = imageCount <= 3 ? imageCount : 3;
            // The first argument carries this row value here, but the image count in the
            // single-image case.
            return new ImageGridLayoutHelper(gridRows, squareSize, fallbackSize, itemSpacing);
        }
    }

    @Override
    public TabViewHolder a(int viewId, Drawable drawable) {
        ImageView view = (ImageView) b(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * A null or empty string leaves the current image unchanged.
     */
    @Override
    public TabViewHolder a(int viewId, String value) {
        ImageView view = (ImageView) b(viewId);
        if (TextUtils.isEmpty(value)) {
            return this;
        }
        Uri uri = Uri.parse(value);
        view.setImageURI(uri);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, Bitmap bmp) {
        ImageView view = (ImageView) b(viewId);
        view.setImageBitmap(bmp);
        return this;
    }

    /**
     * false uses GONE, so the view also gives up its layout space.
     */
    @Override
    public TabViewHolder a(int viewId, boolean visible) {
        View view = b(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, Object tag) {
        View view = b(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Android's setTag(int, Object) requires the key to be an application resource id and throws
     * IllegalArgumentException otherwise.
     */
    @Override
    public TabViewHolder a(int viewId, int key, Object tag) {
        View view = b(viewId);
        view.setTag(key, tag);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, Adapter adapter) {
        AdapterView view = (AdapterView) b(viewId);
        view.setAdapter(adapter);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, RecyclerView.Adapter adapter) {
        RecyclerView view = (RecyclerView) b(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /**
     * Links the text already in the view using all Linkify patterns; text set afterwards needs
     * another call.
     */
    @Override
    public TabViewHolder a(int viewId) {
        TextView view = (TextView) b(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, Typeface typeface) {
        TextView view = (TextView) b(viewId);
        view.setTypeface(typeface);
        // The subpixel flag is ORed in so the paint's other flags are kept.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Applies the same typeface and flag to each id; passing no ids does nothing.
     */
    @Override
    public TabViewHolder a(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView v = (TextView) b(viewId);
            v.setTypeface(typeface);
            v.setPaintFlags(v.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, int progress, int max) {
        ProgressBar view = (ProgressBar) b(viewId);
        // Max is set before progress because ProgressBar clamps progress to its current max.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, int max) {
        ProgressBar view = (ProgressBar) b(viewId);
        view.setMax(max);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, float rating) {
        RatingBar view = (RatingBar) b(viewId);
        view.setRating(rating);
        return this;
    }

    @Override
    public TabViewHolder a(int viewId, float rating, int max) {
        RatingBar view = (RatingBar) b(viewId);
        // Max is set first, so the rating is not limited by the old maximum.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * 绑定点击事件
     *
     * @param viewId           需要点击监听的控件id
     * @param onClickListener  点击监听
     * @return TabViewHolder
     */
    public TabViewHolder bindClickListener(int viewId, View.OnClickListener onClickListener) {
        // Replaces any click listener the view already had.
        View view = b(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 绑定触摸事件
     *
     * @param viewId          需要触摸监听的控件id
     * @param onTouchListener 触摸监听
     * @return TabViewHolder
     */
    public TabViewHolder bindTouchListener(int viewId, View.OnTouchListener onTouchListener) {
        // Replaces any touch listener the view already had.
        View view = b(viewId);
        view.setOnTouchListener(onTouchListener);
        return this;
    }

    /**
     * 绑定长按事件
     *
     * @param viewId                  需要长按监听的控件id
     * @param onLongOpenClickListener 长按监听
     * @return TabViewHolder
     */
    public TabViewHolder bindLongClickListener(int viewId, View.OnLongClickListener onLongOpenClickListener) {
        // Replaces any long-click listener the view already had.
        View view = b(viewId);
        view.setOnLongClickListener(onLongOpenClickListener);
        return this;
    }
}
