/*
 * Closes the wallpaper screen on click by finishing the activity and then removing it from
 * ActivityStack, so the stack stops holding it.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import android.view.View;

import com.dornelio.mimi.base.ActivityStack;

 class BackClickListener implements View.OnClickListener{
        final WallpaperActivity activity;

        BackClickListener(WallpaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
            ActivityStack.removeActivity(activity);
        }
    }
