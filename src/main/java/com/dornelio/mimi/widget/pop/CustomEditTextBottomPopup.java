/*
 * A bottom-sheet popup with one comment field capped at 50 characters, whose text the caller reads
 * with getComment once the send callback fires. onCreate binds the field and onShow wires the
 * finish button to CommentFinishListener. That listener dismisses the popup and then fires the
 * SendMessageListener given to setSendMessageListener.
 */
package com.dornelio.mimi.widget.pop;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dornelio.mimi.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CustomEditTextBottomPopup extends BottomPopupView {
    private EditText commentEdit;
    /**
     * Package-private so CommentFinishListener can call it; it stays null until
     * setSendMessageListener is called.
     */
    SendMessageListener sendMessageListener;

    public CustomEditTextBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    public interface SendMessageListener {
        void onSend();
    }

    /**
     * Only usable after onCreate has bound commentEdit.
     */
    public String getComment() {
        return commentEdit.getText().toString();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        commentEdit = findViewById(R.id.et_comment);
        commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // This runs on every show, so each showing replaces the previous listener with a fresh
        // one.
        findViewById(R.id.btn_finish).setOnClickListener(new CommentFinishListener(this));
    }

    public void setEtText(String index) {
        // Before onCreate the field is unbound, so the hint is skipped without effect.
        if (commentEdit != null) {
            commentEdit.setHint("回复ID:" + index);
        }
    }

    public void setSendMessageListener(SendMessageListener sendMessageListener) {
        this.sendMessageListener = sendMessageListener;
    }
}
