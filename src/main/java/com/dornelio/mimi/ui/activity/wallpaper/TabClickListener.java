/*
 * Maps the two tab labels to pager pages: the collect tab opens page 1 and the take tab opens page
 * 0, and clicks on any other view are ignored. The pager's page listener then restyles the tabs.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import android.view.View;

import com.dornelio.mimi.R;

 class TabClickListener implements View.OnClickListener {
        final WallpaperActivity activity;

        TabClickListener(WallpaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_wait_collect:
                    activity.pager.setCurrentItem(1);
                    break;
                case R.id.tv_wait_take:
                    activity.pager.setCurrentItem(0);
                    break;
                default:
                    break;
            }
        }
    }
