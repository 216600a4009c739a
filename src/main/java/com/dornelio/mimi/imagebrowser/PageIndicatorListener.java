/*
 * Keeps the activity's page indicator in step with the pager, rewriting its text on every selected
 * page.
 */
package com.dornelio.mimi.imagebrowser;

import com.dornelio.mimi.R;

class PageIndicatorListener implements NoPreloadViewPager.PageChangeListener {
  final ImagePagerActivity activity;

  PageIndicatorListener(ImagePagerActivity imagePagerActivity) {
    this.activity = imagePagerActivity;
  }

  @Override
  public void onPageSelected(int position) {
    // Pages are 0-based, so selecting position 2 of 5 shows 3 and 5 in the indicator format.
    this.activity.indicator.setText(this.activity.getString(R.string.viewpager_indicator, position + 1,
        this.activity.pager.getAdapter().getCount()));
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
