/*
 * Handles the use button. A VIP pick is confirmed by fetching the current user first, while a paid
 * pick is posted on RxBus as a WallPagerEvent at once and the screen closes.
 */
package com.dornelio.mimi.ui.activity.wallpaper;

import android.text.TextUtils;
import android.view.View;

import com.dornelio.mimi.bean.event.WallPagerEvent;
import com.luck.picture.lib.rxbus2.RxBus;

 class UseClickListener implements View.OnClickListener {
        final WallpaperActivity activity;

        UseClickListener(WallpaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (activity.isVip) {
                // The reply reaches WallpaperActivity.showSelfUser, which checks VIP expiry before
                // anything is posted.
                activity.presenter.fetchSelfUser("_self");
            } else {
                if (!TextUtils.isEmpty(activity.price)) {
                    // Removes every occurrence of that literal and writes the result back to the
                    // activity field, so a second click has nothing left to strip.
                    activity.price = activity.price.replace("密币", "");
                }
                RxBus.getDefault().post(new WallPagerEvent(
                        activity.wallpaperId,
                        activity.wallpaperType,
                        activity.wallpaperUrl,
                        activity.price,
                        activity.isVip
                ));
                activity.finish();
            }

        }
    }
