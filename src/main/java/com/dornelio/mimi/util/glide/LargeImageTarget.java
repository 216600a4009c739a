/*
 * Receives the downloaded File of a large image, shows a ProgressBar while the download runs and
 * hands the file to the LargeImageView when it is ready. It is built with a null wrapped target,
 * so the inherited delegation does nothing and only the overrides here have visible effects.
 * Progress reaches onUpdate through KeyedProgressTarget's registration under the URL key.
 */
package com.dornelio.mimi.util.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

class LargeImageTarget extends KeyedProgressTarget<String, File> {
    final ImageLoader imageLoader;
    final ProgressBar progressBar;
    final LargeImageView largeImageView;

    LargeImageTarget(ImageLoader imageLoader, String key, Target target, ProgressBar progressBar,LargeImageView largeImageView) {
        super(key,target);
        this.imageLoader = imageLoader;
        this.progressBar = progressBar;
        this.largeImageView = largeImageView;

    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        // The wrapped target is null, so the inherited getSize would never call back and Glide
        // would never start the request. Reporting SIZE_ORIGINAL lets it start and download the
        // full file.
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // super registers the progress callback before the bar is shown.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onUpdate(long bytesRead, long expectedLength) {
        int progress = 0;
        if (expectedLength > 0) {
            // Converts to a whole percent; for example, 512 of 2048 bytes gives 25. An unknown
            // length (0 or -1) leaves progress at 0.
            progress = (int) ((bytesRead * 100 / expectedLength));
        }
        LogUtils.d("下载 = "+progress);
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        progressBar.setVisibility(View.GONE);
        // FileBitmapDecoderFactory lets the view decode parts of the file on demand instead of
        // loading the whole bitmap.
        largeImageView.setImage(new FileBitmapDecoderFactory(resource));
    }
}
