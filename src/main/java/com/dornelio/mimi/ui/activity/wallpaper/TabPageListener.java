package com.dornelio.mimi.ui.activity.wallpaper;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

 class TabPageListener implements ViewPager.OnPageChangeListener {
        final WallpaperActivity activity;

        TabPageListener(WallpaperActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The child of tabLayout at position must be the tab for that page, and every child must
            // be a TextView or the cast fails.
            TextView currentTextView = (TextView) activity.tabLayout.getChildAt(position);
            // selectedTab still holds the previous page here. It is updated only after both views
            // are restyled.
            TextView lastTextView = (TextView) activity.tabLayout.getChildAt(activity.selectedTab);
            currentTextView.setSelected(true);
            lastTextView.setSelected(false);
            currentTextView.setTextSize(17);
            lastTextView.setTextSize(13);
            activity.selectedTab = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
