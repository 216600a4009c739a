/*
 * Glide ViewTarget for a view that is also an ILargeImageView: it receives a downloaded File and
 * passes it to the view as a region decoder source. Placeholder and error drawables go to the view
 * through setImageDrawable at start, clear and failure. The size comes from ViewTarget's
 * measurement of the view.
 */
package com.dornelio.mimi.util.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.largeimage.ILargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

public class LargeImageViewTarget extends ViewTarget<View,File> {
    private ILargeImageView view;

    /**
     * The intersection bound makes the caller pass one object that is both a View, for ViewTarget,
     * and an ILargeImageView, for the image calls.
     */
    public <V extends View & ILargeImageView> LargeImageViewTarget(V view){
        super(view);
        this.view = view;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // Does not call super, because ViewTarget leaves this method for subclasses to implement.
        view.setImage(new FileBitmapDecoderFactory(resource));
    }


}
