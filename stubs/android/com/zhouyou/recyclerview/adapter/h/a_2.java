// Stand-in for EasyXRecyclerView (not served): the chainable view-helper interface the app's row holders implement.
package com.zhouyou.recyclerview.adapter.h;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.Adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface a_2<VH> {
    /** Text color from a color resource. */
    VH c(int viewId, int textColorRes);

    /** Background resource. */
    VH d(int viewId, int backgroundRes);

    /** Text color value. */
    VH e(int viewId, int textColor);

    /** Image drawable from a resource. */
    VH f(int viewId, int drawableRes);

    /** Image resource. */
    VH g(int viewId, int imageRes);

    /** Background color value. */
    VH h(int viewId, int color);

    /** Text. */
    VH b(int viewId, String value);

    /** Checked state. */
    VH b(int viewId, boolean checked);

    /** Alpha. */
    VH b(int viewId, float value);

    /** Progress. */
    VH b(int viewId, int progress);

    VH a(int viewId, Drawable drawable);

    /** Image URI. */
    VH a(int viewId, String imageUri);

    VH a(int viewId, Bitmap bitmap);

    /** Visibility. */
    VH a(int viewId, boolean visible);

    /** Tag. */
    VH a(int viewId, Object tag);

    /** Keyed tag. */
    VH a(int viewId, int key, Object tag);

    VH a(int viewId, Adapter adapter);

    VH a(int viewId, RecyclerView.Adapter adapter);

    /** Linkify all. */
    VH a(int viewId);

    VH a(int viewId, Typeface typeface);

    VH a(Typeface typeface, int... viewIds);

    /** Progress and max. */
    VH a(int viewId, int progress, int max);

    /** Progress max. */
    VH a(int viewId, int max);

    /** Rating. */
    VH a(int viewId, float rating);

    /** Rating and max. */
    VH a(int viewId, float rating, int max);
}
