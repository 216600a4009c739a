// Stand-in for NewbieGuide (not served): Controller, puts the guide's pages over the activity's content;
// a click on one of a page's click ids goes to the next page, and after the last one removes the guide.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> pages;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        activity = builder.activity;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        listener = builder.listener;
        pages = new ArrayList<>(builder.pages);
    }

    /**
     * Shows the first page over the activity's content and tells the listener. Nothing happens when the guide
     * has no pages, is already showing, or (without alwaysShow) was shown before under the same label.
     */
    public void show() {
        if (layer != null || pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        if (!alwaysShow && prefs().getBoolean(label, false)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        layer = new FrameLayout(activity);
        // The layer takes every touch, so the screen under the guide cannot be used until it is removed.
        layer.setClickable(true);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        prefs().edit().putBoolean(label, true).apply();
        showPage(0);
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    /** Whether the guide is on screen. */
    public boolean isShowing() {
        return layer != null;
    }

    /** Removes the guide now (after the current page's exit animation) and tells the listener. */
    public void remove() {
        if (layer == null) {
            return;
        }
        final FrameLayout removed = layer;
        long delay = startExit(removed);
        layer = null;
        current = -1;
        handler.postDelayed(() -> {
            ViewGroup parent = (ViewGroup) removed.getParent();
            if (parent != null) {
                parent.removeView(removed);
            }
            if (listener != null) {
                listener.onRemoved(Controller.this);
            }
        }, delay);
    }

    /** Forgets that the guide with this label was shown, so it shows again. */
    public void resetLabel(String label) {
        prefs().edit().remove(label).apply();
    }

    private void showPage(int index) {
        current = index;
        GuidePage page = pages.get(index);
        layer.removeAllViews();
        layer.setBackgroundColor(page.getBackgroundColor());
        if (page.getLayoutRes() != 0) {
            LayoutInflater.from(activity).inflate(page.getLayoutRes(), layer, true);
        }
        View.OnClickListener next = v -> nextPage();
        for (int id : page.getClickIds()) {
            View target = layer.findViewById(id);
            if (target != null) {
                target.setOnClickListener(next);
            }
        }
        Animation enter = page.getEnterAnimation();
        if (enter != null) {
            layer.startAnimation(enter);
        }
    }

    private void nextPage() {
        if (layer == null) {
            return;
        }
        if (current + 1 < pages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    /** Starts the current page's exit animation on the layer; returns how long it lasts. */
    private long startExit(View removed) {
        if (current < 0 || current >= pages.size()) {
            return 0;
        }
        Animation exit = pages.get(current).getExitAnimation();
        if (exit == null) {
            return 0;
        }
        removed.startAnimation(exit);
        return exit.getDuration();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
