/*
 * Clickable span for one match of setLinkSpans: it takes its color from the shared color array at
 * its own index and passes that same index to the listener on click, so the listener can tell
 * which match was tapped.
 */
package com.dornelio.mimi.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

class IndexedCallbackSpan extends ClickableSpan {
    final HighlightTextUtils host;
    final int[] colors;
    final int colorIndex;
    final boolean underline;
    final HighlightTextUtils.OnSpanClickListener listener;

    IndexedCallbackSpan(HighlightTextUtils host, int[] colors, int colorIndex, boolean underline, HighlightTextUtils.OnSpanClickListener listener) {
        this.host = host;
        this.colors = colors;
        this.colorIndex = colorIndex;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View view) {
        listener.onSpanClick(this.colorIndex);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // The array is read on every draw, so colorIndex must stay within colors.
        textPaint.setColor(this.colors[this.colorIndex]);
        textPaint.setUnderlineText(this.underline);
    }
}
