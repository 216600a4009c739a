/*
 * Holds a CustomEditTextBottomPopup and a text to put into it. Only d() does any work: it copies
 * the stored text into the popup's field when the text is non-empty, so a null or empty text
 * leaves the field unchanged. a() returns false, and the other methods are empty.
 */
package com.dornelio.mimi.widget.pop.comment;

import android.text.TextUtils;

import com.dornelio.mimi.widget.pop.CustomEditTextBottomPopup;

class CommentPopupListener implements com.lxj.xpopup.b.i {
    final CommentPop pop;
    final String text;
    final CustomEditTextBottomPopup popup;

    CommentPopupListener(CommentPop pop,String text,CustomEditTextBottomPopup popup){
        this.pop = pop;
        this.text = text;
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
        if (!TextUtils.isEmpty(text)){
            popup.setEtText(text);
        }
    }

    @Override
    public boolean a() {
        return false;
    }
}
