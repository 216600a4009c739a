/*
 * Wraps a Glide target and, while a load is running, registers itself with
 * OkHttpProgressGlideModule as the progress callback for its key. onLoadStarted delegates first
 * and then registers under keyToString(key). Each finishing callback (ready, failed or cleared)
 * unregisters before delegating, so progress updates stop once a load ends. Subclasses supply
 * onUpdate, which the dispatcher calls on the main thread.
 */
package com.dornelio.mimi.util.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public abstract class KeyedProgressTarget<T, Z> extends WrappingTarget<Z> implements OkHttpProgressGlideModule.ProgressCallback {
    private boolean cleared = true;

    private T key;

    public KeyedProgressTarget(T key, Target<Z> target) {
        super(target);
        this.key = key;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        unregister();
        super.onLoadCleared(placeholder);
    }

    private void unregister() {
        cleared = true;
        // The dispatcher entry is removed before the key is cleared, because keyToString needs the
        // key to build the lookup string.
        OkHttpProgressGlideModule.removeListener(keyToString(key));
        key = null;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        unregister();
        super.onLoadFailed(errorDrawable);
    }

    private void register() {
        OkHttpProgressGlideModule.addListener(keyToString(key), this);
        cleared = false;
    }

    public final void setKey(T key) {
        this.key = key;
    }

    public final T getKey() {
        return key;
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> glideAnimation) {
        unregister();
        super.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        register();
    }

    /**
     * The dispatcher finds this callback only if the returned string equals the request's
     * HttpUrl.toString().
     */
    protected String keyToString(T key) {
        return String.valueOf(key);
    }

    @Override
    public float getGranularity() {
        // 1f means a callback per 1% of progress
        return 1f;
    }
}
