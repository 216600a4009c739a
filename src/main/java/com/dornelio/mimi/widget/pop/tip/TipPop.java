/*
 * Bottom sheet offering three actions for one source: opening the tip screen with its sourceId,
 * cancelling, or deleting. The code makes the delete row and its divider visible when showDelete
 * is true and otherwise leaves them as the layout defines them. The tip row navigates and then
 * dismisses, cancel only dismisses, and delete dismisses and then notifies the listener set
 * through setOnDeleteListener.
 */
package com.dornelio.mimi.widget.pop.tip;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dornelio.mimi.R;
import com.lxj.xpopup.core.BottomPopupView;

public class TipPop extends BottomPopupView implements View.OnClickListener {

    private TextView tipText;
    private TextView cancelText;
    private TextView deleteText;
    private View divider;
    private String sourceId;
    private boolean showDelete;
    /**
     * Optional and may stay null; a delete click then does nothing beyond dismissing.
     */
    private OnDeleteListener deleteListener;


    public interface OnDeleteListener{
        void onDelete();
    }
    public TipPop(@NonNull Context context, String sourceId, boolean showDelete) {
        super(context);
        this.sourceId = sourceId;
        this.showDelete = showDelete;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_tip_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tipText = findViewById(R.id.tip_tv);
        cancelText = findViewById(R.id.cancel_tv);
        deleteText = findViewById(R.id.delete_tv);
        divider = findViewById(R.id.line1);
        // When showDelete is false these views keep whatever visibility the layout file gives
        // them.
        if (showDelete) {
            deleteText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

        }
        tipText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // The delete view gets its click listener whether or not it was made visible above.
        deleteText.setOnClickListener(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tip_tv:
                ARouter.getInstance().build("/activity/tip/TipActivity")
                        .withString("sourceId", sourceId)
                        .navigation();
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.delete_tv:
                // The sheet is dismissed before the listener runs, so the callback cannot rely on
                // the sheet still being shown.
                dismiss();
                if (deleteListener != null) deleteListener.onDelete();
                break;
        }
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }
}
