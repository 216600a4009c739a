/*
 * Shows the outcome of an extraction as a centred pop with a message, a status image and a confirm
 * button. The caller sets success and title before the pop is created. onCreate then colours
 * keywords of the title in the theme colour and picks the success or fail image, and the confirm
 * listener reads success again when closing.
 */
package com.dornelio.mimi.widget.pop.extract;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dornelio.mimi.R;
import com.dornelio.mimi.util.HighlightTextUtils;
import com.lxj.xpopup.core.CenterPopupView;

public class ExtractResultPop extends CenterPopupView {
    private Context context;

    /**
     * Package-visible so ResultConfirmClickListener can decide whether to post its event.
     */
    boolean success;

    private String title;

    public ExtractResultPop(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_extractresult;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Button btnSure = findViewById(R.id.btn_sure);
        TextView textView = findViewById(R.id.title);
        ImageView imageView = findViewById(R.id.extract_statu_iv);
        // On success both keyword strings are highlighted; on failure only one phrase from the
        // failure message is.
        if (success) {
            String[] keyWords = {"[密我]","查看该信件"};
            HighlightTextUtils.getInstance().setColorSpans(textView,title,keyWords, ContextCompat.getColor(context,R.color.theme_color));
            imageView.setImageResource(R.mipmap.extract_success);
        } else {
            HighlightTextUtils.getInstance().setColorSpan(textView,title,"有效的", ContextCompat.getColor(context,R.color.theme_color));
            imageView.setImageResource(R.mipmap.extract_fail);
        }
        btnSure.setOnClickListener(new ResultConfirmClickListener(this));
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
