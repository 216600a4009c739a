/*
 * Glide Target that forwards each lifecycle and load callback to an optional inner target,
 * skipping the call when that target is null. It keeps its own copy of the Request so getRequest
 * works without an inner target. Subclasses override callbacks and call super to keep forwarding.
 */
package com.dornelio.mimi.util.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class WrappingTarget<Z> implements Target<Z> {
    /**
     * May be null, which is why every forwarding method checks it.
     */
    protected final Target<Z> target;

    /**
     * Stored locally as well as forwarded, so Glide can find the request to clear or restart even
     * when no inner target exists.
     */
    private Request request;

    public WrappingTarget(Target<Z> target) {

        this.target = target;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        if (target != null)
            target.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (target != null)
            target.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        if (target != null)
            target.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> glideAnimation) {
        if (target != null)
            target.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        if (target != null)
            target.getSize(cb);
    }

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {

    }

    @Override
    public void setRequest(@Nullable Request request) {
        this.request = request;
        if (target != null)
            target.setRequest(request);
    }

    @Nullable
    @Override
    public Request getRequest() {
        return request;
    }


    @Override
    public void onDestroy() {
        if (target != null)
            target.onDestroy();

    }

    @Override
    public void onStart() {
        if (target != null)
            target.onStart();

    }

    @Override
    public void onStop() {
        if (target != null)
            target.onStop();

    }
}
