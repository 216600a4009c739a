/*
 * Clickable text span that draws its range in a fixed color, with optional underline, and reports
 * clicks to the listener; HighlightTextUtils.setLinkSpan attaches it to the first match of a
 * single link text.
 */
package com.dornelio.mimi.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class CallbackSpan extends ClickableSpan {
    final HighlightTextUtils host;
    final int color;
    final boolean underline;
    final HighlightTextUtils.OnSpanClickListener listener;

    CallbackSpan(HighlightTextUtils host, int color, boolean underline, HighlightTextUtils.OnSpanClickListener listener) {
        this.host = host;
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Always reports index 0, since this span covers one link only.
        listener.onSpanClick(0);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(this.underline);
    }
}
