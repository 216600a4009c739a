/*
 * Static helpers for screen size, density unit conversion, file extensions, text bitmaps and video
 * frames, plus instance methods that build Glide requests for ImageViews and for the large-image
 * view. The Glide methods share one pattern: a RequestOptions object holds the placeholder, error,
 * crop and transform settings, and it is applied to a request for a URL or a resource. Large
 * images are only downloaded to a File by Glide and then decoded by the view. Progress for large
 * images comes from LargeImageTarget, which works with OkHttpProgressGlideModule. A static
 * WindowManager is cached from the first Context passed to the display-metric helpers.
 */
package com.dornelio.mimi.util.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.dornelio.mimi.R;
import com.dornelio.mimi.widget.ImageTransformation;
import com.dornelio.mimi.widget.RadiusTransformation;
import com.shizhefei.view.largeimage.LargeImageView;

import java.util.HashMap;

public class ImageLoader {
    private static ImageLoader instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * 获得当前屏幕的密度scale
     */
    public static float getScaledDensity(Context context) {
        // scaledDensity is the display density multiplied by the user's font scale, so results
        // from it change when the system font size changes.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float scaledDensity = metrics.scaledDensity;
        return scaledDensity;
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int dpToPixels(Context context, float pxValue) {
        // Multiplies by scaledDensity and adds 0.5 so the int cast rounds to the nearest pixel;
        // for example, 10 at scaledDensity 2.75 gives 27.5 + 0.5 = 28.
        float density = getScaledDensity(context);
        return (int) (pxValue * density + 0.5f);
    }

    /**
     * 返回当前屏幕的宽度
     *
     * @param context 上下文;
     * @return 返回当前屏幕的宽度;
     */
    public static int getScreenWidth(Context context) {
        // Asks the context for a WindowManager on each call, unlike getDisplayWidth, which goes
        // through the cached one.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    /**
     * 返回当前屏幕的高度
     *
     * @return 返回当前屏幕的高度;
     */
    public static int getDisplayHeight(Context c) {
        DisplayMetrics dm = getDisplayMetrics2(c);
        int h;
        h = dm.heightPixels;
        return h;
    }


    /**
     * Set once by getWindowManager from whichever Context reaches it first, then reused by
     * getDisplayMetrics2 for every later Context.
     */
    private static WindowManager windowManager;


    /**
     * 返回当前屏幕的宽度
     */
    public static int getDisplayWidth(Context c) {
        DisplayMetrics dm = getDisplayMetrics2(c);
        int w;
        w = dm.widthPixels;
        return w;
    }


    /**
     * 得到窗口管理器
     */
    private static WindowManager getWindowManager(Context c) {
        // After the first call, the Context argument is ignored and the cached manager is
        // returned.
        if (windowManager == null) {
            windowManager = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * 加载有占位的图
     */
    public void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeId, int errorId) {
        RequestOptions options = new RequestOptions();
        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk, so a repeat load with the same options skips the network.
        options.centerCrop().placeholder(placeId).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId);
        Glide
                .with(context)
                .load(url)
                .apply(options)
                .into(imageView);

    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int pxToSp(Context context, float pixelDp) {
        float density = getScaledDensity(context);
        // Inverse of dpToPixels, also rounded half up; for example, 42 px at scaledDensity 3.0
        // gives 14 + 0.5, which is cast to 14.
        return (int) (pixelDp / density + 0.5f);
    }

    /**
     * 返回当前屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    private static final String GIF_SUFFIX = "gif";

    /**
     * 判断是否是gif
     */
    public static boolean isGif(String imagePath) {
        String fileType = getFileExtension(imagePath);
        // getFileExtension already lower-cases, so "a.GIF" matches while a path with no dot never
        // does.
        if (GIF_SUFFIX.equals(fileType)) {
            return true;
        }
        return false;
    }

    /**加载大图*/
    public void loadLargeImage( Context context, String url, final LargeImageView largeImageView){
        // downloadOnly stores the source in the disk cache and hands the target a File rather than
        // a decoded bitmap, so the view can decode regions of a very large image itself.
        Glide
                .with(context)
                .load(url)
                .downloadOnly(new LargeImageViewTarget(largeImageView));
    }

    @SuppressLint("CheckResult")
    public void loadLargeImageWithProgress(Context context, String url, final LargeImageView largeImageView,ProgressBar progressBar) {
            // The URL is passed as the key so that the progress callback is registered under the
            // same string the dispatcher looks up. The null wrapped target leaves all display work
            // to LargeImageTarget.
            Glide
                    .with(context)
                    .load(url)
                    .downloadOnly(new LargeImageTarget(this, url,null, progressBar,largeImageView));


    }

    public void loadImageWithSize(Context context, String url, ImageView imageView, int placeId, int errorId, int radius) {
        RequestOptions options = new RequestOptions();
        // Glide does not run transformations on placeholder or error drawables, so these options
        // alone would give rounded corners only to the loaded image.
        options.placeholder(placeId).error(errorId).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RadiusTransformation(context, radius));

        Glide
                .with(context)
                .load(url)
                .apply(options)
                .thumbnail(loadPlaceholderWithSize(context, placeId, radius))
                .error(loadPlaceholderWithSize(context, errorId, radius))
                .into(imageView);
    }

    /**
     * 获取 DisplayMetrics 对象
     */
    public static DisplayMetrics getDisplayMetrics2(Context c) {
        DisplayMetrics dm = new DisplayMetrics();
        // Goes through the cached WindowManager, so the metrics come from the display seen by the
        // first Context ever passed here.
        getWindowManager(c).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int pxToDp(Context context, float pixelSp) {
        // Divides by density, not scaledDensity, so unlike pxToSp the result ignores font scale;
        // for example, 90 px at density 3.0 gives 30.
        float density = getDensity(context);
        return (int) (pixelSp / density + 0.5f);
    }

    /**
     * 获取文件的后缀，不带 .
     */
    public static String getFileExtension(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            int extensionPos = fileName.lastIndexOf('.');
            // Requiring a position above 0 rejects names such as ".gif", and the length check
            // rejects a trailing dot, so both return "".
            if (extensionPos > 0 && extensionPos + 1 < fileName.length()) { // 大于0，不能以.结尾
                String extension = fileName.substring(extensionPos + 1);
                if (!TextUtils.isEmpty(extension)) {
                    return extension.toLowerCase();
                }
            }
        }
        return "";
    }

    /**
     * Returns an unstarted builder that Glide runs only when it is attached as a thumbnail or
     * error request to another load.
     */
    private static RequestBuilder<Drawable> loadPlaceholderWithSize(Context context, @DrawableRes int resourceId, int radius) {

        return
                Glide
                        .with(context)
                        .load(resourceId)
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(
                                        new RadiusTransformation(context, radius)));
    }


    /**
     * 仅展示文字
     */
    public static Drawable createTextDrawable(Context context, int width, int height, int radius, String text, int textSize, @ColorRes int backgroundRes) {
        // Wraps the bitmap from createTextBitmap, so all sizes here are in dp as well.
        return new BitmapDrawable(createTextBitmap(context, width, height, radius, text, textSize, backgroundRes));
    }

    public void loadWithErrorPlaceholder(Context context, String url, ImageView imageView, int errorId, int placeId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).centerCrop().transform(new ImageTransformation(context));


        Glide
                .with(context)
                .load(url)
                .apply(options)
                .thumbnail(loadPlaceholder(context, errorId))
                .thumbnail(loadPlaceholder(context, placeId))
                .into(imageView);

    }

