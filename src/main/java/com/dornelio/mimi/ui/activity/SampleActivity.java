/*
 * Shows a sample page at route /activity/SampleActivity. On Lollipop and later it makes the status
 * bar transparent and hands inset handling to SampleInsetsListener. A close image finishes the
 * page through SampleCloseListener.
 */
package com.dornelio.mimi.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dornelio.mimi.R;

/**
 * Sample Activity，首先通过 @Route 注解标注页面路由声明，对外提供路由路径
 */
@Route(path = "/activity/SampleActivity")
public class SampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        // Both setStatusBarColor and the inset listener need API 21, so older devices keep the
        // default bar and insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            View decorView = window.getDecorView();
            decorView.setOnApplyWindowInsetsListener(new SampleInsetsListener(this));
            // Asks for a new inset dispatch so the listener just installed is applied to the
            // current window.
            ViewCompat.requestApplyInsets(decorView);
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        ImageView view = (ImageView) findViewById(R.id.close);
        view.setOnClickListener(new SampleCloseListener(this));

    }
}
