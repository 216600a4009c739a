/*
 * Builds SpannableStrings that color, resize or make clickable given substrings of a text, and
 * sets them on a TextView. The clickable variants attach CallbackSpan or IndexedCallbackSpan,
 * which call back into an OnSpanClickListener, and switch the view to LinkMovementMethod so taps
 * reach those spans. Matching uses indexOf, so only the first occurrence of each substring is
 * styled. A null view or empty text makes every method return without touching the view.
 */
package com.dornelio.mimi.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import support.common.text.check.util.StringChecks;

public class HighlightTextUtils {

    private static HighlightTextUtils instance;

    /**
     * Lazily creates the shared instance on the first call; the class holds no other state.
     */
    public static HighlightTextUtils getInstance() {

        if (instance == null) {
            instance = new HighlightTextUtils();
        }
        return instance;
    }

    /**
     * set text span link
     */
    public void setLinkSpan(TextView textView, String text, String matchText, int highlightColor, boolean underline, OnSpanClickListener onSpanClickListener) {
        if (textView == null || StringChecks.isEmpty(text) || StringChecks.isEmpty(matchText)) return;
        if (text.contains(matchText)) {
            SpannableString spannableString = new SpannableString(text);
            int start = text.indexOf(matchText);
            spannableString.setSpan(new CallbackSpan(this, highlightColor, underline, onSpanClickListener), start, start + matchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A transparent highlight color keeps the tapped link from being shaded, and
            // LinkMovementMethod is what delivers taps to ClickableSpans.
            textView.setHighlightColor(Color.TRANSPARENT);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Without a match the plain text is shown and the view's movement method is left as it
            // was.
            textView.setText(text);
        }
    }

    /**
     * set multi text span link
     */
    public void setLinkSpans(TextView textView, String text, String[] matchTexts, int[] highlightColors, boolean underline, OnSpanClickListener onSpanClickListener) {
        // highlightColors is read by match index, so it must be at least as long as matchTexts.
        // Example: text "Read Terms and Privacy" with matches {"Terms", "Privacy"} gets spans at
        // 5..10 with index 0 and 15..22 with index 1, and tapping Privacy calls onSpanClick(1).
        if(textView==null || matchTexts==null || highlightColors==null || StringChecks.isEmpty(text)) return;
        SpannableString spannableString = new SpannableString(text);
        for(int i=0; i<matchTexts.length; i++) {
            // An empty entry ends the whole method before setText, so none of the spans built so
            // far reach the view.
            if(StringChecks.isEmpty(matchTexts[i])) return;
            if(text.contains(matchTexts[i])) {
                int start = text.indexOf(matchTexts[i]);
                spannableString.setSpan(new IndexedCallbackSpan(this, highlightColors, i, underline, onSpanClickListener), start, start+matchTexts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * set multi text color
     */
    public void setColorSpans(TextView textView, String text, String[] matchTexts, int highlightColor) {
        if(textView==null || matchTexts==null || StringChecks.isEmpty(text)) return;
        SpannableString spannableString = new SpannableString(text);
        for(int i=0; i<matchTexts.length; i++) {
            if(text.contains(matchTexts[i])) {
                int start = text.indexOf(matchTexts[i]);
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, start+matchTexts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * set single text color
     */
    public void setColorSpan(TextView textView, String text, String matchText, int highlightColor) {
        if(textView==null || matchText==null || StringChecks.isEmpty(text)) return;
        SpannableString spannableString = new SpannableString(text);
        // The text is set even without a match, in which case it shows uncolored.
        if(text.contains(matchText)) {
            int start = text.indexOf(matchText);
            spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, start+matchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    /**
     * set text color and size
     */
    public void setColorAndSizeSpans(TextView textView, String text, String[] matchTexts, int highlightColor, String[] sizeTexts, int[] sizes) {
        if(textView==null || matchTexts==null || StringChecks.isEmpty(text)) return;
        SpannableString spannableString = new SpannableString(text);
        for(int i=0; i<matchTexts.length; i++) {
            if(text.contains(matchTexts[i])) {
                int start = text.indexOf(matchTexts[i]);
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), start, start+matchTexts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // sizeTexts must be non-null, and sizes is read in step with it, so each size belongs to
        // the size text at the same index; sizes are sp values converted to pixels, and they may
        // overlap the color spans.
        for(int i=0; i<sizeTexts.length; i++) {
            if(text.contains(sizeTexts[i])) {
                int start = text.indexOf(sizeTexts[i]);
                spannableString.setSpan(new AbsoluteSizeSpan(com.blankj.utilcode.util.SizeUtils.sp2px(sizes[i])), start, start+sizeTexts[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * Receives the index of the tapped match: 0 from setLinkSpan, or the position in matchTexts
     * from setLinkSpans.
     */
    public interface OnSpanClickListener {
        void onSpanClick(int index);
    }
}
