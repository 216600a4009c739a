/*
 * Orders pager items by ascending position.
 */
package com.dornelio.mimi.imagebrowser;

import java.util.Comparator;

/** 按位置对页面项进行排序 */
final class ItemOrderComparator implements Comparator<NoPreloadViewPager.ViewPagerItem> {
  ItemOrderComparator() {
  }

  @Override
  public int compare(NoPreloadViewPager.ViewPagerItem itemA, NoPreloadViewPager.ViewPagerItem itemB) {
    // Subtracting positions gives the sign: positions 3 and 5 yield -2, so 3 sorts first.
    return itemA.position - itemB.position;
  }
}
