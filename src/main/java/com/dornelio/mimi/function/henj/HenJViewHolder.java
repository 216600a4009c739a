/*
 * Binds one record to a list row and offers chainable setters that act on the child view returned
 * by b(viewId), each returning the holder itself. bindItem reads the record's impression letter
 * and sets the row background, posting an image task when the paper has an image URL. It then sets
 * the text and the audio player, and shows one media block chosen by the letter's item type:
 * single image, cover video, two-column grid, or a nine-image grid. The size fields are computed
 * once per holder from the screen width and feed computeImageLayout, which sizes that nine-image
 * grid.
 */
package com.dornelio.mimi.function.henj;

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
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.dornelio.mimi.R;
import com.dornelio.mimi.adapter.GridTwoAdapter;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.function.GridItemDecoration;
import com.dornelio.mimi.util.EmptyCheckUtils;
import com.dornelio.mimi.util.JsonFormatUtils;
import com.dornelio.mimi.util.cache.CacheDirUtil;
import com.dornelio.mimi.util.glide.ImageLoader;
import com.dornelio.mimi.widget.CustomPlayLinearLayout;
import com.dornelio.mimi.widget.list.GridSpacingItemDecoration;
import com.dornelio.mimi.widget.list.ImageGridLayoutHelper;
import com.dornelio.mimi.widget.list.NineImageView;
import com.dornelio.mimi.widget.video.SampleCoverVideo;
import com.dornelio.mimi.widget.view.HenJHeadView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewHolder;

import java.io.File;
import java.util.List;

public class HenJViewHolder<T extends HenJListBean> extends BaseRecyclerViewHolder implements com.zhouyou.recyclerview.adapter.h.a_2<HenJViewHolder> {
    /**
     * Corner radius passed as the last argument of loadImageWithSize for the single image.
     */
    private int cornerRadius = 6;
    ConstraintLayout itemLayout;
    private ImageView wallImage;
    protected HenJHeadView headView;
    protected TextView contentText;

    protected CustomPlayLinearLayout audioLayout;

    protected SampleCoverVideo videoView;
    private OrientationUtils orientationUtils;

    protected ImageView singleImage;

    protected RecyclerView recyclerView;

    protected GridTwoAdapter gridAdapter;
    private GridLayoutManager gridLayoutManager;

    protected NineImageView imageGrid;