    /**
     * Same role as loadPlaceholderWithSize, but with ImageTransformation instead of a corner
     * radius.
     */
    private static RequestBuilder<Drawable> loadPlaceholder(Context context, @DrawableRes int resourceId) {

        return Glide
                .with(context)
                .load(resourceId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new ImageTransformation(context)));
    }

    public static void loadTextImage(Context context, ImageView imageView, @DrawableRes int errorId, int placeId, String text, int radius, int textSize) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(errorId)
                .error(placeId)
                .override(radius, textSize);

        Glide
                .with(context)
                .load(text)
                .apply(options)
                .into(imageView);
    }

    /**
     * 获得当前屏幕的密度
     */
    public static float getDensity(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        return density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        // Rounded half up; for example, 16 dp at density 2.0 gives 32.5, which is cast to 32.
        float density = getDensity(context);
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 仅展示文字
     */
    public static Bitmap createTextBitmap(Context context, int width, int height, int radius, String text, int textSize, @ColorRes int backgroundRes) {
        // Width, height, radius and text size are taken in dp and converted here, so callers pass
        // layout units.
        int radiusInPixels = dpToPx(context, radius);
        int widthInPixels = dpToPx(context, width);
        int heightInPixels = dpToPx(context, height);
        //创建一个bitmap画布（通俗意义上就是画布图片）
        Bitmap output = Bitmap.createBitmap(widthInPixels, heightInPixels, Bitmap.Config.ARGB_8888);

        //将画布作为参数传入Canvas，相当于我们已Canvas作为画笔、bitmap为画纸，而我们在bitmap上作画
        Canvas canvas = new Canvas(output);
        //一个和图片等长宽的矩形（后面要用来画圆角）
        final RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // backgroundRes must be a color resource id, not a color value, because it is resolved
        // through the resources.
        paint.setColor(context.getResources().getColor(backgroundRes));

        RectF rect = new RectF(0, 0, rectF.width(), rectF.height());
        // The background is drawn first so that the text drawn afterwards sits on top of it.
        canvas.drawRoundRect(rect, (float) radiusInPixels, (float) radiusInPixels, paint);


        paint.setColor(Color.WHITE);//字体颜色
        paint.setTextSize(dpToPx(context, textSize));//字体大小

        paint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the text vertically between the font's top and bottom lines; for example, a 100
        // px tall rect with top -30 and bottom 8 gives (100 - 8 + 30) / 2 = 61, so the glyph box
        // spans 31 to 69 with its middle at 50.
        float baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;
        canvas.drawText(text, rectF.centerX(), baseline, paint);

        return output;
    }

    /**
     * 获取视频时间帧
     */
    public static Bitmap getVideoFrame(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // This overload takes the path as a URI with request headers; an empty map sends no
            // extra headers.
            retriever.setDataSource(filePath, new HashMap<String, String>());
            // With no time argument, the retriever returns a representative frame of its own
            // choosing. The finally block still releases the retriever after this return value is
            // computed.
            return retriever.getFrameAtTime();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        // Reached only when setDataSource or getFrameAtTime threw IllegalArgumentException.
        return null;
    }

    /**
     * 加载视频某一帧
     */
    public static void loadVideoFrame(Context context, String uri, ImageView imageView, long frameMicrosecond) {
        // frameOf takes the time in microseconds, not milliseconds.
        RequestOptions options = RequestOptions.frameOf(frameMicrosecond);
        // OPTION_CLOSEST asks for the frame nearest the given time even when it is not a key
        // frame, which is more exact but slower to decode.
        options.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        options.transform(new RotateTransformation(context));

        Glide
                .with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