    /**
     * Gap in pixels between grid cells, also handed to every ImageGridLayoutHelper.
     */
    private int spacing = SizeUtils.dp2px(3.0F);
    /**
     * Example: if ScreenUtils.getScreenWidth() gives 1080 and SizeUtils.dp2px(16.0F) gives 48, then (1080 - 96) * 3 / 4 = 738.
     * Integer division truncates each step.
     */
    private int maxImageWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16.0F) * 2) * 3 / 4;
    /**
     * Equal to the width, so a single picture is fitted inside a square box.
     */
    private int maxImageHeight = maxImageWidth;
    /**
     * Three cells plus three gaps fit in the maximum width; with 738 and a 9-pixel spacing, (738 -
     * 27) / 3 = 237.
     */
    private int gridItemWidth = (maxImageWidth - spacing * 3) / 3;
    private int gridItemHeight = gridItemWidth;
    /**
     * A single picture is never drawn smaller than one grid cell on either side.
     */
    private int minWidth = gridItemWidth;
    private int minHeight = gridItemWidth;

    /**
     * Column count for the GridLayoutManager of item type 3 and for spacingDecoration.
     */
    private int spanCount = 2;
    // 表格的间距
    private int gridSpacing = SizeUtils.dp2px(5.0F);
    // 表格的边缘是否包含ItemSpacing属性值
    private boolean includeEdge = false;

    private final GridSpacingItemDecoration spacingDecoration = new GridSpacingItemDecoration(
            spanCount, gridSpacing, includeEdge);


    /**
     * Used as the play tag of every video bound by this holder.
     */
    public static final String TAG = "HenJViewHolder";


    public HenJViewHolder(View itemView, int type) {
        super(itemView, type);
    }

    @Override
    public HenJViewHolder c(int viewId, int colorRes) {
        ((TextView)b(viewId)).setTextColor(itemView.getResources().getColor(colorRes));
        return this;
    }

    @Override
    public HenJViewHolder d(int viewId, int backgroundRes) {
        b(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    @Override
    public HenJViewHolder e(int viewId, int textColor) {
        ((TextView)b(viewId)).setTextColor(textColor);
        return this;
    }

    @Override
    public HenJViewHolder f(int viewId, int drawableRes) {
        // Loads the drawable from resources and delegates to a(viewId, Drawable).
        return a(viewId, itemView.getResources().getDrawable(drawableRes));
    }

    @Override
    public HenJViewHolder g(int viewId, int imageResId) {
        ((ImageView)b(viewId)).setImageResource(imageResId);
        return this;
    }

    @Override
    public HenJViewHolder h(int viewId, int color) {
        b(viewId).setBackgroundColor(color);
        return this;
    }

    @Override
    public HenJViewHolder b(int viewId, String value) {
        ((TextView)b(viewId)).setText(value);
        return this;
    }

    @Override
    public HenJViewHolder b(int viewId, boolean checked) {
        ((Checkable)b(viewId)).setChecked(checked);
        return this;
    }

    @Override
    public HenJViewHolder b(int viewId, float value) {
        // From Honeycomb on, setAlpha is used directly; older releases fall back to an animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            b(viewId).setAlpha(value);
        } else {
            // Pre-honeycomb hack to set Alpha value
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            // Zero duration with fill-after applies the alpha at once and keeps it once the
            // animation ends.
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            b(viewId).startAnimation(alpha);
        }
        return this;
    }

    @Override
    public HenJViewHolder b(int viewId, int progress) {
        ((ProgressBar)b(viewId)).setProgress(progress);
        return this;
    }

    @SuppressLint("NewApi")
    public void bindItem(Context context, int index, T bean) {
        TopBean.RecordsBean impressionLetter = bean.getImpressionLetter();
        // Views are looked up again on every bind, so the fields always refer to the current row's
        // children.
        itemLayout = (ConstraintLayout) b(R.id.item);
        // A paper image still loading for the record this holder showed before is dropped.
        if (itemLayout.getTag(R.id.item) instanceof Target) {
            Glide.with(context).clear((Target<?>) itemLayout.getTag(R.id.item));
        }
        wallImage = (ImageView) b(R.id.wall_iv);
        // Hidden at the start of every bind, before the paper check.
        wallImage.setVisibility(View.GONE);
        if (impressionLetter.getPaperInfo() != null) {
            if(!TextUtils.isEmpty(impressionLetter.getPaperInfo().getImageUrl())) {
                // The load is posted to the row's message queue, so it runs later on the UI thread
                // rather than during the bind.
                itemLayout.post(new HenJImageLoadTask(this, context, impressionLetter));
            } else {
                // The white background is used both when there is no paper info and when its image
                // URL is empty.
                itemLayout.setBackgroundDrawable(context.getDrawable(R.drawable.index_item_bg_white));
            }
        } else {
            itemLayout.setBackgroundDrawable(context.getDrawable(R.drawable.index_item_bg_white));
        }

        headView = (HenJHeadView) b(R.id.henj_head_view);
        contentText = (TextView) b(R.id.index_item_context);

        // Only visibility depends on the emptiness check; the text is set either way.
        if(EmptyCheckUtils.isNotEmpty((Object) impressionLetter.getLetterContent())) {
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }
        contentText.setText(impressionLetter.getLetterContent());

        audioLayout = (CustomPlayLinearLayout) b(R.id.ll_audio);
        TopBean.RecordsBean.VoiceFile voiceFile = impressionLetter.getVoiceFile();
        // With a voice file, the player gets its duration and URL, and starts at once only when
        // the file is flagged as playing.
        if (voiceFile != null) {
            audioLayout.setVisibility(View.VISIBLE);
            audioLayout.setMaxTime(voiceFile.getDuration());
            audioLayout.setUrl(voiceFile.getFileUrl());
            if (voiceFile.isPlay()) {
                audioLayout.startPlay();
            }
            LogUtils.d(voiceFile.getFileUrl());
        } else {
            // Without a voice file, the time and URL are reset as well as hidden, so a reused
            // holder keeps nothing of the previous record's clip.
            audioLayout.setVisibility(View.GONE);
            audioLayout.setMaxTime(0);
            audioLayout.setUrl("");
        }

        List<TopBean.RecordsBean.FileinfosBean> fileList = impressionLetter.getFileinfos();

        int itemType = impressionLetter.getItemType();
        // Type 0 and any unknown type show no media block.
        switch (itemType) {
            case 0:
            default:
                break;
            case 1:
                // Precondition for types 1 and 2: fileList holds at least one entry, since get(0)
                // is read unchecked.
                singleImage = (ImageView) b(R.id.single_iv);
                singleImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithSize(context, fileList.get(0).getFileUrl(), singleImage, R.mipmap.default_icon, R.mipmap.default_icon, cornerRadius);
                break;
            case 2:
                videoView = (SampleCoverVideo) b(R.id.video);

                videoView.setIsTouchWiget(true);

                videoView.setVisibility(View.VISIBLE);
                String videoUrl = fileList.get(0).getFileUrl();

                // 增加封面
                videoView.loadCover(videoUrl, R.mipmap.default_icon);

                // 显示非wifi播放提示
                videoView.setNeedShowWifiTip(false);

                // Arguments follow GSYVideoPlayer's setUp: the URL, caching while playing turned
                // on, the app cache directory as cache path, and an empty title.
                videoView.setUp(videoUrl, true, new File(CacheDirUtil.getCacheDirectory()), "");

                videoView.getTitleTextView().setVisibility(View.GONE);

                //设置返回键
                videoView.getBackButton().setVisibility(View.GONE);

                //设置全屏按键功能
                videoView.getFullscreenButton().setOnClickListener(new HenJVideoFullscreenListener(this, context));


                //设置tag
                videoView.setPlayTag(TAG);
                //设置播放位置
                videoView.setPlayPosition(index);

                //音频焦点冲突时是否释放
                videoView.setReleaseWhenLossAudio(false);
                //全屏动画
                videoView.setShowFullAnimation(true);
                //小屏时不触摸滑动
                videoView.setIsTouchWiget(false);
                break;
            case 3:
                recyclerView = (RecyclerView) b(R.id.two_cl);
                gridAdapter = new GridTwoAdapter(fileList, context, R.layout.two_item);
                // A new adapter and layout manager are built on every bind, so the grid always
                // shows the current record's files.
                gridLayoutManager = new GridLayoutManager(context, spanCount);

                // The decoration is added only when none exists yet, so rebinding a reused row
                // does not stack extra spacing.
                if (recyclerView.getItemDecorationCount() == 0) {
                    GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(context)
                            .setColor(context.getResources().getColor(R.color.transparent))
                            .setSpacing(20.0F)
                            .setHorizontalSpacing(20.0F).build();

                    recyclerView.addItemDecoration(gridItemDecoration);
                }

                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(gridAdapter);
                gridAdapter.notifyDataSetChanged();
                break;
            case 4:
                imageGrid = (NineImageView) b(R.id.item_grid);
                // Previews are enabled, editing is off, at most 6 images are taken, and cell sizes
                // come from computeImageLayout.
                imageGrid.setEditable(false)
                        .setPreviewEnabled(true)
                        .setPlaceholder(R.mipmap.default_icon)
                        .setErrorImage(R.mipmap.default_icon)
                        .setMaxCount(6)
                        .setData(fileList, computeImageLayout(fileList));
                break;
        }
    }

    /**
     * For one picture, the cell keeps the picture's aspect ratio within the min and max bounds;
     * otherwise cells are square and the column count grows with the image count.
     */
    private ImageGridLayoutHelper computeImageLayout(List<TopBean.RecordsBean.FileinfosBean> fileInfos) {
        int count = JsonFormatUtils.getCollectionSize(fileInfos);

        if (count == 1) {
            int picWidth = fileInfos.get(0).realWidth;
            int picHeight = fileInfos.get(0).realHeight;

            int gridWidth;
            int gridHeight;
            // Example with max 738 and min 237: a 1200×800 picture has ratio 1.5, so width =
            // max(237, min(1200, 738)) = 738 and height = max(237, 492) = 492.
            if (picWidth > 0 && picHeight > 0) {
                float ratio = picWidth * 1.0f / picHeight;
                if (picWidth > picHeight) {
                    gridWidth = Math.max(minWidth, Math.min(picWidth, maxImageWidth));
                    gridHeight = Math.max(minHeight, (int) (gridWidth / ratio));
                } else {
                    gridHeight = Math.max(minHeight, Math.min(picHeight, maxImageHeight));
                    gridWidth = Math.max(minWidth, (int) (gridHeight * ratio));
                }
            } else {
                gridWidth = gridItemWidth;
                gridHeight = gridItemHeight;
            }
            return new ImageGridLayoutHelper(count, gridWidth, gridHeight, spacing);
        }

        // Up to three images sit in one row; more use a near-square grid, e.g. 5 gives
        // ceil(sqrt(5)) = 3 columns, and 4 gives 2.
        int column = count;
        if (count > 3) {
            column = (int) Math.ceil(Math.sqrt(count));
        }
        // 最多三列
        if (column > 3) {
            column = 3;
        }

        return new ImageGridLayoutHelper(column, gridItemWidth, gridItemHeight, spacing);
    }



    @Override
    public HenJViewHolder a(int viewId, Drawable drawable) {
        ((ImageView)b(viewId)).setImageDrawable(drawable);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, String uri) {
        ImageView view = (ImageView) b(viewId);
        // A null or empty URI returns early and leaves the current image in place.
        if (TextUtils.isEmpty(uri)) {
            return this;
        }
        Uri u = Uri.parse(uri);
        view.setImageURI(u);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, Bitmap bitmap) {
        ((ImageView)b(viewId)).setImageBitmap(bitmap);
        return this;
    }


    @Override
    public HenJViewHolder a(int viewId, boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the hidden view takes up no space.
        b(viewId).setVisibility(visible?View.VISIBLE:View.GONE);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, Object tag) {
        b(viewId).setTag(tag);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, int key, Object tag) {
        b(viewId).setTag(key, tag);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, Adapter adapter) {
        ((AdapterView) b(viewId)).setAdapter(adapter);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, RecyclerView.Adapter adapter) {
        ((RecyclerView) b(viewId)).setAdapter(adapter);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId) {
        TextView textView = (TextView) b(viewId);
        Linkify.addLinks(textView,Linkify.ALL);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, Typeface typeface) {
        TextView textView = (TextView) b(viewId);
        textView.setTypeface(typeface);
        // The subpixel flag is ORed in, so the paint flags already set are kept.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    @Override
    public HenJViewHolder a(Typeface typeface, int... viewIds) {
        // Each listed view gets the same typeface and subpixel flag as in the single-view version.
        for (int viewId : viewIds) {
            TextView view = (TextView) b(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, int progress, int max) {
        ProgressBar bar = (ProgressBar)b(viewId);
        // The maximum is set before the progress, so the progress is judged against the new
        // maximum and not the old one.
        bar.setMax(max);
        bar.setProgress(progress);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, int max) {
        ((ProgressBar)b(viewId)).setMax(max);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, float rating) {
        ((RatingBar)b(viewId)).setRating(rating);
        return this;
    }

    @Override
    public HenJViewHolder a(int viewId, float rating, int max) {
        RatingBar bar = (RatingBar)b(viewId);
        // As with the progress bar, the maximum is set before the rating is applied.
        bar.setMax(max);
        bar.setRating(rating);
        return this;
    }

    /**
     * Like the overridden setters, this returns the holder so that calls can be chained.
     */
    public HenJViewHolder setOnClick(int viewId, View.OnClickListener listener) {
        b(viewId).setOnClickListener(listener);
        return this;
    }

    public HenJViewHolder setOnTouch(int viewId, View.OnTouchListener listener) {
        b(viewId).setOnTouchListener(listener);
        return this;
    }

    public HenJViewHolder setOnLongClick(int viewId, View.OnLongClickListener listener) {
        b(viewId).setOnLongClickListener(listener);
        return this;
    }
}
